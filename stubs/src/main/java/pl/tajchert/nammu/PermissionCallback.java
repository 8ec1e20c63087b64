/*
 * Stand-in for the nammu runtime-permission library (pl.tajchert:nammu), which no registry here
 * serves: the callback of one permission request.
 */
package pl.tajchert.nammu;

public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
