// Stand-in for the rd IDE model's WriteLockInfo: who took the write lock since the last report, once each and in order.
package com.jetbrains.rd.ide.model;

import java.util.List;

public record WriteLockInfo(List<String> uniqueHolders, List<String> holdersSequence) {
  public WriteLockInfo {
    uniqueHolders = List.copyOf(uniqueHolders);
    holdersSequence = List.copyOf(holdersSequence);
  }
}
