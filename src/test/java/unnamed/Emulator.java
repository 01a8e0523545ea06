/*
 * Each start stops any earlier loop, clears dialog state, copies game.jad to a temp file with
 * whole lines replaced by the given attributes, and boots the MIDlet headless at 240x320. The
 * helpers feed input and then run one frame, paint into an offscreen image, read pixels and dialog
 * text, and poll until an SMS send ends.
 */
package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet under MicroEmulator's Headless, as the README's start does with a window, on
 * game.jad with the given attributes replaced. Its loop is stopped so a test runs frames itself.
 */
final class Emulator {

    static GameState start(String... attributes) throws Exception {
        if (GameState.instance != null) {
            // Stops the previous game's loop so it stops running frames on its own thread.
            GameState.instance.running = false;
        }
        DialogManager.hide();
        DialogManager.infoButton = null;
        String jad = new String(Files.readAllBytes(Paths.get("game.jad")), StandardCharsets.UTF_8);
        for (String attribute : attributes) {
            // Replaces each whole line that starts with the attribute's key; for example,
            // Round-Level: 6 replaces the Round-Level line.
            jad = jad.replaceAll("(?m)^" + attribute.substring(0, attribute.indexOf(':')) + ":.*$", attribute);
        }
        File file = File.createTempFile("round", ".jad");
        file.deleteOnExit();
        Files.write(file.toPath(), jad.getBytes(StandardCharsets.UTF_8));
        Headless.main(new String[]{"--appclassloader", "system", "--resizableDevice", "240", "320",
            "--propertiesjad", file.getPath(), GameMidlet.class.getName()});
        GameState game = GameState.instance;
        game.running = false;
        // Waits three frames so a frame already under way on the loop thread can finish before the
        // test drives frames itself.
        Thread.sleep(3 * GameState.FRAME_MS);
        return game;
    }

    static void press(GameState game, int gameAction) {
        game.keyPressed(game.getKeyCode(gameAction));
        game.frame();
        // The key is released only after the frame, so the screen sees it held for exactly that
        // one frame.
        game.keyReleased(game.getKeyCode(gameAction));
    }

    static void tap(GameState game, int x, int y) {
        game.pointerPressed(x, y);
        game.frame();
    }

    /** A tap on option i of the end screen's row of count options. */
    static void tapOption(GameState game, int i, int count) {
        // Options are 35 wide, start 40 apart and are centred on x 120; the tap lands 10 px into
        // option i at y 215. For count 3 and i 1, that is 120 - 57 + 40 + 10 = 113.
        tap(game, 120 - (count * 40 - 5) / 2 + i * 40 + 10, 215);
    }

    static void tapButton(GameState game, Button button) {
        tap(game, button.x + 1, button.y + 1);
    }

    static Image paint(GameState game) {
        Image image = Image.createImage(240, 320);
        game.paint(image.getGraphics());
        return image;
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    static String dialogText() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < DialogManager.lines.length; i++) {
            text.append(DialogManager.lines[i]).append(i + 1 < DialogManager.lines.length ? " " : "");
        }
        return text.toString();
    }

    static void waitForSend() throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, which is about five seconds.
        for (int i = 0; i < 100 && DialogManager.blocked; i++) {
            Thread.sleep(50);
        }
    }
}
