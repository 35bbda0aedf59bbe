package com.jetbrains.reflect;

public class Defaults extends LightweightException {
}
