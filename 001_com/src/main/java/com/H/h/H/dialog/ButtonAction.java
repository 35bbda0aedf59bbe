/*
 * Selects, in the panel's plug-in list, the first registry account whose product code matches a
 * checked plug-in, and asks for it to be scrolled into view.
 */
package com.H.h.H.dialog;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ui.components.JBCheckBox;
import com.norsarix.bridge.AccountInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

// The plug-ins chosen (checked): the list goes to the first of their products.
final class ButtonAction implements ActionListener {
    private final PluginsPanel panel;
    private final List<IdeaPluginDescriptor> plugins;
    private final List<JBCheckBox> checkboxes;

    ButtonAction(PluginsPanel panel, List<IdeaPluginDescriptor> plugins, List<JBCheckBox> checkboxes) {
        this.panel = panel;
        this.plugins = plugins;
        this.checkboxes = checkboxes;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // checkboxes and plugins are read as parallel lists: the i-th box belongs to the i-th
        // plug-in, so plugins must be at least as long.
        for (int i = 0; i < checkboxes.size(); i++) {
            if (!checkboxes.get(i).isSelected()) {
                continue;
            }
            String code = plugins.get(i).getProductCode();
            for (AccountInfo account : panel.registry.getAccounts()) {
                if (account.getProductCode().equals(code)) {
                    panel.pluginList.setSelectedValue(account, true);
                    // Stops at the first match, so at most one account is selected; if nothing
                    // matches, the list is left as it was.
                    return;
                }
            }
        }
    }
}
