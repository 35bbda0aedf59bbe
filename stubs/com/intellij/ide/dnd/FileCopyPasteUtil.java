// Stand-in for the IntelliJ Platform's FileCopyPasteUtil: only the members this project calls.
package com.intellij.ide.dnd;

import java.awt.datatransfer.DataFlavor;

public final class FileCopyPasteUtil {
  public static DataFlavor createDataFlavor(String mimeType, Class<?> representationClass, boolean isSupported) {
    try {
      return new DataFlavor(mimeType + ";class=" + representationClass.getName(), null, representationClass.getClassLoader());
    }
    catch (ClassNotFoundException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
