/*
 * Creates the canvas only on the first startApp, reads the finished round from JAD attributes, and
 * starts the frame loop on its own thread. Later calls only make the canvas current again.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start: the end-of-round screen for the round in the JAD, then the credits.
 */
public final class GameMidlet extends MIDlet {

    private GameState game;

    protected final void startApp() {
        if (game == null) {
            game = new GameState(this);
            ScreenSize.width = game.getWidth();
            ScreenSize.height = game.getHeight();
            // Integer.parseInt throws if a Round attribute is missing or is not a number.
            game.won = Integer.parseInt(getAppProperty("Round-Won"));
            EndGameScreen endScreen = new EndGameScreen();
            endScreen.start(
                Integer.parseInt(getAppProperty("Round-Level")),
                Integer.parseInt(getAppProperty("Round-Score")),
                Integer.parseInt(getAppProperty("Round-Stars")),
                game.won == 1
            );
            game.currentScreen = endScreen;
            game.nextScreen = new InfoScreen();
            game.show();
            new Thread(game).start();
        }
        Display.getDisplay(this).setCurrent(game);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        // Ends the loop after its current frame, and that frame then skips painting.
        game.running = false;
    }
}
