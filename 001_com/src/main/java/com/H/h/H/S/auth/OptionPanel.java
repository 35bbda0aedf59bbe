package com.H.h.H.S.auth;

import com.intellij.ui.components.JBPanel;

import java.awt.BorderLayout;

import javax.swing.JComponent;

// One option of a licence-dialog tab: its header above its body, with an optional component on each side, indented
// if asked.
final class OptionPanel extends JBPanel<OptionPanel> {
    OptionPanel(JComponent header, JComponent body, JComponent leading,
                JComponent trailing, boolean indent) {
        super(new BorderLayout());
        setOpaque(false);
        add(header, BorderLayout.NORTH);
        add(body, BorderLayout.CENTER);
        if (leading != null) {
            add(leading, BorderLayout.WEST);
        }
        if (trailing != null) {
            add(trailing, BorderLayout.EAST);
        }
        if (indent) {
            body.setBorder(com.intellij.util.ui.JBUI.Borders.empty(0, 20, 0, 0));
        }
    }
}
