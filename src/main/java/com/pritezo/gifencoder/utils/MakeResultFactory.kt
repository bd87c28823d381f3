/*
 * Turns an FFmpeg return code into a MakeResult; codes other than success and cancel become a
 * failure that keeps the code.
 */
package com.pritezo.gifencoder.utils

import com.pritezo.gifencoder.model.MakeResult

object MakeResultFactory {

    fun fromFFmpegReturnCode(returnCode: Int): MakeResult = when (returnCode) {
        MakeResult.RETURN_CODE_SUCCESS -> MakeResult.success()
        MakeResult.RETURN_CODE_CANCEL -> MakeResult.canceled()
        else -> MakeResult.failed(returnCode)
    }
}
