// Stand-in for the rd UI model's BeScrollablePanel: a control shown with scroll bars.
package com.jetbrains.ide.model.uiautomation

class BeScrollablePanel(val content: BeControl, val scrollbarPolicy: BeScrollbarPolicy) : BeControl()
