package com.H.h.H.dialog;

import com.norsarix.bridge.AccountInfo;
import com.norsarix.bridge.PluginInfo;
import com.plugin.ide.core.LicenseEntry;

import java.util.Collection;

// The licensing model a licence dialog works on.
public interface Config {
  Owner getOwner();

  AccountInfo getProduct();

  Collection<LicenseEntry> getLicenses(AccountInfo product);

  void applyLicense(AccountInfo product, LicenseEntry license) throws Exception;

  void setPending(boolean pending);

  PluginInfo getPluginInfo(AccountInfo account);

  String describe(AccountInfo account);

  boolean hasProduct(AccountInfo account);

  boolean isUnregistered();

  AccountInfo getCurrentAccount();

  String getStartupNotice();

  AccountInfo currentAccount();
}
