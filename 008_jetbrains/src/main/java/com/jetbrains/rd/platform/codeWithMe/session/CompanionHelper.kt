/*
 * Declares an empty class whose private constructor prevents creating instances outside it.
 */
package com.jetbrains.rd.platform.codeWithMe.session

class CompanionHelper private constructor() {
}
