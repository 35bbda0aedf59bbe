package com.intellij.ide.dialogs;

import com.intellij.ide.licensing.ProjectRef;
import com.intellij.registration.data.AssetSource;

/** The licence dialog a panel is shown in, and what it tells of a licence for the panel to show. */
public interface DialogPresenter {
  String getLicenseValue(ProjectRef model, long key);

  String getProductCode(AssetSource source, long key);

  String getPluginName(AssetSource source, char keyHigh, int keyMid, int keyLow);

  String getLicenseType(AssetSource source, long key);

  String getUserName(long key, AssetSource source);

  String getExtensionDetails(AssetSource source, long key);

  String getUrl(char keyHigh, int keyMid, AssetSource source, int keyLow, ProjectRef model);
}
