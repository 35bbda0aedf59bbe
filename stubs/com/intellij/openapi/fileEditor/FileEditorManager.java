// Stand-in for the IntelliJ Platform's FileEditorManager: only the members this project calls.
package com.intellij.openapi.fileEditor;

public abstract class FileEditorManager {
}
