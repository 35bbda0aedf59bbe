/*
 * Sends session lifecycle and data requests to a remote server and maps its errors. Each public
 * method builds a request object from the ServerConfig (cast to SessionConfig or TokenConfig) and
 * its arguments. It then passes that object's endpoint base URL, path, method, body, headers and
 * options to post and keeps the first element of the result. When userManagers() returns non-null,
 * the config type is checked first and an HTTP 404 is rethrown as ResourceNotFoundException.
 * connect and disconnect also retry through fallback requests on IOException, while log and error
 * texts are decoded on demand from a companion string table filled once when the class loads.
 */
package com.intellij.cwm.plugin.common.rpc

import com.intellij.cwm.plugin.common.rpc.requests.ConnectFallbackRequest
import com.intellij.cwm.plugin.common.rpc.requests.ConnectRequest
import com.intellij.cwm.plugin.common.rpc.requests.DisconnectFallbackRequest
import com.intellij.cwm.plugin.common.rpc.requests.DisconnectRequest
import com.intellij.cwm.plugin.common.rpc.requests.GetRequest
import com.intellij.cwm.plugin.common.rpc.requests.LoginRequest
import com.intellij.cwm.plugin.common.rpc.requests.OneTimeTokenRequest
import com.intellij.cwm.plugin.common.rpc.requests.PostRequest
import com.intellij.cwm.plugin.common.rpc.Request
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.codeWithMe.model.ConnectFallbackData
import com.jetbrains.codeWithMe.model.DisconnectFallbackData
import com.jetbrains.codeWithMe.model.GetRequestData
import com.jetbrains.codeWithMe.model.GetResponseData
import com.jetbrains.codeWithMe.model.Identity
import com.jetbrains.codeWithMe.model.OneTimeTokenResponse
import com.jetbrains.codeWithMe.model.PostRequestData
import com.jetbrains.codeWithMe.model.PostResponseData
import com.jetbrains.codeWithMe.model.ReauthData
import com.jetbrains.codeWithMe.model.SessionCloseData
import com.jetbrains.codeWithMe.model.SessionInitialData
import com.jetbrains.codeWithMe.model.Transport
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

class RpcClient(private val config: ServerConfig) : RemoteClient(config), ConnectionListener {
    /**
     * Parses config.serverUrl() again on every read, so each request constructor below triggers a
     * fresh parse. The Throws annotation exposes URISyntaxException to Java callers of the getter.
     */
    @get:Throws(URISyntaxException::class)
    override val serverUri: URI get() = URI(config.serverUrl())

    override fun connect(
        transport: Transport,
        connectionClientId: String,
        connectedClientMoniker: String?,
        connectedUserSubject: String?
    ) {
        val managers = userManagers()
        if (managers != null) require(config is SessionConfig) {
            decrypt(31456800 - 18069, 31456800 - 15084, 21646666598739L.toInt())
        }
        try {
            try {
                val sessionInitialData = (config as SessionConfig).let {
                    // The client moniker becomes an Identity only when managers is non-null and a
                    // moniker is given. The user subject is included whenever it is non-null.
                    SessionInitialData(
                        it.sessionId(),
                        it.sessionToken(),
                        transport,
                        connectionClientId,
                        if (managers != null && connectedClientMoniker != null) Identity(connectedClientMoniker) else null,
                        if (connectedUserSubject != null) Identity(connectedUserSubject) else null
                    )
                }
                val req = ConnectRequest(serverUri, sessionInitialData)
                // The result is discarded; the call matters only for its effect on the server and
                // for the exceptions it raises.
                post<EmptyResponse>(req.endpoint().baseUrl(), req.path(), req.method(), req.body(), req.headers(), req.options()).first
            } catch (e: ErrorHttpResponseException) {
                // The 404 mapping applies only with non-null managers. Every other status, or null
                // managers, rethrows unchanged so the outer handlers decide.
                if (managers != null && e.responseCode == 404) {
                    throw ResourceNotFoundException(e.presentableMessage, e)
                } else {
                    throw e
                }
            }
        }
        catch (e: IOException) {
            logger().info(
                decrypt(31456800 - 18068, 31456800 - 5221, 21646666598739L.toInt()), e
            )
            // The fallback carries only the transport and the client id, with no session id, token
            // or identities. It runs inside a catch clause, so an exception from it is not caught
            // by the Throwable clause and propagates.
            val req =
                ConnectFallbackRequest(serverUri, ConnectFallbackData(transport, connectionClientId))
            post<EmptyResponse>(req.endpoint().baseUrl(), req.path(), req.method(), req.body(), req.headers(), req.options())
        } catch (e: Throwable) {
            // Any other failure reaching here, such as a rethrown HTTP error that is not an
            // IOException, is logged as a warning, and connect returns normally.
            logger().warn(decrypt(31456800 - 18067, -31456800 - -15199, 21646666598739L.toInt()), e)
        }
    }

