// Stand-in for the IntelliJ Platform's ContentManager (the tabs of a tool window): only the members this project calls.
package com.intellij.ui.content;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class ContentManager {
  private final List<Content> contents = new CopyOnWriteArrayList<>();
  private final JPanel component = new JPanel();
  private volatile Content selectedContent;

  public void addContent(Content content) { contents.add(content); }

  public Content[] getContents() { return contents.toArray(new Content[0]); }

  public void setSelectedContent(Content content) { selectedContent = content; }

  public Content getSelectedContent() { return selectedContent; }

  public JComponent getComponent() { return component; }
}
