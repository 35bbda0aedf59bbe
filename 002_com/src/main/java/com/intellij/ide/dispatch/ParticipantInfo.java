package com.intellij.ide.dispatch;

// What a sharing panel is told about a participant, with its state of type T (members reached reflectively only).
public final class ParticipantInfo<T> {
}
