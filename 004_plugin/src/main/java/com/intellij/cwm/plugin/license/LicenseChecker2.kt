/*
 * Decides whether the application holds a usable license by walking the key list from
 * LicenseSettings and asking a LicensingFacade, reached through ReflectionHelper lookups, for a
 * string per key. isLicensed sends each key through checkKey, which picks one of three checks by
 * the string's prefix: a KeyTextHolder call, a signed stamp in verifyStamped, or a date bound that
 * counts only on EAP builds. On that path every exception is caught and the key simply counts as
 * unlicensed. Strings the checks need come from a table built in init and decoded lazily by
 * decryptString.
 */
package com.intellij.cwm.plugin.license

import com.intellij.openapi.application.impl.ApplicationInfoImpl
import com.intellij.openapi.components.serviceNotFoundError
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.registry.Registry
import com.intellij.ui.LicensingFacade
import com.jetbrains.codeWithMe.license.CertificateChain
import com.jetbrains.codeWithMe.license.KeyTextHolder
import com.jetbrains.codeWithMe.model.ReflectionHelper
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.Signature
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.Date

public object LicenseChecker2 {
  /**
   * The registry key name comes from decryptString, so this call depends on the table that init
   * fills.
   */
  public fun isRegistryKeyEnabled(): Boolean = Registry.`is`(decryptString(1682174153, -1682170807, -1682168291))
  public fun getKeys(): List<String> = LicenseSettings.getKeyList()

  /**
   * The service is returned only while the session service reports it enabled. Otherwise, or when
   * the project has none registered, the serviceNotFoundError result is thrown.
   */
  public fun getLicenseService(project: Project): LicenseSettings =
    if (CwmSessionService.isServiceEnabled()) project.getService(LicenseSettings::class.java) ?: throw serviceNotFoundError(project, LicenseSettings::class.java)
    else throw serviceNotFoundError(project, LicenseSettings::class.java)

  /**
   * True as soon as one key gets a non-null string back from the facade. The string's contents are
   * not checked here. With checks skipped, or with an empty key list, the result is false. Lookups
   * go through invokeUnwrapped, so an exception inside the facade reaches the caller as itself.
   */
  @Throws(Throwable::class)
  public fun hasAnyLicense(): Boolean {
    val keySeed = 122029719454769
    // Read once before the loop so that every key sees the same setting.
    val checkSkipped = CwmSessionService.isLicenseCheckSkipped()
    return getKeys().any { key ->
      val candidate = (if (checkSkipped) null
      else (ReflectionHelper.findMethod(-8734718671594245176, keySeed)
             .invokeUnwrapped(null) as LicensingFacade?)
             ?.let { facade ->
               ReflectionHelper.findMethod(-8734458651757463866, keySeed)
                 .invokeUnwrapped(facade, key) as String?
             }
             ) ?: return@any false

      true
    }
  }

  /**
   * Stops at the first key that checkKey accepts. An empty key list gives false.
   */
  public fun isLicensed(): Boolean {
    val keySeed = 66662115474
    val checkSkipped = CwmSessionService.isLicenseCheckSkipped()
    return getKeys().any { key ->
      return@any checkKey(key, keySeed, checkSkipped)
    }
  }

