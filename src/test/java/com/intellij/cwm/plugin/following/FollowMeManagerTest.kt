/*
 * Tests FollowMeManager's following graph. Following a follower redirects to whomever that
 * follower follows, mutual following counts as full sync, and ending a user's lifetime removes
 * that user along with every follow from or to them. The subclass skips the dispatch thread check
 * and records each retarget as a follower and final-target pair.
 */
package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FollowMeManagerTest {
  private class SessionFollowing(lifetime: Lifetime) : FollowMeManager(lifetime) {
    val retargeted = mutableListOf<Pair<ClientId, ClientId>>()
    /**
     * A no-op, so the test can drive the manager from the JUnit thread.
     */
    override fun assertIsDispatchThread() {}
    override fun onFollowingRetargeted(transitiveFollowId: ClientId, who: ClientId, whomUser: RdUserModel) {
      retargeted += who to transitiveFollowId
    }
  }

  @Test
  fun `following someone who follows another follows that one, and whoever followed a user who leaves stops`() {
    val lifetime = LifetimeDefinition()
    val following = SessionFollowing(lifetime)
    val (alice, bob, carol) = listOf("alice", "bob", "carol").map(::ClientId)
    val carolLifetime = lifetime.createNested()
    following.registerUser(lifetime, alice, "Alice")
    following.registerUser(lifetime, bob, "Bob")
    following.registerUser(carolLifetime, carol, "Carol")

    // Bob follows Carol first, so when Alice then follows Bob she is retargeted to Carol, and that
    // single retarget is recorded.
    following.registerFollower(bob, carol)
    following.registerFollower(alice, bob)
    assertTrue(following.isFollowing(alice, carol))
    assertEquals(listOf(alice to carol), following.retargeted)
    following.registerFollower(carol, alice)
    assertTrue(following.isFullSyncBetween(alice, carol))

    // Ending Carol's lifetime clears every follow: Bob's and Alice's pointed at her, and hers
    // pointed at Alice.
    carolLifetime.terminate()
    assertEquals(emptyMap<ClientId, ClientId>(), following.followers.toMap())
    // Only Alice and Bob remain connectable, in registration order.
    assertEquals(listOf(alice, bob), following.connectableUsers.keys.toList())
    // the colour carol had goes to the next user
    following.registerUser(lifetime, ClientId("dave"), "Dave")
    assertEquals(2, following.getUser(ClientId("dave")).colorBucket)
    lifetime.terminate()
  }
}
