package com.norsarix.bridge;

import java.util.Objects;

// A product (or plug-in) as the licence dialogs list it: its product code and name.
public final class AccountInfo {
  // the entry standing for "no product"
  public static final AccountInfo DEFAULT = new AccountInfo("", "");

  private final String code;
  private final String name;

  private AccountInfo(String code, String name) {
    this.code = code;
    this.name = name;
  }

  public static AccountInfo create(String code, long key, String name) {
    return new AccountInfo(code, name);
  }

  public String getProductCode() {
    return code;
  }

  public String getProductName() {
    return name;
  }

  // Whether a trial is offered is the licence server's answer; there is none here.
  public boolean isTrialAvailable() {
    return false;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof AccountInfo a && a.code.equals(code);
  }

  @Override
  public int hashCode() {
    return Objects.hash(code);
  }

  @Override
  public String toString() {
    return name;
  }
}
