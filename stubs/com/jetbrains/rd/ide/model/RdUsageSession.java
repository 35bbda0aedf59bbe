// Stand-in for the rd IDE model's find usages session of a client: only the members this project calls.
package com.jetbrains.rd.ide.model;

public class RdUsageSession {
  private final RdUsageList usages = new RdUsageList();

  public RdUsageList getUsages() { return usages; }
}
