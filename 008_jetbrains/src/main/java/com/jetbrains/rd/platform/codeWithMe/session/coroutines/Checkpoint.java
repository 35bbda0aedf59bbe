package com.jetbrains.rd.platform.codeWithMe.session.coroutines;

import com.jetbrains.rd.platform.codeWithMe.clientstate.ValueProperty;
import java.nio.channels.ByteChannel;

// A connection of the session: its name, its state and the bytes it carries.
public interface Checkpoint {
  String getName();

  ValueProperty getConnected();

  ByteChannel getByteChannel();
}
