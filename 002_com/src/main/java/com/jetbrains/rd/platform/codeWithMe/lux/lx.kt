/*
 * Extension functions that convert Lux protocol geometry and cursors to AWT types and back,
 * copying each field one to one.
 */
package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxDimension
import com.jetbrains.rd.ide.model.LxPoint
import com.jetbrains.rd.ide.model.LxRectangle
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle

// Lux (host-rendered UI) geometry as the protocol carries it, and as AWT has it.

fun LxDimension.fromLx(): Dimension = Dimension(width(), height())

fun LxRectangle.fromLx(): Rectangle = Rectangle(x(), y(), width(), height())

/**
 * The value of type() goes to Cursor.getPredefinedCursor, which throws IllegalArgumentException
 * for a value that is not one of its predefined cursor types.
 */
fun LxCursor.fromLx(): Cursor = Cursor.getPredefinedCursor(type())

fun Dimension.toLx(): LxDimension = LxDimension(width, height)

fun Point.toLx(): LxPoint = LxPoint(x, y)

fun Rectangle.toLx(): LxRectangle = LxRectangle(x, y, width, height)
