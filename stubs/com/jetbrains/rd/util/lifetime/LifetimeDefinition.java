// Stand-in for the rd framework's LifetimeDefinition: only the members this project calls.
package com.jetbrains.rd.util.lifetime;

public class LifetimeDefinition extends Lifetime {
}
