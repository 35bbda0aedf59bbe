package com.jetbrains.ls.responses;

/** The licence server's answer to an agreement request: the agreement's text when the code is OK. */
public class ObtainAgreementResponse extends AbstractResponse {
  private String content;

  public String getContent() {
    return content;
  }
}
