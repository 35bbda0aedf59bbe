package com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget

/** Whether the connection configuration widget's settings are in force. */
class ConnectionConfigurationWidgetService {
  @Volatile
  var isEnabled: Boolean = false
}
