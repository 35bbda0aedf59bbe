package com.H.h.H.license;

import com.plugin.ide.core.LicenseEntry;
import com.plugin.ide.core.license.ILicenseState;

// A licence obtained from the account (a trial); asking the server fills its state.
public interface AssetCache extends LicenseEntry {
  void submit(LicenseRequest request) throws Exception;

  ILicenseState getLicenseState();
}
