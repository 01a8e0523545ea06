package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One modal dialog at a time, with up to three buttons, and the buttons the screens keep here.
 */
public final class DialogManager {

    static final int MARGIN = 10;

    public static Button primaryButton;
    public static Button secondaryButton;
    public static Button thirdButton;
    public static Button infoButton;
    public static Button optionButton;
    /** True while an SMS is being sent. */
    public static volatile boolean blocked = false;

    static int boxX;
    static int boxY;
    static int boxWidth;
    static int boxHeight;
    static String[] lines;
    private static boolean open = false;

    /**
     * The buttons that are not null are kept in primaryButton, secondaryButton and thirdButton;
     * the caller places them with setBounds right after.
     */
    public static void show(String text, Button primary, Button secondary, Button third) {
        primaryButton = primary;
        secondaryButton = secondary;
        thirdButton = third;
        boxWidth = ScreenSize.width - 40;
        lines = Renderer.textMetrics.wrap(text, boxWidth - 2 * MARGIN);
        boxHeight = lines.length * Renderer.textMetrics.lineHeight + 3 * MARGIN + Labels.labels[0].getHeight();
        boxX = (ScreenSize.width - boxWidth) / 2;
        boxY = (ScreenSize.height - boxHeight) / 2;
        open = true;
    }

    public static void hide() {
        open = false;
    }

    public static boolean isOpen() {
        return open;
    }

    /**
     * With a dialog open, every press is taken and runs the button it hits; else a press on
     * infoButton runs it.
     */
    public static boolean consumesPointer(int x, int y) {
        if (open) {
            if (!runIfHit(primaryButton, x, y) && !runIfHit(secondaryButton, x, y)) {
                runIfHit(thirdButton, x, y);
            }
            return true;
        }
        return runIfHit(infoButton, x, y);
    }

    private static boolean runIfHit(Button button, int x, int y) {
        if (button != null && button.contains(x, y)) {
            button.command.execute();
            return true;
        }
        return false;
    }

    public static void paint(Graphics g) {
        if (open) {
            g.setColor(0xFFFFFF);
            g.fillRect(boxX, boxY, boxWidth, boxHeight);
            g.setColor(0);
            g.drawRect(boxX, boxY, boxWidth - 1, boxHeight - 1);
            for (int i = 0; i < lines.length; i++) {
                Renderer.drawText(g, lines[i], ScreenSize.width / 2, boxY + MARGIN + i * Renderer.textMetrics.lineHeight, Graphics.TOP | Graphics.HCENTER, 0, 0xFFFFFF);
            }
            paintButton(g, primaryButton);
            paintButton(g, secondaryButton);
            paintButton(g, thirdButton);
        }
        paintButton(g, infoButton);
    }

    private static void paintButton(Graphics g, Button button) {
        if (button != null && button.image != null) {
            g.drawImage(button.image, button.x, button.y, Graphics.TOP | Graphics.LEFT);
        }
    }
}
