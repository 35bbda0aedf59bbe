// Stand-in for the rd UI model's BeFontStyle: the font a text is shown in.
package com.jetbrains.ide.model.uiautomation

enum class BeFontStyle { REGULAR, BOLD, ITALIC, MONOSPACE }
