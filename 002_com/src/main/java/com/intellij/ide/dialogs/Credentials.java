package com.intellij.ide.dialogs;

import org.jetbrains.annotations.Nullable;

/** A signed-in user's identity as the licence dialogs read it. */
public interface Credentials {
  @Nullable String getUserId();

  @Nullable String getSessionName(long expirationTs);

  @Nullable String getLogin(long expirationTs);

  @Nullable String getToken(long expirationTs);
}
