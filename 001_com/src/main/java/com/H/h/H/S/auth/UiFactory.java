package com.H.h.H.S.auth;

import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import com.H.h.H.S.dialog.PanelHandler;
import com.H.h.H.dialog.Context;
import com.intellij.util.ui.SwingHelper;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JRadioButton;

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

    static OptionPanel createOptionPanel(long key, Context context, PanelHandler model, JComponent header, JComponent body,
                                         JComponent leading, JComponent trailing, boolean indent) {
        return new OptionPanel(header, body, leading, trailing, indent);
    }

    static JCheckBox createCheckBox(String text) {
        JCheckBox checkBox = new JCheckBox(text);
        makeTransparent(checkBox);
        return checkBox;
    }

    static JRadioButton createRadioButton(String text) {
        JRadioButton button = new JRadioButton(text);
        makeTransparent(button);
        return button;
    }

    // A read-only, transparent HTML pane showing the text in the given font.
    static JEditorPane createHtmlPane(String html, long key, Font font) {
        JEditorPane pane = new SwingHelper.HtmlViewerBuilder().create();
        pane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        pane.setFont(font);
        pane.setText(html);
        return pane;
    }

    // An icon showing a short text (a licence's kind) in a rounded box.
    static Icon createTextIcon(String text) {
        return new Icon() {
            @Override
            public void paintIcon(Component c, Graphics g, int x, int y) {
                g.setColor(c.getForeground());
                g.drawRoundRect(x, y, getIconWidth() - 1, getIconHeight() - 1, 6, 6);
                g.drawString(text, x + JBUI.scale(3), y + getIconHeight() - JBUI.scale(4));
            }

            @Override
            public int getIconWidth() {
                return JBUI.scale(6 + 7 * text.length());
            }

            @Override
            public int getIconHeight() {
                return JBUI.scale(16);
            }
        };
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
