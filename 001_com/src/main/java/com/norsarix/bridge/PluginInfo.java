package com.norsarix.bridge;

import com.plugin.account.model.AssetData;

// The licence state of a product or plug-in: licensed, on trial, and the licence data it holds.
public interface PluginInfo {
    AssetData getAsset();

    boolean isLicensed();

    boolean isTrial();

    // Whether its licence is chosen (its radio button on) in the plug-in list.
    boolean isRadioEnabled();
}
