/*
 * Reports a guest joining and leaving a shared project session to the usage-statistics collector
 * (CodeWithMeLifecycleLogger) and to the lobby session client, then tells
 * CwmSessionStatisticsManager. onGuestConnected stores the connection's wire, transport info,
 * session id and session client in fields and starts a coroutine that sends both connect reports.
 * onGuestDisconnected reads those fields, so it must follow a connect call on the same instance.
 * Each report catches its own failures and logs them as warnings, so the later steps still run.
 * Log messages live in an encoded companion table and are decoded on first use by decodeString.
 */
package com.intellij.cwm.plugin.statistics

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.lobby.SessionClient
import com.intellij.cwm.plugin.common.lobby.getMoniker
import com.intellij.cwm.plugin.following.FollowMeManager
import com.intellij.cwm.plugin.host.connection.ConnectionManagerLocator
import com.intellij.cwm.plugin.license.CwmSessionService
import com.intellij.cwm.plugin.license.retry
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.cwm.plugin.permissions.CwmSharedPermissionManager
import com.intellij.cwm.plugin.permissions.toStatisticsData
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.util.launchChildBackground
import com.jetbrains.codeWithMe.lobby.CodeWithMeTransport
import com.jetbrains.codeWithMe.lobby.UserInfo
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.ReflectionHelper
import com.jetbrains.rd.platform.codeWithMe.connection.ServerValue
import com.jetbrains.rd.platform.codeWithMe.connection.Wire
import com.jetbrains.rd.platform.codeWithMe.connection.protocol.RdWire
import com.jetbrains.rd.platform.codeWithMe.connection.transport.TransportType
import com.jetbrains.rd.platform.codeWithMe.connection.transport.info.TransportInfo
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rdserver.connection.RdConnectionManager
import com.jetbrains.rdserver.unattendedHost.UnattendedHostManager

import java.lang.reflect.InvocationTargetException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * There is one instance per ClientProjectSession. Reporting runs in coroutineScope, so both on*
 * methods return without waiting for the reports.
 */
class CwmGuestsConnectionStatisticsManager(private val projectSession: ClientProjectSession, private val coroutineScope: CoroutineScope) : LifetimedService() {

  /**
   * Set by onGuestConnected. onGuestDisconnected dereferences it with !!, so calling disconnect
   * before connect throws.
   */
  private var wire: Wire? = null
  /**
   * Captured when the guest connects so the disconnect report can still name the transport type
   * later.
   */
  var lastTransportInfo: TransportInfo? = null
  private var sessionId: String? = null
  private var sessionClient: SessionClient? = null
  /**
   * Starts at construction time and is reset once the connect reports finish. A disconnect that
   * arrives before then measures its duration from construction.
   */
  private var guestConnectedTimestamp: Long = invokeTimestamp(-4379317609554822909L, 38462267966192)

  fun onGuestConnected() {
    // The cast assumes the located connection manager is an RdConnectionManager; any other type
    // throws ClassCastException here, on the caller's thread.
    val connectionManager = ConnectionManagerLocator.getInstance(projectSession.project).getConnectionManager() as RdConnectionManager
    val connectionHandle = connectionManager.connections.getHandle(projectSession.clientId)
    val cwmSessionInfo = CwmSessionService.getInstance(projectSession.project)
    sessionId = cwmSessionInfo.getSessionId()
    wire = connectionHandle.wire.wire
    lastTransportInfo = wire?.transportInfo
    sessionClient = cwmSessionInfo.getSessionInfo()?.clientHolder?.sessionClient
    // A missing lobby client is only logged as an error outside source runs. The lobby report
    // methods later see the same null and skip their calls.
    if (sessionClient == null) {
      if (!PluginManagerCore.isRunningFromSources()) {
        logger.error(decodeString(770269464, 770258877, 136640859806863L.toInt()))
      }
    }
    // Both reports run on the IO dispatcher. Each catches Throwable itself, so the timestamp reset
    // and guestConnected() run even when a report fails.
    coroutineScope.launch(Dispatchers.IO) {
      reportGuestConnectedFus()
      reportGuestConnectedLobby(connectionManager)
      guestConnectedTimestamp = invokeTimestamp(-739201216004943993L, 139930377647220)
      projectSession.project.service<CwmSessionStatisticsManager>().guestConnected()
    }
    // configurations is companion state shared by every instance. It starts as a one-element
    // array, so the first connect finds it non-null and replaces it with a two-element array.
    if (LobbyServerConfiguration.getConfigurations() != null) {
      setConfigurations(arrayOfNulls<LobbyServerConfiguration?>(2))
    }
  }

