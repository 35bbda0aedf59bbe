// Stand-in for the IntelliJ Platform's RegistryValueListener: told after a registry key changes.
package com.intellij.openapi.util.registry;

public interface RegistryValueListener {
  void afterValueChanged(RegistryValue value);
}
