// Stand-in for the IntelliJ Platform's LoadingDecorator: only the members this project calls.
// The content and a loading label share one panel; the label shows (and the content hides) while loading.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;
import java.awt.BorderLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class LoadingDecorator {
  private final JComponent content;
  private final JLabel label = new JLabel("", SwingConstants.CENTER);
  private final JPanel panel = new JPanel(new BorderLayout());
  private boolean loading;

  public LoadingDecorator(JComponent content, Disposable parent, int startDelayMs) {
    this.content = content;
    panel.add(content, BorderLayout.CENTER);
  }

  public JComponent getComponent() {
    return panel;
  }

  public void setLoadingText(String text) {
    label.setText(text);
  }

  public void startLoading(boolean takeSnapshot) {
    if (loading) return;
    loading = true;
    panel.remove(content);
    panel.add(label, BorderLayout.CENTER);
    panel.revalidate();
    panel.repaint();
  }

  public void stopLoading() {
    if (!loading) return;
    loading = false;
    panel.remove(label);
    panel.add(content, BorderLayout.CENTER);
    panel.revalidate();
    panel.repaint();
  }

  public boolean isLoading() {
    return loading;
  }
}
