// Stand-in for the IntelliJ Platform's Executor (Run, Debug, ...): only the members this project calls.
package com.intellij.execution;

public record Executor(String id) {
}
