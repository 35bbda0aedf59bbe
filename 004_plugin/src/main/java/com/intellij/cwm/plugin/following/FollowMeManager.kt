/*
 * Tracks the users in a shared session and who follows whom, holding both in reactive maps that
 * other code can view. registerUser adds a user, gives it a color bucket and a properties entry
 * whose connected flag mirrors the user's connectable entry; the lifetime passed in undoes all of
 * this on termination, including dropping anyone who followed the removed user. registerFollower
 * and unregisterFollower edit the follower map, where each follower has at most one target, and
 * the query methods read it. Subclasses supply the dispatch-thread check that the mutating and
 * lookup methods call first, and the hook told when a follow is redirected along a chain.
 */
package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.control.CodeWithMeColors
import com.intellij.cwm.plugin.common.users.ConnectableUser
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rdserver.BackendUserSettings

/**
 * The constructor lifetime bounds only the flow set up in init; each user's entries are bound to
 * the separate lifetime given to registerUser.
 */
abstract class FollowMeManager(private val lifetime: Lifetime) {

  private var nextId = 0

  /**
   * Entries are added in registerUser and removed when that user's lifetime terminates.
   */
  private val myUsers = ViewableMap<ClientId, RdUserModel>()
  /**
   * Keyed by an RdUserId built from the same client id value, so each entry pairs with one entry
   * in myUsers.
   */
  private val myUserProperties = ViewableMap<RdUserId, RdUserProperties>()
  /**
   * Maps follower to followed; being a map, a second registerFollower for the same follower
   * replaces its target.
   */
  private val myFollowers = ViewableMap<ClientId, ClientId>()
  /**
   * Filled only by the flow in init, never written directly.
   */
  private val myConnectableUsers = ViewableMap<ClientId, ConnectableUser>()
  val telephonyUsersCounter: OptProperty<Int> = OptProperty(0)
  /**
   * A list, so remove on termination drops one occurrence of a bucket value even if two current
   * users hold it.
   */
  private val occupiedColorBuckets: MutableList<Int> = mutableListOf()

  init {
    // Each user put into myUsers gets a ConnectableUser whose connected flag starts true.
    myUsers.flowInto(lifetime, myConnectableUsers) { user -> ConnectableUser(user, Property(true)) }
  }

  val users: IViewableMap<ClientId, RdUserModel>
    get() = myUsers

  val connectableUsers: IViewableMap<ClientId, ConnectableUser>
    get() = myConnectableUsers

  /**
   * A snapshot at call time; later connect or disconnect changes don't show in the returned map.
   */
  fun getConnectedUsers(): Map<ClientId, ConnectableUser> = myConnectableUsers.toMap().filterValues { it.connected.value }

  val userProperties: IViewableMap<RdUserId, RdUserProperties>
    get() = myUserProperties

  val followers: IViewableMap<ClientId, ClientId>
    get() = myFollowers

  protected abstract fun assertIsDispatchThread()

  protected abstract fun onFollowingRetargeted(transitiveFollowId: ClientId,
                                               who: ClientId,
                                               whomUser: RdUserModel)

  /**
   * The host is registered under ClientId.localId, which the host-specific queries below compare
   * against.
   */
  protected fun initializeHostUser(lifetime: Lifetime) {
    registerUser(lifetime, ClientId.localId, BackendUserSettings.getHostUserName())
  }

  fun registerUser(lifetime: Lifetime, clientId: ClientId, userName: String) {
    val stringKey = 118044310147678L.toInt()
    assertIsDispatchThread()

    // Checked only when JVM assertions are on; otherwise a repeated id overwrites the user and
    // occupies a second bucket.
    assert(!users.containsKey(clientId)) { decodeString(-1429012354, -1429010926, stringKey) + clientId }

    // The chosen bucket is recorded at once so the next registration sees it as taken.
    val colorBucket = CodeWithMeColors.calculateColorBucketForUser(userName, occupiedColorBuckets)
    occupiedColorBuckets.add(colorBucket)

    val rdUserId = RdUserId(clientId.value)
    myUserProperties[rdUserId] = RdUserProperties().also {
      // The view runs for every connectable entry present now or added later, skips other users,
      // and copies this user's connected flag into the properties for as long as that entry lives.
      connectableUsers.view(lifetime) { connectableUserLifetime, user ->
        if (user.key.value != rdUserId.clientIdValue) return@view

        user.value.connected.flowInto(connectableUserLifetime, it.connected)
      }
    }

    val user = RdUserModel(rdUserId, userName, colorBucket)
    // Putting the user here, after the view above exists, makes the init flow add its connectable
    // entry, which fires that view.
    myUsers.put(clientId, user)

    LOG.debug {
      "${decodeString(-1429012353, -1428985691, stringKey)}$userName${decodeString(-1429012356, -1429005867, stringKey)}${clientId.value}"
    }

    // Cleanup runs on the dispatch thread and needs the user still present, so the lifetime must
    // end before any other removal.
    lifetime.onTermination {
      val removalKey = 108400235336625L.toInt()
      assertIsDispatchThread()

      assert(users.containsKey(clientId)) { decodeString(444252552, -444236937, removalKey) + clientId.value }

      LOG.debug {
        "${decodeString(444252555, 444249075, removalKey)}$userName${decodeString(444252554, -444236032, removalKey)}${clientId.value}"
      }

      // Frees the bucket for later registrations.
      occupiedColorBuckets.remove(colorBucket)
      myUsers.remove(clientId)
      myUserProperties.remove(rdUserId)
      // Stops the removed user's own following before clearing who followed it.
      myFollowers.remove(clientId)

      // Whoever was following the removed user stops following
      for ((follower, followed) in followers.toList()) {
        // followers.toList() is a snapshot, so removing entries inside the loop doesn't disturb
        // iteration.
        if (followed == clientId) {
          myFollowers.remove(follower)
        }
      }
    }
  }

