/*
 * Hides the open dialog; plain notices also use it as their Close command.
 */
package unnamed;

final class BuySmsCancel implements Command {

    BuySmsCancel(GameState state) {
    }

    public final void execute() {
        DialogManager.hide();
    }
}
