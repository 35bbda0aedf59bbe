// Stand-in for the rd UI model's BeComboBox: a choice among controls, by index (-1 for none).
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import java.util.concurrent.CopyOnWriteArrayList

class BeComboBox(values: List<BeControl>) : BeControlWithValidationOnProperty() {
  val values: MutableList<BeControl> = CopyOnWriteArrayList(values)
  val selectedIndex: IProperty<Int> = Property(-1)
}
