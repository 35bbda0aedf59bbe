package com.H.h.H.dialog;

import com.norsarix.bridge.AccountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractListModel;

// The plug-in list's entries: the product, then its plug-ins' products, then (see init) the entry that opens the
// choice of plug-ins. Told of a product whose licence changed, it repaints that entry.
final class PluginListModel extends AbstractListModel<AccountInfo> implements Consumer<AccountInfo> {
    private final List<AccountInfo> entries = new ArrayList<>();

    PluginListModel(Config registry, long key) {
        AccountInfo product = registry.getAccount();
        if (product != null) {
            entries.add(product);
        }
        entries.addAll(registry.getAccounts());
    }

    void init(char keyHigh, int keyMid, AccountInfo entry, int keyLow) {
        entries.add(entry);
        fireIntervalAdded(this, entries.size() - 1, entries.size() - 1);
    }

    AccountInfo getPlugin(int index, long key) {
        return entries.get(index);
    }

    @Override
    public int getSize() {
        return entries.size();
    }

    @Override
    public AccountInfo getElementAt(int index) {
        return entries.get(index);
    }

    @Override
    public void accept(AccountInfo changed) {
        int index = entries.indexOf(changed);
        if (index >= 0) {
            fireContentsChanged(this, index, index);
        }
    }
}
