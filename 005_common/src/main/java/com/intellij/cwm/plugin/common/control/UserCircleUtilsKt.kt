/*
 * Selects and orders the users shown as circles in a collaboration user panel, and handles those
 * circles' tooltips, follow toggling, right-click action popups and the "more users" badge text.
 * getUsersForCirclePanel merges the previously visible users with the local user, the host, the
 * lead and the connected users, all read from UserManager. Message keys and a few literal texts
 * come from decodeString, which reads an indexed string table loaded at file initialisation and
 * caches each decoded entry. Lead-follow state lives in UserManager, and these functions only read
 * or change it there.
 */
package com.intellij.cwm.plugin.common.control

import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.cwm.plugin.common.toolbar.CodeWithMeUsersGroup
import com.intellij.cwm.plugin.common.toolbar.createActionGroup
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.cwm.plugin.common.users.isMe
import com.intellij.cwm.plugin.common.users.getHost
import com.intellij.ide.DataManager
import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.Balloon
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.openapi.util.NlsActions
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.GotItComponentBuilder
import com.intellij.ui.awt.RelativePoint
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector

// per-position masks used when unpacking the encrypted string pool
private val partMasks: IntArray = intArrayOf(26, 89, 8, 98, 112, 50, 124)

// key offsets selected by the first character of an encrypted string
private val keyTable: IntArray = intArrayOf(
    164, 251, 211, 162, 240, 182, 170, 4, 31, 50,
    204, 148, 37, 229, 117, 130, 242, 0, 73, 247,
    71, 42, 223, 209, 114, 152, 89, 194, 144, 137,
    16, 180, 93, 206, 79, 133, 69, 41, 45, 44,
    106, 188, 238, 46, 215, 234, 97, 145, 59, 85,
    231, 81, 88, 67, 53, 26, 243, 201, 49, 208,
    47, 168, 68, 22, 156, 159, 87, 134, 78, 227,
    55, 103, 33, 72, 167, 86, 222, 29, 149, 104,
    185, 2, 218, 3, 83, 91, 32, 105, 141, 56,
    203, 139, 118, 40, 63, 217, 58, 6, 15, 177,
    100, 155, 5, 207, 196, 121, 34, 108, 220, 17,
    252, 54, 36, 38, 232, 186, 60, 254, 9, 119,
    52, 129, 160, 113, 216, 101, 146, 140, 161, 214,
    21, 213, 74, 233, 173, 147, 190, 125, 24, 179,
    94, 153, 174, 18, 241, 142, 20, 187, 48, 157,
    112, 57, 165, 169, 109, 115, 163, 8, 176, 202,
    132, 197, 13, 128, 77, 219, 19, 75, 166, 65,
    124, 184, 10, 123, 191, 107, 30, 158, 175, 98,
    245, 95, 70, 210, 62, 235, 66, 230, 226, 250,
    212, 102, 39, 183, 96, 189, 11, 1, 64, 25,
    150, 12, 154, 61, 253, 23, 143, 76, 244, 7,
    35, 172, 51, 127, 151, 237, 221, 181, 195, 116,
    111, 90, 249, 192, 138, 92, 99, 239, 131, 178,
    228, 224, 110, 199, 246, 171, 193, 255, 122, 82,
    135, 43, 14, 120, 27, 225, 236, 205, 136, 248,
    84, 198, 28, 126, 80, 200,
)

// encrypted string pool and its cache of decoded values
private val encodedStrings: Array<String?> = loadEncodedStrings()
/**
 * Cache parallel to encodedStrings, indexed by the same slot, so each entry is decoded once and
 * then returned as the same interned instance.
 */
private val decodedStrings: Array<String?> = arrayOfNulls<String?>(19)

/**
 * Builds the 19-entry table by slicing data into parts, XORing each char with key xor partMasks[j
 * % 7], and reading the next part's length from the char that follows each part; a second block
 * with its own key and first length is processed before returning.
 */
