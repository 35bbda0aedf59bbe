/*
 * Lists the dialogs and texts the licensing shows. RecordSource.getLicenseChecker hands out a
 * LicenseDialogs, built over its Urls, as this type.
 */
package com.norsarix.bridge;

import com.H.h.H.dialog.LicenseSession;
import com.H.h.H.license.AssetWriteException;
import com.plugin.account.model.AssetData;

import java.util.List;

// The dialogs and texts the licensing shows the user.
public interface Transport {
  void showError(AccountInfo account);

  void showWriteError(AccountInfo account, AssetWriteException ex);

  List<String> getLicenseDetails(AccountInfo account, AssetData data);

  /**
   * Returns the user's choice; the enum's one constant is EnterPaidLicense.
   */
  LicenseAction showLicenseActionDialog(AccountInfo account, boolean paid, boolean reload);

  boolean showLicenseChoiceDialog(AccountInfo account, boolean paid, boolean reload);

  void showLicensePurchaseDialog(AccountInfo account, boolean paid, boolean isRenewal);

  String getLicenseMessage(AccountInfo account, boolean isAi);

  String getPurchaseUrl(AccountInfo account, boolean paid);

  /**
   * LicenseSession is the type RecordSource.Urls implements, giving the purchase and account page
   * addresses, each with or without a product code.
   */
  LicenseSession getSession();

  String getTitleText(AccountInfo account);

  String getBodyText(AccountInfo account);

  String getHintText(AccountInfo account);

  String getFingerprintText(AccountInfo account, String fingerprint);

  String getIdText(String id);
}
