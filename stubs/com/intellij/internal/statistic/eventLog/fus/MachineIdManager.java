// Stand-in for the IntelliJ Platform's MachineIdManager: only the members this project calls.
package com.intellij.internal.statistic.eventLog.fus;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;

public final class MachineIdManager {
  public static final MachineIdManager INSTANCE = new MachineIdManager();

  // The machine's id (/etc/machine-id) hashed with the purpose, or null where the machine has none.
  public String getAnonymizedMachineId(String purpose) {
    try {
      String id = Files.readString(Path.of("/etc/machine-id")).trim();
      byte[] digest = MessageDigest.getInstance("SHA-256").digest((purpose + id).getBytes(StandardCharsets.UTF_8));
      return HexFormat.of().formatHex(digest);
    } catch (Exception e) {
      return null;
    }
  }
}
