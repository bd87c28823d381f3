/*
 * Stores a DownloadConfigsResponse as JSON in a private app file and reads it back; save
 * overwrites the previous copy, and load returns null when the file is missing, unreadable or not
 * valid JSON for the response.
 */
package cards.davno.data.repository

import android.content.Context

import cards.davno.data.api.response.DownloadConfigsResponse

import com.google.gson.Gson

import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

class CachedDataLoader(private val context: Context) {
    private val fileName = "cached_data"

    private val gson = Gson()

    fun load(): DownloadConfigsResponse? {
        val jsonString: String?
        try {
            val inputStream = context.openFileInput(fileName)
            jsonString = if (inputStream != null) inputStream.use {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                val stringBuilder = StringBuilder()
                var receiveString: String?
                while (bufferedReader.readLine().also { receiveString = it } != null) {
                    // A newline goes before every line, so the text starts with one; Gson skips
                    // that leading whitespace when parsing.
                    stringBuilder.append("\n").append(receiveString)
                }
                stringBuilder.toString()
            } else {
                null
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        try {
            return gson.fromJson(jsonString, DownloadConfigsResponse::class.java)
        }catch (e: Exception){
            e.printStackTrace()
        }

        return null
    }

    fun save(response: DownloadConfigsResponse?) {
        // Gson writes a null response as the text "null", which load later reads back as null.
        val jsonString = gson.toJson(response)
        try {
            // MODE_PRIVATE replaces any existing contents; a failed write is only logged.
            val outputStreamWriter = OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE))
            outputStreamWriter.use { it.write(jsonString) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


}
