package com.jetbrains.rd.platform.codeWithMe.blockmap

import kotlinx.serialization.Serializable

// A piece of a file: where it starts, how long it is and the hash of its bytes.
@Serializable
data class Chunk(val hash: String, val offset: Long, val length: Int)
