package com.H.h.H.S.dialog;

import com.app.client.base.flow.dialog.AbstractDialog;
import com.app.client.base.flow.dialog.HandleLockDialog;
import com.H.h.H.dialog.Owner;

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

    public void set(HandleLockDialog<?> slot, Object value) {
        set(0L, slot, value);
    }

    public Object get(HandleLockDialog<?> slot) {
        return get(0L, slot);
    }

    protected <A, B, T> void bind(HandleLockDialog<T> target, HandleLockDialog<A> first, HandleLockDialog<B> second,
                                  BiFunction<? super A, ? super B, ? extends T> f) {
        combine(target, first, 0L, second, f);
    }
}
