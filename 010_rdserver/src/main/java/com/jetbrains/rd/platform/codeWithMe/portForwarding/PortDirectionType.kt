/*
 * The two directions a TcpForwarding can take; each extension property tests one of them.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

enum class PortDirectionType { DIRECT, REVERSED }
