// Stand-in for the rd IDE model's BePopupPositionEditorAnchorContext: a popup placed at a position of an editor.
package com.jetbrains.rd.ide.model

class BePopupPositionEditorAnchorContext(val anchor: BeEditorAnchor, val textControlId: TextControlId, preferredPosition: BePopupPreferredPosition?) :
  BePopupPositionContext(preferredPosition)
