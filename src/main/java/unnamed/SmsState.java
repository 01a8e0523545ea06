/*
 * Process-wide flag for a delivered SMS, false at start; the tests read it and reset it.
 */
package unnamed;

public final class SmsState {

    public static boolean sent = false;
}
