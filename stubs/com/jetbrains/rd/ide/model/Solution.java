// Stand-in for the rd IDE model's Solution: only the members this project calls.
package com.jetbrains.rd.ide.model;

public class Solution {
  private final SolutionLifecycle solutionLifecycle = new SolutionLifecycle();

  public SolutionLifecycle getSolutionLifecycle() { return solutionLifecycle; }
}
