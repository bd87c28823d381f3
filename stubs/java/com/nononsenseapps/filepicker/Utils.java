// Stand-in for the NoNonsense file picker (com.nononsenseapps:filepicker; see FilePickerActivity):
// reading the picker's result back.
package com.nononsenseapps.filepicker;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class Utils {
    private Utils() {
    }

    /** The Uris that FilePickerActivity returned (it picks one folder: the data Uri). */
    public static List<Uri> getSelectedFilesFromResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The file or folder that a file: Uri from FilePickerActivity names. */
    public static File getFileForUri(Uri uri) {
        return new File(uri.getPath());
    }
}
