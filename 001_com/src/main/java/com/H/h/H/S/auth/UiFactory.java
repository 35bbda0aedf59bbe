package com.H.h.H.S.auth;

import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.awt.FlowLayout;
import java.awt.LayoutManager;

import javax.swing.JButton;
import javax.swing.JComponent;

// Makes the licence dialog's common components: transparent panels, rows of buttons, the help link.
final class UiFactory {
    private UiFactory() {
    }

    static JBPanel<?> createPanel() {
        return createPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    }

    static JBPanel<?> createPanel(LayoutManager layout) {
        JBPanel<?> panel = new JBPanel<>(layout);
        makeTransparent(panel);
        return panel;
    }

    static void makeTransparent(JComponent component) {
        component.setOpaque(false);
    }

    // The "more" link: its text and target come from the dialog's table, which the shipped build carries empty.
    static JButton createHelpLink(long key) {
        JButton link = new JButton();
        link.setBorderPainted(false);
        link.setContentAreaFilled(false);
        makeTransparent(link);
        return link;
    }

    // A left-aligned row of the given components (absent ones skipped).
    static JComponent createRow(char keyHigh, int keyMiddle, int keyLow, JComponent... components) {
        JBPanel<?> row = createPanel(new FlowLayout(FlowLayout.LEFT, JBUI.scale(8), 0));
        for (JComponent component : components) {
            if (component != null) {
                row.add(component);
            }
        }
        return row;
    }
}
