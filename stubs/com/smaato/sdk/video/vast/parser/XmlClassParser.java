/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.video.vast.parser;

public interface XmlClassParser<T> {
    ParseResult<T> parse(RegistryXmlParser xmlParser);
}
