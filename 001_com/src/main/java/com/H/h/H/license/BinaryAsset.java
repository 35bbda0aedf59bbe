package com.H.h.H.license;

import com.plugin.account.model.AssetData;

// Licence data that comes from a signed licence key, checked by its LicenseChecker.
public interface BinaryAsset extends AssetData {
    LicenseChecker getLicenseChecker();

    int getAssetId();

    // the key of the licence's start date
    String getStartDate();
}
