/*
 * Starts the thin client from a command line or an external request whose second argument is a
 * connection link, and either opens or fails the session. premain runs first and may override the
 * new-UI setting for one session from a boolean fragment parameter of that link, raising
 * needsToStoreNewUiInStart. openProjectIfNeeded and processExternalCommandLine both go through
 * connectAndOpenProject, which records the link, feeds prefixed arguments to registered consumers,
 * picks a username and runs ConnectionFlow. The companion's session flag, shared by every method,
 * narrows what premain, argument consumption and the username check do. Log texts and keys come
 * from a cached string table decoded by decryptString.
 */
package com.jetbrains.thinclient.starter

import com.intellij.featureStatistics.fusCollectors.LifecycleUsageTriggerCollector
import com.intellij.ide.AppLifecycleListener
import com.intellij.ide.CliResult
import com.intellij.ide.J.B
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.ProjectManager
import com.intellij.platform.diagnostic.telemetry.impl.span
import com.intellij.remoteDev.util.LocalUserSettings
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.NewUiValue
import com.intellij.util.Restarter
import com.intellij.util.SystemProperties
import com.intellij.util.fragmentParameters
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connection.ConnectionExitCode
import com.jetbrains.thinclient.connection.ConnectionFlow
import com.jetbrains.thinclient.connection.ConnectionUrlStore
import com.jetbrains.thinclient.connection.result.BuildMismatch
import com.jetbrains.thinclient.connection.state.ConnectionServices
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.annotations.ApiStatus
import java.net.URI

/**
 * Abstract IdeStarter whose subclasses inherit the connection startup; it returns true from
 * canProcessExternalCommandLine so the same connect path also serves later command-line requests.
 */
@ApiStatus.Internal
abstract class ThinClientStarterBase : IdeStarter() {
  /**
   * Set only by premain after a one-session UI override, and read by connectAndOpenProject to run
   * its EDT step.
   */
  internal var needsToStoreNewUiInStart = false
  override fun canProcessExternalCommandLine() = true

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    // toInt keeps only the low 32 bits of the long literal; each method uses its own seed with
    // decryptString.
    val seed = 89146393848615L.toInt()
    logger.info(decryptString(52690140 - 54563, 52690140 - 63717, seed))

