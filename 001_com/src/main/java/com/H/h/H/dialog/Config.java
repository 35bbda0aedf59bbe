package com.H.h.H.dialog;

import com.norsarix.bridge.AccountInfo;
import com.norsarix.bridge.PluginInfo;
import com.plugin.ide.core.LicenseEntry;
import com.plugin.ide.core.Product;

import java.util.Collection;

// The licensing model a licence dialog works on.
public interface Config {
  Owner getOwner();

  Product getProduct();

  Collection<LicenseEntry> getLicenses(Product product);

  void applyLicense(Product product, LicenseEntry license) throws Exception;

  void setPending(boolean pending);

  PluginInfo pluginFor(AccountInfo account);

  String labelFor(AccountInfo account);

  AccountInfo currentAccount();
}
