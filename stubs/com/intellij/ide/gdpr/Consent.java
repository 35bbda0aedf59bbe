// Stand-in for the IntelliJ Platform's GDPR Consent: only the members this project calls.
package com.intellij.ide.gdpr;

public final class Consent {
  private final String id;
  private final String text;
  private final boolean accepted;

  public Consent(String id, String text, boolean accepted) {
    this.id = id;
    this.text = text;
    this.accepted = accepted;
  }

  public String getText() {
    return text;
  }

  public boolean isAccepted() {
    return accepted;
  }

  // The same consent, accepted or not.
  public Consent derive(boolean accepted) {
    return new Consent(id, text, accepted);
  }
}
