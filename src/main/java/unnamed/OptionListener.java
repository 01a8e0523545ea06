package unnamed;

final class OptionListener implements Command {

    private final EndGameScreen screen;

    OptionListener(EndGameScreen screen) {
        this.screen = screen;
    }

    /**
     * Runs the selected option: star buys stars, continue continues, target and score move on to
     * nextScreen.
     */
    public final void execute() {
        GameState game = GameState.instance;
        game.optionIds = this.screen.optionIds;
        game.selectedIndex = this.screen.selectedIndex;
        int id = game.optionIds[game.selectedIndex];
        if (id == Labels.starLabelId) {
            new BuyStarsPrompt(game).execute();
        } else if (id == Labels.continueLabelId) {
            new ContinueAction(game).execute();
        } else {
            game.currentScreen = game.nextScreen;
            game.show();
        }
    }
}
