package com.oblevik.plc.manager;

/**
 * What a screen that imports the face pictures is told.
 */
public interface OnImportListener {
    void showProgressView();

    /**
     * bitmapTotal counts the pictures imported so far. bitmapProgress is progress / total, from 0
     * to 1.
     */
    void onImporting(int progress, int total, int bitmapTotal, float bitmapProgress);

    void endImport(int totalCount, int successCount, int errCount);

    void showToastMessage(String message);
}
