package com.H.h.H.dialog;

import com.intellij.CommonBundle;
import com.intellij.openapi.Disposable;
import com.norsarix.bridge.AccountInfo;
import com.norsarix.bridge.task.EventSource;
import com.plugin.ide.core.LicenseEntry;

import java.awt.BorderLayout;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

// The right side of the plug-in list for one product: its name (and label), its licences, and the button applying
// the chosen one. Listeners are told the product once a licence was applied.
public final class PluginDetailPanel extends JPanel implements Disposable {
    private final List<Consumer<AccountInfo>> listeners = new CopyOnWriteArrayList<>();
    private final JList<LicenseEntry> licenses;

    PluginDetailPanel(AccountInfo account, Config registry, long key, EventSource events, String label) {
        super(new BorderLayout());
        JPanel header = new JPanel(new BorderLayout());
        header.add(new JLabel(registry.describe(account)), BorderLayout.NORTH);
        if (label != null) {
            header.add(new JLabel(label), BorderLayout.SOUTH);
        }
        add(header, BorderLayout.NORTH);
        licenses = new JList<>(registry.getLicenses(account).toArray(new LicenseEntry[0]));
        add(new JScrollPane(licenses), BorderLayout.CENTER);
        JButton apply = new JButton(CommonBundle.getApplyButtonText());
        apply.addActionListener(e -> {
            LicenseEntry chosen = licenses.getSelectedValue();
            if (chosen == null) {
                return;
            }
            try {
                registry.applyLicense(account, chosen);
            } catch (Exception ex) {
                licenses.setToolTipText(ex.getMessage());
                return;
            }
            listeners.forEach(listener -> listener.accept(account));
        });
        add(apply, BorderLayout.SOUTH);
    }

    void addListener(Consumer<AccountInfo> listener, long key) {
        listeners.add(listener);
    }

    // The component the panel's text lines up with: its licence list.
    JComponent getTextIndent(long key) {
        return licenses;
    }

    @Override
    public void dispose() {
        listeners.clear();
    }
}
