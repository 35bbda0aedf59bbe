// Stand-in for the IntelliJ Platform's Rectangle.getCenter: the point in the middle of the rectangle.
package com.intellij.codeInsight.codeVision.ui.popup.layouter

import java.awt.Point
import java.awt.Rectangle

fun Rectangle.getCenter(): Point = Point(centerX.toInt(), centerY.toInt())
