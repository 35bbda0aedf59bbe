package com.intellij.licensing.core;

import com.intellij.licensing.data.AssetSource;

import java.util.Date;

/** A stored licence as the asset store reads it back: vendor, creation date and the kind flags its subclasses answer. */
public abstract class LicenseInfo implements AssetSource {

  public abstract String getVendor(long key);

  public abstract Date getCreated(long key);

  public abstract boolean isPaid(long key);

  public abstract boolean isExpired(long key);

  public abstract boolean isRenewable(long key);

  public abstract boolean isOffline(char keyHigh, int keyMiddle, int keyLow);

  public abstract boolean isSigned(long key);
}
