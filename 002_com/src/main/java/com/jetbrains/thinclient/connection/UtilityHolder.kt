/*
 * A memberless class whose private constructor blocks creation from outside.
 */
package com.jetbrains.thinclient.connection

class UtilityHolder private constructor()
