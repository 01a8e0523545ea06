/*
 * Stand-in for the phone's sms: connection, found by MicroEmulator's Connector under this name.
 * The premium SMS is the game's billing, so it answers unpaid: send fails unless a test has let it
 * deliver. See README.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

    private static boolean delivers = false;

    /** The address and text of the last message handed to send, delivered or not. */
    public static String lastMessage;

    private String address;

    /** Only a test calls this. */
    public static void setDelivers(boolean value) {
        delivers = value;
    }

    public javax.microedition.io.Connection open(String name) {
        this.address = name;
        return this;
    }

    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message message) throws IOException {
        lastMessage = address + " " + ((Text) message).payload;
        if (!delivers) {
            throw new IOException("unpaid");
        }
    }

    public void close() {
    }

    private static final class Text implements TextMessage {

        private String payload;

        public void setPayloadText(String data) {
            this.payload = data;
        }
    }
}
