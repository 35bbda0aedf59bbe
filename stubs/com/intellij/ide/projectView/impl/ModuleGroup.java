// Stand-in for the IntelliJ Platform's ModuleGroup: a group of modules named by its path.
package com.intellij.ide.projectView.impl;

import com.intellij.openapi.actionSystem.DataKey;

import java.util.List;

public record ModuleGroup(List<String> groupPath) {
  public static final DataKey<ModuleGroup[]> ARRAY_DATA_KEY = DataKey.create("moduleGroup.array.key");
}
