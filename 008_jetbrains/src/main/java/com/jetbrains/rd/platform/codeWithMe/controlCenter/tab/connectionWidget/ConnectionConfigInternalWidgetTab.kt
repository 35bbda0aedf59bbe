/*
 * An abstract control-panel tab that builds the UI for viewing and tuning connection settings.
 * getControl first installs a model for the lifetime, starting its proxy-state subscription and
 * wire-stats updater, and clears it when the lifetime ends. It then builds an enable checkbox with
 * a reset link, a notice shown while disabled, and collapsible ping, connection-state and config
 * panels plus any subclass panels. Every builder helper reads `model`, so they only work inside
 * getControl after the model is set. Labels and messages come from a companion string table that
 * is decoded on first use and cached by slot.
 */
package com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget

import com.intellij.openapi.components.BaseState
import com.intellij.openapi.components.StoredProperty
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.NlsSafe
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeFontStyle
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.ide.model.uiautomation.BeScrollbarPolicy
import com.jetbrains.ide.model.uiautomation.BeSizingType
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property.ConnectionConfigDurationProperty
import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property.ConnectionConfigIntProperty
import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property.ConnectionConfigProperty
import com.jetbrains.rd.ui.bedsl.button
import com.jetbrains.rd.ui.bedsl.link
import com.jetbrains.rd.ui.bedsl.dsl.SpanGridBuilder
import com.jetbrains.rd.ui.bedsl.dsl.VerticalGridBuilder
import com.jetbrains.rd.ui.bedsl.dsl.checkbox
import com.jetbrains.rd.ui.bedsl.dsl.combobox
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.scrollablePanel
import com.jetbrains.rd.ui.bedsl.dsl.textBox
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.ui.bedsl.dsl.verticalGrid
import com.jetbrains.rd.ui.bedsl.dsl.withCustomTextStyle
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withMaxSize
import com.jetbrains.rd.ui.bedsl.dsl.withMinSize
import com.jetbrains.rd.ui.bedsl.dsl.withValidationRule
import com.jetbrains.rd.ui.bedsl.extensions.inCollapsiblePanel
import com.jetbrains.rd.ui.bedsl.extensions.setVisibility
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import org.jetbrains.annotations.ApiStatus
import kotlin.time.DurationUnit

