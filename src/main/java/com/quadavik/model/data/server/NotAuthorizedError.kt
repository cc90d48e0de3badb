/*
 * Unchecked exception carrying a fixed message for an unauthorized user.
 */
package com.quadavik.model.data.server

class NotAuthorizedError : RuntimeException("User not authorized")
