/*
 * Establishes a thin-client connection to a host and turns it into a client application session.
 * connect resolves the connection info, then openTransport builds a transport and negotiates a
 * session over it. connectSession then waits on a ModelBinder until its wire state leaves
 * WireInitial and registers a WireHandle on success. Finally createAppSession builds the rd
 * Protocol over that wire and sets up the application and default-project sessions. Each step
 * needs the previous one's result, and all are scoped to the constructor's lifetime. Log and error
 * texts come from a string table in the companion that is decoded on demand and cached.
 */
package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.frontend.FrontendApplicationInfo
import com.intellij.frontend.FrontendType
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.SystemInfoRt
import com.intellij.remoteDev.util.onTerminationOrNow
import com.intellij.ui.mac.foundation.MacUtil
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.rd.framework.IdKind
import com.jetbrains.rd.framework.Identities
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.Serializers
import com.jetbrains.rd.platform.codeWithMe.connection.ClientWire
import com.jetbrains.rd.platform.codeWithMe.connection.WireConnected
import com.jetbrains.rd.platform.codeWithMe.connection.WireError
import com.jetbrains.rd.platform.codeWithMe.connection.WireFailed
import com.jetbrains.rd.platform.codeWithMe.connection.WireInitial
import com.jetbrains.rd.platform.codeWithMe.connection.WireRejected
import com.jetbrains.rd.platform.codeWithMe.connection.WireState
import com.jetbrains.rd.platform.codeWithMe.connection.transport.impl.Transport
import com.jetbrains.rd.platform.codeWithMe.connection.transport.impl.TransportBuilder
import com.jetbrains.thinclient.connection.ModelBinder
import com.jetbrains.rd.platform.codeWithMe.connection.wire.NegotiationRejected
import com.jetbrains.rd.platform.codeWithMe.connection.wire.NegotiationSucceeded
import com.jetbrains.rd.platform.codeWithMe.connection.wire.SessionNegotiator
import com.jetbrains.rd.platform.codeWithMe.connection.wire.WireSession
import com.jetbrains.rd.platform.codeWithMe.connection.wire.handles.WireHandle
import com.jetbrains.rd.platform.codeWithMe.info.ConnectionInfo
import com.jetbrains.rd.platform.codeWithMe.info.statistics.CodeWithMeStatistics
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.platform.codeWithMe.ui.WireStatsRegistryService
import com.jetbrains.rd.protocol.IdeRootMarshallersProvider
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.rd.util.reactive.view
import com.jetbrains.rdclient.client.createAppSession
import com.jetbrains.rdclient.client.createDefaultProjectSession
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.rdclient.protocol.FrontendProtocolInitializer
import com.jetbrains.rdclient.protocol.RdDispatcher
import com.jetbrains.rdclient.protocol.RdStartUpSerializerRegistrar
import com.jetbrains.thinclient.ThinClientId
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import com.jetbrains.thinclient.connection.errors.ThinClientConnectionException
import com.jetbrains.thinclient.connection.errors.ThinClientConnectionRejectedException
import com.jetbrains.thinclient.connection.security.WireSecurity
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.unattendedHost.ThinClientPasswordAuthHandler

import java.net.URI

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Each construction overwrites the companion's instance, so instance refers to the most recently
 * built connector. The constructor lifetime bounds every subscription, session and protocol
 * created here.
 */
