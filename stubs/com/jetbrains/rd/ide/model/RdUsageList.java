// Stand-in for the rd IDE model's list of usages found, in batches: only the members this project calls.
package com.jetbrains.rd.ide.model;

import com.jetbrains.rd.util.reactive.ViewableList;

import java.util.List;

public class RdUsageList {
  private final ViewableList<List<RdUsageBase>> items = new ViewableList<>();

  public ViewableList<List<RdUsageBase>> getItems() { return items; }
}
