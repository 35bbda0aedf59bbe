/*
 * Runs once when a project opens: it checks availability and claims a one-time flag, then reads a
 * port, an interface and a file path through invokeResolvedMethod. A port starts a session
 * listener on that port; a path has any existing file removed, waits for a public lobby
 * configuration and then writes the session join link into that file. Asking for both a port and a
 * path is an error. All messages and lookup keys come from decryptString, which reads a table that
 * the companion builds when it is initialized. Every failure ends in the single catch block, which
 * logs it instead of letting it propagate.
 */
package com.intellij.cwm.plugin.internal

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.license.CwmSessionService
import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.refactoring.rename.inplace.InplaceRefactoring
import com.jetbrains.codeWithMe.model.ReflectionHelper
import com.jetbrains.rd.platform.util.IdeaRdLoggerFactor
import com.jetbrains.rd.util.ILoggerFactory
import com.jetbrains.rd.util.Statics
import java.lang.reflect.InvocationTargetException
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.io.path.absolute
import kotlin.io.path.exists
import kotlin.io.path.writeText
import kotlin.text.toIntOrNull
import kotlinx.coroutines.flow.first

class RdServerOnProjectOpen : ProjectActivity {

  /**
   * The method is a suspend function because it waits on the settings flow, but it also blocks for
   * up to a minute on the join-link future further down.
   */
  override suspend fun execute(project: Project) {
    val key = 112325499309664L
    try {
      if (!CodeWithMeAvailabilityService.isAvailable) {
        return
      }
      // getAndSet checks and claims the flag in one atomic step, so when several projects open at
      // the same time only one gets past this line. The flag stays set even if a later step
      // throws, so there is no second attempt.
      if (initiatedListening.getAndSet(true)) {
        // we should not call listen twice.
        return
      }

      // This logger factory and the headless balloon switch are set once per application, behind
      // the flag above.
      Statics.of<ILoggerFactory>().push(IdeaRdLoggerFactor)
      InplaceRefactoring.setShowBalloonInHeadlessMode(true)

      // toIntOrNull makes a missing or non-numeric value null, which counts as "no port
      // requested".
      val propertyPort = invokeResolvedMethod(decryptString(-780390780 - -3198, 780390780 - 3817, key.toInt()), key)
        ?.toIntOrNull()
      val propertyInterface = invokeResolvedMethod(decryptString(-780390780 - -3199, 780390780 - 9808, key.toInt()), key)
      // The path is made absolute here, so it has a parent directory for the temp file created
      // below.
      val propertyLobbyIdPath = invokeResolvedMethod(decryptString(-780390780 - -3196, 780390780 - 18178, key.toInt()), key)
        ?.let { Path.of(it).toAbsolutePath() }

      // error() throws IllegalStateException; the outer catch logs it, so neither mode runs.
      if (propertyPort != null && propertyLobbyIdPath != null) {
        error(decryptString(-780390780 - -3197, -780390780 - -11497, key.toInt()))
      }

      if (propertyPort != null) {
        logger.info("${decryptString(-780390780 - -3202, -780390780 - -2744, key.toInt())}$propertyPort" +
                    "${decryptString(-780390780 - -3203, -780390780 - -4061, key.toInt())}$propertyInterface")

        val sessionService = CwmSessionService.getInstance(project)
        // When no interface value is supplied, a fixed fallback interface string is used.
        val listenOnProjectOpenListenInterface = propertyInterface
                                                 ?: decryptString(-780390780 - -3200, -780390780 - -11284, key.toInt())
        sessionService.listen(listenOnProjectOpenListenInterface, propertyPort)
      }

      // Without a path there is nothing more to do; the port branch above, if taken, has already
      // started listening.
      if (propertyLobbyIdPath == null) {
        return
      }
      logger.info("${decryptString(-780390780 - -3201, -780390780 - -16588, key.toInt())}$propertyLobbyIdPath")

      if (propertyLobbyIdPath.exists()) {
        logger.info("$propertyLobbyIdPath${decryptString(-780390780 - -3206, 780390780 + 3245, key.toInt())}")
        // The temp file is created in the same directory as the old file, so the move below stays
        // within one directory.
        val tempPathForDeletion = Files.createTempFile(
          propertyLobbyIdPath.parent, "", decryptString(-780390780 - -3207, -780390780 - -16624, key.toInt()))
          .absolute()
        // The old file is moved onto the fresh temp name first, which frees the original path at
        // once, and only then deleted.
        Files.move(propertyLobbyIdPath, tempPathForDeletion)
        logger.info("${decryptString(-780390780 - -3210, -780390780 - 1527, key.toInt())}$propertyLobbyIdPath" +
                    "${decryptString(-780390780 - -3211, -780390780 - 8773, key.toInt())}$tempPathForDeletion")
        Files.delete(tempPathForDeletion)
        logger.info("${decryptString(-780390780 - -3208, -780390780 - -13015, key.toInt())}$tempPathForDeletion")
      }

      // A missing service is reported with the class name, its class loader and the current client
      // id, so the message shows which loader failed to provide it.
      val appCompatibleCodeWithMeSystemSettings = ApplicationManager.getApplication()
                                                    .getService(CodeWithMeSystemSettings::class.java)
                                                  ?: throw RuntimeException(decryptString(-780390780 - -3209, -780390780 - -12390, key.toInt()) +
                                                                            CodeWithMeSystemSettings::class.java.name +
                                                                            decryptString(-780390780 - -3214, -780390780 - 4583, key.toInt()) +
                                                                            CodeWithMeSystemSettings::class.java.classLoader +
                                                                            decryptString(-780390780 - -3215, -780390780 - 8105, key.toInt()) +
                                                                            ClientId.currentOrNull + ")")

      // first() suspends until the settings flow emits a configuration that the closure accepts,
      // and returns that value.
      val lobbyConfiguration =
        appCompatibleCodeWithMeSystemSettings.currentConfig
          .first(RdServerOnProjectOpenExecuteLobbyConfigurationClosure())

      // Disabled, Enterprise and Loading all throw through error(), so only a Public configuration
      // leads to a written link.
      when (lobbyConfiguration) {
        LobbyServerConfiguration.Disabled -> error(decryptString(-780390780 - -3212, -780390780 - -18626, key.toInt()))
        is LobbyServerConfiguration.Enterprise -> error(decryptString(-780390780 - -3213, 780390780 - 13310, key.toInt()))
        is LobbyServerConfiguration.Public -> {
          // The stored lobby URL is replaced only when it is both editable and still equal to the
          // default.
          if (lobbyConfiguration.url.isEditable && lobbyConfiguration.url.serverURL == CodeWithMeSystemSettings.DEFAULT_LOBBY_URL) {
            logger.error(decryptString(-780390780 - -3218, 780390780 - 13262, key.toInt()))

            val codeWithMeSystemSettings: CodeWithMeSystemSettings = run {
              ApplicationManager.getApplication()
                .getService(CodeWithMeSystemSettings::class.java)
              ?: throw RuntimeException(decryptString(-780390780 - -3219, 780390780 + 2670, key.toInt()) +
                                        CodeWithMeSystemSettings::class.java.name +
                                        decryptString(-780390780 - -3216, -780390780 - -9305, key.toInt()) +
                                        CodeWithMeSystemSettings::class.java.classLoader +
                                        decryptString(-780390780 - -3217, 780390780 - 17965, key.toInt()) +
                                        ClientId.currentOrNull + ")")
            }
            // This changes the stored setting, but lobbyConfiguration was captured before the
            // change. propertyLobbyURI below therefore still holds the old URL, and it is only
            // logged.
            codeWithMeSystemSettings.setLobbyUrlToPropertiesComponent(URL(
              decryptString(-780390780 - -3222, -780390780 - 4072, key.toInt())))
          }

          val propertyLobbyURI = lobbyConfiguration.url.serverURL

          logger.info("${decryptString(-780390780 - -3220, -780390780 - -16257, key.toInt())}$propertyLobbyURI")
          val projectCwmSessionService = CwmSessionService.getInstance(project)
          // get blocks for at most one minute; a TimeoutException, or any failure of the upload,
          // goes to the outer catch and no file is written.
          val lobbyURI = projectCwmSessionService.uploadWeakLobbyLinkFuture
            .toCompletableFuture()
            .get(1, TimeUnit.MINUTES)
          logger.info("${decryptString(-780390780 - -3221, 780390780 - 20809, key.toInt())}$lobbyURI" +
                      "${decryptString(-780390780 - -3226, -780390780 - 9283, key.toInt())}$propertyLobbyIdPath")
          // writeText creates the file, or overwrites it, with the link's string form.
          propertyLobbyIdPath.writeText(lobbyURI.toString())
          logger.info("${decryptString(-780390780 - -3224, -780390780 - -11484, key.toInt())}$lobbyURI" +
                      "${decryptString(-780390780 - -3225, 780390780 - 16765, key.toInt())}$propertyLobbyIdPath")
        }
        LobbyServerConfiguration.Loading -> error(decryptString(-780390780 - -3223, -780390780 - -15090, key.toInt()))
      }
    } catch (t : Throwable) {
      // Catching Throwable means errors raised by error() calls, reflection or I/O are all logged
      // here instead of escaping the activity.
      Logger.getInstance(javaClass).error("${decryptString(-780390780 - -3230, 780390780 - 7579, key.toInt())}${t.message}", t)
    }
  }

