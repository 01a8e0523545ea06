package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Renderer {

    public static final TextMetrics textMetrics = new TextMetrics(Font.getDefaultFont());

    private static Image shade;

    public static void log(String text) {
        System.out.println(text);
    }

    /**
     * The text in color over a 1px outline.
     */
    public static void drawText(Graphics g, String text, int x, int y, int anchor, int color, int outline) {
        g.setFont(textMetrics.font);
        g.setColor(outline);
        g.drawString(text, x - 1, y, anchor);
        g.drawString(text, x + 1, y, anchor);
        g.drawString(text, x, y - 1, anchor);
        g.drawString(text, x, y + 1, anchor);
        g.setColor(color);
        g.drawString(text, x, y, anchor);
    }

    /**
     * With a dialog open, LEFT, RIGHT and FIRE (keys 14, 15, 16) run its primary, secondary and
     * third button; with none open, FIRE runs optionButton. Input waits while an SMS is sent.
     */
    public static void updateKeys(boolean[] keys) {
        if (DialogManager.blocked) {
            return;
        }
        if (DialogManager.isOpen()) {
            runKey(keys, 14, DialogManager.primaryButton);
            runKey(keys, 15, DialogManager.secondaryButton);
            runKey(keys, 16, DialogManager.thirdButton);
        } else {
            runKey(keys, 16, DialogManager.optionButton);
        }
    }

    private static void runKey(boolean[] keys, int key, Button button) {
        if (keys[key] && button != null) {
            keys[key] = false;
            button.command.execute();
        }
    }

    /**
     * Dims the screen while a dialog is open.
     */
    public static void paintOverlay(Graphics g) {
        if (DialogManager.isOpen()) {
            if (shade == null) {
                int[] argb = new int[ScreenSize.width * ScreenSize.height];
                for (int i = 0; i < argb.length; i++) {
                    argb[i] = 0x80000000;
                }
                shade = Image.createRGBImage(argb, ScreenSize.width, ScreenSize.height, true);
            }
            g.drawImage(shade, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * digits is a strip of the ten glyphs 0-9. The value is centred on x, its top at y.
     */
    public static void drawScore(Graphics g, Image digits, int value, int x, int y, int gap) {
        String text = String.valueOf(value);
        int cellWidth = digits.getWidth() / 10;
        int left = x - (text.length() * (cellWidth + gap) - gap) / 2;
        for (int i = 0; i < text.length(); i++) {
            g.drawRegion(digits, (text.charAt(i) - '0') * cellWidth, 0, cellWidth, digits.getHeight(),
                Sprite.TRANS_NONE, left + i * (cellWidth + gap), y, Graphics.TOP | Graphics.LEFT);
        }
    }

    public static final class TextMetrics {

        public final Font font;
        public final int lineHeight;

        TextMetrics(Font font) {
            this.font = font;
            this.lineHeight = font.getHeight();
        }

        /**
         * Breaks at '\n' and after the last space that keeps a line within maxWidth. A single word
         * wider than maxWidth keeps a line of its own.
         */
        public final String[] wrap(String text, int maxWidth) {
            Vector lines = new Vector();
            int lineStart = 0;
            int lastSpace = -1;
            for (int i = 0; i <= text.length(); i++) {
                if (i == text.length() || text.charAt(i) == '\n') {
                    lines.addElement(text.substring(lineStart, i));
                    lineStart = i + 1;
                    lastSpace = -1;
                } else {
                    if (text.charAt(i) == ' ') {
                        lastSpace = i;
                    }
                    if (lastSpace > lineStart && font.substringWidth(text, lineStart, i + 1 - lineStart) > maxWidth) {
                        lines.addElement(text.substring(lineStart, lastSpace));
                        lineStart = lastSpace + 1;
                        lastSpace = -1;
                    }
                }
            }
            String[] result = new String[lines.size()];
            lines.copyInto(result);
            return result;
        }
    }
}
