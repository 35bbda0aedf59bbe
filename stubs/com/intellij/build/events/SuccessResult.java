// Stand-in for the IntelliJ Platform's SuccessResult: only the members this project calls.
package com.intellij.build.events;

public interface SuccessResult extends EventResult {
}
