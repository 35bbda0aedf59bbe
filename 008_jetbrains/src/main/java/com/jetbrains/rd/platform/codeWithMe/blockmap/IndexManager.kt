/*
 * Keeps one block map per directory on disk under a storage root, each in its own subdirectory
 * named by getPathHash, holding a ProtoBuf-encoded DirBlockMap and a side file with the
 * directory's path in UTF-8. register builds and writes an index unless a fresh one exists, get
 * decodes it back, and getAllIndexes walks the storage root, reads each stored path and loads it
 * through get. Freshness is checked before every read by comparing modification times in the
 * directory tree with the index file's. File names and messages come from a companion string table
 * that is decoded on first use and cached.
 */
package com.jetbrains.rd.platform.codeWithMe.blockmap

import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.encodeToByteArray
import kotlinx.serialization.protobuf.ProtoBuf
import java.io.File
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlin.io.path.outputStream

class IndexManager {
  private val storagePath: String

  /**
   * Creates the storage root and any missing parents; an existing directory is left untouched.
   */
  constructor(storagePath: String) {
    this.storagePath = storagePath
    val path = Paths.get(storagePath)
    if (Files.notExists(path)) {
      Files.createDirectories(path)
    }
  }

  /**
   * Returns the stored map if isBlockMapExists finds a fresh index (that check deletes a stale one
   * as a side effect); otherwise the directory must exist, and a new map is built and written
   * before the path side file.
   */
  fun register(dir: String): DirBlockMap {
    if (isBlockMapExists(dir)) {
      return get(dir)
    }
    // Long.toInt keeps only the low 32 bits; the result is the key given to every decryptString
    // call here.
    val stringKey = 51597725623377L.toInt()
    if (Files.notExists(Paths.get(dir))) {
      throw RuntimeException(
        decryptString(-2011531290 + (-13293).toChar().code, 2011531290 - (-14619).toChar().code, stringKey) + dir +
          decryptString(-2011531290 + (-13292).toChar().code, 2011531290 - (-603).toChar().code, stringKey)
      )
    }
    val map = createDirBlockMap(dir)
    val pathToIndex = getPathToIndex(dir)
    if (!Files.exists(pathToIndex.parent)) {
      Files.createDirectories(pathToIndex.parent)
    }
    if (Files.notExists(pathToIndex)) {
      Files.createFile(pathToIndex)
    }
    // outputStream with no options truncates, so a rewritten index holds only the new bytes.
    pathToIndex.outputStream().buffered().use { stream ->
      stream.write(ProtoBuf.Default.encodeToByteArray(map))
    }
    // The indexed directory path is stored next to the index file
    val pathToPathIndex = pathToIndex.parent.resolve(
      decryptString(-2011531290 + (-13302).toChar().code, -2011531290 + (-10567).toChar().code, stringKey)
    )
    if (Files.notExists(pathToPathIndex)) {
      Files.createFile(pathToPathIndex)
    }
    // The path is written without a terminator, so getAllIndexes can read the whole file back as
    // the directory key.
    pathToPathIndex.outputStream().use { stream ->
      stream.write(dir.toByteArray(Charsets.UTF_8))
    }
    return map
  }

  /**
   * Entries keep list order; a repeated directory yields one key, and its second register call
   * normally finds the index just written.
   */
  fun register(dirs: List<String>): Map<String, DirBlockMap> {
    return dirs.associateWith { value ->
      register(value)
    }
  }

  /**
   * Throws when the index is missing or stale, and a stale one is deleted first by
   * isBlockMapExists.
   */
  operator fun get(dir: String): DirBlockMap {
    if (!isBlockMapExists(dir)) {
      throw RuntimeException(decryptString(-453108990 + 9381, -453108990 - 3566, 19064906717209L.toInt()) + dir + "")
    }
    val file = getPathToIndex(dir).toFile()
    val bytes = file.inputStream().use { stream -> stream.readAllBytes() }
    return ProtoBuf.Default.decodeFromByteArray<DirBlockMap>(bytes)
  }

  fun getAllIndexes(): Map<String, DirBlockMap> {
    // list() returns null when the storage root is unreadable or not a directory, and the !! turns
    // that into an exception; every entry must be a subdirectory holding the path file, and a
    // stale index makes get throw.
    return File(storagePath).list()?.map { name ->
      val bytes = Paths.get(storagePath, name, decryptString(-2011531290 + (-13302).toChar().code, -2011531290 + (-10567).toChar().code, 51597725623377L.toInt()))
        .toFile().inputStream().use { stream -> stream.readAllBytes() }
      val indexedDir = String(bytes, StandardCharsets.UTF_8)
      indexedDir to get(indexedDir)
    }!!.toMap()
  }

