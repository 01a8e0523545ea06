/*
 * Closes the star-shortage dialog and leaves the end-of-round screen in place.
 */
package unnamed;

final class StarShortageListener implements Command {

    StarShortageListener(EndGameScreen screen) {
    }

    public final void execute() {
        DialogManager.hide();
    }
}
