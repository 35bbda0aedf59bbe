/*
 * Builds the log archive that a Code With Me backend collects and sends to a client, and gathers
 * logs from connected remote clients. The flow runs from getLogsFromBackend to
 * askForLogCollection, which asks for consent, then to collectLogsBackend. collectLogsBackend
 * optionally calls collectClientLogs, which fans out to every remote session, then zips everything
 * into a temp file that is handed to a transmission service. The message, name and format texts
 * come from two lazily filled string caches, which decodeString and decodeAskDialogString fill
 * from packed tables. Each cache slot is decoded at most once and then reused.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.CommonBundle
import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.IdeBundle
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.writeIntentReadAction
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.client.currentSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.util.io.FileUtil
import com.intellij.platform.ide.progress.withBackgroundProgress
import com.intellij.platform.util.coroutines.mapConcurrent
import com.intellij.platform.util.progress.indeterminateStep
import com.intellij.platform.util.progress.reportProgress
import com.intellij.remoteDev.util.addAllFromZip
import com.intellij.util.application
import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.diagnostics.LogTransmissionException
import com.jetbrains.rd.platform.codeWithMe.diagnostics.deleteTempDirectory
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.unattendedHost.UnattendedHostManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * Packed source table for decodeString, holding 24 slots split from the two packed parts by
 * unpackStrings.
 */
private val encryptedStrings: Array<String?> =
  unpackStrings(24, "", '"', 80, "", ' ', 12, intArrayOf(55, 3, 5, 10, 90, 49, 98))
/**
 * Cache parallel to encryptedStrings: a slot stays null until decodeString first decodes it, and
 * later calls return the cached string.
 */
private val decryptedStrings = arrayOfNulls<String>(24)

/**
 * Separate four-slot packed table and cache used only by decodeAskDialogString for the consent
 * dialog's bundle keys.
 */
private val askDialogEncryptedStrings: Array<String?> =
  unpackStrings(4, "", '/', 86, "", '\u0018', 33, intArrayOf(97, 42, 57, 105, 15, 70, 83))
private val askDialogDecryptedStrings = arrayOfNulls<String>(4)

// Splits two packed parts into length-prefixed segments; each char is XOR-masked with the part's key and a 7-step rotation.
private fun unpackStrings(size: Int, firstPart: String, firstLength: Char, firstKey: Int,
                          secondPart: String, secondLength: Char, secondKey: Int, rotation: IntArray): Array<String?> {
  val result = arrayOfNulls<String>(size)
  var count = 0
  // Both parts feed one result array, so count keeps running across parts and the second part's
  // segments land after the first part's.
  for ((packed, startLength, key) in listOf(Triple(firstPart, firstLength, firstKey), Triple(secondPart, secondLength, secondKey))) {
    if (packed.isEmpty()) continue // the shipped table carries no data
    var length = startLength.code
    // Starting at -1 lets the increment at the top of the loop land on index 0 for the first
    // segment, whose length comes from startLength rather than from the string.
    var position = -1
    while (true) {
      // Skips the length char that precedes every segment after the first. For example, with a
      // first length of 3, chars 0 to 2 form a segment, char 3 holds the next length, and the next
      // segment starts at 4.
      position++
      val chars = packed.substring(position, position + length).toCharArray()
      for (i in chars.indices) {
        // The mask index restarts at 0 for each segment, so its first char is always masked with
        // rotation[0].
        chars[i] = (chars[i].code xor (key xor rotation[i % 7])).toChar()
      }
      result[count++] = String(chars).intern()
      position += length
      // Reaching or passing the end ends this part; otherwise the char at position is read as the
      // next segment's length.
      if (position >= packed.length) break
      length = packed[position].code
    }
  }
  return result
}

