package com.norlanex.scientificgpscamera.HelperClass

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.norlanex.scientificgpscamera.Model.ImageModel
import java.io.File

class MediaLoader {
    companion object {
        /**
         * Lists the captures in DCIM/Angle cam, newest first, on a background thread and hands them
         * to callback on the main thread.
         */
        fun getAllImages(context: Context, callback: (List<ImageModel>) -> Unit) {
            Thread {
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Angle cam")
                val images = (dir.listFiles() ?: emptyArray())
                    .filter { it.isFile }
                    .sortedByDescending { it.lastModified() }
                    .map { ImageModel(Uri.fromFile(it), it.name, it.absolutePath) }
                Handler(Looper.getMainLooper()).post { callback(images) }
            }.start()
        }
    }
}
