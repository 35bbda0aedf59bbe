package com.jetbrains.rd.platform.codeWithMe.blockmap

import java.io.File

// The chunks a local directory already has, found by hash: the file holding each and where.
class LocalBlockMap(val dir: String, map: DirBlockMap) {
  private val byHash: Map<String, Pair<FileInfo, Chunk>> =
    map.fileInfos.flatMap { info -> info.chunks.map { it.hash to (info to it) } }.toMap()

  fun contains(hash: String): Boolean = hash in byHash

  // Reads the bytes of the chunk with this hash from the local file that holds it, or null where none does.
  fun read(hash: String): ByteArray? {
    val (info, chunk) = byHash[hash] ?: return null
    val bytes = ByteArray(chunk.length)
    java.io.RandomAccessFile(File(dir, info.name), "r").use { it.seek(chunk.offset); it.readFully(bytes) }
    return bytes
  }
}
