/*
 * Finds the protocol lookup item behind a completion element by checking the element itself, then
 * unwrapping decorator delegates one layer at a time.
 */
package com.jetbrains.rd.platform.codeWithMe.completion

import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.codeInsight.lookup.LookupElementDecorator
import com.jetbrains.rd.ide.completion.IProtocolLookupItem

fun tryGetProtocolItem(item : LookupElement?) : IProtocolLookupItem? {
  if (item is IProtocolLookupItem) return item
  var current = item
  while (current is LookupElementDecorator<*>) {
    val delegate = current.delegate
    if (delegate is IProtocolLookupItem) return delegate
    current = delegate
  }
  // Reached for a null item, or when the chain ends at an element that is neither a decorator nor
  // a protocol item.
  return null
}
