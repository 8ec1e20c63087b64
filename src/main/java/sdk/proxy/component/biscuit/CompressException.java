/*
 * A checked exception with a message and a cause, in the form CompressListener.onError receives
 * it.
 */
package sdk.proxy.component.biscuit;

/** Compressing an image failed. */
public class CompressException extends Exception {

    public CompressException(String message, Throwable cause) {
        super(message, cause);
    }
}
