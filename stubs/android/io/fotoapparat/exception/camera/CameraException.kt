// Stand-in for io.fotoapparat:fotoapparat (not served): the camera failed.
package io.fotoapparat.exception.camera

class CameraException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