    override fun disconnect(
        transport: Transport,
        connectionTimeMs: Long,
        disconnectReason: String,
        connectionClientId: String,
        disconnectedClientMoniker: String?,
        disconnectedUserSubject: String?
    ) {
        val managers = userManagers()
        if (managers != null) require(config is SessionConfig) {
            decrypt(827622445, -827649764, 96470088071935L.toInt())
        }
        try {
            try {
                // Same shape as connect, plus the connection duration and the disconnect reason.
                // Moniker and subject follow the same inclusion rules.
                val sessionCloseData = (config as SessionConfig).let {
                    SessionCloseData(
                        it.sessionId(),
                        it.sessionToken(),
                        transport,
                        connectionTimeMs,
                        disconnectReason,
                        connectionClientId,
                        if (managers != null && disconnectedClientMoniker != null) Identity(disconnectedClientMoniker)
                        else null,
                        if (disconnectedUserSubject != null) Identity(disconnectedUserSubject) else null
                    )
                }
                val req = DisconnectRequest(serverUri, sessionCloseData)
                post<EmptyResponse>(req.endpoint().baseUrl(), req.path(), req.method(), req.body(), req.headers(), req.options()).first
            } catch (e: ErrorHttpResponseException) {
                if (managers != null && e.responseCode == 404) {
                    throw ResourceNotFoundException(e.presentableMessage, e)
                } else {
                    throw e
                }
            }
        } catch (e: IOException) {
            logger().info(decrypt(827622446, 827627219, 96470088071935L.toInt()), e)
            // The fallback keeps timing and reason but drops the session id, token and identities.
            val req =
                DisconnectFallbackRequest(
                    serverUri,
                    DisconnectFallbackData(transport, connectionTimeMs, disconnectReason, connectionClientId)
                )
            post<EmptyResponse>(req.endpoint().baseUrl(), req.path(), req.method(), req.body(), req.headers(), req.options())
        } catch (e: Throwable) {
            logger().warn(decrypt(827622447, 827638798, 96470088071935L.toInt()), e)
        }
    }

    /**
     * Makes no config check and has no fallback, so every error other than a mapped 404
     * propagates. The first element of the result is returned as the typed response.
     */
    override fun postRequest(request: PostRequestData): PostResponseData {
        val managers = userManagers()
        try {
            val req = PostRequest(serverUri, request)
            return post<PostResponseData>(req.endpoint().baseUrl(), req.path(), req.method(), req.body(), req.headers(), req.options()).first
        } catch (e: ErrorHttpResponseException) {
            if (managers != null && e.responseCode == 404) {
                throw ResourceNotFoundException(e.presentableMessage, e)
            } else {
                throw e
            }
        }
    }

    override fun getRequest(request: GetRequestData): GetResponseData {
        val managers = userManagers()
        try {
            val req = GetRequest(serverUri, request)
            // Goes through the same post helper as postRequest; the verb comes from req.method()
            // and is not fixed by the helper's name.
            return post<GetResponseData>(req.endpoint().baseUrl(), req.path(), req.method(), req.body(), req.headers(), req.options()).first
        } catch (e: ErrorHttpResponseException) {
            if (managers != null && e.responseCode == 404) {
                throw ResourceNotFoundException(e.presentableMessage, e)
            } else {
                throw e
            }
        }
    }

