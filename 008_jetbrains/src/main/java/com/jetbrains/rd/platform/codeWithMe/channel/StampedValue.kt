/*
 * Pairs a Frame with a Long timestamp in an immutable holder visible only within its module.
 */
package com.jetbrains.rd.platform.codeWithMe.channel

import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Frame

internal class StampedValue(val value: Frame, val timestamp: Long)
