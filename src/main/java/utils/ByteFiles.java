/*
 * Writes a byte array to a file in one call, replacing any earlier content; the stream is flushed
 * and closed quietly, but an open or write failure still propagates as IOException.
 */
package utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ByteFiles {
    public static void writeBytes(@NonNull File file, @NonNull byte[] byteVideo) throws IOException {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(byteVideo);
        } finally {
            ExtensionsKt.flushQuietly(fileOutputStream);
            ExtensionsKt.closeQuietly(fileOutputStream);
        }
    }
}
