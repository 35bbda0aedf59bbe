package com.H.h.H.S.auth;

import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import javax.swing.JButton;
import javax.swing.JComponent;

// The base of the licence dialog's panels: a panel showing one part of the dialog's state (its controller), laid out
// in initComponents. The static members are the obfuscator's switches the panels branch on, fixed at class load to
// the plain path (state 0, mode set, no marker).
public abstract class ControlFlags<T> extends JBPanel<ControlFlags<T>> {
    enum DialogSize { WIDE, NARROW }

    private static int state;
    private static int mode = 1;

    protected final T controller;
    DialogSize dialogSize = DialogSize.WIDE;
    private JComponent focusField;

    protected ControlFlags(T controller) {
        this.controller = controller;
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
