// Stand-in for the rd IDE completion's IProtocolLookupItem: only the members this project calls.
package com.jetbrains.rd.ide.completion

interface IProtocolLookupItem
