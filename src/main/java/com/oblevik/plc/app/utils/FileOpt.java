package com.oblevik.plc.app.utils;

import java.io.File;

/**
 * File helpers.
 */
public final class FileOpt {
    private FileOpt() {
    }

    /**
     * Deletes the file at path; false when there is none or it can't be deleted.
     */
    public static boolean delFile(String path) {
        File file = new File(path);
        // isFile() comes first, so a directory or a missing path gives false and is never deleted.
        return file.isFile() && file.delete();
    }
}
