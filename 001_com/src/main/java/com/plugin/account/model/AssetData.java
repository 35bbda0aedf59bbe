package com.plugin.account.model;

import java.util.Date;

// The data a licence carries: what kind of licence it is, until when, and whether it has ended.
public interface AssetData {
  Date getExpirationDate();

  boolean isTrial();

  boolean isSubscription();

  boolean isPerpetual();

  // a notice the licence comes with, if any
  String getNotice();

  boolean isStudent();

  boolean isClassroom();

  boolean isOpenSource();

  boolean isPersonal();

  boolean isNonCommercial();

  boolean isExpired();

  // Whether the licence is in use now.
  boolean isActive();
}
