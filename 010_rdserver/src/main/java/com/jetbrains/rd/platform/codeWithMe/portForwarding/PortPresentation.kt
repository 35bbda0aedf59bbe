package com.jetbrains.rd.platform.codeWithMe.portForwarding

import javax.swing.Icon

/** How a forwarded port is shown: its name, description, icon and tooltip. */
class PortPresentation(var name: String? = null, var description: String? = null, var icon: Icon? = null, var tooltip: String? = null)
