// Stand-in for the rd IDE model's ReaderMode: only the members this project calls.
package com.jetbrains.rd.ide.model

enum class ReaderMode { LIBRARIES, READ_ONLY, LIBRARIES_AND_READ_ONLY }
