package com.quadavik.model.repository.profile

/*
  Lazily creates a single instance with double-checked locking;
  the creator is dropped once the instance exists.
 */
open class SingletonHolder<T, A>(creator: (A) -> T) {
    /**
     * Nulled after first use so the creator and anything it captures can be collected.
     */
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        return instance ?: synchronized(this) {
            // Checked again under the lock so two racing threads never both create an instance.
            instance ?: creator!!(arg).apply {
                instance = this
                creator = null
            }
        }
    }
}
