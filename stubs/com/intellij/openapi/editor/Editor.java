// Stand-in for the IntelliJ Platform's Editor: only the members this project calls.
package com.intellij.openapi.editor;

public class Editor {
  private final Document document;
  private final CaretModel caretModel = new CaretModel();
  private final javax.swing.JComponent contentComponent = new javax.swing.JPanel();

  public Editor(Document document) { this.document = document; }

  public Document getDocument() { return document; }

  public CaretModel getCaretModel() { return caretModel; }

  /** The component the text is shown in. */
  public javax.swing.JComponent getContentComponent() { return contentComponent; }

  /** Editors here live as long as their document is open. */
  public boolean isDisposed() { return false; }
}
