// Stand-in for the rd UI model's BeMargin: the space around a control.
package com.jetbrains.ide.model.uiautomation

data class BeMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)
