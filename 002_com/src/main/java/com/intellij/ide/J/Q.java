package com.intellij.ide.J;

/** A product's entry in a licence session: the product it stands for. */
public class Q {
  final f product;

  public Q(f product, long key) {
    this.product = product;
  }
}
