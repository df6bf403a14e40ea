/* Stand-in for the span of the media3 copy in Renvitor that the copy lacks (not served by any registry): a span that keeps its fields in a Bundle. */
package Renvitor;

import android.os.Bundle;

public final class Quatenor_2 implements Bravalin_2 {
    private final Bundle fields;

    public Quatenor_2(Bundle fields) {
        this.fields = fields;
    }

    public static Quatenor_2 Hearthstead(Bundle bundle) {
        return new Quatenor_2(bundle);
    }

    public Bundle Irreprehensibleness() {
        return fields;
    }
}
