// Stand-in for the rd framework's IRdWireable: only the members this project calls.
package com.jetbrains.rd.framework.base;

public interface IRdWireable {
}
