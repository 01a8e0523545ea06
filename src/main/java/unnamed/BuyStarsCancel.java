/*
 * Declining a star purchase just hides the dialog, and no SMS goes out.
 */
package unnamed;

final class BuyStarsCancel implements Command {

    BuyStarsCancel(GameState state) {
    }

    public final void execute() {
        DialogManager.hide();
    }
}
