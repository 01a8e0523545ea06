/*
 * Closing the credits clears the info button and ends the MIDlet.
 */
package unnamed;

final class InfoCloseListener implements Command {

    InfoCloseListener(InfoScreen screen) {
    }

    public final void execute() {
        DialogManager.infoButton = null;
        GameState.instance.midlet.notifyDestroyed();
    }
}
