/*
 * Builds a dialog that asks the user whether to allow SSH authentication for a requesting process,
 * showing its pid and executable. The user chooses between forwarding the local agent or a
 * specified key file, and picks an access scope from ProvideAccessType. Form cells are bound to
 * AuthDialogState through the UI DSL, so values reach the state only when the caller invokes
 * applyChangesToState. A link flips the shared commandLineVisible property, which relabels the
 * link and shows or hides a pane with the process tree or command line, resizing the window to
 * fit. Every bundle key and layout constraint string comes from decryptString, which decodes an
 * entry from the companion table on first use and caches it.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.icons.AllIcons
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.dsl.builder.*
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.awt.BorderLayout
import java.awt.Dimension
import java.nio.file.Files
import java.nio.file.Path
import javax.swing.JPanel
import javax.swing.JTextArea
import javax.swing.ScrollPaneConstants
import javax.swing.SwingUtilities

/**
 * All building happens in the constructor, so callers get a ready dialog and only need
 * applyChangesToState afterwards to copy bound values into authDialogState.
 */
class SshAuthRequestDialog(
  private val coroutineScope: CoroutineScope,
  private val authDialogState: AuthDialogState,
  requesterProcess: SshRequesterProcessInfo,
) : DialogBuilder() {

  /**
   * Starts false, so the command-line pane starts hidden; the link flips it, and two afterChange
   * listeners react, one rewriting the link text and one showing or hiding the pane.
   */
  private val commandLineVisible = AtomicProperty(false)

  /**
   * Kept apart from the BorderLayout wrapper used as content, because only this panel holds the
   * bindings that apply() pushes.
   */
  private val dialogPanel: DialogPanel

  init {
    // The pair's first element becomes the dialog content and the second is kept for apply.
    val authRequestPanel = createAuthRequestPanel(authDialogState, requesterProcess)

    dialogPanel = authRequestPanel.second
    setCenterPanel(authRequestPanel.first)
    addCancelAction().setText(PlatformFrontendSplitBundle.message(decryptString(487056120 - 19453, 487056120 - 9332, 107240551357063L.toInt())))
    addOkAction().setText(PlatformFrontendSplitBundle.message(decryptString(487056120 - 19452, -487056120 + 18687, 107240551357063L.toInt())))
    setTitle(PlatformFrontendSplitBundle.message(decryptString(487056120 - 19451, 487056120 - 6088, 107240551357063L.toInt())))
  }

  fun applyChangesToState() {
    // Writes every bound cell (key path text, forwarding type, access type) back into
    // authDialogState; nothing reaches the state before this call.
    dialogPanel.apply()
  }

  private fun createAuthRequestPanel(authDialogState: AuthDialogState, requesterProcess: SshRequesterProcessInfo): Pair<JPanel, DialogPanel> {
    // Stacks a heading, the process details, the forwarding radio group, the access combo box and
    // the toggle link, top to bottom.
    val dialogPanel = panel {
      row {
        label(PlatformFrontendSplitBundle.message(decryptString(1490265900 - 36694, 1490265900 - 17076, 25141248301988L.toInt())))
      }

      panel {
        customizeSpacingConfiguration(SshAuthRequestDialogCreateAuthRequestPanelPanelSpacingConfigurationClosure1x2x1()) {
          row {
            comment(PlatformFrontendSplitBundle.message(decryptString(1354870590 - 64939, 1354870590 - 62536, 33598174346723L.toInt()))).gap(RightGap.SMALL)
            label(requesterProcess.pid.toString())
          }
          row {
            comment(PlatformFrontendSplitBundle.message(decryptString(-332262450 + 5966, 332262450 - 1249, 15822991763315L.toInt()))).gap(RightGap.SMALL)
            label(requesterProcess.executable.toString())
          }
        }
      }

      // The title is empty, so the group shows no caption; each radio button carries a
      // ForwardingType value, and the group is bound once it is built.
      val forwardingTypeGroup: ButtonsGroup = buttonsGroup("") {
        row {
          radioButton(PlatformFrontendSplitBundle.message(decryptString(-555474660 - 4147, 555474660 - 12589, 86806139477123L.toInt())), ForwardingType.LocalAgent).gap(RightGap.SMALL)
          val btn = icon(AllIcons.General.ContextHelp);
          btn.applyToComponent {
            toolTipText = PlatformFrontendSplitBundle.message(decryptString(-1685560200 - 61047, -1685691270 + 45679, 42487502142058L.toInt()))
          }
        }
        row {
          val keyPathRadioButton = radioButton(PlatformFrontendSplitBundle.message(decryptString(1345302480 - 57183, 1345302480 - 52098, 109288392580117L.toInt())), ForwardingType.SpecifiedKey).gap(RightGap.SMALL)
          val cell = textFieldWithBrowseButton(PlatformFrontendSplitBundle.message(decryptString(1345302480 - 57178, -1345171410 - 58091, 109288392580117L.toInt())))
            .align(AlignX.FILL)
            .onChanged {
              // Typing or browsing a path selects the key-file option, so the user need not click
              // its radio button first.
              keyPathRadioButton.selected(true)
            }
            .validationOnApply { textField ->
              if (!keyPathRadioButton.component.isSelected) {
                // The key path only matters when its option is chosen, so any text passes while
                // the local agent is selected.
                return@validationOnApply null
              }
              return@validationOnApply validateKeyPathInput(textField.text, authDialogState.connectionParams.autodetectedKeyPath)
            }
            .bindText(SshAuthRequestDialogCreateAuthRequestPanelPanelKeyTextFieldClosure1x3x2x3(authDialogState.connectionParams))
          // The block runs on Dispatchers.IO, off the event dispatch thread, and receives the
          // state and the key field cell.
          coroutineScope.launch(Dispatchers.IO, block = SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(authDialogState, cell))
        }
      }
      // Adapts the forwarding type in connectionParams to a MutableProperty, so the radio
      // selection is read from it at build time and written back on apply.
      val bindProperty: MutableProperty<ForwardingType> = SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x4(authDialogState.connectionParams).toMutableProperty()
      forwardingTypeGroup.bind(bindProperty, ForwardingType::class.java)

      row(PlatformFrontendSplitBundle.message(decryptString(-436332030 - 56120, -436463100 + 65001, 34471843902103L.toInt()))) {
        // Offers every ProvideAccessType entry in declaration order, with the selection bound to
        // authDialogState.
        comboBox(items = ProvideAccessType.entries)
          .align(AlignX.FILL)
          .bindItem(SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x5x1(authDialogState).toNullableProperty())
      }.topGap(TopGap.SMALL)

      row {
        link(linkText()) {
          // Flipping the flag fires the listener registered just below, which recomputes the link
          // text through linkText.
          commandLineVisible.set(!commandLineVisible.get())
        }.applyToComponent {
          commandLineVisible.afterChange {
            text = linkText()
          }
        }
      }
    }

    // Add process command line
    val result = JPanel(BorderLayout())
    // The bound panel and the command-line pane go into two BorderLayout regions named by decoded
    // constraint strings.
    result.add(dialogPanel, decryptString(-1209907170 + 41234, 1209907170 - 20998, 38381037643081L.toInt()))

    // With a process tree, the text is shown unwrapped with horizontal scrolling, so each tree
    // line keeps its own row; the flat command line is wrapped at word boundaries instead.
    val wrapCommandLineLines = requesterProcess.processTree == null
    var commandLineText = requesterProcess.processTree ?: requesterProcess.fullCommandLine
    val textArea = JTextArea(commandLineText).apply {
      lineWrap = wrapCommandLineLines
      wrapStyleWord = wrapCommandLineLines
      // Five rows set the pane's preferred height before scrolling takes over.
      rows = 5
      isEditable = false
    }
    val scrollPane = ScrollPaneFactory.createScrollPane(textArea, true)
    scrollPane.isVisible = commandLineVisible.get()
    commandLineVisible.afterChange { visible ->
      val dialogWindow = SwingUtilities.windowForComponent(scrollPane)
      // Resizing needs a window that is on screen, so the pane's visibility only follows the flag
      // once the dialog is showing.
      if (dialogWindow != null && dialogWindow.isShowing) {
        scrollPane.isVisible = visible
        scrollPane.revalidate()
        dialogWindow.revalidate()
        // Width stays as the user left it; only the height is taken from the revalidated preferred
        // size, so the window grows when the pane appears and shrinks when it hides.
        val preferredSize = dialogWindow.preferredSize
        dialogWindow.setSize(dialogWindow.width, preferredSize.height)
      }
    }

    val horizontalScrollbarPolicy = if (wrapCommandLineLines) {
      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
    } else {
      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
    }
    scrollPane.horizontalScrollBarPolicy = horizontalScrollbarPolicy
    scrollPane.verticalScrollBarPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
    result.add(scrollPane, decryptString(-1209907170 + 41248, 1209907170 - 34244, 38381037643081L.toInt()))
    // Sets a minimum width of 450, with -1 passed as the height.
    result.minimumSize = Dimension(450, -1)
    return result to dialogPanel
  }

  private fun validateKeyPathInput(text: String, autoDetectedKeyPath: String?): ValidationInfo? {
    // Empty text is accepted when an autodetected key path exists on disk, even if it is a
    // directory; otherwise the text itself must name a regular file. For example, text naming a
    // file that does not exist fails both checks and returns the error.
    if (text.isEmpty() && autoDetectedKeyPath != null && Files.exists(Path.of(autoDetectedKeyPath))) {
      return null
    }
    if (Files.isRegularFile(Path.of(text))) {
      return null
    }
    return ValidationInfo(PlatformFrontendSplitBundle.message(decryptString(-271708110 - 37797, 271708110 + 59934, 134050496049401L.toInt())))
  }

  /**
   * Called both when the link is created and from the afterChange listener, so the label always
   * matches the current flag.
   */
  private fun linkText(): String {
    return if (commandLineVisible.get()) {
      PlatformFrontendSplitBundle.message(decryptString(1840353870 - 63891, 1840353870 - 62928, 71290321835226L.toInt()))
    } else {
      PlatformFrontendSplitBundle.message(decryptString(1840353870 - 63892, -1840353870 + 42441, 71290321835226L.toInt()))
    }
  }

  companion object {
    /**
     * Holds the masked entries filled once in init; decodedStrings is a same-sized cache that uses
     * the same slots and is filled lazily.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      // Reads two sources of length-prefixed segments, each segment masked with its source's key
      val strings = arrayOfNulls<String>(35)
      var count = 0
      var source = ""
      var sourceLength = source.length
      var segmentLength = 14
      var segmentKey = 20
      // Starts at -1 because each pass first steps over a length character; the first segment of a
      // source has no such prefix, so its length comes from segmentLength's starting value.
      var position = -1
      var lastSource = false
      while (true) {
        position++
        val chars = source.substring(position, position + segmentLength).toCharArray()
        for (i in chars.indices) {
          // The mask repeats every 7 characters and is combined with the source key; for example,
          // index 8 gives 8 % 7 = 1, so mask 38, and with key 20 the character is xored with 20
          // xor 38 = 50.
          val mask = when (i % 7) {
            0 -> 48
            1 -> 38
            2 -> 20
            3 -> 39
            4 -> 10
            5 -> 21
            else -> 40
          }
          chars[i] = (chars[i].code xor (segmentKey xor mask)).toChar()
        }
        strings[count++] = String(chars).intern()
        position += segmentLength
        // If characters remain, the one right after the segment gives the next segment's length as
        // its char code.
        if (position < sourceLength) {
          segmentLength = source[position].code
          continue
        }
        // The second source is the last, so the table is complete once it runs out.
        if (lastSource) {
          break
        }
        // Switches to the second source, with its own first segment length of 11 and key 78.
        source = ""
        sourceLength = source.length
        segmentLength = 11
        segmentKey = 78
        position = -1
        lastSource = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(35)
    }

    private fun decryptString(id: Int, salt: Int, seed: Int): String {
      // The low 16 bits of id xor seed xor the constant select the table slot shared by both
      // arrays.
      val index = (id xor seed xor 0xffff8c7f.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The first masked character's low byte, mapped through substitution, offsets both
        // starting keys.
        val shift = substitution(chars[0].code and 0xff)
        val mixed = salt xor seed
        // Each starting key is one byte of salt xor seed minus shift, wrapped into 0..255; for
        // example, a low byte of 10 with shift 30 gives -20, which becomes 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions keep separate running keys. After each character, its key is
        // rotated right by 3 within a byte and xored with the decoded character, so each output
        // depends on earlier ones of the same parity; the rotation turns 1 into 32.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Cached, so later calls that land in the same slot skip decoding.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    /**
     * Maps a byte value to another byte value; any input outside 0..254 falls to the else branch.
     */
    private fun substitution(value: Int): Int = when (value) {
      0 -> 74
      1 -> 19
      2 -> 87
      3 -> 225
      4 -> 48
      5 -> 178
      6 -> 34
      7 -> 45
      8 -> 122
      9 -> 68
      10 -> 134
      11 -> 99
      12 -> 88
      13 -> 2
      14 -> 180
      15 -> 77
      16 -> 193
      17 -> 213
      18 -> 217
      19 -> 218
      20 -> 201
      21 -> 104
      22 -> 189
      23 -> 238
      24 -> 168
      25 -> 61
      26 -> 211
      27 -> 240
      28 -> 255
      29 -> 249
      30 -> 222
      31 -> 22
      32 -> 130
      33 -> 137
      34 -> 69
      35 -> 116
      36 -> 194
      37 -> 143
      38 -> 233
      39 -> 105
      40 -> 219
      41 -> 152
      42 -> 31
      43 -> 60
      44 -> 40
      45 -> 73
      46 -> 254
      47 -> 212
      48 -> 13
      49 -> 176
      50 -> 51
      51 -> 144
      52 -> 15
      53 -> 200
      54 -> 75
      55 -> 227
      56 -> 245
      57 -> 46
      58 -> 98
      59 -> 198
      60 -> 114
      61 -> 101
      62 -> 242
      63 -> 36
      64 -> 167
      65 -> 5
      66 -> 241
      67 -> 162
      68 -> 190
      69 -> 62
      70 -> 223
      71 -> 3
      72 -> 203
      73 -> 67
      74 -> 112
      75 -> 186
      76 -> 86
      77 -> 171
      78 -> 229
      79 -> 192
      80 -> 57
      81 -> 9
      82 -> 205
      83 -> 246
      84 -> 49
      85 -> 146
      86 -> 179
      87 -> 142
      88 -> 125
      89 -> 236
      90 -> 76
      91 -> 154
      92 -> 239
      93 -> 231
      94 -> 248
      95 -> 215
      96 -> 102
      97 -> 243
      98 -> 120
      99 -> 12
      100 -> 235
      101 -> 80
      102 -> 53
      103 -> 206
      104 -> 8
      105 -> 26
      106 -> 139
      107 -> 196
      108 -> 204
      109 -> 96
      110 -> 169
      111 -> 41
      112 -> 132
      113 -> 253
      114 -> 182
      115 -> 42
      116 -> 181
      117 -> 64
      118 -> 247
      119 -> 38
      120 -> 106
      121 -> 7
      122 -> 172
      123 -> 161
      124 -> 110
      125 -> 78
      126 -> 66
      127 -> 166
      128 -> 59
      129 -> 35
      130 -> 20
      131 -> 107
      132 -> 24
      133 -> 95
      134 -> 37
      135 -> 93
      136 -> 58
      137 -> 199
      138 -> 4
      139 -> 252
      140 -> 184
      141 -> 108
      142 -> 113
      143 -> 70
      144 -> 147
      145 -> 214
      146 -> 119
      147 -> 158
      148 -> 133
      149 -> 85
      150 -> 33
      151 -> 157
      152 -> 29
      153 -> 111
      154 -> 17
      155 -> 164
      156 -> 127
      157 -> 79
      158 -> 160
      159 -> 128
      160 -> 224
      161 -> 44
      162 -> 103
      163 -> 151
      164 -> 65
      165 -> 14
      166 -> 209
      167 -> 202
      168 -> 123
      169 -> 197
      170 -> 234
      171 -> 10
      172 -> 175
      173 -> 91
      174 -> 124
      175 -> 191
      176 -> 153
      177 -> 208
      178 -> 55
      179 -> 228
      180 -> 115
      181 -> 81
      182 -> 30
      183 -> 27
      184 -> 83
      185 -> 109
      186 -> 18
      187 -> 23
      188 -> 39
      189 -> 140
      190 -> 32
      191 -> 148
      192 -> 131
      193 -> 150
      194 -> 6
      195 -> 56
      196 -> 126
      197 -> 232
      198 -> 84
      199 -> 237
      200 -> 92
      201 -> 207
      202 -> 118
      203 -> 174
      204 -> 244
      205 -> 149
      206 -> 141
      207 -> 145
      208 -> 89
      209 -> 16
      210 -> 230
      211 -> 165
      212 -> 63
      213 -> 163
      214 -> 159
      215 -> 129
      216 -> 94
      217 -> 216
      218 -> 170
      219 -> 188
      220 -> 210
      221 -> 185
      222 -> 136
      223 -> 28
      224 -> 72
      225 -> 97
      226 -> 135
      227 -> 138
      228 -> 21
      229 -> 183
      230 -> 251
      231 -> 156
      232 -> 71
      233 -> 173
      234 -> 250
      235 -> 195
      236 -> 25
      237 -> 177
      238 -> 221
      239 -> 54
      240 -> 117
      241 -> 1
      242 -> 226
      243 -> 0
      244 -> 82
      245 -> 100
      246 -> 220
      247 -> 43
      248 -> 90
      249 -> 121
      250 -> 52
      251 -> 11
      252 -> 50
      253 -> 47
      254 -> 155
      else -> 187
    }
  }
}
