package com.jetbrains.rd.platform.codeWithMe.join.session

// The traffic-count mode of a session controller (its values are not in the shipped code).
enum class Constants
