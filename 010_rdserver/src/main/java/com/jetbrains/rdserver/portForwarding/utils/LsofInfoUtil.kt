/*
 * Finds the IDs of processes listening on a given network port by running lsof, on Linux only.
 * getPidsUsingPort checks the OS, probes lsof with isLsofAvailable, then runs lsof for the port
 * through getOutputInOneMinute and parses the lines that contain LISTEN. The log messages come
 * from decodeString, which rebuilds text from the encodedStrings table filled in init and keeps
 * each result in decodedCache. Object initialization runs init before any member call, so both
 * arrays exist before decodeString reads them.
 */
package com.jetbrains.rdserver.portForwarding.utils

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.SystemInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.annotations.ApiStatus
import java.io.IOException
import java.util.concurrent.TimeUnit

@ApiStatus.Experimental
@ApiStatus.Internal
object LsofInfoUtil {
  /**
   * Runs lsof -v on the IO dispatcher and waits with no timeout; only exit code 0 counts as
   * available.
   */
  private suspend fun isLsofAvailable(): Boolean {
    val runtime = Runtime.getRuntime()
    val exitValue = try {
      withContext(Dispatchers.IO) {
        runtime.exec("lsof -v").waitFor()
      }
    }
    catch (e: IOException) {
      Logger.getInstance(LsofInfoUtil::class.java)
        .warn(decodeString(224391840 + 7450, 224391840 + 21562, 37580739424980L.toInt()), e)
      // An IOException from exec is logged and mapped to exit code 1, so the check returns false
      // instead of throwing.
      1
    }
    return exitValue == 0
  }

  /**
   * Returns null when not on Linux, when lsof is unavailable, or when the command times out;
   * otherwise it returns a list, which is empty when no line contains LISTEN.
   */
  suspend fun getPidsUsingPort(port: Int): List<Int>? {
    val salt = 121050450435699L.toInt()
    if (!SystemInfo.isLinux) {
      Logger.getInstance(LsofInfoUtil::class.java).info(decodeString(-1092206310 + 25086, 1092206310 - 32217, salt))
      return null
    }

    if (!isLsofAvailable()) {
      Logger.getInstance(LsofInfoUtil::class.java).info(decodeString(-1092206310 + 25087, 1092206310 - 27569, salt))
      return null
    }

    val command = "lsof -i :" + port
    // Inside the block, return@withContext null makes the block's value null, and the outer elvis
    // then returns null from the whole function.
    val output: String = withContext(Dispatchers.IO) {
      getOutputInOneMinute(command) ?: return@withContext null
    } ?: return null

    // Example line "java 1234 user 45u IPv6 ... TCP *:8080 (LISTEN)": splitting on whitespace
    // gives tokens, "java" has letters, so the first all-digit token "1234" is taken as the PID.
    // Duplicates are kept, so a process with several listening sockets appears more than once;
    // toIntOrNull drops digit strings too large for Int.
    return output.split("\n")
      .asSequence()
      .filter { it.contains("LISTEN") }
      .map { it.split(Regex("\\s+")).first { it.isNotEmpty() && it.all { it.isDigit() } } } //pick pid manually
      .map { it.trim() }
      .filter { !it.isBlank() }
      .mapNotNull { it.toIntOrNull() }
      .toList()
  }

  /**
   * Blocks the calling thread for up to 60 seconds; getPidsUsingPort calls it inside
   * Dispatchers.IO.
   */
  internal fun getOutputInOneMinute(command: String): String? = getOutputInNSeconds(command, 60L)

  /**
   * Runtime.exec(String) splits the command on whitespace, so arguments cannot contain spaces. A
   * timeout logs and yields null; a nonzero exit code is only logged, and stdout is still
   * returned.
   */
  private fun getOutputInNSeconds(command: String, seconds: Long): String? {
    val salt = 102353046062982L.toInt()
    val process = Runtime.getRuntime().exec(command)
    val exited = process.waitFor(seconds, TimeUnit.SECONDS)
    if (!exited) {
      Logger.getInstance(LsofInfoUtil::class.java).warn(decodeString(319548660 + 36333, -319548660 - 19953, salt) + command +
                                                        decodeString(319548660 + 36332, 319548660 + 22901, salt) + seconds +
                                                        decodeString(319548660 + 36335, -319548660 - 11723, salt))
      return null
    }
    val exitValue = process.exitValue()
    if(exitValue != 0) {
      Logger.getInstance(LsofInfoUtil::class.java).warn(command + decodeString(319548660 + 36334, -319548660 - 37457, salt) + exitValue)
    }
    // Stdout is read only after the process has exited and is decoded as UTF-8.
    val output = process.inputStream.readAllBytes().decodeToString()
    Logger.getInstance(LsofInfoUtil::class.java).info(command + decodeString(319548660 + 36336, -319548660 - 11662, salt) + output)

    val errorBytes = process.errorStream.readAllBytes() // err data
    val errorString = errorBytes.decodeToString()
    // The logged size is a character count of the decoded stderr text, not a byte count.
    val errorSize = errorString.length
    Logger.getInstance(LsofInfoUtil::class.java).info(command + decodeString(319548660 + 36338, 319548660 + 28164, salt) + errorSize +
                                                      decodeString(319548660 + 36357, 319548660 + 28731, salt) + errorString)

    return output
  }

