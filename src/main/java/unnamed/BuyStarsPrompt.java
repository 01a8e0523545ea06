/*
 * Builds and opens a paid confirmation dialog for buying stars, whose text names the option id at
 * game.selectedIndex, and gives a confirm button and a back button commands that share the same
 * game state.
 */
package unnamed;

final class BuyStarsPrompt implements Command {

    private final GameState game;

    BuyStarsPrompt(GameState game) {
        this.game = game;
    }

    public final void execute() {
        // The message goes into the shared TextStrings slot before show() receives element 0 of
        // it, so other code reading that slot sees the latest prompt.
        TextStrings.buyStarsPrompt = new String[]{
            "Bạn đồng ý trả phí để mua thêm " + game.optionIds[game.selectedIndex] + " sao không?",
            ""
        };
        DialogManager.show(
            TextStrings.buyStarsPrompt[0],
            new Button(Labels.labels[0], new BuyStarsConfirm(game)),
            new Button(Labels.labels[Labels.backIndex], new BuyStarsCancel(game)),
            null
        );
        DialogManager.primaryButton.setBounds(-1, -1, -1, -1);
        DialogManager.secondaryButton.setBounds(-3, -1, -1, -1);
    }
}
