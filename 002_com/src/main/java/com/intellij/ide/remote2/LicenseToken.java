package com.intellij.ide.remote2;

import java.util.Date;

/** A licence key read back by {@link AssetSerializer}, with the value and the dates it was stored with. */
public final class LicenseToken implements KeyedAsset {
  private final String data;
  private final String value;
  private final Date issued;
  private final Date expires;

  public LicenseToken(String data, long key, String value, Date issued, Date expires) {
    this.data = data;
    this.value = value;
    this.issued = issued;
    this.expires = expires;
  }
}
