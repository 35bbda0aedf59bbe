package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.ActionTimestampModel

// The test selected in a run's test console: the run and the test's location.
class TestSelectionModel(val executionId: Long, val locationUrl: String) : ActionTimestampModel()
