// Stand-in for the IntelliJ Platform's GotItTextBuilder (the text of a "got it" hint): only the members this project calls.
package com.intellij.ui

class GotItTextBuilder {
  internal val links = mutableListOf<Pair<String, () -> Unit>>()

  fun link(text: String, action: () -> Unit): String {
    links += text to action
    return text
  }
}
