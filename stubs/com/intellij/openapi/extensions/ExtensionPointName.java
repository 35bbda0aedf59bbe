// Stand-in for the IntelliJ Platform's ExtensionPointName: the extensions registered under one name, as plugin.xml would (and those plugin.xml registers under it).
package com.intellij.openapi.extensions;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.diagnostic.Logger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class ExtensionPointName<T> {
  private final String name;
  private final List<T> extensions = new CopyOnWriteArrayList<>();

  public ExtensionPointName(String name) { this.name = name; }

  public static <T> ExtensionPointName<T> create(String name) {
    return new ExtensionPointName<>(name);
  }

  /** The extensions registered in code, then those plugin.xml registers under the point's name. */
  @SuppressWarnings("unchecked")
  public List<T> getExtensionList() {
    List<T> result = new ArrayList<>(extensions);
    IdeaPluginDescriptor plugin = IdeaPluginDescriptor.getInstance();
    if (plugin == null) return result;
    for (String className : plugin.extensions(name)) {
      try {
        result.add((T)plugin.newInstance(className));
      }
      catch (ReflectiveOperationException e) {
        Logger.getInstance(ExtensionPointName.class).error("cannot create " + className, e);
      }
    }
    return result;
  }

  public void registerExtension(T extension) { extensions.add(extension); }

  /** Calls the consumer for each extension; one that throws is logged and the others still run. */
  public void forEachExtensionSafe(Consumer<? super T> consumer) {
    for (T extension : getExtensionList()) {
      try {
        consumer.accept(extension);
      }
      catch (RuntimeException e) {
        Logger.getInstance(ExtensionPointName.class).error("extension " + extension + " of " + name + " failed", e);
      }
    }
  }

  /** The first extension the predicate accepts; one whose check throws is logged and skipped. */
  public T findFirstSafe(java.util.function.Predicate<? super T> predicate) {
    for (T extension : getExtensionList()) {
      try {
        if (predicate.test(extension)) return extension;
      }
      catch (RuntimeException e) {
        Logger.getInstance(ExtensionPointName.class).error("extension " + extension + " of " + name + " failed", e);
      }
    }
    return null;
  }
}
