// Stand-in for io.fotoapparat:fotoapparat (not served): a taken picture, saved to a file on request.
package io.fotoapparat.result

import io.fotoapparat.Fotoapparat
import java.io.File

class PhotoResult {
    private var done = false
    private var jpeg: ByteArray? = null
    private val waiting = mutableListOf<(ByteArray?) -> Unit>()

    internal fun complete(data: ByteArray?) {
        jpeg = data
        done = true
        waiting.forEach { it(data) }
        waiting.clear()
    }

    private fun whenReady(action: (ByteArray?) -> Unit) = if (done) action(jpeg) else waiting.add(action)

    fun saveToFile(file: File): PendingResult<Unit> {
        val pending = PendingResult<Unit>()
        whenReady { data ->
            val saved = data?.takeIf { it.isNotEmpty() }?.let {
                runCatching { file.parentFile?.mkdirs(); file.writeBytes(it) }.getOrNull()
            }
            Fotoapparat.mainHandler.post { pending.complete(saved) }
        }
        return pending
    }
}

class PendingResult<T> {
    private var done = false
    private var value: T? = null
    private var callback: ((T?) -> Unit)? = null

    internal fun complete(result: T?) {
        value = result
        done = true
        callback?.invoke(result)
    }

    fun whenAvailable(callback: (T?) -> Unit) {
        if (done) callback(value) else this.callback = callback
    }
}
