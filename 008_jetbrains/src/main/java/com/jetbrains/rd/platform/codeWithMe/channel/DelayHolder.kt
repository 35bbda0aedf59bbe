/*
 * Declares an interface with a single readable and writable Long delay property.
 */
package com.jetbrains.rd.platform.codeWithMe.channel

interface DelayHolder {
    var delay: Long
}
