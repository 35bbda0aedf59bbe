/*
 * Declares a class that cannot be instantiated, because its only constructor is private and its
 * body is empty.
 */
package com.jetbrains.rd.platform.codeWithMe.channel

class ConstructorMarkerHolder private constructor()
