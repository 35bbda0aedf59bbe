/*
 * Builds the Alt+Enter popup model sent to a remote client from cached intention actions, then
 * serves the client's execute, preview and submenu-expand requests against it. Each menu item gets
 * a number from idCounter, and that number is recorded in `actionsById`. Only top-level items are
 * also recorded in `itemsById`. The handlers wired in `createModel` find their action through
 * these maps, check that the lifetime, project and editor are still usable, and then run the
 * action's preview or its invocation. Nested option actions appear both eagerly inside each item
 * and again, with fresh ids, when a submenu is expanded.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.hint.HintManager
import com.intellij.codeInsight.intention.CustomizableIntentionAction
import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.IntentionActionDelegate
import com.intellij.codeInsight.intention.PriorityAction
import com.intellij.codeInsight.intention.impl.CachedIntentions
import com.intellij.codeInsight.intention.impl.IntentionActionWithTextCaching
import com.intellij.codeInsight.intention.impl.ShowIntentionActionsHandler
import com.intellij.codeInsight.intention.impl.preview.IntentionPreviewComputable
import com.intellij.codeInspection.actions.RunInspectionIntention
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.ReadConstraint
import com.intellij.openapi.application.constrainedReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.progress.Cancellation
import com.intellij.openapi.project.DumbService
import com.intellij.openapi.rd.util.setSuspendPreserveClientId
import com.intellij.openapi.util.Iconable
import com.intellij.psi.PsiFile
import com.intellij.psi.util.PsiUtilBase
import com.jetbrains.ide.model.popups.RdCustomizableIntentionActionProperties
import com.jetbrains.ide.model.popups.RdDefaultPopupWindowContext
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.ide.model.popups.RdPopupMenuItemKind
import com.jetbrains.ide.model.popups.RdPopupMenuItemPriority
import com.jetbrains.ide.model.popups.RdPopupMenuModel
import com.jetbrains.ide.model.popups.RdPopupMenuModelItem
import com.jetbrains.ide.model.popups.RdPopupMenuModelItems
import com.jetbrains.ide.model.popups.RdPopupSubmenuModel
import com.jetbrains.rd.ui.icons.toModel
import com.jetbrains.rd.ui.util.getStringPresentation
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.viewNotNull
import com.jetbrains.rdserver.toRichAttributedText
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import javax.swing.Icon

/**
 * One instance serves one menu for one editor. Its two maps fill as items are converted and are
 * never cleared, so every id handed out stays resolvable while the instance lives.
 */
class AltEnterMenu(private val session: ClientProjectSession, private val editor: Editor) {

  /**
   * Holds only top-level items, which carry option actions and a fix offset. Submenu expansion and
   * preview fix offsets depend on this map.
   */
  private val itemsById: MutableMap<Int, IntentionActionWithTextCaching> = LinkedHashMap()
  /**
   * Holds every converted action, top-level or nested, so execute and preview work for any id the
   * client sends back.
   */
  private val actionsById: MutableMap<Int, IntentionAction> = LinkedHashMap()

  /**
   * Items are converted before the handlers are wired, and `isPrepared` is set last. The maps are
   * therefore filled by the time the client can act on the model.
   */
  fun createModel(lifetime: Lifetime, cachedIntentions: CachedIntentions): RdPopupMenuModel {
    val model = RdPopupMenuModel(emptyList(), RdDefaultPopupWindowContext(), null, true, true)

    val items = convertItems(cachedIntentions, session)
    model.items.set(RdPopupMenuModelItems(items, 0, 0))

    // Execute and preview requests from the client are routed to this instance by item id. Both
    // handlers receive the request's own lifetime.
    model.executeItem.setSuspendPreserveClientId { lifetime, id -> executeItem(lifetime, id) }
    model.previewItem.setSuspendPreserveClientId { lifetime, id -> previewItem(lifetime, id) }
    // Expansion is looked up in `itemsById`, so only a top-level id can open a submenu. A nested
    // id is only logged, and its request's submenu is left unset.
    model.expandSubmenu.viewNotNull(lifetime) { expandSubmenuLifetime, expandRequest ->
      val actionWithTextCaching = itemsById[expandRequest.expandedItem]
      if (actionWithTextCaching == null) {
        LOG.debug(decodeString(-1237038660 - 13741, -1237038660 - 12676, 118733133866293L.toInt()) + expandRequest.expandedItem)
        return@viewNotNull
      }

      LOG.debug(decodeString(-1237038660 - 13739, -1237038660 - 4821, 118733133866293L.toInt()) + expandRequest.expandedItem)
      val submenu = RdPopupSubmenuModel(null, true, true)
      // Converting the option actions again gives the children new ids that differ from those
      // embedded in the parent item. Both sets of ids are registered in `actionsById`.
      val childItems = convertItems(actionWithTextCaching.optionActions, session)
      submenu.items.set(RdPopupMenuModelItems(childItems, 0, 0))
      // The submenu wires only execute, not preview, so its items cannot be previewed through it.
      submenu.executeItem.setSuspendPreserveClientId { lifetime, id -> executeItem(lifetime, id) }
      submenu.isPrepared.set(true)
      expandRequest.submenu.set(submenu)
    }

    // The flag is raised only after every handler is attached.
    model.isPrepared.set(true)
    return model
  }

