/*
 * Stores a user id and login as a Credentials value whose getters read fields back through
 * ReflectionUtil.resolveField, returning null for session name and token.
 */
package com.intellij.ide.dialogs;

import com.jetbrains.codeWithMe.model.ReflectionUtil;
import org.jetbrains.annotations.Nullable;

class UserCredentials implements Credentials {
  final String userId;
  final String login;

  UserCredentials(String userId, String login) {
    this.userId = userId;
    this.login = login;
  }

  @Override
  public @Nullable String getUserId() {
    try {
      // field is resolved reflectively from an encoded key pair
      return (String) ReflectionUtil.resolveField(-2762963609798872305L, 65457828519185L).get(this);
    } catch (Throwable e) {
      // rethrow always throws, so this throw never runs; it only lets the method compile without a
      // return.
      throw rethrow(e);
    }
  }

  @Override
  public @Nullable String getSessionName(long expirationTs) {
    return null;
  }

  @Override
  public @Nullable String getLogin(long expirationTs) {
    try {
      // The caller's expirationTs is passed as the second key to resolveField.
      return (String) ReflectionUtil.resolveField(-4438544113925253831L, expirationTs).get(this);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public @Nullable String getToken(long expirationTs) {
    return null;
  }

  // rethrows any throwable without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so checked exceptions pass through undeclared.
    throw (T) thrown;
  }
}
