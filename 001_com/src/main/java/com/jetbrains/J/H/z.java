package com.jetbrains.J.H;

import com.jetbrains.ls.responses.ObtainAgreementResponse;
import java.io.IOException;

// Stand-in for the licence server's agreement call: this build has no licence server, so every request is refused.
public final class z {
  public static ObtainAgreementResponse J(String productCode, char keyHigh, String agreementCode, String version, String licenseId,
                                          String email, String machineId, int keyMid, long buildDate, int keyLow, boolean eap) throws IOException, x {
    throw new x("no licence server answers agreement requests");
  }
}
