package com.intellij.ide.J.R;

import java.util.concurrent.CompletableFuture;

/** A session controller, as {@link W} implements it and the licence pages ({@code S.J.l}, {@code S.J.q}) hold it. */
public interface m {
  CompletableFuture J_3(long key);

  void J(G callback, long key);

  void J(long key, com.jetbrains.H.H.t item);

  void h(long key, G callback);

  void J(char high, int middle, int low);

  i J_4(long key);

  com.intellij.ide.J.S.m J(long key);

  void H(long key, S listener);

  void J(S listener, long key);

  void J(boolean flag, long key, String value);
}
