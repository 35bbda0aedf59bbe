// Stand-in for the rd UI model's ValidationStyle: how a control shows a failed validation.
package com.jetbrains.ide.model.uiautomation

enum class ValidationStyle { Tooltip, Border }