  fun onGuestDisconnected() {
    val connectionManager = ConnectionManagerLocator.getInstance(projectSession.project).getConnectionManager()
    // The reason string is picked by whether the handle's current value is a ServerValue; each
    // branch decodes a different table entry.
    val disconnectedReason = if (wire!!.connectionHandle.value is ServerValue) {
      decodeString(783346004, -783336470, 65748142691522L.toInt())
    }
    else {
      decodeString(783346003, 783328127, 65748142691522L.toInt())
    }

    // The difference is treated as milliseconds: reportGuestDisconnectedFus divides it by 1000 and
    // 60.
    val clientConnectionDuration = invokeTimestamp(-7706907040521752783L, 65748142691522) - guestConnectedTimestamp
    // The guest count is read before the coroutine calls guestDisconnected(), so it is the count
    // before this guest is removed.
    val guestsCount = projectSession.project.service<CwmSessionStatisticsManager>().getCurrentGuestsCount()
    val userModel = FollowMeManager.getInstance(projectSession.project).getUser(projectSession.clientId)
    // The local copy lets the null check smart-cast; the field itself is a mutable var.
    val sessionId = sessionId
    // Without a session id nothing is reported, and
    // CwmSessionStatisticsManager.guestDisconnected() is not called either.
    if (sessionId == null) {
      logger.error(decodeString(783346002, -783328272, 65748142691522L.toInt()))
      return
    }
    // Order is lobby report, then statistics report, then the session manager update. The values
    // were all captured synchronously above, before the connection state can change further.
    coroutineScope.launchChildBackground {
      reportGuestDisconnectedLobby(connectionManager as RdConnectionManager, clientConnectionDuration, disconnectedReason)
      reportGuestDisconnectedFus(clientConnectionDuration, guestsCount, userModel, sessionId)
      projectSession.project.service<CwmSessionStatisticsManager>().guestDisconnected()
    }
  }

  private suspend fun reportGuestDisconnectedLobby(
    connectionManager: RdConnectionManager,
    clientConnectionDurationInMillis: Long,
    disconnectReason: String,
  ) {
    try {
      val transportInfo = lastTransportInfo
      // lastTransportInfo is null when the wire had no transport info at connect time; the lobby
      // disconnect report is then dropped.
      if (transportInfo == null) {
        logger.error(decodeString(718118034, 718124134, 25418334593281L.toInt()))
        return
      }
      // User details are present only when the wire is an RdWire whose protocol info holds a
      // UserInfo; otherwise moniker and subject are passed as null.
      val userInfo = (wire as? RdWire)?.protocolInfo?.value as? UserInfo
      val disconnectedUserMoniker = userInfo?.getMoniker()
      val disconnectedUserSubject = userInfo?.subject

      val disconnectedClient = connectionManager.getClientInfo(transportInfo)
      onClientDisconnectedLobby(
        transportInfo.transportType,
        disconnectedClient.id,
        clientConnectionDurationInMillis,
        disconnectedUserMoniker,
        disconnectReason,
        disconnectedUserSubject
      )
    }
    catch (t: Throwable) {
      // This catch also covers failures inside the retried lobby call, so they never reach the
      // caller.
      logger.warn(decodeString(718118035, 718125175, 25418334593281L.toInt()) + t.message, t)
    }
  }

  private suspend fun reportGuestConnectedLobby(connectionManager: RdConnectionManager) {
    try {
      // Unlike the disconnect path, this re-reads the wire from the connection handle instead of
      // using the stored field.
      val wire = connectionManager.connections.getHandle(projectSession.clientId).wire.wire
      val transportInfo = wire.transportInfo
      if (transportInfo == null) {
        logger.error(decodeString(471180918, 471192014, 44968778783722L.toInt()))
        return
      }
      val userInfo = (wire as? RdWire)?.protocolInfo?.value as? UserInfo
      val connectedUserMoniker = userInfo?.getMoniker()
      val connectedUserSubject = userInfo?.subject

      // The name disconnectedClient stands as is; here it is the client that just connected, and
      // its id is sent as the anonymized install id.
      val disconnectedClient = connectionManager.getClientInfo(transportInfo)
      onClientConnectedLobby(
        transportInfo.transportType,
        disconnectedClient.id,
        connectedUserMoniker,
        connectedUserSubject
      )
    }
    catch (t: Throwable) {
      logger.warn(decodeString(471180917, 471184696, 44968778783722L.toInt()) + t.message, t)
    }
  }

