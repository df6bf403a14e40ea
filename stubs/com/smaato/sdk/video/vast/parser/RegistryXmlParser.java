/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import org.xmlpull.v1.XmlPullParser;

/** Reads the element that the pull parser stands on. */
public final class RegistryXmlParser {
    private final XmlPullParser parser;

    public RegistryXmlParser(XmlPullParser parser) {
        this.parser = parser;
    }

    public RegistryXmlParser parseStringAttribute(String name, Consumer<String> onValue, Consumer<Exception> onError) {
        final String value = parser.getAttributeValue(null, name);
        if (value != null) {
            onValue.accept(value);
        } else {
            onError.accept(new Exception("Missing attribute " + name));
        }
        return this;
    }

    public RegistryXmlParser parseString(Consumer<String> onValue, Consumer<Exception> onError) {
        try {
            onValue.accept(parser.nextText().trim());
        } catch (Exception e) {
            onError.accept(e);
        }
        return this;
    }
}
