// Stand-in for the rd IDE model's AuthModelRequest: the host asks a client's auth provider for data.
package com.jetbrains.rd.ide.model;

public record AuthModelRequest(String providerId, String request) {
}
