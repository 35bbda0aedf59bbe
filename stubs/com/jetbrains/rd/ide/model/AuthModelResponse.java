// Stand-in for the rd IDE model's AuthModelResponse: the auth data a client answers with (null when it has none).
package com.jetbrains.rd.ide.model;

public record AuthModelResponse(String data) {
}
