package com.jetbrains.reflect;

/** The checked certificate path a licence key's certificate is taken from. */
final class ModifiedPublicKey {
}
