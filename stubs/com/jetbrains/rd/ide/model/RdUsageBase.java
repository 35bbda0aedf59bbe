// Stand-in for the rd IDE model's RdUsageBase (a usage as a client shows it): only the members this project calls.
package com.jetbrains.rd.ide.model;

import java.util.List;

public record RdUsageBase(int index, String text, List<RdTextChunk> presentation) {
  /** A usage shown as its plain text. */
  public RdUsageBase(int index, String text) {
    this(index, text, List.of(new RdTextChunk(text, new RdTextAttributes(0, null))));
  }
}
