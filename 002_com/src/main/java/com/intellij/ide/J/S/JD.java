package com.intellij.ide.J.S;

import com.intellij.ide.J.R.m;

/** What a licence page ({@code S.J.l}) hands its session work to: the controller, context and product it was made for. */
public class JD {
  final m target;
  final A context;
  final com.intellij.ide.J.f product;

  public JD(long key, m target, A context, com.intellij.ide.J.f product) {
    this.target = target;
    this.context = context;
    this.product = product;
  }
}
