// Stand-in for the rd IDE model's RdProjectId: a project as host and client name it.
package com.jetbrains.rd.ide.model

data class RdProjectId(val value: String)
