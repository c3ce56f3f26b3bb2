/*
 * Told whether every requested permission ended up granted.
 */
package uwant.com.mylibrary.permission;

public interface SimpleCallback {
    void result(boolean allPermissionsGranted);
}
