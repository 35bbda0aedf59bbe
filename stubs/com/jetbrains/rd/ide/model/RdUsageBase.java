// Stand-in for the rd IDE model's RdUsageBase (a usage as a client shows it): only the members this project calls.
package com.jetbrains.rd.ide.model;

public record RdUsageBase(int index, String text) {
}
