/*
 * Copies state from Swing components onto backend UI model controls: visibility, enabled, focus
 * and tooltip, borders (as margins or titled borders), size constraints, and text with mnemonics.
 * The converters are extension functions that return a control, so callers can chain them;
 * withBorder reduces most borders to insets and passes them to withMargin. setTextFrom runs the
 * text through processMnemonic, which writes the control's shortcutIndex before the text itself is
 * set. The object also dispatches synthetic clicks and checks whether a component sits in a modal
 * or settings-host window by walking window owners.
 */
package com.jetbrains.rdserver.ui.converters.utils

import com.intellij.codeInsight.codeVision.ui.popup.layouter.getCenter
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.ui.ClickListener
import com.intellij.ui.border.IdeaTitledBorder
import com.intellij.ui.border.NamedBorder
import com.intellij.util.ui.JBInsets
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeAbstractText
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.ide.model.uiautomation.BeRichText
import com.jetbrains.ide.model.uiautomation.BeTitledBorder
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.ui.bedsl.dsl.withMaxSize
import com.jetbrains.rd.ui.bedsl.dsl.withMinSize
import com.jetbrains.rd.ui.bedsl.dsl.withPreferredSize
import com.jetbrains.rd.ui.bedsl.dsl.withBorder as beWithBorder
import com.jetbrains.rd.ui.bedsl.dsl.withMargin as beWithMargin
import com.jetbrains.rd.ui.bedsl.dsl.util.BeMarginsBuilder
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.toRichText
import com.jetbrains.rdserver.ui.converters.BeConversionContext

import java.awt.Color
import java.awt.Component
import java.awt.Dialog
import java.awt.Dimension
import java.awt.Insets
import java.awt.Point
import java.awt.Rectangle
import java.awt.Window

import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.RootPaneContainer
import javax.swing.SwingUtilities
import javax.swing.border.Border
import javax.swing.plaf.UIResource

import org.jetbrains.annotations.Nls

internal object ComponentConverterUtil {
    /**
     * Copies four properties from the component. A hidden component gets invisibleState, which
     * defaults to Hidden.
     */
    fun BeControl.initDefaultProperties(
        component: JComponent,
        invisibleState: ControlVisibility = ControlVisibility.Hidden,
    ) {
        visible.set(component.getControlVisibility(invisibleState))
        enabled.set(component.isEnabled)
        focusable.set(component.isFocusable)
        tooltip.set(component.toolTipText)
    }

    fun Component.getControlVisibility(
        invisibleState: ControlVisibility = ControlVisibility.Hidden,
    ) = when {
        !isVisible -> invisibleState
        else -> ControlVisibility.Visible
    }

    /**
     * True only when all four sides are zero, so Insets(0, 0, 0, 1) is not empty.
     */
    fun Insets.isEmpty(): Boolean = !(left != 0 || top != 0 || right != 0 || bottom != 0)

    fun BeControl.withMargin(insets: Insets): BeControl {
        // Empty insets return the same control unchanged, so no margin is attached.
        if (insets.isEmpty()) return this

        val margin =
            insets.let {
                // JBInsets values go through BeUtil.descale before the margin is built, while
                // plain Insets are used as they are. toBeMargin below never descales.
                if (it is JBInsets)
                    BeMarginsBuilder.margin(
                        BeUtil.descale(it.left),
                        BeUtil.descale(it.top),
                        BeUtil.descale(it.right),
                        BeUtil.descale(it.bottom),
                    )
                else BeMarginsBuilder.margin(it.left, it.top, it.right, it.bottom)
            }

        return beWithMargin(margin)
    }

    fun Insets.toBeMargin(): BeMargin =
        BeMarginsBuilder.margin(left, top, right, bottom)

    fun String.toBeLabel(): BeLabel =
        BeLabel(false).apply { text.set(this@toBeLabel) }

    /**
     * Action toolbars and editor components always keep their borders unconverted. A JTree returns
     * straight away, skipped only in the SCROLL_PANE context, so the hidden-in-tree-grid rule
     * below never applies to trees.
     */
    private fun Component.doNotConvertBorder(conversionContext: BeConversionContext): Boolean {
        if (this is ActionToolbar) return true
        if (this is EditorComponentImpl) return true
        if (this is JTree) return conversionContext == BeConversionContext.SCROLL_PANE
        // hidden components inside a tree grid keep their borders unconverted
        if (!isVisible && conversionContext == BeConversionContext.TREE_GRID) return true

        return false
    }

    fun BeControl.withBorder(component: JComponent, conversionContext: BeConversionContext): BeControl {
        if (component.doNotConvertBorder(conversionContext)) return this

        // A component without a border is returned unchanged.
        val border: Border = component.border ?: return this

        // A titled border becomes a BeTitledBorder. Its left inside inset serves as the horizontal
        // alignment and its outside insets become the margin, without descaling.
        if (border is IdeaTitledBorder) {
            val title = border.title
            val horizontalAlignment = border.insideInsets.left

            val outsideInsets = border.outsideInsets
            val margin = outsideInsets.toBeMargin()

            return this.beWithBorder(BeTitledBorder(title, horizontalAlignment, margin))
        }

        // Status bar widget borders, matched by name, are dropped entirely. Other named borders
        // fall through to the insets conversion.
        if (border is NamedBorder) {
            if (border.name == JBUI.CurrentTheme.StatusBar.Widget.borderName()) return this
            if (border.name == JBUI.CurrentTheme.StatusBar.Widget.iconBorderName()) return this
        }

        // Any other border is reduced to its insets for this component, which may themselves be
        // JBInsets and then get descaled.
        val borderInsets = border.getBorderInsets(component)

        return this.withMargin(borderInsets)
    }

