package com.H.h.H.dialog;

import com.norsarix.bridge.AccountInfo;
import com.norsarix.bridge.task.CancellableFutureTask;
import com.norsarix.bridge.task.EventSource;

import javax.swing.SwingUtilities;

// When a sign-in session starts, selects again the product the plug-in list shows first (or its first entry).
final class SelectionHandler implements EventSource.Listener {
    private final PluginsPanel panel;
    private final Config registry;

    SelectionHandler(PluginsPanel panel, Config registry) {
        this.panel = panel;
        this.registry = registry;
    }

    @Override
    public void sessionStarted(CancellableFutureTask session) {
        SwingUtilities.invokeLater(() -> {
            AccountInfo account = registry.getDefaultAccount();
            if (account == null) {
                panel.pluginList.setSelectedIndex(0);
            } else {
                panel.pluginList.setSelectedValue(account, true);
            }
        });
    }
}
