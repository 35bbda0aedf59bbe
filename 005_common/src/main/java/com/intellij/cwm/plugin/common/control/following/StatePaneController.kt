/*
 * Draws a status overlay on the root layered pane of the window holding a given component,
 * choosing the overlay from the current `State` and placing it at that component's bottom-right
 * corner. While following or in full sync, it also frames the component with four lines in the
 * lead user's color. Everything hangs off reactive lifetimes: each state value gets a nested
 * lifetime whose `bracket` adds the overlay and whose end removes it. The stopped panes resume
 * following or full sync only for a user who is still in `userManager.users`.
 */
package com.intellij.cwm.plugin.common.control.following

import com.intellij.cwm.plugin.common.control.getBackgroundColor
import com.intellij.cwm.plugin.common.toolbar.startFullSync
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.ui.awt.RelativeRectangle
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.UIUtil
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import java.awt.Rectangle
import javax.swing.JComponent
import javax.swing.JLayeredPane

class StatePaneController(val userManager: UserManager,
                          val state: IProperty<State>,
                          val getTabThickness: () -> Int,
                          private val userForResume: IProperty<RdUserModel>) {

  private val statePane = Property<StatePane?>(null)
  private val layeredPane = Property<JLayeredPane?>(null)
  /**
   * The resume callback checks membership first, so a user who has left since the pane was shown
   * is ignored.
   */
  private val followingStoppedPane = FollowingStoppedPane { user -> if (userManager.users.contains(user)) userManager.startFollowing(user) }
  private val fullSyncStoppedPane = FullSyncStoppedPane { user -> if (userManager.users.contains(user)) userManager.startFullSync(user) }
  private val followingPane = FollowingPane({ userManager.stopFollowingOrSync() })
  private val top: JComponent = createBorderLine()
  private val bottom: JComponent = createBorderLine()
  private val left: JComponent = createBorderLine()
  private val right: JComponent = createBorderLine()
  private val fullSyncPane = FullSyncPane { userManager.stopFollowingOrSync() }
  private val followedByPane = FollowedByPane()

  /**
   * The line width in pixels, scaled for HiDPI. It is also subtracted from the component bounds so
   * the right and bottom lines fall inside the component.
   */
  private val borderThickness = JBUI.scale(3)

  private fun createBorderLine(): JComponent {
    return StatePaneControllerCreateBorderLineClosure()
  }

  fun start(component: JComponent, lifetime: Lifetime) {
    // The layered pane is set only when the root pane differs, so a repeated `start` in the same
    // window does not replace the current value.
    if (layeredPane.value != UIUtil.getRootPane(component)?.layeredPane) {
      layeredPane.set(UIUtil.getRootPane(component)?.layeredPane)
    }

    state.view(lifetime) { stLT, st ->
      statePane.set(
        when (st) {
          State.FOLLOWING_STOPPED -> followingStoppedPane
          State.FULL_SYNC_STOPPED -> fullSyncStoppedPane
          State.FULL_SYNC -> fullSyncPane
          State.FOLLOWING -> followingPane
          State.FOLLOWED_BY -> followedByPane
          else -> null
        }
      )
    }

    layeredPane.view(lifetime) { layLT, layeredPane ->
      if (layeredPane != null) {
        // This view runs again on each state change. The previous state's lifetime ends first, so
        // its overlay and listener are removed before the new one is added.
        state.view(lifetime) { stLT, st ->
          val statePane = when (st) {
            State.FOLLOWING_STOPPED -> followingStoppedPane
            State.FULL_SYNC_STOPPED -> fullSyncStoppedPane
            State.FULL_SYNC -> fullSyncPane
            State.FOLLOWING -> followingPane
            State.FOLLOWED_BY -> followedByPane
            else -> null
          }

          if (statePane != null) {
            val pane = statePane.view
            val listener = StatePaneControllerStartListenerClosure2x1x1x1x1(this, component, layeredPane, pane)
            // The first block runs now. The second runs when `stLT` ends, that is on the next
            // state change or when the outer lifetime ends.
            stLT.bracket({
                           // layer numbers passed as constraints, starting at 12
                           var index = 12

                           when (st) {
                             State.FULL_SYNC, State.FOLLOWING -> {
                               // Border colors follow the lead. When the lead changes, `leadLT`
                               // ends, which removes the old lines before they are added again in
                               // the new lead's color. A null lead leaves the component without a
                               // border.
                               userManager.lead.view(stLT) { leadLT, lead ->
                                 if (lead != null) {
                                   top.background = getBackgroundColor(lead)
                                   bottom.background = getBackgroundColor(lead)
                                   left.background = getBackgroundColor(lead)
                                   right.background = getBackgroundColor(lead)

                                   layeredPane.add(top, Integer(index))
                                   layeredPane.add(bottom, Integer(index++))
                                   layeredPane.add(left, Integer(index++))
                                   layeredPane.add(right, Integer(index++))

                                   updateBorderBounds(component, layeredPane)

                                   leadLT.onTermination {
                                     layeredPane.remove(top)
                                     layeredPane.remove(bottom)
                                     layeredPane.remove(left)
                                     layeredPane.remove(right)
                                   }
                                 }
                               }
                             }
                             else -> {
                             }
                           }

                           // When no border lines were added, `index` is still 12, so the pane
                           // goes on layer 12.
                           layeredPane.add(pane, Integer(index++))

                           if (statePane is FollowingPane) {
                             // The preferred size can change with the shown user, so the pane is
                             // moved again on every lead update to stay in the corner.
                             userManager.lead.advise(stLT) {
                               statePane.setUser(userManager.lead.value)
                               updatePaneBounds(component, layeredPane, pane)
                             }
                           }
                           else if (statePane is FollowedByPane) {
                             userManager.followers.advise(stLT) {
                               statePane.setFollowers(userManager.followers)
                               updatePaneBounds(component, layeredPane, pane)
                             }
                           }
                           else if (statePane is FollowingStoppedPane) {
                             userForResume.advise(stLT) { user ->
                               statePane.setUser(user)
                               updatePaneBounds(component, layeredPane, pane)
                             }
                           }
                           else if (statePane is FullSyncStoppedPane) {
                             userForResume.advise(stLT) { user ->
                               statePane.setUser(user)
                               updatePaneBounds(component, layeredPane, pane)
                             }
                           }

                           // The listener receives this controller, the component, the layered
                           // pane and the pane. It is registered only while this state's lifetime
                           // is alive.
                           component.addComponentListener(listener)
                         }, {
                           component.removeComponentListener(listener)
                           layeredPane.remove(pane)
                           layeredPane.repaint()
                         })
          }
        }
      }
    }
  }

  /**
   * The component's rectangle in layered-pane coordinates, shrunk by `borderThickness`. Example: a
   * thickness of 3 and a component at (10,20) of size 100x50 gives (10,20,97,47).
   */
  private fun getBounds(component: JComponent, layeredPane: JLayeredPane): Rectangle {
    val bounds = RelativeRectangle(component).getRectangleOn(layeredPane)
    bounds.width -= borderThickness
    bounds.height -= borderThickness
    return bounds
  }

  fun updatePaneBounds(component: JComponent, layeredPane: JLayeredPane, pane: JComponent) {
    val paneSize = getBounds(component, layeredPane)
    val size = pane.preferredSize
    // Adding the thickness back makes the pane flush with the component's real corner. In the
    // example above, maxX is 107 and maxY is 67, so a 40x20 pane lands at x=70, y=50 and ends at
    // (110,70).
    pane.setBounds(Rectangle((paneSize.maxX - size.width + borderThickness).toInt(), (paneSize.maxY - size.height + borderThickness).toInt(),
                             size.width, size.height))
  }

  fun updateBorderBounds(component: JComponent, layeredPane: JLayeredPane) {
    val paneSize = getBounds(component, layeredPane)
    top.setBounds(paneSize.x, paneSize.y, paneSize.width, borderThickness)
    // The bottom and right lines start where the shrunk rectangle ends. In the example, the bottom
    // line spans y=67 to 70, and the right line spans x=107 to 110, which is exactly the
    // component's edge.
    bottom.setBounds(paneSize.x, paneSize.y + paneSize.height, paneSize.width, borderThickness)
    left.setBounds(paneSize.x, paneSize.y, borderThickness, paneSize.height)
    right.setBounds(paneSize.x + paneSize.width, paneSize.y, borderThickness, paneSize.height)
  }
}
