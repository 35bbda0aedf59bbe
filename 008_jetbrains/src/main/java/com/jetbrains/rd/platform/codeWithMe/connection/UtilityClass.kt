/*
 * Declares an empty class that only its own code could instantiate, because its sole constructor
 * is private.
 */
package com.jetbrains.rd.platform.codeWithMe.connection

class UtilityClass private constructor()
