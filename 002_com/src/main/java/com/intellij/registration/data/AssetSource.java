package com.intellij.registration.data;

/** A licence as the licence panel lists it: the dialog presenter reads its product, plug-in, type and holder. */
public final class AssetSource {
}
