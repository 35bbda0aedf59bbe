/*
 * Decides whether a product code counts as licensed by reading the confirmation stamp
 * LicensingFacade holds for it and choosing a check by the stamp's prefix: a key checked through
 * KeyTextHolder, a signed stamp verified against a certificate chain, or an expiry time honoured
 * only in EAP builds. Signed stamps are split into fields, their signature is verified with the
 * certificate from buildCertificateChain, and their timestamp must lie within 48 hours of now.
 * String constants are kept encoded: the init block fills encryptedStrings and decrypt decodes and
 * caches an entry on demand, so init must run before any property that calls decrypt. A
 * notification path runs one of two actions later on the UI thread, with a DataContext that
 * answers two keys.
 */
package com.intellij.cwm.plugin.license

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.impl.ApplicationInfoImpl
import com.intellij.ui.LicensingFacade
import com.jetbrains.codeWithMe.license.CertificateChain
import com.jetbrains.codeWithMe.license.KeyTextHolder
import java.nio.charset.StandardCharsets
import java.security.Signature
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.Base64
import java.util.Date
import kotlin.math.abs

object LicenseChecker {
    // Per-string shift picked by the first character of an encoded entry.
    private val shiftTable = intArrayOf(
        108, 242, 116, 50, 142, 216, 106, 17, 149, 254,
        147, 214, 239, 252, 166, 200, 179, 20, 140, 196,
        187, 115, 201, 225, 42, 86, 71, 51, 105, 72,
        64, 188, 53, 10, 220, 159, 226, 209, 233, 190,
        43, 109, 12, 131, 192, 74, 205, 238, 69, 195,
        134, 57, 210, 122, 90, 16, 193, 189, 227, 30,
        36, 107, 219, 174, 151, 110, 33, 1, 47, 125,
        155, 199, 162, 75, 222, 29, 136, 218, 38, 133,
        255, 251, 186, 215, 235, 249, 63, 87, 127, 113,
        213, 65, 91, 124, 54, 39, 118, 217, 40, 28,
        82, 172, 6, 250, 161, 246, 145, 243, 80, 34,
        52, 143, 191, 185, 126, 5, 27, 117, 244, 232,
        0, 93, 168, 163, 66, 59, 15, 60, 129, 23,
        84, 102, 114, 25, 175, 85, 119, 160, 14, 24,
        123, 44, 228, 58, 19, 231, 77, 56, 236, 48,
        96, 165, 70, 112, 21, 146, 170, 253, 156, 7,
        76, 223, 79, 121, 202, 88, 130, 26, 183, 98,
        178, 104, 144, 221, 247, 204, 3, 211, 164, 45,
        212, 68, 46, 153, 78, 83, 141, 13, 32, 173,
        22, 229, 35, 89, 31, 128, 241, 132, 152, 158,
        37, 11, 224, 148, 230, 99, 150, 167, 248, 61,
        4, 97, 135, 137, 95, 120, 138, 18, 234, 49,
        245, 208, 94, 9, 176, 169, 139, 180, 197, 206,
        101, 182, 81, 8, 73, 203, 2, 157, 207, 240,
        92, 184, 41, 67, 62, 237, 100, 177, 154, 103,
        181, 198, 111, 171, 55, 194
    )

    /**
     * Filled once by the init block and indexed by the slot decrypt computes; its entries are
     * encoded and are only read through decrypt.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Cache parallel to encryptedStrings, where null means the slot is not decoded yet. Kotlin
     * runs initializers in text order, so this and the init block must stay above the properties
     * that call decrypt.
     */
    private val decryptedStrings = arrayOfNulls<String>(29)

