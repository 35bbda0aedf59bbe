// Stand-in for the rd IDE model's BuildResultKindModel: only the members this project calls.
package com.jetbrains.rd.ide.model

enum class BuildResultKindModel { Success, Failure, Skipped, Other }
