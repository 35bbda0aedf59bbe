package com.H.h.H.S.dialog;

import com.app.client.base.flow.dialog.HandleLockDialog;
import com.app.plugin.core.ui.ViewKind;
import com.H.h.H.dialog.Config;
import com.norsarix.bridge.AccountInfo;

import java.util.List;

// The licence dialog of an account: which kinds of licence it offers, the one selected, and the part shown.
public abstract class BaseDialog extends PanelHandler {
    protected static final HandleLockDialog<PanelHandler> activeProduct = new HandleLockDialog<>("active product");
    protected static final HandleLockDialog<List<ProductType>> productTypes = new HandleLockDialog<>("product types");
    protected static final HandleLockDialog<ProductType> selectedType = new HandleLockDialog<>("selected type");

    protected final Config config;
    protected final ViewKind kind;

    protected BaseDialog(AccountInfo account, Config config, ViewKind kind) {
        super(config.getOwner());
        this.config = config;
        this.kind = kind;
        set(DialogKeys.ACCOUNT, account);
        set(DialogKeys.ACCOUNT_STATE, loadAccountState(account));
    }

    // The account's licence state as far as it is known: none until its licences are read.
    protected AsyncValue<Object> loadAccountState(AccountInfo account) {
        return AsyncValue.of(config.getPluginInfo(account));
    }

    protected void postNotice(HandleLockDialog<?> slot, String notice, DialogState... states) {
        set(slot, notice);
    }
}