  /**
   * Throws IllegalStateException via error when the id is not registered.
   */
  fun getUser(clientId: ClientId): RdUserModel {
    assertIsDispatchThread()
    return users[clientId] ?: error(decodeString(-110563515, -110565099, 32667631844713L.toInt()) + clientId)
  }

  /**
   * Returns null rather than throwing when no properties exist for the id.
   */
  fun getUserProperties(rdUserId: RdUserId): RdUserProperties? {
    assertIsDispatchThread()
    return userProperties[rdUserId]
  }

  @Deprecated("Do not use. To be removed after ClientId -> RdUserId")
  fun getUserProperties(clientId: ClientId): RdUserProperties {
    assertIsDispatchThread()
    return userProperties[RdUserId(clientId.value)]
           ?: error(decodeString(1829653300, -1829653600, 354652641562L.toInt()) + clientId)
  }

  /**
   * Example: A follows B while B follows C; A is stored as following C and the hook gets (C, A,
   * B's model). If B follows A instead, A stays on B.
   */
  fun registerFollower(who: ClientId, whom: ClientId) {
    val stringKey = 65733620114897L.toInt()
    assertIsDispatchThread()

    assert(who != whom) { decodeString(854341624, 854343707, stringKey) + who }

    // Both lookups throw for an unknown id before the follower map is touched.
    val follower = getUser(who)
    val followed = getUser(whom)
    LOG.info(
      "${decodeString(854341627, -854341335, stringKey)}${follower.name}${decodeString(854341626, -854348172, stringKey)}$who" +
      "${decodeString(854341605, -854353169, stringKey)}${followed.name}${decodeString(854341604, 854337034, stringKey)}$whom")

    // Only one hop is resolved: if C in turn follows D, A still ends on C.
    val transitiveFollowed = followers[whom]
    myFollowers.put(who, whom)

    // If the followed user follows someone else, follow that user instead, unless it is the follower itself
    do {
      // The do-while(false) gives a block that break can leave early.
      if (transitiveFollowed == null) break
      if (transitiveFollowed == who) {
        break
      }
      // Overwrites the direct target stored just above.
      myFollowers.put(who, transitiveFollowed)

      // The hook receives the model of the originally requested user, not of the new target.
      onFollowingRetargeted(transitiveFollowed, who, followed)
    } while (false)
  }

  /**
   * Throws for an unknown follower; a known user who follows nobody just logs and removes nothing.
   */
  fun unregisterFollower(who: ClientId) {
    val stringKey = 19224264699899L.toInt()
    assertIsDispatchThread()

    val follower = getUser(who)
    LOG.info(
      "${decodeString(8945100, 8945657, stringKey)}${follower.name}${decodeString(8945099, 8941109, stringKey)}$who${decodeString(8945098, -8921539, stringKey)}")

    myFollowers.remove(who)
  }

  fun isHostFollowingClient(whom: ClientId): Boolean = isFollowing(ClientId.localId, whom)

  fun isClientFollowingHost(who: ClientId): Boolean = isFollowing(who, ClientId.localId)

  /**
   * Compares the direct target only, so following someone along a chain doesn't count.
   */
  fun isFollowing(who: ClientId, whom: ClientId) = followers[who] == whom

  /**
   * True only when each user directly follows the other.
   */
  fun isFullSyncBetween(user1: ClientId, user2: ClientId) = isFollowing(user1, user2) && isFollowing(user2, user1)