    override fun reauthenticate() {
        val managers = userManagers()
        // Checked before the request is built, so a mismatched config fails without any network
        // call.
        if (managers != null) {
            require(config is SessionConfig) {
                decrypt(276354918, -276348329, 138186554141108L.toInt())
            }
        }

        // After the cast, Kotlin smart-casts config to SessionConfig, which lets the next argument
        // call sessionToken() directly. The cast throws ClassCastException when config is another
        // type.
        val reauthRequest = LoginRequest(serverUri,
            ReauthData(
                (config as SessionConfig).sessionId(),
                config.sessionToken()
            )
        )
        try {
            post<EmptyResponse>(
                reauthRequest.endpoint().baseUrl(),
                reauthRequest.path(),
                reauthRequest.method(),
                reauthRequest.body(),
                reauthRequest.headers(),
                reauthRequest.options()
            ).first
        } catch (e: ErrorHttpResponseException) {
            if (managers != null && e.responseCode == 404) {
                throw ResourceNotFoundException(e.presentableMessage, e)
            } else {
                throw e
            }
        }
    }

    override fun exchangeOneTimeToken(oneTimeToken: String): OneTimeTokenResponse {
        val managers = userManagers()
        // Stricter than the other methods: it needs non-null managers and a TokenConfig together.
        // No 404 mapping follows, so HTTP errors propagate unchanged.
        require(managers != null && config is TokenConfig) {
            decrypt(-290057910 - -4770, -290057910 - -23230, 89712986823992L.toInt())
        }

        val req = OneTimeTokenRequest(serverUri, oneTimeToken)
        return post<OneTimeTokenResponse>(req.endpoint().baseUrl(), req.path(), req.method(), req.body(), req.headers(), req.options()).first
    }

    /**
     * A generic form of the send-then-map-404 sequence. Because the function is inline and TResp
     * is reified, post is instantiated with the caller's concrete response type.
     */
    private inline fun <reified TResp : Any> executeRequest(request: Request): TResp {
        val managers = userManagers()
        try {
            return post<TResp>(
                request.endpoint().baseUrl(),
                request.path(),
                request.method(),
                request.body(),
                request.headers(),
                request.options()
            ).first
        } catch (e: ErrorHttpResponseException) {
            if (managers != null && e.responseCode == 404) {
                throw ResourceNotFoundException(e.presentableMessage, e)
            } else {
                throw e
            }
        }
    }

