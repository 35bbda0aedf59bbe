package com.jetbrains.ls.responses;

/** The encoded form of a licensed asset's icon/data, as a stored licence carries it. */
public class EncodedAsset {
  private final String data;

  public EncodedAsset(String data) {
    this.data = data;
  }
}
