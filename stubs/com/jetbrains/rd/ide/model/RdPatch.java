// Stand-in for the rd IDE model's RdPatch: changes sent to a client together.
package com.jetbrains.rd.ide.model;

import java.util.List;

public record RdPatch(List<Object> changes) {
}
