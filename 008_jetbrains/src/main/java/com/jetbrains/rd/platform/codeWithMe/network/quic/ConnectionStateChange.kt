package com.jetbrains.rd.platform.codeWithMe.network.quic

import com.jetbrains.rd.platform.codeWithMe.clientstate.Checkpoint

fun describeChange(prev: Checkpoint?, cur: Checkpoint): String = if (prev == null) "state: $cur" else "state: $prev -> $cur"
