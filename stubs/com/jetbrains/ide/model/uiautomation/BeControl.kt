// Stand-in for the rd UI model's BeControl (a control shown on the client): only the members this project calls.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

open class BeControl {
  val enabled: Property<Boolean> = Property(true)
  val tooltip: Property<String?> = Property("")
  var margin: BeMargin? = null
}
