package com.galdador.ehealth.api.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class FileUtils {

    /**
     * Even indexes hold extensions and the next odd index holds the MIME type, so entries must
     * stay paired.
     */
    private static final String[] TYPES = {
            "pdf", "application/pdf", "jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png",
            "doc", "application/msword", "docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "xls", "application/vnd.ms-excel", "xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "txt", "text/plain", "apk", "application/vnd.android.package-archive"};

    /** ACTION_VIEW intent for the file, its MIME type taken from the extension (else any). */
    public static Intent openFile(Context context, String path) {
        // For example, /x/update.APK gives apk and so the package-archive type.
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = "*/*";
        for (int i = 0; i < TYPES.length; i += 2) {
            if (TYPES[i].equals(ext)) {
                type = TYPES[i + 1];
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        return intent;
    }
}
