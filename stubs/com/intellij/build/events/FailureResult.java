// Stand-in for the IntelliJ Platform's FailureResult: only the members this project calls.
package com.intellij.build.events;

public interface FailureResult extends EventResult {
}
