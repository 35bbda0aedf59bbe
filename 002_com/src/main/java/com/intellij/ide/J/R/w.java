package com.intellij.ide.J.R;

import com.intellij.ide.J.J.Ha;

/** The controller of a session {@link W} started for a named item. */
final class w extends l {
  final W owner;
  final Ha session;

  w(W owner, Ha session) {
    this.owner = owner;
    this.session = session;
  }
}
