// Stand-in for the IntelliJ Platform's UniqueNameGenerator: a name not given before, numbered when taken.
package com.intellij.util.text;

import java.util.HashSet;
import java.util.Set;

public class UniqueNameGenerator {
  private final Set<String> names = new HashSet<>();

  public synchronized String generateUniqueName(String name) {
    String candidate = name;
    for (int i = 2; !names.add(candidate); i++) candidate = name + i;
    return candidate;
  }
}
