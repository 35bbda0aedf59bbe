// Stand-in for JediTerm's TtyConnector (the pipe between a terminal and its process): only the members this project calls.
package com.jediterm.terminal;

import java.io.IOException;

public interface TtyConnector {
  int read(char[] buf, int offset, int length) throws IOException;

  void write(String string) throws IOException;

  boolean isConnected();

  void close();
}
