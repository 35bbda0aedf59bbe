package com.intellij.ide.dispatch;

import com.intellij.ide.dialogs.ClientSession2;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/** Keyed observable values of a dialog model: set, read, listen to, and derive one from others. */
public interface ModelProxy {
  ClientSession2 getModel(long sessionId);

  Result addListener(ClientRegistry key, long sessionId, Consumer c);

  Result linkProperties(ClientRegistry key1, ClientRegistry key2, Consumer handler, long sessionId);

  void setValue(long sessionId, ClientRegistry key, Object value);

  Object getValue(long sessionId, ClientRegistry source);

  Result subscribeMapped(ClientRegistry key, long sessionId, ClientRegistry source, Function mapper);

  Result combineProperties(ClientRegistry key, long sessionId, ClientRegistry firstSource, ClientRegistry secondSource,
                           BiFunction aggregator);
}
