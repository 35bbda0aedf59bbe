// Stand-in for the IntelliJ Platform's process TtyConnector: a process's output read, its input written (pipes, no pty).
package com.intellij.terminal;

import com.jediterm.terminal.TtyConnector;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class ProcessTtyConnector implements TtyConnector {
  private final Process process;
  private final Reader output;
  private final Writer input;

  public ProcessTtyConnector(Process process) {
    this.process = process;
    // Fixed to UTF-8 and standard output only; IntelliJ's connector takes a charset and reads the
    // pty.
    output = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
    input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
  }

  @Override
  public int read(char[] buf, int offset, int length) throws IOException { return output.read(buf, offset, length); }

  @Override
  public void write(String string) throws IOException {
    input.write(string);
    input.flush();
  }

  @Override
  public boolean isConnected() { return process.isAlive(); }

  @Override
  public void close() { process.destroy(); }
}
