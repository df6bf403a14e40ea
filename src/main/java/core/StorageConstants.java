/*
 * Declares a public zero constant on an abstract class, so callers read it statically without
 * creating an instance.
 */
package core;

import android.os.Environment;

import java.io.File;
import java.util.Objects;

public abstract class StorageConstants {
    public static final int ZERO = 0;

    // Reads the external storage directory and the path separator; neither result is kept.
    static {
        Objects.toString(Environment.getExternalStorageDirectory());
        String separator = File.separator;
    }
}
