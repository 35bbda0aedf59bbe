/*
 * Declares a tab customization type that adds nothing to its parent and exposes a static extension
 * point name for registering implementations.
 */
package com.jetbrains.rd.platform.codeWithMe.controlCenter

import com.intellij.openapi.extensions.ExtensionPointName

interface ControlCenterSingleSideTabsCustomization : ControlCenterTabsCustomization {
  companion object {
    @JvmStatic
    val EP_NAME: ExtensionPointName<ControlCenterSingleSideTabsCustomization> = ExtensionPointName(
      "")
  }
}