private fun decodeString(encodedPart: Int, index: Int, seed: Int): String {
    // The first argument, masked by the seed and a constant and kept to 16 bits, picks the table
    // slot; it must fall in 0 to 23 or the array access throws.
    val arrayIndex = (encodedPart xor seed xor 0x22EC) and 0xFFFF
    decryptedStrings[arrayIndex]?.let { return it }
    // An empty or missing slot decodes to an empty string, and that result is not cached.
    val chars = (encryptedStrings[arrayIndex] ?: return "").toCharArray()

    // The first stored char's low byte picks a shift from SHIFTS, and a byte past the table's end
    // uses the fallback 79.
    val shift = if (chars[0].code and 0xFF < SHIFTS.size) SHIFTS[chars[0].code and 0xFF] else 79
    val raw = index xor seed
    // Two 8-bit keys come from the low and high bytes of index xor seed, each reduced by the shift
    // and wrapped into 0 to 255. For example, a low byte of 10 with a shift of 30 gives -20, which
    // wraps to 236.
    var k0 = (raw and 0xFF) - shift
    if (k0 < 0) k0 += 256
    var k1 = ((raw and 0xFFFF) ushr 8) - shift
    if (k1 < 0) k1 += 256

    for (i in chars.indices) {
        // Even positions use k0 and odd positions use k1, so each key only advances on its own
        // half of the chars.
        if (i % 2 == 0) {
            chars[i] = (chars[i].code xor k0).toChar()
            // The key rotates right by 3 within 8 bits and mixes in the char just decoded. For
            // example, k0 = 1 gives 0 or 32 = 32 before the xor, so each step depends on all
            // earlier output of that parity.
            k0 = (k0 ushr 3 or (k0 shl 5)) xor (chars[i].code and 0xFF)
            k0 = k0 and 0xFF
        } else {
            chars[i] = (chars[i].code xor k1).toChar()
            k1 = (k1 ushr 3 or (k1 shl 5)) xor (chars[i].code and 0xFF)
            k1 = k1 and 0xFF
        }
    }
    // Interning and caching mean repeat lookups of a slot return the identical String instance.
    val decoded = String(chars).intern()
    decryptedStrings[arrayIndex] = decoded
    return decoded
}

/**
 * Same algorithm as decodeString, but with its own table, XOR constant, ASK_DIALOG_SHIFTS and
 * fallback 198, so its slot numbers must stay in 0 to 3.
 */
private fun decodeAskDialogString(encodedPart: Int, index: Int, seed: Int): String {
    val arrayIndex = (encodedPart xor seed xor 0x0FAE) and 0xFFFF
    askDialogDecryptedStrings[arrayIndex]?.let { return it }
    val chars = (askDialogEncryptedStrings[arrayIndex] ?: return "").toCharArray()

    val shift = if (chars[0].code and 0xFF < ASK_DIALOG_SHIFTS.size) ASK_DIALOG_SHIFTS[chars[0].code and 0xFF] else 198
    val raw = index xor seed
    var k0 = (raw and 0xFF) - shift
    if (k0 < 0) k0 += 256
    var k1 = ((raw and 0xFFFF) ushr 8) - shift
    if (k1 < 0) k1 += 256

    for (i in chars.indices) {
        if (i % 2 == 0) {
            chars[i] = (chars[i].code xor k0).toChar()
            k0 = (k0 ushr 3 or (k0 shl 5)) xor (chars[i].code and 0xFF)
            k0 = k0 and 0xFF
        } else {
            chars[i] = (chars[i].code xor k1).toChar()
            k1 = (k1 ushr 3 or (k1 shl 5)) xor (chars[i].code and 0xFF)
            k1 = k1 and 0xFF
        }
    }
    val decoded = String(chars).intern()
    askDialogDecryptedStrings[arrayIndex] = decoded
    return decoded
}

/**
 * With a project, the action runs under a visible background progress using title and cancellable.
 * Without one, it runs in a plain coroutineScope, and title and cancellable are ignored.
 */
internal suspend fun <T> withProgress(project: Project?, title: String, cancellable: Boolean, action: suspend CoroutineScope.() -> T): T =
  if (project != null) {
    withBackgroundProgress(project, title, cancellable, action)
  }
  else {
    coroutineScope(action)
  }

