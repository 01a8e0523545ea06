/*
 * The action a Button runs when it is tapped or its key is pressed.
 */
package unnamed;

public interface Command {

    public void execute();
}
