// Stand-in for the rd IDE model's LxLocalBeControl: a part of a Lux window sent as a BeDSL control.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl

class LxLocalBeControl(val control: BeControl)
