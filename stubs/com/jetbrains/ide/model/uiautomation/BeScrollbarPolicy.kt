// Stand-in for the rd UI model's BeScrollbarPolicy: how a scrollable panel shows its scroll bars.
package com.jetbrains.ide.model.uiautomation

enum class BeScrollbarPolicy { VERTICAL, HORIZONTAL, BOTH }
