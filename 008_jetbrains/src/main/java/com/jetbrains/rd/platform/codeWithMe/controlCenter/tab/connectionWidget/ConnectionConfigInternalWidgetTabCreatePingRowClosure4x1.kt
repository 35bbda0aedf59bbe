package com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget

import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult

/** Checks a ping delay as typed: a whole number, not negative. */
internal class ConnectionConfigInternalWidgetTabCreatePingRowClosure4x1(private val tab: ConnectionConfigInternalWidgetTab) : (String) -> ValidationCheckResult {
  override fun invoke(value: String): ValidationCheckResult = tab.intValueTextBoxValidationRule(value)
}
