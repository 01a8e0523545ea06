/*
 * Drives the credits screen through the emulator: it reaches the screen from the end-of-round
 * screen and checks that the text scrolls, pauses on FIRE, resumes on a tap, comes back from the
 * bottom after leaving the area, and that Close ends the MIDlet. A second test checks line
 * wrapping directly.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class CreditsTest {

    /** The text area of a 200x240 frame on a 240x320 screen, right of the Close button. */
    private static int[] textArea(Image image) {
        int[] rgb = new int[148 * 180];
        image.getRGB(rgb, 0, 148, 52, 80, 148, 180);
        return rgb;
    }

    /** The first row of the text area that holds text, or -1. */
    private static int firstTextRow(GameState game) {
        int[] rgb = textArea(Emulator.paint(game));
        for (int i = 0; i < rgb.length; i++) {
            // Any pixel other than 0xF0E0B0 counts as text; the alpha byte is masked off first.
            if ((rgb[i] & 0xFFFFFF) != 0xF0E0B0) {
                return i / 148;
            }
        }
        return -1;
    }

    @Test
    public void creditsScrollPauseStartAgainFromTheBottomAndCloseEndsTheMidlet() throws Exception {
        GameState game = Emulator.start();
        // From selection 2, two LEFT presses select option 0, the target option, and FIRE moves on
        // to the credits.
        Emulator.press(game, Canvas.LEFT);
        Emulator.press(game, Canvas.LEFT);
        Emulator.press(game, Canvas.FIRE);
        int[] before = textArea(Emulator.paint(game));
        // Two paints with no frame between them differ, so painting alone advances the scroll.
        assertFalse(Arrays.equals(before, textArea(Emulator.paint(game))));

        Emulator.press(game, Canvas.FIRE);
        before = textArea(Emulator.paint(game));
        assertArrayEquals(before, textArea(Emulator.paint(game)));
        Emulator.tap(game, 230, 10);
        Emulator.paint(game);
        assertFalse(Arrays.equals(before, textArea(Emulator.paint(game))));

        int paints = 0;
        // The test paints until no text is left in the area, then paints until text appears again,
        // with at most 5000 paints in all. The first row found must be low, which shows the text
        // coming back in from the bottom.
        while (firstTextRow(game) >= 0 && paints++ < 5000) {
        }
        int row = -1;
        while (row < 0 && paints++ < 5000) {
            row = firstTextRow(game);
        }
        assertTrue("text comes back at the bottom, row " + row, row > 120);

        Button close = DialogManager.infoButton;
        assertTrue(close.x >= 0);
        Emulator.tapButton(game, close);
        assertNull(DialogManager.infoButton);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof GameMidlet);
    }

    @Test
    public void wrapBreaksAtNewlinesAndBetweenWordsWithinTheWidth() throws Exception {
        Emulator.start();
        Renderer.TextMetrics metrics = Renderer.textMetrics;
        String text = "Đường đến khung thành của người chơi\nmột hai";
        // Width 80 forces several breaks, and every line must fit. Joining the lines with single
        // spaces must give back the text, which holds because wrap drops the space or newline it
        // breaks at.
        String[] lines = metrics.wrap(text, 80);
        assertTrue(lines.length > 3);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            assertTrue(lines[i], metrics.font.stringWidth(lines[i]) <= 80);
            joined.append(i == 0 ? "" : " ").append(lines[i]);
        }
        assertEquals(text.replace('\n', ' '), joined.toString());
        assertEquals("một hai", lines[lines.length - 1]);
        // A trailing newline gives an empty last line, because reaching the end of the text always
        // adds a line.
        assertArrayEquals(new String[]{"a", ""}, metrics.wrap("a\n", 80));
    }
}
