// Stand-in for the rd framework's printToString: only the members this project calls.
package com.jetbrains.rd.util.string

fun Any?.printToString(): String = toString()
