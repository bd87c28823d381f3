package com.pritezo.gifencoder.exception

/**
 * A template could not prepare what it needs to make the GIF; the cause tells why.
 */
class TemplateException(cause: Throwable) : Exception(cause)
