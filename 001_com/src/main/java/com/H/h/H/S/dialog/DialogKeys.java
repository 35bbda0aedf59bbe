/*
 * Typed slots shared by the licence dialog's parts; each type parameter fixes what that slot's
 * value is.
 */
package com.H.h.H.S.dialog;

import com.app.client.base.flow.dialog.HandleLockDialog;
import com.norsarix.bridge.AccountInfo;

// The slots the licence dialog and its parts share.
public final class DialogKeys {
    public static final HandleLockDialog<AccountInfo> ACCOUNT = new HandleLockDialog<>("account");
    /**
     * BaseDialog's constructor fills this with an already-loaded AsyncValue of the account's
     * plugin info.
     */
    public static final HandleLockDialog<AsyncValue<?>> ACCOUNT_STATE = new HandleLockDialog<>("account state");
    public static final HandleLockDialog<String> NOTICE = new HandleLockDialog<>("notice");
    public static final HandleLockDialog<Object> NOTIFICATION = new HandleLockDialog<>("notification");
    public static final HandleLockDialog<Object> COMMAND = new HandleLockDialog<>("command");
}
