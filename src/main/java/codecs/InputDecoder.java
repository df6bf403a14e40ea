/*
 * Declares a Decoder specialized to CodecInput, CodecOutput of CodecInput and CodecError.
 */
package codecs;

import codecio.CodecError;
import codecio.CodecInput;

import codec.CodecOutput;
import codec.Decoder;

public interface InputDecoder extends Decoder<CodecInput, CodecOutput<CodecInput>, CodecError> {

}