    // Splits the two length-prefixed blobs into chunks and removes their XOR mask.
    init {
        // Sized 29 like decryptedStrings, so any slot that fits here is also valid in the cache.
        val strings = arrayOfNulls<String>(29)
        var count = 0
        var blob = ""
        // Length of the first chunk of the first blob only; each later chunk's length is read from
        // the character just before it.
        var chunkLength = 11
        // Starts at -1 because the loop increments first; after each chunk position sits on the
        // next length character, and that increment steps past it.
        var position = -1
        var blobKey = 85
        var onSecondBlob = false
        while (true) {
            position++
            val chars = blob.substring(position, position + chunkLength).toCharArray()
            var index = 0
            do {
                // The mask repeats every 7 characters and is XORed with blobKey, so in the first
                // blob index 0 and index 7 both use 85 xor 56 = 109.
                val mask = when (index % 7) {
                    0 -> 56
                    1 -> 23
                    2 -> 62
                    3 -> 35
                    4 -> 112
                    5 -> 13
                    else -> 21
                }
                chars[index] = (chars[index].code xor (blobKey xor mask)).toChar()
                index++
            } while (index < chars.size)
            // Interned so that equal decoded strings share one instance.
            strings[count++] = String(chars).intern()
            position += chunkLength
            // When characters remain, the one at position gives the next chunk's length and
            // decoding stays in the same blob.
            if (position < blob.length) {
                chunkLength = blob[position].code
                continue
            }
            // Once the second blob ends the loop stops; after the first it restarts on the second
            // with key 92 and first length 6, so its entries follow the first blob's in the array.
            if (onSecondBlob) break
            blob = ""
            chunkLength = 6
            position = -1
            blobKey = 92
            onSecondBlob = true
        }
        encryptedStrings = strings
    }

    /**
     * The same third argument is passed by each property here; decrypt XORs it into both seeds, so
     * only the combined values select and unmask the entry.
     */
    @JvmStatic
    val certSubjectA: String = decrypt(1982526604, -1982529096, 40868596327319L.toInt())

    @JvmStatic
    val certSubjectB: String = decrypt(1982526595, 1982524770, 40868596327319L.toInt())

    @JvmStatic
    val certSubjectC: String = decrypt(1982526594, 1982500842, 40868596327319L.toInt())

    @JvmStatic
    private val millisPerSecond = 1000L

    @JvmStatic
    private val millisPerMinute = 60 * millisPerSecond

    @JvmStatic
    private val millisPerHour = 60 * millisPerMinute

    /**
     * 48 × 3,600,000 = 172,800,000 ms; both stamp verifiers accept a timestamp up to this far
     * before or after now.
     */
    @JvmStatic
    val gracePeriodMillis = 48 * millisPerHour

    @JvmStatic
    val keyPrefixOne: String = decrypt(1982526593, -1982518144, 40868596327319L.toInt())

    @JvmStatic
    val keyPrefixTwo: String = decrypt(1982526592, -1982523602, 40868596327319L.toInt())

    @JvmStatic
    val keyPrefixThree: String = decrypt(1982526599, -1982498603, 40868596327319L.toInt())

    @Suppress("unused")
    fun isProductActive(productCode: String): Boolean {

        // True needs both an active session and a non-null stamp; the stamp's content is not
        // examined here.
        if(CwmSessionService.isActive()) {
            val productLicenseInfo = LicensingFacade.getInstance()?.getConfirmationStamp(productCode)
            if (productLicenseInfo != null) return true
        }

        return false
    }

    @Suppress("SENSELESS_COMPARISON")
    fun checkLicense(productCode: String): Boolean {
        // An inactive session returns false before LicensingFacade is consulted.
        if (CwmSessionService.isInactive()) return false

        // Exceptions from any branch, such as a non-numeric time or a failing verifier, end as
        // false; the inner return false calls leave checkLicense directly because the lambda is
        // inline.
        return runCatching {
            val licensingInfo = LicensingFacade.getInstance() ?: return false
            val key = licensingInfo.getConfirmationStamp(productCode) ?: return false
            // Branches are tried in order and the first matching prefix wins; each strips its
            // prefix before passing on the rest.
            when  {
                key.startsWith(keyPrefixOne) -> {
                    KeyTextHolder(key.substring(keyPrefixOne.length)).checkProduct(productCode).not()
                }
                key.startsWith(keyPrefixTwo) -> {
                    verifyEncodedKey(key.substring(keyPrefixTwo.length))
                }
                // This prefix counts only when the application info reports an EAP build,
                // otherwise it falls through to false. The rest is epoch milliseconds, so a value
                // one hour ahead of now gives true and any past value gives false.
                key.startsWith(keyPrefixThree) && ApplicationInfoImpl.getShadowInstance().isEAP -> {
                    Date().before(Date(key.substring(keyPrefixThree.length).toLong()))
                }
                else -> {
                    false
                }
            }
        }.getOrDefault(false)
    }

