package com.H.h.H.dialog;

import com.norsarix.bridge.AccountInfo;

import java.util.function.Consumer;

// Once a product's licence was applied, the plug-in list is drawn again: the products depending on it may change.
final class DependencyHandler implements Consumer<AccountInfo> {
    private final PluginsPanel panel;

    DependencyHandler(PluginsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(AccountInfo account) {
        panel.pluginList.repaint();
    }
}
