/*
 * Binds a Swing LuxFrontendPanel to a remote LxPanel model in both directions. Size limits, cursor
 * and local components that arrive from the model are applied to the panel and reported to signal
 * listeners as received. Panel size, position, visibility and graphics configuration are written
 * back to the model and reported as sent. Drawing goes through a LuxRenderer, which is refreshed
 * whenever the panel starts showing or its graphics configuration changes. Size updates after the
 * first one can be merged through a queue whose delay comes from the registry, and every
 * subscription ends with the constructor's lifetime.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.platform.codeWithMe.statistics.entity.data.EntityStatisticsData
import com.jetbrains.rd.platform.codeWithMe.statistics.wire.WireStatisticsMode
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel.LuxComponentSignalListener
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent
import javax.swing.SwingUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * All subscriptions created in init are bound to this lifetime. The adapter keeps no state about
 * the panel beyond the renderer, the resize queue and the listener list.
 */
class LuxFrontendPanelAdapter(
  private val lifetime: Lifetime,
  private val panel: LuxFrontendPanel,
  private val model: LxPanel
) {
  private val logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
  /**
   * Second logger whose category is a prefix plus the class name. When its trace level is on, each
   * method that writes to the model logs a fresh Throwable, so the call stack of every outgoing
   * update is recorded.
   */
  private val paranoidLogger: Logger = Logger.getInstance(
    decodeString(1339666470 - 33486, -1339666470 + 15618, 43266160891941L.toInt()) + LuxFrontendPanelAdapter::class.java.name
  )

  /**
   * Looked up on every access rather than cached in a field.
   */
  private val clientService: LuxClientService
    get() = LuxClientService.getInstance()

  /**
   * Registry value giving the merge delay for resize updates. Zero makes updateSizeForModel send
   * sizes synchronously instead of queueing them.
   */
  private val resizingTimespan = Registry.get(decodeString(1339666470 - 33484, 1339666470 - 19750, 43266160891941L.toInt()))

  /**
   * The queue is created active and tied to ANY_COMPONENT, so it does not wait for a particular
   * component to become showing. Its span is updated live by the registry listener in init.
   */
  private val resizingQueue = MergingUpdateQueue(
    decodeString(1339666470 - 33483, -1339666470 + 36821, 43266160891941L.toInt()),
    resizingTimespan.asInteger(),
    true,
    MergingUpdateQueue.ANY_COMPONENT
  )

  /**
   * The single renderer for the adapter's life; it draws the model's graphics into the panel and
   * is the only thing paintComponent delegates to.
   */
  private val renderer = LuxRenderer(lifetime, panel, model.graphics)

  private val listeners = mutableListOf<LuxComponentSignalListener>()

  /**
   * Forwards a signal that came from the model to every listener, in registration order.
   */
  private fun notifyListenersReceived(name: String, value: Any?) {
    listeners.forEach { it.signalReceived(name, value) }
  }

  /**
   * Counterpart for values this adapter writes to the model.
   */
  private fun notifyListenersSent(name: String, value: Any?) {
    listeners.forEach { it.signalSent(name, value) }
  }

  /**
   * Returns the backing mutable list typed as List, so callers see later changes to it.
   */
  val signalListeners: List<LuxComponentSignalListener>
    get() = listeners

  /**
   * The listener is registered on the renderer for the caller's lifetime, which is independent of
   * the adapter's own lifetime.
   */
  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    this.renderer.listeners.addUnique(lifetime, listener)
  }

  /**
   * Stays null until enableStatisticsGathering succeeds.
   */
  var statisticsData: EntityStatisticsData? = null
    private set(value) {
      field = value
    }

  init {
    // Applies the host's minimum size and revalidates so the parent layout picks it up.
    model.minimumSize.advise(lifetime) {
      // Each handler has its own key, which decodeString combines with the numeric pairs to select
      // its log and signal-name strings.
      val key = 52668162265030L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(1021690650 + 14214, -1021690650 - 1531, key) + it +
                     decodeString(1021690650 + 14229, -1021690650 - 10571, key) + model.location)
      }

      notifyListenersReceived(decodeString(1021690650 + 14213, 1021690650 + 10519, key), it)

      panel.minimumSize = it.fromLx()
      panel.revalidate()
    }

    model.maximumSize.advise(lifetime) {
      val key = 114301477029052L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(487580400 + 20215, -487580400 - 33093, key) + it +
                     decodeString(487580400 + 20197, -487580400 - 17455, key) + model.location)
      }

      notifyListenersReceived(decodeString(487580400 + 20214, 487580400 + 11133, key), it)

      panel.maximumSize = it.fromLx()
      panel.revalidate()
    }

    // Besides relayout and repaint, a preferred-size change resizes the enclosing window when the
    // model is itself a window.
    model.preferredSize.advise(lifetime) {
      val key = 12339117986834L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(323087550 - 52079, 323087550 - 33827, key) + it +
                     decodeString(323087550 - 52035, -323087550 + 46349, key) + model.location)
      }

      notifyListenersReceived(decodeString(323087550 - 52080, 323087550 - 59355, key), it)

      panel.preferredSize = it.fromLx()
      panel.revalidate()
      panel.repaint()

      // pack sizes the window to the new preferred size; the resulting bounds are then clamped to
      // the screen and assigned back, because fitToScreen only changes the Rectangle passed to it.
      if (model is LxWindow) {
        val window = SwingUtilities.windowForComponent(panel)
        if (window != null) {
          window.pack()
          val bounds = window.bounds
          ScreenUtil.fitToScreen(bounds)
          window.bounds = bounds
        }
      }
    }

    model.cursor.advise(lifetime) {
      val key = 66301628403279L.toInt()
      notifyListenersReceived(decodeString(-218231550 - 4594, -218231550 - 22348, key), it)

      UIUtil.setCursor(panel, it.fromLx())
    }

    panel.addComponentListener(LuxPanelResizeListener(panel))

    panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))

    // Keeps the queue's merge span in step with the registry value; the nested disposable removes
    // this listener when the lifetime ends.
    resizingTimespan.addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        resizingQueue.mergingTimeSpan = value.asInteger()
      }
    }, lifetime.createNestedDisposable())

    // For each local component in the model, binds it with a nested lifetime that ends when that
    // entry is removed.
    model.localComponents.view(lifetime) { lf, _, v ->
      bindLocalComponent(lf, v)
    }

    this.panel.addHierarchyListener(fun(e: HierarchyEvent) {
      // Ignores hierarchy events that do not change the showing state, and also the case where the
      // panel was just hidden. The renderer is therefore refreshed only when the panel becomes
      // visible on screen.
      if (e.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong() == 0L) return
      if (!this.panel.isShowing) return
      updateRenderer()
    })

    // When the panel gets a new GraphicsConfiguration, it is converted and pushed into the model.
    // That in turn triggers the graphicsConfiguration handler below.
    this.panel.addPropertyChangeListener(decodeString(1339666470 - 33490, 1339666470 - 37556, 43266160891941L.toInt())) { event ->
      val key = 81855753256437L.toInt()
      val value = event.newValue
      if (value is GraphicsConfiguration) {
        val config = value.toModel()
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(2028439320 + 16782, -2028439320 - 1969, key) + model +
                       decodeString(2028439320 + 16783, -2028439320 - 15196, key) + config)
        }

        model.graphicsConfiguration.set(config)
      }
    }

    // Display changes can arrive off the EDT, so the panel is read on the EDT. A panel without a
    // graphics configuration is skipped.
    addDisplayChangeListener(lifetime) {
      UIUtil.invokeLaterIfNeeded {
        val key = 103958256996014L.toInt()
        val value = this.panel.graphicsConfiguration ?: return@invokeLaterIfNeeded
        val config = value.toModel()
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(1426434810 - 12031, -1426434810 + 37778, key) + model +
                       decodeString(1426434810 - 12032, 1426434810 - 40543, key) + config)
        }

        model.graphicsConfiguration.set(config)
      }
    }

    // Every change to the model's graphics configuration, whether it comes from the listeners
    // above or from the host, refreshes the renderer.
    model.graphicsConfiguration.advise(lifetime) {
      this.updateRenderer()
    }
  }

  /**
   * The received signal is reported before a binder is looked up. If no
   * LuxFrontendLocalComponentBinder extension accepts the model, the method returns with nothing
   * added to the panel. Otherwise the first accepting binder creates the component, and bounds and
   * visibility are mirrored for the entry's lifetime.
   */
  private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
    val key = 80958683097894L.toInt()
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(1450420620 - 2872, -1450420620 + 8993, key) + lcModel::class.simpleName +
                   decodeString(1450420620 - 2873, 1450420620 + 3319, key) + model.location)
    }

    notifyListenersReceived(decodeString(1450420620 - 2874, 1450420620 + 11712, key), lcModel)

    val binder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList
      .firstOrNull { it.accept(lcModel) } ?: return
    val component = binder.bind(lifetime, lcModel, panel)

    lcModel.bounds.advise(lifetime) { value ->
      val boundsKey = 12909308834151L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(1362865860 + 5485, 1362865860 + 1683, boundsKey) + value +
                     decodeString(1362865860 + 5450, -1362865860 - 9218, boundsKey) + lcModel.location)
      }

      notifyListenersReceived(decodeString(1362865860 + 5482, 1362865860 + 8707, boundsKey) + lcModel.location +
                              decodeString(1362865860 + 5483, 1362865860 + 15831, boundsKey), value)

      // Bounds are taken directly from the model and set absolutely, not computed by a layout
      // manager.
      component.bounds = value.fromLx()
      component.revalidate()
    }
    lcModel.visible.advise(lifetime) {
      val visibleKey = 104110685414361L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-678156180 + 11814, -678156180 + 6695, visibleKey) + it +
                     decodeString(-678156180 + 11844, 678156180 - 6160, visibleKey) + lcModel.location)
      }

      notifyListenersReceived(decodeString(-678156180 + 11815, -678156180 + 5984, visibleKey) + lcModel.location +
                              decodeString(-678156180 + 11816, 678156180 - 13610, visibleKey), it)

      component.isVisible = it
    }

    // Adds the component only if the lifetime is still alive, and removes it from the panel when
    // that lifetime terminates.
    lifetime.bracketIfAlive(
      { panel.add(component) },
      { panel.remove(component) }
    )
  }

  /**
   * When showing, the renderer is refreshed before the model's visible flag is set. The paranoid
   * trace records who changed visibility.
   */
  fun setVisible(v: Boolean) {
    val key = 65111778558998L.toInt()
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(-74316690 - 54029, -74316690 - 38707, key) + model.visible.valueOrNull +
                   decodeString(-74316690 - 54030, -74316690 - 58014, key) + v +
                   decodeString(-74316690 - 53999, 74316690 + 56505, key) + model.location)
    }

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    notifyListenersSent(decodeString(-74316690 - 54000, 74316690 + 50907, key), v)

    if (v) updateRenderer()

    model.visible.set(v)
  }

  /**
   * The identity is a fresh Any, so no two updates are equal. Merging comes instead from canEat,
   * which lets this update swallow any other pending ResizeUpdate. Three resize events within one
   * span therefore produce one model update.
   */
  private inner class ResizeUpdate : Update(Any()) {
    override fun run() {
      // The size is read when the coroutine runs on the EDT, not when the event was queued, so the
      // latest panel size is sent.
      launchOnEDT {
        doUpdateSizeForModel()
      }
    }

    override fun canEat(update: Update): Boolean = update is ResizeUpdate
  }

  /**
   * Reports false until the model's visible property has a value.
   */
  fun isVisible() =
    model.visible.valueOrDefault(false)

  /**
   * Throws IllegalArgumentException unless wire statistics exist and are in PerEntity mode. A null
   * wireStats also fails here, because null is not equal to PerEntity. The later non-null
   * assertion relies on that check.
   */
  fun enableStatisticsGathering() {
    val key = 123462079519348L.toInt()
    val perEntityStats = clientService.wireStats?.statisticsMode()
    require(perEntityStats == WireStatisticsMode.PerEntity) { decodeString(1050394980 - 37445, 1050394980 - 18887, key) }

    statisticsData =
      clientService.wireStats!!.entityStatistics(model.rdid)
  }

  fun updatePositionForModel() {
    val key = 71263685894199L.toInt()
    // locationOnScreen requires the panel to be showing; AWT throws IllegalComponentStateException
    // otherwise.
    val position = panel.locationOnScreen

    notifyListenersSent(decodeString(-1588568400 + 63149, 1588568400 - 52057, key), position.toLx())

    if (logger.isTraceEnabled) {
      logger.trace(decodeString(-1588568400 + 63146, -1588437330 - 59006, key) + model.position.valueOrNull +
                   decodeString(-1588568400 + 63147, 1588568400 - 65109, key) + position.toLx() +
                   decodeString(-1588568400 + 63150, 1588568400 - 58598, key) + model.location)
    }

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    model.position.set(position.toLx())
  }

  /**
   * Returns early when the panel size equals the model size. The first size, when the model has
   * none, is sent immediately, bypassing the queue. For example, with a model at 800x600, a panel
   * at 810x600 and a span of 100, the update is queued; with a span of 0 it is sent at once.
   */
  fun updateSizeForModel() {
    val size = panel.size.toLx()
    if (size == model.size.valueOrNull) return

    val isNull = model.size.valueOrNull == null

    // With the frontend as layout source, the first real size change also makes the panel visible
    // in the model.
    if (model.layoutSource == LuxLayoutSource.Frontend && !isVisible())
      setVisible(true)

    if (isNull) {
      doUpdateSizeForModel()
      return
    }

    if (resizingTimespan.asInteger() != 0) {
      resizingQueue.queue(ResizeUpdate())
    } else {
      doUpdateSizeForModel()
    }
  }

  /**
   * Re-reads the panel size, because it may run later from the queue. Sizes with width or height
   * of 1 or less, such as 1x500, are never sent. There is no equality check here, so a merged
   * update may resend the current model size.
   */
  private fun doUpdateSizeForModel() {
    val key = 10269034566482L.toInt()
    val size = panel.size
    if (size.width <= 1 || size.height <= 1) return

    notifyListenersSent(decodeString(232256040 - 3052, -232256040 + 15463, key), size.toLx())

    if (logger.isTraceEnabled) {
      logger.trace(decodeString(232256040 - 3061, 232256040 - 10497, key) + model.size.valueOrNull +
                   decodeString(232256040 - 3050, -232256040 + 966, key) + size.toLx() +
                   decodeString(232256040 - 3053, -232256040 + 311, key) + model.location)
    }

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    model.size.set(size.toLx())
  }

  fun updateRenderer() {
    renderer.updateRenderer()
  }

  fun paintComponent(g: Graphics) {
    // The cast assumes the Graphics passed in by Swing painting is a Graphics2D; any other type
    // would throw ClassCastException.
    renderer.draw(g.let { it as Graphics2D })
  }

  /**
   * Runs in the lifetime's coroutine scope, so the job is cancelled when the adapter's lifetime
   * ends. ModalityState.any() lets it run even while a modal dialog is open.
   */
  protected fun launchOnEDT(runnable: () -> Unit): Job =
    lifetime.coroutineScope.launch(
      Dispatchers.EDT + ModalityState.any().asContextElement(),
      block = LuxFrontendPanelAdapterLaunchOnEDTClosure(runnable)
    )

  /**
   * Asks the host to repaint this panel and invokes [repaintFinishCb] once the request succeeds.
   */
  internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    val key = 27508016384788L.toInt()
    notifyListenersSent(decodeString(1249097100 + 35050, 1249097100 + 22781, key), null)

    if (logger.isTraceEnabled) {
      logger.trace(decodeString(1249097100 + 35045, 1249097100 + 47436, key) + model.location)
    }

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    // The callback runs only when the host reports success. A registry flag decides whether
    // repaintFinishCb is posted to the Swing event queue or called directly in the response
    // handler.
    model.requestRepaint.startAndAdviseSuccess(Unit) {
      val callbackKey = 113338917112615L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(974898660 - 18297, 974898660 - 24211, callbackKey) + model.location)
      }

      repaintFinishCb?.let { repaintCb ->
        if (Registry.`is`(decodeString(974898660 - 18300, 974898660 - 32527, callbackKey))) {
          SwingUtilities.invokeLater {
            repaintCb()
          }
        } else {
          repaintCb()
        }
      }
    }
  }

  /**
   * Delegates to the renderer, so the value reflects its current bitmap.
   */
  internal val bitmapSizeInBytes get() = renderer.bitmapSizeInBytes

  override fun toString(): String {
    val key = 79141048575629L.toInt()
    // Class simple name, a separator string and the panel's luxId.
    return "${this::class.simpleName}${decodeString(-1981123050 - 41517, 1981123050 + 44411, key)}${panel.luxId}"
  }

  /**
   * Holds the string table used by every decodeString call. Raw entries are built once when the
   * class loads; each entry is decoded on first request and cached.
   */
  private companion object {
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    // Fills the table of encoded strings from length-prefixed chunks
    init {
      // Both tables have 55 slots, so decodeString's index must be below 55.
      val strings = arrayOfNulls<String>(55)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 8
      // Offset starts at -1 because the loop increments it before each read. For later chunks,
      // that increment steps past the single length character that precedes each chunk.
      var offset = -1
      var mask = 44
      var lastPart = false
      while (true) {
        offset++
        strings[count++] = unmaskChunk(data.substring(offset, offset + chunkLength), mask)
        offset += chunkLength
        if (offset < dataLength) {
          chunkLength = data[offset].code
          continue
        }
        // After the first segment is used up, a second segment with its own first-chunk length and
        // mask is read; the loop then stops.
        if (lastPart) break
        data = ""
        dataLength = data.length
        chunkLength = 29
        offset = -1
        mask = 112
        lastPart = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(55)
    }

    /**
     * XORs each character with the mask combined with a salt that cycles with period 7. Positions
     * 0, 7, 14 and so on use the same value. The result is interned.
     */
    private fun unmaskChunk(chunk: String, mask: Int): String {
      val chars = chunk.toCharArray()
      var i = 0
      do {
        val salt = when (i % 7) {
          0 -> 105
          1 -> 44
          2 -> 82
          3 -> 80
          4 -> 82
          5 -> 122
          else -> 28
        }
        chars[i] = (chars[i].code xor (mask xor salt)).toChar()
        i++
      } while (i < chars.size)
      return String(chars).intern()
    }

    // Strings are kept encoded and decoded lazily on first use
    private fun decodeString(first: Int, second: Int, key: Int): String {
      // Only the low 16 bits of first xor key xor the constant form the index into the tables.
      val index = (first xor key xor 0xffffb579.toInt()) and 0xffff
      // Decoding happens once per index. Later calls with the same index return the cached string
      // without using second or key again.
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the entry's first character selects a shift value from a fixed 256-entry
        // table.
        val shift = when (chars[0].code and 0xff) {
          0 -> 29; 1 -> 70; 2 -> 132; 3 -> 79; 4 -> 214; 5 -> 74; 6 -> 76; 7 -> 240
          8 -> 42; 9 -> 239; 10 -> 28; 11 -> 69; 12 -> 6; 13 -> 99; 14 -> 56; 15 -> 84
          16 -> 75; 17 -> 248; 18 -> 215; 19 -> 25; 20 -> 112; 21 -> 170; 22 -> 89; 23 -> 161
          24 -> 157; 25 -> 110; 26 -> 190; 27 -> 205; 28 -> 254; 29 -> 249; 30 -> 50; 31 -> 141
          32 -> 165; 33 -> 52; 34 -> 96; 35 -> 36; 36 -> 87; 37 -> 48; 38 -> 220; 39 -> 114
          40 -> 135; 41 -> 230; 42 -> 105; 43 -> 200; 44 -> 175; 45 -> 229; 46 -> 77; 47 -> 109
          48 -> 169; 49 -> 232; 50 -> 65; 51 -> 159; 52 -> 37; 53 -> 144; 54 -> 123; 55 -> 24
          56 -> 82; 57 -> 176; 58 -> 252; 59 -> 183; 60 -> 246; 61 -> 164; 62 -> 40; 63 -> 224
          64 -> 147; 65 -> 185; 66 -> 58; 67 -> 120; 68 -> 91; 69 -> 72; 70 -> 211; 71 -> 119
          72 -> 19; 73 -> 14; 74 -> 0; 75 -> 38; 76 -> 103; 77 -> 66; 78 -> 124; 79 -> 202
          80 -> 233; 81 -> 154; 82 -> 218; 83 -> 67; 84 -> 108; 85 -> 216; 86 -> 143; 87 -> 138
          88 -> 194; 89 -> 187; 90 -> 11; 91 -> 189; 92 -> 178; 93 -> 191; 94 -> 64; 95 -> 101
          96 -> 217; 97 -> 136; 98 -> 107; 99 -> 148; 100 -> 149; 101 -> 83; 102 -> 53; 103 -> 71
          104 -> 207; 105 -> 142; 106 -> 18; 107 -> 122; 108 -> 153; 109 -> 98; 110 -> 238; 111 -> 46
          112 -> 102; 113 -> 195; 114 -> 197; 115 -> 166; 116 -> 253; 117 -> 27; 118 -> 179; 119 -> 81
          120 -> 241; 121 -> 156; 122 -> 250; 123 -> 222; 124 -> 8; 125 -> 115; 126 -> 95; 127 -> 44
          128 -> 160; 129 -> 4; 130 -> 219; 131 -> 125; 132 -> 111; 133 -> 35; 134 -> 182; 135 -> 226
          136 -> 63; 137 -> 192; 138 -> 88; 139 -> 236; 140 -> 17; 141 -> 2; 142 -> 213; 143 -> 113
          144 -> 225; 145 -> 251; 146 -> 57; 147 -> 180; 148 -> 177; 149 -> 193; 150 -> 151; 151 -> 68
          152 -> 80; 153 -> 41; 154 -> 21; 155 -> 97; 156 -> 206; 157 -> 168; 158 -> 235; 159 -> 45
          160 -> 188; 161 -> 243; 162 -> 78; 163 -> 145; 164 -> 242; 165 -> 198; 166 -> 86; 167 -> 129
          168 -> 212; 169 -> 73; 170 -> 245; 171 -> 140; 172 -> 228; 173 -> 203; 174 -> 32; 175 -> 1
          176 -> 209; 177 -> 12; 178 -> 237; 179 -> 204; 180 -> 255; 181 -> 62; 182 -> 134; 183 -> 31
          184 -> 167; 185 -> 199; 186 -> 5; 187 -> 16; 188 -> 208; 189 -> 137; 190 -> 139; 191 -> 23
          192 -> 247; 193 -> 152; 194 -> 171; 195 -> 13; 196 -> 118; 197 -> 94; 198 -> 181; 199 -> 7
          200 -> 234; 201 -> 54; 202 -> 59; 203 -> 174; 204 -> 158; 205 -> 3; 206 -> 201; 207 -> 184
          208 -> 163; 209 -> 9; 210 -> 43; 211 -> 231; 212 -> 60; 213 -> 22; 214 -> 116; 215 -> 172
          216 -> 10; 217 -> 196; 218 -> 100; 219 -> 155; 220 -> 104; 221 -> 126; 222 -> 26; 223 -> 47
          224 -> 49; 225 -> 30; 226 -> 173; 227 -> 221; 228 -> 121; 229 -> 150; 230 -> 227; 231 -> 223
          232 -> 186; 233 -> 34; 234 -> 93; 235 -> 146; 236 -> 85; 237 -> 130; 238 -> 131; 239 -> 20
          240 -> 133; 241 -> 15; 242 -> 51; 243 -> 117; 244 -> 90; 245 -> 39; 246 -> 55; 247 -> 33
          248 -> 162; 249 -> 61; 250 -> 127; 251 -> 244; 252 -> 210; 253 -> 106; 254 -> 92
          else -> 128
        }
        // The low and high bytes of second xor key, each minus the shift, seed two masks, wrapped
        // into 0..255. For example, a low byte of 10 with shift 29 gives -19, which becomes 237.
        val mixed = second xor key
        var evenMask = (mixed and 0xff) - shift
        if (evenMask < 0) {
          evenMask += 256
        }
        var oddMask = ((mixed and 0xffff) ushr 8) - shift
        if (oddMask < 0) {
          oddMask += 256
        }
        // Even and odd positions use separate running masks. After each character, its mask is
        // rotated right by 3 within 8 bits and mixed with the character just produced. Each output
        // therefore depends on all earlier outputs of the same parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenMask).toChar()
            evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddMask).toChar()
            oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so repeated lookups return the same String instance.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
