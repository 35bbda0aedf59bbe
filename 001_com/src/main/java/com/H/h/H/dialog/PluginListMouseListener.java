package com.H.h.H.dialog;

import com.norsarix.bridge.AccountInfo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JList;

// Where list items cannot expand (no application), the item under the mouse is shown whole as the tool tip.
final class PluginListMouseListener extends MouseMotionAdapter {
    private final PluginsPanel panel;
    private final JList<AccountInfo> list;
    private final PluginListModel model;

    PluginListMouseListener(PluginsPanel panel, JList<AccountInfo> list, PluginListModel model) {
        this.panel = panel;
        this.list = list;
        this.model = model;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        int index = list.locationToIndex(e.getPoint());
        list.setToolTipText(index < 0 ? null : panel.registry.describe(model.getElementAt(index)));
    }
}
