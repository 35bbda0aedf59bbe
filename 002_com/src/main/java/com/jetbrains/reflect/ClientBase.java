package com.jetbrains.reflect;

/** Base of the licence-server clients. */
public abstract class ClientBase {
}
