// Stand-in for the rd IDE model's FilePositionModel: only the members this project calls.
package com.jetbrains.rd.ide.model

data class FilePositionModel(val path: String, val line: Int, val column: Int)
