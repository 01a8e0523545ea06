/*
 * Checks the end-of-round screen at 240x320. Stars light one by one and the score counts up, the
 * options offered follow the result, the level and the star times, keys and taps select and run
 * options, and a shortage dialog holds the screen until it is closed. After each test, starTimes
 * and starCounts are reset, since they are static and would carry over into later tests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;

public class EndOfRoundTest {

    private static final int DIM = 0x606060;
    private static final int LIT = 0xFFD700;
    private static final int T = Labels.targetLabelId;
    private static final int S = Labels.scoreLabelId;
    private static final int C = Labels.continueLabelId;
    private static final int STAR = Labels.starLabelId;

    @After
    public void newPlayer() {
        Arrays.fill(StarData.starTimes, -1.0);
        Arrays.fill(StarData.starCounts, -1);
    }

    /** The middle of star i on a 240x320 screen. */
    private static int star(Image image, int i) {
        // For i 1 this samples (65 + 40 + 15, 160) = (120, 160).
        return Emulator.pixel(image, 65 + i * 40 + 15, 160);
    }

    @Test
    public void startShowsTheRoundsStarsOneByOneAndCountsTheScoreUp() throws Exception {
        GameState game = Emulator.start();
        EndGameScreen screen = (EndGameScreen) game.currentScreen;
        assertArrayEquals(new int[]{T, S, C}, screen.optionIds);
        // With game.jad's round there are three options, and continue, at index 2, starts
        // selected.
        assertEquals(2, screen.selectedIndex);
        Image image = Emulator.paint(game);
        assertEquals(DIM, star(image, 0));
        // Before any frame, the score area still shows 0x203060 rather than a digit.
        assertEquals(0x203060, Emulator.pixel(image, 104, 185));
        // Five frames light the first star, and twenty more light the second but not the third.
        for (int i = 0; i < 5; i++) {
            game.frame();
        }
        image = Emulator.paint(game);
        assertEquals(LIT, star(image, 0));
        assertEquals(DIM, star(image, 1));
        for (int i = 0; i < 20; i++) {
            game.frame();
        }
        image = Emulator.paint(game);
        assertEquals(LIT, star(image, 1));
        assertEquals(DIM, star(image, 2));
        // 300 takes three digit cells, from x = 103.
        assertEquals(0xFFFFFF, Emulator.pixel(image, 104, 185));

        // A score below 15 still counts up: 14 takes two cells, to x = 130.
        screen.start(0, 14, 2, true);
        // After 14 frames, the second digit cell already shows white.
        for (int i = 0; i < 14; i++) {
            game.frame();
        }
        assertEquals(0xFFFFFF, Emulator.pixel(Emulator.paint(game), 128, 185));
    }

    @Test
    public void optionsFollowTheResultTheUnlocksAndTheTimes() throws Exception {
        GameState game = Emulator.start();
        EndGameScreen screen = (EndGameScreen) game.currentScreen;
        // A lost round offers only target and score, selects the first, and paints 0xC03030 at the
        // centre.
        screen.start(0, 300, 2, false);
        assertArrayEquals(new int[]{T, S}, screen.optionIds);
        assertEquals(0, screen.selectedIndex);
        assertEquals(0xC03030, Emulator.pixel(Emulator.paint(game), 120, 120));
        // A won round at level 1 with no recorded times offers no continue either, and opens no
        // dialog.
        screen.start(1, 300, 2, true);
        assertArrayEquals(new int[]{T, S}, screen.optionIds);
        assertEquals(0, screen.selectedIndex);
        assertFalse(DialogManager.isOpen());

        // With every level timed, a won round gains continue and the star option. At level 24
        // continue drops out, and clearing the last time also drops the star option, which moves
        // the selection back to 0.
        Arrays.fill(StarData.starTimes, 10.0);
        screen.start(0, 300, 3, true);
        assertArrayEquals(new int[]{T, S, C, STAR}, screen.optionIds);
        assertEquals(2, screen.selectedIndex);
        screen.start(24, 300, 3, true);
        assertArrayEquals(new int[]{T, S, STAR}, screen.optionIds);
        assertEquals(2, screen.selectedIndex);
        StarData.starTimes[23] = -1.0;
        screen.start(24, 300, 3, true);
        assertArrayEquals(new int[]{T, S}, screen.optionIds);
        assertEquals(0, screen.selectedIndex);
    }

    @Test
    public void keysAndTapsChooseAnOptionAndTargetOrScoreMoveOnToTheCredits() throws Exception {
        GameState game = Emulator.start();
        EndGameScreen screen = (EndGameScreen) game.currentScreen;
        // RIGHT on the last option keeps it, and LEFT stops at 0 instead of wrapping.
        Emulator.press(game, Canvas.RIGHT);
        assertEquals(2, screen.selectedIndex);
        for (int i = 0; i < 3; i++) {
            Emulator.press(game, Canvas.LEFT);
        }
        assertEquals(0, screen.selectedIndex);
        // The first tap on option 1 only selects it. A tap on the option already selected runs it,
        // and score, like target, leads to InfoScreen.
        Emulator.tapOption(game, 1, 3);
        assertEquals(1, screen.selectedIndex);
        assertSame(screen, game.currentScreen);
        Emulator.tapOption(game, 1, 3);
        assertTrue(game.currentScreen instanceof InfoScreen);

        game = Emulator.start();
        Emulator.press(game, Canvas.LEFT);
        Emulator.press(game, Canvas.LEFT);
        Emulator.press(game, Canvas.FIRE);
        assertTrue(game.currentScreen instanceof InfoScreen);
    }

    @Test
    public void aLockedWorldShowsTheShortageAndTheScreenWaitsUntilBackClosesIt() throws Exception {
        // Stars are recorded for the first two levels before start, so the shortage check at level
        // 6 counts them.
        StarData.starCounts[0] = 3;
        StarData.starCounts[1] = 2;
        GameState game = Emulator.start("Round-Level: 6");
        EndGameScreen screen = (EndGameScreen) game.currentScreen;
        assertTrue(DialogManager.isOpen());
        assertEquals("Bạn còn thiếu 10 sao để mở khóa khóa màn tiếp theo.", Emulator.dialogText().trim());
        // While the dialog is open, neither RIGHT nor taps on the options reach the screen, and
        // the selection stays 0.
        Emulator.press(game, Canvas.RIGHT);
        Emulator.tapOption(game, 1, 2);
        Emulator.tapOption(game, 1, 2);
        assertEquals(0, screen.selectedIndex);
        assertTrue(DialogManager.isOpen());
        // FIRE runs the dialog's third button, which closes it and leaves the end screen current.
        Emulator.press(game, Canvas.FIRE);
        assertFalse(DialogManager.isOpen());
        assertSame(screen, game.currentScreen);

        game = Emulator.start("Round-Level: 6");
        // A tap on the same button closes it as well.
        Emulator.tapButton(game, DialogManager.thirdButton);
        assertFalse(DialogManager.isOpen());
    }
}
