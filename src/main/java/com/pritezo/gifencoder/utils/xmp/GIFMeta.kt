package com.pritezo.gifencoder.utils.xmp

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Writes XMP into a GIF the way the XMP specification puts it there: an application extension
 * "XMP Data" with authentication code "XMP" whose data is the packet as it is, ended by the
 * 258-byte "magic trailer" that walks readers who take the packet for sub-blocks to its end.
 */
object GIFMeta {

    private const val EXTENSION_INTRODUCER = 0x21
    private const val APPLICATION_EXTENSION_LABEL = 0xFF
    private const val APPLICATION_BLOCK_SIZE = 11
    private const val XMP_APPLICATION_ID = "XMP DataXMP"
    private const val HEADER_AND_SCREEN_DESCRIPTOR_SIZE = 6 + 7

    /**
     * Copies the GIF from input to output and puts the XMP block after the logical screen
     * descriptor and global colour table, before the first extension or image. Neither stream is
     * closed.
     */
    @Throws(IOException::class)
    fun insertXMPApplicationBlock(input: InputStream, output: OutputStream, xmp: String) {
        val head = readBytes(input, HEADER_AND_SCREEN_DESCRIPTOR_SIZE)
        if (String(head, 0, 3, Charsets.US_ASCII) != "GIF") throw IOException("Not a GIF file")
        // Extension blocks came with GIF89a, so an 87a header is raised to 89a.
        "GIF89a".toByteArray(Charsets.US_ASCII).copyInto(head)
        output.write(head)
        // The packed field's bit 7 tells that a global colour table follows, bits 0-2 its size:
        // 3 * 2^(n + 1) bytes.
        val packed = head[10].toInt()
        if (packed and 0x80 != 0) output.write(readBytes(input, 3 shl ((packed and 0x07) + 1)))

        output.write(EXTENSION_INTRODUCER)
        output.write(APPLICATION_EXTENSION_LABEL)
        output.write(APPLICATION_BLOCK_SIZE)
        output.write(XMP_APPLICATION_ID.toByteArray(Charsets.US_ASCII))
        output.write(xmp.toByteArray(Charsets.UTF_8))
        // Magic trailer: 0x01, 0xFF, 0xFE ... 0x01, 0x00, then the block terminator 0x00.
        output.write(0x01)
        for (b in 0xFF downTo 0x00) output.write(b)
        output.write(0x00)

        input.copyTo(output)
    }

    @Throws(IOException::class)
    private fun readBytes(input: InputStream, size: Int): ByteArray =
            ByteArray(size).also { DataInputStream(input).readFully(it) }
}
