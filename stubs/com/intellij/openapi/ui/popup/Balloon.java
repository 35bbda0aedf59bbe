// Stand-in for the IntelliJ Platform's Balloon (a pop-up hint): only the members this project calls. Showing at a point is
// what every balloon does; the rest a balloon may leave as it is.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.Disposable;
import com.intellij.ui.awt.RelativePoint;
import com.intellij.util.ui.PositionTracker;

import java.awt.Dimension;
import java.awt.Rectangle;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;

public interface Balloon extends Disposable {
  enum Position { below, above, atLeft, atRight }

  void show(RelativePoint target, Position position);

  default void show(JLayeredPane pane) { show(new RelativePoint(pane, new java.awt.Point(0, 0)), Position.above); }

  default void show(PositionTracker<Balloon> tracker, Position position) { show(tracker.recalculateLocation(this), position); }

  default void showInCenterOf(JComponent component) {
    show(new RelativePoint(component, new java.awt.Point(component.getWidth() / 2, component.getHeight() / 2)), Position.above);
  }

  default Dimension getPreferredSize() { return new Dimension(); }

  default void setBounds(Rectangle bounds) {}

  default void addListener(JBPopupListener listener) {}

  default void hide() { dispose(); }

  default void hide(boolean ok) { hide(); }

  default void setAnimationEnabled(boolean enabled) {}

  default boolean wasFadedIn() { return false; }

  default boolean wasFadedOut() { return false; }

  default boolean isDisposed() { return false; }

  default void setTitle(String title) {}

  @Override
  default void dispose() {}

  default void revalidate() {}

  default void revalidate(PositionTracker<Balloon> tracker) {}
}
