// Stand-in for the rd IDE model's RdProjectId: only the members this project calls.
package com.jetbrains.rd.ide.model;

public final class RdProjectId {
  private final String value;

  public RdProjectId(String value) { this.value = value; }

  public String getValue() { return value; }
}
