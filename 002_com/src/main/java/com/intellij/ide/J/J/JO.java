package com.intellij.ide.J.J;

/** The state a licence session ({@link JQ}) keeps of its product: the product, session key and index. */
final class JO implements com.intellij.ide.J.W {
  final com.intellij.ide.J.f product;
  final String sessionKey;
  final int index;

  JO(com.intellij.ide.J.f product, long key, String sessionKey, int index) {
    this.product = product;
    this.sessionKey = sessionKey;
    this.index = index;
  }
}
