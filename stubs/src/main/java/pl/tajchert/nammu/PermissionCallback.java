package pl.tajchert.nammu;

/**
 * Stand-in for nammu's PermissionCallback (runtime-permission helper library, not served here):
 * the answer to one permission request.
 */
public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
