// Stand-in for the IntelliJ Platform's BundleBase: only the members this project calls.
package com.intellij;

public final class BundleBase {
  // Takes out the '&' that marks a mnemonic in a message.
  public static String replaceMnemonicAmpersand(String value) {
    return value == null ? null : value.replaceFirst("&(?=[^&])", "");
  }
}
