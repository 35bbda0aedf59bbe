/*
 * Supplies the find popup's scope UI by building a new ThinClientFindPopupScopeUI around the given
 * popup panel on each create call.
 */
package com.jetbrains.thinclient.find

import com.intellij.find.impl.FindPopupPanel
import com.intellij.find.impl.FindPopupScopeUI
import com.intellij.find.impl.FindPopupScopeUIProvider

class ThinClientFindPopupScopeUIProvider : FindPopupScopeUIProvider {
  override fun create(findPopupPanel: FindPopupPanel): FindPopupScopeUI {
      return ThinClientFindPopupScopeUI(findPopupPanel)
  }
}
