package com.product.plugin.core.ui;

// What a notification's action handler is given: the dialog state it acts in (kept under StateKeys.ACTION_CONTEXT).
public final class ActionContext {
}
