// Stand-in for the rd IDE model's RdFileId (a host file as a client names it): only the members this project calls.
package com.jetbrains.rd.ide.model;

public record RdFileId(String path) {
}
