package com.plugin.ide.core;

// A licence the account holds for a product.
public interface LicenseEntry {
}