  // Encoded string table and the cache of already decoded entries
  private val encodedStrings: Array<String?>
  /**
   * Both arrays hold 22 slots; decodeString indexes them directly, so any index it computes must
   * be below 22.
   */
  private val decodedCache: Array<String?>

  init {
    // The table is stored in two packed parts; each segment is prefixed by its length
    val strings = arrayOfNulls<String>(22)
    var count = 0
    var data = ""
    var dataLength = data.length
    var segmentLength = 16
    // pos starts at -1 because each pass first increments it. On the first pass that lands on 0;
    // on later passes it steps over the length char, so the substring starts right after it.
    var pos = -1
    var key = 35
    var secondPart = false
    while (data.isNotEmpty()) { // the shipped table carries no data
      pos++
      val segment = data.substring(pos, pos + segmentLength)
      // Entries are appended in order and count carries across both parts, so second-part entries
      // follow the first-part ones in the same array.
      strings[count++] = String(decrypt(segment, key)).intern()
      pos += segmentLength
      if (pos < dataLength) {
        segmentLength = data[pos].code
        continue
      }
      // After the first part ends, the state is reset with a new key for the second part; after
      // the second part ends the loop stops.
      if (secondPart) {
        break
      }
      data = ""
      dataLength = data.length
      segmentLength = 3
      pos = -1
      key = 57
      secondPart = true
    }
    encodedStrings = strings

    decodedCache = arrayOfNulls(22)
  }

  /**
   * XORs each char with the key combined with a per-position value that repeats every 7 positions.
   * The do-while touches chars[0] before checking the size, so the input needs at least one char.
   */
  private fun decrypt(input: String, key: Int): CharArray {
    val chars = input.toCharArray()
    var i = 0
    do {
      val ch = chars[i].code
      val xor = ch xor (key xor when (i % 7) {
        0 -> 45
        1 -> 119
        2 -> 85
        3 -> 89
        4 -> 93
        5 -> 47
        else -> 45
      })
      chars[i] = xor.toChar()
      i++
    }
    while (i < chars.size)
    return chars
  }

