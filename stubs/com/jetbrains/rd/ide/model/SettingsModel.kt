// Stand-in for the rd IDE model's SettingsModel: the settings values shared with the other side, by key.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.ViewableMap

class SettingsModel {
  val settings: ViewableMap<String, String> = ViewableMap()
}
