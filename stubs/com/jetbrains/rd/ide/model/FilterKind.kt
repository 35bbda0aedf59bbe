// Stand-in for the rd IDE model's FilterKind: which console filters a client asks to run.
package com.jetbrains.rd.ide.model

enum class FilterKind { All, StackTrace, Console }
