// Stand-in for the IntelliJ Platform's LicensingFacade, the IDE's link to the licence server.
// No licence server is reachable here: the stand-in always refuses, it hands out no confirmation stamp.
package com.intellij.ui;

public final class LicensingFacade {
  private static final LicensingFacade INSTANCE = new LicensingFacade();

  private LicensingFacade() {
  }

  public static LicensingFacade getInstance() {
    return INSTANCE;
  }

  /** The licence server's signed stamp for the product; null: refused, no licence. */
  public String getConfirmationStamp(String productCode) {
    return null;
  }
}
