/*
 * Holds a DEBUG flag that is true, parsed from a string when the class initializes.
 */
package app.constants;

/**
 * <p>Description : 构建标志常量.</p>
 */
public final class BuildFlags {

    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
