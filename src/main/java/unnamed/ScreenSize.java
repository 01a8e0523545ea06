package unnamed;

/**
 * The canvas size, set by the MIDlet before any screen is built.
 */
public final class ScreenSize {

    public static int width;
    public static int height;
}