private val logger = Logger.getInstance(BackendDiagnosticsHost::class.java)

/**
 * Client logs are fetched first, under a cancellable progress, so the archive step has the full
 * list. When collectClientLogs is false, the list is empty and only the backend's own logs are
 * archived.
 */
suspend fun collectLogsBackend(project: Project?, collectClientLogs: Boolean): File {
  val userLogs = when {
    collectClientLogs -> withProgress(project, IdeBundle.message(decodeString(-1835055757, 1835045886, -1835047009)), true) { collectClientLogs() }
    else -> listOf()
  }
  // The archive name is a prefix chosen by whether the host runs in unattended mode, then a
  // separator piece, then the current time formatted with a SimpleDateFormat pattern.
  val logsArchiveName = buildString {
    append(
      when {
        UnattendedHostManager.getInstance().isUnattendedMode -> {
          decodeString(-1835055759, -1835062182, -1835047009)
        }
        else -> {
          decodeString(-1835055760, -1835070894, -1835047009)
        }
      }
    )
    append(decodeString(-1835055754, 1835049291, -1835047009))
    append(SimpleDateFormat(decodeString(-1835055753, -1835064700, -1835047009)).format(Date()))
  }
  // The third argument asks for deletion on JVM exit, as a fallback if the explicit cleanup after
  // sending never runs.
  val zippedLogsFile = FileUtil.createTempFile(logsArchiveName, decodeString(-1835055755, 1835044046, -1835047009), true)
  // The zip writing runs non-cancellable on Dispatchers.IO, receiving the project, target file and
  // client logs.
  withProgress(project, IdeBundle.message(decodeString(-1835055749, -1835059013, -1835047009)), false) {
    withContext(Dispatchers.IO, BackendDiagnosticsUtilCollectLogsBackendClosure2x1(project, zippedLogsFile, userLogs))
  }
  return zippedLogsFile
}

internal fun archiveUserLogs(userLogs:  List<Triple<File?, String, String?>>, prefixGenerator: UniqueNameGenerator, compressor:  Compressor.Zip) {
  userLogs.forEach { (log, name, err) ->
    val prefix = prefixGenerator.generateUniqueName(FileUtil.sanitizeFileName(name))
    log?.let {
      compressor.addAllFromZip(it.toPath(), prefix)
      // The client's temp file is deleted only after its entries are copied into the compressor.
      it.toPath().deleteTempDirectory()
    }
    // An error is logged independently of the file, so an entry can contribute both archived
    // content and an error line.
    if (err != null) {
      logger.error(decodeString(-1898978019, 1898982134, -1898985473) + name + decodeString(-1898978020, -1898981543, -1898985473) + err)
    }
  }
}

fun getFingerprints(): FingerprintsData {
  val fingerprintJsonManager = FingerprintJsonManager()
  // Reads the fingerprint list from the project fingerprint file and returns only each entry's
  // fingerprint value.
  val fingerprintFilePath = fingerprintJsonManager.getProjectFingerprintFilePath()
  val projectFingerprintJsons = fingerprintJsonManager.getFingerprints(fingerprintFilePath, true)
  return FingerprintsData(projectFingerprintJsons.map { it.fingerprint })
}

