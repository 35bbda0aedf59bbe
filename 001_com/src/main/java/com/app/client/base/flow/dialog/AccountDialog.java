/*
 * Builds a dialog over one account whose values live in slots named by DialogEvents, wiring them
 * in the constructor through assign, set, combine, observe and derive calls, each given a key
 * computed from the split constructor arguments. The account slot feeds a result slot, filled by
 * reflective calls through StringDecoder, and a label slot, filled by the Config. A pending asset
 * can be copied into the result by running the APPLY runnable. The paused field records whether
 * the current value came from the override or the fallback, so the observer clears the right slot.
 * Static helpers rethrow checked exceptions unchecked.
 */
package com.app.client.base.flow.dialog;

import com.norsarix.bridge.AccountInfo;
import com.norsarix.bridge.PluginInfo;
import com.app.client.base.events.Payload;
import com.H.h.H.dialog.Config;
import com.H.h.H.dialog.Owner;
import com.H.h.H.license.StringDecoder;
import com.plugin.account.model.AssetData;
import com.H.h.H.S.dialog.DialogEvents;
import com.H.h.H.S.dialog.Item;
import com.H.h.H.S.dialog.ProjectKeys;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AccountDialog extends AbstractDialog {

    /**
     * Shared with getResult and matchesOwner, which read asset data and the current account from
     * it.
     */
    protected final Config context;
    /**
     * Written by the CURRENT combiner and read by the CURRENT observer; true when the override
     * supplied the current value.
     */
    private boolean paused;

    /**
     * Trace of the key join: keyHigh 1, keyMid 2, keyLow 3 give 0x0001_00000002_0003, with keyHigh
     * in the top 16 bits, keyMid in bits 16 to 47 and the low 16 bits of keyLow at the bottom.
     */
    protected AccountDialog(@NotNull AccountInfo account, @NotNull Config config, @NotNull char keyHigh, int keyMid,
            @NotNull Owner owner, int keyLow) {
        super(owner);
        // Joins the split key arguments into one call key.
        long baseKey = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
        long assignKey = baseKey ^ 0x3ceef5f9abb1L;
        long setKey = baseKey ^ 0x7ca7100462e7L;
        long combineKey = baseKey ^ 0x3021d188bf23L;
        long observeKey = baseKey ^ 0x1af33486d81L;
        long deriveKey = baseKey ^ 0x3b9d7af0b820L;
        this.context = config;

        this.assign(DialogEvents.OVERRIDE, (DialogValue) null, assignKey);
        this.assign(DialogEvents.FALLBACK, (DialogValue) null, assignKey);
        this.set(setKey, DialogEvents.STATUS, null);


        // The current value is the override when present, else the fallback.
        this.combine(DialogEvents.CURRENT, DialogEvents.FALLBACK, combineKey, DialogEvents.OVERRIDE,
                (BiFunction<DialogValue, DialogValue, DialogValue>) (fallback, override) -> {
            // With no flags the override is returned as is, even when null, and paused is left
            // unchanged.
            int[] flags = HandleLockDialog.flags();
            if (flags == null)
                return override;
            if (override == null) {
                paused = false;
                return fallback;
            }
            paused = true;
            return override;
        });


        // On a null current value, the slot that last supplied it is cleared. Example: override
        // null and fallback null makes paused false, so FALLBACK is cleared.
        this.observe(DialogEvents.CURRENT, (Consumer<DialogValue>) current -> {
            long clearKey = 0x784eedabc236L ^ 0x1efb36c11844L;
            if (current != null)
                return;
            HandleLockDialog cleared;
            if (paused)
                cleared = DialogEvents.OVERRIDE;
            else
                cleared = DialogEvents.FALLBACK;
            this.assign(cleared, (DialogValue) null, clearKey);
        }, observeKey);

        this.derive(deriveKey, DialogEvents.RESULT, DialogEvents.ACCOUNT,
                (Function<AccountInfo, Item>) this::getResult);


        this.set(setKey, DialogEvents.PENDING, null);


        // With flags, an empty item is ignored and its inner value is tested; without them the
        // item itself is tested. A non-null value clears PENDING.
        this.observe(DialogEvents.RESULT, (Consumer<Item>) item -> {
            long clearKey = 0x778b5587f954L ^ 0x51776b10ea70L;
            int[] flags = HandleLockDialog.flags();
            Object value = item;
            if (flags != null) {
                if (item.isEmpty())
                    return;
                value = item.getValue();
            }
            if (value != null)
                this.set(clearKey, DialogEvents.PENDING, null);
        }, observeKey);
        // APPLY holds a runnable only while PENDING is non-null, so callers can test it for null
        // to learn whether there is anything to apply.
        this.derive(deriveKey, DialogEvents.APPLY, DialogEvents.PENDING, (Function<AssetData, Runnable>) pending ->
                pending != null ? () -> reset(0x44196d7425c8L ^ 0x477c2bd94520L) : null);

        // The account is stored after the RESULT derivation and the RESULT observer are
        // registered.
        this.set(setKey, DialogEvents.ACCOUNT, account);
        this.derive(deriveKey, DialogEvents.LABEL, DialogEvents.ACCOUNT,
                (Function<AccountInfo, String>) value -> describe(value, config));

    }

    /**
     * Wraps the possibly null asset from invokeReflective in a ProjectKeys item, using a key fixed
     * in this method.
     */
    protected final Item<AssetData> getResult(@NotNull AccountInfo account) {
        long key = 0x4ec2bab96c5fL ^ 0x7aec7909540fL;
        return ProjectKeys.of(invokeReflective(account, key, context));
    }

    @Nullable
    public static AssetData invokeReflective(@NotNull AccountInfo account, @NotNull long key, @NotNull Config config) {
        try {
            int[] flags = HandleLockDialog.flags();
            Object result;
            if (flags == null) {
                result = config;
            } else {
                Object[] args = StringDecoder.packArgs(config.getPluginInfo(account));
                Method source = StringDecoder.resolveMethod(4037730838104840596L, key);
                Object found;
                try {
                    found = source.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                args = StringDecoder.packArgs((Function<PluginInfo, AssetData>) plugin -> plugin.getAsset());
                Method mapper = StringDecoder.resolveMethod(4037762357111554440L, key);
                Object mapped;
                try {
                    mapped = mapper.invoke(found, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                args = StringDecoder.packArgs(null);
                Method finisher = StringDecoder.resolveMethod(4050244326727683289L, key);
                try {
                    result = finisher.invoke(mapped, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return (AssetData) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected static String describe(AccountInfo account, @NotNull Config config) {
        return config.describe(account);
    }

    /**
     * Copies PENDING into RESULT as a ProjectKeys item, then empties PENDING, in that order so the
     * asset is read before it is cleared.
     */
    private void reset(long key) {
        long getKey = key ^ 0x6cf9f7fe1418L;
        long setKey = key ^ 0x2599783a73ccL;

        set(setKey, DialogEvents.RESULT, ProjectKeys.of(
                (AssetData) get(getKey, DialogEvents.PENDING)));
        set(setKey, DialogEvents.PENDING, null);
    }

    /**
     * Compares the stored ACCOUNT with the Config's current account using the stored account's
     * equals.
     */
    boolean matchesOwner(long key) {
        return ((AccountInfo) get(key ^ 0x66adaa84e622L, DialogEvents.ACCOUNT))
                .equals(context.currentAccount());
    }

    /**
     * With flags, a payload is dropped unless this dialog's account is the current one; otherwise
     * it is stored in EVENT.
     */
    void dispatch(@NotNull Payload payload, long key) {
        long ownerKey = key ^ 0x4dc39b0d0a18L;
        long setKey = key ^ 0x620ebe4d8beeL;
        int[] flags = HandleLockDialog.flags();
        if (flags != null && !this.matchesOwner(ownerKey)) return;
        this.set(setKey, DialogEvents.EVENT, payload);
    }

    // Rethrows any throwable without declaring it.
    private static RuntimeException rethrow(final Throwable thrown) {
        return AccountDialog.<RuntimeException>castSafely(thrown);
    }

    /**
     * E is inferred as RuntimeException at the call site, so no throws clause is needed; the
     * method always throws and never returns.
     */
    private static <E extends Throwable> E castSafely(final Throwable throwable) throws E {
        throw (E) throwable;
    }
}
