package com.jetbrains.rd.platform.codeWithMe.channel

// Names the channel's log category.
class Constants private constructor()
