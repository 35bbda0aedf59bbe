package com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget

import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.rd.ui.bedsl.extensions.setVisibility

/** Shows the reset link while some setting differs from its default. */
internal class ConnectionConfigInternalWidgetTabCreateResetButtonClosure4x1(
  private val link: BeLink,
  private val tab: ConnectionConfigInternalWidgetTab,
) : (Any?) -> Unit {
  override fun invoke(change: Any?) = link.setVisibility(tab.requireReset())
}
