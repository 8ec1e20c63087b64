/*
 * A tool contract for an emptiness test and an MD5 digest of text.
 */
package sdk.proxy.protocol;

/** Text helpers. */
public interface StringToolProtocol {
    boolean isEmpty(String text);

    String MD5(String text);
}
