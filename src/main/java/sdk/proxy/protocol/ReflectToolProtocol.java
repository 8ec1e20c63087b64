package sdk.proxy.protocol;

/** Resource ids looked up by name. */
public interface ReflectToolProtocol {
    int getStringId(String name);
}
