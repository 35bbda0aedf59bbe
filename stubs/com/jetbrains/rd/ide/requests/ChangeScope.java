// Stand-in for the rd IDE's ChangeScope (why a patch is made): only the members this project calls.
package com.jetbrains.rd.ide.requests;

public record ChangeScope(String reason) {
}
