// Stand-in for the IntelliJ Platform's ExtensionPointName: the extensions registered under one name, as plugin.xml would.
package com.intellij.openapi.extensions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExtensionPointName<T> {
  private final String name;
  private final List<T> extensions = new CopyOnWriteArrayList<>();

  public ExtensionPointName(String name) { this.name = name; }

  public List<T> getExtensionList() { return List.copyOf(extensions); }

  public void registerExtension(T extension) { extensions.add(extension); }
}
