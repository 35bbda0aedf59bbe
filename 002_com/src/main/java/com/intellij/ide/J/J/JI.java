package com.intellij.ide.J.J;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The registry of licence sessions ({@link JS}) by host; its texts ({@link HV}) go to the session of the product asked for. */
public class JI {
  final Map<String, JS> registry = new ConcurrentHashMap<>();
}
