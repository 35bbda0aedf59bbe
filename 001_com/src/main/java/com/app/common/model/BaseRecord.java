package com.app.common.model;

import java.util.Date;

// A licence record: the product it is for and when it ends.
public abstract class BaseRecord {
   public abstract String getProduct();

   public abstract Date getExpiryDate();

   public String summary() {
      return getProduct() + " until " + getExpiryDate();
   }
}
