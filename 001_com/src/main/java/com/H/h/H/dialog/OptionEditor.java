package com.H.h.H.dialog;

import com.H.h.H.S.dialog.EventScope;

import javax.swing.JComboBox;

// Edits an option offered with free usage: a drop-down of its choices that keeps the pick; hidden without an option.
public final class OptionEditor extends JComboBox<String> {
    public OptionEditor(long key, EventScope option) {
        if (option == null) {
            setVisible(false);
            return;
        }
        option.getChoices().forEach(this::addItem);
        if (option.getSelected() < getItemCount()) {
            setSelectedIndex(option.getSelected());
        }
        addActionListener(e -> option.setSelected(getSelectedIndex()));
    }
}
