package com.jetbrains.rd.platform.codeWithMe.channel

import com.jetbrains.rd.platform.codeWithMe.channel.impl.model.Frame

internal class StampedValue(val value: Frame, val timestamp: Long)
