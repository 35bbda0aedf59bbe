/*
 * Shows a warning banner in the header of tool windows whose backend tool window mode is
 * unsupported, but only while the project has followers. A message-bus listener adds the banner
 * when a window is shown. A subscription to the follower list adds it to every open window when
 * followers appear and removes it when none remain. Closing the banner sets a flag on the window's
 * decorator so it is not added again, and that flag is cleared for every window once the session
 * is disabled. The banner text and the flag key come from a companion decoder that unpacks,
 * unmasks and caches strings on demand.
 */
package com.intellij.cwm.plugin.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.CodeWithMeBackendBundle
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.openapi.wm.ex.ToolWindowManagerListener
import com.intellij.toolWindow.InternalDecoratorImpl
import com.intellij.ui.ClientProperty
import com.intellij.ui.EditorNotificationPanel
import com.intellij.util.ui.JBUI
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.reactive.whenFalse
import com.jetbrains.rdserver.toolWindow.BackendToolWindowModeProvider

/**
 * All subscriptions are made in the init block, which also requires a local client session for the
 * project to exist.
 */
class BackendToolwindowUnsupportedNotificationTracker(val project: Project) {
  private fun hasFollowers(): Boolean =
    !UserManager.getInstance(project).followers.isEmpty()

  private fun addNotification(window: ToolWindow) {
    // Windows whose content manager has not been created yet are skipped, so they never get a
    // banner here.
    if (window.contentManagerIfCreated == null) return
    if (window !is ToolWindowEx) return
    val decorator = window.decorator
    if (decorator !is InternalDecoratorImpl) return
    // The user already closed the notification for this tool window
    if (ClientProperty.get(decorator, KEY) == true) return
    // An existing header component, whether it is another banner or any other component, is left
    // in place; the banner only fills an empty header slot.
    val headerComponent = decorator.headerComponent
    if (headerComponent != null) return
    val myNotification = MyNotification()
    // The text and the tooltip use bundle keys from neighbouring table slots, decoded with the
    // same salt.
    myNotification.setText(CodeWithMeBackendBundle.message(decodeString(-1527882990 + 47066, -1527751920 - 56848, 91338302335609L.toInt())))
    myNotification.setToolTipText(CodeWithMeBackendBundle.message(decodeString(-1527882990 + 47067, -1527882990 + 63011, 91338302335609L.toInt())))
    // The close action clears the header only if it still holds this kind of banner, and records
    // the dismissal so later addNotification calls stop at the KEY check.
    myNotification.setCloseAction {
      val headerComp = decorator.headerComponent
      if (headerComp is MyNotification) {
        ClientProperty.put(decorator, KEY, true)
        decorator.headerComponent = null
      }
    }
    decorator.headerComponent = myNotification
  }

  /**
   * Undoes addNotification. It clears the header only when it holds this banner, so header
   * components put there by other code survive.
   */
  private fun removeNotification(window: ToolWindow) {
    if (window.contentManagerIfCreated == null) return
    if (window !is ToolWindowEx) return
    val decorator = window.decorator
    if (decorator !is InternalDecoratorImpl) return
    val headerComponent = decorator.headerComponent
    if (headerComponent !is MyNotification) return
    decorator.headerComponent = null
  }

  /**
   * A private marker type. The is-checks on it tell this tracker's banners apart from any other
   * header component.
   */
  private class MyNotification : EditorNotificationPanel(JBUI.CurrentTheme.Validator.warningBackgroundColor())

  companion object {
    // Cache of strings already decoded from the packed table
    private val decodedStrings = arrayOfNulls<String>(8)
    /**
     * Declared after decodedStrings and before KEY, because companion properties initialise in
     * order and KEY's decodeString call reads both arrays.
     */
    private val packedStrings: Array<String?> = unpackStrings()

    /**
     * The decorator client property that marks a banner as dismissed by the user.
     */
    val KEY = Key.create<Boolean>(decodeString(323087550 + 6784, 323087550 + 12011, 81874638454703L.toInt()))

    /**
     * Splits each segment into chunks and unmasks each chunk with the segment's mask, so strings
     * are stored in segment order. The eight slots are a fixed upper bound on the total number of
     * chunks.
     */
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(8)
      var count = 0
      // Each segment holds masked chunks; the first chunk length is given here,
      // every following chunk is preceded by a char holding its length
      for ((data, firstLength, mask) in listOf(Triple("", 7, 89), Triple("", 30, 39))) {
        var position = 0
        var length = firstLength
        while (true) {
          strings[count++] = unmaskChunk(data.substring(position, position + length), mask)
          position += length
          if (position >= data.length) break
          // The character after each chunk is read as the next chunk's length and is not part of
          // any string.
          length = data[position].code
          position++
        }
      }
      return strings
    }

