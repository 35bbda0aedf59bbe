/*
 * Holds a connection checkpoint as a reactive property and enforces which checkpoint may follow
 * which. Every write goes through updateValue, which, under a reentrant lock, either throws to
 * reject the change, returns false to ignore it, or stores it and returns true. Only on true do
 * the setter and setIfChanged fire changeSignal, and they do so after the lock is released. advise
 * reads the current value and subscribes while holding the same lock, so no stored update can land
 * between those two steps. The companion builds a table of message strings once and decodes
 * entries on demand for the error texts.
 */
package com.jetbrains.rd.platform.codeWithMe.clientstate

import com.intellij.openapi.rd.IPropertyViewWithFlow
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Signal
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ValueProperty: IProperty<Checkpoint>, IPropertyViewWithFlow<Checkpoint> {
  /**
   * Starts at ConnectingState and is written only inside updateValue and reset, both under the
   * lock.
   */
  private var currentValue: Checkpoint = ConnectingState

  override var value: Checkpoint
    get() = currentValue
    set(newValue) {
      // A forbidden transition throws from updateValue, so nothing is fired for it.
      val shouldFireUpdate = updateValue(newValue)
      if (!shouldFireUpdate) return

      // updateValue has already released the lock here, so handlers do not run while it is held.
      changeSignal.fire(newValue)
    }

  override val change: ISource<Checkpoint> get() = changeSignal

  override fun set(newValue: Checkpoint) {
    value = newValue
  }

  fun setIfChanged(newValue: Checkpoint): Boolean {
    // The state check and the update share one lock hold, and the inner withLock in updateValue
    // simply re-enters it. Once the state is ErrorState, DeclinedEvent, CancelledEvent or
    // Disconnected, this returns false without applying the transition rules. For example,
    // Disconnected to ConnectedEvent is refused here, although the setter would accept it.
    val changed = lock.withLock {
      (value == ConnectingState || value == ConnectedEvent) && updateValue(newValue)
    }

    if (!changed) return false
    changeSignal.fire(newValue)
    return true
  }

  fun setIfChangedAndRun(newValue: Checkpoint, block: () -> Unit) {
    // The block runs after the lock has been released.
    if (setIfChanged(newValue)) {
      block()
    }
  }

  override fun asFlow(): Flow<Checkpoint> = PropertyFlow(this)

  fun reset() {
    // Bypasses updateValue, which is the only way back to ConnectingState. It fires no change, so
    // subscribers keep seeing the last fired value.
    lock.withLock {
      currentValue = ConnectingState
    }
  }

  override fun advise(lifetime: Lifetime, handler: (Checkpoint) -> Unit) {
    // With a dead lifetime the handler is neither called nor subscribed.
    if (!lifetime.isAlive) return
    // While the lock is held, no updateValue can store a value between the read and the
    // subscription.
    lock.withLock {
      val actualValue = this.value
      handler(actualValue)
      this.change.advise(lifetime, handler)
    }
  }

  /**
   * Reentrant, because setIfChanged already holds it when it calls updateValue.
   */
  private val lock = ReentrantLock()
  private val changeSignal = Signal<Checkpoint>()

  private fun updateValue(newValue: Checkpoint): Boolean {
    // Only the low 32 bits of the literal are kept, and every decryptString call in updateValue
    // receives this same value.
    val salt = 133302463315097L.toInt()
    return lock.withLock {
      // An equal value returns false before any rule is checked, so setting ConnectingState again
      // while still connecting is a silent no-op rather than an error.
      if (currentValue == newValue) {
        return@withLock false
      }

      // Any other move into ConnectingState throws, whatever the current state.
      if (newValue == ConnectingState) {
        error(
          decryptString(-436655537, -436646833, salt) + currentValue +
          decryptString(-436655544, 436655343, salt)
        )
      }

      // ErrorState, DeclinedEvent and CancelledEvent are final. A repeat or a harmless follow-up
      // returns false and leaves the value alone, and every other target throws. For example,
      // ErrorState followed by CancelledEvent is ignored.
      when (currentValue) {
        is ErrorState -> when (newValue) {
          is ConnectingState -> error(decryptString(-436655543, 436645041, salt))
          is ErrorState, is CancelledEvent -> false
          is DeclinedEvent -> error(
            decryptString(-436655542, -436649843, salt) + currentValue +
            decryptString(-436655541, -436651165, salt) + newValue
          )
          is Disconnected, is ConnectedEvent -> error(
            decryptString(-436655548, 436647530, salt) + currentValue +
            decryptString(-436655547, -436641457, salt) + newValue
          )
        }

        is DeclinedEvent -> {
          when (newValue) {
            is ConnectingState -> error(decryptString(-436655546, -436640208, salt))
            is ErrorState -> error(
              decryptString(-436655548, 436647530, salt) + currentValue +
              decryptString(-436655547, -436641457, salt) + newValue
            )
            is CancelledEvent, is DeclinedEvent -> false
            is Disconnected, is ConnectedEvent -> error(
              decryptString(-436655548, 436647530, salt) + currentValue +
              decryptString(-436655547, -436641457, salt) + newValue
            )
          }
        }

        is CancelledEvent -> {
          when (newValue) {
            is ConnectingState -> error(decryptString(-436655546, -436640208, salt))
            is ErrorState, is Disconnected, is DeclinedEvent, is ConnectedEvent -> error(
              decryptString(-436655548, 436647530, salt) + currentValue +
              decryptString(-436655547, -436641457, salt) + newValue
            )
            is CancelledEvent -> false
          }
        }

        else -> {
          // ConnectingState, ConnectedEvent and Disconnected accept any different value except
          // ConnectingState. This is the only branch that stores the new value.
          currentValue = newValue
          return@withLock true
        }
      }
    }
  }

  // Sets the state unless the connection has already ended one way or another.
  fun trySet(newValue: Checkpoint): Boolean = setIfChanged(newValue)

  // Moves to the given state where the transition rules allow it.
  fun switchTo(newValue: Checkpoint) {
    value = newValue
  }

  companion object {
    // Not yet ended: connecting or connected.
    fun isActive(property: ValueProperty): Boolean = property.value == ConnectingState || property.value == ConnectedEvent

    fun isOpen(property: ValueProperty): Boolean = property.value == ConnectedEvent

    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Unpacks the string table from two length-prefixed data literals.
    init {
      // The table has a fixed 13 slots, and decryptString can only address these.
      val strings = arrayOfNulls<String>(13)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 8
      var position = -1
      var xorKey = 107
      var secondPart = false
      while (data.isNotEmpty()) { // the shipped table carries no data
        // Each pass decodes one chunk of chunkLength characters that starts right after position.
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (i in chars.indices) {
          // The mask cycles with period 7 over the chunk's character positions and is combined
          // with the part's xorKey.
          val mask = when (i % 7) {
            0 -> 26
            1 -> 26
            2 -> 52
            3 -> 44
            4 -> 28
            5 -> 6
            else -> 25
          }
          chars[i] = (chars[i].code xor (xorKey xor mask)).toChar()
        }
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          // The character after a chunk gives the length of the next chunk.
          chunkLength = data[position].code
          continue
        }
        // When the first part runs out, decoding moves on to the second literal with key 2. When
        // the second part runs out, the loop stops.
        if (secondPart) break
        data = ""
        dataLength = data.length
        chunkLength = 8
        position = -1
        xorKey = 2
        secondPart = true
      }
      // Slots that no chunk filled stay null.
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(13)
    }

    private fun decryptString(indexKey: Int, charKey: Int, salt: Int): String {
      // Only the low 16 bits of the combined value are kept, and the result must fall inside the
      // 13-slot table.
      val index = (indexKey xor salt xor 0x16d5) and 0xffff
      if (decryptedStrings[index] == null) {
        // A null slot yields an empty string, and that result is not cached.
        val chars = (encryptedStrings[index] ?: return "").toCharArray()
        // The shift is chosen by the low byte of the first encoded character.
        val shift = when (chars[0].code and 0xff) {
          0 -> 228; 1 -> 161; 2 -> 248; 3 -> 61
          4 -> 87; 5 -> 113; 6 -> 207; 7 -> 52
          8 -> 167; 9 -> 32; 10 -> 23; 11 -> 230
          12 -> 21; 13 -> 3; 14 -> 175; 15 -> 24
          16 -> 119; 17 -> 38; 18 -> 70; 19 -> 131
          20 -> 162; 21 -> 171; 22 -> 196; 23 -> 133
          24 -> 193; 25 -> 5; 26 -> 159; 27 -> 240
          28 -> 100; 29 -> 156; 30 -> 205; 31 -> 197
          32 -> 250; 33 -> 39; 34 -> 200; 35 -> 44
          36 -> 225; 37 -> 183; 38 -> 40; 39 -> 84
          40 -> 178; 41 -> 47; 42 -> 187; 43 -> 88
          44 -> 233; 45 -> 126; 46 -> 244; 47 -> 80
          48 -> 219; 49 -> 239; 50 -> 108; 51 -> 181
          52 -> 90; 53 -> 105; 54 -> 11; 55 -> 98
          56 -> 37; 57 -> 50; 58 -> 220; 59 -> 114
          60 -> 34; 61 -> 71; 62 -> 185; 63 -> 189
          64 -> 194; 65 -> 28; 66 -> 150; 67 -> 86
          68 -> 109; 69 -> 16; 70 -> 192; 71 -> 215
          72 -> 29; 73 -> 85; 74 -> 184; 75 -> 170
          76 -> 56; 77 -> 112; 78 -> 22; 79 -> 134
          80 -> 67; 81 -> 211; 82 -> 254; 83 -> 214
          84 -> 2; 85 -> 186; 86 -> 130; 87 -> 95
          88 -> 54; 89 -> 125; 90 -> 236; 91 -> 103
          92 -> 216; 93 -> 17; 94 -> 169; 95 -> 77
          96 -> 26; 97 -> 164; 98 -> 115; 99 -> 242
          100 -> 136; 101 -> 157; 102 -> 106; 103 -> 107
          104 -> 64; 105 -> 255; 106 -> 140; 107 -> 48
          108 -> 121; 109 -> 182; 110 -> 66; 111 -> 177
          112 -> 104; 113 -> 7; 114 -> 180; 115 -> 31
          116 -> 234; 117 -> 226; 118 -> 13; 119 -> 209
          120 -> 10; 121 -> 62; 122 -> 81; 123 -> 222
          124 -> 73; 125 -> 179; 126 -> 45; 127 -> 151
          128 -> 217; 129 -> 30; 130 -> 68; 131 -> 138
          132 -> 78; 133 -> 18; 134 -> 188; 135 -> 74
          136 -> 168; 137 -> 12; 138 -> 229; 139 -> 102
          140 -> 128; 141 -> 118; 142 -> 75; 143 -> 129
          144 -> 116; 145 -> 245; 146 -> 97; 147 -> 96
          148 -> 1; 149 -> 231; 150 -> 46; 151 -> 117
          152 -> 158; 153 -> 208; 154 -> 15; 155 -> 198
          156 -> 249; 157 -> 143; 158 -> 152; 159 -> 210
          160 -> 42; 161 -> 148; 162 -> 141; 163 -> 224
          164 -> 238; 165 -> 232; 166 -> 110; 167 -> 59
          168 -> 237; 169 -> 69; 170 -> 201; 171 -> 160
          172 -> 147; 173 -> 99; 174 -> 19; 175 -> 252
          176 -> 36; 177 -> 9; 178 -> 174; 179 -> 146
          180 -> 33; 181 -> 241; 182 -> 120; 183 -> 253
          184 -> 155; 185 -> 218; 186 -> 223; 187 -> 166
          188 -> 53; 189 -> 142; 190 -> 123; 191 -> 41
          192 -> 51; 193 -> 176; 194 -> 20; 195 -> 204
          196 -> 251; 197 -> 72; 198 -> 144; 199 -> 243
          200 -> 154; 201 -> 137; 202 -> 247; 203 -> 0
          204 -> 199; 205 -> 49; 206 -> 195; 207 -> 190
          208 -> 202; 209 -> 93; 210 -> 8; 211 -> 206
          212 -> 203; 213 -> 212; 214 -> 94; 215 -> 235
          216 -> 82; 217 -> 145; 218 -> 60; 219 -> 172
          220 -> 213; 221 -> 149; 222 -> 92; 223 -> 221
          224 -> 101; 225 -> 25; 226 -> 57; 227 -> 124
          228 -> 6; 229 -> 89; 230 -> 63; 231 -> 83
          232 -> 35; 233 -> 139; 234 -> 132; 235 -> 163
          236 -> 246; 237 -> 58; 238 -> 14; 239 -> 43
          240 -> 173; 241 -> 111; 242 -> 227; 243 -> 76
          244 -> 127; 245 -> 79; 246 -> 165; 247 -> 122
          248 -> 4; 249 -> 65; 250 -> 55; 251 -> 135
          252 -> 153; 253 -> 191; 254 -> 27
          else -> 91
        }
        val mixed = charKey xor salt
        // Subtraction wraps into 0..255. For example, a low byte of 10 with a shift of 20 gives
        // -10, which becomes 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate running keys.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key is rotated right by 3 within 8 bits and then mixed with the decoded
            // character. For example, a key of 1 rotates to 32 before the XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Decoded text is cached per index, so later calls skip the work.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
