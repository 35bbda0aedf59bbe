// Stand-in for the IntelliJ Platform's FrontendType: what kind of frontend this process is.
package com.intellij.frontend

sealed class FrontendType {
  data class RemoteDev(val isLuxSupported: Boolean) : FrontendType()
}
