package com.zenvovel.ads.okio

import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * A sink that drops what it is given and counts its bytes.
 */
internal class ByteCountSink : Sink {

    var count = 0L
        private set

    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
        count += byteCount
    }

    override fun flush() = Unit

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() = Unit

}
