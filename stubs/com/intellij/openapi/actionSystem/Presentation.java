// Stand-in for the IntelliJ Platform's Presentation: how an action is shown (text, icon, enabled, visible).
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.util.Key;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.Icon;

public final class Presentation {
  private String text;
  private Icon icon;
  private boolean enabled = true;
  private boolean visible = true;
  private final Map<Key<?>, Object> clientProperties = new ConcurrentHashMap<>();

  public String getText() {
    return text;
  }

  /**
   * The text is kept as given, with no mnemonic taken from an ampersand and no listener told,
   * unlike the platform's Presentation.
   */
  public void setText(String text) {
    this.text = text;
  }

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isEnabledAndVisible() {
    return enabled && visible;
  }

  public void setEnabledAndVisible(boolean value) {
    enabled = value;
    visible = value;
  }

  @SuppressWarnings("unchecked")
  public <T> T getClientProperty(Key<T> key) {
    return (T)clientProperties.get(key);
  }

  public <T> void putClientProperty(Key<T> key, T value) {
    if (value == null) clientProperties.remove(key); else clientProperties.put(key, value);
  }
}
