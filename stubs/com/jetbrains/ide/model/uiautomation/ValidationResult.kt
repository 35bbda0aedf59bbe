// Stand-in for the rd UI model's ValidationResult: what validating a control's value found.
package com.jetbrains.ide.model.uiautomation

data class ValidationResult(val state: ValidationStates)
