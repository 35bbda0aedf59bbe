// Stand-in for the rd framework's IProtocol: only the members this project calls (none: callers pass it along).
package com.jetbrains.rd.framework

interface IProtocol
