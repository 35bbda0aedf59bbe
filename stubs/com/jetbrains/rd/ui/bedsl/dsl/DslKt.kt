// Stand-in for BeDSL's control builders: only the members this project calls; a text box edits its property and shows
// what its validation rule says of each value.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.ide.model.uiautomation.BeRichText
import com.jetbrains.ide.model.uiautomation.RichText
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.BeValidationResult
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import javax.swing.Icon

fun horizontalGrid(init: BeGrid.() -> Unit): BeGrid = BeGrid().apply(init)

@Suppress("UNUSED_PARAMETER")
fun icon(lifetime: Lifetime, icon: IProperty<Icon>): BeLabel = BeLabel(icon = icon)

fun label(text: String): BeLabel = BeLabel().apply { this.text.set(text) }

fun richText(text: RichText): BeRichText = BeRichText(text)

fun BeGrid.setElement(control: BeControl) {
  items.clear()
  items.add(control)
}

@Suppress("UNUSED_PARAMETER")
fun IProperty<String>.textBox(lifetime: Lifetime): BeTextBox = BeTextBox(this)

fun <T : BeControl> T.withMargin(margin: BeMargin): T = apply { this.margin = margin }

fun BeTextBox.withValidationRule(lifetime: Lifetime, rule: (String) -> ValidationCheckResult): BeTextBox = apply {
  text.advise(lifetime) { value -> rule(value).let { validationResult.set(BeValidationResult(it.states, it.message)) } }
}
