// Stand-in for the IntelliJ build scripts' BuildDependenciesCommunityRoot: the root folder build dependencies are placed under.
package org.jetbrains.intellij.build.dependencies

import java.nio.file.Path

class BuildDependenciesCommunityRoot(val communityRoot: Path)
