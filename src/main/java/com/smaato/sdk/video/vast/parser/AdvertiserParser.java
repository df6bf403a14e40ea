/*
 * Reads a VAST Advertiser element into an Advertiser model. The id attribute and the element's
 * text, used as the name, go into a builder. A failure on the name is collected as a ParseError.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.video.vast.model.Advertiser;

import java.util.ArrayList;
import java.util.List;

public class AdvertiserParser implements XmlClassParser<Advertiser> {

    public static final String ELEMENT_NAME = "Advertiser";

    @Override
    @NonNull
    public ParseResult<Advertiser> parse(@NonNull RegistryXmlParser xmlParser) {
        final Advertiser.Builder builder = new Advertiser.Builder();
        final List<ParseError> errors = new ArrayList<>();
        // Errors on the id are dropped on purpose, so a missing id is not reported; only name
        // failures are wrapped with the element name.
        xmlParser
                .parseStringAttribute("id",  builder::setId, parseError -> {})
                .parseString(
                        builder::setName,
                        error -> errors.add(
                                ParseError.buildFrom(
                                        ELEMENT_NAME,
                                        new Exception("Unable to parse Advertiser name value", error)
                                )
                        )
                )
        ;
        // A result is always built, even when errors were collected.
        return new ParseResult.Builder<Advertiser>()
                .setResult(builder.build())
                .setErrors(errors)
                .build();
    }
}