suspend fun getLogsFromBackend(projectId: RdProjectId?, session: ClientAppSession): LogFileData? {
  logger.info(decodeString(-1180216236, 1180217695, -1180207448))
  val sessionName = session.name
  // A declined consent returns null before any collection work starts.
  if (!askForLogCollection(projectId, session, sessionName)) return null
  val archived: File
  try {
    val project = projectId?.toProject()
    // Client logs are always included here, and any failure during collection is logged and turned
    // into null.
    archived = collectLogsBackend(project, true)
  }
  catch (e: Throwable) {
    logger.warn(decodeString(-1180216233, 1180220914, -1180207448), e)
    return null
  }

  try {
    // The transmission service is obtained on the EDT for this session.
    val transmissionService = withContext(Dispatchers.EDT, BackendDiagnosticsUtilGetLogsFromBackendTransmissionHostClosure2x1(session))
    val logFileName = decodeString(-1180216235, 1180228056, -1180207448)
    val transmission = FileTransmissionRequest(logFileName, UUID.randomUUID())
    // handleAsync runs on both success and failure of the send, so the temp archive is deleted
    // either way.
    transmissionService.sendFileAsync(archived, transmission)
      .handleAsync { _, _ -> archived.toPath().deleteTempDirectory() }
    // Returns as soon as the send is queued, with the same name and random UUID as the request, so
    // the receiver can match the transfer.
    return LogFileData(transmission.name, transmission.uuid)
  }
  catch (e: Throwable) {
    logger.warn(decodeString(-1180216233, 1180220914, -1180207448), e)
    return null
  }
}

internal suspend fun askForLogCollection(projectId: RdProjectId?, session: ClientAppSession, clientDescription: String): Boolean {
  // The session owner is approved without a prompt. Any other client needs the local user to press
  // OK.
  if (session.isOwner) return true
  // The dialog runs on the EDT under the local ClientId, and inside writeIntentReadAction. Its
  // text includes the requesting client's description and the local log path, and the result is
  // true only for Messages.OK.
  return withContext(Dispatchers.EDT + ClientId.localId.asContextElement()) {
    writeIntentReadAction {
      Messages.showOkCancelDialog(
        projectId?.toProject(),
        SplitBackendBundle.message(decodeAskDialogString(1748211703, -1748210955, 1748211800), clientDescription, PathManager.getLogPath()),
        PlatformSplitBundle.message(decodeAskDialogString(1748211700, -1748236047, 1748211800)),
        SplitBackendBundle.message(decodeAskDialogString(1748211701, -1748218059, 1748211800)),
        CommonBundle.getCancelButtonText(),
        Messages.getWarningIcon()
      ) == Messages.OK
    }
  }
}

private suspend fun collectClientLogs(): List<Triple<File?, String, String?>> {
  val clientSession = application.currentSession
  // When the caller is itself a remote client, its own id is excluded, so it is not asked for its
  // own logs. A local caller excludes nothing.
  val ownClientId = if (clientSession.isRemote) clientSession.clientId else null
  // Remote sessions from every project the caller has open are merged, and distinct() collapses a
  // client present in several projects into one app session.
  val sessions = clientSession.projectSessions
    .flatMap { ClientSessionsManager.getProjectSessions(it.project, ClientKind.REMOTE) }
    .filterNot { it.clientId == ownClientId }
    .map { it.appSession }
    .distinct()
  // Progress is sized to the number of sessions, and each session is processed concurrently with
  // the reporter passed to the per-session closure.
  return reportProgress(sessions.size) { reporter ->
    sessions.mapConcurrent(action = BackendDiagnosticsUtilCollectClientLogsClosure2x1(reporter))
  }.toList()
}

internal suspend fun getLogsFromClient(session: ClientAppSession): File? {
  val diagnosticsHost = BackendDiagnosticsHost.getInstance(session)
  val sessionName = session.name

  // A null result from the client's diagnostics host is raised as LogTransmissionException, which
  // the caller's closure can record as that entry's error.
  val fileTransmissionData = diagnosticsHost.getLog() ?: throw LogTransmissionException(decodeString(1017840048, -1017861745, 1017848649))

  // The download runs as an indeterminate progress step, receiving the transmission data, session
  // name and session.
  return indeterminateStep(IdeBundle.message(decodeString(1017840051, 1017854312, 1017848649)),
                           BackendDiagnosticsUtilGetLogsFromClientClosure2(fileTransmissionData, sessionName, session))
}

/**
 * Shift table for decodeString, indexed by the low byte of a slot's first char.
 */
