/*
 * RdBalloon implements the platform Balloon on the backend by publishing a BeBalloon model into a
 * session-wide reactive map instead of painting a window locally. show() screens out some content
 * kinds and repeat calls, converts the content component into a model bound to a nested lifetime,
 * and attaches a position context derived from the tracker's component (editor text, editor gutter
 * or a generic point). It then registers the model under a per-instance id. Hides that come from
 * the model, through hideWithResult or removal of the map entry, and hides from local callers all
 * go through hideAndDispose, where termination of the lifetime is the one flag that makes later
 * hides return early. Trace messages are kept in packed form in the companion and decoded into a
 * cache on first use.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.ide.DataManager
import com.intellij.ide.ui.ShowingContainer
import com.intellij.notification.impl.NotificationsManagerImpl
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.editor.ex.EditorGutterComponentEx
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.ui.popup.Balloon
import com.intellij.openapi.ui.popup.BalloonListener
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.impl.status.InfoAndProgressPanel
import com.intellij.ui.awt.RelativePoint
import com.intellij.ui.popup.PopupFactoryImpl
import com.intellij.util.ui.PositionTracker
import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.rd.ide.model.BeBalloon
import com.jetbrains.rd.ide.model.BeEditorAnchor
import com.jetbrains.rd.ide.model.BePopupPositionEditorAnchorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorGutterContext
import com.jetbrains.rd.platform.util.getProject
import com.jetbrains.rd.ui.bedsl.util.BeUtil.Companion.toBePosition
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rd.util.reactive.IMutableViewableMap
import com.jetbrains.rdserver.editors.BackendEditorHost
import com.jetbrains.rdserver.editors.getTextControlId
import com.jetbrains.rdserver.ui.BeBackendContextProvider.Companion.getPointContext
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import com.jetbrains.rdserver.ui.popup.settings.RdBalloonSettings
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle
import java.awt.event.ActionListener
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import javax.swing.JComponent
import javax.swing.JLayeredPane

class RdBalloon(private val session: ClientAppSession, private val settings: RdBalloonSettings) : Balloon {
  companion object {
    // encoded message table, filled once from the packed chunks below
    private val encodedStrings: Array<String?>
    // lazily decoded messages, same slots as encodedStrings
    private val decodedStrings: Array<String?>

    /**
     * The loop walks two packed tables in turn, each with its own preset first-chunk length and
     * mask, and writes every unmasked chunk into consecutive slots.
     */
    init {
      val strings = arrayOfNulls<String>(31)
      var count = 0
      // each packed table is a sequence of chunks, every chunk prefixed by its length
      var data = ""
      var length = data.length
      var chunkLength = 7
      // Starting at -1 lets the pre-increment below land on 0 for the first chunk and skip the
      // length character for every later chunk. Example: a 7-char first chunk leaves offset at 7,
      // the chunk length is read from data[7], and the next pass starts reading at 8.
      var offset = -1
      var mask = 11
      var secondTable = false
      while (true) {
        offset++
        strings[count++] = unmaskChunk(data.substring(offset, offset + chunkLength), mask)
        offset += chunkLength
        if (offset < length) {
          chunkLength = data[offset].code
          continue
        }
        // After the first table runs out, the loop switches once to the second table and stops
        // when that one runs out too.
        if (secondTable) break
        secondTable = true
        data = ""
        length = data.length
        chunkLength = 28
        offset = -1
        mask = 19
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(31)
    }

    private val logger = logger<RdBalloon>()
    /**
     * Shared by every instance, so each balloon gets its own map key; the first instance gets 1.
     */
    private val idCounter = AtomicInteger()

    /**
     * Each character is XORed with mask xor salt, where the salt cycles through seven constants by
     * position modulo 7, so position 7 reuses the salt of position 0. The do-while reads index 0
     * before it checks the size, so the chunk must be non-empty.
     */
    private fun unmaskChunk(chunk: String, mask: Int): String {
      val chars = chunk.toCharArray()
      var index = 0
      do {
        val salt = when (index % 7) {
          0 -> 46
          1 -> 15
          2 -> 26
          3 -> 117
          4 -> 116
          5 -> 34
          else -> 57
        }
        chars[index] = (chars[index].code xor (mask xor salt)).toChar()
        index++
      } while (index < chars.size)
      return String(chars).intern()
    }

    // decodes the message in the slot selected by index and key, caching the result
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      // The slot keeps only the low 16 bits of index xor key xor a constant, and the result has to
      // land inside the 31-entry tables or the array access throws.
      val slot = (index xor key xor 0xffff8ce9.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The low byte of the first packed character picks a shift from a fixed 256-entry table
        // that is applied to both running keys.
        val shift = when (chars[0].code and 0xff) {
          0 -> 145
          1 -> 164
          2 -> 19
          3 -> 25
          4 -> 104
          5 -> 98
          6 -> 248
          7 -> 43
          8 -> 78
          9 -> 217
          10 -> 159
          11 -> 137
          12 -> 30
          13 -> 128
          14 -> 219
          15 -> 81
          16 -> 38
          17 -> 160
          18 -> 42
          19 -> 195
          20 -> 75
          21 -> 189
          22 -> 250
          23 -> 202
          24 -> 53
          25 -> 170
          26 -> 187
          27 -> 117
          28 -> 63
          29 -> 4
          30 -> 126
          31 -> 245
          32 -> 177
          33 -> 249
          34 -> 220
          35 -> 9
          36 -> 54
          37 -> 143
          38 -> 231
          39 -> 106
          40 -> 82
          41 -> 211
          42 -> 226
          43 -> 172
          44 -> 69
          45 -> 61
          46 -> 129
          47 -> 37
          48 -> 76
          49 -> 52
          50 -> 15
          51 -> 65
          52 -> 174
          53 -> 107
          54 -> 229
          55 -> 77
          56 -> 212
          57 -> 134
          58 -> 55
          59 -> 139
          60 -> 214
          61 -> 185
          62 -> 235
          63 -> 255
          64 -> 201
          65 -> 67
          66 -> 22
          67 -> 86
          68 -> 0
          69 -> 151
          70 -> 254
          71 -> 175
          72 -> 196
          73 -> 168
          74 -> 28
          75 -> 105
          76 -> 166
          77 -> 83
          78 -> 48
          79 -> 110
          80 -> 238
          81 -> 94
          82 -> 92
          83 -> 181
          84 -> 234
          85 -> 44
          86 -> 193
          87 -> 109
          88 -> 14
          89 -> 241
          90 -> 233
          91 -> 59
          92 -> 157
          93 -> 227
          94 -> 62
          95 -> 122
          96 -> 127
          97 -> 190
          98 -> 97
          99 -> 41
          100 -> 3
          101 -> 136
          102 -> 120
          103 -> 240
          104 -> 108
          105 -> 199
          106 -> 198
          107 -> 20
          108 -> 247
          109 -> 5
          110 -> 80
          111 -> 35
          112 -> 191
          113 -> 72
          114 -> 89
          115 -> 114
          116 -> 218
          117 -> 112
          118 -> 171
          119 -> 33
          120 -> 125
          121 -> 47
          122 -> 27
          123 -> 133
          124 -> 85
          125 -> 246
          126 -> 222
          127 -> 163
          128 -> 31
          129 -> 11
          130 -> 87
          131 -> 154
          132 -> 60
          133 -> 204
          134 -> 179
          135 -> 132
          136 -> 140
          137 -> 205
          138 -> 56
          139 -> 213
          140 -> 153
          141 -> 197
          142 -> 155
          143 -> 113
          144 -> 186
          145 -> 251
          146 -> 13
          147 -> 79
          148 -> 111
          149 -> 18
          150 -> 7
          151 -> 142
          152 -> 206
          153 -> 21
          154 -> 158
          155 -> 138
          156 -> 12
          157 -> 101
          158 -> 64
          159 -> 149
          160 -> 184
          161 -> 180
          162 -> 208
          163 -> 194
          164 -> 148
          165 -> 144
          166 -> 71
          167 -> 121
          168 -> 135
          169 -> 150
          170 -> 131
          171 -> 215
          172 -> 118
          173 -> 216
          174 -> 49
          175 -> 45
          176 -> 8
          177 -> 115
          178 -> 178
          179 -> 70
          180 -> 242
          181 -> 39
          182 -> 119
          183 -> 58
          184 -> 200
          185 -> 252
          186 -> 46
          187 -> 203
          188 -> 225
          189 -> 232
          190 -> 228
          191 -> 253
          192 -> 183
          193 -> 209
          194 -> 66
          195 -> 29
          196 -> 141
          197 -> 17
          198 -> 236
          199 -> 57
          200 -> 96
          201 -> 156
          202 -> 165
          203 -> 167
          204 -> 237
          205 -> 50
          206 -> 169
          207 -> 68
          208 -> 182
          209 -> 91
          210 -> 210
          211 -> 221
          212 -> 40
          213 -> 173
          214 -> 24
          215 -> 103
          216 -> 26
          217 -> 243
          218 -> 51
          219 -> 223
          220 -> 36
          221 -> 244
          222 -> 32
          223 -> 2
          224 -> 93
          225 -> 73
          226 -> 224
          227 -> 152
          228 -> 23
          229 -> 100
          230 -> 99
          231 -> 34
          232 -> 162
          233 -> 1
          234 -> 176
          235 -> 123
          236 -> 74
          237 -> 161
          238 -> 230
          239 -> 130
          240 -> 6
          241 -> 16
          242 -> 10
          243 -> 147
          244 -> 207
          245 -> 95
          246 -> 88
          247 -> 90
          248 -> 188
          249 -> 239
          250 -> 84
          251 -> 102
          252 -> 124
          253 -> 192
          254 -> 146
          else -> 116
        }
        // The cache is keyed by slot alone, so seed and key affect the text only on the first
        // decode of that slot.
        val mixed = seed xor key
        // The even key comes from the low byte of seed xor key and the odd key from the next byte,
        // each minus the shift and wrapped into 0..255. Example: a low byte of 10 and a shift of
        // 30 give -20, which becomes 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Characters at even and odd positions use separate running keys. After each character is
        // decoded, its key is rotated right by 3 within 8 bits and XORed with that decoded
        // character, so each output depends on the earlier outputs of the same parity. Example: a
        // key of 1 rotates to 32.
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
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }

  /**
   * The map is shared by the whole session through BackendPopupModelHost, so other balloons'
   * entries live in it too; this instance only reads and writes the entry under balloonRdMapId.
   */
  private val beBalloons: IMutableViewableMap<Int, BeBalloon> = BackendPopupModelHost.getInstance(session).uiModel.beBalloons
  /**
   * Nested under the host's lifetime. Terminating it ends the subscriptions made in show and the
   * content model, and after that the instance counts as disposed.
   */
  private val lifetimeDefinition: LifetimeDefinition = BackendPopupModelHost.getInstance(session).defineNestedLifetime()
  private val lifetime: Lifetime = lifetimeDefinition.lifetime

  private val balloonRdMapId: Int = idCounter.incrementAndGet()

  /**
   * Set only when show gets past all its early returns, so revalidate does nothing before that.
   */
  private var balloonBeModel: BeBalloon? = null
  /**
   * A copy-on-write set ignores duplicate listeners and lets a listener add or remove listeners
   * while an event is being fired.
   */
  private val myPopupListeners: MutableCollection<JBPopupListener> = CopyOnWriteArraySet()
  private var myOnClickListener: ActionListener? = null

  /**
   * Blocks a second show until hideAndDispose clears it again.
   */
  private var isShown = false
  private var showingContainer: ShowingContainer? = null

  override fun show(target: RelativePoint?, preferredPosition: Balloon.Position?) {
    // Wraps the fixed point in a static tracker so that every overload ends in the tracker-based
    // show.
    show(PositionTracker.Static(target), preferredPosition)
  }

  override fun show(pane: JLayeredPane?) {
    // Anchors at the pane's top-left corner; a null pane throws at the !! before anything is
    // shown.
    show(RelativePoint(pane!!, Point(0, 0)), Balloon.Position.above)
  }

  override fun showInCenterOf(component: JComponent?) {
    // Centres on the component's current size. Example: 200x100 anchors at (100, 50). A null
    // component throws.
    val sz = component!!.size
    show(RelativePoint(component, Point(sz.width / 2, sz.height / 2)), Balloon.Position.above)
  }

  override fun show(tracker: PositionTracker<Balloon>?, preferredPosition: Balloon.Position?) {
    // Each long key is cut by toInt() to its low 32 bits before it reaches decodeString.
    val key = 830024178331L
    logger.trace(decodeString(-1095483060 - -5412, -1095483060 - -9863, key.toInt()))

    // Content marked with these client properties returns before isShown or listeners are touched,
    // so such a balloon is never published and never reports beforeShown.
    if (settings.content.getClientProperty(InfoAndProgressPanel.FAKE_BALLOON) != null) {
      logger.trace(decodeString(-1095483060 - -5413, 1095483060 + 14487, key.toInt()))
      return
    }

    if (settings.content.getClientProperty(NotificationsManagerImpl.NOTIFICATION_BALLOON_FLAG) != null) {
      logger.trace(decodeString(-1095483060 - -5418, -1095483060 - 4948, key.toInt()))
      return
    }

    if (isShown) {
      logger.trace(decodeString(-1095483060 - -5419, -1095483060 - 7937, key.toInt()))
      return
    }

    // A null tracker or null component passes this check, because the safe call yields null rather
    // than false.
    if (tracker?.component?.isVisible == false) {
      logger.trace(decodeString(-1095483060 - -5416, 1095483060 + 11701, key.toInt()))
      return
    }

    // Listeners get beforeShown while isShown is still false.
    fireBeforeShown()
    isShown = true

    val component = tracker?.component
    // The project is looked up only when the tracker has a component; otherwise null is passed to
    // ShowingContainer.
    val project = if (component != null) DataManager.getInstance().getDataContext(component).getProject() else null
    showingContainer = ShowingContainer.getInstance(project)
    showingContainer?.add(settings.content)

    // The content is converted under this balloon's lifetime, so its model bindings end when
    // hideAndDispose terminates that lifetime.
    val ownerModel = BeBehaviorControl(
      settings.content.toBeModel(TrackOptions(session, conversionContext = BeConversionContext.POPUP), lifetime)
    )

    val balloonBeModel = BeBalloon(ownerModel = ownerModel, settings = settings.toBeModel())
    enrichContext(balloonBeModel, tracker, preferredPosition)
    this.balloonBeModel = balloonBeModel
    // A hide requested through the model passes its boolean result on as the isOk value that popup
    // listeners receive.
    balloonBeModel.hideWithResult.advise(lifetime) {
      val hideKey = 35305715840663L
      logger.trace { decodeString(-1084671383, 1084683282, hideKey.toInt()) + it }
      hideAndDispose(it)
    }

    // The callback fires for changes to any balloon in the shared map; only removal of this
    // instance's own id hides it, and every other change is just traced.
    beBalloons.adviseAddRemove(lifetime) { addRemove: AddRemove, rdMapId: Int, beBalloon: BeBalloon ->
      val mapKey = 41482934264666L
      logger.trace {
        decodeString(-2140110960 - 20455, -2140110960 - 31783, mapKey.toInt()) + addRemove +
        decodeString(-2140110960 - 20456, 2140110960 + 9106, mapKey.toInt()) + rdMapId
      }
      if (rdMapId == balloonRdMapId && addRemove == AddRemove.Remove) {
        logger.trace { decodeString(-2140110960 - 20449, -2140110960 - 14564, mapKey.toInt()) + rdMapId }
        hideAndDispose(false)
      }
      else {
        logger.trace(decodeString(-2140110960 - 20450, -2140110960 - 3700, mapKey.toInt()))
      }
    }

    logger.trace {
      decodeString(-1095483060 - -5422, -1095483060 - 9482, key.toInt()) + balloonRdMapId +
      decodeString(-1095483060 - -5423, 1095483060 - 8185, key.toInt())
    }
    // The entry is published only after both subscriptions exist, so a removal from the model side
    // cannot be missed. updateLayout and balloonShown follow in that order.
    beBalloons[balloonRdMapId] = balloonBeModel
    balloonBeModel.updateLayout.fire(Unit)
    balloonListener.balloonShown(this)
  }

  private val balloonListener: BalloonListener
    get() = ApplicationManager.getApplication().messageBus.syncPublisher(BalloonListener.TOPIC)


  private fun enrichContext(
    beBalloon: BeBalloon,
    tracker: PositionTracker<Balloon>?,
    preferredPosition: Balloon.Position?
  ) {
    // With no tracker, or when the tracker cannot compute a location, the model is published
    // without any position context.
    val target = tracker?.recalculateLocation(this) ?: return
    val bePosition = preferredPosition.toBePosition()

    // For a static tracker the component comes from the target point rather than from the tracker.
    when (val component = if (tracker is PositionTracker.Static<*>) target.originalComponent else tracker.component) {
      is EditorComponentImpl -> {
        val beContext = session.getPointContext(target, null)
        // A ready-made editor context from getPointContext is used directly; the editor-based
        // context is built only when it is missing.
        if (beContext is BePopupPositionEditorContext) {
          beBalloon.context.set(beContext)
        }
        else {
          val editor = component.editor
          // An editor without a text control id leaves the context unset.
          val textControlId = editor.getTextControlId() ?: return
          val userData = editor.getUserData(PopupFactoryImpl.ANCHOR_POPUP_POSITION)
          // If the editor holds an anchor popup position, that visual position is converted to a
          // logical line, column and leansForward so the anchor is sent instead of a bare editor
          // context.
          val contextWithAnchor = if (userData == null) {
            BePopupPositionEditorContext(textControlId = textControlId, preferredPosition = bePosition)
          }
          else {
            val anchorPosition = editor.visualToLogicalPosition(userData)
            val anchor = BeEditorAnchor(
              line = anchorPosition.line,
              column = anchorPosition.column,
              leansForward = anchorPosition.leansForward
            )
            BePopupPositionEditorAnchorContext(anchor = anchor, textControlId = textControlId, preferredPosition = bePosition)
          }
          beBalloon.context.set(contextWithAnchor)
        }
      }
      is EditorGutterComponentEx -> {
        // Gutters whose editor is not EditorImpl, or that have no synchronizer text control id,
        // get no context.
        val editorComp = component.editor as? EditorImpl ?: return
        val textControlId = BackendEditorHost.getSynchronizer(editorComp)?.textControlId ?: return
        // Only the line of the clicked point reaches the gutter context; the column is dropped.
        val logicalPosition = editorComp.xyToLogicalPosition(target.originalPoint)
        val contextGutter = BePopupPositionEditorGutterContext(
          line = logicalPosition.line,
          textControlId = textControlId,
          preferredPosition = bePosition
        )
        beBalloon.context.set(contextGutter)
      }
      else -> {
        // A null point context leaves the model's context unset.
        session.getPointContext(target, preferredPosition = bePosition)?.let { beBalloon.context.set(it) }
      }
    }
  }

  /**
   * Reports an empty size, since the content is turned into a model here and never laid out in
   * this class.
   */
  override fun getPreferredSize(): Dimension = Dimension(0, 0)

  override fun setBounds(bounds: Rectangle?) {

  }

  override fun addListener(listener: JBPopupListener) {
    myPopupListeners.add(listener)
  }

  private fun fireBeforeShown() {
    for (each in myPopupListeners) {
      // Each listener receives its own new event object.
      each.beforeShown(LightweightWindowEvent(this))
    }
  }

  private fun fireOnClosed(isOk: Boolean) {
    for (each in myPopupListeners) {
      each.onClosed(LightweightWindowEvent(this, isOk))
    }
  }

  override fun hide() {
    logger.trace(decodeString(-232649250 - 5503, 232649250 + 10501, 49181903189179L.toInt()))
    // This overload always reports the close as not ok.
    hideAndDispose(false)
  }

  override fun hide(ok: Boolean) {
    val key = 55995076730520L
    logger.trace(decodeString(-1588080001, -1588101099, key.toInt()) + ok + decodeString(-1588080002, 1588086584, key.toInt()))
    hideAndDispose(ok)
  }

  /**
   * Every hide and dispose path ends here; the first call does the work, and later calls return
   * early once the lifetime is dead.
   */
  private fun hideAndDispose(isOk: Boolean) {
    val key = 81141049637869L
    logger.trace(decodeString(-527485164, -527477266, key.toInt()) + isOk)

    if (lifetimeDefinition.isNotAlive) {
      logger.trace(decodeString(-527485163, 527476444, key.toInt()))
      return
    } else {
      logger.trace(decodeString(-527485162, -527479279, key.toInt()))
      isShown = false
    }

    showingContainer?.remove(settings.content)

    logger.trace(decodeString(-527485161, 527478174, key.toInt()))
    // The lifetime is terminated before the map entry is removed, which ends the add/remove
    // subscription first, so removing this balloon's own entry below does not start a second hide.
    lifetimeDefinition.terminate()

    fireOnClosed(isOk)

    logger.trace(decodeString(-527485168, -527490834, key.toInt()) + balloonRdMapId + decodeString(-527485167, 527488122, key.toInt()))
    beBalloons.remove(balloonRdMapId)
    // Disposer.dispose calls back into dispose() and so into this method, which returns at the
    // lifetime check.
    Disposer.dispose(this)
  }

  override fun setAnimationEnabled(enabled: Boolean) {

  }

  override fun wasFadedIn(): Boolean {
    // True from a successful show until the first hideAndDispose.
    return isShown
  }

  override fun wasFadedOut(): Boolean {
    return lifetime.isAlive
  }

  override fun isDisposed(): Boolean {
    // True once hideAndDispose has terminated the lifetime.
    return !lifetime.isAlive
  }

  override fun setTitle(title: String?) {
    // Only updates settings; show reads settings when it builds the model.
    settings.title = title
  }

  override fun dispose() {
    // Routes disposal through the same path as hide(false), so listeners get onClosed with isOk
    // false.
    hideAndDispose(false)
  }

  override fun revalidate() {
    // Asks the model side to lay the balloon out again; does nothing before a successful show.
    val updateLayout = balloonBeModel?.updateLayout
    updateLayout?.fire(Unit)
  }

  override fun revalidate(tracker: PositionTracker<Balloon>) {
    // The tracker argument is ignored; this behaves the same as revalidate().
    val updateLayout = balloonBeModel?.updateLayout
    updateLayout?.fire(Unit)
  }

  fun setOnClickListener(onClickListener: ActionListener?) {
    myOnClickListener = onClickListener
  }
}