private fun loadEncodedStrings(): Array<String?> {
    val strings = arrayOfNulls<String>(19)
    var count = 0
    var data = ""
    var dataLength = data.length
    var partLength = 16
    var pos = -1
    var key = 104
    var secondBlock = false
    if (data.isEmpty()) return strings // the shipped table carries no data
    while (true) {
        pos++
        val chars = data.substring(pos, pos + partLength).toCharArray()
        var j = 0
        do {
            chars[j] = (chars[j].code xor (key xor partMasks[j % 7])).toChar()
            j++
        } while (j < chars.size)
        strings[count++] = String(chars).intern()
        pos += partLength
        if (pos < dataLength) {
            partLength = data[pos].code
            continue
        }
        if (secondBlock) {
            return strings
        }
        data = ""
        dataLength = data.length
        partLength = 11
        pos = -1
        key = 87
        secondBlock = true
    }
}

private fun decodeString(index: Int, seed: Int, key: Int): String {
    // Only the low 16 bits of index xor key xor the constant form the slot, which must fall within
    // the 19 table entries.
    val slot = ((index xor key) xor 0xffff8f83.toInt()) and 65535
    val cached: String? = decodedStrings[slot]
    if (cached != null) {
        return cached
    }
    val encoded: String? = encodedStrings[slot]
    val cs: CharArray = encoded!!.toCharArray()
    // The first encoded char's low byte picks a shift from keyTable, which is subtracted from both
    // starting keys.
    val shift: Int = keyTable[cs[0].code and 255]
    val mixed: Int = seed xor key
    // Starting keys come from the low byte (even positions) and the second byte (odd positions) of
    // seed xor key, wrapped into 0..255; for example, a low byte of 5 with shift 20 gives -15,
    // which becomes 241.
    var evenKey: Int = (mixed and 255) - shift
    if (evenKey < 0) {
        evenKey = evenKey + 256
    }
    var oddKey: Int = ((mixed and 65535) ushr 8) - shift
    if (oddKey < 0) {
        oddKey = oddKey + 256
    }
    for (i in 0..<cs.size) {
        val c: Char = cs[i]
        if (i % 2 == 0) {
            cs[i] = (c.code xor evenKey).toChar()
            // Each key then becomes its 8-bit value rotated right by 3, XORed with the char just
            // decoded, so every output char depends on all earlier chars at the same parity; for
            // example, 10 rotates to 65 before the XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor cs[i].code) and 255
        } else {
            cs[i] = (c.code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor cs[i].code) and 255
        }
    }
    val result: String = String(cs).intern()
    decodedStrings[slot] = result
    return result
}

fun getUsersForCirclePanel(
    prevVisibleUsers: List<RdUserModel>,
    userManager: UserManager,
): List<RdUserModel> {
    val connectedUsers = userManager.connectedUsers
    // Earlier visible users are kept only while they are the local user or still connected, so the
    // circles stay in a stable order between refreshes.
    val collection = prevVisibleUsers.filter { isMe(it) || connectedUsers.contains(it) }
    // Three fixed slots are prefilled from that list in order, with null for any slot left empty;
    // the result never holds more than three users.
    val userList: MutableList<RdUserModel?> = MutableList(3) { index -> collection.getOrNull(index) }
    var i = 0
    // In the new UI the local user takes slot 0, and the host then takes the next slot,
    // overwriting whatever was prefilled there.
    if (ExperimentalUI.isNewUI()) {
        val me = userManager.me.value
        if (me != null) {
            userList[i] = me
            i++
        }
    }

    val host = getHost(userManager)
    if (host != null) {
        userList[i] = host
        i++
    }

    val user = userManager.lead.value
    // The lead is placed only when it is not already shown and is still connected, so a user who
    // has disconnected never appears.
    if (user != null && !userList.contains(user) && connectedUsers.contains(user)) {
        userList[i++] = user
    }

    // fill the remaining empty slots with connected users that are not shown yet
    var i2 = 0
    // Starting at the first unclaimed slot, each null slot takes the next connected user not yet
    // shown; for example, with slots [me, host, null] and connected [host, A, B], host is skipped
    // and A fills slot 2.
    while (i in userList.indices && i2 in connectedUsers.indices) {
        if (userList[i] == null) {
            val connectedUser = connectedUsers[i2]
            if (!userList.contains(connectedUser)) {
                userList[i] = connectedUser
                i++
            }
            i2++
        } else {
            i++
        }
    }
    return userList.filterNotNull()
}

