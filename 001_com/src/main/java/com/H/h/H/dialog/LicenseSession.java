package com.H.h.H.dialog;

// The account site's pages the licence dialogs send the user to.
public interface LicenseSession {
  String getPurchaseUrl();

  String getProductPurchaseUrl(String productCode);

  String getAccountUrl();

  String getProductAccountUrl(String productCode);
}
