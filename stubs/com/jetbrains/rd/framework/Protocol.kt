// Stand-in for the rd framework's Protocol: only the members this project calls (none: callers pass it along).
package com.jetbrains.rd.framework

class Protocol : IProtocol
