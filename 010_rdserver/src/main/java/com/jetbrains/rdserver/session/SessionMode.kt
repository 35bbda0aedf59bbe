/*
 * Marks session records that carry an integer mode. Because the interface is sealed, implementors
 * must stay in this package and module.
 */
package com.jetbrains.rdserver.session

sealed interface SessionMode : SessionRecord {
    val mode: Int
}
