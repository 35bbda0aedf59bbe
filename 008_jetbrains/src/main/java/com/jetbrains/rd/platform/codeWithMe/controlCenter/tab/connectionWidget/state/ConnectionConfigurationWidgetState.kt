/*
 * Persists five duration settings and three panel-expanded flags through BaseState property
 * delegates, and every flag starts true.
 */
package com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.state

import com.intellij.openapi.components.BaseState

/** The widget's settings as kept between sessions, and which of its panels are unfolded. */
class ConnectionConfigurationWidgetState : BaseState() {
  /**
   * The durations are vals, so they are edited by setting the fields of the held object rather
   * than by replacing it.
   */
  val delayPingDirect by durationProperty()
  val delayPingUi by durationProperty()
  val connectionIdleTimeout by durationProperty()
  val pingsInterval by durationProperty()
  val transportLifetimeTerminationDelay by durationProperty()
  var pingPanelExpanded by property(true)
  var connectionStatePanelExpanded by property(true)
  var connectionConfigPanelExpanded by property(true)

  /**
   * Each call builds fresh objects, so no two settings share one mutable instance.
   */
  private fun durationProperty() = property(ConnectionConfigDurationStateProperty(), ConnectionConfigDurationStateProperty())
}
