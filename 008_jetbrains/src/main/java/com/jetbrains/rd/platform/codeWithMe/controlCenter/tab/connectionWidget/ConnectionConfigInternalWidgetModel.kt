/*
 * Builds the reactive model behind a connection-configuration widget. It turns ping measurements
 * into padded label strings, exposes editable duration properties for two ping delays and three
 * connection settings, and writes edits into a persisted state object, the global connection
 * settings or live wire connections. During construction, stored state is applied to the duration
 * properties before the write-back subscriptions are made. A direct ping delay is halved into an
 * idle timeout for wires, which is applied only while the widget service reports enabled.
 * Subclasses supply the ping sources, the wire registry and the state. Fixed strings come from an
 * encoded table that is decoded on first use and then cached.
 */
package com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.launchChildOnUi
import com.intellij.openapi.rd.util.launchNonUrgentBackground
import com.intellij.util.application
import com.jetbrains.rd.platform.codeWithMe.clientstate.ConnectingState
import com.jetbrains.rd.platform.codeWithMe.timing.ClientWireRegistry
import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property.ConnectionConfigDurationEntry
import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property.ConnectionConfigDurationProperty
import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property.ConnectionConfigProperty
import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property.ConnectionPropertyFactory
import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.state.ConnectionConfigDurationStateProperty
import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.state.ConnectionConfigurationWidgetState
import com.jetbrains.rd.platform.codeWithMe.settings.connection.ConnectionSettings
import com.jetbrains.rd.platform.util.subscribe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.adviseNotNull
import com.jetbrains.rd.util.reactive.flowInto
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetModel(protected val lifetime: Lifetime, private val project: Project) {
  /**
   * Starts from the service flag. The init block writes every later change back to the service,
   * and subscribeOnProxyState lets message-bus events drive this property.
   */
  val enabledProperty: IProperty<Boolean> = Property(service<ConnectionConfigurationWidgetService>().isEnabled)

  /**
   * Each integer the subclass's ping source emits goes through delayPresentation and flows into
   * this string for the model's lifetime. getDirectPings and getUiPings run during superclass
   * construction, so overrides must not depend on subclass fields that are not yet initialized.
   */
  val pingsDirectProperty: IProperty<String> =
    Property("").apply { getDirectPings(project).flowInto(lifetime, this) { delayPresentation(it) } }
  val pingUiProperty: IProperty<String> =
    Property("").apply { getUiPings(project).flowInto(lifetime, this) { delayPresentation(it) } }

  /**
   * Holds half of the entered direct ping delay. The init block pushes it to the current session's
   * idle timeout, and the connected listeners below push it to each wire when that wire connects.
   */
  private val delayPingDirectOneSideProperty: IProperty<Duration> = Property(Duration.ZERO)

  /**
   * Edits that toKotlinDurationOrNull cannot convert return from the lambda early, so the
   * previously applied delay stays in effect.
   */
  val delayPingDirectProperty: ConnectionConfigDurationProperty =
    ConnectionPropertyFactory.createDurationProperty(lifetime, decodeString(-521532267, -521519131, 521525434),
                                                     unit = DurationUnit.MILLISECONDS) {
      onDirectPingDelayChanged(it.toKotlinDurationOrNull() ?: return@createDurationProperty)
    }
  val delayPingUiProperty: ConnectionConfigDurationProperty =
    ConnectionPropertyFactory.createDurationProperty(lifetime, decodeString(-521532266, 521507626, 521525434),
                                                     unit = DurationUnit.MILLISECONDS) {
      onUiPingDelayChanged(it.toKotlinDurationOrNull() ?: return@createDurationProperty)
    }
  /**
   * Joined with connectionConfigProperties in _allConfigProperties, so resetConfiguration covers
   * the ping delays too.
   */
  private val _pingDelayProperties: Array<ConnectionConfigProperty<*>> = arrayOf(delayPingDirectProperty, delayPingUiProperty)

  val transportSpeedStateProperty: IProperty<String> = Property("")

  /**
   * Current wire connection state.
   */
  val wireConnectionStateProperty: IProperty<String> = Property(ConnectingState.toString()).also { property ->
    val registry = wireStorage
    // wireStorage is read during superclass construction, so a subclass must be able to provide it
    // before its own initializers run. If the current session has no entry, an error is logged and
    // the property keeps the ConnectingState text. The early return also skips the connected
    // listeners for all wires.
    val entry = registry.find(ClientSessionsUtil.getCurrentSession(application).clientId)
    if (entry == null) {
      logger.error(decodeString(-521532265, -521509811, 521525434))
      return@also
    }
    // Mirrors the wire's state as text for as long as the model lifetime lasts.
    entry.connection.wire.state.flowInto(lifetime, property) { it.toString() }

    // Only entries present at construction get a listener. Each time one of these wires reports
    // connected while the service is enabled, it receives the current half-delay, so a reconnect
    // picks up the latest value.
    registry.getAllEntries().forEach { clientWireEntry ->
      clientWireEntry.connection.wire.connected.advise(lifetime) { isConnected ->
        if (isConnected && service<ConnectionConfigurationWidgetService>().isEnabled) {
          // Wires without a heart are skipped through the safe calls.
          clientWireEntry.connection.wire.heart?.idleTimeout?.set(delayPingDirectOneSideProperty.value)
        }
      }
    }
  }

  /**
   * The initial value is read from the global settings, and valid edits are written straight back
   * to them. Although declared lazy, it is created during construction because
   * _connectionConfigProperties references it.
   */
  private val connectionIdleTimeoutProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(lifetime,
                                                     ConnectionSettings.SettingsHolder.connectionIdleTimeout) { entry ->
      entry.toKotlinDurationOrNull()?.let { ConnectionSettings.SettingsHolder.connectionIdleTimeout = it }
    }
  }

  private val pingsIntervalProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(lifetime, ConnectionSettings.SettingsHolder.pingsInterval) { entry ->
      entry.toKotlinDurationOrNull()?.let { ConnectionSettings.SettingsHolder.pingsInterval = it }
    }
  }

  private val transportLifetimeTerminationDelayProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(lifetime, ConnectionSettings.SettingsHolder.transportLifetimeTerminationDelay) { entry ->
      entry.toKotlinDurationOrNull()?.let { ConnectionSettings.SettingsHolder.transportLifetimeTerminationDelay = it }
    }
  }

  /**
   * Referencing the three lazy properties here forces all of them to be created during
   * construction, before the init block subscribes to them.
   */
  private val _connectionConfigProperties: Array<ConnectionConfigProperty<*>> = arrayOf(
    connectionIdleTimeoutProperty,
    pingsIntervalProperty,
    transportLifetimeTerminationDelayProperty)
  /**
   * Bound to the lifetime's coroutine scope.
   */
  private val uiThreadDelayProcessor = ConnectionWidgetDelayableUiProcessor(lifetime.coroutineScope)

  init {
    // Runs before the subscriptions on the next line, so restoring the stored values does not go
    // through the write-back path set up there.
    applyValuesFromState()

    subscribeStateOnPropertiesChange()
    uiThreadDelayProcessor.launchUiDelaysProcessor()
    enabledProperty.adviseNotNull(lifetime) {
      service<ConnectionConfigurationWidgetService>().isEnabled = it
    }
    // When the current session cannot be found, an info message is logged and nothing is set.
    // Switching enabledProperty on does not reapply the delay by itself; only a change to the
    // half-delay does.
    delayPingDirectOneSideProperty.advise(lifetime) { delay ->
      val r = wireStorage.findSession(ClientSessionsUtil.getCurrentSession(application).clientId)
      if (r == null) {
        logger.info(decodeString(-2137108555, -2137116500, 2137103239))
        return@advise
      }
      if (service<ConnectionConfigurationWidgetService>().isEnabled) r.idleTimeout.set(delay)
    }
  }

  abstract fun getUiPings(project: Project): IPropertyView<Int>
  abstract fun getDirectPings(project: Project): IPropertyView<Int>

  /**
   * Read by property initializers and the init block during superclass construction, so overrides
   * must not depend on subclass state that is initialized later.
   */
  abstract val wireStorage: ClientWireRegistry
  abstract val componentState: ConnectionConfigurationWidgetState

  /**
   * Listens for the given lifetime only. Each state event sets enabledProperty, which in turn
   * updates the service flag through the init-block subscription.
   */
  fun subscribeOnProxyState(lifetime: Lifetime) {
    application.messageBus.subscribe(lifetime, ConnectionConfigurationWidgetInternalListener.TOPIC, object : ConnectionConfigurationWidgetInternalListener {
      private val logPrefix = xorDecode("", 95) { listenerKey(it) }

      override fun onStateChanged(state: Boolean) {
        // The isTraceEnabled check avoids building the message when trace output is off.
        if (logger.isTraceEnabled) logger.trace(logPrefix + state)
        enabledProperty.set(state)
      }
    })
  }

  /**
   * Every 500 ms, as long as the coroutine is active, launches a child UI task running the closure
   * for this model. The delay call is also the point where cancellation ends the loop.
   */
  fun startWireStatsUpdater(lifetime: Lifetime) {
    lifetime.launchNonUrgentBackground {
      while (isActive) {
        launchChildOnUi(action = ConnectionConfigInternalWidgetModelStartWireStatsUpdaterClosure1x1(this@ConnectionConfigInternalWidgetModel))
        delay(500)
      }
    }
  }

  open fun resetConfiguration() {
    // Properties already at their default are left alone.
    _allConfigProperties.forEach { property -> if (!property.isDefault) property.reset() }
  }

  open val connectionConfigProperties: Array<ConnectionConfigProperty<*>>
    get() = _connectionConfigProperties

  /**
   * Recomputed on every access, so a subclass override of connectionConfigProperties is included
   * in resets.
   */
  private val _allConfigProperties: Array<ConnectionConfigProperty<*>>
    get() = _pingDelayProperties + connectionConfigProperties

  /**
   * Covers only the five fixed properties. Extra properties a subclass adds through
   * connectionConfigProperties get no state write-back here.
   */
  private fun subscribeStateOnPropertiesChange() {
    delayPingDirectProperty.updateStatePropertyOnChange(lifetime, componentState.delayPingDirect)
    delayPingUiProperty.updateStatePropertyOnChange(lifetime, componentState.delayPingUi)
    connectionIdleTimeoutProperty.updateStatePropertyOnChange(lifetime, componentState.connectionIdleTimeout)
    pingsIntervalProperty.updateStatePropertyOnChange(lifetime, componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.updateStatePropertyOnChange(lifetime, componentState.transportLifetimeTerminationDelay)
  }

  private fun applyValuesFromState() {
    delayPingDirectProperty.applyStateProperty(componentState.delayPingDirect)
    delayPingUiProperty.applyStateProperty(componentState.delayPingUi)
    connectionIdleTimeoutProperty.applyStateProperty(componentState.connectionIdleTimeout)
    pingsIntervalProperty.applyStateProperty(componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.applyStateProperty(componentState.transportLifetimeTerminationDelay)
  }

  private fun onDirectPingDelayChanged(delay: Duration) {
    // For example, an entered delay of 300 ms yields 150 ms.
    delayPingDirectOneSideProperty.set(delay / 2)
  }

  private fun onUiPingDelayChanged(delay: Duration) {
    // The UI delay is passed on whole, with no halving.
    uiThreadDelayProcessor.setDelay(delay)
  }

  /**
   * Pads the value so that ping labels line up in the widget.
   */
  private fun delayPresentation(value: Int) =
    if (value >= 1000) decodeString(7158488, 7148535, -7147783).format(value / 1000.0).padStart(5) +
                       decodeString(7158494, -7168431, -7147783)
    else value.toString().padStart(4, ' ') + decodeString(7158489, 7144559, -7147783)

  /**
   * Writes the stored long as text, so a stored 0 comes back as "0".
   */
  protected fun ConnectionConfigDurationProperty.applyStateProperty(property: ConnectionConfigDurationStateProperty) {
    value.set(property.value.toString())
    unit.set(property.unit)
  }

  protected fun ConnectionConfigDurationProperty.updateStatePropertyOnChange(
    lifetime: Lifetime,
    stateProperty: ConnectionConfigDurationStateProperty) {
    subscribeOnChange(lifetime) { durationEntry: ConnectionConfigDurationEntry ->
      stateProperty.value = durationEntry.value.toLongOrNull() ?: 0
      stateProperty.unit = durationEntry.unit
    }
  }

  /**
   * Shared by all instances: the string tables, the logger and the unit list.
   */
  companion object {
    private const val PRIMARY_STRING_PACK = ""
    private const val SECONDARY_STRING_PACK = ""

    /**
     * Built once when the class loads. decodedStrings is a cache with the same 27 slots, filled by
     * decodeString.
     */
    private val encodedStrings: Array<String?> = unpackStrings()
    private val decodedStrings = arrayOfNulls<String>(27)

    private val logger = logger<Companion>()
    /**
     * Keeps every DurationUnit entry except nanoseconds and microseconds, in enum order from
     * MILLISECONDS up.
     */
    val durationUnitValues: List<DurationUnit> =
      DurationUnit.entries.filter { it != DurationUnit.NANOSECONDS && it != DurationUnit.MICROSECONDS }

    // Splits the length-prefixed string packs into the encoded string table; each pack has its own seed.
    private fun unpackStrings(): Array<String?> {
      // Both packs share these 27 slots, so more strings than that would overflow the array.
      val strings = arrayOfNulls<String>(27)
      var count = 0
      // Each pack's first string has a fixed length, 8 or 13. After each string, one character
      // whose code is the next length follows. For example, eight characters, then a character
      // with code 3, then three more characters, yield two strings.
      for ((pack, firstLength, seed) in listOf(Triple(PRIMARY_STRING_PACK, 8, 23), Triple(SECONDARY_STRING_PACK, 13, 37))) {
        var length = firstLength
        var pos = 0
        while (true) {
          strings[count++] = xorDecode(pack.substring(pos, pos + length), seed) { packKey(it) }
          pos += length
          // Stops as soon as the position reaches the end of the pack.
          if (pos >= pack.length) break
          length = pack[pos].code
          pos++
        }
      }
      return strings
    }

    /**
     * XORs each character with seed xor key(pos). Applying it twice with the same arguments
     * restores the input. The result is interned.
     */
    private fun xorDecode(text: String, seed: Int, key: (Int) -> Int): String {
      val chars = text.toCharArray()
      for (pos in chars.indices) {
        chars[pos] = (chars[pos].code xor (seed xor key(pos))).toChar()
      }
      return String(chars).intern()
    }

    /**
     * Repeats with a period of 7 positions.
     */
    private fun packKey(pos: Int): Int = when (pos % 7) { 0 -> 105; 1 -> 93; 2 -> 123; 3 -> 17; 4 -> 5; 5 -> 40; else -> 80 }

    private fun listenerKey(pos: Int): Int = when (pos % 7) { 0 -> 15; 1 -> 13; 2 -> 127; 3 -> 14; 4 -> 125; 5 -> 51; else -> 19 }

    // Looks up an entry of the encoded string table and decodes it once, caching the result.
    private fun decodeString(slot: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits are kept, and the result must be below 27 to fit the tables.
      val index = (slot xor salt xor 0xffffd42a.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      // Throws if the slot was never filled by unpackStrings.
      val chars = encodedStrings[index]!!.toCharArray()
      // The first encoded character's low byte picks the shift.
      val shift = stringShift(chars[0].code and 0xff)
      val mixed = seed xor salt
      // Each key is wrapped into 0 to 255. For example, a low byte of 10 with a shift of 26 gives
      // -16, then 240.
      var evenKey = ((mixed and 0xff) - shift).let { if (it < 0) it + 256 else it }
      var oddKey = (((mixed and 0xffff) ushr 8) - shift).let { if (it < 0) it + 256 else it }
      // Even and odd positions use separate running keys. After each character is decoded, its key
      // is rotated right by 3 within a byte and XORed with the decoded character, so every output
      // depends on the earlier characters of the same parity.
      for (pos in chars.indices) {
        if (pos % 2 == 0) {
          chars[pos] = (chars[pos].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
        }
        else {
          chars[pos] = (chars[pos].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
        }
      }
      // Caching means each slot is decoded at most once. Repeated lookups return the same interned
      // instance.
      return String(chars).intern().also { decodedStrings[index] = it }
    }

    /**
     * Maps bytes 0 to 254 through the table, and anything else to 98.
     */
    private fun stringShift(code: Int): Int = when (code) {
      0 -> 26; 1 -> 53; 2 -> 206; 3 -> 103; 4 -> 116; 5 -> 55; 6 -> 164; 7 -> 117; 8 -> 6; 9 -> 241
      10 -> 250; 11 -> 97; 12 -> 232; 13 -> 52; 14 -> 173; 15 -> 158; 16 -> 27; 17 -> 1; 18 -> 100; 19 -> 226
      20 -> 102; 21 -> 191; 22 -> 180; 23 -> 51; 24 -> 16; 25 -> 140; 26 -> 5; 27 -> 78; 28 -> 179; 29 -> 22
      30 -> 62; 31 -> 246; 32 -> 54; 33 -> 214; 34 -> 210; 35 -> 205; 36 -> 177; 37 -> 44; 38 -> 119; 39 -> 130
      40 -> 222; 41 -> 80; 42 -> 168; 43 -> 7; 44 -> 79; 45 -> 243; 46 -> 108; 47 -> 49; 48 -> 137; 49 -> 85
      50 -> 91; 51 -> 253; 52 -> 231; 53 -> 209; 54 -> 184; 55 -> 127; 56 -> 254; 57 -> 18; 58 -> 185; 59 -> 32
      60 -> 225; 61 -> 90; 62 -> 196; 63 -> 131; 64 -> 77; 65 -> 37; 66 -> 165; 67 -> 178; 68 -> 2; 69 -> 160
      70 -> 63; 71 -> 138; 72 -> 237; 73 -> 132; 74 -> 192; 75 -> 70; 76 -> 10; 77 -> 202; 78 -> 40; 79 -> 115
      80 -> 213; 81 -> 162; 82 -> 204; 83 -> 149; 84 -> 64; 85 -> 38; 86 -> 198; 87 -> 122; 88 -> 69; 89 -> 211
      90 -> 25; 91 -> 48; 92 -> 200; 93 -> 99; 94 -> 68; 95 -> 46; 96 -> 65; 97 -> 19; 98 -> 96; 99 -> 57
      100 -> 133; 101 -> 161; 102 -> 170; 103 -> 82; 104 -> 155; 105 -> 207; 106 -> 236; 107 -> 167; 108 -> 8; 109 -> 86
      110 -> 72; 111 -> 182; 112 -> 42; 113 -> 190; 114 -> 4; 115 -> 153; 116 -> 197; 117 -> 11; 118 -> 156; 119 -> 81
      120 -> 203; 121 -> 28; 122 -> 240; 123 -> 219; 124 -> 157; 125 -> 183; 126 -> 60; 127 -> 151; 128 -> 159; 129 -> 95
      130 -> 24; 131 -> 212; 132 -> 146; 133 -> 142; 134 -> 17; 135 -> 228; 136 -> 244; 137 -> 171; 138 -> 61; 139 -> 139
      140 -> 123; 141 -> 194; 142 -> 20; 143 -> 233; 144 -> 238; 145 -> 221; 146 -> 150; 147 -> 89; 148 -> 23; 149 -> 129
      150 -> 193; 151 -> 144; 152 -> 93; 153 -> 94; 154 -> 0; 155 -> 45; 156 -> 163; 157 -> 136; 158 -> 252; 159 -> 195
      160 -> 172; 161 -> 245; 162 -> 145; 163 -> 107; 164 -> 59; 165 -> 29; 166 -> 88; 167 -> 106; 168 -> 255; 169 -> 14
      170 -> 67; 171 -> 186; 172 -> 152; 173 -> 141; 174 -> 9; 175 -> 13; 176 -> 147; 177 -> 87; 178 -> 188; 179 -> 249
      180 -> 242; 181 -> 50; 182 -> 92; 183 -> 124; 184 -> 174; 185 -> 76; 186 -> 166; 187 -> 234; 188 -> 251; 189 -> 109
      190 -> 56; 191 -> 71; 192 -> 135; 193 -> 134; 194 -> 227; 195 -> 248; 196 -> 3; 197 -> 125; 198 -> 201; 199 -> 30
      200 -> 235; 201 -> 220; 202 -> 101; 203 -> 239; 204 -> 35; 205 -> 105; 206 -> 181; 207 -> 110; 208 -> 208; 209 -> 128
      210 -> 12; 211 -> 104; 212 -> 224; 213 -> 199; 214 -> 120; 215 -> 114; 216 -> 15; 217 -> 73; 218 -> 113; 219 -> 39
      220 -> 36; 221 -> 112; 222 -> 143; 223 -> 83; 224 -> 175; 225 -> 58; 226 -> 33; 227 -> 169; 228 -> 229; 229 -> 34
      230 -> 148; 231 -> 154; 232 -> 41; 233 -> 43; 234 -> 126; 235 -> 118; 236 -> 223; 237 -> 121; 238 -> 66; 239 -> 217
      240 -> 84; 241 -> 189; 242 -> 21; 243 -> 216; 244 -> 47; 245 -> 31; 246 -> 215; 247 -> 230; 248 -> 111; 249 -> 218
      250 -> 176; 251 -> 187; 252 -> 74; 253 -> 247; 254 -> 75
      else -> 98
    }
  }
}
