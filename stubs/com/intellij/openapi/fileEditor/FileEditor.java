// Stand-in for the IntelliJ Platform's FileEditor: only the members this project calls.
package com.intellij.openapi.fileEditor;

public interface FileEditor {
}
