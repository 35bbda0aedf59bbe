// Stand-in for the rd UI model's BeSizingType: how a grid cell sizes its control.
package com.jetbrains.ide.model.uiautomation

enum class BeSizingType { Fit, Fill }
