package com.intellij.ide.J.R;

import java.util.ArrayList;
import java.util.Collection;

/** The running part of a {@link W} session: it takes W's listeners and callbacks into its own lists. */
abstract class l {
  final Collection<S> J = new ArrayList<>();
  final Collection<G> H = new ArrayList<>();
}