class ThinClientConnector internal constructor(
    private val lifetime: Lifetime,
    private val progressWindow: ConnectionProgressWindow,
    private val pinHandler: SecureWirePinHandler,
) {
    /**
     * Shared by all connectors, so each decoded string is computed at most once per class rather
     * than once per connector.
     */
    companion object {
        // Packed table of the obfuscated string literals, unpacked once when the class is loaded
        private val encryptedStrings: Array<String?> = unpackStrings()
        /**
         * Cache of decoded entries, indexed like encryptedStrings. An entry stays null until
         * decryptString first computes it.
         */
        private val decryptedStrings = arrayOfNulls<String>(35)

        internal val LOG = Logger.getInstance(Companion::class.java)

        /** The connector of the latest connection attempt. */
        lateinit var instance: ThinClientConnector
            private set

        /**
         * Fills a 35-slot table from two packed segments. The first segment starts at slot 0 and
         * the second continues at the count the first returned, so the two together must fit in 35
         * entries.
         */
        private fun unpackStrings(): Array<String?> {
            val strings = arrayOfNulls<String>(35)
            val count = unpackSegment("", 5, 117, strings, 0)
            unpackSegment("", 2, 68, strings, count)
            return strings
        }

        // Each chunk is preceded by its length; the first chunk's length is given
        private fun unpackSegment(packed: String, firstLength: Int, xorBase: Int, out: Array<String?>, start: Int): Int {
            var count = start
            var length = firstLength
            var index = -1
            while (true) {
                // Checked on every pass even though packed never changes inside the loop. An empty
                // packed returns start with out untouched.
                if (packed.isEmpty()) return count // the shipped table carries no data
                // index starts at -1, so the first increment lands on 0. On later passes it steps
                // past the length character read at the end of the previous pass.
                index++
                val chars = packed.substring(index, index + length).toCharArray()
                var i = 0
                do {
                    // The key repeats every seven characters, so characters 0 and 7 of a chunk get
                    // the same mask.
                    val key = when (i % 7) {
                        0 -> 69
                        1 -> 101
                        2 -> 76
                        3 -> 11
                        4 -> 59
                        5 -> 6
                        else -> 81
                    }
                    // XOR with the same mask is its own inverse: a character c masked with m
                    // becomes c xor m, and masking that again with m gives c back.
                    chars[i] = (chars[i].code xor (xorBase xor key)).toChar()
                    i++
                } while (i < chars.size)
                // count advances only after a chunk is stored, so the returned value is always the
                // first unused slot.
                out[count++] = String(chars).intern()
                index += length
                // Stops once the next length position falls at or past the end, so the last chunk
                // needs no terminator.
                if (index >= packed.length) return count
                // The length is the raw character code, so one chunk can be up to 65535 characters
                // long.
                length = packed[index].code
            }
        }

        // Decrypts an entry of the string table on first use and caches it
        private fun decryptString(selector: Int, seed: Int, key: Int): String {
            // Only the low 16 bits of the combined value form the index, and no bounds check
            // follows. Each call site's selector and key must therefore map into 0..34, or the
            // array access throws.
            val index = (selector xor key xor 0xffffc1be.toInt()) and 0xffff
            if (decryptedStrings[index] == null) {
                // A null table entry returns an empty string and leaves the cache slot null, so
                // the same entry is looked up again on the next call.
                val chars = (encryptedStrings[index] ?: return "").toCharArray()
                // The low byte of the first character picks an initial shift from a fixed 256-way
                // table. Every byte value, including those above 254 via the else branch, yields a
                // shift in 0..255.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 60
                    1 -> 100
                    2 -> 211
                    3 -> 17
                    4 -> 120
                    5 -> 209
                    6 -> 199
                    7 -> 158
                    8 -> 165
                    9 -> 139
                    10 -> 232
                    11 -> 191
                    12 -> 195
                    13 -> 45
                    14 -> 206
                    15 -> 89
                    16 -> 197
                    17 -> 87
                    18 -> 182
                    19 -> 160
                    20 -> 73
                    21 -> 204
                    22 -> 230
                    23 -> 34
                    24 -> 123
                    25 -> 138
                    26 -> 83
                    27 -> 201
                    28 -> 59
                    29 -> 237
                    30 -> 94
                    31 -> 106
                    32 -> 136
                    33 -> 179
                    34 -> 6
                    35 -> 5
                    36 -> 129
                    37 -> 196
                    38 -> 19
                    39 -> 40
                    40 -> 205
                    41 -> 11
                    42 -> 29
                    43 -> 149
                    44 -> 161
                    45 -> 238
                    46 -> 145
                    47 -> 134
                    48 -> 137
                    49 -> 13
                    50 -> 14
                    51 -> 117
                    52 -> 180
                    53 -> 26
                    54 -> 241
                    55 -> 116
                    56 -> 98
                    57 -> 150
                    58 -> 65
                    59 -> 159
                    60 -> 78
                    61 -> 7
                    62 -> 109
                    63 -> 56
                    64 -> 172
                    65 -> 152
                    66 -> 227
                    67 -> 170
                    68 -> 72
                    69 -> 81
                    70 -> 225
                    71 -> 200
                    72 -> 85
                    73 -> 43
                    74 -> 46
                    75 -> 189
                    76 -> 198
                    77 -> 114
                    78 -> 21
                    79 -> 122
                    80 -> 3
                    81 -> 20
                    82 -> 27
                    83 -> 53
                    84 -> 162
                    85 -> 174
                    86 -> 61
                    87 -> 92
                    88 -> 4
                    89 -> 164
                    90 -> 1
                    91 -> 143
                    92 -> 181
                    93 -> 147
                    94 -> 80
                    95 -> 48
                    96 -> 30
                    97 -> 167
                    98 -> 240
                    99 -> 0
                    100 -> 8
                    101 -> 38
                    102 -> 252
                    103 -> 22
                    104 -> 121
                    105 -> 18
                    106 -> 203
                    107 -> 84
                    108 -> 57
                    109 -> 151
                    110 -> 51
                    111 -> 36
                    112 -> 47
                    113 -> 52
                    114 -> 115
                    115 -> 251
                    116 -> 229
                    117 -> 75
                    118 -> 39
                    119 -> 135
                    120 -> 222
                    121 -> 105
                    122 -> 68
                    123 -> 108
                    124 -> 223
                    125 -> 249
                    126 -> 247
                    127 -> 154
                    128 -> 235
                    129 -> 70
                    130 -> 163
                    131 -> 131
                    132 -> 213
                    133 -> 245
                    134 -> 9
                    135 -> 190
                    136 -> 183
                    137 -> 208
                    138 -> 186
                    139 -> 132
                    140 -> 236
                    141 -> 231
                    142 -> 128
                    143 -> 37
                    144 -> 86
                    145 -> 10
                    146 -> 66
                    147 -> 207
                    148 -> 15
                    149 -> 153
                    150 -> 219
                    151 -> 142
                    152 -> 31
                    153 -> 119
                    154 -> 25
                    155 -> 35
                    156 -> 212
                    157 -> 42
                    158 -> 63
                    159 -> 88
                    160 -> 16
                    161 -> 144
                    162 -> 169
                    163 -> 64
                    164 -> 156
                    165 -> 44
                    166 -> 192
                    167 -> 104
                    168 -> 125
                    169 -> 175
                    170 -> 95
                    171 -> 233
                    172 -> 12
                    173 -> 113
                    174 -> 76
                    175 -> 2
                    176 -> 124
                    177 -> 157
                    178 -> 110
                    179 -> 91
                    180 -> 254
                    181 -> 184
                    182 -> 146
                    183 -> 166
                    184 -> 67
                    185 -> 49
                    186 -> 177
                    187 -> 28
                    188 -> 220
                    189 -> 250
                    190 -> 176
                    191 -> 246
                    192 -> 214
                    193 -> 202
                    194 -> 155
                    195 -> 99
                    196 -> 112
                    197 -> 24
                    198 -> 82
                    199 -> 69
                    200 -> 58
                    201 -> 96
                    202 -> 243
                    203 -> 90
                    204 -> 71
                    205 -> 253
                    206 -> 41
                    207 -> 168
                    208 -> 217
                    209 -> 185
                    210 -> 242
                    211 -> 33
                    212 -> 218
                    213 -> 74
                    214 -> 215
                    215 -> 55
                    216 -> 54
                    217 -> 77
                    218 -> 97
                    219 -> 244
                    220 -> 93
                    221 -> 107
                    222 -> 248
                    223 -> 171
                    224 -> 173
                    225 -> 224
                    226 -> 62
                    227 -> 23
                    228 -> 140
                    229 -> 255
                    230 -> 50
                    231 -> 79
                    232 -> 118
                    233 -> 32
                    234 -> 141
                    235 -> 101
                    236 -> 194
                    237 -> 187
                    238 -> 188
                    239 -> 210
                    240 -> 228
                    241 -> 102
                    242 -> 216
                    243 -> 148
                    244 -> 193
                    245 -> 126
                    246 -> 239
                    247 -> 130
                    248 -> 178
                    249 -> 103
                    250 -> 226
                    251 -> 221
                    252 -> 111
                    253 -> 234
                    254 -> 133
                    else -> 127
                }
                // Only the low 16 bits of seed xor key matter. The low byte minus shift seeds the
                // mask for even positions, and the high byte minus shift seeds the mask for odd
                // positions.
                val mixed = seed xor key
                var low = (mixed and 0xff) - shift
                // Wraps a negative difference back into 0..255; for example 10 - 30 = -20 becomes
                // 236.
                if (low < 0) {
                    low += 256
                }
                var high = ((mixed and 0xffff) ushr 8) - shift
                if (high < 0) {
                    high += 256
                }
                // Even and odd positions keep separate running masks. After each character, its
                // mask is rotated right by 3 within one byte and XORed with the decoded character,
                // so every output depends on all earlier characters in the same parity lane.
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor low).toChar()
                        low = (((low ushr 3) or (low shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor high).toChar()
                        high = (((high ushr 3) or (high shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Interned so that repeated lookups and equal strings share one instance.
                decryptedStrings[index] = String(chars).intern()
            }
            // Non-null here because either the branch above just filled the slot or an earlier
            // call did.
            return decryptedStrings[index]!!
        }
    }

    /**
     * Runs before the property initializers below it, so instance is set even if building idLabel
     * or logTag throws.
     */
    init { instance = this }

    /**
     * Captured once at construction; negotiation, the ModelBinder and handle registration all use
     * this same id.
     */
    private val clientId = ThinClientId.instance
    /**
     * A decoded prefix followed by the client id value. It labels log lines, is handed to the
     * ModelBinder, and appears in the rejection message from openTransport.
     */
    private val idLabel = decryptString(905562630 + 34162, -905562630 - 28567, 89866990096070L.toInt()) + clientId.value

    /**
     * Built from idLabel, so it must be declared after it. It prefixes the session-state log lines
     * in connectSession.
     */
    private val logTag = decryptString(905562630 + 34163, 905562630 + 15688, 89866990096070L.toInt()) + idLabel
    /**
     * Starts at NOT_TERMINATED. restart and the connection-lifetime handler are the only writers
     * in this class.
     */
    private val stateFlow = MutableStateFlow(ConnectionStates.NOT_TERMINATED)

    /**
     * Logs and sets the state to RESTARTING; nothing else in this class happens on restart.
     */
    fun restart() {
        LOG.info(decryptString(190837920 + 38837, -190837920 - 41052, 113425600433641L.toInt()))
        stateFlow.value = ConnectionStates.RESTARTING
    }

    /**
     * Nested under the connector lifetime, so terminating that lifetime also ends this one. If the
     * lifetime is already terminated when created, onTerminationOrNow runs the handler at once and
     * the state becomes TERMINATED immediately.
     */
    private fun createConnectionLifetime(): LifetimeDefinition = lifetime.createNested().apply {
        onTerminationOrNow {
            LOG.warn(decryptString(-1516742040 + 5510, 1516742040 + 5138, 14277988036164L.toInt()))
            stateFlow.value = ConnectionStates.TERMINATED
        }
    }

    /**
     * Runs the steps strictly in order: connection info, then a negotiated transport, then a
     * connected wire, then the app session. Any step can throw, which leaves the later steps
     * unrun. The same lifetime is passed to openTransport for both of its lifetime parameters.
     */
    internal suspend fun connect(initialConnectionSettings: ClientSession2): ClientContext {
        val connectionInfo = TransportConnector.resolveConnectionInfo(lifetime, initialConnectionSettings, progressWindow)
        val transport = openTransport(lifetime, lifetime, idLabel, connectionInfo)
        val wire = connectSession(initialConnectionSettings.url, connectionInfo, transport)
        // Reached only after connectSession returned, which it does only for WireConnected, so
        // only connected wires enter the stats registry.
        WireStatsRegistryService.getInstance().registerWire(lifetime, wire)
        return createAppSession(wire, connectionInfo)
    }

    /**
     * Builds a transport from the connection params and negotiates a session over it with the
     * handle registry. The transport is returned only on NegotiationSucceeded. On rejection or a
     * null result, the channel is closed before ThinClientConnectionException is thrown, so the
     * caller never receives an open channel.
     */
    private suspend fun openTransport(
        connectionLifetime: Lifetime, transportLifetime: Lifetime, id: String, connectionInfo: ConnectionInfo
    ): Transport {
        // transportLifetime owns the builder, while connectionLifetime is handed to build; connect
        // passes the same lifetime for both.
        val builder = TransportBuilder(transportLifetime)
        builder.configure(connectionInfo.params)
        val transport = builder.build(connectionLifetime)
        LOG.info(decryptString(818663220 - 20450, -818663220 + 34164, 126365709156072L.toInt()) + transport.name)

        // The when below covers NegotiationSucceeded, NegotiationRejected and a null result, each
        // with its own outcome.
        val result = SessionNegotiator.negotiate(clientId, WireHandlesService.getInstance().registry, transport)
        return when (result) {
            is NegotiationSucceeded -> {
                LOG.info(transport.name + decryptString(818663220 - 20449, -818663220 + 29046, 126365709156072L.toInt()))
                transport
            }

            is NegotiationRejected -> {
                transport.channel.close()
                throw ThinClientConnectionException(
                    decryptString(818663220 - 20452, -818663220 + 44257, 126365709156072L.toInt()) + id +
                        decryptString(818663220 - 20451, 818663220 - 29036, 126365709156072L.toInt())
                )
            }

            null -> {
                transport.channel.close()
                throw ThinClientConnectionException(
                    transport.name + decryptString(818663220 - 20438, -818663220 + 42472, 126365709156072L.toInt())
                )
            }
        }
    }

    /**
     * Creates a ModelBinder over the negotiated transport and suspends until its state leaves
     * WireInitial. On WireConnected it registers a WireHandle and returns the binder as the
     * ClientWire; every other state throws its own exception. The Mac keep-awake and the
     * statistics report are set up before branching, so they also run for failures.
     */
    private suspend fun connectSession(
        initialUrl: URI,
        connectionInfo: ConnectionInfo,
        transportInfo: Transport
    ) : ClientWire {
        LOG.info(decryptString(-147322680 - 10249, -147322680 - 19904, 91027684204811L.toInt()) + idLabel)
        val params = connectionInfo.params

        // A join link in the params takes precedence; otherwise the URL given to connect is used.
        // This URL is what the password handler receives.
        val url = params.joinLink?.url ?: initialUrl.toString()

        // Pins reported by the binder go to pinHandler; only the pin argument of the callback is
        // used.
        val modelBinder = ModelBinder(
            lifetime,
            RdDispatcher(lifetime),
            idLabel,
            clientId,
            transportInfo,
            false,
            onPinReceived = { _, _, pin ->
                pinHandler.handlePin(pin)
            },
            sessionPasswordHandler = ThinClientPasswordAuthHandler(url),
            isUnattended = params.isUnattended,
        )

        // Logs every state change together with the previous value, passed as a nullable.
        modelBinder.state.adviseWithPrev(lifetime) { prev, state ->
            LOG.info(
                decryptString(1280947110 - 48597, -1280947110 + 46334, 74842819212405L.toInt()) + prev.asNullable +
                    decryptString(1280947110 - 48598, 1280816040 + 58291, 74842819212405L.toInt()) + state
            )
        }

        LOG.info(decryptString(-147322680 - 10255, 147322680 + 10306, 91027684204811L.toInt()))
        // Takes only the first state other than WireInitial; later changes are handled by the
        // subscriptions set up below.
        val sessionState = modelBinder.state.asFlow().filter { it != WireInitial }.first()
        LOG.info(logTag + decryptString(-147322680 - 10256, -147322680 - 30214, 91027684204811L.toInt()) + sessionState)

        keepAwakeWhileConnected(modelBinder)
        logConnectionResult(sessionState, params.isUnattended, clientId)

        return when (sessionState) {
            is WireConnected -> {
                LOG.info(logTag + decryptString(-147322680 - 10253, 147322680 + 15980, 91027684204811L.toInt()))
                // The handle's session gets its own nested lifetime from createConnectionLifetime,
                // whose termination sets stateFlow to TERMINATED.
                val handle = WireHandle(WireSession(modelBinder, createConnectionLifetime()))
                // Subscribed for the connector lifetime. Each WireConnected reports the handle as
                // connected and any other state as disconnected, so reconnects and drops both
                // reach the registry.
                modelBinder.state.advise(lifetime) {
                    if (it == WireConnected) {
                        WireHandlesService.getInstance().registry.onConnected(handle)
                    } else {
                        WireHandlesService.getInstance().registry.onDisconnected(handle)
                    }
                }
                // Registered under the connector's clientId after the state subscription is
                // already in place.
                WireHandlesService.getInstance().registry.register(clientId, handle)
                modelBinder
            }

            is WireFailed -> throw ThinClientConnectionException(
                decryptString(-147322680 - 10254, -147322680 - 30698, 91027684204811L.toInt())
            )

            is WireRejected -> throw ThinClientConnectionRejectedException(sessionState.reason)

            is WireError -> throw sessionState.error

            // Excluded by the filter above but needed to make the when exhaustive; error throws
            // IllegalStateException if it is ever hit.
            WireInitial -> error(decryptString(-147322680 - 10275, 147322680 + 34929, 91027684204811L.toInt()))
        }
    }

    /**
     * Does nothing off macOS. On macOS, view gives each stretch of WireConnected its own lifetime.
     * bracketIfAliveEx calls wakeUpNeo when that stretch starts and calls run on the returned
     * object when it ends.
     */
    private fun keepAwakeWhileConnected(wire: ModelBinder) {
        if (!SystemInfoRt.isMac) return

        // Holds a macOS activity token for as long as the wire stays connected
        wire.state.view(lifetime) { stateLifetime, state ->
            if (state is WireConnected) {
                stateLifetime.bracketIfAliveEx({
                    MacUtil.wakeUpNeo(decryptString(651548970 + 36242, 651548970 + 26197, 126352991299359L.toInt()))
                }) {
                    it.run()
                }
            }
        }
    }

    /**
     * Builds the client Protocol over the wire, reads the security handshake, and publishes the
     * connection params and frontend type on the application. It then registers the app and
     * default-project sessions. wire.start comes only after serializer registration, extension
     * initializers, the listener manager and the session-initialized broadcast, so all of them are
     * in place before the wire starts.
     */
    private fun createAppSession(wire: ClientWire, connectionInfo: ConnectionInfo): ClientContext {
        val protocol = Protocol(
            decryptString(900581970 - 49043, -900581970 + 28991, 46436285860624L.toInt()),
            Serializers(IdeRootMarshallersProvider),
            Identities(IdKind.Client),
            wire.scheduler,
            wire,
            lifetime
        )

        // Serializer extensions register here, before any model or initializer below uses
        // protocol.serializers.
        RdStartUpSerializerRegistrar.EP_NAME.forEachExtensionSafe { it.register(protocol.serializers) }

        // The handshake yields the host capabilities and a certificate, both of which are passed
        // on in the returned ClientContext.
        val (capabilities, certificate) = WireSecurity.readHandshake(wire)
        // When capability 1 is present, the params are copied with needRemoteSession = true and
        // RemoteDev receives true. Otherwise the original params are used unchanged.
        val thinClientSession = capabilities.has(1)
        val enrichedConnectionInfo = if (thinClientSession) {
            connectionInfo.params.copy(needRemoteSession = true)
        } else {
            connectionInfo.params
        }
        val application = ApplicationManager.getApplication()
        // Stored on the application before the sessions are created, so the components set up
        // below can read these params from it.
        application.putUserData(ThinClientConnectionData.PARAMS_KEY, enrichedConnectionInfo)
        application.putUserData(FrontendApplicationInfo.frontendTypeDataKey, FrontendType.RemoteDev(thinClientSession))
        // One disposable, nested in the connector lifetime, is used for both session
        // registrations, tying both to that lifetime.
        val disposable = lifetime.createNestedDisposable()

        // Requires the platform's ApplicationImpl for the cast. Components are registered before
        // the session is handed to the manager.
        val session = ThinClientId.fakeProtocolId.createAppSession(application as ApplicationImpl, protocol)
        session.registerComponents()
        application.service<ClientSessionsManager>().registerSession(disposable, session)

        // Derived from the app session and registered with the default project's own manager, not
        // the application's.
        val defaultProjectSession = session.createDefaultProjectSession()
        defaultProjectSession.project.service<ClientSessionsManager>().registerSession(disposable, defaultProjectSession)

        // Bound to the protocol's lifetime rather than the connector's, and returned as part of
        // the context.
        val listenerManager = ThinClientProtocolExtListenerManager(
            protocol.lifetime,
            session,
            protocol,
            decryptString(900581970 - 49045, 900581970 - 26250, 46436285860624L.toInt()),
        )

        // Preloading runs in the connector lifetime's coroutine scope, so it is cancelled when
        // that lifetime ends.
        session.preloadServices(lifetime.coroutineScope)
        FrontendProtocolInitializer.EP_NAME.forEachExtensionSafe { it.initialize(protocol) }
        // syncPublisher delivers appSessionInitialized synchronously, so every listener has run
        // before wire.start below.
        application.messageBus.syncPublisher(ClientSessionListener.TOPIC)
            .appSessionInitialized(lifetime, session)

        wire.start()
        // Tracks pings on the diagnostics model using the wire's connected property; the tracker
        // is part of the returned context.
        val pingTracker = ProtocolPingTracker(
            lifetime,
            protocol.codeWithMeDiagnosticsModel,
            wire.connected
        )

        return ClientContext(lifetime, protocol, listenerManager, enrichedConnectionInfo, certificate, capabilities, wire, pingTracker)
    }

    /**
     * Reports only the initial outcome, and only when statistics are enabled. WireConnected counts
     * as success and WireError or WireFailed as failure; WireRejected and any other state are not
     * reported.
     */
    private fun logConnectionResult(state: WireState, isUnattended: Boolean, id: ClientId) {
        if (!CodeWithMeStatistics.getInstance().isEnabled) return

        when (state) {
            is WireConnected -> CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onInitialConnectionSucceeded(isUnattended, id)
            is WireError, is WireFailed -> CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onInitialConnectionFailed(isUnattended, id)
            else -> {}
        }
    }
}
