/* Stand-in for part of the media3 library, here under a package of its own (not served by any registry): a text cue and its builder. */
package cue;

public final class TextCue {
    public final CharSequence text;
    public final float line;
    public final int lineType;
    public final int lineAnchor;

    private TextCue(Builder builder) {
        this.text = builder.text;
        this.line = builder.line;
        this.lineType = builder.lineType;
        this.lineAnchor = builder.lineAnchor;
    }

    public static final class Builder {
        private CharSequence text;
        private float line;
        private int lineType;
        private int lineAnchor;

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setLine(float line, int lineType) {
            this.line = line;
            this.lineType = lineType;
            return this;
        }

        public Builder setLineAnchor(int lineAnchor) {
            this.lineAnchor = lineAnchor;
            return this;
        }

        public TextCue build() {
            return new TextCue(this);
        }
    }
}
