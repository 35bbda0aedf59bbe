package com.jetbrains.ls.responses;

/** The licence a licensed asset was issued under. */
public class License {
}