  /**
   * Returns true only through one of the three prefix branches. A skipped check, a null facade, a
   * null string, an unknown prefix or any exception all end in false.
   */
  private fun checkKey(key: String, keySeed: Long, checkSkipped: Boolean): Boolean {
    if (checkSkipped) {
      return false
    }
    try {
      val facade = ReflectionHelper.findMethod(3056648193382850411, keySeed)
                     .invoke(null) as LicensingFacade? ?: return false
      // The facade maps the stored key to the string whose prefix selects the check below.
      val candidate = ReflectionHelper.findMethod(3056702600316656229, keySeed)
                        .invoke(facade, key) as String? ?: return false

      if (candidate.startsWith(LicenseChecker.keyPrefixOne)) {
        val keyText = candidate.substring(LicenseChecker.keyPrefixOne.length)

        // The key text after the prefix is wrapped in KeyTextHolder, and the original key is
        // passed to the looked-up method. The key counts as licensed when that call returns false.
        try {
          return !(ReflectionHelper.findMethod(3056790247962799432, keySeed)
            .invoke(KeyTextHolder(keyText), key) as Boolean)
        }
        catch (_: Throwable) {
        }
      }
      else if (candidate.startsWith(LicenseChecker.keyPrefixTwo)) {
        val data = candidate.substring(LicenseChecker.keyPrefixTwo.length)

        try {
          val result = verifyStamped(data, keySeed)
          return result
        }
        catch (_: Throwable) {
        }
      }
      else if (candidate.startsWith(LicenseChecker.keyPrefixThree)) {
        // Release builds reject this prefix before the date is even parsed.
        if (!ApplicationInfoImpl.getShadowInstance().isEAP) {
          return false
        }

        val dateString = candidate.substring(LicenseChecker.keyPrefixThree.length)

        // the key stays valid until the encoded date
        try {
          // The remainder is read as epoch milliseconds, for example "1000" gives Date(1000),
          // which lies in the past, so the result is false. A non-numeric remainder throws
          // NumberFormatException, which is caught here.
          return Date().before(Date(dateString.toLong()))
        }
        catch (_: Throwable) {
        }
      }
    }
    catch (_: Throwable) {
    }
    return false
  }

  /**
   * Accepts a stamp only when three things hold: its signature over time and nonce verifies
   * against a certificate validated through CertificateChain, the device id equals the nonce, and
   * the stamp time is within the grace period of now. Exceptions propagate to checkKey.
   */
  private fun verifyStamped(data: String, keySeed: Long): Boolean {
    val segs = data.split("")
    val b64 = ReflectionHelper.findMethod(3055694316581665353, keySeed)
      .invoke(null) as Base64.Decoder

    // Fields are read by position. Fewer than six fields make these reads throw.
    val devId = segs.first()
    val time = segs[1].toLong()
    val nonce = segs[2]
    val sig = segs[3]
    val nonceSig = b64.decode(segs[4].toByteArray(StandardCharsets.UTF_8))
    val ca = b64.decode(segs[5].toByteArray(StandardCharsets.UTF_8))
    // Every field after the sixth is Base64-decoded and handed to the chain check together with
    // ca.
    val delay = segs.drop(6).map { b64.decode(it.toByteArray(StandardCharsets.UTF_8)) }

    // The sig field is passed to this lookup, which yields the Signature object used below.
    val sn = ReflectionHelper.findMethod(3055799740241699103, keySeed)
      .invoke(null, sig) as Signature

    val chain = CertificateChain(listOf(LicenseChecker.certSubjectB.toByteArray(StandardCharsets.UTF_8), LicenseChecker.certSubjectC.toByteArray(StandardCharsets.UTF_8)))
    // The chain method receives ca, the decoded extra fields and true. Its result is then turned
    // into the X509Certificate that sn verifies against.
    val cert2check = ReflectionHelper.findMethod(3055881214585060423, keySeed)
      .invoke(chain, ca, delay, true)
      .let {
        ReflectionHelper.findMethod(3056591990516145637, keySeed)
          .invoke(it) as X509Certificate
      }

    // sn takes the certificate first, then the message bytes, and only then is nonceSig checked.
    ReflectionHelper.findMethod(3055940844340860462, keySeed)
      .invoke(sn, cert2check)
    // The signed message is built from the time and nonce fields.
    val nonceCsv = "$time" + "" + nonce
    ReflectionHelper.findMethod(3055981752375825365, keySeed)
      .invoke(sn, nonceCsv.toByteArray(StandardCharsets.UTF_8))
    if (!(ReflectionHelper.findMethod(3056111882570371077, keySeed)
        .invoke(sn, nonceSig) as Boolean)) return false
    if (devId != nonce) return false

    val now = ReflectionHelper.findMethod(2980163743223239521, keySeed)
      .invoke(null) as Long
    // The stamp must lie within gracePeriodMillis on either side of now. For example, with now
    // 10000, time 9000 and a grace of 5000, the difference 1000 passes.
    return Math.abs(now - time) < LicenseChecker.gracePeriodMillis
  }

  // Rethrows the exception raised inside the invoked method instead of the reflection wrapper
  private fun Method.invokeUnwrapped(target: Any?, vararg args: Any?): Any? =
    try {
      // A checked InvocationTargetException from reflection is replaced by the exception the
      // target method itself threw.
      invoke(target, *args)
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }

