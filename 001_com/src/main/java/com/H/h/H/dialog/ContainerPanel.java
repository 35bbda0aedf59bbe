/*
 * A panel built with a given layout that keeps a reference to its PluginCellRenderer and supplies
 * its own accessibility context.
 */
package com.H.h.H.dialog;

import java.awt.LayoutManager;

import javax.accessibility.AccessibleContext;
import javax.swing.JPanel;

class ContainerPanel extends JPanel {
    final PluginCellRenderer outer;

    ContainerPanel(PluginCellRenderer outer, LayoutManager layout) {
        super(layout);
        this.outer = outer;
    }

    @Override
    public AccessibleContext getAccessibleContext() {
        // The context is created on first request and cached in the inherited field, so later
        // calls return the same instance.
        if (accessibleContext == null) {
            accessibleContext = new AccessibleContextImpl(this);
        }
        return accessibleContext;
    }
}
