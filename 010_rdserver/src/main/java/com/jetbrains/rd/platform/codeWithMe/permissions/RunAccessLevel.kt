/*
 * Three access levels for running, in ordinal order: Disabled, ReadOnly, FullAccess.
 */
package com.jetbrains.rd.platform.codeWithMe.permissions

enum class RunAccessLevel { Disabled, ReadOnly, FullAccess }
