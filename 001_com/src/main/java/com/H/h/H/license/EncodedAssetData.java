package com.H.h.H.license;

import com.plugin.account.model.AssetData;

// Licence data read from a signed licence key: who it is for and its id, besides its kind.
public interface EncodedAssetData extends AssetData {
    String getEmail();

    String getLicenseId();
}
