package com.intellij.ide.J.R;

import com.intellij.ide.J.J.Hr;

/** The controller of a session {@link W} joined with the response it got. */
final class s extends l {
  final W owner;
  final Hr response;
  final boolean flag;
  final String value;

  s(long key, W owner, Hr response, boolean flag, String value) {
    this.owner = owner;
    this.response = response;
    this.flag = flag;
    this.value = value;
  }
}
