/*
 * Callback that, on a successful send, sets the shared SmsState.sent flag and shows a notice
 * naming the number the message went to.
 */
package unnamed;

final class SmsSentNotice implements SendCallback {

    private final SmsContext context;

    SmsSentNotice(SmsContext context) {
        this.context = context;
    }

    public final void onSuccess() {
        SmsState.sent = true;
        this.context.notifier.show(
            "Bạn đã gửi tin nhắn đến " + this.context.target.number + " thành công."
        );
    }
}
