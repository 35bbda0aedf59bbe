// Stand-in for the IntelliJ Platform's PluginLogoApi: only the members this project calls. No plug-in ships a logo
// here, so a plug-in's logo is a plain square of the size asked.
package com.intellij.ide.plugins.newui;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.scale.ScaleContext;
import javax.swing.Icon;

public final class PluginLogoApi {
  private PluginLogoApi() {
  }

  public static Icon getIcon(IdeaPluginDescriptor descriptor, int width, int height, Object project) {
    return AppUIUtil.loadApplicationIcon(ScaleContext.create(), Math.min(width, height));
  }
}
