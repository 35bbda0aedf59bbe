package com.intellij.ide.remote2;

import com.intellij.licensing.data.AssetSource;

/** A file the licence asset is kept in (see {@link AssetSerializer}). */
public interface AssetStore {
  boolean exists(long key);

  boolean delete(long key);

  void save(AssetSource source, long key) throws LoadException;

  AssetSource read(long key);

  Asset load(long key);
}
