/*
 * Answers SSH agent requests that arrive over the client protocol model. Identity-listing and
 * signing handlers run on a background scheduler bound to the session lifetime, and each one first
 * asks configureConnectionWithUserNotification for a connection. That method checks the forwarding
 * setting and reuses stored session parameters when isConnectionParametersValid accepts them.
 * Otherwise it shows a consent dialog on the UI thread, then passes the chosen parameters to
 * createConnectionFromParams, which opens either the local agent through SshConnectionService or
 * an isolated connector loaded with one key file. Failures become notifications plus an empty or
 * failure result, never an exception to the caller. Log and message texts come from a companion
 * table that is decoded on demand and cached by index.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.NlsContexts
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.settings.ClientSettings
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.nio.file.Path
import kotlin.io.path.notExists

internal class SshAgentProxyEndPoint(private val coroutineScope: CoroutineScope) : ClientSessionListener {
  /**
   * Built on first access, which only the SpecifiedKey branch of createConnectionFromParams
   * triggers, so sessions that use only the local agent never create it; the directory is supplied
   * as a lambda rather than resolved here.
   */
  private val isolatedAgentConnector: IsolatedSshAgentConnector by lazy {
    val support = IsolatedSshAgentConnector.createIdeaAskPassSupport()
    IsolatedSshAgentConnector.createConnector(support) { MsysSshAgentBinariesLocator.getMsysSshAgentDirectory().toFile() }
  }

  override fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {
    // Work scheduled here stops with the session lifetime, and both handlers in initCallbacks run
    // on it rather than on the protocol thread, which lets them block on the dialog in
    // configureConnectionWithUserNotification.
    val scheduler = createBackgroundScheduler(lifetime, javaClass.name)
    val sshAgentProxyMode = session.protocol.sshAgentProxyModel
    // Handlers are registered before the enabled flag is set, so they are in place before the
    // model first advertises forwarding.
    initCallbacks(sshAgentProxyMode, scheduler)
    // Initialize the model with the current settings value
    val currentSettings = SshAgentForwardingSettings.getInstance()
    // The flag only takes the value read at this moment; later changes reach the model through the
    // subscription below, whose connection is disposed together with the session lifetime.
    sshAgentProxyMode.enabled.set(currentSettings.forwardingEnabled)

    // Subscribe to forwarding settings changes to update the model
    application.messageBus
      .connect(lifetime.createNestedDisposable())
      .subscribe(SshAgentForwardingSettingsListener.TOPIC, SshAgentProxyEndPointAppSessionInitializedClosure(sshAgentProxyMode))
  }

  private fun initCallbacks(model: SshAgentProxyModel, scheduler: IScheduler) {
    // Every outcome is turned into a completed RdTask: a null connection or any Throwable both
    // yield an empty identity list, so the remote side sees "no keys" rather than a failed call.
    model.requestIdentities.set(null, scheduler) { _, req ->
      val stringKey = 98207125018227L.toInt()
      logger.trace { decryptString(-1597152623, -1597176683, stringKey) }
      val agentConnection = configureConnectionWithUserNotification(decryptString(-1597152622, -1597166245, stringKey), req.requesterProcess)
                            ?: return@set RdTask.fromResult(emptyList())
      try {
        RdTask.fromResult(agentConnection.requestIdentities(req))
      }
      catch (e: Throwable) {
        notify(
          PlatformFrontendSplitBundle.message(decryptString(-1597152621, -1597158627, stringKey),
                                              e.message ?: decryptString(-1597152610, -1597176583, stringKey)),
          NotificationType.WARNING
        )
        logger.warn(decryptString(-1597152596, -1597170875, stringKey), e)
        RdTask.fromResult(emptyList())
      }
    }

    // Mirrors requestIdentities, but the fallback for both the missing connection and any thrown
    // error is a fresh FailureSignRequestResult instead of an empty list.
    model.signRequest.set(null, scheduler) { _, arg ->
      val stringKey = 33941981001761L.toInt()
      logger.trace { decryptString(-1145565955, 1145548287, stringKey) + arg }
      val agentConnection = configureConnectionWithUserNotification(decryptString(-1145565958, 1145568967, stringKey), arg.requesterProcess)
                            ?: return@set RdTask.fromResult(FailureSignRequestResult())
      try {
        // Only this call sits inside the try, so connection setup errors are handled in
        // createConnectionFromParams, not by the warning notification below.
        val result = agentConnection.sign(arg)
        logger.trace { decryptString(-1145565957, 1145539825, stringKey) }
        RdTask.fromResult(result)
      }
      catch (e: Throwable) {
        notify(
          PlatformFrontendSplitBundle.message(decryptString(-1145565960, 1145566382, stringKey),
                                              e.message ?: decryptString(-1145566004, -1145541973, stringKey)),
          NotificationType.WARNING
        )
        logger.warn(decryptString(-1145565959, 1145550738, stringKey), e)
        RdTask.fromResult(FailureSignRequestResult())
      }
    }
  }

  private fun getSshAgentConnection(): SshAgentConnection? {
    val stringKey = 100138259130945L.toInt()
    // The factory returns a pair: the first element becomes the AgentProxy connector, and the
    // second is used only in the trace message.
    val agentProxyConnectorPair = SshConnectionService.getInstance().agentProxyConnectorFactory.get()
    if (agentProxyConnectorPair != null) {
      logger.trace { decryptString(1096638143, -1096623253, stringKey) + agentProxyConnectorPair.second }
      return SshAgentConnectionOverProxy(AgentProxy(agentProxyConnectorPair.first))
    }
    else {
      // Agent is not found. Notify the user via information notification - without logging.warn
      logger.debug { decryptString(1096638140, 1096626458, stringKey) }
      // A missing agent is reported at INFORMATION level and logged only at debug, unlike the
      // exceptions in createConnectionFromParams, which are logged as warnings.
      notify(PlatformFrontendSplitBundle.message(decryptString(1096638141, -1096625623, stringKey)), NotificationType.INFORMATION)
    }
    return null
  }

  private fun configureConnectionWithUserNotification(operationComment: String, requesterProcess: SshRequesterProcessInfo): SshAgentConnection? {
    val stringKey = 20326831909578L.toInt()
    // Check if SSH agent forwarding is enabled
    val settings = SshAgentForwardingSettings.getInstance()
    // When forwarding is off, this returns before any dialog or stored parameters are consulted,
    // so no prompt appears.
    if (!settings.forwardingEnabled) {
      logger.trace { decryptString(-1248321998, 1248309830, stringKey) }
      return null
    }

    var approved = false

    val clientSettings = ClientSettings.Companion.getInstance()
    // A null secureModeEnabled is only traced; it changes nothing in the flow below.
    if (clientSettings.secureModeEnabled == null) {
      logger.trace { decryptString(-1248321987, 1248324325, stringKey) }
    }

    // When no earlier dialog state exists, a fresh AuthDialogState is created; it is the same
    // object handed to the dialog and later saved, so edits applied by the dialog persist through
    // it.
    val authState = settings.lastDialogAuthState ?: AuthDialogState()
    val currentSessionParams = settings.connectionParams
    // Stored parameters skip the dialog only if they pass validation; for a SpecifiedKey setup
    // whose key file has since disappeared, the user is asked again.
    if (currentSessionParams != null && isConnectionParametersValid(currentSessionParams)) {
      logger.trace { decryptString(-1248321988, -1248318765, stringKey) + currentSessionParams }
      return createConnectionFromParams(currentSessionParams)
    }
    logger.trace { decryptString(-1248321985, 1248302605, stringKey) }

    // invokeAndWait blocks the scheduler thread until the modal dialog closes, and approved is a
    // local var so the result can leave the lambda.
    application.invokeAndWait {
      val dialog = SshAuthRequestDialog(coroutineScope, authState, requesterProcess)
      // Only an exit code of 0 counts as approval; any other code, such as a cancelled dialog,
      // leaves approved false and applyChangesToState unrun.
      approved = dialog.show() == 0
      if (approved) {
        dialog.applyChangesToState()
      }
    }
    // A declined request is logged at debug with the caller's operation label prefixed, and null
    // sends the handler to its empty or failure result.
    if (!approved) {
      logger.debug { "$operationComment${decryptString(-1248321986, 1248317370, stringKey)}" }
      return null
    }

    // The state is saved after every approval, whatever the access type, so the next dialog starts
    // from the previous choices.
    settings.lastDialogAuthState = authState

    when (authState.accessType) {
      ProvideAccessType.AllowForSession -> {
        // Only this branch writes session parameters to settings; AllowForThisRequest leaves them
        // untouched, so the next request shows the dialog again unless stored parameters pass
        // validation.
        settings.currentSessionParams = authState.connectionParams
      }
      ProvideAccessType.AllowForThisRequest -> {
        logger.trace { decryptString(-1248321991, 1248329132, stringKey) }
      }
    }

    // Uses the parameters from the dialog state for this request, even when they were just copied
    // into settings.
    return createConnectionFromParams(authState.connectionParams)
  }

  /**
   * Create an SSH agent connection based on the provided connection parameters.
   */
  private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
    val stringKey = 136953813946470L.toInt()
    // Used as an expression, this when must cover every ForwardingType, so a new enum value will
    // not compile until it gets a branch here.
    return when (connectionParams.forwardingType) {
      ForwardingType.LocalAgent -> {
        try {
          getSshAgentConnection()
        }
        catch (e: Throwable) {
          logger.warn(decryptString(191767700, 191779456, stringKey), e)

          // Notify user about the failure
          notify(
            PlatformFrontendSplitBundle.message(decryptString(191767703, 191765592, stringKey),
                                                e.message ?: decryptString(191767702, -191789153, stringKey)),
            NotificationType.INFORMATION
          )
          return null
        }
      }
      ForwardingType.SpecifiedKey -> {
        try {
          // Use the isolated agent connector to handle the specified key
          isolatedAgentConnector.clearKeys()
          isolatedAgentConnector.addSshKey(File(connectionParams.resolvedKeyPath))

          SshAgentConnectionOverProxy(AgentProxy(isolatedAgentConnector))
        }
        catch (e: Throwable) {
          logger.warn(decryptString(191767689, -191785561, stringKey), e)

          // Notify user about the failure
          notify(
            PlatformFrontendSplitBundle.message(decryptString(191767688, -191787047, stringKey),
                                                e.message ?: decryptString(191767691, 191775468, stringKey)),
            NotificationType.INFORMATION
          )
          return null
        }
      }
    }
  }

  private fun notify(message: @NlsContexts.NotificationContent String, notificationType: NotificationType) {
    val stringKey = 133683250814640L.toInt()
    // The group id and title both come from the string table; the message is the caller's
    // already-localized text.
    val notification = Notification(
      decryptString(-1901254052, -1901239243, stringKey),
      PlatformFrontendSplitBundle.message(decryptString(-1901254053, 1901248455, stringKey)),
      message,
      notificationType
    )
    // A null project means the notification is shown application-wide rather than tied to a
    // project window.
    notification.notify(null)
  }

  /**
   * Checks connection parameters for validity
   */
  private fun isConnectionParametersValid(params: ConnectionParams): Boolean {
    val stringKey = 68096789516485L.toInt()
    logger.trace { decryptString(83059759, 83048277, stringKey) + params }

    // Only SpecifiedKey parameters are checked; LocalAgent parameters fall through and are always
    // accepted.
    if (params.forwardingType == ForwardingType.SpecifiedKey) {
      // nullize(true) treats a blank filePath as null; for example, a filePath of three spaces
      // with autodetectedKeyPath "keys/id_a" checks "keys/id_a" instead.
      val keyPath = params.filePath.nullize(true) ?: params.autodetectedKeyPath
      if (keyPath.isNullOrBlank()) {
        logger.trace { decryptString(83059756, 83047271, stringKey) + params }
        return false
      } else {
        val keyPathP = Path.of(keyPath)
        val keyFile = keyPathP
        // Existence is the only file check; whether the file is readable or holds a key is found
        // out later, in addSshKey.
        if (keyFile.notExists()) {
          logger.trace { decryptString(83059746, -83054135, stringKey) + keyPath }
          return false
        }
      }
    }

    logger.trace { decryptString(83059747, 83045225, stringKey) }
    return true
  }

  companion object {
    /**
     * Both arrays have 43 slots, indexed by the value decryptString derives; decryptedStrings
     * caches each decoded entry so it is decoded only once.
     */
    private val encryptedStrings = arrayOfNulls<String>(43)
    private val decryptedStrings = arrayOfNulls<String>(43)

    init {
      // Two string tables, each split into chunks prefixed by their length (the first chunk is 14 characters long)
      var count = 0
      // Each pair is a table string and the key it is XORed with; count keeps rising across both
      // tables, so the second table's entries follow the first's in encryptedStrings.
      for ((table, tableKey) in listOf("" to 38, "" to 25)) {
        if (table.isEmpty()) continue // the shipped table carries no data
        var offset = 0
        // After the first fixed-length chunk, every chunk's length is the code of the single
        // character just before it, which is skipped by the offset++ below.
        var chunkLength = 14
        while (true) {
          val chars = table.substring(offset, offset + chunkLength).toCharArray()
          for (i in chars.indices) {
            // The mask cycles through seven values by position within the chunk, and each
            // character is XORed with tableKey combined with that mask.
            val mask = when (i % 7) { 0 -> 127; 1 -> 85; 2 -> 75; 3 -> 100; 4 -> 10; 5 -> 32; else -> 78 }
            chars[i] = (chars[i].code xor (tableKey xor mask)).toChar()
          }
          encryptedStrings[count++] = String(chars).intern()
          offset += chunkLength
          // The loop ends when the offset reaches or passes the end of the table, so the last
          // chunk needs no length character after it.
          if (offset >= table.length) break
          chunkLength = table[offset].code
          offset++
        }
      }
    }

    /**
     * Companion initializers run in source order, so these two values are decoded only after the
     * init block above has filled encryptedStrings.
     */
    private val notificationGroupId = decryptString(639781762, -639788094, 83748207083348L.toInt())
    private val unknownError = decryptString(639781761, 639792318, 83748207083348L.toInt())

    private val logger = Logger.getInstance(SshAgentProxyEndPoint::class.java)

    /**
     * Decodes a string of the table on first use and caches the result.
     */
    private fun decryptString(id: Int, key: Int, seed: Int): String {
      // The index is the low 16 bits of id, seed and a fixed constant XORed together; callers must
      // pass id and seed pairs that land inside the 43 slots.
      val index = (id xor seed xor 0x74ff) and 0xffff
      if (decryptedStrings[index] == null) {
        // A missing encoded entry returns at once and caches nothing, so a later call with the
        // same index tries again.
        val chars = (encryptedStrings[index] ?: return "").toCharArray()
        // The low byte of the first encoded character selects a starting offset from this fixed
        // 256-entry lookup, shared by both key streams.
        val start = when (chars[0].code and 0xff) {
          0 -> 188; 1 -> 18; 2 -> 119; 3 -> 40; 4 -> 252; 5 -> 92; 6 -> 13; 7 -> 28
          8 -> 70; 9 -> 74; 10 -> 254; 11 -> 122; 12 -> 199; 13 -> 210; 14 -> 91; 15 -> 36
          16 -> 118; 17 -> 142; 18 -> 156; 19 -> 37; 20 -> 157; 21 -> 48; 22 -> 232; 23 -> 99
          24 -> 23; 25 -> 69; 26 -> 168; 27 -> 4; 28 -> 6; 29 -> 161; 30 -> 233; 31 -> 57
          32 -> 64; 33 -> 46; 34 -> 14; 35 -> 112; 36 -> 65; 37 -> 178; 38 -> 5; 39 -> 242
          40 -> 247; 41 -> 173; 42 -> 231; 43 -> 25; 44 -> 96; 45 -> 94; 46 -> 169; 47 -> 1
          48 -> 172; 49 -> 216; 50 -> 194; 51 -> 243; 52 -> 187; 53 -> 68; 54 -> 107; 55 -> 160
          56 -> 104; 57 -> 218; 58 -> 170; 59 -> 32; 60 -> 121; 61 -> 162; 62 -> 133; 63 -> 88
          64 -> 59; 65 -> 58; 66 -> 2; 67 -> 143; 68 -> 186; 69 -> 110; 70 -> 183; 71 -> 95
          72 -> 10; 73 -> 82; 74 -> 220; 75 -> 31; 76 -> 34; 77 -> 42; 78 -> 56; 79 -> 77
          80 -> 146; 81 -> 24; 82 -> 208; 83 -> 26; 84 -> 30; 85 -> 125; 86 -> 84; 87 -> 53
          88 -> 67; 89 -> 111; 90 -> 164; 91 -> 203; 92 -> 182; 93 -> 196; 94 -> 189; 95 -> 60
          96 -> 62; 97 -> 174; 98 -> 78; 99 -> 27; 100 -> 246; 101 -> 222; 102 -> 138; 103 -> 221
          104 -> 98; 105 -> 253; 106 -> 209; 107 -> 11; 108 -> 228; 109 -> 134; 110 -> 236; 111 -> 52
          112 -> 249; 113 -> 131; 114 -> 171; 115 -> 12; 116 -> 217; 117 -> 200; 118 -> 113; 119 -> 147
          120 -> 167; 121 -> 130; 122 -> 244; 123 -> 240; 124 -> 180; 125 -> 248; 126 -> 21; 127 -> 108
          128 -> 149; 129 -> 148; 130 -> 9; 131 -> 123; 132 -> 255; 133 -> 101; 134 -> 165; 135 -> 117
          136 -> 124; 137 -> 54; 138 -> 159; 139 -> 213; 140 -> 238; 141 -> 83; 142 -> 63; 143 -> 154
          144 -> 7; 145 -> 116; 146 -> 193; 147 -> 128; 148 -> 175; 149 -> 114; 150 -> 129; 151 -> 223
          152 -> 140; 153 -> 212; 154 -> 115; 155 -> 76; 156 -> 191; 157 -> 15; 158 -> 229; 159 -> 195
          160 -> 176; 161 -> 185; 162 -> 20; 163 -> 135; 164 -> 207; 165 -> 177; 166 -> 241; 167 -> 90
          168 -> 16; 169 -> 235; 170 -> 75; 171 -> 227; 172 -> 8; 173 -> 219; 174 -> 97; 175 -> 224
          176 -> 166; 177 -> 205; 178 -> 39; 179 -> 86; 180 -> 153; 181 -> 144; 182 -> 197; 183 -> 106
          184 -> 79; 185 -> 49; 186 -> 0; 187 -> 206; 188 -> 81; 189 -> 163; 190 -> 237; 191 -> 152
          192 -> 151; 193 -> 51; 194 -> 179; 195 -> 55; 196 -> 109; 197 -> 33; 198 -> 105; 199 -> 22
          200 -> 139; 201 -> 120; 202 -> 43; 203 -> 214; 204 -> 198; 205 -> 45; 206 -> 66; 207 -> 211
          208 -> 71; 209 -> 202; 210 -> 47; 211 -> 35; 212 -> 29; 213 -> 103; 214 -> 239; 215 -> 181
          216 -> 137; 217 -> 126; 218 -> 87; 219 -> 80; 220 -> 201; 221 -> 226; 222 -> 250; 223 -> 85
          224 -> 3; 225 -> 132; 226 -> 136; 227 -> 245; 228 -> 93; 229 -> 50; 230 -> 190; 231 -> 102
          232 -> 230; 233 -> 17; 234 -> 73; 235 -> 215; 236 -> 89; 237 -> 141; 238 -> 204; 239 -> 61
          240 -> 72; 241 -> 234; 242 -> 158; 243 -> 38; 244 -> 150; 245 -> 155; 246 -> 251; 247 -> 145
          248 -> 127; 249 -> 100; 250 -> 41; 251 -> 44; 252 -> 192; 253 -> 19; 254 -> 184
          else -> 225
        }
        // key XOR seed gives two key bytes: the low byte seeds even positions and the next byte
        // seeds odd positions, each reduced by start modulo 256.
        val mixed = key xor seed
        var evenKey = (mixed and 0xff) - start
        // Wraps negatives back into 0 to 255; for example, a low byte of 10 with start 30 gives
        // -20, which becomes 236.
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - start
        if (oddKey < 0) {
          oddKey += 256
        }
        // Each position is XORed with its stream's key, and that key then rotates right by three
        // bits and absorbs the decoded character; for instance, a key of 9 rotates to 33 before
        // the XOR.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interning and caching under the same index make repeated lookups return the identical
        // String instance without decoding again.
        decryptedStrings[index] = String(chars).intern()
      }
      // Every path that reaches this line has just filled or already had the slot, since missing
      // entries returned earlier.
      return decryptedStrings[index]!!
    }
  }
}
