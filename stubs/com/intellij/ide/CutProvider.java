// Stand-in for the IntelliJ Platform's CutProvider: only the members this project calls (none).
package com.intellij.ide;

public interface CutProvider {
}
