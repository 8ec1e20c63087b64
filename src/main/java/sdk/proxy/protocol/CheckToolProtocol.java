package sdk.proxy.protocol;

/** Checks of the device and of a component's settings. */
public interface CheckToolProtocol {
    boolean checkComponentParams(String componentName, String paramsJson);

    boolean checkIsRoot();

    boolean checkIsXposedExist();
}
