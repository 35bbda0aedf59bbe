// Stand-in for the IntelliJ Platform's FrontendApplicationInfo: only the members this project calls.
package com.intellij.frontend

import com.intellij.openapi.util.Key

object FrontendApplicationInfo {
  val frontendTypeDataKey: Key<FrontendType> = Key.create("frontend.type")
}
