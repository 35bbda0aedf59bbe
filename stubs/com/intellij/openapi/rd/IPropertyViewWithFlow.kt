// Stand-in for the IntelliJ Platform's IPropertyViewWithFlow: only the members this project calls.
package com.intellij.openapi.rd

import kotlinx.coroutines.flow.Flow

interface IPropertyViewWithFlow<T> {
  fun asFlow(): Flow<T>
}
