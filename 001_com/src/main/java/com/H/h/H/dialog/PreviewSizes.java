package com.H.h.H.dialog;

import java.awt.Dimension;

// The size a preview image is drawn at before scaling.
final class PreviewSizes {
  static final Dimension SIZE = new Dimension(320, 200);
}