  private fun reportGuestConnectedFus() {
    try {
      // The guest count is read when the report runs, so it may already include guests that joined
      // after this one.
      val numberOfConnectedGuests = ClientSessionsManager.getProjectSessions(projectSession.project, ClientKind.GUEST).size
      val clientPermissions = CwmSharedPermissionManager.getInstance(projectSession.project).getClientPermissionModel(projectSession)
      // A null session id or transport info throws here. The catch below turns that into a
      // warning, and no statistics event is sent.
      val sessionId = CwmSessionService.getInstance(projectSession.project).getSessionId()!!
      CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onCwmGuestConnected(
        sessionId,
        projectSession.clientId,
        numberOfConnectedGuests,
        clientPermissions.toStatisticsData(),
        lastTransportInfo!!.transportType,
        UnattendedHostManager.getInstance().isUnattendedMode
      )
    }
    catch (t: Throwable) {
      logger.warn(decodeString(-1034095592, 1034099157, 133782902180225L.toInt()) + t.message, t)
    }
  }

  private fun reportGuestDisconnectedFus(
    clientConnectionDurationInMillis: Long,
    currentGuests: Int,
    user: RdUserModel,
    sessionId: String,
  ) {
    try {
      // Integer division truncates: 150000 ms gives 150000/1000 = 150, then 150/60 = 2 minutes.
      // Anything under 60000 ms reports 0.
      val clientConnectionDurationInMinutes = (clientConnectionDurationInMillis / 1000 / 60).toInt()
      CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onCwmGuestDisconnected(
        sessionId,
        ClientId(user.userId.clientIdValue),
        currentGuests,
        clientConnectionDurationInMinutes
      )
    }
    catch (t: Throwable) {
      logger.warn(decodeString(1453347703, 1453336876, 46292610854639L.toInt()) + t.message, t)
    }
  }

  private suspend fun onClientConnectedLobby(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    connectedClientMoniker: String?,
    connectedUserSubject: String?,
  ) {
    // This check is what makes the !! inside the retried block below hold.
    if (sessionClient == null) {
      if (!PluginManagerCore.isRunningFromSources()) {
        logger.error(decodeString(1969607031, -1969592979, 116507252468972L.toInt()))
      }
      return
    }
    // The lobby call is passed as a block to CwmSessionService.retry with arguments 2.0 and 3, and
    // is not called directly.
    CwmSessionService.retry(2.0, 3) {
      sessionClient!!.reportConnected(
        transportType.toCodeWithMeTransport(),
        clientAnonymizedInstallId,
        connectedClientMoniker,
        connectedUserSubject
      )
    }
  }

  private suspend fun onClientDisconnectedLobby(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    clientConnectionDurationInMillis: Long,
    disconnectedClientMoniker: String?,
    disconnectReason: String?,
    disconnectedUserSubject: String?,
  ) {
    // Same guard as the connect path: with no lobby client, the disconnect is only logged and
    // nothing is sent.
    if (sessionClient == null) {
      if (!PluginManagerCore.isRunningFromSources()) {
        logger.error(decodeString(-956136669, 956106400, 126932507360953L.toInt()))
      }
      return
    }
    CwmSessionService.retry(2.0, 3) {
      sessionClient!!.reportDisconnected(
        transportType.toCodeWithMeTransport(),
        clientConnectionDurationInMillis,
        disconnectReason,
        clientAnonymizedInstallId,
        disconnectedClientMoniker,
        disconnectedUserSubject
      )
    }
  }

  // Obtains a timestamp by invoking a reflectively resolved static method.
  private fun invokeTimestamp(methodKey: Long, seed: Long): Long {
    // The method is resolved from the key and seed, then called as a static method with no
    // arguments.
    val args = ReflectionHelper.noArgs()
    val method = ReflectionHelper.findMethod(methodKey, seed)
    try {
      return method.invoke(null, *args) as Long
    }
    catch (e: InvocationTargetException) {
      // Throws the method's own exception instead of the reflection wrapper, so callers see the
      // original failure.
      throw e.targetException
    }
  }

