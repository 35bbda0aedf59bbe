package com.jetbrains.J.H;

// A signature scheme the licence checker verifies with.
public interface E {
}
