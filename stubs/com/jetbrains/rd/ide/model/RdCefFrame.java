// Stand-in for the rd IDE model's RdCefFrame (a frame of a page a client shows): only the members this project calls.
package com.jetbrains.rd.ide.model;

public record RdCefFrame(String identifier, String name) {
}
