/*
 * Describes how a make run ended as a state plus a numeric code. Failures carry the ffmpeg return
 * code, while success and cancel use the fixed codes 0 and 255.
 */
package com.pritezo.gifencoder.model

class MakeResult(
        val state: State,
        val resultCode: Int) {

    companion object {
        const val RETURN_CODE_SUCCESS = 0
        const val RETURN_CODE_CANCEL = 255

        fun success() = MakeResult(State.SUCCESS, RETURN_CODE_SUCCESS)
        fun failed(ffmpegReturnCode: Int) = MakeResult(State.FAILED, ffmpegReturnCode)
        fun canceled() = MakeResult(State.CANCELED, RETURN_CODE_CANCEL)
    }

    enum class State {
        SUCCESS, FAILED, CANCELED
    }
}
