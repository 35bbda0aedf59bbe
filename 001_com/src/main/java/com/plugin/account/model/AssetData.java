package com.plugin.account.model;

// The data a paid licence carries once obtained.
public interface AssetData {
}
