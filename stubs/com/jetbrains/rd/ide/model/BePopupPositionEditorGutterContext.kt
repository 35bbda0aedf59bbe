// Stand-in for the rd IDE model's BePopupPositionEditorGutterContext: a popup placed at a line of an editor's gutter.
package com.jetbrains.rd.ide.model

class BePopupPositionEditorGutterContext(val line: Int, val textControlId: TextControlId, preferredPosition: BePopupPreferredPosition?) :
  BePopupPositionContext(preferredPosition)
