// Stand-in for the rd UI's ViewBinder (makes the Swing view of a model control): only the members this project calls.
package com.jetbrains.rd.ui.bindable;

import com.jetbrains.rd.util.lifetime.Lifetime;
import javax.swing.JComponent;

public interface ViewBinder<T> {
  JComponent bind(T viewModel, Lifetime lifetime);
}
