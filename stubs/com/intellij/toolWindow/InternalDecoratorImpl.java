// Stand-in for the IntelliJ Platform's InternalDecoratorImpl (a tool window's frame): only the members this project calls.
package com.intellij.toolWindow;

import java.awt.BorderLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class InternalDecoratorImpl extends JPanel {
  private JComponent headerComponent;

  public InternalDecoratorImpl() {
    super(new BorderLayout());
  }

  public JComponent getHeaderComponent() {
    return headerComponent;
  }

  /** Shows the component above the tool window's content, in place of the one before; null removes it. */
  public void setHeaderComponent(JComponent component) {
    if (headerComponent != null) remove(headerComponent);
    headerComponent = component;
    if (component != null) add(component, BorderLayout.NORTH);
    revalidate();
  }
}