  /**
   * Returns null whenever the preview cannot be produced: unknown id, dead lifetime, disposed
   * project or editor, or an action unusable in dumb mode.
   */
  private suspend fun previewItem(lifetime: Lifetime, id: Int): RdIntentionPreviewInfo? {
    val action = actionsById[id]
    if (action == null) return null
    // Hints are hidden before the liveness checks, so they are hidden even when the request goes
    // on to return null.
    HintManager.getInstance().hideAllHints()
    if (lifetime.isNotAlive) return null
    if (session.project.isDisposed) return null
    if (editor.isDisposed()) return null
    if (!DumbService.getInstance(session.project).isUsableInCurrentContext(action)) {
      return null
    }
    // The read action waits until documents are committed, so the preview runs on PSI that matches
    // the editor text.
    return constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) {
      val file: PsiFile? = PsiUtilBase.getPsiFileInEditor(editor, session.project)
      if (file == null) return@constrainedReadAction null
      val actionWithCaching = itemsById[id]
      // A nested action has no entry in `itemsById`, so its preview gets the offset -1.
      val fixOffset = if (actionWithCaching != null) actionWithCaching.fixOffset else -1
      val computable = IntentionPreviewComputable(session.project, action, file, editor, fixOffset)
      val previewInfo = computable.call()

      val result = previewInfo.toRd()
      // A null result means `toRd` could not map this preview type. The class name is logged only
      // when trace logging is on.
      if (result == null && LOG.isTraceEnabled) {
        val infoClass = previewInfo::class.java.simpleName
        LOG.trace(decodeString(-173536680 + 56835, 173536680 - 33546, 73843199220064L.toInt()) + infoClass +
                  decodeString(-173536680 + 56832, -173536680 + 32644, 73843199220064L.toInt()) + previewInfo)
      }
      return@constrainedReadAction result
    }
  }

  /**
   * An unknown id, a dead lifetime, or a disposed project or editor returns true. An action
   * unusable in dumb mode, or a missing PSI file, returns false.
   */
  private suspend fun executeItem(lifetime: Lifetime, id: Int): Boolean {
    val action = actionsById[id]
    if (action == null) return true
    HintManager.getInstance().hideAllHints()
    if (lifetime.isNotAlive) return true
    if (session.project.isDisposed) return true
    if (editor.isDisposed()) return true
    // Dumb-mode usability is checked before the PSI file is resolved.
    if (!DumbService.getInstance(session.project).isUsableInCurrentContext(action)) return false
    val file: PsiFile? = constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) {
      PsiUtilBase.getPsiFileInEditor(editor, session.project)
    }
    if (file == null) return false

    // The invocation runs inside the UI interaction marker made from this action's token. The
    // Boolean it returns is the result of this method.
    return BackendFeelLuckyUiHelper.getInstance(session.appSession).executeWithUiInteractionMarker(IntentionActionFeelLuckyUiMarker.createToken(action)) {
      // The invocation runs in a non-cancelable section, so cancelling the request cannot stop it
      // partway through an edit.
      Cancellation.withNonCancelableSection().use {
        ShowIntentionActionsHandler.chooseActionAndInvoke(file, editor, action, action.text)
      }
    }
  }

  /**
   * Items keep the order of `allActions`. Unsupported actions are dropped before ids are assigned,
   * so they never receive one.
   */
  private fun convertItems(cachedIntentions: CachedIntentions, session: ClientProjectSession): List<RdPopupMenuModelItem> {
    return cachedIntentions.allActions
      .filter { isSupported(it.action, session) }
      .map { convertItem(it, cachedIntentions.getIcon(it), getKind(cachedIntentions, it), session) }
  }

  /**
   * Checks run in a fixed order and the first match wins. An action in both `inspectionFixes` and
   * `intentions` becomes `InspectionFix`.
   */
  private fun getKind(cachedIntentions: CachedIntentions, action: IntentionActionWithTextCaching): RdPopupMenuItemKind {
    if (action in cachedIntentions.errorFixes) return RdPopupMenuItemKind.ErrorFix
    if (action in cachedIntentions.inspectionFixes) return RdPopupMenuItemKind.InspectionFix
    if (action in cachedIntentions.intentions) return RdPopupMenuItemKind.Intention
    if (action in cachedIntentions.gutters) return RdPopupMenuItemKind.Gutter
    if (action in cachedIntentions.notifications) return RdPopupMenuItemKind.Notification
    return RdPopupMenuItemKind.Other
  }

  /**
   * Wrapper delegates are unwrapped first, so a wrapped `PriorityAction` keeps its priority. Any
   * other action returns null.
   */
  private fun getPriority(intention: IntentionAction): RdPopupMenuItemPriority? {
    val delegate = IntentionActionDelegate.unwrap(intention)
    if (delegate is PriorityAction) {
      return when (delegate.priority) {
        PriorityAction.Priority.TOP -> RdPopupMenuItemPriority.TOP
        PriorityAction.Priority.HIGH -> RdPopupMenuItemPriority.HIGH
        PriorityAction.Priority.NORMAL -> RdPopupMenuItemPriority.NORMAL
        PriorityAction.Priority.LOW -> RdPopupMenuItemPriority.LOW
        PriorityAction.Priority.BOTTOM -> RdPopupMenuItemPriority.BOTTOM
      }
    }
    return null
  }

  /**
   * Records the item in both maps under a fresh id. Its option actions become the embedded
   * children.
   */
  private fun convertItem(item: IntentionActionWithTextCaching, icon: Icon?, kind: RdPopupMenuItemKind, session: ClientProjectSession): RdPopupMenuModelItem {
    val id = idCounter.incrementAndGet()
    itemsById[id] = item
    actionsById[id] = item.action
    return doConvertItem(item.action, id, icon, item.optionActions, kind, session)
  }

  /**
   * Only actions that are also `AnAction` can have a registered action id. Others return null.
   */
  private fun tryGetActionId(intention: IntentionAction): String? {
    if (intention !is AnAction) return null
    return ActionManager.getInstance().getId(intention)
  }

  /**
   * The controller session sees every action. Other sessions lose `RunInspectionIntention`.
   */
  private fun isSupported(action: IntentionAction, projectSession: ClientProjectSession): Boolean {
    if (projectSession.isController) {
      return true
    }
    if (action is RunInspectionIntention) {
      return false
    }
    return true
  }

  /**
   * Children get an empty child list, so nesting stops one level below a top-level item.
   */
  private fun convertItems(intentions: List<IntentionAction>, session: ClientProjectSession): List<RdPopupMenuModelItem> {
    return intentions
      .filter { isSupported(it, session) }
      .map { convertItem(it, listOf(), session) }
  }

  /**
   * The icon is read through `Iconable` with flags 0. The kind is always `Other`, and the id goes
   * only into `actionsById`.
   */
  private fun convertItem(intention: IntentionAction, children: List<IntentionAction>, session: ClientProjectSession): RdPopupMenuModelItem {
    val icon: Icon? = (intention as? Iconable)?.getIcon(0)
    val id = idCounter.incrementAndGet()
    actionsById[id] = intention
    return doConvertItem(intention, id, icon, children, RdPopupMenuItemKind.Other, session)
  }

  /**
   * Customizable properties are copied only for `CustomizableIntentionAction`. Otherwise they are
   * null.
   */
  private fun doConvertItem(intention: IntentionAction, id: Int, icon: Icon?, children: List<IntentionAction>, kind: RdPopupMenuItemKind, session: ClientProjectSession): RdPopupMenuModelItem {
    val customizableProperties: RdCustomizableIntentionActionProperties? = when (intention) {
      is CustomizableIntentionAction -> RdCustomizableIntentionActionProperties(
        intention.isShowIcon,
        intention.isSelectable,
        intention.isShowSubmenu,
        intention.tooltipText,
      )

      else -> null
    }

    // The shortcut shows only the first string presentation of the action's shortcut set. The
    // has-children flag follows from whether `children` is non-empty, and the children are
    // converted recursively here.
    return RdPopupMenuModelItem(
      id,
      icon?.toModel(),
      null,
      intention.text.toRichAttributedText(),
      IntentionActionWithTextCaching.getShortcutSet(intention)?.getStringPresentation()?.firstOrNull()?.toRichAttributedText(),
      tryGetActionId(intention),
      null,
      null,
      false,
      true,
      children.isNotEmpty(),
      false,
      convertItems(children, session),
      kind,
      getPriority(intention),
      customizableProperties
    )
  }

  companion object {
    /**
     * Filled once by `init` and indexed by the slot computed in `decodeString`.
     */
    private val encodedStrings: Array<String?>
    /**
     * Starts empty with the same 19 slots. Each entry is set the first time its slot is decoded.
     */
    private val decodedStrings: Array<String?>

    // Per-position mask for unpacking the encoded string table.
    private val POSITION_KEYS = intArrayOf(109, 18, 91, 121, 13, 32, 91)

    // Substitution applied to the first character of an encoded entry.
    private val SUBSTITUTION = intArrayOf(
      83, 241, 179, 57, 98, 86, 210, 120, 119, 71,
      30, 76, 5, 52, 105, 25, 73, 214, 138, 87,
      60, 217, 250, 117, 42, 107, 152, 11, 21, 248,
      203, 65, 155, 178, 174, 194, 55, 165, 17, 20,
      149, 240, 225, 66, 104, 45, 144, 170, 18, 64,
      187, 196, 173, 12, 118, 103, 115, 139, 249, 145,
      3, 222, 108, 63, 204, 37, 172, 110, 140, 183,
      147, 33, 186, 166, 148, 192, 106, 80, 141, 8,
      28, 100, 88, 122, 15, 58, 253, 90, 43, 39,
      68, 16, 95, 244, 150, 218, 112, 113, 245, 215,
      176, 24, 23, 48, 164, 44, 50, 133, 7, 200,
      121, 70, 131, 153, 84, 156, 46, 251, 216, 34,
      41, 69, 236, 213, 67, 168, 157, 81, 132, 0,
      238, 231, 230, 175, 181, 163, 27, 232, 61, 227,
      252, 129, 224, 54, 96, 185, 159, 94, 198, 184,
      162, 233, 102, 207, 134, 219, 116, 59, 47, 51,
      53, 229, 195, 72, 97, 188, 242, 202, 220, 211,
      191, 135, 189, 130, 36, 199, 234, 169, 40, 22,
      26, 137, 254, 19, 158, 235, 35, 124, 125, 247,
      111, 1, 136, 246, 127, 29, 180, 226, 99, 101,
      9, 2, 255, 160, 126, 171, 78, 237, 123, 82,
      151, 74, 4, 154, 193, 197, 167, 89, 239, 243,
      109, 221, 114, 79, 38, 212, 142, 223, 161, 56,
      77, 10, 128, 206, 228, 177, 143, 13, 93, 205,
      182, 208, 201, 85, 32, 62, 31, 49, 91, 14,
      146, 190, 92, 6, 75, 209
    )

    init {
      // Unpacks two length-prefixed segments into the encoded string table.
      val strings = arrayOfNulls<String>(19)
      var count = 0
      var data = ""
      var dataLength = "".length
      var chunkLength = 7
      var position = -1
      var key = 116
      var secondSegment = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (key xor POSITION_KEYS[i % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        position += chunkLength
        // The character right after a chunk gives the next chunk's length. Reaching the end of the
        // data ends the current segment.
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        // After the first segment, the state is reset for the second, with its own starting chunk
        // length and key. The second segment's end stops the loop.
        if (secondSegment) break
        secondSegment = true
        data = ""
        dataLength = "".length
        chunkLength = 31
        position = -1
        key = 60
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(19)
    }

    // Decodes an entry of the encoded string table, caching the result.
    private fun decodeString(index: Int, key: Int, seed: Int): String {
      // Masking to 16 bits keeps the slot non-negative, but only values 0 to 18 fit the tables.
      val slot = (index xor seed xor 0x712a) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The shift depends on the entry's first encoded character. Its low 8 bits index the
        // 256-entry table.
        val shift = SUBSTITUTION[chars[0].code and 0xff]
        val mixed = key xor seed
        // A negative difference wraps into 0..255. For example, 10 minus 15 gives -5, which
        // becomes 251.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys. After each character, its key is rotated right
        // by 3 within 8 bits and XORed with the decoded character, so each position depends on the
        // ones before it.
        for (i in chars.indices) {
          val c = chars[i]
          if (i % 2 == 0) {
            chars[i] = (c.code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (c.code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
