// Stand-in for the IntelliJ Platform's SkippedResult: only the members this project calls.
package com.intellij.build.events;

public interface SkippedResult extends EventResult {
}
