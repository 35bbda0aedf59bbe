// Stand-in for the rd framework's RdId: only the members this project calls.
package com.jetbrains.rd.framework;

public final class RdId {
}
