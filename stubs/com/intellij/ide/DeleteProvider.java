// Stand-in for the IntelliJ Platform's DeleteProvider: only the members this project calls (none).
package com.intellij.ide;

public interface DeleteProvider {
}
