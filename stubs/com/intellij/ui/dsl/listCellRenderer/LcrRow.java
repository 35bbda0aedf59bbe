// Stand-in for the IntelliJ Platform's LcrRow (a row of a Kotlin UI DSL list renderer): only the members this project calls.
package com.intellij.ui.dsl.listCellRenderer;

public interface LcrRow<T> {
  T getValue();
}
