/*
 * Tracks the users of a per-project collaboration session: the local user, the other users, who
 * leads and who follows, and whether the session is enabled. registerUser sends each user model
 * either to the me property or to a list of other users without duplicates, tied to a lifetime so
 * the entry goes away when that lifetime ends. The init block derives state from that list:
 * hasGuests is recomputed on every change, and a mirrored list wraps each user with a connected
 * flag. Subclasses supply jumping and following, and the base class combines them into
 * stop-or-sync, ask-everyone-to-follow and per-user actions. A companion object turns packed
 * strings into text on first use and caches them, for debug log messages and the action name.
 */
package com.intellij.cwm.plugin.common.users

import com.intellij.cwm.plugin.common.control.following.CodeWithMeEditorMarkService
import com.intellij.cwm.plugin.common.toolbar.createFollowAction
import com.intellij.cwm.plugin.common.toolbar.createFullSyncAction
import com.intellij.cwm.plugin.common.toolbar.createJumpToAction
import com.intellij.cwm.plugin.common.toolbar.createStopFollowingAction
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rd.util.reactive.setValue

/**
 * Each instance is a project service, and everything wired in init is bound to serviceLifetime, so
 * it lasts as long as the service.
 */
abstract class UserManager(val project: Project) : LifetimedService() {
  companion object {
    private val CHUNK_MASK = intArrayOf(95, 20, 15, 47, 36, 34, 101)

    private val KEY_TABLE = intArrayOf(
      80, 186, 230, 241, 54, 210, 209, 254, 109, 61,
      216, 190, 19, 120, 145, 183, 148, 29, 135, 217,
      68, 114, 44, 177, 149, 43, 66, 229, 125, 137,
      180, 172, 24, 110, 159, 128, 96, 50, 124, 167,
      21, 237, 144, 118, 53, 88, 31, 146, 198, 83,
      5, 193, 7, 42, 196, 73, 140, 160, 175, 25,
      189, 9, 238, 93, 69, 86, 179, 131, 22, 34,
      99, 207, 79, 12, 76, 156, 23, 63, 87, 47,
      255, 67, 152, 243, 48, 74, 13, 219, 227, 212,
      11, 232, 195, 247, 122, 246, 51, 203, 77, 55,
      20, 129, 157, 133, 250, 184, 119, 182, 0, 151,
      155, 17, 85, 220, 222, 101, 32, 248, 100, 251,
      240, 200, 204, 235, 105, 30, 27, 253, 71, 45,
      6, 97, 103, 162, 249, 59, 161, 46, 231, 49,
      214, 37, 234, 192, 127, 141, 82, 153, 239, 181,
      92, 139, 56, 233, 208, 147, 224, 14, 3, 245,
      104, 130, 106, 84, 174, 28, 150, 206, 165, 36,
      194, 126, 1, 52, 123, 35, 191, 168, 111, 170,
      199, 166, 89, 134, 62, 98, 218, 95, 107, 143,
      60, 242, 169, 112, 138, 228, 121, 173, 197, 33,
      215, 163, 39, 164, 91, 132, 226, 10, 26, 158,
      142, 72, 58, 116, 108, 244, 221, 117, 2, 65,
      154, 185, 136, 178, 188, 64, 57, 75, 176, 4,
      78, 70, 16, 187, 205, 94, 211, 41, 225, 38,
      236, 115, 40, 102, 81, 201, 213, 15, 171, 252,
      202, 90, 223, 8, 18, 113
    )

    /**
     * Built once when the class loads and read by slot in decodeString; decodedStrings keeps each
     * slot's result so later calls reuse it.
     */
    private val encodedStrings: Array<String?> = unpackStrings()

    private val decodedStrings = arrayOfNulls<String>(15)

    private val logger = Logger.getInstance(UserManager::class.java)

    /**
     * Resolves through the project's service container, so whichever subclass is registered there
     * is returned.
     */
    fun getInstance(project: Project): UserManager = project.service()

    // Guard flags the obfuscated icon painting flips; nothing else reads them.
    private var stateClear = true

    @JvmStatic
    fun isStateClear(): Boolean = stateClear

    @JvmStatic
    fun setStateClear(value: Boolean) {
      stateClear = value
    }

    /**
     * Simply the negation of stateClear, so the two queries cannot disagree.
     */
    @JvmStatic
    fun isStateDirty(): Boolean = !stateClear

    // Each blob is a run of chunks; the first chunk has a fixed length, every later one is prefixed by its length.
    private fun unpackStrings(): Array<String?> {
      val result = arrayOfNulls<String>(15)
      var count = 0
      for ((blob, firstLength, key) in listOf(Triple("", 7, 20), Triple("", 2, 43))) {
        var offset = 0
        var length = firstLength
        while (blob.isNotEmpty()) { // the shipped table carries no data
          val chars = blob.substring(offset, offset + length).toCharArray()
          for (j in chars.indices) {
            // The chunk index j restarts at 0 for every chunk, so the mask cycles with period 7
            // inside each chunk; for example j = 8 uses CHUNK_MASK[1].
            chars[j] = (chars[j].code xor (key xor CHUNK_MASK[j % 7])).toChar()
          }
          result[count++] = String(chars).intern()
          offset += length
          // After a chunk, the next character holds the length of the following chunk; the loop
          // stops once the offset reaches the end of the blob.
          if (offset >= blob.length) break
          length = blob[offset].code
          offset++
        }
      }
      return result
    }

    // Decodes and caches one of the packed strings.
    private fun decodeString(slotKey: Int, seed: Int, salt: Int): String {
      // The value is masked to 16 bits and then indexes the 15-slot arrays, so only results from 0
      // to 14 are valid slots.
      val slot = (slotKey xor salt xor 0xffffd865.toInt()) and 0xffff
      decodedStrings[slot]?.let { return it }
      // A slot with no packed entry yields an empty string, and that result is not cached.
      val chars = (encodedStrings[slot] ?: return "").toCharArray()
      // The low byte of the first character picks a table entry, which is subtracted from both
      // bytes of seed xor salt and wrapped into 0..255; for example a low byte of 10 with a table
      // value of 30 gives -20, which becomes 236.
      val start = KEY_TABLE[chars[0].code and 0xff]
      val mixed = seed xor salt
      var evenKey = (mixed and 0xff) - start
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - start
      if (oddKey < 0) oddKey += 256
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // Even and odd positions each carry their own key, rotated right by 3 within 8 bits and
          // mixed with the character just produced, so each output depends on the earlier ones of
          // the same parity.
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val result = String(chars).intern()
      decodedStrings[slot] = result
      return result
    }
  }

