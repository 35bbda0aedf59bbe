package com.intellij.ide.session.remote;

import com.intellij.content.assets.AssetSource;

/** A licence asset a client state's source can be. */
public interface Asset extends AssetSource {
}
