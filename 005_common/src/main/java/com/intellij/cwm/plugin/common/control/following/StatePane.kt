package com.intellij.cwm.plugin.common.control.following

import com.jetbrains.codeWithMe.model.RdUserModel
import java.awt.FlowLayout
import javax.swing.JButton
import javax.swing.JLabel
import javax.swing.JPanel

// A small pane over the editor saying the following state, with the button that ends or resumes it.
abstract class StatePane {
  protected val label = JLabel()
  val view = JPanel(FlowLayout(FlowLayout.LEFT)).apply { add(label) }

  protected fun addButton(text: String, action: () -> Unit) {
    view.add(JButton(text).apply { addActionListener { action() } })
  }
}

class FollowingPane(onStop: () -> Unit) : StatePane() {
  init {
    addButton("Stop", onStop)
  }

  fun setUser(user: RdUserModel?) {
    label.text = "Following ${user?.name.orEmpty()}"
  }
}

class FullSyncPane(onStop: () -> Unit) : StatePane() {
  init {
    label.text = "Full sync"
    addButton("Stop", onStop)
  }
}

/** A pane for a stopped following, with the button that resumes it with the user last followed. */
open class ResumablePane(private val describe: (RdUserModel) -> String, onResume: (RdUserModel) -> Unit) : StatePane() {
  private var user: RdUserModel? = null

  init {
    addButton("Resume") { user?.let(onResume) }
  }

  fun setUser(user: RdUserModel) {
    this.user = user
    label.text = describe(user)
  }
}

class FollowingStoppedPane(onResume: (RdUserModel) -> Unit) : ResumablePane({ "Stopped following ${it.name}" }, onResume)

class FullSyncStoppedPane(onResume: (RdUserModel) -> Unit) : ResumablePane({ "Full sync with ${it.name} stopped" }, onResume)

class FollowedByPane : StatePane() {
  fun setFollowers(followers: List<RdUserModel>) {
    label.text = "Followed by ${followers.joinToString { it.name }}"
  }
}