    connectAndOpenProject(args, null)
    // Waits for the first Connected or Terminated state, since connectAndOpenProject may return
    // before the connection settles.
    val connectionFlowResult = ConnectionServices.instance.getConnectionFlowResult().getState().asFlow().first {
      it is ConnectionStateKind.Connected || it is ConnectionStateKind.Terminated
    }
    logger.info(decryptString(52690140 - 54564, -52690140 + 33904, seed))
    // The filter above admits only these two kinds, so the else branch is reached only if that
    // filter and this when disagree.
    when (connectionFlowResult) {
      is ConnectionStateKind.Connected -> return CliResult.OK
      is ConnectionStateKind.Terminated -> return CliResult(connectionFlowResult.exitCode, connectionFlowResult.message)
      else -> error(decryptString(52690140 - 54562, -52690140 + 41251, seed) + connectionFlowResult)
    }
  }

  /**
   * args[1] is assumed to be the connection link; a shorter list throws before any UI decision.
   */
  override fun premain(args: List<String>) {
    val seed = 21964660545803L.toInt()
    val flag = getSessionFlag()
    val urlStr = args[1]
    // The fragment parameter is read only while the session flag is null; with the flag set,
    // userNewUiFlag stays null.
    val userNewUiFlag = if (flag == null) {
      URI(urlStr).fragmentParameters[decryptString(197784630 + 24925, -197784630 - 21732, seed)]?.toBoolean()
    }
    else {
      null
    }
    val newUiValue: Boolean
    if (flag == null) {
      // No override is needed when the link carries no preference or already matches the running
      // UI.
      if (userNewUiFlag == null || userNewUiFlag == ExperimentalUI.isNewUI()) {
        return
      }
      logger.info(decryptString(197784630 + 24924, 197784630 + 4332, seed) + userNewUiFlag)
      newUiValue = userNewUiFlag
    }
    else {
      newUiValue = userNewUiFlag == ExperimentalUI.isNewUI()
    }
    NewUiValue.overrideNewUiForOneRemDevSession(newUiValue)

    // Tells connectAndOpenProject to run its EDT closure, once the application exists, for the
    // value chosen here.
    needsToStoreNewUiInStart = true
  }

  override suspend fun start(args: List<String>) {
    val seed = 18536985349095L.toInt()
    logger.info(decryptString(-93452910 - 65057, 93452910 + 48350, seed))
    // Stores the arguments for Restarter before the base start runs, so a restart can reuse them.
    Restarter.setMainAppArgs(args)
    super.start(args)
    logger.info(decryptString(-93452910 - 65058, -93452910 - 60062, seed))
    // The session flag is set non-null only when B.J() returns non-null, after the base start has
    // returned.
    if (B.J() != null) {
      setSessionFlag("")
    }
  }

  /**
   * Opening a project here means connecting: the frame-created event is traced in a span, then the
   * link is handled.
   */
  override suspend fun openProjectIfNeeded(args: List<String>, app: Application, cs: CoroutineScope, publisher: AppLifecycleListener) {
    val seed = 18835439512393L.toInt()
    span(decryptString(2007861330 + 40842, -2007861330 - 49240, seed)) {
      publisher.appFrameCreated(args)
    }

    // In a headless environment the startup statistic is recorded inline; otherwise it is launched
    // on cs and does not delay the connection.
    if (app.isHeadlessEnvironment) {
      LifecycleUsageTriggerCollector.onIdeStart()
    }
    else {
      cs.launch {
        LifecycleUsageTriggerCollector.onIdeStart()
      }
    }

    connectAndOpenProject(args, cs)
  }

  /**
   * Returns a copy of args without the arguments a consumer took, so connectAndOpenProject can
   * read the username at index 2 of the rest.
   */
  private fun runArgConsumers(args: List<String>, cs: CoroutineScope?): MutableList<String> {
    val argsCopy = args.toMutableList()
    val flag = getSessionFlag()
    // Iterates the original list while removing from the copy, so removal cannot disturb the loop.
    for (arg in args) {
      ThinClientStarterArgConsumer.EP.forEachExtensionSafe { consumer ->
        val seed = 19953345336111L.toInt()
        val prefix = decryptString(-1072676880 - 24650, 1072676880 + 29559, seed) + consumer.argName + ""
        // An argument belongs to a consumer when it begins with a prefix built from that
        // consumer's argName.
        var consumed = arg.startsWith(prefix)
        if (getSessionFlag() == null) {
          if (!consumed) {
            return@forEachExtensionSafe
          }
          logger.info(decryptString(-1072676880 - 24647, -1072676880 - 39070, seed) + consumer.javaClass.name +
                      decryptString(-1072676880 - 24648, 1072676880 + 38288, seed) + arg)
          // The consumer gets the value after the prefix, trimmed, together with the scope, which
          // is null on the external command-line path.
          consumer.consume(arg.replace(prefix, "").trim(), cs)
          // remove returns true when the element was present, so consumed stays true only if the
          // copy really dropped it.
          consumed = argsCopy.remove(arg)
        }
        if (!consumed) {
          logger.warn(decryptString(-1072676880 - 24645, -1072676880 - 35136, seed) + consumer.argName +
                      decryptString(-1072676880 - 24646, 1072676880 + 42703, seed))
        }
      }
      // With the session flag set, only the first argument is checked against each consumer, and
      // no consumer is invoked.
      if (flag != null) {
        break
      }
    }
    return argsCopy
  }

  /**
   * asyncCoroutineScope is null when called from processExternalCommandLine and the application
   * scope when called from openProjectIfNeeded.
   */
  private suspend fun connectAndOpenProject(args: List<String>, asyncCoroutineScope: CoroutineScope?) {
    val seed = 74532912092770L.toInt()

    // The second prefix test applies only while the session flag is null; with the flag set, only
    // the first prefix counts.
    fun String.isUsernameFromCommandLineBug(): Boolean {
      val bugSeed = 14293356680134L.toInt()
      val firstMatch = startsWith(decryptString(-294514290 + 52662, 294514290 - 53317, bugSeed))
      if (getSessionFlag() != null) {
        return firstMatch
      }
      return firstMatch || startsWith(decryptString(-294514290 + 52663, -294514290 + 29461, bugSeed))
    }

    val rawLink = args[1]
    // The link is recorded before argument consumers run and is flushed only after the username
    // step, just before connecting.
    ConnectionUrlStore.update(rawLink)
    val argsCopy = runArgConsumers(args, asyncCoroutineScope)

    val services = ConnectionServices.instance
    services.updateLink(URI.create(rawLink))

    // The closure is built from this starter and runs on the EDT under any modality, so it is not
    // held back by an open modal dialog.
    if (needsToStoreNewUiInStart) {
      withContext(Dispatchers.EDT + ModalityState.any().asContextElement(), ThinClientStarterBaseConnectAndOpenProjectClosure2(this))
    }

    // An explicit third argument that no consumer took wins over the stored user setting.
    var username = argsCopy.getOrNull(2) ?: LocalUserSettings.userName

    val userNewUiFlag = URI(rawLink).fragmentParameters[decryptString(-1950321600 - 55630, 1950321600 + 50371, seed)]?.toBoolean()
    if (userNewUiFlag != null) {
      val project = ProjectManager.getInstance().openProjects.firstOrNull()
      // An already open project cannot switch UI mode, so a mismatch ends the request as
      // Terminated with a dedicated exit code instead of connecting.
      if (project != null && userNewUiFlag != ExperimentalUI.isNewUI()) {
        services.setState(ConnectionStateKind.Terminated(
          ConnectionExitCode.TWO_CLIENTS_DIFFERENT_NEW_UI.code,
          PlatformFrontendSplitBundle.message(decryptString(-1950321600 - 55636, -1950321600 - 45092, seed))))
        return
      }

      if (userNewUiFlag != ExperimentalUI.isNewUI()) {
        val currentUiFlag = ExperimentalUI.isNewUI()
        logger.info(decryptString(-1950321600 - 55635, -1950321600 - 59780, seed) + userNewUiFlag +
                    decryptString(-1950321600 - 55634, -1950321600 - 33917, seed) + currentUiFlag +
                    decryptString(-1950321600 - 55633, -1950321600 - 44444, seed))
      }
    }

    // A name matching either prefix is replaced by the system user name, and the stored setting is
    // corrected too when it matches.
    if (username.isUsernameFromCommandLineBug()) {
      username = SystemProperties.getUserName()
      if (LocalUserSettings.userName.isUsernameFromCommandLineBug()) {
        LocalUserSettings.userName = SystemProperties.getUserName()
      }
    }
    ConnectionUrlStore.flush()

    val flowArguments = ConnectionFlowArguments(username, URI.create(rawLink))
    val connectionResult = ConnectionFlow.connect(flowArguments)
    // A build mismatch is turned into a Terminated state, which processExternalCommandLine reports
    // as a CliResult with that exit code.
    if (connectionResult is BuildMismatch) {
      logger.error(decryptString(-1950321600 - 55640, 1950321600 + 39904, seed))
      services.setState(ConnectionStateKind.Terminated(
        ConnectionExitCode.LAUNCHED_IN_OTHER_PROCESS.code,
        PlatformFrontendSplitBundle.message(decryptString(-1950321600 - 55639, -1950321600 - 57126, seed))))
      return
    }
    // Every other result handles itself, including any state change that completes the waiting
    // flow.
    connectionResult.handle()
  }

  companion object {
    // Encoded string table: each blob holds chunks, every chunk after the first is preceded by its length.
    private val encryptedStrings: Array<String?> = arrayOfNulls<String>(32).also { table ->
      val mask = intArrayOf(89, 44, 88, 25, 22, 69, 3)
      // Counts filled slots across both blobs, so the second blob's chunks follow the first blob's
      // in the 32-slot table.
      var count = 0
      for ((blob, firstChunkLength, key) in listOf(Triple("", 42, 73), Triple("", 16, 122))) {
        var position = 0
        var chunkLength = firstChunkLength
        while (blob.isNotEmpty()) { // the shipped table carries no data
          // Each chunk's characters are XORed with key xor mask[i % 7], the mask repeating every
          // seven characters.
          val chars = blob.substring(position, position + chunkLength).toCharArray()
          for (i in chars.indices) {
            chars[i] = (chars[i].code xor (key xor mask[i % 7])).toChar()
          }
          table[count++] = String(chars).intern()
          position += chunkLength
          if (position >= blob.length) {
            break
          }
          // After each chunk, one character gives the next chunk's length as its char code, then
          // decoding moves past it.
          chunkLength = blob[position].code
          position++
        }
      }
    }

    /**
     * Decoded cache, parallel to encryptedStrings and filled lazily by decryptString.
     */
    private val decryptedStrings = arrayOfNulls<String>(32)

    /**
     * Holds 256 entries, one for each value of the low byte of an entry's first character.
     */
    private val keyOffsets = intArrayOf(
      80, 28, 10, 229, 238, 253, 159, 250, 133, 61, 17, 66, 230, 55, 240, 35,
      148, 160, 7, 134, 163, 168, 196, 141, 202, 225, 124, 181, 226, 146, 98, 32,
      222, 214, 58, 37, 167, 60, 213, 145, 212, 236, 27, 107, 100, 67, 89, 62,
      143, 179, 158, 123, 251, 232, 154, 59, 109, 156, 183, 20, 97, 11, 101, 41,
      200, 161, 47, 51, 228, 245, 127, 162, 22, 68, 189, 6, 241, 180, 75, 128,
      235, 26, 138, 132, 105, 242, 136, 151, 76, 211, 14, 53, 64, 135, 108, 1,
      69, 198, 83, 33, 121, 208, 122, 190, 56, 8, 99, 5, 25, 247, 185, 52,
      71, 117, 177, 204, 147, 18, 239, 142, 231, 131, 54, 30, 16, 244, 184, 125,
      140, 209, 173, 234, 95, 91, 166, 172, 9, 72, 48, 31, 139, 165, 29, 194,
      50, 255, 153, 170, 205, 219, 19, 104, 129, 176, 115, 248, 65, 2, 36, 103,
      63, 150, 217, 152, 191, 49, 70, 74, 116, 88, 39, 144, 149, 188, 87, 110,
      164, 193, 175, 43, 223, 114, 112, 84, 216, 111, 203, 237, 171, 15, 77, 44,
      86, 106, 233, 215, 92, 3, 169, 210, 126, 249, 38, 12, 113, 102, 221, 186,
      227, 254, 21, 73, 118, 79, 206, 45, 90, 207, 155, 78, 178, 46, 137, 174,
      13, 0, 197, 82, 220, 187, 224, 195, 243, 96, 94, 252, 34, 246, 157, 81,
      40, 182, 120, 57, 201, 4, 23, 119, 24, 192, 42, 199, 130, 218, 93, 85,
    )

    /**
     * Decoded once when the companion initializes, through the same cache as every other entry.
     */
    @JvmField
    val THIN_CLIENT_COMMAND: String = decryptString(85629038, 85649758, 137958730159343L.toInt())

    // When set, premain and argument consumption skip part of their work.
    private var sessionFlag: String? = null

    /**
     * JVM-static so Java callers can set the flag that premain, runArgConsumers and the username
     * check consult.
     */
    @JvmStatic
    fun setSessionFlag(value: String?) {
      sessionFlag = value
    }

    @JvmStatic
    fun getSessionFlag(): String? = sessionFlag
    private val logger: Logger = logger<ThinClientStarterBase>()

    // Decodes an entry of the string table once and caches the result.
    private fun decryptString(index: Int, key: Int, seed: Int): String {
      // The slot is index xor seed xor 0x4c9e, masked to 16 bits, and indexes both tables.
      val slot = (index xor seed xor 0x4c9e) and 0xffff
      // A cached slot is returned at once, so later calls with the same index and seed skip
      // decoding.
      decryptedStrings[slot]?.let { return it }
      val chars = (encryptedStrings[slot] ?: return "").toCharArray()
      // The offset depends on the entry's first character, so each entry uses its own key shift.
      val offset = keyOffsets[chars[0].code and 0xff]
      val mixedKey = key xor seed
      // The low byte of key xor seed, minus the offset, wraps into 0..255; for example 10 minus 30
      // becomes 236.
      var evenKey = (mixedKey and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      // The odd-position key comes from the second byte of the mixed key, shifted by the same
      // offset.
      var oddKey = ((mixedKey and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate running keys, so each half of the string is decoded
      // independently.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Each key is rotated right by three bits within a byte and mixed with the decoded
          // character; 0x81 rotates to 0x30 before the XOR.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decrypted = String(chars).intern()
      // Only successful decodes are cached; a null table entry returns early and is looked up
      // again on the next call.
      decryptedStrings[slot] = decrypted
      return decrypted
    }
  }
}
