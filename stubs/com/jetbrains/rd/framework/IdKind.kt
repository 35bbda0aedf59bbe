// Stand-in for the rd framework's IdKind: the side of a protocol.
package com.jetbrains.rd.framework

enum class IdKind { Client, Server }
