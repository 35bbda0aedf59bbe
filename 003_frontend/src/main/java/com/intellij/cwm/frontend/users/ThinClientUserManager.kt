/*
 * Mirrors the shared user model into the local user manager on the thin client. bindWithModel
 * subscribes, for the service lifetime, to the model's users, per-user properties, followers and
 * follow signals, and feeds them into the base class's registered users, follower list and lead
 * property. The follow and request overrides write back into the same model; outgoing requests run
 * inside UserRequestFollowingCookie, so the matching handlers return early while that local-change
 * flag is set. bindWithModel must run before any other override touches model, and log text comes
 * from a companion string table decoded on demand.
 */
package com.intellij.cwm.frontend.users

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.cwm.plugin.common.users.isHost
import com.intellij.cwm.plugin.common.users.UserNotifications
import com.intellij.cwm.plugin.common.users.UserRequestFollowingCookie
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.project.Project
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.RdUserFollowingRequest
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.UserModel
import com.jetbrains.rd.platform.RdConstants
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.thinclient.restrictions.ThinClientRestrictions
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost

internal class ThinClientUserManager(project: Project): UserManager(project) {
    /**
     * Set only by bindWithModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var model: UserModel

    /**
     * Collaboration actions are offered only while ThinClientRestrictions reports no restriction.
     */
    override val cwmActionsAllowed: Boolean
        get() = !ThinClientRestrictions.instance.isRestricted()

    internal fun bindWithModel(userModel: UserModel) {
        model = userModel

        // Each connectable user's connected flag follows the model's per-user properties for that
        // entry's lifetime; a user with no properties entry at the moment it appears is not bound.
        connectableUsers.view(serviceLifetime) { lt, _, connectableUser ->
            val properties = model.userProperties[connectableUser.user.userId] ?: return@view
            properties.connected.flowInto(lt, connectableUser.connected)
        }

        // Each user added to the model is registered under that entry's lifetime, with its name
        // sanitized first.
        model.users.view(serviceLifetime) { lt, _, rdUserModel ->
            registerUser(lt, sanitizeUser(rdUserModel))
        }

        // Inside this lambda the local val model shadows the field; an id missing from users makes
        // checkNotNull throw IllegalStateException.
        model.followers.view(serviceLifetime) { lt, _, userId ->
            val model = checkNotNull(model.users[userId]) {
                decryptString(-676452270 + 2522, 676452270 + 2075, 9724482419326L.toInt()) + userId +
                    decryptString(-676452270 + 2529, 676452270 - 9093, 9724482419326L.toInt())
            }
            // The lambda form builds the message only when debug logging is enabled.
            logger.debug {
                decryptString(-676452270 + 2528, -676452270 + 21894, 9724482419326L.toInt()) + model.userId.clientIdValue +
                    decryptString(-676452270 + 2527, -676452270 - 4397, 9724482419326L.toInt()) + model.name
            }
            // addUnique ties the follower entry to the entry's lifetime, so it goes when the model
            // drops that follower.
            followersList.addUnique(lt, model)
        }

        model.follow.advise(serviceLifetime) { userId ->
            if (userId == null) {
                logger.debug { decryptString(-1600626840 + 46830, 1600626840 - 53330, 108750172511768L.toInt()) }
            } else {
                logger.debug { decryptString(-1600626840 + 46825, 1600495770 + 57313, 108750172511768L.toInt()) + userId }
            }
            // A null id, or an id not present in users, leaves the lead empty.
            leadProperty.value = userId?.let { model.users[userId] }
        }

        // Incoming request from another participant to follow someone; the user is asked and
        // startFollowing runs only on acceptance.
        model.followingRequest.advise(serviceLifetime) { userFollowingRequest ->
            if (UserRequestFollowingCookie.isLocalChange) return@advise

            val model = checkNotNull(model.users[userFollowingRequest.userId]) {
                decryptString(1970899590 - 40706, -1970768520 - 63118, 59758204101583L.toInt()) + userFollowingRequest.userId +
                    decryptString(1970899590 - 40705, 1970899590 - 58717, 59758204101583L.toInt())
            }
            logger.debug {
                decryptString(1970899590 - 40700, 1970899590 - 46226, 59758204101583L.toInt()) + model.userId.clientIdValue +
                    decryptString(1970899590 - 40699, -1970899590 + 36377, 59758204101583L.toInt()) + model.name
            }

            UserNotifications.askForFollowOtherUser(project, model, userFollowingRequest.force) {
                startFollowing(model)
            }
        }

        model.stopFollowingRequest.advise(serviceLifetime) { userFollowingRequest ->
            if (UserRequestFollowingCookie.isLocalChange) return@advise

            // A stop request must be addressed to this client's own user, otherwise check throws
            // IllegalStateException.
            val myUserModelId = me.value?.userId
            check(myUserModelId == userFollowingRequest) {
                decryptString(-1787401590 + 1379, -1787401590 - 22439, 54234339452843L.toInt())
            }

            // Stopping and the notification happen only when a lead is currently set.
            if (lead.value != null) {
                logger.debug { decryptString(-1787401590 + 1376, 1787401590 + 23696, 54234339452843L.toInt()) }
                stopFollowing()
                GuestNotifications.showFollowingStoppedNotification(project)
            }
        }

        model.followingRetarget.advise(serviceLifetime) { rdUserFollowingRetarget ->
            UserNotifications.showFollowingRetargetNotification(project, rdUserFollowingRetarget.fromUser, rdUserFollowingRetarget.toUser)
        }

        // Deferred to the application event queue, so the session is enabled only after every
        // subscription above is in place.
        application.invokeLater {
            sessionEnabledProperty.set(true)
        }
    }


