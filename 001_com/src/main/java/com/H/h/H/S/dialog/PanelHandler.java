/*
 * Wraps AbstractDialog's keyed slot store with shorter forms: each overload without a key passes
 * 0L, and subscribe and listen both go to observe. subscribeChange and bind join two slots. The
 * first re-reads both slots whenever either is observed. The second hands both slots to combine to
 * fill a target slot.
 */
package com.H.h.H.S.dialog;

import com.app.client.base.flow.dialog.AbstractDialog;
import com.app.client.base.flow.dialog.HandleLockDialog;
import com.H.h.H.dialog.Owner;
import com.intellij.openapi.util.Pair;

import java.util.function.BiFunction;
import java.util.function.Consumer;

// A part of the licence dialog (the sign-in, a kind of licence ...) with its state slots.
public abstract class PanelHandler extends AbstractDialog {
    protected PanelHandler(Owner owner) {
        super(owner);
    }

    public <T> void subscribe(HandleLockDialog<T> slot, Consumer<? super T> observer) {
        observe(slot, observer, 0L);
    }

    public <T> void listen(HandleLockDialog<T> slot, Consumer<? super T> observer, long key) {
        observe(slot, observer, key);
    }

    // Tells the observer the pair of both slots' values whenever either changes.
    public void subscribeChange(HandleLockDialog<?> first, char keyHigh, HandleLockDialog<?> second,
                                Consumer<? super Pair<Object, Object>> observer, int keyMiddle, int keyLow) {
        // Both slots are read when the update runs, so the pair holds their current values, not
        // the single value the observe callback received.
        Runnable update = () -> observer.accept(new Pair<>(get(first), get(second)));
        observe(first, value -> update.run(), 0L);
        observe(second, value -> update.run(), 0L);
    }

    public void set(HandleLockDialog<?> slot, Object value) {
        set(0L, slot, value);
    }

    @Override
    public <T> T get(long key, HandleLockDialog<T> slot) {
        return super.get(key, slot);
    }

    @Override
    public void set(long key, HandleLockDialog<?> slot, Object value) {
        super.set(key, slot, value);
    }

    public Object get(HandleLockDialog<?> slot) {
        return get(0L, slot);
    }

    protected <A, B, T> void bind(HandleLockDialog<T> target, HandleLockDialog<A> first, HandleLockDialog<B> second,
                                  BiFunction<? super A, ? super B, ? extends T> f) {
        // Combine takes its arguments in a different order: target, first, the key 0L, then
        // second.
        combine(target, first, 0L, second, f);
    }
}
