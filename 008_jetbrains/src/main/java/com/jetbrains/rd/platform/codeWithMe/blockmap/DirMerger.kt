/*
 * Rebuilds a directory tree under outputPath from a remote release: it downloads a size header, a
 * compressed directory block map and a compressed list of chunks, checks their sizes, and decodes
 * them with protobuf. It then creates the target files, downloads only the chunks that the local
 * block maps lack, and copies the remaining chunks from local files. merge drives everything in a
 * fixed order. getSizes checks the header, and the companion object's tables provide every message
 * and algorithm name the class uses. Each phase joins all of its tasks before the next phase
 * starts.
 */
package com.jetbrains.rd.platform.codeWithMe.blockmap

import com.jetbrains.rd.platform.codeWithMe.blockmap.misc.decompress
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.protobuf.ProtoBuf
import java.nio.charset.StandardCharsets
import java.nio.file.Paths
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ForkJoinPool

/**
 * localDirs maps a key to an already built DirBlockMap of local data. NET_PARALLELISM sizes the
 * pool used for downloads, and WRITE_PARALLELISM sizes the copy pool. The file-creation pool gets
 * twice WRITE_PARALLELISM.
 */
class DirMerger(
  private val localDirs: Map<String, DirBlockMap>,
  private val desiredVersion: DesiredVersion,
  private val outputPath: String,
  private val NET_PARALLELISM: Int = 3,
  private val WRITE_PARALLELISM: Int = 5
) {
  /**
   * The steps run in order: start downloads, decode, create files, fetch remote chunks, copy local
   * chunks. Files must exist before any task writes into them, which is why each phase is joined
   * before the next begins. Any size or hash mismatch throws and stops the whole merge.
   */
  fun merge() {
    // toInt keeps only the low 32 bits of the long; the result is the key passed to every decrypt
    // call in this method.
    val stringKey = 23999826734438L.toInt()
    val time = System.currentTimeMillis()
    // This same pool later runs the NetFileTask downloads, so network work never exceeds
    // NET_PARALLELISM threads.
    val pool: ForkJoinPool = ForkJoinPool(NET_PARALLELISM)
    val getter = ReleaseGetter(desiredVersion)
    val infoTask = DownloadFile(
      decrypt(450487590 + 25113, 450487590 + 24614, stringKey),
      getter
    )
    // The three downloads are submitted before local block maps are built, so the network
    // transfers overlap with local hashing.
    pool.submit(infoTask)
    val dirMapTask = DownloadFile(
      decrypt(450487590 + 25106, -450487590 - 27411, stringKey),
      getter
    )
    pool.submit(dirMapTask)
    val bytesTask = DownloadFile(
      decrypt(450487590 + 25107, 450487590 + 15355, stringKey),
      getter
    )
    pool.submit(bytesTask)
    val localBlockMaps: Map<String, LocalBlockMap> = createLocalBlockMaps(localDirs)
    // getSizes blocks on the header download first, because both size checks below depend on its
    // numbers.
    val sizes: Pair<Pair<Int, Int>, Pair<Int, Int>> = getSizes(infoTask)
    val originalDirMapSize = sizes.first.first
    val compressedDirMapSize = sizes.first.second
    val originalAllChunksArraySize = sizes.second.first
    val compressedAllChunksArraySize = sizes.second.second

    val compressedDirMapBytes: ByteArray = dirMapTask.get()
    // A compressed length different from the header's value throws before decompression. Otherwise
    // the buffer is allocated at the header's original size and handed to decompress.
    val decompressedDirMapBytes = if (compressedDirMapBytes.size == compressedDirMapSize) ByteArray(originalDirMapSize)
    else throw RuntimeException(decrypt(450487590 + 25108, 450487590 + 23782, stringKey))
    decompress(compressedDirMapBytes, decompressedDirMapBytes)
    val dirMap: DirBlockMap = ProtoBuf.decodeFromByteArray(DirBlockMap.serializer(), decompressedDirMapBytes)
    val chunksMap: MutableMap<FileInfo, List<Chunk>> = mutableMapOf()
    // For every file in the remote map, any missing parent directories and an empty file are
    // created up front. findRemoteChunks then records which chunks cannot be taken from
    // localBlockMaps.
    dirMap.fileInfos.forEach { info ->
      val zippedFolder = resolveInOutput(info.name)
      if (!zippedFolder.exists()) {
        zippedFolder.parentFile?.mkdirs()
        zippedFolder.createNewFile()
      }
      // An empty list here means the file can be rebuilt from local data alone, and the download
      // phase skips such files.
      chunksMap[info] = findRemoteChunks(dirMap, info, localBlockMaps)
    }

    val compressedAllChunksArray: ByteArray = bytesTask.get()
    // Same rule as for the dir map: the compressed chunk array must match the header's compressed
    // size exactly, or the method throws.
    val decompressedChunksArrayBytes =
      if (compressedAllChunksArray.size == compressedAllChunksArraySize) ByteArray(originalAllChunksArraySize)
      else throw RuntimeException(decrypt(450487590 + 25109, -450487590 - 34742, stringKey))
    decompress(compressedAllChunksArray, decompressedChunksArrayBytes)
    val remoteChunkArray: List<Chunk> =
      ProtoBuf.decodeFromByteArray(ListSerializer(Chunk.serializer()), decompressedChunksArrayBytes)
    val hashChunksMap: MutableMap<String, Chunk> = mutableMapOf()
    // Indexes chunks by hash for the NetFileTask lookups; if two chunks share a hash, the later
    // one in the list wins.
    remoteChunkArray.forEach { hashChunksMap[it.hash] = it }
    // Elapsed time is printed in seconds as a float; for example, 2500 ms divided by 1000f prints
    // 2.5.
    println(decrypt(450487590 + 25102, 450487590 + 27288, stringKey) + (System.currentTimeMillis() - time) / 1000f + "")

    val time3 = System.currentTimeMillis()
    // File creation gets twice the write parallelism, and all of these tasks are joined before any
    // chunk is written.
    val pool2 = ForkJoinPool(2 * WRITE_PARALLELISM)
    val createTasks = dirMap.fileInfos
      .map { fileInfo -> CreateFileTask(fileInfo, outputPath) }
      .map { task -> pool2.submit(task) }
    createTasks.forEach { forkJoinTask -> forkJoinTask.join() }
    println(decrypt(450487590 + 25103, 450487590 + 33844, stringKey) + (System.currentTimeMillis() - time3) / 1000f + "")

    val time4 = System.currentTimeMillis()
    // Only files with at least one remote chunk get a download task; each task receives the shared
    // hash index and the same release getter.
    val netFileTasks = chunksMap.filter { it.value.isNotEmpty() }.map { (fileInfo, chunks) ->
      NetFileTask(fileInfo, chunks, hashChunksMap, getter, outputPath)
    }.map { task -> pool.submit(task) }
    netFileTasks.forEach { it.join() }
    println(decrypt(450487590 + 25104, 450487590 + 30870, stringKey) + (System.currentTimeMillis() - time4) / 1000f + "")

    val time2 = System.currentTimeMillis()
    // The local copy phase runs last, after every remote chunk has been written. It runs over all
    // files, including those that needed downloads.
    val pool3 = ForkJoinPool(WRITE_PARALLELISM)
    val copyChunkTask = dirMap.fileInfos
      .map { fileInfo ->
        CopyChunksFromFileTask(
          localDirs,
          dirMap,
          localBlockMaps,
          fileInfo,
          outputPath
        )
      }
      .map { task -> pool3.submit(task) }
    copyChunkTask.forEach { it.join() }
    println(decrypt(450487590 + 25105, -450487590 - 16131, stringKey) + (System.currentTimeMillis() - time2) / 1000f + "")
  }

  /**
   * Normalizes both paths and requires the target to stay under the output base. For example, with
   * outputPath /out, the name ../etc/x resolves to /etc/x and throws. Path.startsWith compares
   * whole name elements, so /outer does not count as inside /out.
   */
  private fun resolveInOutput(name: String): java.io.File {
    val base = Paths.get(outputPath).toAbsolutePath().normalize()
    val target = base.resolve(name).normalize()
    if (!target.startsWith(base)) {
      throw RuntimeException("File name is outside of the output directory: $name")
    }
    return target.toFile()
  }

  /**
   * The parameter receives the header download from merge. The header text must hold exactly five
   * fields separated by ';': original and compressed dir-map sizes, original and compressed
   * chunk-array sizes, and a Base64 digest of the first four.
   */
  private fun getSizes(bytesFileTask: DownloadFile): Pair<Pair<Int, Int>, Pair<Int, Int>> {
    val stringKey = 35104602006241L.toInt()
    val chunkInfoBytes: ByteArray = bytesFileTask.get()
    // The header bytes are read as UTF-8, and the five-field check then runs on the split result.
    val chunkInfoStrings: List<String> = String(chunkInfoBytes, StandardCharsets.UTF_8).split(";")
    // The first four fields are joined with no separator, so the header "100;40;800;300;h" is
    // hashed as the text 10040800300.
    val colChunkInfoStrings: String = if (chunkInfoStrings.size == 5) {
      chunkInfoStrings[0] + "" + chunkInfoStrings[1] + "" + chunkInfoStrings[2] + "" + chunkInfoStrings[3]
    }
    else {
      throw RuntimeException(decrypt(-1834324650 + 23391, -1834324650 + 20183, stringKey))
    }

    // Corruption check
    val chunkInfoHashB64 = Base64.getEncoder().encodeToString(
      run {
        // The digest algorithm name comes from the string table; the digest is Base64-encoded and
        // must equal the fifth field exactly.
        val digest = MessageDigest.getInstance(decrypt(-1834324650 + 23390, 1834324650 - 18481, stringKey))
        digest.digest(colChunkInfoStrings.toByteArray())
      }
    )
    val decompressedDirMapFileSizeString =
      if (chunkInfoHashB64 == chunkInfoStrings[4]) {
        chunkInfoStrings[0]
      }
      else throw RuntimeException(decrypt(-1834324650 + 23380, -1834324650 + 27969, stringKey))
    // In the example above this returns ((100, 40), (800, 300)); a field that is not a decimal
    // integer makes toInt throw NumberFormatException.
    return Pair(
      Pair(decompressedDirMapFileSizeString.toInt(), chunkInfoStrings[1].toInt()),
      Pair(chunkInfoStrings[2].toInt(), chunkInfoStrings[3].toInt())
    )
  }

  companion object {
    /**
     * ENCRYPTED_STRINGS holds the table filled by init, while DECRYPTED_STRINGS starts with 18
     * nulls and fills lazily as decrypt is called; both have 18 slots.
     */
    private val ENCRYPTED_STRINGS: Array<String?>
    private val DECRYPTED_STRINGS: Array<String?>

    // Unpacks the length-prefixed string table
    init {
      // Every table entry is stored at the next index through count, so the packed data must yield
      // no more than 18 segments.
      val strings = arrayOfNulls<String>(18)
      var count = 0
      var packed = ""
      var limit = "".length
      var segmentLength = 9
      var pos = -1
      var blockKey = 61
      var secondBlock = false
      while (true) {
        pos++
        val chars = packed.substring(pos, pos + segmentLength).toCharArray()
        var j = 0
        do {
          // The mask cycles through seven values by position within the segment and is combined
          // with blockKey by xor before it is applied to each char.
          val mask = when (j % 7) {
            0 -> 33
            1 -> 22
            2 -> 21
            3 -> 8
            4 -> 114
            5 -> 31
            else -> 78
          }
          // Transforms the segment's chars in place, one char at a time.
          chars[j] = (chars[j].code xor (blockKey xor mask)).toChar()
          j++
        } while (j < chars.size)
        strings[count++] = String(chars).intern()
        pos += segmentLength
        // After a segment, the char at pos is read as the length of the next segment; leaving the
        // packed data ends the current block.
        if (pos < limit) {
          segmentLength = packed[pos].code
          continue
        }
        if (secondBlock) {
          break
        }
        // The second block uses its own data, first segment length and key, and reaching the end
        // of it ends the loop.
        secondBlock = true
        packed = ""
        limit = "".length
        segmentLength = 13
        pos = -1
        blockKey = 122
      }
      ENCRYPTED_STRINGS = strings
      DECRYPTED_STRINGS = arrayOfNulls(18)
    }

    // Decodes and caches an entry of the string table
    private fun decrypt(index: Int, seed: Int, key: Int): String {
      // index xor key xor the constant selects the slot, and masking with 0xffff keeps it to 16
      // bits. The index and key pair given by each call site must land inside the 18-entry table.
      val slot = ((index xor key) xor 0xffffea5a.toInt()) and 0xffff
      // A cached slot is returned without recomputing it; the results are interned strings.
      if (DECRYPTED_STRINGS[slot] == null) {
        val chars = ENCRYPTED_STRINGS[slot]!!.toCharArray()
        // The low byte of the entry's first char selects the shift from the 256-value table.
        val shift = when (chars[0].code and 0xff) {
          0 -> 115
          1 -> 176
          2 -> 172
          3 -> 11
          4 -> 59
          5 -> 18
          6 -> 186
          7 -> 192
          8 -> 24
          9 -> 37
          10 -> 246
          11 -> 46
          12 -> 237
          13 -> 109
          14 -> 165
          15 -> 34
          16 -> 144
          17 -> 8
          18 -> 193
          19 -> 168
          20 -> 160
          21 -> 189
          22 -> 219
          23 -> 3
          24 -> 20
          25 -> 155
          26 -> 93
          27 -> 80
          28 -> 163
          29 -> 96
          30 -> 158
          31 -> 124
          32 -> 120
          33 -> 56
          34 -> 228
          35 -> 210
          36 -> 100
          37 -> 103
          38 -> 75
          39 -> 204
          40 -> 251
          41 -> 194
          42 -> 35
          43 -> 30
          44 -> 50
          45 -> 29
          46 -> 153
          47 -> 207
          48 -> 174
          49 -> 19
          50 -> 2
          51 -> 226
          52 -> 223
          53 -> 173
          54 -> 22
          55 -> 106
          56 -> 57
          57 -> 90
          58 -> 9
          59 -> 122
          60 -> 181
          61 -> 154
          62 -> 15
          63 -> 187
          64 -> 222
          65 -> 102
          66 -> 146
          67 -> 77
          68 -> 208
          69 -> 69
          70 -> 44
          71 -> 74
          72 -> 70
          73 -> 188
          74 -> 95
          75 -> 72
          76 -> 166
          77 -> 16
          78 -> 141
          79 -> 76
          80 -> 254
          81 -> 138
          82 -> 128
          83 -> 40
          84 -> 91
          85 -> 17
          86 -> 249
          87 -> 54
          88 -> 134
          89 -> 113
          90 -> 190
          91 -> 191
          92 -> 39
          93 -> 152
          94 -> 31
          95 -> 248
          96 -> 175
          97 -> 108
          98 -> 211
          99 -> 4
          100 -> 235
          101 -> 244
          102 -> 156
          103 -> 38
          104 -> 23
          105 -> 119
          106 -> 55
          107 -> 68
          108 -> 199
          109 -> 236
          110 -> 118
          111 -> 88
          112 -> 126
          113 -> 63
          114 -> 185
          115 -> 129
          116 -> 179
          117 -> 26
          118 -> 45
          119 -> 42
          120 -> 99
          121 -> 184
          122 -> 230
          123 -> 12
          124 -> 227
          125 -> 161
          126 -> 224
          127 -> 28
          128 -> 183
          129 -> 133
          130 -> 0
          131 -> 101
          132 -> 66
          133 -> 53
          134 -> 202
          135 -> 221
          136 -> 218
          137 -> 107
          138 -> 159
          139 -> 121
          140 -> 243
          141 -> 116
          142 -> 58
          143 -> 51
          144 -> 110
          145 -> 62
          146 -> 139
          147 -> 47
          148 -> 164
          149 -> 240
          150 -> 157
          151 -> 209
          152 -> 241
          153 -> 114
          154 -> 255
          155 -> 87
          156 -> 43
          157 -> 33
          158 -> 64
          159 -> 197
          160 -> 132
          161 -> 123
          162 -> 13
          163 -> 180
          164 -> 137
          165 -> 182
          166 -> 250
          167 -> 206
          168 -> 32
          169 -> 171
          170 -> 247
          171 -> 60
          172 -> 195
          173 -> 142
          174 -> 238
          175 -> 200
          176 -> 252
          177 -> 5
          178 -> 98
          179 -> 117
          180 -> 6
          181 -> 201
          182 -> 21
          183 -> 61
          184 -> 225
          185 -> 127
          186 -> 82
          187 -> 217
          188 -> 215
          189 -> 130
          190 -> 214
          191 -> 162
          192 -> 92
          193 -> 125
          194 -> 198
          195 -> 65
          196 -> 177
          197 -> 178
          198 -> 27
          199 -> 151
          200 -> 245
          201 -> 25
          202 -> 145
          203 -> 85
          204 -> 233
          205 -> 234
          206 -> 143
          207 -> 86
          208 -> 253
          209 -> 170
          210 -> 140
          211 -> 112
          212 -> 94
          213 -> 41
          214 -> 48
          215 -> 52
          216 -> 79
          217 -> 1
          218 -> 105
          219 -> 71
          220 -> 83
          221 -> 229
          222 -> 203
          223 -> 231
          224 -> 78
          225 -> 135
          226 -> 36
          227 -> 239
          228 -> 131
          229 -> 149
          230 -> 81
          231 -> 232
          232 -> 111
          233 -> 104
          234 -> 242
          235 -> 67
          236 -> 169
          237 -> 196
          238 -> 212
          239 -> 7
          240 -> 10
          241 -> 148
          242 -> 84
          243 -> 147
          244 -> 49
          245 -> 73
          246 -> 216
          247 -> 97
          248 -> 89
          249 -> 167
          250 -> 205
          251 -> 213
          252 -> 136
          253 -> 220
          254 -> 14
          else -> 150
        }
        // seed xor key supplies two bytes: the low byte starts the even-position key and the next
        // byte starts the odd-position key. Each has the shift subtracted and is wrapped back into
        // 0 to 255 when negative.
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions are transformed with separate running keys, so each char's result
        // depends on the earlier chars at the same parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key is rotated right by 3 within 8 bits and then mixed with the char just
            // produced. For example, key 1 gives (1 ushr 3) = 0 and (1 shl 5) = 32, so the rotated
            // value is 32 before the xor.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The result is cached in the slot, so later calls with the same slot skip all of the work
        // above.
        DECRYPTED_STRINGS[slot] = String(chars).intern()
      }
      return DECRYPTED_STRINGS[slot]!!
    }
  }
}
