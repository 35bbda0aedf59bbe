// Stand-in for the IntelliJ Platform's GotItComponentBuilder (a "got it" hint balloon): only the members this project calls.
package com.intellij.ui

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.Balloon
import com.intellij.openapi.ui.popup.BalloonBuilder
import com.intellij.ui.awt.RelativePoint
import javax.swing.JButton
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JWindow
import javax.swing.SwingUtilities

class GotItComponentBuilder(textSupplier: GotItTextBuilder.() -> String) {
  private val links = GotItTextBuilder()
  private val text = links.textSupplier()
  private var header = ""
  private var showButton = true

  fun withHeader(header: String) = apply { this.header = header }

  fun showButton(show: Boolean) = apply { showButton = show }

  fun build(project: Project, configure: BalloonBuilder.() -> Unit): Balloon {
    val options = BalloonBuilder().apply(configure)
    // A plain undecorated window at the point stands in for the platform's styled balloon; of the
    // builder options, only hideOnLinkClick is read.
    return Balloon { target, _ ->
      val window = JWindow(SwingUtilities.getWindowAncestor(target.originalComponent))
      val panel = JPanel()
      panel.add(JLabel(header))
      panel.add(JLabel(text))
      for ((label, action) in links.links) {
        panel.add(JButton(label).apply { addActionListener { action(); if (options.hideOnLinkClick) window.dispose() } })
      }
      if (showButton) panel.add(JButton("Got It").apply { addActionListener { window.dispose() } })
      window.contentPane = panel
      window.pack()
      val at = target.originalPoint.also { SwingUtilities.convertPointToScreen(it, target.originalComponent) }
      window.setLocation(at)
      window.isVisible = true
    }
  }
}
