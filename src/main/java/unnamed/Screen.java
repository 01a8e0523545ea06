package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen loads its images once, when it is built, so that its reset() can use them.
 */
public abstract class Screen {

    public Screen() {
        this.loadImages();
    }

    public void reset() {
    }

    public abstract void loadImages();

    public abstract void show();

    public abstract void update();

    public abstract void handleKeys(boolean[] keys, boolean[] previousKeys, int frameMs);

    public abstract void onPointerPressed(int x, int y);

    public abstract void paint(Graphics g);
}