fun showMakeEveryoneFollowYouPopup(project: Project, point: RelativePoint) {
    val userManager: UserManager = UserManager.getInstance(project)
    // Without a local user no popup is shown.
    val user: RdUserModel = userManager.me.value ?: return

    GotItComponentBuilder {
        link(CodeWithMeCommonBundle.message(
            decodeString(-1053802800 - 25001, 1053802800 + 33033, 77885990785716L.toInt()))) {
            userManager.requestOtherToFollow()
        }
    }.withHeader(
        CodeWithMeUsersGroup.getNameWithInfo(
            user,
            CodeWithMeUsersGroup.getAdditionText(
                user,
                CodeWithMeCommonBundle.message(
                    decodeString(-265941030 - -9311, 265941030 - 28203, 106902001925054L.toInt()))), false)
    ).showButton(false).build(project) {
        setHideOnClickOutside(true)
        setShowCallout(false)
        // The balloon closes both on an outside click and after its link asks the others to
        // follow, and it shows without a button or a callout.
        setHideOnLinkClick(true)
    }.show(point, Balloon.Position.below)
}

fun toggleCircleFollowState(project: Project, user: RdUserModel) {
    val userManager: UserManager = UserManager.getInstance(project)
    // Clicking the user already being followed stops following; any other user is first jumped to,
    // then followed, and each branch logs its own usage event.
    if (userManager.lead.value == user) {
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onCircleLeftClickStop(user)
        userManager.stopFollowingOrSync()
    } else {
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onCircleLeftClickStart(user)
        userManager.jumpTo(user)
        userManager.startFollowing(user)
    }
}

fun circleShowUserGroupPopup(project: Project, user: RdUserModel, point: RelativePoint) {
    CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onCircleRightClick(user)
    // The popup's data context comes from the component under the click point, so the actions run
    // against that component.
    val actionGroup: ActionGroup = UserManager.getInstance(project).createActionGroup(user)
    JBPopupFactory.getInstance().createActionGroupPopup(
        CodeWithMeUsersGroup.getName(user),
        actionGroup,
        DataManager.getInstance().getDataContext(point.originalComponent),
        null,
        false).show(point)
}

fun getCircleTooltipText(lead: RdUserModel?, user: RdUserModel): String {
    val key = 59602144791218L.toInt()
    // The local-user check comes before the lead check, so the local user always gets the first
    // text even if they are the lead.
    if (isMe(user)) {
        return CodeWithMeCommonBundle.message(decodeString(-883673940 - -20620, 883673940 - 22525, key))
    } else if (lead == user) {
        return CodeWithMeCommonBundle.message(decodeString(-883673940 - -20623, -883673940 - -28741, key))
    } else {
        return CodeWithMeCommonBundle.message(decodeString(-883673940 - -20622, 883673940 - 30437, key))
    }
}

fun getUserCountForUserPane(userManager: UserManager): Int {
    // With the new UI and an enabled session the count is one more than the connected users, for
    // example 2 connected gives 3.
    return if (ExperimentalUI.isNewUI() && userManager.sessionEnabled.value) {
        userManager.connectedUsers.size + 1
    } else {
        userManager.connectedUsers.size
    }
}

@NlsActions.ActionText
fun createMoreUsersIconText(moreUsers: Int): String {
    val key = 12042673555812L.toInt()
    // The message is built only when the assertion fails, which happens only when JVM assertions
    // are on.
    assert(moreUsers > 0) { decodeString(414705480 + 8098, 414705480 + 25205, key) }
    // Counts above 9 return a fixed table string instead of the digits, and 1 to 9 return the
    // number itself, for example 4 gives "4".
    return if (moreUsers > 9) decodeString(
        414705480 + 8097,
        -414705480 - 9347,
        key) else "" + moreUsers
}
