// Stand-in for BeDSL's link builder: a link opening a URL or running an action.
package com.jetbrains.rd.ui.bedsl

import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.rd.util.lifetime.Lifetime

@Suppress("UNUSED_PARAMETER")
fun link(presentableLabel: String, lifetime: Lifetime, url: String? = null, action: (() -> Unit)? = null): BeLink =
  BeLink(presentableLabel, url, action)
