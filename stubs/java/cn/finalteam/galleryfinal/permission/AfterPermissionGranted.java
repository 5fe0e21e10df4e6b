// Stand-in for GalleryFinal's AfterPermissionGranted (the library is not served): marks the method EasyPermissions reruns once all permissions of the code are granted.
package cn.finalteam.galleryfinal.permission;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AfterPermissionGranted {
    int value();
}
