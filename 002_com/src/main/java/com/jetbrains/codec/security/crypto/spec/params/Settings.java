package com.jetbrains.codec.security.crypto.spec.params;

// Parameters that go with a key.
public class Settings {
}
