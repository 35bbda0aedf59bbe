// Stand-in for the rd IDE model's LxPanel: a panel the host renders (Lux) and the client shows: the sizes and cursor the
// host sets, the frames it sends (PNG images), the components the client shows itself, and the client's size, position,
// visibility and screen.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.ViewableMap

open class LxPanel(val location: String, val layoutSource: LuxLayoutSource, val rdid: RdId) {
  val minimumSize = OptProperty<LxDimension>()
  val maximumSize = OptProperty<LxDimension>()
  val preferredSize = OptProperty<LxDimension>()
  val cursor = OptProperty<LxCursor>()
  val graphics = OptProperty<ByteArray>()
  val localComponents = ViewableMap<Int, LxLocalComponent>()
  val graphicsConfiguration = OptProperty<LxGraphicsConfiguration>()
  val visible = OptProperty<Boolean>()
  val position = OptProperty<LxPoint>()
  val size = OptProperty<LxDimension>()
  val requestRepaint = RdCall<Unit, Unit>()
}
