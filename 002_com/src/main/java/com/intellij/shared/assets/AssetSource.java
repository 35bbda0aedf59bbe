package com.intellij.shared.assets;

/** What a licence-server request of the sharing dialogs completes with; its callers hand it on unread. */
public final class AssetSource {
}
