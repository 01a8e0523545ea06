/*
 * Input arrives on the UI thread and is only recorded there: key handlers set flags, and a press
 * stores one pending point. Each frame on the loop thread delivers the pending tap first, then the
 * keys, then update and paint, and last copies keys into previousKeys so screens can tell a new
 * press from a held key. A second press before the next frame overwrites the point, so only the
 * latest tap is delivered.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The game's full-screen canvas and its loop. Keys and taps are taken in by the loop, once a frame.
 */
public final class GameState extends Canvas implements Runnable {

    public static final int FRAME_MS = 50;

    /**
     * Each constructor sets this, so it refers to the canvas built last; commands reach the game
     * through it.
     */
    public static GameState instance;

    public final MIDlet midlet;
    /** The round's result: 1 won, 0 lost. */
    public int won;
    public int[] optionIds;
    public int selectedIndex;
    public Screen currentScreen;
    public Screen nextScreen;
    volatile boolean running = true;

    /**
     * Only indices 14, 15 and 16 are ever set, for LEFT, RIGHT and FIRE.
     */
    private final boolean[] keys = new boolean[17];
    private final boolean[] previousKeys = new boolean[17];
    private volatile boolean pointerPending = false;
    private int pointerX;
    private int pointerY;

    public GameState(MIDlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        instance = this;
    }

    public final void show() {
        currentScreen.show();
    }

    /**
     * A notice with one centred Close button that hides it.
     */
    public final void show(String text) {
        DialogManager.show(text, null, null, new Button(Labels.labels[Labels.closeIndex], new BuySmsCancel(this)));
        // This runs after show so the button is placed against the new box: centred, on the button
        // row, at its image's size.
        DialogManager.thirdButton.setBounds(-2, -1, -1, -1);
    }

    public final void run() {
        while (running) {
            frame();
            try {
                Thread.sleep(FRAME_MS);
            } catch (InterruptedException e) {
            }
        }
    }

    final void frame() {
        if (pointerPending) {
            pointerPending = false;
            currentScreen.onPointerPressed(pointerX, pointerY);
        }
        currentScreen.handleKeys(keys, previousKeys, FRAME_MS);
        currentScreen.update();
        // Once the MIDlet is destroyed nothing paints any more, and serviceRepaints would wait.
        if (running) {
            repaint();
            serviceRepaints();
        }
        // The copy comes after the screen has handled keys, so the next frame sees this frame's
        // state as the previous one.
        System.arraycopy(keys, 0, previousKeys, 0, keys.length);
    }

    protected final void paint(Graphics g) {
        currentScreen.paint(g);
    }

    protected final void keyPressed(int keyCode) {
        setKey(keyCode, true);
    }

    protected final void keyReleased(int keyCode) {
        setKey(keyCode, false);
    }

    private void setKey(int keyCode, boolean down) {
        int action = getGameAction(keyCode);
        if (action == LEFT) {
            keys[14] = down;
        } else if (action == RIGHT) {
            keys[15] = down;
        } else if (action == FIRE) {
            keys[16] = down;
        }
    }

    protected final void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerPending = true;
    }
}
