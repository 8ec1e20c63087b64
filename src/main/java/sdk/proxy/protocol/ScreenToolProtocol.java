package sdk.proxy.protocol;

/** The screen: true when the game plays in landscape. */
public interface ScreenToolProtocol {
    boolean screenOrientation();
}
