// Stand-in for the rd IDE model's BePopupPositionEditorContext: a popup placed at an editor's caret.
package com.jetbrains.rd.ide.model

class BePopupPositionEditorContext(val textControlId: TextControlId, preferredPosition: BePopupPreferredPosition?) :
  BePopupPositionContext(preferredPosition)
