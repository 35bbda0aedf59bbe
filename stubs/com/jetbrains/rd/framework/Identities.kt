// Stand-in for the rd framework's Identities: which side's ids a protocol hands out.
package com.jetbrains.rd.framework

class Identities(val kind: IdKind)
