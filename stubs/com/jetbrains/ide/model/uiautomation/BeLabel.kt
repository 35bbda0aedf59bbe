// Stand-in for the rd UI model's BeLabel: a plain text, or an icon, shown as is.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import javax.swing.Icon

class BeLabel(val multiline: Boolean = false, val icon: IProperty<Icon>? = null) : BeAbstractText() {
  val text: IProperty<String> = Property("")
}
