/*
 * Three terminal access levels, in ordinal order: Disabled, ReadOnly, FullAccess.
 */
package com.jetbrains.rd.platform.codeWithMe.permissions

enum class TerminalAccessLevel { Disabled, ReadOnly, FullAccess }
