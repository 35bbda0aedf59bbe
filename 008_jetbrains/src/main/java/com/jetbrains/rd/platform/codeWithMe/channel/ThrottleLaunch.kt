package com.jetbrains.rd.platform.codeWithMe.channel

// The throttled transport [delegate] the delayed frames of [buildInfo] belong to.
internal class ThrottleLaunch(val buildInfo: BuildInfo, val delegate: Throttle)