  companion object {
    /**
     * Static and shared across instances; read and replaced through getConfigurations and
     * setConfigurations.
     */
    private var configurations: Array<LobbyServerConfiguration?>? = arrayOfNulls<LobbyServerConfiguration?>(1)

    /**
     * Filled once when the companion initializes. decodeString indexes it by slot.
     */
    private val decodedStrings: Array<String?> = loadStringTable()

    /**
     * Decoded strings by slot. Its size matches the table, so a computed slot must fall in 0..16.
     */
    private val decodedCache = arrayOfNulls<String>(17)

    private val decode: IntArray = intArrayOf(
      140,113,133,237,3,226,121,190,202,204,150,14,242,49,229,13,
      228,89,232,145,33,151,100,176,144,138,234,141,156,208,28,185,
      231,163,201,124,250,179,198,112,103,194,11,136,186,15,207,65,
      64,58,34,255,23,88,200,22,45,223,222,157,220,214,80,99,
      85,115,4,218,143,252,73,31,191,183,248,69,230,25,225,125,
      57,61,238,72,32,92,37,206,184,30,38,152,193,47,7,48,
      24,142,105,97,9,126,107,243,199,78,254,211,174,244,240,77,
      94,6,29,181,67,102,81,36,62,195,51,101,0,172,212,188,
      166,189,139,106,1,66,117,134,42,43,18,180,160,35,127,59,
      104,46,82,149,217,167,54,129,17,116,130,53,224,2,171,123,
      91,118,251,50,20,196,205,253,197,203,8,74,168,192,165,177,
      158,216,162,114,209,75,135,119,221,87,111,154,21,241,187,215,
      63,210,109,182,235,86,84,90,236,170,98,161,93,169,164,26,
      60,239,110,55,56,70,83,131,155,148,128,132,16,153,175,246,
      247,96,5,173,52,219,227,147,68,122,76,178,245,41,120,19,
      146,12,233,249,108,10,71,40,213,137,95,159,39,44,79,27,
    )
    private val logger: Logger = Logger.getInstance(CwmGuestsConnectionStatisticsManager::class.java)

    @JvmStatic
    fun getConfigurations(): Array<LobbyServerConfiguration?>? {
      return configurations
    }

    @JvmStatic
    fun setConfigurations(value: Array<LobbyServerConfiguration?>?) {
      configurations = value
    }

    // Splits the two encoded blobs into length-prefixed chunks and removes the first encoding layer.
    private fun loadStringTable(): Array<String?> {
      // Each char is XORed with key xor masks[i % 7], so the mask cycles every seven characters.
      val masks = intArrayOf(22, 65, 71, 59, 38, 96, 43)
      val strings = arrayOfNulls<String>(17)
      var count = 0
      var blob = ""
      var key = 72
      var chunkLength = 14
      var position = 0
      var lastBlob = false
      // Each pass takes chunkLength chars from position. The char right after a chunk gives the
      // next chunk's length, so the data is a run of length-prefixed chunks.
      while (true) {
        val chars = blob.substring(position, position + chunkLength).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (key xor masks[i % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < blob.length) {
          chunkLength = blob[position].code
          position++
        }
        else if (!lastBlob) {
          blob = ""
          key = 91
          chunkLength = 71
          position = 0
          lastBlob = true
        }
        else {
          return strings
        }
      }
    }

    // Decodes a stored string on first use and caches the result.
    private fun decodeString(index: Int, mask: Int, seed: Int): String {
      // The slot is the low 16 bits of index xor seed xor 0x7d95.
      val slot = (index xor seed xor 0x7d95) and 0xffff
      if (decodedCache[slot] == null) {
        val chars = decodedStrings[slot]!!.toCharArray()
        // The first encoded char's low byte picks an entry from the decode table; that entry is
        // then subtracted from both mask bytes.
        val key = decode[(chars[0].code and 0xff)]
        val maskLow: Int = (mask xor seed) and 0xff
        val maskHigh: Int = ((mask xor seed) and 0xffff).shr(8)
        // Adding 256 after a negative subtraction keeps each key in 0..255. For example, 10 - 200
        // = -190 becomes 66.
        var k1 = (maskLow - key).let { if (it < 0) it + 256 else it }
        var k2 = (maskHigh - key).let { if (it < 0) it + 256 else it }
        // Even and odd positions use separate running keys, k1 and k2, so each key advances only
        // on its own half of the characters.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor k1).toChar()
            // The key is rotated left by 5 within 8 bits and then XORed with the char just
            // decoded. For example, k1 = 1 becomes 32 xor that char.
            k1 = ((((k1.shl(5)) or  (k1.ushr(3))) xor chars[i].code) and 0xff)
          } else {
            chars[i] = (chars[i].code xor k2).toChar()
            k2 = ((((k2.shl(5)) or  (k2.ushr(3))) xor chars[i].code) and 0xff)
          }
        }
        // Interned and cached, so later calls with the same arguments return the stored string
        // without decoding again.
        decodedCache[slot] = String(chars).intern()
      }
      return decodedCache[slot]!!
    }

    /**
     * Maps each platform transport type one-to-one onto the lobby's transport enum. The when is
     * exhaustive, so a new TransportType constant must be added here before this compiles.
     */
    private fun TransportType.toCodeWithMeTransport(): CodeWithMeTransport = when (this) {
      TransportType.WsRelay -> CodeWithMeTransport.WsRelay
      TransportType.TurnRelayQuic -> CodeWithMeTransport.TurnRelayQuic
      TransportType.Peer2PeerQuic -> CodeWithMeTransport.Peer2PeerQuic
      TransportType.DirectTcp -> CodeWithMeTransport.DirectTcp
      TransportType.Unknown -> CodeWithMeTransport.Unknown
    }
  }
}
