/*
 * Runs on the sending thread once an SMS has gone out.
 */
package unnamed;

public interface SendCallback {

    public void onSuccess();
}
