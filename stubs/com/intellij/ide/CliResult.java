// Stand-in for the IntelliJ Platform's CliResult: the exit code and message of a command line the IDE processed.
package com.intellij.ide;

public record CliResult(int exitCode, String message) {
}
