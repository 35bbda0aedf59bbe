// Stand-in for the rd UI model's validation result of a control.
package com.jetbrains.ide.model.uiautomation

data class BeValidationResult(val state: ValidationStates, val message: String)
