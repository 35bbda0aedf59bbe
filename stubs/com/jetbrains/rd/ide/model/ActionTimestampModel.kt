// Stand-in for the rd IDE model's ActionTimestampModel: only the members this project calls.
package com.jetbrains.rd.ide.model

open class ActionTimestampModel