    /**
     * XORs each character with the segment mask combined with a step that repeats every seven
     * positions. Position 7 uses the same step as position 0.
     */
    private fun unmaskChunk(chunk: String, mask: Int): String {
      val chars = chunk.toCharArray()
      for (index in chars.indices) {
        val step = when (index % 7) {
          0 -> 16
          1 -> 37
          2 -> 46
          3 -> 32
          4 -> 33
          5 -> 46
          else -> 18
        }
        chars[index] = (chars[index].code xor (mask xor step)).toChar()
      }
      // Interning lets equal decoded strings share a single instance.
      return String(chars).intern()
    }

    /**
     * A fixed byte-to-byte mapping used by decodeString. Inputs outside 0..254, which can only be
     * 255 after masking with 0xff, fall to the else branch.
     */
    private fun substitute(value: Int): Int = when (value) {
      0 -> 175; 1 -> 147; 2 -> 178; 3 -> 227; 4 -> 63; 5 -> 42; 6 -> 67; 7 -> 118
      8 -> 183; 9 -> 236; 10 -> 250; 11 -> 104; 12 -> 54; 13 -> 17; 14 -> 7; 15 -> 15
      16 -> 249; 17 -> 88; 18 -> 27; 19 -> 108; 20 -> 62; 21 -> 182; 22 -> 31; 23 -> 89
      24 -> 2; 25 -> 97; 26 -> 135; 27 -> 51; 28 -> 241; 29 -> 45; 30 -> 218; 31 -> 174
      32 -> 150; 33 -> 223; 34 -> 226; 35 -> 52; 36 -> 225; 37 -> 48; 38 -> 6; 39 -> 87
      40 -> 22; 41 -> 243; 42 -> 162; 43 -> 239; 44 -> 145; 45 -> 38; 46 -> 41; 47 -> 139
      48 -> 168; 49 -> 106; 50 -> 39; 51 -> 167; 52 -> 1; 53 -> 4; 54 -> 211; 55 -> 238
      56 -> 193; 57 -> 134; 58 -> 127; 59 -> 101; 60 -> 64; 61 -> 216; 62 -> 8; 63 -> 3
      64 -> 220; 65 -> 82; 66 -> 124; 67 -> 232; 68 -> 142; 69 -> 245; 70 -> 143; 71 -> 148
      72 -> 96; 73 -> 25; 74 -> 203; 75 -> 34; 76 -> 229; 77 -> 187; 78 -> 180; 79 -> 123
      80 -> 98; 81 -> 130; 82 -> 219; 83 -> 176; 84 -> 154; 85 -> 53; 86 -> 190; 87 -> 46
      88 -> 158; 89 -> 11; 90 -> 214; 91 -> 73; 92 -> 153; 93 -> 240; 94 -> 186; 95 -> 128
      96 -> 197; 97 -> 149; 98 -> 35; 99 -> 251; 100 -> 95; 101 -> 138; 102 -> 24; 103 -> 102
      104 -> 165; 105 -> 20; 106 -> 237; 107 -> 71; 108 -> 80; 109 -> 133; 110 -> 85; 111 -> 170
      112 -> 14; 113 -> 26; 114 -> 205; 115 -> 66; 116 -> 155; 117 -> 86; 118 -> 40; 119 -> 146
      120 -> 77; 121 -> 213; 122 -> 76; 123 -> 119; 124 -> 44; 125 -> 91; 126 -> 195; 127 -> 29
      128 -> 94; 129 -> 125; 130 -> 61; 131 -> 164; 132 -> 75; 133 -> 132; 134 -> 208; 135 -> 84
      136 -> 32; 137 -> 23; 138 -> 100; 139 -> 131; 140 -> 140; 141 -> 255; 142 -> 212; 143 -> 13
      144 -> 204; 145 -> 160; 146 -> 194; 147 -> 37; 148 -> 196; 149 -> 117; 150 -> 244; 151 -> 9
      152 -> 185; 153 -> 181; 154 -> 28; 155 -> 224; 156 -> 242; 157 -> 90; 158 -> 58; 159 -> 254
      160 -> 50; 161 -> 156; 162 -> 161; 163 -> 56; 164 -> 171; 165 -> 60; 166 -> 49; 167 -> 189
      168 -> 252; 169 -> 114; 170 -> 19; 171 -> 43; 172 -> 33; 173 -> 21; 174 -> 109; 175 -> 247
      176 -> 231; 177 -> 72; 178 -> 191; 179 -> 79; 180 -> 122; 181 -> 177; 182 -> 129; 183 -> 200
      184 -> 179; 185 -> 74; 186 -> 5; 187 -> 169; 188 -> 202; 189 -> 201; 190 -> 234; 191 -> 192
      192 -> 152; 193 -> 206; 194 -> 59; 195 -> 126; 196 -> 105; 197 -> 188; 198 -> 233; 199 -> 83
      200 -> 230; 201 -> 172; 202 -> 70; 203 -> 30; 204 -> 103; 205 -> 141; 206 -> 209; 207 -> 57
      208 -> 136; 209 -> 0; 210 -> 137; 211 -> 112; 212 -> 116; 213 -> 215; 214 -> 198; 215 -> 163
      216 -> 115; 217 -> 228; 218 -> 92; 219 -> 10; 220 -> 111; 221 -> 107; 222 -> 207; 223 -> 235
      224 -> 217; 225 -> 222; 226 -> 78; 227 -> 144; 228 -> 93; 229 -> 65; 230 -> 69; 231 -> 12
      232 -> 151; 233 -> 47; 234 -> 246; 235 -> 120; 236 -> 36; 237 -> 199; 238 -> 248; 239 -> 68
      240 -> 55; 241 -> 221; 242 -> 210; 243 -> 18; 244 -> 121; 245 -> 173; 246 -> 110; 247 -> 166
      248 -> 16; 249 -> 184; 250 -> 157; 251 -> 253; 252 -> 99; 253 -> 113; 254 -> 81
      else -> 159
    }

