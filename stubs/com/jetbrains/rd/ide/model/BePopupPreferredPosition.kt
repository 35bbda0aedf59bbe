// Stand-in for the rd IDE model's popup position: on which side of its target a popup prefers to be.
package com.jetbrains.rd.ide.model

enum class BePopupPreferredPosition { Below, Above, Left, Right }
