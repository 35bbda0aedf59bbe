/*
 * Describes a state change: for example, null and ErrorState(x) give "state: ErrorState(x)".
 */
package com.jetbrains.rd.platform.codeWithMe.clientstate


fun describeChange(prev: Checkpoint?, cur: Checkpoint): String = if (prev == null) "state: $cur" else "state: $prev -> $cur"
