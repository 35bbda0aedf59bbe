package com.H.h.H.license;

import com.plugin.account.model.AssetData;

// Licence data that comes from a signed licence key, checked by its LicenseChecker.
public interface BinaryAsset extends AssetData {
    LicenseChecker getChecker();

    int getAssetId();
}
