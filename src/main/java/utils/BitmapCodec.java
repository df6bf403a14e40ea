/*
 * Decodes encoded image bytes into Android bitmaps and writes them again as PNG, to a file, a
 * stream, or a memory buffer that is then decoded back. Most paths funnel through writeDecodedPng,
 * which decodes with the given BitmapFactory options and hands the bitmap to compressToPng. That
 * method compresses and then recycles the bitmap, so no caller gets it back. The overloads without
 * options use defaults that ask for RGB_565 pixels, and streams opened here are flushed and closed
 * quietly in finally blocks.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class BitmapCodec {

    public static void saveImage(@NonNull File file, @NonNull byte[] byteImage) throws FileNotFoundException {
        saveImage(file, byteImage, createDefaultOptions());
    }

    public static void compressToPng(@Nullable Bitmap bitmap, @NonNull OutputStream outputStream) {
        // A null bitmap, as when the bytes cannot be decoded, writes nothing and returns without
        // error.
        if (bitmap == null) {
            return;
        }
        // Android's PNG encoder is lossless and ignores the quality value; recycle frees the
        // pixels right away, so the bitmap must not be used after this call.
        bitmap.compress(Bitmap.CompressFormat.PNG, 85, outputStream);
        bitmap.recycle();
    }

    @NonNull
    public static BitmapFactory.Options createDefaultOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel and has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return options;
    }

    @Nullable
    public static Bitmap decodeBytes(@NonNull byte[] byteImage) {
        return decodeBytes(byteImage, createDefaultOptions());
    }

    public static void writeDecodedPng(@NonNull byte[] byteImage, @NonNull OutputStream outputStream, @NonNull BitmapFactory.Options options) {
        compressToPng(BitmapFactory.decodeByteArray(byteImage, 0, byteImage.length, options), outputStream);
    }

    @Nullable
    public static Bitmap decodeFileIfPresent(@NonNull File file, @NonNull BitmapFactory.Options options) {
        // Missing or zero-length files return null without calling the decoder.
        if (AppFiles.isMissingOrEmpty(file)) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    public static void saveImage(@NonNull File file, @NonNull byte[] byteImage, @NonNull BitmapFactory.Options options) throws FileNotFoundException {
        // inJustDecodeBounds is cleared in case a reused options object has it set; with it set,
        // decoding gives no bitmap and nothing would be saved.
        options.inJustDecodeBounds = false;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            writeDecodedPng(byteImage, fileOutputStream, options);
        } finally {
            // Runs even when opening the file throws, in which case the stream is still null.
            ExtensionsKt.flushQuietly(fileOutputStream);
            ExtensionsKt.closeQuietly(fileOutputStream);
        }
    }

    @Nullable
    public static Bitmap decodeFile(@NonNull File file, @NonNull BitmapFactory.Options options) {
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    // Re-encodes the image as PNG in memory and decodes the result.
    @Nullable
    public static Bitmap decodeBytes(@NonNull byte[] byteImage, @NonNull BitmapFactory.Options options) {
        // inJustDecodeBounds is cleared for the same reason as in saveImage, or the PNG buffer
        // would stay empty.
        options.inJustDecodeBounds = false;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            // The input length is only the starting capacity; the buffer grows if the PNG is
            // larger.
            byteArrayOutputStream = new ByteArrayOutputStream(byteImage.length);
            writeDecodedPng(byteImage, byteArrayOutputStream, options);
            // This decode passes no options, so the returned bitmap uses BitmapFactory defaults
            // whatever options were given for the first decode.
            return BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
        } finally {
            ExtensionsKt.flushQuietly(byteArrayOutputStream);
            ExtensionsKt.closeQuietly(byteArrayOutputStream);
        }
    }

    public static void writePngDefault(@NonNull byte[] byteImage, @NonNull OutputStream outputStream) {
        writeDecodedPng(byteImage, outputStream, createDefaultOptions());
    }
}
