package com.intellij.ide.J.J;

import java.util.concurrent.Future;

/** A session being started; {@link com.intellij.ide.J.R.W} waits on it (1 s) for its {@link Hr}. */
public interface Ha extends Future<Hr> {
}
