/*
 * Passes each change of the text straight to the handler without parsing it, so the handler
 * receives whatever was typed; suffix is not used here.
 */
package com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property

import com.jetbrains.rd.util.lifetime.Lifetime

/** A whole-number setting, shown with its unit's [suffix]. */
class ConnectionConfigIntProperty(name: String, defaultValue: String, val suffix: String) : ConnectionConfigProperty<String>(name, defaultValue) {
  override fun subscribeOnChange(lifetime: Lifetime, handler: (String) -> Unit) = value.change.advise(lifetime, handler)
}