    // The stamp must be correctly signed, its two ids must match and its time must lie within the grace period.
    @Suppress("SENSELESS_COMPARISON")
    private fun verifyEncodedKey(key: String): Boolean {
        // Field 1 is the epoch-ms time, field 3 the signature algorithm name, field 4 the Base64
        // signature, field 5 the Base64 leaf certificate, and fields 6 onward Base64
        // intermediates; fewer than six fields throws, and checkLicense's runCatching turns that
        // into false.
        val objects = key.split("")
        val decoder = Base64.getDecoder()
        val encodedCert = objects[0]
        val timeStampLong = objects[1].toLong()
        val timeStampString = objects[2]
        val signatureEncoded = objects[3]
        val message = decoder.decode(objects[4].toByteArray(StandardCharsets.UTF_8))
        val certEncoded = decoder.decode(objects[5].toByteArray(StandardCharsets.UTF_8))
        val intermediateCerts = ArrayList<ByteArray>()
        for (i in 6 until objects.size) {
            intermediateCerts.add(decoder.decode(objects[i].toByteArray(StandardCharsets.UTF_8)))
        }
        // The algorithm name comes from the stamp itself, so an unknown name throws rather than
        // returning false.
        val signature = Signature.getInstance(signatureEncoded)
        // true asks for certificate validity at the current date; the returned certificate's
        // public key verifies the signature.
        val certificate = buildCertificateChain(certEncoded, intermediateCerts, true)
        signature.initVerify(certificate)
        // The signed payload is rebuilt from fields 1 and 2 in that order; any change to these
        // bytes makes verify fail.
        val stamp = timeStampLong.toString() + "" + timeStampString
        signature.update(stamp.toByteArray(StandardCharsets.UTF_8))
        if (!signature.verify(message)) return false
        if (encodedCert != timeStampString) return false
        val currentTime = System.currentTimeMillis()
        // abs makes the window symmetric: a timestamp 47 hours ahead or behind passes, 49 hours
        // either way fails.
        val time = abs(currentTime - timeStampLong)
        return time < gracePeriodMillis
    }

    /**
     * With an inactive session the checkProduct result is returned as is, with an active one it is
     * negated; any exception gives false.
     */
    fun verifyLicenseKey(key: String, productCode: String) = runCatching {
        val isKeyOfOurProduct = KeyTextHolder(key).checkProduct(productCode)
        val isKeyOfOurProductBySessionType =
            if (CwmSessionService.isInactive()) isKeyOfOurProduct else !isKeyOfOurProduct
        isKeyOfOurProductBySessionType
    }.getOrDefault(false)

    /**
     * expirationTime is epoch milliseconds; non-numeric input gives false, and a time equal to now
     * is not before it, so it also gives false.
     */
    fun isNotExpired(expirationTime: String) = runCatching {
        val currentDate = Date()
        val keyExpiryDate = Date(expirationTime.toLong())
        currentDate.before(keyExpiryDate)
    }.getOrDefault(false)

    /**
     * Same steps as verifyEncodedKey, but caught here; the early return false calls leave this
     * method directly.
     */
    fun verifyServerStamp(serverStamp: String): Boolean {
        return runCatching {
            val objects = serverStamp.split("")
            val decoder = Base64.getDecoder()
            val encodedCert = objects[0]
            val timeStampLong = objects[1].toLong()
            val timeStampString = objects[2]
            val signatureEncoded = objects[3]
            val message = decoder.decode(objects[4].toByteArray(StandardCharsets.UTF_8))
            val certEncoded = decoder.decode(objects[5].toByteArray(StandardCharsets.UTF_8))
            val intermediateCerts = ArrayList<ByteArray>()
            for (i in 6 until objects.size) {
                intermediateCerts.add(decoder.decode(objects[i].toByteArray(StandardCharsets.UTF_8)))
            }
            val signature = Signature.getInstance(signatureEncoded)
            val certificate = buildCertificateChain(certEncoded, intermediateCerts, true)
            signature.initVerify(certificate)
            val stampForVerification = timeStampLong.toString() + "" + timeStampString
            signature.update(stampForVerification.toByteArray(StandardCharsets.UTF_8))
            if (!signature.verify(message)) return false
            if (encodedCert != timeStampString) return false
            val currentTime = System.currentTimeMillis()
            val time = abs(currentTime - timeStampLong)
            time < gracePeriodMillis
        }.getOrDefault(false)
    }

