package com.intellij.ide.remote2;

import com.intellij.licensing.data.AssetSource;

/** A stored licence key (see {@link LicenseToken}). */
public interface KeyedAsset extends AssetSource {
}
