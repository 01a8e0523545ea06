/*
 * Stand-in for the phone's messaging API (WMA, JSR 120), which no registry serves: only what the
 * game calls. See README.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {

    public void setPayloadText(String data);
}
