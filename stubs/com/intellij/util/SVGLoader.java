// Stand-in for the IntelliJ Platform's SVGLoader: only the members this project calls. No SVG renderer is on the
// class path here, so loading fails with an IOException (callers then show no image).
package com.intellij.util;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class SVGLoader {
  private SVGLoader() {
  }

  public static Image load(InputStream stream, float scale) throws IOException {
    throw new IOException("no SVG renderer");
  }

  public static Image load(URL url, float scale) throws IOException {
    throw new IOException("no SVG renderer for " + url);
  }
}
