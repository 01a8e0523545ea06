/*
 * Stand-in for the phone's messaging API (WMA, JSR 120), which no registry serves: only what the
 * game calls. See README.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {

    public static final String TEXT_MESSAGE = "text";

    public Message newMessage(String type);

    public void send(Message message) throws IOException;
}
