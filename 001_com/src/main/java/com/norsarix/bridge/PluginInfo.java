package com.norsarix.bridge;

import com.plugin.account.model.AssetData;

// A licensed plug-in of an account, with the licence data it holds.
public interface PluginInfo {
    AssetData getAsset();
}