@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetTab : ConnectionConfigInternalWidgetCustomizationSingleSide {
  /**
   * Called once per getControl; the returned model backs every control built in that call and
   * lives until the lifetime ends.
   */
  abstract fun getModel(lifetime: Lifetime, project: Project): ConnectionConfigInternalWidgetModel
  /**
   * Run by the transport row's button in transportPanel.
   */
  abstract fun dropTransport(project: Project)
  /**
   * Run by the wire row's button in wirePanel.
   */
  abstract fun dropWire(project: Project)

  /**
   * Availability depends only on the application-level service; the project argument is not
   * consulted.
   */
  override fun isAvailable(project: Project): Boolean {
    return service<ConnectionConfigurationWidgetService>().isAvailable()
  }

  /**
   * Set and cleared only by the bracket in getControl.
   */
  private var _model: ConnectionConfigInternalWidgetModel? = null
  /**
   * Reading this outside a live getControl throws through error(), because _model is null before
   * the bracket opens and after it closes.
   */
  protected val model: ConnectionConfigInternalWidgetModel
    get() = _model ?: error(decodeString(-1389574925, -1389581676, 110194586351074L.toInt()))


  /**
   * The model must be installed before the builders below run, because each of them reads `model`
   * while building.
   */
  override fun getControl(lifetime: Lifetime, project: Project): BeControl {
    // The opening action installs the model, and the closing action on termination drops it so
    // later reads of `model` throw instead of using a stale one.
    lifetime.bracketIfAlive(
      {
        // also() starts the model's subscriptions on the same lifetime before it is stored, so
        // they stop with the tab.
        _model = getModel(lifetime, project).also {
          it.subscribeOnProxyState(lifetime)
          it.startWireStatsUpdater(lifetime)
        }
      },
      {
        _model = null
      }
    )
    // Only vertical scrolling is enabled, so wide rows are not given a horizontal scrollbar.
    return scrollablePanel(null, BeScrollbarPolicy.VERTICAL) {
      // The three sections are built as separate grids so that their visibility can be switched
      // independently below.
      val controlsGrid = verticalGrid {
        enableTogglePanel(lifetime)
      }
      val disabledTextPanelGrid = verticalGrid {
        disabledTextPanel()
      }
      val contentGrid = verticalGrid {
        pingPanel(lifetime)
        connectionStatePanel(lifetime, project)
        connectionConfigPanel(lifetime)
        addAdditionalPanels(this, lifetime, project)
      }
      // The enabled flag is nullable: null or false shows only the disabled notice, and only true
      // shows the content grid, so an unknown state hides the settings.
      model.enabledProperty.advise(lifetime) { enabled ->
        disabledTextPanelGrid.setVisibility(enabled == null || enabled == false)
        contentGrid.setVisibility(enabled == true)
      }
      // The outer grid stacks the sections in a fixed order: the toggle row, then the notice, then
      // the content.
      verticalGrid {
        row { controlsGrid }
        row { disabledTextPanelGrid }
        row { contentGrid }
      }.withMargin(15, 20, 20, 20)
    }
  }

  // Lets subclasses append their own panels below the built-in ones
  open fun addAdditionalPanels(grid: VerticalGridBuilder, lifetime: Lifetime, project: Project) {
  }

  /**
   * newRowChild starts a row and existingRowChild appends to it, so the checkbox and the reset
   * link share one line; the same pattern builds every row in this class.
   */
  private fun VerticalGridBuilder.enableTogglePanel(lifetime: Lifetime) {
    row {
      verticalGrid(decodeString(-63068114, 63061055, 50427147950381L.toInt())) {
        newRowChild(BeSizingType.Fit, BeSizingType.Fit, 1, 0, false) {
          checkbox(PlatformSplitBundle.message(decodeString(731092480, 731106021, 109629771327232L.toInt())),
                   model.enabledProperty, lifetime)
        }
        existingRowChild(BeSizingType.Fit, 1, 0, false) {
          createResetButton(lifetime)
        }
      }
    }
  }

  /**
   * Returns false whenever the service reports it is disabled, whatever the state. Otherwise it
   * returns true as soon as one stored property whose name is not in propertiesExpandState differs
   * from its default.
   */
  internal fun requireReset(): Boolean {
    if (!service<ConnectionConfigurationWidgetService>().isEnabled()) return false
    return !model.componentState.isEqualToDefault { !propertiesExpandState.contains(it.name) }
  }

  /**
   * Compares the properties of the state that pass the filter with their default values.
   *
   * @param filter Used to exclude senseless properties like GUI expand state from comparison.
   *               If a property does not pass the filter, it is excluded from comparison.
   * @return true if all properties are equal to default state
   */
  private fun BaseState.isEqualToDefault(filter: (StoredProperty<Any>) -> Boolean = { true }): Boolean {
    @Suppress("UNCHECKED_CAST")
    val settings = __getProperties().filter {
      filter.invoke(it as StoredProperty<Any>)
    }
    if (settings.isEmpty()) return true
    return settings.all { it.isEqualToDefault() }
  }

  /**
   * The message sits in its own row with a wider left margin than sub-items (27 against 20).
   */
  private fun VerticalGridBuilder.disabledTextPanel() {
    row {
      label(PlatformSplitBundle.message(decodeString(-353571280, -353570684, 3427030327092L.toInt())))
        .withMargin(left = DISABLED_LABEL_MARGIN_LEFT)
    }
  }

  /**
   * The link's visibility is recomputed from several sources, so it appears as soon as any of them
   * makes a reset meaningful.
   */
  private fun createResetButton(lifetime: Lifetime): BeLink {
    val link = link(
      PlatformSplitBundle.message(decodeString(-466305314, 466315457, 15285322289110L.toInt())),
      lifetime
    ) {
      // The click only asks the model to reset; the listeners below then recompute the link's
      // visibility from the new state.
      model.resetConfiguration()
    }
    // On an enabled change the link shows only if the tab is enabled and the state differs from
    // the defaults.
    model.enabledProperty.advise(lifetime) { enable ->
      link.setVisibility(enable == true && requireReset())
    }
    // An emptied delay field also shows the link, even when the stored state still equals the
    // defaults.
    model.delayPingDirectProperty.subscribeOnChange(lifetime) {
      link.setVisibility(it.value.isEmpty() || requireReset())
    }
    model.delayPingUiProperty.subscribeOnChange(lifetime) {
      link.setVisibility(it.value.isEmpty() || requireReset())
    }
    // Each config property gets a change listener built from the link and this tab, so edits there
    // also update the link.
    model.connectionConfigProperties.forEach {
      it.subscribeOnChange(lifetime, ConnectionConfigInternalWidgetTabCreateResetButtonClosure4x1(link, this))
    }
    // The initial visibility comes from requireReset alone; the enabled check only applies from
    // later enabled events.
    link.setVisibility(requireReset())
    return link
  }


  /**
   * The collapsible panel opens in the expand state stored in componentState, and the advise
   * writes each toggle back, so the choice survives rebuilding the tab.
   */
  private fun VerticalGridBuilder.pingPanel(lifetime: Lifetime) {
    row {
      verticalGrid(decodeString(-125907408, -125900472, 26207764545289L.toInt())) {
        createPingRow(lifetime, PingKind.DIRECT)
        createPingRow(lifetime, PingKind.UI)
      }.inCollapsiblePanel(
        PlatformSplitBundle.message(decodeString(-125907407, -125918890, 26207764545289L.toInt())),
        model.componentState.pingPanelExpanded
      ).apply {
        isExpanded.advise(lifetime) {
          model.componentState.pingPanelExpanded = it
        }
      }
    }
  }

  /**
   * Builds one five-cell row: description, live ping value, a label, the delay text box and the
   * unit selector.
   */
  private fun SpanGridBuilder.createPingRow(lifetime: Lifetime, kind: PingKind) {
    // The kind chooses a matching pair: the property that displays the measured ping and the
    // property that holds its configured delay.
    val pingValue = when (kind) {
      PingKind.DIRECT -> model.pingsDirectProperty
      PingKind.UI -> model.pingUiProperty
    }
    val pingDelayProperty = when (kind) {
      PingKind.DIRECT -> model.delayPingDirectProperty
      PingKind.UI -> model.delayPingUiProperty
    }.also {
      // Non-numeric delay text is cleared before the text box binds, so "abc" becomes "" while
      // "250" and "-5" are kept, since toLongOrNull accepts a sign.
      if (it.value.value.toLongOrNull() == null) {
        it.value.set("")
      }
    }
    newRowChild(BeSizingType.Fit, BeSizingType.Fit, 1, 0, false) {
      label(kind.description).withSubItemMargin()
    }
    existingRowChild(BeSizingType.Fit, 1, 0, false) {
      // A monospace font with a minimum width of 50 keeps the column steady while the live value
      // changes.
      label(pingValue, lifetime).withCustomTextStyle(BeFontStyle.MONOSPACE)
        .withMinSize(50)
        .withMargin(left = 20)
    }
    existingRowChild(BeSizingType.Fit, 1, 0, false) {
      label(PlatformSplitBundle.message(decodeString(-1002605243, 1002622403, 66012644721790L.toInt())))
        .withMargin(left = 25)
    }
    existingRowChild(BeSizingType.Fit, 1, 0, false) {
      // The rule object takes this tab so it can call back into it to check the typed text.
      textBox(pingDelayProperty.value, lifetime).withValidationRule(
        lifetime,
        ConnectionConfigInternalWidgetTabCreatePingRowClosure4x1(this@ConnectionConfigInternalWidgetTab)
      ).withMargin(left = 5)
    }
    existingRowChild(BeSizingType.Fit, 1, 0, false) {
      durationUnitComboBox(lifetime, pingDelayProperty)
    }
  }

  /**
   * Same collapsible pattern as pingPanel, with its own stored expand flag.
   */
  private fun VerticalGridBuilder.connectionStatePanel(lifetime: Lifetime, project: Project) {
    row {
      verticalGrid(decodeString(-214097191, 214089246, 73246158164963L.toInt())) {
        transportPanel(lifetime, project)
        wirePanel(lifetime, project)
      }.inCollapsiblePanel(
        PlatformSplitBundle.message(decodeString(-214097186, 214086475, 73246158164963L.toInt())),
        model.componentState.connectionStatePanelExpanded
      ).apply {
        isExpanded.advise(lifetime) {
          model.componentState.connectionStatePanelExpanded = it
        }
      }
    }
  }

  private fun SpanGridBuilder.transportPanel(lifetime: Lifetime, project: Project) {
    newRowChild(BeSizingType.Fit, BeSizingType.Fit, 1, 0, false) {
      label(PlatformSplitBundle.message(decodeString(1084232456, 1084229457, 38337962320436L.toInt())))
        .withSubItemMargin()
    }
    // This label uses Fill sizing, unlike the Fit used for the wire label, so the transport status
    // takes the spare width and pushes its button right.
    existingRowChild(BeSizingType.Fill, 1, 0, false) {
      label(model.transportSpeedStateProperty, lifetime).withCustomTextStyle(BeFontStyle.MONOSPACE)
    }
    existingRowChild(BeSizingType.Fit, 1, 0, false) {
      // The button passes the project on to the subclass's dropTransport.
      button(PlatformSplitBundle.message(decodeString(775213219, 775208672, 54439485694364L.toInt())), lifetime) {
        dropTransport(project)
      }.withMargin(left = SUB_ITEM_MARGIN_LEFT)
    }
  }

  private fun SpanGridBuilder.wirePanel(lifetime: Lifetime, project: Project) {
    newRowChild(BeSizingType.Fit, BeSizingType.Fit, 1, 0, false) {
      label(PlatformSplitBundle.message(decodeString(-1783680036, -1783685602, 86893994640098L.toInt())))
        .withSubItemMargin()
    }
    existingRowChild(BeSizingType.Fit, 1, 0, false) {
      label(model.wireConnectionStateProperty, lifetime).withCustomTextStyle(BeFontStyle.MONOSPACE)
    }
    existingRowChild(BeSizingType.Fit, 1, 0, false) {
      // The button passes the project on to the subclass's dropWire.
      button(PlatformSplitBundle.message(decodeString(-136445689, 136418156, 72000695316534L.toInt())), lifetime) {
        dropWire(project)
      }.withMargin(left = SUB_ITEM_MARGIN_LEFT)
    }
  }

  /**
   * Same collapsible pattern, stored in its own expand flag.
   */
  private fun VerticalGridBuilder.connectionConfigPanel(lifetime: Lifetime) {
    row {
      verticalGrid(decodeString(-1728920575, -1728926789, 60896612382001L.toInt())) {
        connectionControlPanel(lifetime)
      }.inCollapsiblePanel(
        PlatformSplitBundle.message(decodeString(-1728920574, -1728911631, 60896612382001L.toInt())),
        model.componentState.connectionConfigPanelExpanded
      ).apply {
        isExpanded.advise(lifetime) {
          model.componentState.connectionConfigPanelExpanded = it
        }
      }
    }
  }

  private fun SpanGridBuilder.connectionControlPanel(lifetime: Lifetime) {
    // With a SpanGridBuilder receiver this call resolves to the SpanGridBuilder overload below,
    // not to the VerticalGridBuilder one above, so it does not recurse.
    connectionConfigPanel(lifetime)
  }

  private fun SpanGridBuilder.connectionConfigPanel(lifetime: Lifetime) {
    (model.connectionConfigProperties).forEach {
      addConnectionConfigProperty(lifetime, it)
    }
  }

  private fun SpanGridBuilder.addConnectionConfigProperty(lifetime: Lifetime,
                                                          property: ConnectionConfigProperty<out Any>) {
    newRowChild(BeSizingType.Fit, BeSizingType.Fit, 1, 0, false) {
      label(property.name).withSubItemMargin()
    }
    // Same clean-up as in createPingRow: text that does not parse as a Long is reset to "" before
    // binding.
    property.value.also {
      if (it.value.toLongOrNull() == null) {
        it.set("")
      }
    }
    existingRowChild(BeSizingType.Fit, 1, 0, false) {
      textBox(property.value, lifetime).withValidationRule(
        lifetime,
        ConnectionConfigInternalWidgetTabAddConnectionConfigPropertyClosure2x1(this@ConnectionConfigInternalWidgetTab)
      ).withMargin(left = 10)
    }
    // The trailing cell depends on the property's subtype: duration properties get a unit
    // selector, and int properties get a fixed label wrapping their suffix in a new Property.
    val control: BeControl = when (property) {
      is ConnectionConfigDurationProperty -> {
        durationUnitComboBox(lifetime, property)
      }
      is ConnectionConfigIntProperty -> {
        label(Property(property.suffix), lifetime)
      }
      else -> error(decodeString(-973279986, -973289607, 118170756897797L.toInt()))
    }
    existingRowChild(BeSizingType.Fit, 1, 0, false) {
      control.withMargin(left = 5)
    }
  }

  /**
   * A value must parse as Int and be non-negative to pass; for example "0" passes and "-1" gets
   * the second message. "3000000000" parses as a Long, so the clean-up steps above keep it, but
   * toIntOrNull rejects it here and it gets the first message.
   */
  internal fun intValueTextBoxValidationRule(valueString: String): ValidationCheckResult {
    val value = valueString.toIntOrNull()
                ?: return ValidationCheckResult(decodeString(-1319698353, 1319696351, 28787846099269L.toInt()))
    if (value < 0) {
      return ValidationCheckResult(decodeString(-1319698360, -1319695409, 28787846099269L.toInt()))
    }
    return ValidationCheckResult(states = ValidationStates.validationPassed)
  }

  /**
   * The combobox is bound to the property's unit, lists the model's allowed units, renders each
   * through shorten and is capped at 150 wide.
   */
  private fun durationUnitComboBox(lifetime: Lifetime,
                                   property: ConnectionConfigDurationProperty): BeControl = combobox(
    property.unit,
    lifetime,
    ConnectionConfigInternalWidgetModel.durationUnitValues
  ) {
    label(it.shorten())
  }.withMargin(left = 5).withMaxSize(150)

  protected fun BeControl.withSubItemMargin(): BeControl =
    withMargin(left = SUB_ITEM_MARGIN_LEFT)

  @NlsSafe
  private fun DurationUnit.shorten(): String = when (this) {
    DurationUnit.MILLISECONDS -> decodeString(1535874272, 1535889688, 94688384886255L.toInt())
    else -> name
  }

  companion object {
    private const val SUB_ITEM_MARGIN_LEFT = 20
    private const val DISABLED_LABEL_MARGIN_LEFT = 27

    // Packed string table and lazily decoded entries
    private val encodedStrings: Array<String?> = arrayOfNulls(44)
    private val decodedStrings: Array<String?> = arrayOfNulls(44)

    init {
      // The second block starts writing at the count the first returned, so the two blocks fill
      // the table in consecutive slots.
      val count = unpackStrings("", 17, 69, 0)
      unpackStrings("", 73, 9, count)
    }

    // Splits a length-prefixed block into table entries, unmasking each character
    private fun unpackStrings(packed: String, firstLength: Int, seed: Int, start: Int): Int {
      var count = start
      var position = 0
      var length = firstLength
      while (true) {
        // Each entry is unmasked in place: every character is XORed with seed XOR the position
        // mask.
        val chars = packed.substring(position, position + length).toCharArray()
        var index = 0
        // The do-while runs at least once, so it touches index 0 before checking the size.
        do {
          chars[index] = (chars[index].code xor (seed xor unpackMask(index))).toChar()
          index++
        } while (index < chars.size)
        encodedStrings[count++] = String(chars).intern()
        position += length
        // When the block is used up, the next free slot is returned; otherwise the character after
        // each entry gives the next entry's length.
        if (position >= packed.length) return count
        length = packed[position].code
        position++
      }
    }

    /**
     * The mask repeats every 7 characters; for example index 9 gives 9 % 7 = 2, which maps to 88.
     */
    private fun unpackMask(index: Int): Int = when (index % 7) {
      0 -> 60
      1 -> 116
      2 -> 88
      3 -> 123
      4 -> 86
      5 -> 98
      else -> 40
    }

    // Decodes a table entry once and caches the result
    private fun decodeString(index: Int, key: Int, seed: Int): String {
      // Only results from 0 to 43 index the 44-slot arrays, so callers must pass values that land
      // in that range.
      val slot = (index xor seed xor 0x3119) and 0xffff
      // The cache is keyed by slot only, so after the first decode a later call with the same slot
      // returns the cached text whatever its key is.
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The first character's low byte picks a subtraction amount from decodeShift, and every
        // result of that table fits in one byte.
        val shift = decodeShift(chars[0].code and 0xff)
        val mixed = key xor seed
        // Both keys are wrapped into 0..255; for example a low byte of 10 with a shift of 30 gives
        // -20, and adding 256 makes it 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd-position key comes from the second byte of the mixed value.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys. After each character its key is rotated right
        // by 3 bits within a byte (1 becomes 32) and XORed with the decoded character, so decoding
        // must run left to right.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interning lets repeated decodes of equal text share one String instance.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }

    private fun decodeShift(first: Int): Int = when (first) {
      0 -> 119; 1 -> 10; 2 -> 48; 3 -> 18; 4 -> 127; 5 -> 217; 6 -> 197; 7 -> 39
      8 -> 63; 9 -> 99; 10 -> 240; 11 -> 13; 12 -> 27; 13 -> 8; 14 -> 228; 15 -> 168
      16 -> 160; 17 -> 200; 18 -> 3; 19 -> 227; 20 -> 155; 21 -> 67; 22 -> 237; 23 -> 206
      24 -> 178; 25 -> 132; 26 -> 40; 27 -> 246; 28 -> 214; 29 -> 173; 30 -> 47; 31 -> 62
      32 -> 101; 33 -> 220; 34 -> 193; 35 -> 112; 36 -> 188; 37 -> 211; 38 -> 187; 39 -> 218
      40 -> 247; 41 -> 180; 42 -> 152; 43 -> 138; 44 -> 103; 45 -> 183; 46 -> 70; 47 -> 110
      48 -> 192; 49 -> 158; 50 -> 68; 51 -> 28; 52 -> 125; 53 -> 123; 54 -> 33; 55 -> 129
      56 -> 92; 57 -> 108; 58 -> 56; 59 -> 76; 60 -> 233; 61 -> 203; 62 -> 253; 63 -> 12
      64 -> 151; 65 -> 177; 66 -> 23; 67 -> 117; 68 -> 114; 69 -> 14; 70 -> 124; 71 -> 85
      72 -> 169; 73 -> 42; 74 -> 131; 75 -> 35; 76 -> 141; 77 -> 195; 78 -> 58; 79 -> 216
      80 -> 7; 81 -> 208; 82 -> 60; 83 -> 31; 84 -> 144; 85 -> 186; 86 -> 196; 87 -> 0
      88 -> 143; 89 -> 107; 90 -> 115; 91 -> 213; 92 -> 252; 93 -> 231; 94 -> 118; 95 -> 45
      96 -> 71; 97 -> 104; 98 -> 91; 99 -> 226; 100 -> 25; 101 -> 235; 102 -> 245; 103 -> 176
      104 -> 84; 105 -> 250; 106 -> 1; 107 -> 140; 108 -> 57; 109 -> 224; 110 -> 2; 111 -> 184
      112 -> 78; 113 -> 65; 114 -> 175; 115 -> 17; 116 -> 32; 117 -> 102; 118 -> 77; 119 -> 73
      120 -> 225; 121 -> 19; 122 -> 75; 123 -> 94; 124 -> 219; 125 -> 139; 126 -> 153; 127 -> 201
      128 -> 166; 129 -> 171; 130 -> 113; 131 -> 181; 132 -> 64; 133 -> 202; 134 -> 167; 135 -> 174
      136 -> 251; 137 -> 116; 138 -> 22; 139 -> 254; 140 -> 148; 141 -> 100; 142 -> 236; 143 -> 9
      144 -> 207; 145 -> 194; 146 -> 163; 147 -> 50; 148 -> 157; 149 -> 239; 150 -> 98; 151 -> 81
      152 -> 210; 153 -> 38; 154 -> 159; 155 -> 137; 156 -> 215; 157 -> 111; 158 -> 82; 159 -> 133
      160 -> 5; 161 -> 43; 162 -> 170; 163 -> 80; 164 -> 120; 165 -> 185; 166 -> 21; 167 -> 44
      168 -> 89; 169 -> 204; 170 -> 109; 171 -> 179; 172 -> 147; 173 -> 199; 174 -> 95; 175 -> 121
      176 -> 221; 177 -> 164; 178 -> 49; 179 -> 149; 180 -> 86; 181 -> 72; 182 -> 83; 183 -> 46
      184 -> 51; 185 -> 130; 186 -> 198; 187 -> 189; 188 -> 222; 189 -> 238; 190 -> 126; 191 -> 248
      192 -> 241; 193 -> 61; 194 -> 244; 195 -> 134; 196 -> 135; 197 -> 191; 198 -> 20; 199 -> 36
      200 -> 6; 201 -> 128; 202 -> 182; 203 -> 54; 204 -> 11; 205 -> 79; 206 -> 105; 207 -> 190
      208 -> 90; 209 -> 212; 210 -> 136; 211 -> 230; 212 -> 96; 213 -> 146; 214 -> 142; 215 -> 52
      216 -> 145; 217 -> 15; 218 -> 69; 219 -> 243; 220 -> 93; 221 -> 24; 222 -> 87; 223 -> 242
      224 -> 255; 225 -> 234; 226 -> 156; 227 -> 4; 228 -> 232; 229 -> 55; 230 -> 172; 231 -> 34
      232 -> 59; 233 -> 97; 234 -> 205; 235 -> 162; 236 -> 223; 237 -> 209; 238 -> 30; 239 -> 37
      240 -> 53; 241 -> 161; 242 -> 122; 243 -> 165; 244 -> 26; 245 -> 41; 246 -> 229; 247 -> 29
      248 -> 74; 249 -> 88; 250 -> 106; 251 -> 66; 252 -> 150; 253 -> 249; 254 -> 16
      else -> 154
    }
  }

  /**
   * This per-instance array is filled when the tab is constructed, after the companion's init has
   * loaded the table, and it holds the property names that requireReset leaves out of the
   * comparison.
   */
  private val propertiesExpandState = arrayOf(
    decodeString(-921864563, -921868238, 7850278340500L.toInt()),
    decodeString(-921864564, 921870453, 7850278340500L.toInt()),
    decodeString(-921864561, -921886677, 7850278340500L.toInt()),
    decodeString(-921864562, -921864590, 7850278340500L.toInt())
  )
}
