// Stand-in for the rd IDE model's RemoteFileAddress: only the members this project calls.
package com.jetbrains.rd.ide.model

data class RemoteFileAddress(val localPath: String, val origin: SplitIde)
