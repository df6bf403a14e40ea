// Stand-in for BidMachine SDK internals (not served): the wire codes of reader errors.
package io.bidmachine.analytics.internal.network

import io.bidmachine.analytics.internal.model.ReaderError

enum class ErrorCode(val number: Int) { NO_CONTENT(1), NO_ACCESS(2), INVALID(3) }

fun ReaderError.Code.errorCode(): ErrorCode = when (this) {
    ReaderError.Code.READER_NO_CONTENT -> ErrorCode.NO_CONTENT
    ReaderError.Code.READER_NO_ACCESS -> ErrorCode.NO_ACCESS
    ReaderError.Code.READER_INVALID -> ErrorCode.INVALID
}
