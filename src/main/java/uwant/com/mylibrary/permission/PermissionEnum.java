/*
 * Names the runtime permissions that PermissionManager can request; each constant carries its
 * Manifest permission string in a package-private field, which ask checks and passes to the
 * request.
 */
package uwant.com.mylibrary.permission;

import android.Manifest;

public enum PermissionEnum {
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    CAMERA(Manifest.permission.CAMERA),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
    CALL_PHONE(Manifest.permission.CALL_PHONE),
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE);

    final String permission;

    PermissionEnum(String permission) {
        this.permission = permission;
    }
}
