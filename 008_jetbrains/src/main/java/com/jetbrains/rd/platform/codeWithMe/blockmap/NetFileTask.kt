/*
 * Fetches each chunk in the list from the release by its hash and writes it at that chunk's offset
 * in the output file.
 */
package com.jetbrains.rd.platform.codeWithMe.blockmap

import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.RecursiveAction

// Downloads the chunks no local directory has (served under their hashes) into the output file.
class NetFileTask(
  private val fileInfo: FileInfo,
  private val chunks: List<Chunk>,
  private val hashChunksMap: Map<String, Chunk>,
  private val getter: ReleaseGetter,
  private val outputPath: String,
) : RecursiveAction() {
  override fun compute() {
    RandomAccessFile(File(outputPath, fileInfo.name), "rw").use { out ->
      for (chunk in chunks) {
        // A chunk that is missing from the release map fails the whole task.
        val remote = hashChunksMap[chunk.hash] ?: throw RuntimeException("The release has no chunk ${chunk.hash}")
        val bytes = getter.get(remote.hash)
        // A wrong size would overwrite the neighbouring chunks; for example, 100 bytes where 16384
        // are expected throws.
        if (bytes.size != chunk.length) throw RuntimeException("Chunk ${chunk.hash} has ${bytes.size} bytes, expected ${chunk.length}")
        // Writing by offset lets chunks land in any order inside the file CreateFileTask has
        // sized.
        out.seek(chunk.offset)
        out.write(bytes)
      }
    }
  }
}
