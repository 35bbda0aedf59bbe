/*
 * Reports a ContainerPanel to assistive technology as a panel with an empty state set. It reads
 * children, index and locale from the panel's Swing hierarchy on each call.
 */
package com.H.h.H.dialog;

import java.awt.Component;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleStateSet;

// What a plug-in list group (its header and entry) tells assistive technology: a panel whose children are its parts.
final class AccessibleContextImpl extends AccessibleContext {
    private final ContainerPanel panel;

    AccessibleContextImpl(ContainerPanel panel) {
        this.panel = panel;
    }

    @Override
    public AccessibleRole getAccessibleRole() {
        return AccessibleRole.PANEL;
    }

    @Override
    public AccessibleStateSet getAccessibleStateSet() {
        return new AccessibleStateSet();
    }

    @Override
    public int getAccessibleIndexInParent() {
        // The panel's position among its parent's components, found with indexOf; -1 when it has
        // no parent or is not in that list.
        return panel.getParent() == null ? -1 : java.util.Arrays.asList(panel.getParent().getComponents()).indexOf(panel);
    }

    @Override
    public int getAccessibleChildrenCount() {
        return panel.getComponentCount();
    }

    @Override
    public Accessible getAccessibleChild(int i) {
        Component child = panel.getComponent(i);
        // A child that is not Accessible comes back as null instead of failing the cast.
        return child instanceof Accessible ? (Accessible) child : null;
    }

    @Override
    public Locale getLocale() {
        return panel.getLocale();
    }
}
