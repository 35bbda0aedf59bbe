/*
 * Prepares and launches the IDE as an unattended remote-development host. premain runs first: it
 * picks a new-UI setting from an environment variable or from whether a config-directory file
 * exists, applies it for this session, flags it for later storing, and switches the host manager
 * into unattended mode. start then sets system properties, checks the install path, stores the
 * flagged setting on the EDT, and parses -l and -p with the options from
 * buildCommonRemoteModeCliOptions. It then records restart arguments, initializes the manager with
 * the bind address and port, and prints the join link. Log texts, property names and option texts
 * come from decryptString, which decodes table entries lazily and caches them.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.IconManager
import com.intellij.ui.NewUiValue
import com.intellij.util.Restarter
import com.intellij.util.application
import com.jetbrains.rdserver.ports.PortNumber
import com.jetbrains.rdserver.ports.PortValue
import java.net.InetAddress
import kotlin.io.path.exists
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Option
import org.apache.commons.cli.Options

object UnattendedStarterUtil {
  /**
   * Coded entries filled by init, 29 slots; decryptString maps each call to a slot, and a null
   * entry makes it return early without caching anything.
   */
  private val encryptedStrings: Array<String?>

  /**
   * Cache parallel to encryptedStrings; a slot is written once decoded, so later calls for the
   * same slot skip decoding.
   */
  private val decryptedStrings: Array<String?>

  // Unpacks the encoded string table: chunks of the first segment use base 93, chunks of the second use base 1
  init {
    val table = arrayOfNulls<String>(29)
    var count = 0
    var data = ""
    var length = data.length
    var chunkLength = 25
    // Starts at -1 because each pass increments offset first; after a chunk, offset lands on a
    // length character, and the next increment steps past it.
    var offset = -1
    var base = 93
    var lastSegment = false
    while (data.isNotEmpty()) { // the shipped table carries no data
      offset++
      val chars = data.substring(offset, offset + chunkLength).toCharArray()
      var j = 0
      do {
        // The mask cycles with period 7 over the character position and is combined with base; for
        // example j = 8 gives mask 100, and with base 93 the character is XORed with 93 xor 100 =
        // 57.
        val mask = when (j % 7) {
          0 -> 34
          1 -> 100
          2 -> 3
          3 -> 106
          4 -> 117
          5 -> 121
          else -> 57
        }
        chars[j] = (chars[j].code xor (base xor mask)).toChar()
        j++
      } while (j < chars.size)
      table[count++] = String(chars).intern()
      offset += chunkLength
      // More data remains, so the character at offset gives the next chunk's length; continue
      // returns to the top, where offset++ skips that length character.
      if (offset < length) {
        chunkLength = data[offset].code
        continue
      }
      // Only the second segment reaching its end stops the loop; the first one falls through to
      // the reset below.
      if (lastSegment) {
        break
      }
      data = ""
      length = data.length
      chunkLength = 4
      offset = -1
      base = 1
      lastSegment = true
    }
    encryptedStrings = table
    decryptedStrings = arrayOfNulls(29)
  }

  private val logger: Logger = Logger.getInstance(UnattendedStarterUtil::class.java)

  /**
   * Set only by premain when it applies an override, and read by start, so premain must run before
   * start for the setting to be stored.
   */
  private var needsToStoreNewUiInStart: Boolean = false

  internal fun premain() {
    // Each decryptString call passes key.toInt(), which keeps only the low 32 bits of this long.
    val key = 53008305172617L
    val value = System.getenv("REMOTE_DEV_NEW_UI_ENABLED")
    var newUi: Boolean? = UnattendedHostManager.toBooleanWithNumerics(value)
    // Taken when toBooleanWithNumerics yields a value; otherwise the config file decides, and if
    // that file exists newUi stays null and nothing is overridden.
    if (newUi != null) {
      logger.info(decryptString(181179287, -181190858, key.toInt()) + newUi + decryptString(181179284, 181200716, key.toInt()))
    }
    else {
      val path = PathManager.getConfigDir().resolve(decryptString(181179285, 181187716, key.toInt()))
      if (!path.exists()) {
        logger.info(decryptString(181179283, -181174954, key.toInt()))
        newUi = true
      }
    }
    // The override is applied only when the chosen value differs from the current UI mode, so an
    // equal value leaves the flag false.
    if (newUi != null && newUi != ExperimentalUI.isNewUI()) {
      NewUiValue.overrideNewUiForOneRemDevSession(newUi)
      needsToStoreNewUiInStart = true
    }
    // Runs on every path, whether or not a UI override happened.
    UnattendedHostManager.getInstance().setUnattendedMode(true)
  }

  // Sets the system properties of the host's first start (their names and values are among the missing texts).
  private fun setupInitialConfiguration() {
    val key = 115803191750059L
    logger.info(decryptString(2011434674, 2011459625, key.toInt()))
    // This property is set only when all projects should be trusted; the two below are set
    // unconditionally.
    if (UnattendedHostManager.shouldTrustAllProjects) {
      System.getProperties().setProperty(decryptString(2011434675, -2011443026, key.toInt()), decryptString(2011434684, -2011432046, key.toInt()))
    }
    System.getProperties().setProperty(decryptString(2011434685, 2011462250, key.toInt()), decryptString(2011434686, -2011434253, key.toInt()))
    System.getProperties().setProperty(decryptString(2011434687, -2011447846, key.toInt()), decryptString(2011434680, 2011452918, key.toInt()))
  }

  /**
   * Passing true as stopAtNonOption makes commons-cli stop at the first unrecognized token instead
   * of throwing; the returned args are the tokens that the -l/-p options did not consume.
   */
  internal fun stripRemoteDevArguments(args: List<String>): Array<String> {
    val parser = DefaultParser()
    val options = buildCommonRemoteModeCliOptions()
    return parser.parse(options, args.toTypedArray(), true).args
  }

  internal suspend fun start(
    defaultPort: PortValue,
    args: List<String>,
    overrideOptionSet: Options? = null
  ) {
    val key = 20917753898041L
    if (application.isHeadlessEnvironment) {
      // Headless hosts still activate the icon manager before any configuration runs.
      IconManager.activate(null)
    }
    setupInitialConfiguration()
    CustomInstallPathHelper.checkPath()
    if (needsToStoreNewUiInStart) {
      // Runs on the EDT with any modality, so it is not held back by an open modal dialog.
      withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
        NewUiValue.setNewUiInStartupProtocol()
      }
    }

    val parser = DefaultParser()
    val options: Options = if (overrideOptionSet == null) buildCommonRemoteModeCliOptions() else overrideOptionSet
    // With a caller-supplied option set, stopAtNonOption is false, so an unknown option raises a
    // ParseException out of start.
    val line = parser.parse(options, args.toTypedArray(), overrideOptionSet == null)

    val portNumber = run {
      val portString: String? = line.getOptionValue('p')
      // A non-numeric -p value throws NumberFormatException; without -p the default port is used.
      portString?.let { PortNumber(it.toInt()) }
    } ?: defaultPort
    val bindAddress: InetAddress? = run {
      val host: String? = line.getOptionValue('l')
      if (host != null) {
        // getByName resolves a host name or literal address and can throw UnknownHostException;
        // null means no specific bind address is passed to the manager.
        return@run InetAddress.getByName(host)
      }
      else {
        null
      }
    }

    val args = mutableListOf<String>("remoteDevHost")
    line.getOptionValue('l')?.let {
      args.addAll(listOf("-l", it))
    }
    line.getOptionValue('p')?.let {
      args.addAll(listOf("-p", it))
    }
    Restarter.setMainAppArgs(args)
    UnattendedHostManager.getInstance().initUnattendedMode(bindAddress, portNumber)
    // The !! throws a NullPointerException if the manager returns no link after initialization.
    val link = UnattendedHostManager.getInstance().remoteDevDirectLink()!!
    println("Join link: " + link)
    logger.info(decryptString(-1263155406, 1263163595, key.toInt()) + link)
  }

  /**
   * Both options take exactly one argument, and their short names l and p are the keys start reads
   * with getOptionValue.
   */
  internal fun buildCommonRemoteModeCliOptions(): Options {
    val key = 48350272130741L
    val options = Options()
    options.addOption(
      Option.builder("l")
        .longOpt(decryptString(-1825296964, -1825299963, key.toInt()))
        .desc(decryptString(-1825296963, -1825303534, key.toInt()))
        .hasArg()
        .argName(decryptString(-1825296974, 1825290086, key.toInt()))
        .build()
    )
    options.addOption(
      Option.builder("p")
        .longOpt(decryptString(-1825296973, 1825296645, key.toInt()))
        .desc(decryptString(-1825296976, -1825302221, key.toInt()))
        .hasArg()
        .argName(decryptString(-1825296975, -1825302853, key.toInt()))
        .build()
    )
    return options
  }

  // Decodes a table entry on first use and caches it
  private fun decryptString(index: Int, seed: Int, key: Int): String {
    // The slot is the low 16 bits of index xor key xor a constant; a result of 29 or more would
    // throw ArrayIndexOutOfBoundsException.
    val slot = (index xor key xor 0xffffa31f.toInt()) and 0xffff
    if (decryptedStrings[slot] == null) {
      val chars = (encryptedStrings[slot] ?: return "").toCharArray()
      // The low byte of the first coded character selects a shift value from this fixed 256-way
      // table.
      val shift = when (chars[0].code and 0xff) {
        0 -> 226; 1 -> 224; 2 -> 197; 3 -> 210; 4 -> 182; 5 -> 111; 6 -> 244; 7 -> 33
        8 -> 25; 9 -> 188; 10 -> 93; 11 -> 234; 12 -> 150; 13 -> 162; 14 -> 180; 15 -> 131
        16 -> 194; 17 -> 101; 18 -> 7; 19 -> 227; 20 -> 96; 21 -> 46; 22 -> 32; 23 -> 54
        24 -> 30; 25 -> 40; 26 -> 140; 27 -> 190; 28 -> 126; 29 -> 141; 30 -> 151; 31 -> 252
        32 -> 22; 33 -> 176; 34 -> 217; 35 -> 232; 36 -> 237; 37 -> 158; 38 -> 235; 39 -> 74
        40 -> 71; 41 -> 152; 42 -> 170; 43 -> 48; 44 -> 83; 45 -> 42; 46 -> 27; 47 -> 2
        48 -> 215; 49 -> 193; 50 -> 200; 51 -> 1; 52 -> 208; 53 -> 57; 54 -> 52; 55 -> 149
        56 -> 241; 57 -> 122; 58 -> 88; 59 -> 103; 60 -> 86; 61 -> 124; 62 -> 130; 63 -> 0
        64 -> 167; 65 -> 92; 66 -> 184; 67 -> 65; 68 -> 253; 69 -> 121; 70 -> 246; 71 -> 37
        72 -> 214; 73 -> 16; 74 -> 12; 75 -> 147; 76 -> 148; 77 -> 66; 78 -> 161; 79 -> 157
        80 -> 85; 81 -> 91; 82 -> 75; 83 -> 251; 84 -> 240; 85 -> 211; 86 -> 250; 87 -> 198
        88 -> 26; 89 -> 53; 90 -> 50; 91 -> 129; 92 -> 31; 93 -> 116; 94 -> 5; 95 -> 137
        96 -> 222; 97 -> 97; 98 -> 67; 99 -> 82; 100 -> 15; 101 -> 13; 102 -> 98; 103 -> 29
        104 -> 128; 105 -> 233; 106 -> 81; 107 -> 249; 108 -> 220; 109 -> 181; 110 -> 186; 111 -> 134
        112 -> 153; 113 -> 155; 114 -> 202; 115 -> 61; 116 -> 87; 117 -> 166; 118 -> 4; 119 -> 127
        120 -> 183; 121 -> 196; 122 -> 168; 123 -> 17; 124 -> 95; 125 -> 173; 126 -> 109; 127 -> 100
        128 -> 9; 129 -> 255; 130 -> 206; 131 -> 106; 132 -> 89; 133 -> 72; 134 -> 247; 135 -> 62
        136 -> 70; 137 -> 201; 138 -> 118; 139 -> 132; 140 -> 10; 141 -> 11; 142 -> 243; 143 -> 56
        144 -> 191; 145 -> 225; 146 -> 136; 147 -> 177; 148 -> 228; 149 -> 209; 150 -> 146; 151 -> 6
        152 -> 80; 153 -> 204; 154 -> 99; 155 -> 221; 156 -> 189; 157 -> 21; 158 -> 114; 159 -> 135
        160 -> 8; 161 -> 216; 162 -> 120; 163 -> 59; 164 -> 102; 165 -> 110; 166 -> 119; 167 -> 84
        168 -> 138; 169 -> 107; 170 -> 78; 171 -> 144; 172 -> 178; 173 -> 238; 174 -> 79; 175 -> 145
        176 -> 165; 177 -> 231; 178 -> 239; 179 -> 174; 180 -> 187; 181 -> 172; 182 -> 117; 183 -> 248
        184 -> 24; 185 -> 242; 186 -> 28; 187 -> 73; 188 -> 35; 189 -> 14; 190 -> 199; 191 -> 108
        192 -> 143; 193 -> 212; 194 -> 68; 195 -> 163; 196 -> 169; 197 -> 139; 198 -> 34; 199 -> 245
        200 -> 195; 201 -> 60; 202 -> 133; 203 -> 104; 204 -> 38; 205 -> 49; 206 -> 55; 207 -> 205
        208 -> 3; 209 -> 69; 210 -> 213; 211 -> 154; 212 -> 41; 213 -> 185; 214 -> 36; 215 -> 64
        216 -> 223; 217 -> 39; 218 -> 90; 219 -> 94; 220 -> 164; 221 -> 45; 222 -> 207; 223 -> 254
        224 -> 115; 225 -> 230; 226 -> 51; 227 -> 76; 228 -> 156; 229 -> 203; 230 -> 175; 231 -> 192
        232 -> 63; 233 -> 23; 234 -> 18; 235 -> 142; 236 -> 20; 237 -> 125; 238 -> 44; 239 -> 123
        240 -> 77; 241 -> 47; 242 -> 219; 243 -> 113; 244 -> 179; 245 -> 43; 246 -> 218; 247 -> 160
        248 -> 236; 249 -> 19; 250 -> 159; 251 -> 112; 252 -> 229; 253 -> 58; 254 -> 171
        else -> 105
      }
      val mixed = seed xor key
      // The low byte of seed xor key minus shift, wrapped into 0..255; oddKey does the same with
      // the second byte.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate running keys; after each character its key is rotated
      // right by 3 within 8 bits and XORed with the decoded character, so each key depends on
      // every earlier decoded character of the same parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      decryptedStrings[slot] = String(chars).intern()
    }
    // The slot was filled just above or on an earlier call, so the cached string is returned.
    return decryptedStrings[slot]!!
  }
}
