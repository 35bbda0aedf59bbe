// Stand-in for the IntelliJ Platform's CopyProvider: only the members this project calls (none).
package com.intellij.ide;

public interface CopyProvider {
}
