package sdk.proxy.protocol;

/** The proxy's key/value store. */
public interface SpToolProtocol {
    String getString(String key);

    void setString(String key, String value);
}
