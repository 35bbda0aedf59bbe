package com.H.h.H.license;

import com.plugin.account.model.AssetData;
import com.plugin.ide.core.LicenseEntry;

// A paid licence of the account; asking the server with its request fills its data.
public interface PaidLicense extends LicenseEntry {
  LicenseRequest getRequest();

  void submit(LicenseRequest request) throws Exception;

  AssetData getAssetData();
}
