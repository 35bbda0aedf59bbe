/*
 * Declares a contract for types that expose a read-only String name.
 */
package com.jetbrains.rd.platform.codeWithMe.session.coroutines

interface Named {
    val name: String
}
