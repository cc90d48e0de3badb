package com.quadavik.model.system.unsafe_glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class UnsafeGlideModule : AppGlideModule() {
    /**
     * Manifest parsing is off, so Glide modules declared in manifests are not loaded.
     */
    override fun isManifestParsingEnabled() = false
}

/**
 * The app's entry to Glide, as Glide's processor makes it from the module above.
 */
object GlideApp {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
