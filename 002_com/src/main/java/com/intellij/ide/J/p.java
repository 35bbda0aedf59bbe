package com.intellij.ide.J;

import com.intellij.ide.J.J.Jj;
import com.intellij.ide.J.J.k;
import java.util.Date;

/** A licensed product as {@link com.intellij.ide.remote.R} implements it: its entries, their check and its dates. */
public interface p {
  boolean J_5(long key);

  com.intellij.J.H.I J(String name, long key);

  k J(String name, long value, long key, String firstText, String secondText, int number, String thirdText,
      String fourthText, String fifthText);

  n J();

  Jj J(long key);

  int J_4(char keyHigh, int keyMiddle, int keyLow);

  f J_3(long key);

  Date H(long key);
}