    /**
     * Builds a fresh model keeping id and colour bucket; a name made only of disallowed characters
     * becomes empty.
     */
    private fun sanitizeUser(user: RdUserModel): RdUserModel {
        return RdUserModel(user.userId, RdConstants.notAllowedNameCharactersRegex.replace(user.name, ""), user.colorBucket)
    }

    override fun jumpTo(user: RdUserModel) {
        logger.debug { decryptString(1200076920 + 65531, 1200207990 - 49591, 96300556578859L.toInt()) + user.userId }
        // Only fires the id over the model; no local state changes here.
        model.jumpTo.fire(user.userId)
    }

    override fun startFollowing(user: RdUserModel) {
        // Matches by value equality; singleOrNull gives null when zero or several entries match,
        // which clears follow just like stopFollowing.
        val id = model.users.entries.singleOrNull { it.value == user }?.key
        model.follow.value = id
        // Recorded after follow is written, whereas stopFollowing captures the lead before
        // clearing it.
        recentLead = Property(lead.value)
    }

    override fun stopFollowing() {
        val previousLead = Property(lead.value)
        model.follow.value = null
        recentLead = previousLead
    }

    override fun requestFollowing(user: RdUserModel, force: Boolean) {
        // The cookie marks this fire as local so the followingRequest handler in bindWithModel
        // skips it.
        UserRequestFollowingCookie.using {
            model.followingRequest.fire(RdUserFollowingRequest(user.userId, force))
        }

    }

    override fun requestStopFollowing(user: RdUserModel) {
        UserRequestFollowingCookie.using {
            model.stopFollowingRequest.fire(user.userId)
        }
    }

    /**
     * Null when the id is not in the model.
     */
    override fun getUserById(id: RdUserId) = model.users[id]

    override fun getUserProperties(user: RdUserModel) = model.userProperties[user.userId]

    override fun createUserActions(user: RdUserModel): List<AnAction> {
        // Without an unattended-host session, or for the host itself, only the base actions are
        // returned; otherwise a separator and a kick action are appended.
        val session = ThinClientUnattendedHostControlHost.instance.session.value?.model?.session?.value
            ?: return super.createUserActions(user)

        if (isHost(user)) return super.createUserActions(user)

        return super.createUserActions(user) + listOf(
            Separator(),
            createKickAction(session, user)
        )
    }