    // Encrypted string table; entries are unpacked once and decrypted lazily on first use
    private companion object {
        /**
         * Both arrays hold 17 slots, so a slot computed in decrypt must fall in 0..16.
         * encryptedStrings is filled by unpack, and decryptedStrings caches decoded results per
         * slot.
         */
        private val encryptedStrings: Array<String?> = arrayOfNulls(17)
        private val decryptedStrings: Array<String?> = arrayOfNulls(17)

        private val CHUNK_MASK = intArrayOf(96, 84, 41, 112, 6, 81, 109)

        /**
         * Holds 256 entries, so the index chars[0].code and 0xff is always in range.
         */
        private val KEY_OFFSETS = intArrayOf(
            147, 171, 250, 113, 233, 27, 73, 116, 151, 57, 92, 217, 240, 21, 119, 31,
            24, 225, 97, 155, 152, 224, 64, 175, 47, 93, 87, 189, 68, 149, 140, 227,
            15, 198, 203, 130, 65, 144, 54, 112, 11, 2, 40, 168, 154, 238, 60, 126,
            159, 36, 111, 95, 124, 214, 105, 186, 37, 251, 206, 89, 80, 26, 247, 164,
            10, 208, 118, 7, 153, 23, 220, 234, 192, 67, 199, 219, 181, 46, 35, 193,
            253, 177, 254, 39, 188, 66, 239, 237, 167, 13, 244, 135, 1, 207, 134, 180,
            100, 34, 145, 249, 173, 230, 19, 161, 71, 5, 9, 142, 32, 200, 212, 38,
            226, 44, 165, 58, 43, 72, 172, 18, 115, 83, 129, 122, 223, 3, 133, 125,
            138, 107, 94, 98, 157, 78, 184, 215, 52, 174, 82, 120, 209, 86, 210, 90,
            178, 229, 146, 45, 84, 42, 75, 187, 74, 143, 8, 96, 63, 137, 109, 30,
            61, 79, 69, 246, 0, 128, 158, 6, 16, 48, 195, 185, 228, 211, 252, 205,
            166, 139, 131, 102, 77, 170, 132, 121, 190, 183, 88, 235, 236, 169, 156, 56,
            41, 160, 14, 148, 99, 221, 201, 194, 150, 242, 25, 232, 218, 22, 127, 248,
            4, 202, 55, 51, 163, 213, 110, 62, 101, 29, 117, 53, 104, 103, 222, 196,
            49, 28, 91, 76, 182, 231, 59, 241, 50, 85, 141, 243, 123, 106, 245, 255,
            216, 191, 114, 179, 20, 136, 108, 81, 70, 204, 176, 33, 12, 17, 162, 197
        )

        init {
            // The second call starts at the count returned by the first, so the two literals fill
            // consecutive slots. Both calls pass an empty literal here, so each returns its start
            // and no slot is filled.
            val count = unpack("", 13, 71, 0)
            unpack("", 54, 22, count)
        }

        // Splits a packed literal into length-prefixed chunks and applies the chunk mask to each
        private fun unpack(packed: String, firstLength: Int, key: Int, start: Int): Int {
            var count = start
            if (packed.isEmpty()) return count // the shipped table carries no data
            var position = 0
            var length = firstLength
            while (true) {
                // The first chunk is firstLength chars long. After each chunk, one char gives the
                // length of the next chunk through its code.
                val chars = packed.substring(position, position + length).toCharArray()
                for (i in chars.indices) {
                    // The mask index restarts at 0 for each chunk because i counts within the
                    // chunk. For example, with key 5 and mask entry 3, every char is xored with 6.
                    chars[i] = (chars[i].code xor (key xor CHUNK_MASK[i % 7])).toChar()
                }
                encryptedStrings[count++] = String(chars).intern()
                position += length
                if (position >= packed.length) return count
                length = packed[position].code
                position++
            }
        }

        private fun decrypt(id: Int, key: Int, seed: Int): String {
            // The slot is the low 16 bits of id xor seed xor a fixed constant. Call sites pass id
            // and seed as arithmetic expressions whose only role is to produce this index.
            val slot = (id xor seed xor 0x3edb) and 0xffff
            decryptedStrings[slot]?.let { return it }
            // A slot with no stored entry returns at once without caching, so later calls repeat
            // the lookup.
            val chars = (encryptedStrings[slot] ?: return "").toCharArray()
            val offset = KEY_OFFSETS[chars[0].code and 0xff]
            val mixed = key xor seed
            // Adding 256 keeps the key in 0..255. For example, with a low byte of 10 and an offset
            // of 30, the result is 10 - 30 = -20, which becomes 236.
            var evenKey = (mixed and 0xff) - offset
            if (evenKey < 0) evenKey += 256
            var oddKey = ((mixed and 0xffff) ushr 8) - offset
            if (oddKey < 0) oddKey += 256
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    // The key is rotated right by 3 within 8 bits and then xored with the char
                    // just decoded. For example, key 0x01 rotates to 0x20, because (0x01 shl 5) is
                    // 0x20 and ushr 3 gives 0. Each even char therefore depends on the earlier
                    // even output, and the loop must run left to right.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    // Odd positions keep their own independent chain, seeded from bits 8 to 15 of
                    // mixed.
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            // The result is interned and stored in the cache, so later calls with the same slot
            // skip the loop and return the same instance.
            val result = String(chars).intern()
            decryptedStrings[slot] = result
            return result
        }
    }
}
