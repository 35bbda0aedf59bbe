// Stand-in for the rd UI model's BeCheckBox: a labelled check box editing a property.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty

class BeCheckBox(val text: String, val checked: IProperty<Boolean>) : BeControl()
