package com.H.h.H.license;

import java.util.Date;

// A licence as the IDE sees it: its key, product, dates and kind.
public interface CompositeRecord {
   String getLicenseKey();

   LicenseChecker getPayload();

   String getProduct();

   Date getStartDate();

   boolean isValid();

   boolean validate(boolean strict);

   Date getExpiryDate();

   String describe();

   boolean isStrictMode();

   boolean isOffline();

   boolean isVerified();

   boolean isPremium();

   boolean isLocked();

   boolean isOpenSource();

   int getFormat();

   Date getIssueDate();
}
