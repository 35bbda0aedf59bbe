// Stand-in for the rd IDE model's RdPopupWindowContext: where on the client a popup window opens.
package com.jetbrains.ide.model.popups

abstract class RdPopupWindowContext
