// Stand-in for the rd IDE model's LxLocalComponent: a component of a Lux panel that the client shows itself, where the host says.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.OptProperty

open class LxLocalComponent(val location: String) {
  val bounds = OptProperty<LxRectangle>()
  val visible = OptProperty<Boolean>()
}
