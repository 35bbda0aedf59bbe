// Stand-in for the rd IDE model's BePopupPositionContext: where on the client a popup is placed.
package com.jetbrains.rd.ide.model

abstract class BePopupPositionContext(val preferredPosition: BePopupPreferredPosition?)
