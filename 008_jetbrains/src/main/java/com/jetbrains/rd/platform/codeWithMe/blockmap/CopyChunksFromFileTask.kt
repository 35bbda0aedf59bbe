package com.jetbrains.rd.platform.codeWithMe.blockmap

import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.RecursiveAction

// Copies into the output file every chunk of it that a local directory already has.
class CopyChunksFromFileTask(
  private val localDirs: Map<String, DirBlockMap>,
  private val dirMap: DirBlockMap,
  private val localBlockMaps: Map<String, LocalBlockMap>,
  private val fileInfo: FileInfo,
  private val outputPath: String,
) : RecursiveAction() {
  override fun compute() {
    RandomAccessFile(File(outputPath, fileInfo.name), "rw").use { out ->
      for (chunk in fileInfo.chunks) {
        val bytes = localBlockMaps.values.firstNotNullOfOrNull { it.read(chunk.hash) } ?: continue
        out.seek(chunk.offset)
        out.write(bytes)
      }
    }
  }
}
