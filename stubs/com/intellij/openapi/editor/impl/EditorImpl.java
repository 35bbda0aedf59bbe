// Stand-in for the IntelliJ Platform's EditorImpl: only the members this project calls.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.EditorKind;
import com.intellij.openapi.editor.LogicalPosition;
import com.intellij.openapi.editor.VisualPosition;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.openapi.util.UserDataHolderBase;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class EditorImpl extends Editor implements UserDataHolder {
  private final EditorKind kind;
  private final EditorComponentImpl contentComponent = new EditorComponentImpl(this);
  private final JScrollPane scrollPane = new JScrollPane(contentComponent);
  private boolean paintingSuppressed;
  private final UserDataHolderBase userData = new UserDataHolderBase();

  public EditorImpl(Document document, EditorKind kind) {
    super(document);
    this.kind = kind;
  }

  public EditorKind getEditorKind() { return kind; }

  public JComponent getComponent() { return scrollPane; }

  public JScrollPane getScrollPane() { return scrollPane; }

  public void suppressPainting(boolean suppress) { paintingSuppressed = suppress; }

  @Override
  public <T> T getUserData(Key<T> key) { return userData.getUserData(key); }

  @Override
  public <T> void putUserData(Key<T> key, T value) { userData.putUserData(key, value); }

  /** Nothing is folded or wrapped here: what is shown is the text itself. */
  public LogicalPosition visualToLogicalPosition(VisualPosition position) {
    return new LogicalPosition(position.line(), position.column(), position.leansRight());
  }

  /** The line and column at a point of the text, in the editor's (monospaced) font. */
  public LogicalPosition xyToLogicalPosition(Point point) {
    FontMetrics metrics = contentComponent.getFontMetrics(new Font(Font.MONOSPACED, Font.PLAIN, 12));
    return new LogicalPosition(Math.max(0, point.y / metrics.getHeight()), Math.max(0, point.x / metrics.charWidth('m')));
  }
}
