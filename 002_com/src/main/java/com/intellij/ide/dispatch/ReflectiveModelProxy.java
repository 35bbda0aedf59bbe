/*
 * Keeps one current value per key and a listener list per key, and derives values from other keys.
 * setValue stores a value and notifies the key's listeners only when the value differs from the
 * stored one, while addListener registers a listener and immediately replays any stored value. The
 * mapped, combined and linked subscriptions use only addListener, getValue and setValue, so a
 * derived key passes through the same change check and can drive its own listeners. Closing a
 * returned Result removes what it registered.
 */
package com.intellij.ide.dispatch;

import com.app.client.base.flow.dialog.HandleLockDialog;
import com.intellij.ide.dialogs.ClientSession2;
import com.intellij.openapi.util.Pair;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

public class ReflectiveModelProxy implements ModelProxy {
  @NotNull
  private final ClientSession2 model;
  private final Map<HandleLockDialog<?>, List<Consumer<?>>> listeners = new HashMap<>();
  private final Map<HandleLockDialog<?>, OptionsTab<?>> values = new HashMap<>();

  public ReflectiveModelProxy(@NotNull ClientSession2 model, long clientId) {
    this.model = model;
  }

  @Override
  public @NotNull ClientSession2 getModel(long sessionId) {
    return model;
  }

  @Override
  public Result addListener(HandleLockDialog key, long sessionId, Consumer c) {
    // Copy-on-write lists let a listener close its Result during setValue's forEach without
    // breaking the iteration.
    List<Consumer<?>> list = listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>());
    list.add(c);
    OptionsTab<?> current = values.get(key);
    if (current == null) {
      // no values available yet
    } else {
      // Replaying the stored value means a late subscriber sees the current state at once, not
      // only later changes.
      c.accept(current.getValue());
    }
    // remove drops one occurrence of this exact consumer, so if it was added twice, one copy stays
    // registered.
    return () -> list.remove(c);
  }

  @Override
  public Result linkProperties(HandleLockDialog key1, HandleLockDialog key2, Consumer handler, long sessionId) {
    Consumer<Object> consumer1 = v1 -> {
      Object v2 = getValue(sessionId, key2);
      handler.accept(new Pair<>(v1, v2));
    };
    Consumer<Object> consumer2 = v1 -> {
      Object v2 = getValue(sessionId, key1);
      handler.accept(new Pair<>(v2, v1));
    };
    // Because addListener replays stored values, handler may fire during this call, passing null
    // for any key not yet set.
    Result result1 = addListener(key1, sessionId, consumer1);
    Result result2 = addListener(key2, sessionId, consumer2);
    return () -> {
      result1.close();
      result2.close();
    };
  }

  @Override
  public void setValue(long sessionId, HandleLockDialog key, Object value) {
    // prev is null only on a key's first set, so even a first null notifies; setting 5 and then 5
    // again notifies once.
    OptionsTab<?> prev = values.put(key, new OptionsTab(value));
    // notify listeners only when the value is new or has changed
    if (prev == null || !Objects.equals(prev.getValue(), value)) {
      listeners.getOrDefault(key, Collections.emptyList())
        .forEach(c -> ((Consumer<Object>) c).accept(value));
    }
  }

  @Override
  public Object getValue(long sessionId, HandleLockDialog source) {
    // Returns null both for a key never set and for a key set to null.
    return Optional.ofNullable(values.get(source)).map(OptionsTab::getValue).orElse(null);
  }

  @Override
  public Result subscribeMapped(HandleLockDialog key,
                                long sessionId,
                                HandleLockDialog source,
                                Function mapper) {
    Consumer c = v -> {
      Object mapped = mapper.apply(v);
      setValue(sessionId, key, mapped);
    };
    // If source already holds a value, the replay sets key during this call.
    return addListener(source, sessionId, c);
  }

  @Override
  public Result combineProperties(HandleLockDialog key,
                                  long sessionId,
                                  HandleLockDialog firstSource,
                                  HandleLockDialog secondSource,
                                  BiFunction aggregator) {
    // recompute the target whenever either source changes
    Consumer consumer1 = v1 -> {
      // With only firstSource set to 3, aggregator receives (3, null).
      Object v2 = getValue(sessionId, secondSource);
      Object mapped = aggregator.apply(v1, v2);
      setValue(sessionId, key, mapped);
    };
    Consumer consumer2 = v2 -> {
      Object v1 = getValue(sessionId, firstSource);
      Object mapped = aggregator.apply(v1, v2);
      setValue(sessionId, key, mapped);
    };
    Result result1 = addListener(firstSource, sessionId, consumer1);
    Result result2 = addListener(secondSource, sessionId, consumer2);
    return () -> {
      result1.close();
      result2.close();
    };
  }
}
