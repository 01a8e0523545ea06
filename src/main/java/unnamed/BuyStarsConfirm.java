/*
 * Confirming a star purchase hides the prompt, then sends the JAD's Sms-Stars-Text to its
 * Sms-Number on a background thread, with SmsSentNotice run on success.
 */
package unnamed;

final class BuyStarsConfirm implements Command {

    private final GameState state;

    BuyStarsConfirm(GameState state) {
        this.state = state;
    }

    public final void execute() {
        DialogManager.hide();
        SmsContext context = new SmsContext(this.state, SmsTarget.fromJad(this.state.midlet, "Sms-Stars-Text"));
        context.send(new SmsSentNotice(context));
    }
}
