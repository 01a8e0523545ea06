/*
 * send stores the callback, sets DialogManager.blocked and starts run on a new thread. run opens
 * an sms: connection to the target number, sends the text, and closes the connection even when
 * sending fails; any exception is logged. On success the callback runs, and on failure the
 * send-failed notice is shown. blocked is cleared only after that, so the result dialog is already
 * open when input resumes.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * One SMS. It is sent on its own thread, with input blocked while it runs.
 */
public final class SmsContext implements Runnable {

    public final GameState notifier;
    public final SmsTarget target;
    /**
     * send sets this before it starts the thread, so run sees it.
     */
    private SendCallback callback;

    public SmsContext(GameState notifier, SmsTarget target) {
        this.notifier = notifier;
        this.target = target;
    }

    public final void send(SendCallback callback) {
        this.callback = callback;
        DialogManager.blocked = true;
        new Thread(this).start();
    }

    public final void run() {
        boolean sent = false;
        try {
            MessageConnection connection = (MessageConnection) Connector.open("sms://" + this.target.number);
            try {
                TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
                message.setPayloadText(this.target.text);
                connection.send(message);
                sent = true;
            } finally {
                connection.close();
            }
        } catch (Exception e) {
            Renderer.log("SMS not sent: " + e);
        }
        if (sent) {
            this.callback.onSuccess();
        } else {
            this.notifier.show(TextStrings.sendFailedNotice[0]);
        }
        DialogManager.blocked = false;
    }
}
