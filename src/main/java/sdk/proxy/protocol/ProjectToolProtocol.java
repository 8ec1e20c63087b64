/*
 * A tool contract for ending the game and converting dp values to pixels.
 */
package sdk.proxy.protocol;

/** Project-wide actions. */
public interface ProjectToolProtocol {
    void exitGame();

    int dip2px(float dp);
}
