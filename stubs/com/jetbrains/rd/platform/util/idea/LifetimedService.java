// Stand-in for the rd platform's LifetimedService (a service owning a lifetime): only the members this project calls.
package com.jetbrains.rd.platform.util.idea;

public abstract class LifetimedService {
}
