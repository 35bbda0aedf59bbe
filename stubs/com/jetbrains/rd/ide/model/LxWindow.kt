// Stand-in for the rd IDE model's LxWindow: a Lux panel that is a whole window.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdId

class LxWindow(location: String, layoutSource: LuxLayoutSource, rdid: RdId) : LxPanel(location, layoutSource, rdid)
