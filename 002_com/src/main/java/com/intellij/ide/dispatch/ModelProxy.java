/*
 * Dialog-model values live under HandleLockDialog keys, scoped by a session id, and are written
 * and read directly. Listening, linking two keys, or deriving a key's value from one or two
 * sources returns a Result, whose notifications stop only when it is closed.
 */
package com.intellij.ide.dispatch;

import com.app.client.base.flow.dialog.HandleLockDialog;
import com.intellij.ide.dialogs.ClientSession2;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/** Keyed observable values of a dialog model: set, read, listen to, and derive one from others. */
public interface ModelProxy {
  ClientSession2 getModel(long sessionId);

  Result addListener(HandleLockDialog key, long sessionId, Consumer c);

  Result linkProperties(HandleLockDialog key1, HandleLockDialog key2, Consumer handler, long sessionId);

  void setValue(long sessionId, HandleLockDialog key, Object value);

  Object getValue(long sessionId, HandleLockDialog source);

  Result subscribeMapped(HandleLockDialog key, long sessionId, HandleLockDialog source, Function mapper);

  /**
   * The key takes a value built by the aggregator from both sources.
   */
  Result combineProperties(HandleLockDialog key, long sessionId, HandleLockDialog firstSource, HandleLockDialog secondSource,
                           BiFunction aggregator);
}
