package com.jetbrains.rd.platform.codeWithMe.blockmap

import kotlinx.serialization.Serializable

// A file of a block-mapped directory: its path relative to the directory, its size and its chunks in order.
@Serializable
data class FileInfo(val name: String, val size: Long, val chunks: List<Chunk>)