    /**
     * Size constraints are converted only for POPUP and TREE_GRID contexts.
     */
    private fun BeConversionContext.shouldConvertSizeConstraints() =
        when (this) {
            BeConversionContext.POPUP -> true
            BeConversionContext.TREE_GRID -> true
            else -> false
        }

    fun BeControl.withSizeConstraints(component: JComponent, conversionContext: BeConversionContext): BeControl {
        if (!conversionContext.shouldConvertSizeConstraints()) return this

        // Both dimensions must be positive, so a 0 x 20 size is ignored.
        fun Dimension.isNotEmpty(): Boolean = this.width > 0 && this.height > 0

        var control = this

        // Only sizes explicitly set on the component are copied. Each is applied independently in
        // the order preferred, maximum, minimum, and each step chains onto the control returned by
        // the previous one.
        if (component.isPreferredSizeSet) {
            val preferredSize = component.preferredSize
            if (preferredSize.isNotEmpty()) {
                control = control.withPreferredSize(component.preferredSize.width, component.preferredSize.height)
            }
        }

        if (component.isMaximumSizeSet) {
            val maximumSize = component.maximumSize
            if (maximumSize.isNotEmpty()) {
                control = control.withMaxSize(component.maximumSize.width, component.maximumSize.height)
            }
        }

        if (component.isMinimumSizeSet) {
            val minimumSize = component.minimumSize
            if (minimumSize.isNotEmpty()) {
                control = control.withMinSize(component.minimumSize.width, component.minimumSize.height)
            }
        }

        return control
    }

    /**
     * Mnemonic processing runs for every text control, but the text is stored only for BeRichText
     * and BeLabel. Any other subtype gets just its shortcutIndex updated.
     */
    internal fun BeAbstractText.setTextFrom(
        @Nls text: String?,
        currentForeground: Color? = null,
        mnemonicIndex: Int = -1,
    ) {
        val mnemonicFixText = processMnemonic(text, mnemonicIndex)

        // Rich text receives the foreground only when it is not a look-and-feel UIResource colour;
        // otherwise null is passed.
        when (this) {
            is BeRichText -> toRichText(mnemonicFixText, currentForeground.getCustomForeground()).let { richText ->
                this.text.set(richText)
            }
            is BeLabel -> this.text.set(mnemonicFixText)

            else -> {}
        }
    }

    private fun BeAbstractText.processMnemonic(@Nls text: String?, mnemonicIndex: Int): String {
        val actualText = text ?: ""
        // Text starting with the HTML prefix, compared case-insensitively, is returned as is, and
        // shortcutIndex is left untouched. A null text becomes an empty string first.
        val startsWith = actualText.startsWith(HTML, true)
        if (startsWith) return actualText

        // With a negative mnemonicIndex, the index is derived from the text and the mnemonic
        // marker is stripped. With an explicit index, the text is kept verbatim and that index is
        // stored.
        val mnemonic = if (mnemonicIndex < 0) UIUtil.getDisplayMnemonicIndex(actualText) else mnemonicIndex
        val result = if (mnemonicIndex < 0) UIUtil.removeMnemonic(actualText) else actualText

        shortcutIndex.set(mnemonic)

        return result
    }

    /**
     * UIResource colours count as no custom colour and map to null.
     */
    internal fun Color?.getCustomForeground() =
        if (this is UIResource) null else this

    /**
     * A non-empty controlId wins. Otherwise the dataId's string form is used, or an empty string
     * when there is no dataId.
     */
    internal fun BeControl.getControlOrDataId(): String {
        val customId = controlId.value
        if (customId.isEmpty()) {
            return dataId.valueOrNull?.toString() ?: ""
        }

        return customId
    }

    internal fun JComponent.sendSyntheticClick(clickCount: Int, bounds: Rectangle?) {
        // Without bounds, the click lands at point (0, 0) of the component.
        val center = bounds?.getCenter() ?: Point()

        val e = ClickListener.SyntheticClickEvent(this, System.currentTimeMillis(), 1024, center.x, center.y, clickCount, false, 1)
        IdeEventQueue.getInstance().dispatchEvent(e)
    }

    /**
     * Returns false for a null component or one not placed in a window. It returns true when the
     * window is a modal dialog or is owned by one, or when its root pane carries the settings-host
     * client property set to true.
     */
    internal fun isComponentInModalWindowLikeContext(component: Component?): Boolean {
        if (component == null) return false
        val window = SwingUtilities.getWindowAncestor(component) ?: return false
        if (isWindowOrItsAncestorModal(window)) return true
        if ((window as? RootPaneContainer)?.rootPane?.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true) return true
        return false
    }

    internal fun isWindowOrItsAncestorModal(window: Window): Boolean {
        if (window is Dialog && window.isModal) return true
        // Recurses up the owner chain. A window with no owner ends the walk with false.
        return window.owner?.let { isWindowOrItsAncestorModal(it) } == true
    }
}