    companion object {
        // Packed string table, decoded once when the class is loaded
        private val encryptedStrings: Array<String?> = run {
            // Thirty-one slots, index-aligned with decryptedStrings.
            val strings = arrayOfNulls<String>(31)
            var count = 0
            var blob = ""
            // Segment length, read position, XOR key and phase together drive the two-part
            // decoding loop below.
            var segmentLength = 7
            var position = -1
            var segmentKey = 21
            var secondPart = false
            while (blob.isNotEmpty()) { // the shipped table carries no data
                position++
                val chars = blob.substring(position, position + segmentLength).toCharArray()
                for (j in chars.indices) {
                    // Each character is XORed with segmentKey combined with a mask chosen by its
                    // position modulo 7.
                    val mask = when (j % 7) {
                        0 -> 47
                        1 -> 50
                        2 -> 80
                        3 -> 30
                        4 -> 13
                        5 -> 96
                        else -> 41
                    }
                    chars[j] = (chars[j].code xor (segmentKey xor mask)).toChar()
                }
                strings[count++] = String(chars).intern()
                // After a segment, the character at the new position gives the next segment's
                // length.
                position += segmentLength
                if (position < blob.length) {
                    segmentLength = blob[position].code
                    continue
                }
                // Once the first part is exhausted, state is reset with a new key and length for
                // the second part; the end of the second part stops the loop.
                if (secondPart) break
                blob = ""
                segmentLength = 8
                position = -1
                segmentKey = 109
                secondPart = true
            }
            strings
        }

        /**
         * Cache of decoded entries, filled lazily by decryptString.
         */
        private val decryptedStrings = arrayOfNulls<String>(31)

        private val logger = com.intellij.openapi.diagnostic.Logger.getInstance(ThinClientUserManager::class.java)

        /**
         * Indexed by the low byte of an entry's first character to obtain the key offset.
         */
        private val substitutionTable = intArrayOf(
            214, 112, 156, 4, 252, 96, 46, 24, 51, 69,
            177, 233, 193, 247, 192, 16, 101, 145, 189, 172,
            203, 29, 10, 5, 104, 39, 179, 219, 55, 237,
            164, 40, 64, 107, 23, 52, 50, 26, 60, 3,
            13, 210, 216, 147, 220, 85, 171, 181, 157, 105,
            63, 41, 225, 146, 93, 228, 131, 235, 56, 61,
            185, 6, 58, 22, 175, 213, 99, 82, 81, 71,
            127, 169, 62, 151, 165, 92, 205, 200, 83, 1,
            28, 184, 160, 130, 229, 118, 43, 134, 48, 143,
            31, 67, 196, 246, 115, 12, 113, 0, 111, 227,
            195, 68, 90, 18, 232, 45, 208, 33, 249, 194,
            201, 49, 183, 178, 78, 37, 2, 15, 163, 254,
            77, 198, 182, 80, 180, 117, 87, 158, 206, 73,
            136, 7, 215, 139, 32, 120, 162, 224, 79, 218,
            168, 30, 88, 119, 11, 238, 95, 226, 240, 47,
            251, 174, 207, 144, 21, 44, 221, 86, 137, 38,
            222, 223, 72, 19, 242, 204, 190, 121, 209, 133,
            36, 129, 103, 97, 141, 14, 197, 236, 108, 155,
            76, 42, 138, 149, 152, 135, 253, 248, 34, 159,
            142, 20, 166, 27, 132, 106, 116, 53, 91, 8,
            122, 148, 75, 170, 35, 199, 59, 212, 255, 230,
            84, 241, 114, 9, 123, 231, 65, 66, 98, 25,
            110, 102, 100, 126, 94, 124, 173, 234, 70, 187,
            186, 202, 243, 217, 245, 128, 57, 125, 154, 239,
            150, 74, 54, 89, 17, 211, 140, 250, 176, 153,
            167, 244, 109, 188, 191, 161
        )

        // Decodes one entry of the string table and caches it
        private fun decryptString(indexPart: Int, seedPart: Int, salt: Int): String {
            // Only the low 16 bits are used; a result of 31 or more throws
            // ArrayIndexOutOfBoundsException.
            val index = (indexPart xor salt xor 0xffffc85d.toInt()) and 0xffff
            val cached = decryptedStrings[index]
            if (cached != null) return cached
            // A null table entry yields an empty string that is not cached, so it is recomputed
            // each call.
            val chars = (encryptedStrings[index] ?: return "").toCharArray()
            val offset = substitutionTable[chars[0].code and 0xff]
            val seed = seedPart xor salt
            // Even and odd keys come from the low and high bytes of the 16-bit seed minus the
            // offset, wrapped back into 0..255.
            var evenKey = (seed and 0xff) - offset
            if (evenKey < 0) evenKey += 256
            var oddKey = ((seed and 0xffff) ushr 8) - offset
            if (oddKey < 0) oddKey += 256
            for (j in chars.indices) {
                if (j % 2 == 0) {
                    chars[j] = (chars[j].code xor evenKey).toChar()
                    // The key is rotated right by three bits within a byte and mixed with the
                    // decoded character, so each output depends on earlier ones of the same
                    // parity; for example a key of 1 rotates to 32.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                } else {
                    chars[j] = (chars[j].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                }
            }
            // Interned and cached, so later calls for the same index return the same instance
            // without decoding.
            val decrypted = String(chars).intern()
            decryptedStrings[index] = decrypted
            return decrypted
        }
    }
}
