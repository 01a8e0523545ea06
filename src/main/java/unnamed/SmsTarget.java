/*
 * Pairs a phone number with message text for one SMS. fromJad reads both from JAD attributes, so
 * either one is null if its attribute is absent.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

public final class SmsTarget {

    public final String number;
    public final String text;

    public SmsTarget(String number, String text) {
        this.number = number;
        this.text = text;
    }

    /**
     * The JAD's Sms-Number and the text under textKey.
     */
    static SmsTarget fromJad(MIDlet midlet, String textKey) {
        return new SmsTarget(midlet.getAppProperty("Sms-Number"), midlet.getAppProperty(textKey));
    }
}
