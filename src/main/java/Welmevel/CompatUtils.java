/*
 * Static helpers that pick between newer and older Android APIs by SDK level and turn database
 * cursor rows into plain Java values. readRow walks the columns of the current row and converts
 * each cell through readValue. The locale helpers either parse a BCP 47 tag with the platform, or
 * split a hyphenated tag into language, country and variant and build the Locale through
 * createLocale.
 */
package Welmevel;

import android.database.Cursor;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CompatUtils {

    public static long getThreadId(Thread thread) {
        // From BAKLAVA on, threadId() is used; older releases fall back to getId().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BAKLAVA) {
            return thread.threadId();
        } else {
            return thread.getId();
        }
    }

    /**
     * Reads cells 0 to columnCount-1 of the row the cursor is currently on, in column order, so
     * the cursor must already be positioned on a row.
     */
    public static List<Object> readRow(Cursor cursor,  int columnCount) {
        List<Object> row = new ArrayList<>(columnCount);
        for (int i = 0; i < columnCount; i++) {
            Object cellValue = readValue(cursor, i);

            // The type description is built only when verbose logging is on; the cell is added to
            // the row the same way either way.
            if (Misenus.LogSettings.verbose) {
                // debug
                String typeString = describeType(cellValue);
                cursor.getType(i);
                Objects.toString(cellValue);
                if (typeString != null) {
                    new StringBuilder().append(" (").append(typeString).append(")");
                }

            }
            row.add(cellValue);
        }
        return row;
    }


    /**
     * Maps the column's SQLite type to a Long, Double, String or byte[]; a NULL column matches no
     * case and reaches the null return below.
     */
    public static Object readValue(Cursor cursor, int index) {
        switch (cursor.getType(index)) {
            case Cursor.FIELD_TYPE_INTEGER:
                return cursor.getLong(index);
            case Cursor.FIELD_TYPE_FLOAT:
                return cursor.getDouble(index);
            case Cursor.FIELD_TYPE_STRING:
                return cursor.getString(index);
            case Cursor.FIELD_TYPE_BLOB:
                return cursor.getBlob(index);
        }

        return null;
    }

    /**
     * Gets an instance of {@code Locale} by a language tag.
     *
     * @param languageTag The language tag, formatted according to BCP47.
     * @return The Locale defined by {@code languageTag}.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Locale forLanguageTagCompat(String languageTag) {
        return Locale.forLanguageTag(languageTag);
    }

    @Nullable
    public static String describeType(Object object) {
        if (object == null) {
            return null;
        }
        // Arrays are named by their component type, so a String[] gives "array(java.lang.String)"
        // and a byte[] gives "array(byte)"; if that lookup throws, the result is plain "array".
        if (object.getClass().isArray()) {
            try {
                return "array(" + Objects.requireNonNull(object.getClass().getComponentType()).getName() + ")";
            } catch (Exception e) {
                return "array";
            }
        }
        return object.getClass().getName();
    }

    public static Locale createLocale(String language, String country, String variant) {
        // From BAKLAVA on, Locale.of is used in place of the deprecated constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BAKLAVA)  {
            return Locale.of(language, country, variant);
        } else {
            //noinspection deprecation
            return new Locale(language, country, variant);
        }
    }

    public static Locale localeFromTag(String tag) {
        return forLanguageTagCompat(tag);
    }

	public static Locale parseLocale(String languageTag) {		
        String lang = "";		
        String country = "";		
        String variant = "";		
        // The first part is the language and the second is the country; with three or more parts,
        // only the last part becomes the variant, so "en-US-a-b" gives en, US, b and drops a.
        String[] parts = languageTag.split("-");		
        if (parts.length > 0) {			
            lang = parts[0];			
            if (parts.length > 1) {				
                country = parts[1];				
                variant = parts.length > 2 ? parts[parts.length - 1] : variant;			
            }		
        }		
        return createLocale(lang, country, variant);	
    }
}