  fun isFullSyncBetweenHostAndClient(client: ClientId) =
    isFollowing(ClientId.localId, client) && isFollowing(client, ClientId.localId)

  /**
   * Scans all entries each call.
   */
  fun getFollowers(whom: ClientId): List<ClientId> = followers.entries.filter { it.value == whom }.map { it.key }.toList()

  fun getFollowersWithoutHost(whom: ClientId): List<ClientId> = getFollowers(whom).filter { it != ClientId.localId }.toList()

  companion object {

    private val LOG = Logger.getInstance(FollowMeManager::class.java)

    // Resolves the project-level service, whose concrete type is the subclass registered for it.
    fun getInstance(project: Project): FollowMeManager = project.service()

    // Decodes an entry of the packed string table and caches the result
    @Suppress("NAME_SHADOWING")
    private fun decodeString(value: Int, offset: Int, salt: Int): String {
      // The low 16 bits of the salted value give the table slot, which must be below the table
      // size of 33 or the array access throws.
      @Suppress("NAME_SHADOWING")
      val value = value xor salt xor 0xffff9224.toInt()
      val index = value and 0xffff

      // A slot is decoded once and then read from decodedCache.
      if (decodedCache[index] == null) {
        // An empty slot returns early without caching, so later calls repeat the lookup.
        val array = (decodedStrings[index] ?: return "").toCharArray()
        // The first char's low byte picks the starting key through this fixed mapping.
        var lowKey = (array[0].code and 0xff).let {
          when (it) {
            0 -> 130
            1 -> 79
            2 -> 94
            3 -> 169
            4 -> 88
            5 -> 219
            6 -> 213
            7 -> 134
            8 -> 42
            9 -> 166
            10 -> 136
            11 -> 200
            12 -> 128
            13 -> 84
            14 -> 98
            15 -> 108
            16 -> 164
            17 -> 10
            18 -> 180
            19 -> 121
            20 -> 133
            21 -> 135
            22 -> 57
            23 -> 198
            24 -> 225
            25 -> 23
            26 -> 53
            27 -> 52
            28 -> 142
            29 -> 249
            30 -> 125
            31 -> 212
            32 -> 5
            33 -> 67
            34 -> 160
            35 -> 28
            36 -> 232
            37 -> 87
            38 -> 173
            39 -> 16
            40 -> 224
            41 -> 70
            42 -> 78
            43 -> 194
            44 -> 117
            45 -> 190
            46 -> 152
            47 -> 124
            48 -> 18
            49 -> 183
            50 -> 149
            51 -> 35
            52 -> 15
            53 -> 238
            54 -> 116
            55 -> 145
            56 -> 81
            57 -> 184
            58 -> 99
            59 -> 154
            60 -> 208
            61 -> 24
            62 -> 32
            63 -> 48
            64 -> 54
            65 -> 101
            66 -> 58
            67 -> 38
            68 -> 246
            69 -> 147
            70 -> 186
            71 -> 228
            72 -> 73
            73 -> 109
            74 -> 217
            75 -> 178
            76 -> 114
            77 -> 182
            78 -> 172
            79 -> 9
            80 -> 46
            81 -> 181
            82 -> 36
            83 -> 148
            84 -> 96
            85 -> 176
            86 -> 14
            87 -> 146
            88 -> 39
            89 -> 119
            90 -> 234
            91 -> 175
            92 -> 61
            93 -> 247
            94 -> 229
            95 -> 158
            96 -> 144
            97 -> 141
            98 -> 153
            99 -> 74
            100 -> 30
            101 -> 223
            102 -> 43
            103 -> 221
            104 -> 11
            105 -> 62
            106 -> 6
            107 -> 76
            108 -> 51
            109 -> 240
            110 -> 189
            111 -> 41
            112 -> 192
            113 -> 123
            114 -> 159
            115 -> 156
            116 -> 8
            117 -> 95
            118 -> 179
            119 -> 20
            120 -> 25
            121 -> 85
            122 -> 82
            123 -> 86
            124 -> 248
            125 -> 68
            126 -> 168
            127 -> 89
            128 -> 44
            129 -> 0
            130 -> 64
            131 -> 69
            132 -> 80
            133 -> 171
            134 -> 45
            135 -> 143
            136 -> 199
            137 -> 83
            138 -> 196
            139 -> 7
            140 -> 105
            141 -> 93
            142 -> 155
            143 -> 157
            144 -> 250
            145 -> 244
            146 -> 91
            147 -> 22
            148 -> 255
            149 -> 19
            150 -> 140
            151 -> 112
            152 -> 210
            153 -> 1
            154 -> 203
            155 -> 56
            156 -> 26
            157 -> 139
            158 -> 167
            159 -> 77
            160 -> 90
            161 -> 188
            162 -> 107
            163 -> 218
            164 -> 118
            165 -> 239
            166 -> 241
            167 -> 201
            168 -> 245
            169 -> 185
            170 -> 29
            171 -> 222
            172 -> 12
            173 -> 17
            174 -> 209
            175 -> 254
            176 -> 75
            177 -> 205
            178 -> 27
            179 -> 115
            180 -> 132
            181 -> 235
            182 -> 220
            183 -> 127
            184 -> 242
            185 -> 3
            186 -> 174
            187 -> 177
            188 -> 66
            189 -> 63
            190 -> 161
            191 -> 122
            192 -> 21
            193 -> 187
            194 -> 106
            195 -> 216
            196 -> 34
            197 -> 100
            198 -> 237
            199 -> 103
            200 -> 71
            201 -> 236
            202 -> 163
            203 -> 92
            204 -> 193
            205 -> 162
            206 -> 150
            207 -> 233
            208 -> 252
            209 -> 2
            210 -> 126
            211 -> 226
            212 -> 31
            213 -> 33
            214 -> 65
            215 -> 211
            216 -> 60
            217 -> 4
            218 -> 113
            219 -> 102
            220 -> 251
            221 -> 206
            222 -> 243
            223 -> 40
            224 -> 207
            225 -> 197
            226 -> 59
            227 -> 129
            228 -> 151
            229 -> 55
            230 -> 37
            231 -> 214
            232 -> 72
            233 -> 120
            234 -> 231
            235 -> 111
            236 -> 131
            237 -> 138
            238 -> 204
            239 -> 170
            240 -> 202
            241 -> 137
            242 -> 165
            243 -> 215
            244 -> 47
            245 -> 110
            246 -> 97
            247 -> 49
            248 -> 227
            249 -> 253
            250 -> 104
            251 -> 13
            252 -> 230
            253 -> 50
            254 -> 195
            else -> 191
          }
        }
        // The two key bytes come from the low and high byte of the low 16 bits of offset xor salt,
        // each reduced by lowKey modulo 256.
        val xorResult = offset xor salt
        var rightKey = ((xorResult and 0xff) - lowKey).let { if (it < 0) 256 + it else it }
        var uShr = (xorResult and 0xffff) ushr 8
        var highKey = (uShr - lowKey).let { if (it < 0) 256 + it else it }
        // Even positions use rightKey and odd ones highKey; after each char its key is rotated
        // left by 5 within 8 bits and xored with the decoded char, e.g. key 1 and decoded code
        // 0x41 give 0x20 xor 0x41 = 0x61.
        for (i in array.indices) {
          if (i % 2 == 0) {
            array[i] = (array[i].code xor rightKey).toChar()
            rightKey = ((rightKey shl 5 or (rightKey ushr 3)) xor array[i].code) and 0xff
          }
          else {
            array[i] = (array[i].code xor highKey).toChar()
            highKey = ((highKey shl 5 or (highKey ushr 3)) xor array[i].code) and 0xff
          }
        }
        // Interned so repeated decodes share one instance.
        decodedCache[index] = String(array).intern()
      }
      return decodedCache[index]!!
    }

    // Fixed at 33 slots; unpack throws if the packed data holds more entries.
    private val decodedStrings: Array<String?> = arrayOfNulls(33)
    private val decodedCache: Array<String?> = arrayOfNulls(decodedStrings.size)

    // Unpacks the string table: every entry is preceded by its length, the first entry's length is given
    init {
      // Cycled by char position within each entry.
      val keys = intArrayOf(95, 28, 26, 1, 52, 3, 10)
      var count = 0
      // position starts at -1 so the increment lands on 0 for the first entry; after each entry it
      // points at the next length char, which the increment then skips.
      fun unpack(packed: String, firstLength: Int, segmentKey: Int) {
        var length = firstLength
        var position = -1
        while (packed.isNotEmpty()) { // the shipped table carries no data
          position++
          val chars = packed.substring(position, position + length).toCharArray()
          var i = 0
          do {
            // Each char is xored with segmentKey combined with the cycling key.
            chars[i] = (chars[i].code xor (segmentKey xor keys[i % keys.size])).toChar()
            i++
          } while (i < chars.size)
          // count is shared by both unpack calls, so the second segment fills slots after the
          // first.
          decodedStrings[count++] = String(chars).intern()
          position += length
          if (position >= packed.length) break
          length = packed[position].code
        }
      }
      // Each segment has its own first length and key.
      unpack("", 8, 36)
      unpack("", 13, 92)
    }
  }
}
