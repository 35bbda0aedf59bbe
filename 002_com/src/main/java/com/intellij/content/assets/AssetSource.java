package com.intellij.content.assets;

/** What a client state's licence asset is read from (see ClientSessionImpl#initialize). */
public interface AssetSource {
}