  companion object {
    // Per-character masks applied while unpacking the string table
    private val chunkMasks = intArrayOf(19, 49, 81, 78, 103, 68, 2)

    // Start offsets for decryption, selected by the low byte of an entry's first character
    private val keySubstitution = intArrayOf(
      202, 162, 222, 232, 147, 111, 227, 139, 80, 148, 126, 50, 239, 223, 134, 240,
      152, 146, 10, 129, 74, 34, 88, 192, 142, 165, 121, 0, 48, 201, 185, 149,
      9, 238, 52, 193, 175, 91, 68, 92, 253, 241, 47, 207, 218, 90, 6, 243,
      21, 16, 234, 62, 73, 141, 106, 51, 20, 67, 235, 18, 179, 128, 43, 174,
      30, 26, 77, 104, 81, 255, 57, 230, 84, 167, 225, 63, 138, 61, 226, 55,
      114, 122, 24, 220, 2, 8, 70, 172, 32, 197, 169, 58, 250, 213, 176, 145,
      27, 215, 99, 17, 190, 123, 199, 76, 254, 96, 154, 56, 49, 191, 217, 75,
      180, 133, 39, 23, 11, 132, 150, 166, 119, 60, 237, 183, 200, 53, 1, 153,
      54, 173, 65, 136, 216, 178, 94, 137, 69, 156, 86, 244, 131, 125, 118, 182,
      4, 127, 85, 231, 229, 130, 116, 144, 204, 181, 219, 221, 98, 242, 195, 31,
      103, 198, 59, 71, 214, 45, 233, 206, 151, 64, 112, 107, 164, 157, 205, 210,
      208, 83, 120, 161, 115, 170, 22, 25, 97, 246, 46, 28, 109, 211, 203, 186,
      15, 35, 236, 78, 101, 40, 79, 143, 89, 194, 135, 113, 5, 95, 189, 110,
      38, 251, 248, 7, 184, 36, 117, 163, 108, 160, 171, 87, 245, 247, 93, 168,
      100, 41, 37, 3, 140, 66, 33, 14, 44, 224, 105, 12, 158, 72, 102, 19,
      249, 82, 228, 13, 252, 212, 187, 155, 209, 42, 124, 177, 29, 188, 159, 196)

    private val encryptedStrings: Array<String?> = decodeStringTable()
    private val decryptedStrings = arrayOfNulls<String>(38)

    @JvmField
    val listenOnProjectOpenPortProperty: String = decryptString(-815954506, 815932424, 81088166621431L.toInt())

    @JvmField
    val listenOnInterfaceProperty: String = decryptString(-815954511, 815934006, 81088166621431L.toInt())

    private val createSessionJoinLinkFileOnProjectOpenProperty: String =
      decryptString(-815954512, -815925847, 81088166621431L.toInt())

    private val logger: Logger = Logger.getInstance(RdServerOnProjectOpen::class.java)

    /**
     * This flag lives in the companion, so it is shared by every project in the application, not
     * kept per project.
     */
    private val initiatedListening = AtomicBoolean(false)

    // Calls the method resolved by ReflectionHelper with a single argument and returns its string result
    private fun invokeResolvedMethod(argument: String, key: Long): String? {
      val arguments = ReflectionHelper.packArguments(argument)
      // The method is looked up by a fixed numeric id together with the caller's key.
      val method = ReflectionHelper.resolveMethod(5737139005292262289L, key)
      return try {
        // A null receiver means the resolved method is called as a static method; a null result is
        // passed back as null.
        method.invoke(null, *arguments) as String?
      }
      catch (e: InvocationTargetException) {
        // The wrapped exception is rethrown, so the outer catch logs the real cause, not the
        // reflection wrapper.
        throw e.targetException
      }
    }

    // Unpacks the string table from two sets of length-prefixed chunks, each masked with its own key
    private fun decodeStringTable(): Array<String?> {
      val strings = arrayOfNulls<String>(38)
      var count = 0
      // Each triple gives a blob, the length of its first chunk and that blob's key. Strings from
      // both blobs go into one array, one after another.
      for ((blob, firstLength, chunkKey) in listOf(Triple("", 43, 50), Triple("", 28, 23))) {
        var position = 0
        // Only the first chunk uses the given length; the length of each later chunk is read from
        // the character that follows the previous chunk.
        var chunkLength = firstLength
        while (blob.isNotEmpty()) { // the shipped table carries no data
          val chars = blob.substring(position, position + chunkLength).toCharArray()
          for (i in chars.indices) {
            // Each character is XORed with the chunk key XORed with a mask that repeats every
            // seven positions. For example, key 50 at index 0 gives 50 xor 19 = 33.
            chars[i] = (chars[i].code xor (chunkKey xor chunkMasks[i % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          position += chunkLength
          if (position >= blob.length) {
            break
          }
          chunkLength = blob[position].code
          position++
        }
      }
      return strings
    }

    // Decrypts an entry of the string table once and caches the result
    private fun decryptString(id: Int, key: Int, seed: Int): String {
      // The index is kept within 16 bits; the results are cached in decryptedStrings, so each
      // entry is decrypted only once.
      val index = (id xor seed xor 0x7562) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = (encryptedStrings[index] ?: return "").toCharArray() // the shipped table carries no data
        // The first character's low byte picks an offset from keySubstitution, and that offset is
        // subtracted from both starting masks.
        val offset = keySubstitution[chars[0].code and 0xff]
        val mixedKey = key xor seed
        // The low byte of the mixed key seeds the mask for even positions, and its second byte
        // seeds the mask for odd positions. A negative result wraps into 0–255: low byte 50 with
        // offset 200 gives -150 + 256 = 106.
        var evenMask = (mixedKey and 0xff) - offset
        if (evenMask < 0) {
          evenMask += 256
        }
        var oddMask = ((mixedKey and 0xffff) ushr 8) - offset
        if (oddMask < 0) {
          oddMask += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenMask).toChar()
            // The mask is rotated right by 3 within a byte and then XORed with the character just
            // decrypted, so each mask depends on all earlier output at the same parity. Example:
            // mask 1 becomes 32, and XOR with 'A' (65) gives 97.
            evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddMask).toChar()
            oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The result is interned, so equal strings decrypted from different entries share one
        // instance.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
