// Stand-in for the rd IDE model's BuildEventModel: only the members this project calls.
package com.jetbrains.rd.ide.model

/** One event of a build, as a client shows it. */
abstract class BuildEventModel(val buildId: Long, val id: Long, val parentId: Long?, val eventTime: Long, val message: String)
