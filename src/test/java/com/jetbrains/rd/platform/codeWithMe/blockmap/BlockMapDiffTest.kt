/*
 * Checks the block-map update path by comparing the block maps of a local directory and a release
 * directory. Only the chunks missing locally are fetched, and the file is rebuilt under an output
 * directory. The test runs CreateFileTask, then CopyChunksFromFileTask with the local maps, then
 * NetFileTask with the missing chunks. NetFileTask uses a ReleaseGetter aimed at a directory of
 * files named by chunk hash. The rebuilt bytes must equal the release's.
 */
package com.jetbrains.rd.platform.codeWithMe.blockmap

import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import kotlin.random.Random

class BlockMapDiffTest {
  @TempDir
  lateinit var tmp: File

  @Test
  fun onlyTheChangedChunkIsFetchedAndTheFileIsRebuilt() {
    val old = Random(1).nextBytes(3 * CHUNK_SIZE + 100)
    // Exactly one byte, at CHUNK_SIZE + 5, is changed, so the test expects chunks[1] to be the
    // only chunk missing locally.
    val new = old.copyOf().also { it[CHUNK_SIZE + 5] = (it[CHUNK_SIZE + 5] + 1).toByte() }
    val local = File(tmp, "local").apply { mkdirs() }
    File(local, "lib/a.bin").apply { parentFile.mkdirs() }.writeBytes(old)
    val release = File(tmp, "release").apply { mkdirs() }
    File(release, "lib/a.bin").apply { parentFile.mkdirs() }.writeBytes(new)

    val remoteMap = createDirBlockMap(release.path)
    val info = remoteMap.fileInfos.single()
    val localMaps = createLocalBlockMaps(mapOf(local.path to createDirBlockMap(local.path)))
    val missing = findRemoteChunks(remoteMap, info, localMaps)
    assertEquals(listOf(info.chunks[1]), missing)

    // the release serves its chunks under their hashes
    val served = File(tmp, "served").apply { mkdirs() }
    missing.forEach { File(served, it.hash).writeBytes(new.copyOfRange(it.offset.toInt(), it.offset.toInt() + it.length)) }
    val out = File(tmp, "out").path
    CreateFileTask(info, out).invoke()
    CopyChunksFromFileTask(emptyMap(), remoteMap, localMaps, info, out).invoke()
    NetFileTask(info, missing, info.chunks.associateBy { it.hash }, ReleaseGetter(DesiredVersion(served.toURI().toString())), out).invoke()
    assertArrayEquals(new, File(out, "lib/a.bin").readBytes())
  }
}
