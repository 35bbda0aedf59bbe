package com.plugin.account.model;

// The data a licence carries: what kind of licence it is, and whether it has ended.
public interface AssetData {
  boolean isStudent();

  boolean isClassroom();

  boolean isOpenSource();

  boolean isPersonal();

  boolean isNonCommercial();

  boolean isExpired();
}
