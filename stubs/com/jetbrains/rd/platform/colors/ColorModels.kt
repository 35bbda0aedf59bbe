// Stand-in for the rd platform's colour conversion: only the members this project calls.
package com.jetbrains.rd.platform.colors

import com.jetbrains.rd.ide.model.RdColor
import java.awt.Color

fun Color.toModel(): RdColor = RdColor(rgb)
