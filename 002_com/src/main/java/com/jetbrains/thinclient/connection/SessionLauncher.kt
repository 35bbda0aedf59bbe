/*
 * Starts a licensed thin-client session around a caller's coroutine and tears it down when that
 * coroutine ends. connectAndRun either runs the action directly or goes through launchSession.
 * launchSession resolves a product descriptor and a registry through reflective calls and builds
 * one plugin entry per product plugin. It then brackets attachSession and detachSession on a
 * lifetime while the action runs on the IO dispatcher. attachSession registers a factory that
 * builds the session through createSessionForCertificate and createSession, while an application
 * user data entry holds the host id between attach and detach.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.J.I.J
import com.intellij.ide.J.J.JI
import com.intellij.ide.J.J.JQ
import com.intellij.ide.J.J.JS
import com.intellij.ide.J.J.Jb
import com.intellij.ide.J.f
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.ui.LicensingFacade
import com.intellij.util.Producer
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.codeWithMe.model.y
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.platform.codeWithMe.H.S
import com.jetbrains.rd.platform.codeWithMe.H.T
import com.jetbrains.rd.platform.codeWithMe.H.p
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.connection.certificates.CertificateExtensions
import com.jetbrains.thinclient.connection.errors.UnknownProductException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.lang.reflect.InvocationTargetException
import java.security.cert.X509Certificate
import java.util.concurrent.CompletableFuture
import java.util.function.Function

@Suppress("UNCHECKED_CAST", "unused", "DEPRECATION")
internal object SessionLauncher {
    private val LOG: Logger = Logger.getInstance(SessionLauncher::class.java)

    /**
     * Built once when the object is initialised; decodeString reads entries from it by index and
     * never modifies it.
     */
    private val encodedStrings: Array<String?> = unpackStrings()
    /**
     * Lazily filled cache parallel to encodedStrings: a slot is decoded on first request and the
     * interned result is reused on every later call that maps to the same slot.
     */
    private val decodedStrings = arrayOfNulls<String>(12)

    // Restores the encoded string table: every entry after the first of a segment is prefixed by its length
    private fun unpackStrings(): Array<String?> {
        val strings = arrayOfNulls<String>(12)
        var count = 0
        // Each triple holds a packed segment, the length of its first entry and the key mixed into
        // every character of that segment; count carries on across both segments, so their entries
        // fill one array in order.
        for ((packed, firstLength, xorKey) in listOf(Triple("", 47, 56), Triple("", 11, 41))) {
            var offset = 0
            var length = firstLength
            while (true) {
                val chars = packed.substring(offset, offset + length).toCharArray()
                var i = 0
                do {
                    // The positional value cycles with period seven over the character's index
                    // within its entry, so index 7 uses the same value as index 0.
                    val rotation = when (i % 7) {
                        0 -> 29; 1 -> 115; 2 -> 27; 3 -> 104; 4 -> 116; 5 -> 85
                        else -> 71
                    }
                    // XOR with the segment key XOR the positional value restores the character,
                    // and applying the same operation again gives back the packed form.
                    chars[i] = (chars[i].code xor (xorKey xor rotation)).toChar()
                    i++
                } while (i < chars.size)
                strings[count++] = String(chars).intern()
                offset += length
                // After each entry, the character at offset carries the next entry's length as its
                // code and the entry begins one character later; reaching the end of the packed
                // text ends the segment.
                if (offset >= packed.length) break
                length = packed[offset].code
                offset++
            }
        }
        return strings
    }

    private fun decodeString(encodedIdx: Int, key: Int, length: Int): String {
        // Kotlin infix operators share one precedence and group left to right, so this is
        // ((encodedIdx xor length) xor 0xffffbbd0) and 0xffff, and only those low 16 bits choose
        // the slot in both arrays.
        val mask = encodedIdx xor length xor 0xffffbbd0.toInt() and 0xffff
        // The decoding below runs at most once per slot, because later calls find the cached
        // value.
        if (decodedStrings[mask] == null) {
            val chars = encodedStrings[mask]!!.toCharArray()
            // The shift is picked by the low byte of the entry's first character, so one key
            // yields different starting keys for different entries.
            val shift = when (chars[0].code and 0xff) {
                0 -> 37; 1 -> 36; 2 -> 123; 3 -> 130; 4 -> 237; 5 -> 2; 6 -> 66; 7 -> 139
                8 -> 160; 9 -> 164; 10 -> 24; 11 -> 214; 12 -> 43; 13 -> 199; 14 -> 38; 15 -> 109
                16 -> 197; 17 -> 224; 18 -> 58; 19 -> 132; 20 -> 1; 21 -> 192; 22 -> 111; 23 -> 207
                24 -> 45; 25 -> 70; 26 -> 201; 27 -> 134; 28 -> 57; 29 -> 15; 30 -> 121; 31 -> 211
                32 -> 128; 33 -> 122; 34 -> 64; 35 -> 65; 36 -> 158; 37 -> 204; 38 -> 162; 39 -> 5
                40 -> 117; 41 -> 202; 42 -> 18; 43 -> 172; 44 -> 34; 45 -> 105; 46 -> 206; 47 -> 152
                48 -> 178; 49 -> 174; 50 -> 69; 51 -> 241; 52 -> 183; 53 -> 216; 54 -> 3; 55 -> 198
                56 -> 215; 57 -> 156; 58 -> 253; 59 -> 114; 60 -> 84; 61 -> 220; 62 -> 120; 63 -> 41
                64 -> 116; 65 -> 218; 66 -> 44; 67 -> 239; 68 -> 182; 69 -> 228; 70 -> 99; 71 -> 188
                72 -> 135; 73 -> 80; 74 -> 223; 75 -> 82; 76 -> 87; 77 -> 166; 78 -> 32; 79 -> 155
                80 -> 55; 81 -> 221; 82 -> 249; 83 -> 17; 84 -> 146; 85 -> 167; 86 -> 71; 87 -> 140
                88 -> 154; 89 -> 242; 90 -> 248; 91 -> 95; 92 -> 163; 93 -> 12; 94 -> 85; 95 -> 56
                96 -> 89; 97 -> 227; 98 -> 157; 99 -> 175; 100 -> 103; 101 -> 61; 102 -> 107; 103 -> 16
                104 -> 77; 105 -> 229; 106 -> 250; 107 -> 151; 108 -> 92; 109 -> 25; 110 -> 27; 111 -> 234
                112 -> 46; 113 -> 8; 114 -> 7; 115 -> 179; 116 -> 205; 117 -> 195; 118 -> 63; 119 -> 14
                120 -> 75; 121 -> 93; 122 -> 185; 123 -> 91; 124 -> 78; 125 -> 170; 126 -> 186; 127 -> 73
                128 -> 96; 129 -> 13; 130 -> 210; 131 -> 193; 132 -> 108; 133 -> 100; 134 -> 62; 135 -> 115
                136 -> 191; 137 -> 246; 138 -> 47; 139 -> 233; 140 -> 251; 141 -> 133; 142 -> 119; 143 -> 81
                144 -> 54; 145 -> 112; 146 -> 9; 147 -> 26; 148 -> 42; 149 -> 113; 150 -> 110; 151 -> 67
                152 -> 104; 153 -> 171; 154 -> 28; 155 -> 126; 156 -> 230; 157 -> 245; 158 -> 141; 159 -> 118
                160 -> 169; 161 -> 136; 162 -> 4; 163 -> 31; 164 -> 50; 165 -> 235; 166 -> 173; 167 -> 180
                168 -> 200; 169 -> 209; 170 -> 51; 171 -> 40; 172 -> 129; 173 -> 98; 174 -> 222; 175 -> 143
                176 -> 39; 177 -> 208; 178 -> 131; 179 -> 194; 180 -> 153; 181 -> 138; 182 -> 217; 183 -> 137
                184 -> 168; 185 -> 68; 186 -> 49; 187 -> 30; 188 -> 184; 189 -> 212; 190 -> 176; 191 -> 236
                192 -> 74; 193 -> 20; 194 -> 252; 195 -> 165; 196 -> 226; 197 -> 86; 198 -> 106; 199 -> 79
                200 -> 53; 201 -> 147; 202 -> 22; 203 -> 187; 204 -> 243; 205 -> 48; 206 -> 203; 207 -> 59
                208 -> 19; 209 -> 125; 210 -> 190; 211 -> 127; 212 -> 213; 213 -> 52; 214 -> 97; 215 -> 94
                216 -> 196; 217 -> 0; 218 -> 181; 219 -> 72; 220 -> 219; 221 -> 10; 222 -> 232; 223 -> 21
                224 -> 102; 225 -> 148; 226 -> 177; 227 -> 60; 228 -> 150; 229 -> 247; 230 -> 35; 231 -> 88
                232 -> 29; 233 -> 76; 234 -> 144; 235 -> 240; 236 -> 159; 237 -> 161; 238 -> 90; 239 -> 225
                240 -> 238; 241 -> 189; 242 -> 255; 243 -> 6; 244 -> 231; 245 -> 23; 246 -> 124; 247 -> 11
                248 -> 101; 249 -> 244; 250 -> 149; 251 -> 254; 252 -> 145; 253 -> 83; 254 -> 142
                else -> 33
            }
            // Grouped as ((key xor length) and 0xff) - shift, i.e. the low byte; a negative result
            // is wrapped into 0..255, so 10 - 50 = -40 becomes 216.
            var k1 = (key xor length and 0xff) - shift
            if (k1 < 0) k1 += 256
            // Same derivation from the second byte, ((key xor length) and 0xffff) shr 8, minus
            // shift and wrapped into 0..255; even and odd positions keep separate running keys.
            var k2 = (key xor length and 0xffff shr 8) - shift
            if (k2 < 0) k2 += 256
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor k1).toChar()
                    // The key is rotated left by five within one byte and mixed with the decoded
                    // character, so each even position depends on every earlier even position; k2
                    // does the same for odd positions.
                    k1 = (k1 shl 5 or (k1 shr 3) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor k2).toChar()
                    k2 = (k2 shl 5 or (k2 shr 3) xor chars[i].code) and 0xff
                }
            }
            decodedStrings[mask] = String(chars).intern()
        }
        return decodedStrings[mask]!!
    }

    /**
     * Runs [action] inside a licensed session when the host requires one, otherwise runs it directly.
     */
    suspend fun connectAndRun(connection: ClientContext, action: suspend CoroutineScope.() -> Unit) {
        if (connection.hostInfo.H()) {
            launchSession(connection, action)
        } else {
            // Without a session the action still gets a CoroutineScope receiver, and
            // coroutineScope returns only once every coroutine the action starts has finished.
            coroutineScope { action() }
        }
    }

    private suspend fun launchSession(connection: ClientContext, action: suspend CoroutineScope.() -> Unit) {
        // Every token below is this seed XOR a constant, and the same seed is passed to each
        // reflective lookup.
        val seed = 75667993961713L
        val productLookupToken = seed xor 0x296e3a0552a6L
        val registryToken = seed xor 0x47f1db1eed9bL
        val hostInfo = connection.hostInfo
        val productInfo = connection.productInfo
        // the licensing API is reached through reflective handles
        val descriptorArgs = y.a(productLookupToken, productInfo.H())
        val findDescriptor = y.d(-6409113113251997722L, seed)
        val descriptor = try {
            findDescriptor.invoke(null, *descriptorArgs) as f?
        } catch (e: InvocationTargetException) {
            // Unwrapping InvocationTargetException lets the exception thrown by the invoked method
            // propagate as is; every reflective call in this object follows the same pattern.
            throw e.targetException
        }
        // A null descriptor stops the launch before any plugin or registry work is done.
        if (descriptor == null) throw UnknownProductException(productInfo)
        val protocol = connection.protocol
        // Plugin entries are built before registration and captured by the session factory inside
        // attachSession.
        val plugins = createPlugins(protocol, productInfo)
        val registryArgs = y.a(registryToken)
        val getRegistry = y.d(-6410734875058294313L, seed)
        val registry = try {
            getRegistry.invoke(null, *registryArgs) as JI?
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        // The host id read here is the one detachSession passes when unregistering.
        val hostId = connection.hostInfo.I()
        val key = y.c(-6410381992422170117L, seed).get(null) as Key<String>
        // The definition owns the session's lifetime; terminating it ends the bracket started
        // below.
        val definition = LifetimeDefinition()
        try {
            // bracketOrThrow runs attachSession now and pairs it with detachSession for when the
            // lifetime ends, so terminating definition unregisters the session and removes the
            // user data.
            definition.lifetime.bracketOrThrow(
                { attachSession(key, connection, registry, hostInfo, protocol, productInfo, descriptor, plugins) },
                { detachSession(registry, hostId, key) }
            )
            // The action runs on the IO dispatcher and must complete before the session starts
            // waiting.
            withContext(Dispatchers.IO) { action() }
            // Keeps the session attached until the calling coroutine is cancelled; this never
            // returns normally, so the catch below is the only way out.
            awaitCancellation()
        } catch (e: Throwable) {
            // Any failure, including the CancellationException from awaitCancellation, terminates
            // the lifetime so the session is detached, and is then rethrown.
            definition.terminate()
            throw e
        }
    }

    private fun attachSession(
        key: Key<String>,
        connection: ClientContext,
        registry: JI?,
        hostInfo: p,
        protocol: IProtocol,
        productInfo: T,
        descriptor: f,
        plugins: List<J?>
    ): JS? {
        val seed = 43572680901894L
        val packedToken = seed xor 0x631252d2ebe1L
        // One 64-bit value packs three arguments: the top 16 bits, the middle 32 bits and the low
        // 16 bits; for 0x0001_0000_0002_0003 these shifts give 1, 2 and 3.
        val tokenHigh = (packedToken ushr 48).toInt()
        val tokenMiddle = (packedToken shl 16 ushr 32).toInt()
        val tokenLow = (packedToken shl 48 ushr 48).toInt()
        // The debug lambda is evaluated only when debug logging is enabled, so decodeString runs
        // only in that case.
        LOG.debug { decodeString(-237666608, 237685553, seed.toInt()) }
        // Records the host id on the application under the reflectively obtained key;
        // detachSession removes this entry again.
        application.putUserData(key, connection.hostInfo.I())
        val hostId = hostInfo.I()
        // The factory ignores its String argument and always builds the session from the
        // connection's certificate.
        val sessionFactory = { unused: String ->
            createSessionForCertificate(protocol, productInfo, descriptor, plugins, connection, unused)
        }
        // The high part goes in as a Char and the middle and low parts as Ints, placed around the
        // host id and the factory wrapped as a java Function.
        val registerArgs = y.a(tokenHigh.toChar(), hostId, tokenMiddle,
            Function<String, JS> { sessionFactory(it) }, tokenLow)
        val register = y.d(-4108988213196820858L, seed)
        try {
            return register.invoke(registry, *registerArgs) as JS?
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    private fun detachSession(registry: JI?, hostId: String, key: Key<String>) {
        val seed = 25171591000123L
        val packedToken = seed xor 0x477aedbdceccL
        // Same three-part unpacking as attachSession: the top 16 bits as a Char, then the middle
        // 32 and low 16 bits as Ints, followed by the host id.
        val unregisterArgs = y.a((packedToken ushr 48).toInt().toChar(), (packedToken shl 16 ushr 32).toInt(),
            (packedToken shl 48 ushr 48).toInt(), hostId)
        val unregister = y.d(8375322937183374049L, seed)
        try {
            unregister.invoke(registry, *unregisterArgs)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        // Runs only after unregistering succeeds, so if the reflective call throws, the user data
        // entry stays in place.
        application.removeUserData(key)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun pushLicensingFacade(protocol: IProtocol, project: Project, facade: LicensingFacade) {
        val seed = 102103603435199L
        // The serialized facade is written into this property of the unattended host control
        // model, replacing any earlier value.
        val licensingFacadeJson = protocol.codeWithMeUnattendedHostControlModel.licensingFacadeJson
        val args = y.d()
        val toJson = y.d(5962500412187236047L, seed)
        val json = try {
            // The facade is turned into a JSON string by a reflective call on the facade itself;
            // the project argument plays no part.
            toJson.invoke(facade, *args) as String
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        licensingFacadeJson.set(json)
    }

    // The floating license server address is read from an extension of the connection certificate
    @Suppress("UNUSED_PARAMETER")
    private fun createSessionForCertificate(
        protocol: IProtocol,
        productInfo: T,
        descriptor: f,
        plugins: List<J?>,
        connection: ClientContext,
        unused: String
    ): JS {
        val seed = 52388082363802L
        val certificate: X509Certificate = connection.certificate
        val extensionOid = com.jetbrains.rd.platform.codeWithMe.H.v.h.J()
        val args = y.d()
        val oidToString = y.d(3343240544929691210L, seed)
        val oid = try {
            // The extension identifier is turned into its string form reflectively; the
            // certificate's value for that extension then becomes the license server URL passed to
            // createSession.
            oidToString.invoke(extensionOid, *args) as String
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        return createSession(protocol, productInfo, descriptor, plugins,
            CertificateExtensions.getExtensionValue(certificate, oid))
    }

    private fun createSession(
        protocol: IProtocol,
        productInfo: T,
        descriptor: f,
        plugins: List<J?>,
        flsUrl: String
    ): JS {
        val seed = 48135090939965L
        // Three tokens come from one seed: one for the product-code lookup and one for each of the
        // two session forms.
        val productCodeToken = seed xor 0x4bc18b3c9ef3L
        val matchedSessionToken = seed xor 0x543eb8b5c7f8L
        val fallbackSessionToken = seed xor 0x4f96d6aebabL
        // Both callbacks close over protocol, so later plugin-state and facade changes reach this
        // connection.
        val onPluginStateChanged = { project: Project, enabled: Boolean -> initLicensing(protocol, project, enabled) }
        val onLicensingFacadeChanged = { project: Project, facade: LicensingFacade ->
            pushLicensingFacade(protocol, project, facade)
        }
        val configDir = PathManager.getOriginalConfigDir().toFile()
        // An already completed future holding the default project, so anything reading it never
        // waits.
        val defaultProject = CompletableFuture.completedFuture(ProjectManager.getInstance().defaultProject)
        // A matching plugin is searched for only when this product flag holds; otherwise the
        // fallback form is built directly.
        if (productInfo.J()) {
            val matching = productInfo.H().firstOrNull { plugin: S ->
                val pluginCode = plugin.h()
                // The product code is fetched inside the predicate, so it is looked up again for
                // each plugin until one matches.
                val source = y.c(3153617609663840767L, seed).get(null)
                val args = y.a(productCodeToken)
                val getProductCode = y.d(3006627313264096368L, seed)
                val productCode = try {
                    getProductCode.invoke(source, *args) as String?
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                // A plugin matches when its code equals the product code; with Kotlin's ==, a null
                // product code matches only a null plugin code.
                pluginCode == productCode
            }
            if (matching != null) {
                // A match yields the first session form with matchedSessionToken; only whether a
                // match exists matters, and the matched plugin itself is not passed on.
                return JQ(descriptor, productInfo.H(), productInfo.r(), plugins, flsUrl, defaultProject,
                    matchedSessionToken, onPluginStateChanged, onLicensingFacadeChanged, configDir)
            }
        }
        // Without a match, or when the flag is false, the second form is built with
        // fallbackSessionToken and the same descriptor, plugins, URL, project future, callbacks
        // and config directory.
        return Jb(descriptor, fallbackSessionToken, productInfo.H(), productInfo.H(), productInfo.r(), productInfo.S(),
            plugins, flsUrl, defaultProject, onPluginStateChanged, onLicensingFacadeChanged, configDir)
    }

    /**
     * Called through the Producer from createPlugins each time the state is queried; it blocks the
     * calling thread and answers false once the protocol lifetime has ended, whatever the plugin's
     * own state.
     */
    private fun isPluginEnabled(protocol: IProtocol, id: PluginId): Boolean = runBlockingCancellable {
        protocol.lifetime.isAlive && !PluginManagerCore.isDisabled(id)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun initLicensing(protocol: IProtocol, project: Project, enabled: Boolean) {
        // Licensing is reported invalid when the plugin is disabled or the protocol lifetime is no
        // longer alive; an enabled plugin on a live protocol changes nothing.
        if (!enabled || !runBlockingCancellable { protocol.lifetime.isAlive }) {
            LicenseStateHandler.onLicenseInvalid()
        }
    }

    private fun createPlugins(protocol: IProtocol, productInfo: T): List<J?> {
        val seed = 132141255054348L
        // One entry per plugin in productInfo.H(), in the same order; an entry is null when the
        // reflective factory returns null.
        val list = productInfo.H().map { plugin: S ->
            LOG.debug { decodeString(2003759069, 2003752416, seed.toInt()) + plugin.H() }
            val pluginId = PluginId.getId(plugin.J())
            val args = y.a(plugin.H(), pluginId, plugin.h(), plugin.H(), plugin.J(), plugin.J(),
                Producer { isPluginEnabled(protocol, pluginId) })
            val createPlugin = y.d(6337412171909300788L, seed)
            try {
                createPlugin.invoke(null, *args) as J?
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }
        // Logs the total number of entries, null entries included.
        LOG.debug { decodeString(2003759071, -2003749684, seed.toInt()) + list.size }
        return list
    }

}
