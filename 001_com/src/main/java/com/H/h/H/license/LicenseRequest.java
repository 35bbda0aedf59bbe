package com.H.h.H.license;

import com.plugin.ide.core.registration.LoginInfo;

import java.util.List;

// A request for a licence of a kind, for the signed-in user, with the codes asked for.
public final class LicenseRequest {
  final LoginInfo loginInfo;
  final LicenseKind kind;
  final List<?> codes;

  public LicenseRequest(LoginInfo loginInfo, LicenseKind kind, List<?> codes) {
    this.loginInfo = loginInfo;
    this.kind = kind;
    this.codes = codes;
  }
}
