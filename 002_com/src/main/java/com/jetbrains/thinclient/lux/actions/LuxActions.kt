/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.jetbrains.thinclient.lux.actions

class LuxActions {
}
