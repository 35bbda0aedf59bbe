// Stand-in for the rd framework's IPropertyView: a readable value.
package com.jetbrains.rd.util.reactive;

public interface IPropertyView<T> {
  T getValue();
}
