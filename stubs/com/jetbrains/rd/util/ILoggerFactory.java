// Stand-in for the rd framework's ILoggerFactory: where rd's loggers come from.
package com.jetbrains.rd.util;

public interface ILoggerFactory {
}
