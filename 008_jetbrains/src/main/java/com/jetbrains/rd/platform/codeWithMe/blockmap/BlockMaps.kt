package com.jetbrains.rd.platform.codeWithMe.blockmap

import java.io.File
import java.security.MessageDigest

const val CHUNK_SIZE: Int = 16 * 1024

private fun sha256(bytes: ByteArray, length: Int = bytes.size): String {
  val digest = MessageDigest.getInstance("SHA-256")
  digest.update(bytes, 0, length)
  return digest.digest().joinToString("") { "%02x".format(it) }
}

// Splits every file under the directory into fixed-size chunks and hashes each.
fun createDirBlockMap(dir: String): DirBlockMap {
  val root = File(dir)
  val infos = root.walkTopDown().filter { it.isFile }.sortedBy { it.path }.map { file ->
    val chunks = ArrayList<Chunk>()
    file.inputStream().buffered().use { input ->
      val buffer = ByteArray(CHUNK_SIZE)
      var offset = 0L
      while (true) {
        val read = input.readNBytes(buffer, 0, CHUNK_SIZE)
        if (read <= 0) break
        chunks.add(Chunk(sha256(buffer, read), offset, read))
        offset += read
      }
    }
    FileInfo(file.relativeTo(root).invariantSeparatorsPath, file.length(), chunks)
  }.toList()
  return DirBlockMap(infos)
}

fun getPathHash(dir: String): String = sha256(File(dir).absolutePath.toByteArray(Charsets.UTF_8))

fun createLocalBlockMaps(localDirs: Map<String, DirBlockMap>): Map<String, LocalBlockMap> =
  localDirs.mapValues { (dir, map) -> LocalBlockMap(dir, map) }

// The chunks of a file of the remote map that no local directory has: the ones to download.
fun findRemoteChunks(dirMap: DirBlockMap, info: FileInfo, localBlockMaps: Map<String, LocalBlockMap>): List<Chunk> =
  info.chunks.filter { chunk -> localBlockMaps.values.none { it.contains(chunk.hash) } }
