// Stand-in for the rd IDE model's BeBalloon: a balloon the client shows; it says when it was hidden (and whether with OK)
// and is told to lay itself out again.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

class BeBalloon(val ownerModel: BeBehaviorControl, val settings: Any) {
  val context: IProperty<BePopupPositionContext?> = Property(null)
  val hideWithResult: Signal<Boolean> = Signal()
  val updateLayout: Signal<Unit> = Signal()
}
