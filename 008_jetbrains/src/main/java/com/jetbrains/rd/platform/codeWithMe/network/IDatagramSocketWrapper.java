package com.jetbrains.rd.platform.codeWithMe.network;

import com.jetbrains.rd.util.lifetime.Lifetime;
import java.io.IOException;
import java.net.InetSocketAddress;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// A UDP socket shared by several protocols: each reads the datagrams of the peer it advises on, the rest go to the remaining-packets handlers.
public interface IDatagramSocketWrapper {
  InetSocketAddress getLocalAddress();

  void send(byte[] bytes, InetSocketAddress address) throws IOException;

  void adviseOnSpecificAddressPackets(Lifetime lifetime, InetSocketAddress address, Function1<byte[], Unit> handler);

  void adviseOnRemainingPackets(Lifetime lifetime, Function2<InetSocketAddress, byte[], Unit> handler);
}
