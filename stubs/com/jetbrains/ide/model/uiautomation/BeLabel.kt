// Stand-in for the rd UI model's BeLabel: a text or an icon shown as is.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import javax.swing.Icon

class BeLabel(val text: BeRichText?, val icon: IProperty<Icon>? = null) : BeControl()
