package com.H.h.H.S.auth;

import com.H.h.H.dialog.Context;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

// The base of the licence dialog's panels: a panel showing one part of the dialog's state (its model), laid out
// in initComponents. The static members are the obfuscator's switches the panels branch on, fixed at class load to
// the plain path (state 0, mode set, no marker).
public abstract class ControlFlags<T> extends JBPanel<ControlFlags<T>> {
    enum DialogSize { WIDE, NARROW }

    private static int state;
    private static int mode = 1;

    protected final T model;
    // The texts the panel's licence rows are shown with; given by the dialog that holds the panel.
    Context context;
    DialogSize dialogSize = DialogSize.WIDE;
    private JComponent focusField;

    protected ControlFlags(T controller) {
        this.model = controller;
    }

    protected ControlFlags(long key, T controller) {
        this(controller);
    }

    protected void initComponents(long key) {
    }

    static int flag() {
        return state;
    }

    static int getState() {
        return state;
    }

    static int getMode() {
        return mode;
    }

    static void setMode(int value) {
        mode = value;
    }

    public static String getMarker() {
        return null;
    }

    int horizontalIndent() {
        return JBUI.scale(20);
    }

    boolean isIndentDisabled() {
        return false;
    }

    JButton createButton(long key, String text, Runnable action) {
        JButton button = createTextButton(text);
        button.addActionListener(event -> action.run());
        return button;
    }

    // A button whose text the panel's table names by key; the shipped table carries no data, so there is none.
    JButton createKeyedButton(long key) {
        return null;
    }

    JButton createTextButton(String text) {
        JButton button = new JButton(text);
        UiFactory.makeTransparent(button);
        return button;
    }

    // The component beside a panel's main button; none unless a panel has one.
    JComponent createSideComponent(long key) {
        return null;
    }

    // A section under a bold title (with an optional component beside it); the content indented if asked.
    JComponent createTitledSection(char keyHigh, int keyMiddle, T sectionModel, JComponent content, int keyLow,
                                   String title, JComponent titleSide, boolean indent) {
        JBPanel<?> section = UiFactory.createPanel(new BorderLayout());
        JBPanel<?> header = UiFactory.createPanel();
        JLabel label = new JLabel(title);
        label.setFont(label.getFont().deriveFont(Font.BOLD));
        header.add(label);
        if (titleSide != null) {
            header.add(titleSide);
        }
        section.add(header, BorderLayout.NORTH);
        if (indent) {
            content.setBorder(JBUI.Borders.empty(0, horizontalIndent(), 0, 0));
        }
        section.add(content, BorderLayout.CENTER);
        return section;
    }

    void setupComponent(JComponent component) {
        UiFactory.makeTransparent(component);
    }

    // The field that takes the focus when the panel is shown.
    void registerField(JComponent field) {
        focusField = field;
    }

    @Override
    public void addNotify() {
        super.addNotify();
        if (focusField != null) {
            focusField.requestFocusInWindow();
        }
    }
}