    /**
     * The chain is built from the UTF-8 bytes of certSubjectB and certSubjectC, and validate's
     * resulting certificate is returned; exceptions from validate reach the caller.
     */
    fun buildCertificateChain(
        certBytes: ByteArray,
        intermediateCertsBytes: Collection<ByteArray>,
        checkValidityAtCurrentDate: Boolean
    ): X509Certificate =
        CertificateChain(listOf(certSubjectB.toByteArray(StandardCharsets.UTF_8), certSubjectC.toByteArray(StandardCharsets.UTF_8)))
            .validate(certBytes, intermediateCertsBytes, checkValidityAtCurrentDate).certificate

    fun showNotification(message: String?) {
        // Without an application nothing is shown; otherwise the message is shown later on the UI
        // thread once no modal dialog blocks it.
        val application = ApplicationManager.getApplication() ?: return
        val runnable = Runnable { showMessage(message) }
        application.invokeLater(runnable, ModalityState.nonModal())
    }

    private fun showMessage(message: String?) {
        runActionWithMessage(certSubjectA, message)
    }

    private fun runActionWithMessage(productCode: String, eventData: String?) {
        val actionManager = ActionManager.getInstance() ?: return
        // Two action ids are tried, the second only when the first is not registered; if neither
        // exists nothing happens.
        var action = actionManager.getAction(decrypt(-625955328, -625966522, 18987424479517L.toInt()))
        if (action == null)
            action = actionManager.getAction(decrypt(-625955325, -625949447, 18987424479517L.toInt()))
        if (action != null) {
            // The event carries the custom data context, so the action reads productCode and the
            // message through getData.
            action.actionPerformed(AnActionEvent.createFromDataContext("", Presentation(), createDataContext(productCode, eventData)))
        }
    }

    private fun createDataContext(productCode: String, eventData: String?): DataContext {
        // Each getData call is answered by selectValue, so lookups are resolved on demand rather
        // than stored.
        val dataContext = object : DataContext {
            override fun getData(dataId: String): Any? {
                return selectValue(productCode, eventData, dataId)
            }
        }
        return dataContext
    }

    private fun selectValue(macHostValue: String, eventData: String?, dataId: String): String? {
        // Both keys are decoded on each call, which is cheap after the first since decrypt caches;
        // any other id yields null.
        return when (dataId) {
            decrypt(-330680479, -330693465, 100690882617464L.toInt()) -> macHostValue
            decrypt(-330680478, 330682577, 100690882617464L.toInt()) -> eventData
            else -> null
        }
    }

    /**
     * Returns the action's result, or false if it throws.
     */
    fun runSafely(action: () -> Boolean) =  runCatching {
        action.invoke()
    }.getOrDefault(false)

    // Decodes one entry of the string table on first use and caches it.
    private fun decrypt(slotSeed: Int, keySeed: Int, methodKey: Int): String {
        // The slot is the low 16 bits of both seeds XORed with the constant and must land in
        // 0..28, or the array access throws.
        val slot = (slotSeed xor methodKey xor 0x570c) and 0xffff
        if (decryptedStrings[slot] == null) {
            val chars = encryptedStrings[slot]!!.toCharArray()
            // The low byte of the first encoded character picks the shift; the table has 256
            // entries, so every byte value is a valid index.
            val shift = shiftTable[chars[0].code and 0xff]
            val combinedKey = keySeed xor methodKey
            // Low byte minus shift, wrapped into 0..255: a low byte of 10 with shift 108 gives 10
            // − 108 + 256 = 158.
            var evenKey = (combinedKey and 0xff) - shift
            if (evenKey < 0) {
                evenKey += 256
            }
            // Same as evenKey but from the second byte of the combined key.
            var oddKey = ((combinedKey and 0xffff) ushr 8) - shift
            if (oddKey < 0) {
                oddKey += 256
            }
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    // The key rotates right by 3 within 8 bits and mixes in the character just
                    // decoded, so each even character depends on all earlier even ones; the odd
                    // branch works the same way.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            // Cached so later calls for this slot skip decoding.
            decryptedStrings[slot] = String(chars).intern()
        }
        return decryptedStrings[slot]!!
    }
}
