// Stand-in for the rd UI model's BeLink: a link that opens a URL or runs an action when clicked.
package com.jetbrains.ide.model.uiautomation

class BeLink(val text: String, val url: String?, val action: (() -> Unit)?) : BeControl()
