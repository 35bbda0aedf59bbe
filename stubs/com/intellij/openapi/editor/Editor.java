// Stand-in for the IntelliJ Platform's Editor: only the members this project calls.
package com.intellij.openapi.editor;

public class Editor {
  private final Document document;
  private final CaretModel caretModel = new CaretModel();

  public Editor(Document document) { this.document = document; }

  public Document getDocument() { return document; }

  public CaretModel getCaretModel() { return caretModel; }
}
