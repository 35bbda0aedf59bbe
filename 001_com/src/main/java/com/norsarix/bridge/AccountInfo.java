package com.norsarix.bridge;

// An account (a product registration) shown in the licence dialogs.
public interface AccountInfo {
}
