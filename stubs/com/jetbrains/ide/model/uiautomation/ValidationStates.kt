// Stand-in for the rd UI model's ValidationStates.
package com.jetbrains.ide.model.uiautomation

enum class ValidationStates { validationPassed, validationWarning, validationError }
