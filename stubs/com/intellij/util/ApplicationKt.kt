// Stand-in for the IntelliJ Platform's `application` accessor: only the members this project calls.
package com.intellij.util

import com.intellij.openapi.application.Application

val application: Application = Application()
