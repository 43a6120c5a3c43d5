/*
 * batchImport lists the folder, then one worker thread decodes each picture, extracts its feature
 * and stores a row. Progress and the final tally are posted back through the main-thread Handler.
 * mIsNeedImport must be true before the call, or the loop stops at once. release shuts the worker
 * down and drops the listener.
 */
package com.oblevik.plc.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Imports every picture in the Face-Import folder of external storage into the face library, off
 * the main thread, under the picture's file name; the listener hears of it on the main thread.
 */
public class ImportFileManager {
    public static final String IMPORT_DIR = "Face-Import";
    private static ImportFileManager instance;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnImportListener mListener;
    /**
     * Volatile because it is written on the caller's thread and read by the worker loop; setting
     * it false stops the import before the next picture.
     */
    private volatile boolean mIsNeedImport;
    private ExecutorService mExecutor;

    public static synchronized ImportFileManager getInstance() {
        if (instance == null) {
            instance = new ImportFileManager();
        }
        return instance;
    }

    /**
     * The listener is the screen that asks for the import; its context opens the face library.
     */
    public void setOnImportListener(OnImportListener listener) {
        this.mListener = listener;
    }

    public void setIsNeedImport(boolean isNeedImport) {
        this.mIsNeedImport = isNeedImport;
    }

    public void batchImport() {
        // Copied into a local so the worker keeps reporting to this listener even after release
        // clears the field.
        final OnImportListener listener = mListener;
        // listFiles returns null when the folder is missing or unreadable; the filter keeps plain
        // files only.
        File[] files = new File(Environment.getExternalStorageDirectory(), IMPORT_DIR).listFiles(File::isFile);
        if (files == null || files.length == 0) {
            listener.showToastMessage("导入数据的文件夹没有数据");
            return;
        }
        // The cast requires the listener to be a Context, such as the screen that set it.
        final Context context = ((Context) listener).getApplicationContext();
        listener.showProgressView();
        mExecutor = Executors.newSingleThreadExecutor();
        mExecutor.execute(() -> {
            FaceDBManager db = FaceDBManager.getInstance(context);
            int success = 0;
            int failed = 0;
            // The flag is checked before each picture, so a stop takes effect between pictures.
            for (int i = 0; i < files.length && mIsNeedImport; i++) {
                Bitmap bitmap = BitmapFactory.decodeFile(files[i].getAbsolutePath());
                byte[] feature = bitmap == null ? null : FaceSDKManager.getInstance().extract(bitmap);
                if (feature != null) {
                    String name = files[i].getName();
                    int dot = name.lastIndexOf('.');
                    // The user name is the file name without its last extension: "anna.jpg" gives
                    // user "anna" and image "anna.jpg"; a name like ".jpg" has dot at 0 and is
                    // kept whole.
                    db.addUser(dot > 0 ? name.substring(0, dot) : name, name, feature);
                    success++;
                } else {
                    failed++;
                }
                final int progress = i + 1;
                final int done = success;
                // For the 3rd of 8 files this posts progress 3, total 8 and fraction 3/8 = 0.375.
                mMainHandler.post(() -> listener.onImporting(progress, files.length, done, progress / (float) files.length));
            }
            // The flag reflects this run only: a run that stores no face sets it false, even if
            // earlier runs stored faces.
            ShareManager.getInstance(context).setDBState(success > 0);
            final int successCount = success;
            final int failedCount = failed;
            // When stopped early, the total is still the file count, while success plus failed may
            // be smaller.
            mMainHandler.post(() -> listener.endImport(files.length, successCount, failedCount));
        });
    }

    public void release() {
        if (mExecutor != null) {
            // shutdown lets a running import finish; it only refuses new tasks.
            mExecutor.shutdown();
            mExecutor = null;
        }
        mListener = null;
    }
}
