package com.jetbrains.rd.platform.codeWithMe.blockmap

// The release to bring a directory to: the base URL its block map files and chunks are served under.
class DesiredVersion(val baseUrl: String)
