package com.jetbrains.rd.platform.codeWithMe.network.turn.message.request

import com.jetbrains.rd.platform.codeWithMe.network.turn.TurnError
import org.ice4j.message.Message
import org.ice4j.stack.TransactionID

object TurnRequestCreator {
  // Makes the named request under a fresh transaction id; a failure to build it is reported under that name.
  fun create(name: String, factory: () -> Message): Message =
    try {
      factory().apply { transactionID = TransactionID.createNewTransactionID().bytes }
    }
    catch (e: Exception) {
      throw TurnError("Cannot create $name request", e)
    }
}