    /**
     * Selects a packed string by index, then unmasks it with two rolling masks, one for even and
     * one for odd character positions. Each mask is rotated right by three bits and mixed with the
     * decoded character after each use, so every output character depends on the ones before it.
     */
    private fun decodeString(indexBits: Int, keyBits: Int, salt: Int): String {
      // Only the low 16 bits form the index, and it must be below eight or the array access fails.
      val index = (indexBits xor salt xor 0xffffb897.toInt()) and 0xffff
      // A string is decoded once; later calls with the same index return the cached value and
      // ignore the key bits.
      if (decodedStrings[index] == null) {
        val chars = packedStrings[index]!!.toCharArray()
        // The first packed character's low byte, passed through substitute, is subtracted from
        // both starting masks.
        val shift = substitute(chars[0].code and 0xff)
        val mixed = keyBits xor salt
        // A subtraction below zero wraps by adding 256 so the mask stays in 0..255. For example, a
        // low byte of 10 with a shift of 30 gives 236.
        var evenMask = (mixed and 0xff) - shift
        if (evenMask < 0) {
          evenMask += 256
        }
        // The odd-position mask starts from the second byte of the mixed key bits.
        var oddMask = ((mixed and 0xffff) ushr 8) - shift
        if (oddMask < 0) {
          oddMask += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenMask).toChar()
            evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddMask).toChar()
            oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[position].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }

  init {
    // The connection has no parent disposable in this code, so the listener stays subscribed as
    // long as the message bus keeps it.
    val connection = project.messageBus.connect()
    val clientSession = ClientSessionsManager.getProjectSession(project, ClientId.localId)!!
    connection.subscribe(ToolWindowManagerListener.TOPIC, object : ToolWindowManagerListener {
      override fun toolWindowShown(toolWindow: ToolWindow) {
        // Windows shown while there are no followers get no banner; the follower subscription
        // below adds banners later if followers appear.
        if (!hasFollowers()) return
        if (BackendToolWindowModeProvider.getBackendToolWindowMode(toolWindow.id, clientSession).isUnsupported) {
          addNotification(toolWindow)
        }
      }
    })

    // Tracks whether banners were last added or removed, so repeated follower changes do nothing
    // until the follower list moves between empty and non-empty.
    var isShown = false
    val userManager = UserManager.getInstance(project)
    userManager.followers.advise(project.lifetime) {
      if (!hasFollowers()) {
        // With no followers, banners are removed only if they had been added.
        if (!isShown) return@advise
        isShown = false

        val manager = ToolWindowManager.getInstance(project)
        for (toolWindowId in manager.toolWindowIds) {
          val window = manager.getToolWindow(toolWindowId)
          if (window != null) {
            removeNotification(window)
          }
        }
      }
      else {
        if (isShown) return@advise
        isShown = true

        val manager = ToolWindowManager.getInstance(project)
        for (toolWindowId in manager.toolWindowIds) {
          val window = manager.getToolWindow(toolWindowId)
          // Unlike the removal pass, adding checks each window's backend mode, so supported
          // windows keep their headers.
          if (window != null && BackendToolWindowModeProvider.getBackendToolWindowMode(toolWindowId, clientSession).isUnsupported) {
            addNotification(window)
          }
        }
      }
    }

    // Runs whenever sessionEnabled turns false during the project lifetime. It forgets every
    // dismissal so banners can appear again in a later session. Banners already shown are not
    // removed here.
    userManager.sessionEnabled.whenFalse(project.lifetime) {
      val manager = ToolWindowManager.getInstance(project)
      for (toolWindowId in manager.toolWindowIds) {
        val window = manager.getToolWindow(toolWindowId)
        if (window == null) continue
        // Same guard as addNotification: windows without a created content manager cannot carry
        // the flag.
        if (window.contentManagerIfCreated == null) continue
        val windowDecorator = (window as? ToolWindowEx)?.decorator as? InternalDecoratorImpl
        windowDecorator?.let {
          ClientProperty.remove(it, KEY)
        }
      }
    }
  }
}
