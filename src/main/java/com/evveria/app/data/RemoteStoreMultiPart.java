/*
 * Builds one multipart form part for an upload. A non-empty path is decoded to a bitmap,
 * re-encoded as JPEG and sent under the file name picture.jpg. An empty or null path sends an
 * empty form-typed body with an empty file name.
 */
package com.evveria.app.data;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

import app.util.ImageHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RemoteStoreMultiPart {

    private RequestBody getImageBody(String path) {
        Bitmap bitmap = ImageHelper.decodeBitmapFile(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An image that cannot be decoded yields null, and getMultipartBody passes that null on,
        // so callers must handle a missing part.
        if (bitmap == null) {
            return null;
        }
        // Quality 50 re-encodes every image, whatever its original format, at half of JPEG's 0–100
        // quality scale.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        byte[] blob = out.toByteArray();
        return RequestBody.create(MediaType.parse("image/jpeg"), blob);
    }


    protected MultipartBody.Part getMultipartBody(String path, String fieldName) {
        RequestBody videoBody;
        String name = "";
        if (!TextUtils.isEmpty(path)) {
            videoBody = getImageBody(path);
            if (videoBody == null) {
                return null;
            }
            name = "picture.jpg";
        } else {
            videoBody = RequestBody.create(MultipartBody.FORM, "");
        }
        return MultipartBody.Part.createFormData(fieldName, name, videoBody);
    }
}