  /**
   * Replaced as a whole by init once both packed parts are read. Slots left null make
   * decryptString fail on the !! below.
   */
  private var encryptedStrings = arrayOfNulls<String>(10)
  /**
   * A per-index cache, so each entry is decoded at most once while it stays set.
   */
  private var decryptedStrings = arrayOfNulls<String>(10)

  // Decodes an entry of the packed string table on first use and caches it
  private fun decryptString(indexSeed: Int, keySeed: Int, mask: Int): String {
    // The three arguments are mixed into a 16-bit index. The result must fall in 0..9, or the
    // array access throws.
    val index: Int = (indexSeed xor mask xor -0x292c) and 0xffff
    if (decryptedStrings[index] == null) {
      val encryptedString = encryptedStrings[index]
      val chars: CharArray = encryptedString!!.toCharArray()

      // The low byte of the first character selects a shift from this fixed table.
      val shift: Int = when (chars[0].code and 255) {
        0 -> 136
        1 -> 47
        2 -> 134
        3 -> 162
        4 -> 110
        5 -> 180
        6 -> 143
        7 -> 100
        8 -> 16
        9 -> 130
        10 -> 74
        11 -> 171
        12 -> 151
        13 -> 59
        14 -> 58
        15 -> 111
        16 -> 152
        17 -> 106
        18 -> 190
        19 -> 57
        20 -> 175
        21 -> 208
        22 -> 142
        23 -> 68
        24 -> 41
        25 -> 122
        26 -> 221
        27 -> 201
        28 -> 135
        29 -> 38
        30 -> 167
        31 -> 21
        32 -> 229
        33 -> 37
        34 -> 239
        35 -> 24
        36 -> 76
        37 -> 141
        38 -> 86
        39 -> 140
        40 -> 166
        41 -> 213
        42 -> 119
        43 -> 173
        44 -> 206
        45 -> 69
        46 -> 7
        47 -> 131
        48 -> 227
        49 -> 172
        50 -> 72
        51 -> 236
        52 -> 112
        53 -> 177
        54 -> 246
        55 -> 222
        56 -> 211
        57 -> 133
        58 -> 244
        59 -> 98
        60 -> 224
        61 -> 116
        62 -> 144
        63 -> 252
        64 -> 189
        65 -> 179
        66 -> 20
        67 -> 209
        68 -> 5
        69 -> 191
        70 -> 77
        71 -> 0
        72 -> 61
        73 -> 43
        74 -> 155
        75 -> 73
        76 -> 104
        77 -> 28
        78 -> 200
        79 -> 249
        80 -> 90
        81 -> 1
        82 -> 183
        83 -> 198
        84 -> 228
        85 -> 44
        86 -> 6
        87 -> 4
        88 -> 25
        89 -> 14
        90 -> 139
        91 -> 32
        92 -> 108
        93 -> 13
        94 -> 250
        95 -> 83
        96 -> 185
        97 -> 247
        98 -> 11
        99 -> 64
        100 -> 103
        101 -> 92
        102 -> 120
        103 -> 240
        104 -> 66
        105 -> 181
        106 -> 132
        107 -> 126
        108 -> 176
        109 -> 237
        110 -> 107
        111 -> 93
        112 -> 65
        113 -> 202
        114 -> 184
        115 -> 23
        116 -> 101
        117 -> 114
        118 -> 51
        119 -> 242
        120 -> 220
        121 -> 147
        122 -> 232
        123 -> 160
        124 -> 153
        125 -> 199
        126 -> 215
        127 -> 165
        128 -> 205
        129 -> 145
        130 -> 226
        131 -> 29
        132 -> 10
        133 -> 149
        134 -> 34
        135 -> 88
        136 -> 210
        137 -> 204
        138 -> 97
        139 -> 225
        140 -> 70
        141 -> 197
        142 -> 138
        143 -> 113
        144 -> 159
        145 -> 46
        146 -> 49
        147 -> 84
        148 -> 99
        149 -> 15
        150 -> 203
        151 -> 117
        152 -> 78
        153 -> 105
        154 -> 85
        155 -> 231
        156 -> 194
        157 -> 243
        158 -> 207
        159 -> 3
        160 -> 18
        161 -> 245
        162 -> 195
        163 -> 188
        164 -> 219
        165 -> 115
        166 -> 233
        167 -> 164
        168 -> 27
        169 -> 154
        170 -> 174
        171 -> 253
        172 -> 95
        173 -> 163
        174 -> 158
        175 -> 35
        176 -> 148
        177 -> 31
        178 -> 186
        179 -> 251
        180 -> 127
        181 -> 182
        182 -> 129
        183 -> 87
        184 -> 238
        185 -> 128
        186 -> 17
        187 -> 121
        188 -> 235
        189 -> 234
        190 -> 230
        191 -> 22
        192 -> 30
        193 -> 39
        194 -> 36
        195 -> 80
        196 -> 26
        197 -> 82
        198 -> 161
        199 -> 214
        200 -> 223
        201 -> 2
        202 -> 168
        203 -> 45
        204 -> 241
        205 -> 8
        206 -> 102
        207 -> 216
        208 -> 187
        209 -> 124
        210 -> 218
        211 -> 169
        212 -> 137
        213 -> 94
        214 -> 178
        215 -> 81
        216 -> 62
        217 -> 109
        218 -> 33
        219 -> 91
        220 -> 193
        221 -> 170
        222 -> 52
        223 -> 192
        224 -> 255
        225 -> 123
        226 -> 53
        227 -> 254
        228 -> 54
        229 -> 55
        230 -> 60
        231 -> 71
        232 -> 48
        233 -> 150
        234 -> 12
        235 -> 217
        236 -> 9
        237 -> 67
        238 -> 118
        239 -> 248
        240 -> 75
        241 -> 42
        242 -> 96
        243 -> 125
        244 -> 40
        245 -> 56
        246 -> 157
        247 -> 63
        248 -> 79
        249 -> 212
        250 -> 156
        251 -> 196
        252 -> 89
        253 -> 19
        254 -> 50
        else -> 146
      }
      // Both starting keys are bytes of the seed minus the shift, wrapped into 0..255. For
      // example, a low byte of 10 with a shift of 40 gives -30, which becomes 226.
      val seed = keySeed xor mask
      var evenKey = (seed and 255) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((seed and 65535) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate keys. After each character its key is rotated right by
      // three bits within a byte and mixed with the decoded character. Each character therefore
      // depends on the earlier decoded characters of the same parity.
      for (position in chars.indices) {
        val ch = chars[position]
        if (position % 2 == 0) {
          chars[position] = (ch.code xor evenKey).toChar()
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[position].code) and 255
        } else {
          chars[position] = (ch.code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[position].code) and 255
        }
      }
      // The decoded string is interned and cached, so later calls return it directly.
      decryptedStrings[index] = String(chars).intern()
    }
    return decryptedStrings[index]!!
  }

