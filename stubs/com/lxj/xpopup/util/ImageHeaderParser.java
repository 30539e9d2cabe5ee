// Stand-in for XPopup's ImageHeaderParser: the members this app calls.
package com.lxj.xpopup.util;

import com.lxj.xpopup.enums.ImageType;

import java.io.IOException;
import java.io.InputStream;

/** Tells an image's format from the magic bytes at the start of its data. */
public final class ImageHeaderParser {

    private static final int HEADER_SIZE = 32;

    private ImageHeaderParser() {
    }

    /** Reads the first bytes of the stream (it is not closed) and returns the format found. */
    public static ImageType getImageType(InputStream in) throws IOException {
        byte[] h = new byte[HEADER_SIZE];
        int n = 0;
        while (n < HEADER_SIZE) {
            int read = in.read(h, n, HEADER_SIZE - n);
            if (read < 0) {
                break;
            }
            n += read;
        }
        if (n >= 3 && u(h[0]) == 0xFF && u(h[1]) == 0xD8 && u(h[2]) == 0xFF) {
            return ImageType.JPEG;
        }
        if (n >= 4 && ascii(h, 0, "GIF8")) {
            return ImageType.GIF;
        }
        if (n >= 8 && u(h[0]) == 0x89 && ascii(h, 1, "PNG")
                && h[4] == 0x0D && h[5] == 0x0A && h[6] == 0x1A && h[7] == 0x0A) {
            // IHDR follows the signature; its colour type byte sits at offset 25.
            // Types 4 (grey + alpha) and 6 (RGBA) carry alpha.
            if (n >= 26 && ascii(h, 12, "IHDR")) {
                int colourType = u(h[25]);
                if (colourType == 4 || colourType == 6) {
                    return ImageType.PNG_A;
                }
            }
            return ImageType.PNG;
        }
        if (n >= 16 && ascii(h, 0, "RIFF") && ascii(h, 8, "WEBP")) {
            if (ascii(h, 12, "VP8X")) {
                // Extended format: the flags byte after the chunk header has 0x10 for alpha.
                return n >= 21 && (u(h[20]) & 0x10) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
            }
            if (ascii(h, 12, "VP8L")) {
                // Lossless: after the 0x2F signature, bit 28 of the little-endian size word is
                // the alpha hint.
                return n >= 25 && (u(h[24]) & 0x10) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
            }
            return ImageType.WEBP;
        }
        return ImageType.UNKNOWN;
    }

    private static int u(byte b) {
        return b & 0xFF;
    }

    private static boolean ascii(byte[] data, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            if (data[offset + i] != (byte) text.charAt(i)) {
                return false;
            }
        }
        return true;
    }
}
