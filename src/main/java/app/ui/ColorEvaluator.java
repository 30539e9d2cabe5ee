package app.ui;

/**
 * Blends two ARGB colours channel by channel: fraction 0 gives the start colour, 1 the end one.
 */
public final class ColorEvaluator {

    private ColorEvaluator() {
    }

    public static int evaluate(float fraction, int startColor, int endColor) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = blend(f, (startColor >>> 24) & 0xff, (endColor >>> 24) & 0xff);
        int r = blend(f, (startColor >> 16) & 0xff, (endColor >> 16) & 0xff);
        int g = blend(f, (startColor >> 8) & 0xff, (endColor >> 8) & 0xff);
        int b = blend(f, startColor & 0xff, endColor & 0xff);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(float fraction, int start, int end) {
        return Math.round(start + (end - start) * fraction);
    }
}
