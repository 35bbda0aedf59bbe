package com.H.h.H.S.auth;

import com.intellij.openapi.util.Pair;
import com.product.plugin.core.ui.model.StateKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

// The licence dialog's shared UI state (the banners' notifications, the actions' context): entries by StateKey,
// observers told of changes.
final class StateStore {
    private static final Map<StateKey<?>, Object> values = new HashMap<>();
    private static final Map<StateKey<?>, List<Runnable>> observers = new HashMap<>();

    private StateStore() {
    }

    static synchronized Object get(long key, StateKey<?> entry) {
        return values.get(entry);
    }

    static void set(long key, StateKey<?> entry, Object value) {
        List<Runnable> toTell;
        synchronized (StateStore.class) {
            if (values.containsKey(entry) && Objects.equals(values.get(entry), value)) {
                return;
            }
            values.put(entry, value);
            toTell = List.copyOf(observers.getOrDefault(entry, List.of()));
        }
        toTell.forEach(Runnable::run);
    }

    // Tells the observer the pair of both entries' values now and whenever either changes.
    static void subscribe(StateKey<?> first, char keyHigh, StateKey<?> second, Consumer<? super Pair<Object, Object>> observer,
                          int keyMiddle, int keyLow) {
        Runnable update = () -> observer.accept(new Pair<>(get(0L, first), get(0L, second)));
        synchronized (StateStore.class) {
            observers.computeIfAbsent(first, k -> new ArrayList<>()).add(update);
            observers.computeIfAbsent(second, k -> new ArrayList<>()).add(update);
        }
        update.run();
    }
}
