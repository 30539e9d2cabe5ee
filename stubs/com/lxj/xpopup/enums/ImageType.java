// Stand-in for XPopup's ImageType: the members this app calls.
package com.lxj.xpopup.enums;

/** Image formats told apart by ImageHeaderParser; the _A variants carry an alpha channel. */
public enum ImageType {
    GIF,
    PNG,
    PNG_A,
    WEBP,
    WEBP_A,
    JPEG,
    UNKNOWN
}
