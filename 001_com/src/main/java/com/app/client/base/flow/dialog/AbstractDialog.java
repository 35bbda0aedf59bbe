/*
 * Keeps a dialog's values in a map keyed by slot, and runs a slot's observers only when a set
 * actually changes that slot's value. derive and combine register observers on their source slots,
 * so each source change recomputes the target through set. That set can in turn reach the target's
 * own observers, so chains of derived slots update in order. The long key arguments are passed
 * along from call to call but never read.
 */
package com.app.client.base.flow.dialog;

import com.H.h.H.dialog.Owner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

// A dialog's state: named slots holding values; observers are told of changes, and slots derived
// from others are recomputed when those change.
public abstract class AbstractDialog {
    protected final Owner owner;
    private final Map<HandleLockDialog<?>, Object> values = new HashMap<>();
    private final Map<HandleLockDialog<?>, List<Consumer<Object>>> observers = new HashMap<>();

    protected AbstractDialog(Owner owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    protected <T> T get(long key, HandleLockDialog<T> slot) {
        return (T) values.get(slot);
    }

    protected void set(long key, HandleLockDialog<?> slot, Object value) {
        // A slot counts as changed when it has no entry yet, even if the new value is null, or
        // when Objects.equals finds the values differ. An equal value is still stored, but no
        // observer is told.
        boolean changed = !values.containsKey(slot) || !Objects.equals(values.get(slot), value);
        values.put(slot, value);
        if (changed) {
            // Loops over a copy so that an observer which registers more observers while being
            // notified does not disturb this loop.
            for (Consumer<Object> observer : List.copyOf(observers.getOrDefault(slot, List.of()))) {
                observer.accept(value);
            }
        }
    }

    protected void assign(HandleLockDialog<?> slot, Object value, long key) {
        set(key, slot, value);
    }

    @SuppressWarnings("unchecked")
    protected void observe(HandleLockDialog<?> slot, Consumer<?> observer, long key) {
        observers.computeIfAbsent(slot, s -> new ArrayList<>()).add((Consumer<Object>) observer);
    }

    @SuppressWarnings("unchecked")
    protected void derive(long key, HandleLockDialog<?> target, HandleLockDialog<?> source, Function<?, ?> f) {
        Function<Object, Object> fn = (Function<Object, Object>) f;
        observe(source, value -> set(key, target, fn.apply(value)), key);
        // The target is seeded only if the source already holds a value. Otherwise the target
        // stays unset until the source is first set.
        if (values.containsKey(source)) {
            set(key, target, fn.apply(values.get(source)));
        }
    }

    @SuppressWarnings("unchecked")
    protected void combine(HandleLockDialog<?> target, HandleLockDialog<?> first, long key, HandleLockDialog<?> second, BiFunction<?, ?, ?> f) {
        BiFunction<Object, Object, Object> fn = (BiFunction<Object, Object, Object>) f;
        // values.get gives null for an unset slot, so fn must accept null arguments. The update
        // runs once right away (see below), even before either source is set.
        Runnable update = () -> set(key, target, fn.apply(values.get(first), values.get(second)));
        observe(first, value -> update.run(), key);
        observe(second, value -> update.run(), key);
        update.run();
    }
}
