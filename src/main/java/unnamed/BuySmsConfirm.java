/*
 * Confirming a life purchase hides the prompt, then sends the JAD's Sms-Life-Text to its
 * Sms-Number on a background thread, with SmsSentNotice run on success.
 */
package unnamed;

final class BuySmsConfirm implements Command {

    private final GameState state;

    BuySmsConfirm(GameState state) {
        this.state = state;
    }

    public final void execute() {
        DialogManager.hide();
        SmsContext context = new SmsContext(this.state, SmsTarget.fromJad(this.state.midlet, "Sms-Life-Text"));
        context.send(new SmsSentNotice(context));
    }
}
