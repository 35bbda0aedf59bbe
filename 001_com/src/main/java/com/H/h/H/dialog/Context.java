package com.H.h.H.dialog;

import com.app.shared.model.Item;
import com.norsarix.bridge.AccountInfo;
import com.plugin.account.model.AssetData;

// The texts a licence list shows for its products and licences.
public interface Context {
  String formatKey(AccountInfo user);

  String formatHint(Item item, char keyHigh, int keyMid, int keyLow);

  String formatLabel(Item item, long key);

  String formatDisplayDate(Item item, long key);

  String getTooltip(Item item);

  String formatWithMnemonic(long key, Item item, AccountInfo user);

  String decorate(long key, Item item);

  // The texts a licence row shows (LicenseRow). The product's name as the list shows it, and the notice the licence
  // comes with; the other texts come from the dialog's string table, which the shipped build carries empty: none.
  default String getLicenseName(AccountInfo product) {
    return product == null ? null : formatKey(product);
  }

  default String getDetails(AssetData data) {
    return data.getNotice();
  }

  default String getIconName(AssetData data, char keyHigh, int keyMid, int keyLow) {
    return null;
  }

  default String getTitle(AssetData data, long key) {
    return null;
  }

  default String getDescription(AssetData data, long key) {
    return null;
  }

  default String getLicenseId(long key, AssetData data) {
    return null;
  }

  default String getLink(long key, AssetData data, AccountInfo product) {
    return null;
  }
}