  // Unpacks the string table from its two packed parts
  init {
    // Each packed part is a run of segments, and every segment after the first is preceded by one
    // character holding its length. The first segment of each part has a fixed length: 24 here and
    // 11 for the second part.
    val strings = arrayOfNulls<String>(10)
    var count = 0
    var packed: String = ""
    var packedLength = packed.length
    var segmentLength = 24
    var position = -1
    var key = 89
    var lastPart = false
    // with no packed data (it is missing here) the table stays empty and no entry decodes
    while (packedLength > 0) {
      position++
      val temp: CharArray = packed.substring(position, position + segmentLength).toCharArray()
      for (charIndex in temp.indices) {
        // Each character is XORed with the part key combined with a value that cycles every seven
        // positions.
        temp[charIndex] = temp[charIndex].code.xor(key.xor(
          when (charIndex % 7) {
            0 -> 45
            1 -> 7
            2 -> 90
            3 -> 60
            4 -> 86
            5 -> 29
            else -> 54
          }
        )).toChar()
      }
      val str: String = String(temp).intern()
      strings[count++] = str
      position += segmentLength
      // The next length character is read when more data follows. Otherwise the loop switches once
      // to the second part, with its own key, and finishes after that.
      if (position < packedLength) {
        segmentLength = packed[position].code
      }
      else if (!lastPart) {
        packed = ""
        packedLength = packed.length
        segmentLength = 11
        position = -1
        key = 72
        lastPart = true
      }
      else {
        // The finished table is published, and the cache is cleared so that no stale decodings
        // remain.
        encryptedStrings = strings
        decryptedStrings = arrayOfNulls(10)
        break
      }
    }
  }
}
