package com.intellij.licensing.data;

/** What an asset store keeps: a licence asset, a licence key or a server address (see AssetSerializer#save). */
public interface AssetSource {
}