private val SHIFTS = intArrayOf(
  120, 38, 69, 140, 55, 149, 246, 21, 112, 185, 184, 204, 114, 160, 105, 62, 
  181, 113, 83, 123, 146, 248, 186, 230, 156, 138, 161, 216, 66, 199, 187, 176, 
  25, 101, 22, 141, 192, 59, 241, 157, 26, 45, 193, 124, 16, 78, 63, 40, 
  7, 144, 254, 231, 235, 198, 188, 108, 82, 190, 11, 24, 135, 170, 142, 116,
  200, 18, 175, 73, 217, 238, 239, 89, 234, 122, 237, 143, 93, 2, 180, 92, 
  219, 47, 80, 240, 85, 102, 166, 167, 68, 129, 44, 164, 91, 158, 81, 208, 
  87, 232, 150, 100, 32, 169, 174, 19, 177, 64, 5, 137, 106, 251, 243, 76, 
  182, 88, 31, 104, 84, 34, 162, 57, 33, 179, 221, 77, 171, 95, 50, 71, 
  43, 154, 148, 212, 172, 30, 52, 4, 250, 220, 131, 202, 96, 9, 58, 118, 
  49, 115, 127, 183, 60, 194, 28, 211, 111, 233, 134, 20, 213, 155, 224, 37,
  86, 8, 197, 98, 27, 133, 67, 132, 255, 3, 130, 35, 29, 153, 242, 165, 
  145, 226, 225, 0, 253, 17, 147, 152, 12, 61, 229, 42, 14, 236, 39, 222, 
  117, 227, 159, 228, 201, 205, 51, 54, 23, 36, 10, 218, 90, 244, 94, 151,
  139, 173, 136, 252, 247, 214, 189, 178, 210, 203, 70, 121, 103, 195, 74, 110, 
  99, 209, 249, 125, 168, 56, 46, 119, 41, 126, 1, 75, 109, 107, 72, 53, 
  206, 97, 196, 65, 207, 245, 13, 128, 48, 163, 223, 191, 6, 215, 15
)

/**
 * Shift table for decodeAskDialogString, used the same way as SHIFTS.
 */
private val ASK_DIALOG_SHIFTS = intArrayOf(
  206, 184, 0, 242, 159, 47, 12, 167, 173, 123, 66, 59, 103, 4, 22, 251,
  208, 222, 105, 134, 241, 44, 136, 130, 18, 138, 117, 6, 23, 146, 153, 68,
  224, 160, 16, 84, 89, 36, 188, 111, 236, 193, 77, 74, 185, 170, 180, 178,
  28, 75, 10, 20, 126, 73, 232, 148, 195, 223, 85, 231, 172, 53, 118, 106,
  43, 255, 229, 249, 183, 87, 69, 113, 179, 30, 9, 33, 41, 187, 91, 78,
  34, 210, 200, 64, 92, 14, 96, 139, 25, 31, 19, 190, 171, 233, 99, 135,
  201, 197, 207, 26, 58, 122, 1, 57, 250, 246, 162, 124, 221, 110, 191, 120,
  76, 2, 67, 27, 55, 165, 177, 145, 17, 52, 79, 176, 15, 203, 141, 169,
  119, 196, 61, 158, 243, 235, 48, 192, 182, 226, 174, 3, 215, 252, 70, 225,
  149, 56, 147, 115, 71, 137, 112, 140, 46, 50, 214, 163, 227, 60, 35, 253,
  21, 109, 11, 181, 29, 81, 155, 42, 98, 202, 212, 132, 13, 228, 8, 217,
  49, 80, 24, 220, 104, 157, 240, 125, 83, 32, 152, 82, 213, 219, 127, 94,
  168, 7, 209, 39, 88, 93, 38, 51, 166, 90, 86, 186, 107, 63, 102, 238,
  161, 54, 189, 216, 244, 116, 151, 237, 5, 143, 230, 204, 100, 133, 37, 131,
  121, 164, 199, 95, 254, 144, 154, 194, 175, 248, 156, 62, 72, 150, 129, 128,
  65, 234, 142, 247, 97, 101, 218, 211, 45, 239, 245, 205, 114, 40, 108
)
