// Stand-in for the IntelliJ Platform's BalloonBuilder: only the members this project calls.
package com.intellij.openapi.ui.popup

class BalloonBuilder {
  var hideOnLinkClick = false
    private set

  fun setHideOnClickOutside(value: Boolean) = this

  fun setShowCallout(value: Boolean) = this

  fun setHideOnLinkClick(value: Boolean) = apply { hideOnLinkClick = value }
}