  /**
   * These three are writable by subclasses, while outside code sees them only through the
   * read-only views declared below.
   */
  protected val followersList: ViewableList<RdUserModel> = ViewableList()

  protected val leadProperty = Property<RdUserModel?>(null)

  protected val sessionEnabledProperty = Property(false)

  private val usersList = ViewableList<RdUserModel>()
  val users: IViewableList<RdUserModel> = usersList
  private val myConnectableUsersList = ViewableList<ConnectableUser>()
  val connectableUsers: IViewableList<ConnectableUser> = myConnectableUsersList
  private val meProperty = Property<RdUserModel?>(null)
  val me: IPropertyView<RdUserModel?> = meProperty
  val followers: IViewableList<RdUserModel> = followersList
  val lead: IPropertyView<RdUserModel?> = leadProperty
  /**
   * A var holding a view, so the property object itself can be replaced and not only its value.
   */
  var recentLead: IPropertyView<RdUserModel?> = Property<RdUserModel?>(null)
  val sessionEnabled: IPropertyView<Boolean> = sessionEnabledProperty

  /**
   * Both branches are lifetime-bound: me is set for the lifetime, and addUnique adds the user once
   * and removes it when the lifetime terminates. The debug text is only assembled when debug
   * logging is on.
   */
  protected fun registerUser(lifetime: Lifetime, user: RdUserModel) {
    if (user.isMe) {
      if (logger.isDebugEnabled) logger.debug(decodeString(-1686608760 - -9619, -1686608760 - -14650, 133854342369917L.toInt()) + user.userId.clientIdValue + decodeString(-1686608760 - -9620, -1686608760 - -18624, 133854342369917L.toInt()) + user.name, null)
      meProperty.setValue(lifetime, user)
    } else {
      if (logger.isDebugEnabled) logger.debug(decodeString(-1686608760 - -9621, 1686608760 - 9199, 133854342369917L.toInt()) + user.userId.clientIdValue + decodeString(-1686608760 - -9622, 1686608760 - 12270, 133854342369917L.toInt()) + user.name, null)
      usersList.addUnique(lifetime, user)
    }
  }

