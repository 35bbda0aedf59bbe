package com.H.h.H.dialog;

import com.norsarix.bridge.AccountInfo;
import com.norsarix.bridge.PluginInfo;
import com.plugin.ide.core.LicenseEntry;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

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

  // The plug-in list's parts: where its tasks run, its product, its plug-ins' products, the one shown first, and the
  // label that one is shown with.
  Executor getExecutor();

  AccountInfo getAccount();

  List<AccountInfo> getAccounts();

  AccountInfo getDefaultAccount();

  String getLabel();
}
