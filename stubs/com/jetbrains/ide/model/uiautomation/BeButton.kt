// Stand-in for the rd UI model's BeButton: a button running an action when pressed.
package com.jetbrains.ide.model.uiautomation

class BeButton(val text: String, val action: () -> Unit) : BeControl()
