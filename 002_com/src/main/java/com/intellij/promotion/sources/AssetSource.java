package com.intellij.promotion.sources;

/** Where an in-product notification comes from; asked through the reflective table whether it may be shown. */
public final class AssetSource {
}
