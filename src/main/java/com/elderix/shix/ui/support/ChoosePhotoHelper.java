/*
 * Provides static helpers for the feedback screen's picture flow. getPicFromCamera and
 * getPicFromPhoto start the camera or the gallery for a result. The caller's onActivityResult then
 * turns the result into a Uri and a rotation using getPath and getRotateDegree.
 * handlerCompressCameraImage decodes that Uri, scales it down, turns it upright and writes a JPEG,
 * emitting the file. The camera output and the compressed result share
 * Constants.SUPPORT_IMAGE_FILE_PATH, so that single file is the only state the helpers share, and
 * each run replaces the last.
 */
package com.elderix.shix.ui.support;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.util.FileProvider7;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.ui.loader.ByoneLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks a picture from the camera or the gallery and compresses it to the support image file
 * (Constants.SUPPORT_IMAGE_FILE_PATH) before upload.
 */
public class ChoosePhotoHelper {

    // 压缩后最长边
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality on Bitmap.compress's 0–100 scale.
     */
    private static final int JPEG_QUALITY = 80;

    /**
     * The camera writes into the support image file; the caller reads it back in
     * onActivityResult.
     */
    public static void getPicFromCamera(int requestCode, Activity activity) {
        // Without mounted external storage the user gets a toast and no camera is started.
        if (!hasSdcard()) {
            ToastUtils.showShort(R.string.not_storage_hint);
            return;
        }
        File file = new File(Constants.SUPPORT_IMAGE_FILE_PATH);
        FileUtils.createOrExistsDir(file.getParentFile());
        // The old file is deleted first, so the caller's exists() check after the camera returns
        // only finds a picture taken this time.
        FileUtils.delete(file);
        // The camera is given a FileProvider content Uri. The read and write grant flags let the
        // camera app write to it.
        Uri uri = FileProvider7.getUriForFile(activity, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void getPicFromPhoto(int requestCode, Activity activity) {
        // The gallery picker returns a content Uri in the result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * File path of a picked picture, or null when the provider gives none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document Uris exist only from KitKat on. Each provider encodes the id differently, so
        // each needs its own lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The id is "image:<row id>".
                String[] split = docId.split(":");
                // An id without a colon gives no row id and yields null.
                if (split.length < 2) {
                    return null;
                }
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            // Document Uris from any other provider give no path.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content Uri is queried directly for its DATA column.
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor. A null cursor, an empty cursor or a missing column
        // (getColumnIndexOrThrow throws) all end in null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rotation from the picture's EXIF orientation; 0 when unknown.
     */
    public static int getRotateDegree(String path) {
        // getPath may return null, and that case gives 0 here.
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as normal. Flip and transpose orientations also fall to the
            // default and give 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Scales the picture down to MAX_SIDE, turns it upright by degree and writes it as JPEG to the
     * support image file. Runs on the io scheduler and reports the file on the main thread.
     */
    public static Observable<File> handlerCompressCameraImage(final Uri uri, final int degree) {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) {
                try {
                    // Success emits exactly one file. Failure emits none, so the caller's onNext
                    // never runs.
                    emitter.onNext(compress(uri, degree));
                } catch (Exception e) {
                    e.printStackTrace();
                    // No file is emitted, so the caller's loader is stopped here.
                    EvteNor.getHandler().post(() -> {
                        ByoneLoader.stopLoading();
                        ToastUtils.showShort(R.string.failure);
                    });
                }
                // Completion is signalled on both paths, so the stream always ends.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static File compress(Uri uri, int degree) throws IOException {
        // The application context keeps no activity alive during background work.
        Context context = EvteNor.getApplicationContext();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the picture's size, without allocating pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sampleSize = 1;
        // The sample size doubles until the longest side fits. For 4000×3000: 4000 > 1280, 2000 >
        // 1280, 1000 ≤ 1280, so 4 is used and about 1000×750 is decoded. A 1280×720 picture stays
        // at 1. A failed bounds read leaves negative sizes, giving 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;

        Bitmap bitmap;
        // The stream is opened again because the bounds pass consumed the first one.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            // A null decode, for example of a non-image, becomes an IOException, which reaches the
            // failure path in handlerCompressCameraImage.
            throw new IOException("decode failed: " + uri);
        }
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // createBitmap may return the source itself, so the source is recycled only when a new
            // bitmap was made.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }

        // The source is fully decoded before the file is written, so a camera picture
        // may be overwritten in place.
        File file = new File(Constants.SUPPORT_IMAGE_FILE_PATH);
        FileUtils.createOrExistsDir(file.getParentFile());
        // The finally block frees the bitmap even when writing fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
        } finally {
            bitmap.recycle();
        }
        return file;
    }
}
