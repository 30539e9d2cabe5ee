/*
 * Lookup table from each ImageType ordinal to a fixed case number from 1 to 6, for use in int
 * switches. Constants not listed keep 0, and the array length follows the enum's size.
 */
package app.share2;

import com.lxj.xpopup.enums.ImageType;

public final class ImageTypeSwitchMap {
  public static final int[] $SwitchMap$com$lxj$xpopup$enums$ImageType = new int[ImageType.values().length];

  static {
    $SwitchMap$com$lxj$xpopup$enums$ImageType[ImageType.GIF.ordinal()] = 1;
    $SwitchMap$com$lxj$xpopup$enums$ImageType[ImageType.PNG.ordinal()] = 2;
    $SwitchMap$com$lxj$xpopup$enums$ImageType[ImageType.PNG_A.ordinal()] = 3;
    $SwitchMap$com$lxj$xpopup$enums$ImageType[ImageType.WEBP.ordinal()] = 4;
    $SwitchMap$com$lxj$xpopup$enums$ImageType[ImageType.WEBP_A.ordinal()] = 5;
    $SwitchMap$com$lxj$xpopup$enums$ImageType[ImageType.JPEG.ordinal()] = 6;
  }
}
