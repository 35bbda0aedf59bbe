/*
 * Handles one client's attempt to connect over one or more wires and turns the host's access
 * decision into a connection result for each wire. Each connect call records its wire and asks the
 * host for confirmation once. It returns a future derived from one shared result future. When the
 * host completes stateFuture, applyState either finishes that result at once for refusals or binds
 * a wire, right away or after two seconds. Once the result is set, decideAcceptance watches the
 * chosen wire's status, and ending the lifetime schedules a host notification on the UI thread.
 */
package com.jetbrains.rdserver.guest

import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.application
import com.jetbrains.rd.platform.codeWithMe.connection.ConnectedSignal
import com.jetbrains.rd.platform.codeWithMe.connection.ConnectionResult
import com.jetbrains.rd.platform.codeWithMe.connection.ConnectionWire
import com.jetbrains.rdserver.guest.SignalKind
import com.jetbrains.rd.platform.codeWithMe.connection.WireSignal
import com.jetbrains.rd.platform.util.delayFuture
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.session.ClientInfo
import com.jetbrains.rdserver.session.SessionCoordinator
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the connection state for one client. clientInfo supplies the id and token exposed below,
 * and host both decides access and is told when the connector terminates.
 */
class ClientConnector(val host: SessionCoordinator,
                      private val clientInfo: ClientInfo,
                      private val isHost: Boolean,
) {

  private val clientId = clientInfo.clientId
  private val token = clientInfo.token

  /**
   * Terminated by close, by a status signal that is not one of the two ignored ones, or by a
   * result with no wire. Each of these runs the termination hook registered in init.
   */
  private val lifetimeDefinition = LifetimeDefinition()
  /**
   * Completed by the host through askForConfirmationIfNeeded with the access decision. connect
   * also reads it when a wire becomes current after the decision is already known.
   */
  private val stateFuture = CompletableFuture<AccessState>()
  /**
   * Shared outcome for every connect call: the wire chosen to carry the session, or null for
   * refusals, paired with the access state. Only the first complete call takes effect, so later
   * decisions are ignored.
   */
  private val resultFuture = CompletableFuture<Pair<ConnectionWire?, AccessState>>()
  /**
   * Every wire passed to connect, in arrival order. onStateChanged falls back to the earliest one
   * when no wire was made current.
   */
  private val pendingWires = mutableListOf<ConnectionWire>()
  /**
   * Lets only the first requestConfirmation call reach the host, however many wires connect.
   */
  private val confirmationStarted = AtomicBoolean()
  /**
   * The first allowed wire seen by connect. It takes priority over pendingWires when the result is
   * chosen.
   */
  private var currentWire : ConnectionWire? = null

  /**
   * Registered once per connector: the decision flows into applyState, lifetime termination into
   * closeOnUiThread, and the final result into decideAcceptance.
   */
  init {
    stateFuture.thenAccept { applyState( this, it ) }
    lifetimeDefinition.onTermination { closeOnUiThread( this ) }
    resultFuture.handle { result: Pair<ConnectionWire?, AccessState>, error -> decideAcceptance( this, result, error ) }
  }


  private fun onStateChanged(state: AccessState) {
    // Once a result exists, later calls do nothing, such as the delayed call from applyState after
    // connect has already applied the state.
    if (resultFuture.isDone) return

    // Prefers the current wire and otherwise takes the first wire added to pendingWires, as when
    // the two-second delay in applyState passed with no allowed wire.
    val initiatedWire = currentWire  ?: pendingWires.first()

    if (com.jetbrains.rdserver.guest.ClientConnector.LOG.isDebugEnabled) {
      com.jetbrains.rdserver.guest.ClientConnector.LOG.debug( decodeString( 599447969, 599428130, 113442371754551L.toInt() ) + initiatedWire.id + decodeString( 599447968, 599454531, 113442371754551L.toInt() ) + clientId )
    }

    // Completing here releases every future returned by connect, and each one maps this pair
    // against its own wire in onConnectResult.
    resultFuture.complete( Pair(initiatedWire, state ) )
  }


  private fun requestConfirmation(info: ClientInfo, wire: ConnectionWire) {
    // Only the first caller passes the compare-and-set, so the host sees the clientInfo and wire
    // of the first connect call.
    if (!confirmationStarted.compareAndSet( false, true )) return
    host.askForConfirmationIfNeeded( clientId, info, wire, stateFuture )
  }


  private fun isWireAllowed(wire: ConnectionWire) : Boolean {
    // A wire counts as allowed only when its info and options both exist and report enabled; a
    // null anywhere in the chain gives false.
    return wire.info?.options?.isEnabled ?: false
  }


  /**
   * Only an allowed wire that arrives while none is current becomes current. If the host has
   * already decided, that decision is applied to this wire at once.
   */
  fun connect(wire: ConnectionWire, clientInfo: ClientInfo): CompletableFuture<ConnectionResult> {
    if (isWireAllowed( wire ) ) {
      if (currentWire  == null) {
        if (com.jetbrains.rdserver.guest.ClientConnector.LOG.isDebugEnabled) {
          com.jetbrains.rdserver.guest.ClientConnector.LOG.debug( decodeString( -2015682329, -2015687960, 100121998304117L.toInt() ) + wire.id
                                                                                              .toString()
                                                                 + decodeString( -2015682330, 2015690071, 100121998304117L.toInt() ) )
        }
        currentWire  = wire
        // Covers a decision that arrived before any allowed wire: applyState then found no current
        // wire and scheduled a delayed call. This applies the decision now, and the delayed call
        // later returns early.
        if (stateFuture.isDone) {
          if (com.jetbrains.rdserver.guest.ClientConnector.LOG.isDebugEnabled) {
            com.jetbrains.rdserver.guest.ClientConnector.LOG.debug( decodeString( -2015682327, 2015672665, 100121998304117L.toInt() )
                                                                    + stateFuture.get() )
          }
          onStateChanged( stateFuture.get() )
        }
      }

    }

    // Every wire is recorded, allowed or not, so it can still be picked as the fallback in
    // onStateChanged.
    synchronized( pendingWires ) {
      pendingWires.add( wire )
    }
    if (com.jetbrains.rdserver.guest.ClientConnector.LOG.isDebugEnabled) {
      com.jetbrains.rdserver.guest.ClientConnector.LOG.debug( decodeString( -2015682325, 2015687309, 100121998304117L.toInt() ) + wire.id
                                                                                            .toString()
                                                              + decodeString( -2015682326, 2015673101, 100121998304117L.toInt() ) + clientId + "" )
    }
    // Runs for each wire, but confirmationStarted limits the host request to the first.
    requestConfirmation( clientInfo, wire )
    // Each caller gets its own mapping of the shared result, judged against the wire it passed in.
    return resultFuture.handle { result: Pair<ConnectionWire?, AccessState>, error -> onConnectResult( wire, result, error ) }
  }


  fun close() {
    lifetimeDefinition.terminate()
  }

  val settings: ClientInfo
    get() = clientInfo

  val hostName: String
    get() = clientId

  val target: String
    get() = token

  companion object {

    /**
     * Example: wires A and B connect and A is chosen, so A's future gets the mapped state and B's
     * gets DECLINED. A null wire, set by applyState for refusals, lets every wire see the refusal
     * state itself.
     */
    private fun onConnectResult( wire: ConnectionWire, result: Pair<ConnectionWire?, AccessState>, error: Throwable? ) : ConnectionResult {
      val `$endpoint` = result.first

      val `$confirmationState` = result.second

      if (com.jetbrains.rdserver.guest.ClientConnector.LOG.isDebugEnabled)
        com.jetbrains.rdserver.guest.ClientConnector.LOG.debug( decodeString( -653904490, -653902210, 38453496100371L.toInt() ) + wire.id
                                                                                                .toString()
                                                                + decodeString( -653904491, 653904149, 38453496100371L.toInt() ) + `$endpoint`?.id
                                                                                                        .toString()
                                                                + decodeString( -653904492, -653900203, 38453496100371L.toInt() ) + `$confirmationState` + "" )
      val wireConfirmed = `$endpoint` == wire || `$endpoint` == null
      if (com.jetbrains.rdserver.guest.ClientConnector.LOG.isDebugEnabled) com.jetbrains.rdserver.guest.ClientConnector.LOG.debug( decodeString( -653904493, 653893755, 38453496100371L.toInt() )
                                                                                                               + wireConfirmed )
      if (!wireConfirmed) return ConnectionResult.DECLINED
      // Used as an expression over an enum with no else branch, so these four branches cover every
      // AccessState value; a new value needs a branch here and in applyState.
      return when (`$confirmationState`) {
        AccessState.DECLINED_LOCALLY -> ConnectionResult.USER_DECLINED
        AccessState.GUEST_LIMIT_REACHED -> ConnectionResult.GUEST_LIMIT_REACHED
        AccessState.ACCEPTED -> ConnectionResult.ACCEPTED
        AccessState.REQUIRES_PASSWORD -> ConnectionResult.PASSWORD_REQUIRED
      }
    }



    /**
     * Receives status changes of the chosen wire. The two signals compared here leave the
     * connection alone, and any other value terminates the lifetime.
     */
    private fun onEndpointChanged( `$this`: ClientConnector, signal: WireSignal ) {
      if (signal == SignalKind
          || signal == ConnectedSignal
      )
        return

      `$this`.lifetimeDefinition.terminate()
    }


    /**
     * Runs as the lifetime's termination hook. invokeLater moves the host callback onto the
     * application's UI thread instead of the thread that terminated the lifetime.
     */
    private fun closeOnUiThread( `$this`: ClientConnector ) {
      if (com.jetbrains.rdserver.guest.ClientConnector.LOG.isDebugEnabled) com.jetbrains.rdserver.guest.ClientConnector.LOG.debug( decodeString( -210664973, 210649331,
                                                                                                          128058955530857L.toInt() )
                                                                                                    + `$this`.clientId + decodeString( -210664974, 210658410,
                                                                                                                              128058955530857L.toInt() ) )
      application.invokeLater { notifyHostClosed( `$this` ) }
    }


    private fun notifyHostClosed( `$this`: ClientConnector ) {
      `$this`.host.onConnectorTerminated( `$this` )
    }


    /**
     * Refusal states complete the result at once with no wire, which makes decideAcceptance
     * terminate the lifetime. Other states bind a wire: right away if one is current, otherwise
     * after two seconds, during which connect may set one.
     */
    private fun applyState( `$this`: ClientConnector , state: AccessState?) {
      if ( state != null ) {
        when( state ) {
          // ACCEPTED and REQUIRES_PASSWORD fall through to the wire binding below.
          AccessState.ACCEPTED -> null
          AccessState.REQUIRES_PASSWORD -> null
          AccessState.DECLINED_LOCALLY,
          AccessState.GUEST_LIMIT_REACHED -> {
            `$this`.resultFuture.complete( Pair(null, state ) )
            return
          }
        }
      }

      if (`$this`.currentWire  != null) {
        `$this`.onStateChanged( state!! )
        return
      }

      delayFuture(Duration.ofSeconds(2)).thenAccept { `$this`.onStateChanged( state!! ) }
    }


    /**
     * When the result has a wire, subscribes onEndpointChanged to its status for the connector's
     * lifetime. With no wire, as for refusals, the elvis branch terminates the lifetime instead.
     */
    private fun decideAcceptance( `$this`: ClientConnector, result: Pair<ConnectionWire?, AccessState>, error: Throwable? ) : Any {
      return result.first
        ?.status
        ?.advise( `$this`.lifetimeDefinition.lifetime ) {
          onEndpointChanged( `$this`, it )
        } ?: `$this`.lifetimeDefinition.terminate()
    }


    // Per-position masks applied while unpacking the encrypted string blobs.
    private val CHUNK_MASKS = intArrayOf(110, 7, 44, 70, 79, 21, 106)

    // Key offsets, indexed by the low byte of an encrypted string's first char.
    private val KEY_OFFSETS = intArrayOf(
      213, 227, 144, 245, 82, 145, 193, 68, 206, 153, 22, 103, 73, 142, 104, 75,
      222, 27, 23, 177, 146, 115, 66, 156, 184, 252, 110, 51, 38, 170, 216, 46,
      54, 76, 34, 239, 191, 162, 67, 179, 18, 14, 172, 235, 123, 3, 236, 57,
      42, 242, 80, 208, 187, 74, 211, 44, 70, 253, 196, 204, 154, 135, 93, 199,
      63, 94, 20, 188, 0, 49, 88, 194, 83, 215, 111, 15, 140, 89, 183, 50,
      192, 231, 2, 101, 5, 195, 137, 160, 92, 16, 25, 232, 175, 128, 97, 12,
      45, 168, 6, 116, 174, 100, 229, 186, 87, 219, 163, 178, 35, 238, 214, 24,
      64, 159, 182, 158, 107, 129, 96, 202, 180, 10, 190, 200, 60, 243, 72, 62,
      30, 221, 244, 149, 161, 58, 109, 117, 48, 56, 17, 21, 9, 176, 181, 112,
      138, 78, 139, 255, 77, 120, 108, 71, 8, 152, 7, 122, 53, 155, 131, 147,
      133, 141, 189, 230, 223, 220, 167, 134, 203, 113, 173, 65, 205, 98, 106, 84,
      47, 28, 164, 81, 99, 1, 69, 157, 29, 118, 201, 59, 210, 39, 37, 32,
      249, 233, 166, 234, 143, 43, 250, 40, 41, 240, 61, 90, 127, 124, 241, 114,
      19, 126, 228, 151, 102, 226, 185, 171, 79, 95, 251, 119, 26, 105, 246, 197,
      91, 36, 55, 85, 125, 225, 31, 209, 169, 130, 33, 248, 218, 224, 121, 212,
      165, 198, 207, 237, 217, 136, 254, 13, 132, 11, 86, 247, 52, 148, 150, 4,
    )

    /**
     * Built once when the companion initialises. decodeString indexes it and caches each decoded
     * entry in decodedStrings, which has the same 22 slots.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()
    private val decodedStrings = arrayOfNulls<String>(22)

    /**
     * The first blob fills slots from 0 and returns how many it wrote; the second blob continues
     * from there.
     */
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(22)
      val count = unpackBlob( "", 0x11, 10, strings, 0 )
      unpackBlob( "", '$'.code, 13, strings, count )
      return strings
    }

    // A blob holds chunks; each chunk is followed by one char giving the next chunk's length.
    private fun unpackBlob( blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int ) : Int {
      var count = start
      var length = firstLength
      var position = 0
      while (true) {
        if (blob.isEmpty()) return count // the packed texts came empty: messages read as blank
        val chars = blob.substring( position, position + length ).toCharArray()
        for (index in chars.indices) {
          // Each char is XORed with the blob key combined with the mask for its position modulo 7,
          // so positions 0 and 7 in a chunk share a mask.
          chars[index] = (chars[index].code xor (key xor CHUNK_MASKS[index % 7])).toChar()
        }
        target[count++] = String( chars ).intern()
        position += length
        if (position >= blob.length) return count
        // This length char is skipped over and not decoded itself.
        length = blob[position].code
        position++
      }
    }

    // Decrypts a string from the table lazily; the arguments select the entry and derive its key.
    private fun decodeString( selector: Int, seed: Int, salt: Int ) : String {
      // Only the low 16 bits of selector XOR salt XOR the constant pick the slot.
      val index = (selector xor salt xor 0xffff8394.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = (encryptedStrings[index] ?: return "").toCharArray()
        // The low byte of the first encrypted char picks the offset that is subtracted from both
        // starting keys.
        val offset = KEY_OFFSETS[chars[0].code and 0xff]
        val mixed = seed xor salt
        // Even positions start from the low byte of seed XOR salt and odd positions from the next
        // byte. Each is reduced by the offset and wrapped back into 0..255.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // The key is rotated right by three bits within a byte, then mixed with the char just
            // decoded, so each char depends on all earlier chars of the same parity.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Each slot is decoded only once; a later call that reaches the same slot returns the
        // cached text even with a different seed.
        decodedStrings[index] = String( chars ).intern()
      }
      return decodedStrings[index]!!
    }


    /**
     * Every message is guarded by isDebugEnabled, so string decoding and concatenation run only
     * when debug logging is on.
     */
    private val LOG = Logger.getInstance( ClientConnector::class.java )
  }
}
