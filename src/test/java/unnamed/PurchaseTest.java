/*
 * Runs the purchase flows against the emulator's SMS connection, where setDelivers chooses success
 * or failure and lastMessage records the address and text sent. After each test, delivery is
 * turned off and SmsState and starTimes are reset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

public class PurchaseTest {

    @After
    public void unpaid() {
        Connection.setDelivers(false);
        SmsState.sent = false;
        Arrays.fill(StarData.starTimes, -1.0);
    }

    @Test
    public void continueOffersALifeAndAnUnpaidSendIsReported() throws Exception {
        GameState game = Emulator.start();
        // FIRE on the default continue option opens the life prompt with confirm to the left of
        // cancel, and RIGHT then runs cancel.
        Emulator.press(game, Canvas.FIRE);
        assertEquals("Bạn đồng ý trả phí để mua thêm mạng?", Emulator.dialogText());
        assertTrue(DialogManager.primaryButton.x < DialogManager.secondaryButton.x);
        Emulator.press(game, Canvas.RIGHT);
        assertFalse(DialogManager.isOpen());

        Emulator.press(game, Canvas.FIRE);
        // LEFT runs confirm, which sends on a background thread. With delivery off, the failure
        // notice opens and SmsState stays false.
        Emulator.press(game, Canvas.LEFT);
        Emulator.waitForSend();
        assertEquals("sms://0000 LIFE", Connection.lastMessage);
        assertEquals("Gửi tin nhắn thất bại.", Emulator.dialogText());
        assertFalse(SmsState.sent);
        Emulator.tapButton(game, DialogManager.thirdButton);
        assertFalse(DialogManager.isOpen());
    }

    @Test
    public void continueActionOffersALifeOnlyWhenWonAndMovesOnWhenLost() throws Exception {
        GameState game = Emulator.start();
        // A won value other than 0 or 1 leaves the end screen current with no dialog, while 0
        // moves on to the credits and sets the info button.
        game.won = 2;
        new ContinueAction(game).execute();
        assertFalse(DialogManager.isOpen());
        assertTrue(game.currentScreen instanceof EndGameScreen);
        game.won = 0;
        new ContinueAction(game).execute();
        assertTrue(game.currentScreen instanceof InfoScreen);
        assertTrue(DialogManager.infoButton != null);
    }

    @Test
    public void buyStarsNamesTheOptionAndADeliveredSmsIsReported() throws Exception {
        Arrays.fill(StarData.starTimes, 10.0);
        GameState game = Emulator.start();
        // With times recorded, RIGHT moves from continue to the star option, and FIRE opens the
        // star prompt.
        Emulator.press(game, Canvas.RIGHT);
        Emulator.press(game, Canvas.FIRE);
        assertEquals("Bạn đồng ý trả phí để mua thêm " + Labels.starLabelId + " sao không?", Emulator.dialogText());
        Connection.setDelivers(true);
        Emulator.tapButton(game, DialogManager.primaryButton);
        Emulator.waitForSend();
        assertEquals("sms://0000 STARS", Connection.lastMessage);
        assertTrue(SmsState.sent);
        assertEquals("Bạn đã gửi tin nhắn đến 0000 thành công.", Emulator.dialogText());
    }

    @Test
    public void inputWaitsWhileAnSmsIsBeingSent() throws Exception {
        GameState game = Emulator.start();
        EndGameScreen screen = (EndGameScreen) game.currentScreen;
        // While blocked is set, the pressed FIRE and a tap on option 0 change nothing. FIRE stays
        // held in keys, so the first frame after blocked clears opens the life prompt.
        DialogManager.blocked = true;
        game.keyPressed(game.getKeyCode(Canvas.FIRE));
        game.frame();
        Emulator.tapOption(game, 0, 3);
        assertFalse(DialogManager.isOpen());
        assertEquals(2, screen.selectedIndex);
        DialogManager.blocked = false;
        game.frame();
        assertEquals("Bạn đồng ý trả phí để mua thêm mạng?", Emulator.dialogText());
    }
}
