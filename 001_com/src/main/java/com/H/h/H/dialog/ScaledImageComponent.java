/*
 * Paints an image produced on demand by a function, centred in the component. The image is rebuilt
 * when the component's size differs from the cached image's size. The requested size keeps the
 * aspect ratio of PreviewSizes.SIZE, scaled by the larger of the two axis ratios.
 */
package com.H.h.H.dialog;

import com.intellij.util.ui.ImageUtil;
import com.intellij.util.ui.UIUtil;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.function.Function;

import javax.swing.JComponent;

class ScaledImageComponent extends JComponent {
  private final Function<Dimension, Image> imageFunction;
  private       Image                      scaledImage;

  ScaledImageComponent(Function<Dimension, Image> imageFunction, long key) {
    this.imageFunction = imageFunction;
    setPreferredSize(PreviewSizes.SIZE);
    // The image is built eagerly so scaledImage is non-null before the first paint.
    updateImage(PreviewSizes.SIZE);
  }

  private void updateImage(Dimension size) {
    if (scaledImage == null || scaledImage.getWidth(null) != size.width || scaledImage.getHeight(null) != size.height) {
      // E.g. if SIZE were 200x100 and the component 300x300, scale = max(1.5, 3) = 3, requesting
      // 600x300, which paint centres at x offset -150.
      double scale = Math.max((double)size.width / PreviewSizes.SIZE.width, (double)size.height / PreviewSizes.SIZE.height);
      Dimension scaledSize = new Dimension((int)(PreviewSizes.SIZE.width * scale), (int)(PreviewSizes.SIZE.height * scale));
      scaledImage = imageFunction.apply(scaledSize);
    }
  }

  @Override
  public void paint(Graphics g) {
    // Drawing happens on a copy of the graphics so the quality hints don't leak to the caller; the
    // copy is disposed in finally.
    Graphics2D g2d = (Graphics2D)g.create();
    try {
      Dimension size = getSize();
      updateImage(size);
      Dimension imageSize = new Dimension(scaledImage.getWidth(null), scaledImage.getHeight(null));
      ImageUtil.applyQualityRenderingHints(g2d);
      UIUtil.drawImage(g2d, scaledImage, (size.width - imageSize.width) / 2, (size.height - imageSize.height) / 2, this);
    }
    finally {
      g2d.dispose();
    }
  }
}
