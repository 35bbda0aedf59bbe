// Stand-in for the IntelliJ Platform's UserDataHolder: only the members this project calls.
package com.intellij.openapi.util;

public interface UserDataHolder {
  <T> T getUserData(Key<T> key);

  <T> void putUserData(Key<T> key, T value);
}
