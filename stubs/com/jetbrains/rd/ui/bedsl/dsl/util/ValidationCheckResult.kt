// Stand-in for BeDSL's ValidationCheckResult: what a validation rule found.
package com.jetbrains.rd.ui.bedsl.dsl.util

import com.jetbrains.ide.model.uiautomation.ValidationStates

data class ValidationCheckResult(val message: String = "", val states: ValidationStates = ValidationStates.validationError)
