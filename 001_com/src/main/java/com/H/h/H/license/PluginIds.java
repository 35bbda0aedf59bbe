package com.H.h.H.license;

import com.intellij.openapi.extensions.PluginId;

// The id of this plug-in.
public final class PluginIds {
  public static final PluginId PLUGIN_ID = PluginId.getId("com.jetbrains.codeWithMe");
}
