// Stand-in for the rd IDE model's RdDefaultPopupWindowContext: the client places the popup where it would its own.
package com.jetbrains.ide.model.popups

class RdDefaultPopupWindowContext : RdPopupWindowContext()
