package com.H.h.H.dialog;

import com.app.shared.model.Item;
import com.norsarix.bridge.AccountInfo;

// The texts a licence list shows for its products and licences.
public interface Context {
  String formatKey(AccountInfo user);

  String formatHint(Item item, char keyHigh, int keyMid, int keyLow);

  String formatLabel(Item item, long key);

  String formatDisplayDate(Item item, long key);

  String getTooltip(Item item);

  String formatWithMnemonic(long key, Item item, AccountInfo user);

  String decorate(long key, Item item);
}