  /**
   * Walks the tree top-down including the directory itself and stops at the first entry strictly
   * newer than the index; with the index written at 10:00 and a file touched at 10:05, the index
   * is deleted and false is returned. Only the index file is removed, not the path side file.
   */
  private fun isBlockMapExists(dir: String): Boolean {
    val pathToIndex = getPathToIndex(dir)
    if (!Files.exists(pathToIndex)) {
      return false
    }
    val lastModifiedTime = Files.getLastModifiedTime(pathToIndex)
    // is dir changed since last indexing
    var changed = false
    val walkedIterator = File(dir).walkTopDown().iterator()
    while (true) {
      if (!walkedIterator.hasNext()) {
        break
      }
      val it = walkedIterator.next().toPath()
      if (Files.getLastModifiedTime(it) > lastModifiedTime) {
        changed = true
        break
      }
    }
    if (changed) {
      Files.delete(pathToIndex)
    }
    return !changed
  }

  /**
   * The local dir shadows the parameter and is the per-directory subfolder under storagePath.
   */
  private fun getPathToIndex(dir: String): Path {
    val dirHash = getPathHash(dir)
    // creating index file by dir hash
    val dir = Paths.get(storagePath, dirHash)
    return dir.resolve(
      decryptString(272887740 - (-4467).toChar().code, 272887740 - (-8405).toChar().code, 128613068514971L.toInt())
    )
  }

  companion object {
    // Per-position keys used when unpacking the encoded string table
    private val SEGMENT_KEY = intArrayOf(83, 91, 90, 90, 103, 103, 70)

    // Key offsets selected by the first character of an encoded string
    private val SHIFT_TABLE = intArrayOf(
      198, 195, 73, 7, 6, 226, 166, 40, 52, 246,
      90, 129, 113, 217, 42, 121, 186, 102, 88, 45,
      50, 181, 24, 46, 176, 163, 87, 95, 209, 147,
      173, 122, 101, 167, 255, 16, 79, 80, 236, 172,
      94, 184, 2, 128, 20, 132, 125, 36, 254, 139,
      200, 237, 208, 179, 22, 197, 64, 215, 112, 76,
      245, 59, 228, 170, 178, 34, 25, 30, 194, 81,
      224, 120, 229, 51, 201, 92, 190, 23, 111, 233,
      214, 168, 9, 106, 48, 231, 252, 100, 117, 232,
      70, 199, 138, 4, 192, 35, 183, 43, 130, 54,
      177, 98, 202, 218, 189, 71, 84, 191, 75, 65,
      103, 10, 210, 206, 17, 207, 3, 108, 47, 62,
      19, 114, 161, 29, 149, 31, 227, 38, 37, 253,
      144, 157, 86, 69, 127, 12, 146, 216, 225, 126,
      78, 153, 193, 33, 93, 39, 248, 61, 32, 175,
      18, 154, 234, 150, 187, 55, 74, 152, 124, 243,
      169, 137, 21, 158, 15, 143, 0, 105, 145, 99,
      155, 119, 67, 82, 211, 96, 77, 240, 107, 247,
      188, 162, 142, 182, 148, 221, 250, 63, 238, 133,
      205, 203, 14, 28, 27, 174, 249, 171, 165, 58,
      185, 56, 140, 53, 97, 91, 219, 131, 66, 44,
      136, 1, 104, 151, 135, 160, 8, 230, 41, 239,
      49, 220, 244, 5, 72, 123, 134, 116, 180, 213,
      26, 241, 60, 164, 115, 68, 11, 110, 235, 118,
      57, 156, 196, 222, 212, 204, 109, 242, 89, 251,
      83, 159, 223, 141, 85, 13
    )

    // Encoded string table, unpacked once at class load
    private val encryptedStrings: Array<String?>
    // Lazily decoded strings, indexed like encryptedStrings
    private val decryptedStrings: Array<String?>

    /**
     * The running count carries over, so the second segment fills slots after the first within the
     * 27-slot array.
     */
    init {
      val strings = arrayOfNulls<String>(27)
      var count = unpackSegment("", 11, 89, strings, 0)
      count = unpackSegment("", 15, 105, strings, count)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(27)
    }

    // Splits a length-prefixed segment into entries and applies the per-position key
    private fun unpackSegment(data: String, firstLength: Int, seed: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var pos = -1
      while (true) {
        pos++
        val chars = data.substring(pos, pos + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (seed xor SEGMENT_KEY[j % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        pos += length
        if (pos >= data.length) {
          return count
        }
        length = data[pos].code
      }
    }

    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The masked slot must land in 0..26 or the array access throws.
      val slot = (index xor key xor 0x27ad) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The first encoded char's low byte picks a shift, which is subtracted from both byte keys
        // and wrapped into 0..255, so a low byte of 10 with shift 40 gives 226.
        val shift = SHIFT_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // Each key is rotated right by 3 within 8 bits and XORed with the char just decoded,
            // so a key of 1 becomes 32 before that XOR.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[j].code) and 0xff
          } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
