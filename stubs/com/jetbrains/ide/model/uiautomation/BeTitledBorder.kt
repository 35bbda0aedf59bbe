// Stand-in for the rd UI model's BeTitledBorder: a border with a title, its indent and the space outside it.
package com.jetbrains.ide.model.uiautomation

data class BeTitledBorder(val title: String, val horizontalAlignment: Int, val margin: BeMargin) : BeBorder()
