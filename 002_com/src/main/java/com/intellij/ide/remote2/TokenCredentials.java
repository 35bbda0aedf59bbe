package com.intellij.ide.remote2;

import com.intellij.ide.dialogs.Credentials;

/**
 * The identity {@link CacheEntry#parseStatus} reads from a signed account token: the claim it cannot do without
 * (the user id), the token itself, and the claims after it. Which of those claims is the login and which the session
 * name the code does not show: they are taken in the order they are passed.
 */
final class TokenCredentials implements Credentials {
  private final String userId;
  private final String token;
  private final String login;
  private final String sessionName;

  TokenCredentials(String userId, String token, String login, String sessionName, String claim, String otherClaim) {
    this.userId = userId;
    this.token = token;
    this.login = login;
    this.sessionName = sessionName;
  }

  @Override
  public String getUserId() {
    return userId;
  }

  @Override
  public String getSessionName(long expirationTs) {
    return sessionName;
  }

  @Override
  public String getLogin(long expirationTs) {
    return login;
  }

  @Override
  public String getToken(long expirationTs) {
    return token;
  }
}