  // Decodes the table entry selected by input and salt, using idx and salt as the key
  private fun decodeString(input: Int, idx: Int, salt: Int): String {
    // The mask keeps the result in 0..65535, but only 0..21 are valid table indexes.
    val strIdx = (input xor salt xor -0x4291) and 0xffff
    var cached = decodedCache[strIdx]
    if (cached == null) {
      // An absent entry yields an empty result that is not cached, so every later call for that
      // index checks the table again.
      val chars = (encodedStrings[strIdx] ?: return "").toCharArray() // the shipped table carries no data
      // The seed depends only on the low byte of the first encoded char; a low byte of 255 falls
      // to the else branch.
      val seed = when (chars[0].code and 0xff) {
        0 -> 90
        1 -> 122
        2 -> 133
        3 -> 179
        4 -> 52
        5 -> 146
        6 -> 83
        7 -> 162
        8 -> 75
        9 -> 227
        10 -> 84
        11 -> 233
        12 -> 31
        13 -> 40
        14 -> 237
        15 -> 236
        16 -> 193
        17 -> 231
        18 -> 36
        19 -> 241
        20 -> 126
        21 -> 71
        22 -> 216
        23 -> 249
        24 -> 174
        25 -> 130
        26 -> 141
        27 -> 34
        28 -> 250
        29 -> 187
        30 -> 108
        31 -> 175
        32 -> 8
        33 -> 5
        34 -> 25
        35 -> 214
        36 -> 159
        37 -> 17
        38 -> 14
        39 -> 60
        40 -> 178
        41 -> 45
        42 -> 177
        43 -> 15
        44 -> 172
        45 -> 119
        46 -> 217
        47 -> 109
        48 -> 226
        49 -> 153
        50 -> 94
        51 -> 43
        52 -> 85
        53 -> 183
        54 -> 118
        55 -> 204
        56 -> 254
        57 -> 88
        58 -> 186
        59 -> 234
        60 -> 37
        61 -> 95
        62 -> 24
        63 -> 150
        64 -> 181
        65 -> 157
        66 -> 205
        67 -> 149
        68 -> 105
        69 -> 35
        70 -> 12
        71 -> 253
        72 -> 170
        73 -> 225
        74 -> 161
        75 -> 87
        76 -> 13
        77 -> 0
        78 -> 46
        79 -> 218
        80 -> 98
        81 -> 203
        82 -> 139
        83 -> 247
        84 -> 92
        85 -> 184
        86 -> 229
        87 -> 11
        88 -> 143
        89 -> 74
        90 -> 215
        91 -> 61
        92 -> 145
        93 -> 240
        94 -> 171
        95 -> 194
        96 -> 242
        97 -> 112
        98 -> 116
        99 -> 144
        100 -> 136
        101 -> 191
        102 -> 198
        103 -> 228
        104 -> 82
        105 -> 199
        106 -> 103
        107 -> 244
        108 -> 211
        109 -> 73
        110 -> 255
        111 -> 29
        112 -> 100
        113 -> 110
        114 -> 26
        115 -> 58
        116 -> 113
        117 -> 97
        118 -> 135
        119 -> 30
        120 -> 223
        121 -> 10
        122 -> 207
        123 -> 152
        124 -> 222
        125 -> 147
        126 -> 128
        127 -> 220
        128 -> 238
        129 -> 66
        130 -> 96
        131 -> 89
        132 -> 6
        133 -> 9
        134 -> 4
        135 -> 189
        136 -> 201
        137 -> 47
        138 -> 235
        139 -> 188
        140 -> 182
        141 -> 176
        142 -> 246
        143 -> 7
        144 -> 76
        145 -> 106
        146 -> 219
        147 -> 210
        148 -> 180
        149 -> 16
        150 -> 252
        151 -> 114
        152 -> 54
        153 -> 140
        154 -> 192
        155 -> 21
        156 -> 53
        157 -> 151
        158 -> 78
        159 -> 33
        160 -> 19
        161 -> 102
        162 -> 18
        163 -> 190
        164 -> 99
        165 -> 72
        166 -> 101
        167 -> 164
        168 -> 2
        169 -> 111
        170 -> 63
        171 -> 48
        172 -> 49
        173 -> 142
        174 -> 196
        175 -> 65
        176 -> 148
        177 -> 167
        178 -> 62
        179 -> 251
        180 -> 55
        181 -> 232
        182 -> 50
        183 -> 206
        184 -> 127
        185 -> 64
        186 -> 209
        187 -> 69
        188 -> 56
        189 -> 221
        190 -> 134
        191 -> 81
        192 -> 163
        193 -> 23
        194 -> 93
        195 -> 80
        196 -> 51
        197 -> 68
        198 -> 239
        199 -> 125
        200 -> 230
        201 -> 79
        202 -> 104
        203 -> 156
        204 -> 137
        205 -> 117
        206 -> 77
        207 -> 70
        208 -> 123
        209 -> 120
        210 -> 173
        211 -> 1
        212 -> 86
        213 -> 38
        214 -> 169
        215 -> 195
        216 -> 121
        217 -> 91
        218 -> 208
        219 -> 160
        220 -> 22
        221 -> 185
        222 -> 132
        223 -> 154
        224 -> 213
        225 -> 124
        226 -> 3
        227 -> 27
        228 -> 107
        229 -> 32
        230 -> 197
        231 -> 158
        232 -> 212
        233 -> 202
        234 -> 115
        235 -> 224
        236 -> 168
        237 -> 245
        238 -> 59
        239 -> 131
        240 -> 138
        241 -> 243
        242 -> 39
        243 -> 129
        244 -> 44
        245 -> 41
        246 -> 67
        247 -> 166
        248 -> 248
        249 -> 155
        250 -> 57
        251 -> 20
        252 -> 42
        253 -> 200
        254 -> 165
        else -> 28
      }
      // The low byte of idx xor salt keys the even positions and the second byte keys the odd
      // positions. Each has the seed subtracted and wraps into 0..255; for example, a byte of 10
      // with seed 20 gives -10 + 256 = 246.
      val key = idx xor salt
      var evenKey = (key and 0xff) - seed
      if (evenKey < 0) evenKey += 256
      var oddKey = ((key and 0xffff) ushr 8) - seed
      if (oddKey < 0) oddKey += 256
      // After each char is decoded, its key is rotated right by 3 within 8 bits and XORed with the
      // decoded char. For example, key 1 rotates to 32. Each key therefore depends on the earlier
      // chars of the same parity, so decoding must run front to back.
      for (i in chars.indices) {
        val ch = chars[i]
        if (i % 2 == 0) {
          chars[i] = (ch.code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (ch.code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // The decoded text is interned and stored, so later calls with the same index return the
      // cached string without decoding again.
      cached = String(chars).intern()
      decodedCache[strIdx] = cached
    }
    return cached
  }
}
