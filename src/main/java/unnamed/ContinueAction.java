/*
 * Handles the continue choice by checking game.won: a value of 1 opens a paid dialog for buying
 * more lives, and a value of 0 switches to the stored next screen. Any other value does nothing.
 */
package unnamed;

final class ContinueAction implements Command {

    private final GameState game;

    ContinueAction(GameState game) {
        this.game = game;
    }

    public final void execute() {
        if (game.won == 1) {
            Renderer.log("Nhan Tin Mua Sao");
            TextStrings.buyNetworkPrompt = new String[]{"Bạn đồng ý trả phí để mua thêm mạng?", ""};
            DialogManager.show(
                TextStrings.buyNetworkPrompt[0],
                new Button(Labels.labels[0], new BuySmsConfirm(game)),
                new Button(Labels.labels[Labels.backIndex], new BuySmsCancel(game)),
                null
            );
            DialogManager.primaryButton.setBounds(-1, -1, -1, -1);
            DialogManager.secondaryButton.setBounds(-3, -1, -1, -1);
        } else if (game.won == 0) {
            // currentScreen is copied from nextScreen before the dialog is hidden and game.show()
            // runs, so show() already acts on the new screen.
            game.currentScreen = game.nextScreen;
            DialogManager.hide();
            game.show();
        }
    }
}
