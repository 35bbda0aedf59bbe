package com.H.h.H.license;

import com.plugin.account.model.AssetData;

// Licence data leased from a licence server (a floating licence) for as long as the server prolongs it.
public interface Lease extends AssetData {
}
