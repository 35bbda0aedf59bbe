/*
 * Declares a class whose only constructor is private, blocking instantiation from outside it.
 */
package com.jetbrains.rd.platform.codeWithMe.join.session

class UtilityHolder private constructor()
