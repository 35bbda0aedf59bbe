// Stand-in for the rd UI model's BeRichText: a control showing a rich text.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

class BeRichText(text: RichText) : BeAbstractText() {
  val text: IProperty<RichText> = Property(text)
}
