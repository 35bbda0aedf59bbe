// Stand-in for the rd IDE model's LuxLayoutSource: which side lays out a host-rendered (Lux) panel.
package com.jetbrains.rd.ide.model;

public enum LuxLayoutSource { Frontend, Backend }