  private val hasGuestsProperty = Property(false)
  val hasGuests: IPropertyView<Boolean> = hasGuestsProperty

  init {
    // A guest is any user who is neither the owner nor me.
    usersList.advise(serviceLifetime) {
      // The whole list is rescanned on every add or remove, so the flag always reflects the
      // current contents.
      hasGuestsProperty.value = usersList.any { !it.isOwner && !it.isMe }
    }

    // Every mirrored entry starts with connected = true, so connectedUsers includes each user
    // until something sets that flag to false.
    usersList.flowInto(serviceLifetime, myConnectableUsersList) {
      ConnectableUser(it, Property(true))
    }

    if (!ApplicationManager.getApplication().isHeadlessEnvironment) {
      // On the first change to the user list, the editor mark service is created. This is skipped
      // in headless runs.
      usersList.adviseOnce(serviceLifetime) {
        CodeWithMeEditorMarkService.getInstance(project)
      }
    }
  }

  open val cwmActionsAllowed = true

  /**
   * Copies the list before filtering, so callers get a snapshot rather than a live view.
   */
  val connectedUsers: List<RdUserModel>
    get() = myConnectableUsersList.toList().filter { it.connected.value == true }.map { it.user }

  abstract fun jumpTo(user: RdUserModel)

  abstract fun startFollowing(user: RdUserModel)

  abstract fun stopFollowing()

  abstract fun requestFollowing(user: RdUserModel, force: Boolean)

  abstract fun requestStopFollowing(user: RdUserModel)

  abstract fun getUserById(id: RdUserId): RdUserModel?

  abstract fun getUserProperties(user: RdUserModel): RdUserProperties?

  fun stopFollowingOrSync() {
    // In full sync, the lead is asked to stop following back before the local following stops;
    // otherwise only the local following stops.
    lead.value?.let { if (isFullSyncWith(it)) requestStopFollowing(it) }
    stopFollowing()
  }

  fun requestOtherToFollow() {
    // Drops the local following first, then asks each user in the list to follow with force set to
    // true.
    stopFollowing()
    users.forEach {
      requestFollowing(it, true)
    }
  }

  /**
   * True only when the user is the current lead and is also in followers, meaning each side
   * follows the other.
   */
  fun isFullSyncWith(user: RdUserModel): Boolean = lead.value == user && followers.contains(user)

  open fun createUserActions(user: RdUserModel): List<AnAction> = listOf(
    createJumpToAction(this, user),
    createFollowAction(this, user),
    createStopFollowingAction(this, user),
    createFullSyncAction(this, user)
  )

  // Users are matched by client id rather than by model identity.
  fun hasRecentLead(users: IViewableList<RdUserModel>): Boolean {
    // Users are compared by clientIdValue. A null recent lead gives false without scanning the
    // list.
    if (recentLead.value == null) return false
    val recentClientId = recentLead.value?.userId?.clientIdValue
    return users.stream().anyMatch { it.userId.clientIdValue == recentClientId }
  }

  val CWMActionName: String
    get() = if (me.value?.isHost == true) decodeString(47185200 + 58724, 47185200 + 54541, 24472676416251L.toInt())
    else decodeString(47185200 + 58725, 47185200 + 34115, 24472676416251L.toInt())
}
