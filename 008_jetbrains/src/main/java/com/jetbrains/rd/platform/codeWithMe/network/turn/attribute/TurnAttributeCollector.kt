package com.jetbrains.rd.platform.codeWithMe.network.turn.attribute

import com.jetbrains.rd.platform.codeWithMe.network.turn.TurnError
import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.XorMappedAddressAttribute
import org.ice4j.message.Message

object TurnAttributeCollector {
  // The address the server saw the request come from, carried xor-ed with the transaction id.
  fun getMappedAddress(message: Message): TransportAddress {
    val attribute = message.getAttribute(Attribute.XOR_MAPPED_ADDRESS) as? XorMappedAddressAttribute
                    ?: throw TurnError("The STUN response carries no mapped address")
    return attribute.getAddress(message.transactionID)
  }
}
