// Stand-in for the IntelliJ Platform's PasteProvider: only the members this project calls (none).
package com.intellij.ide;

public interface PasteProvider {
}
