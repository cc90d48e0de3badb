/*
 * Splits text into fixed-length chunks joined by a separator, and hashes text to a lowercase
 * hexadecimal SHA-256 string.
 */
package com.quadavik.extension

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun String?.insertEveryNCharacters(textToInsert: String, breakInterval: Int): String? {
    if (this == null) {
        return null
    }
    val stringLength = length
    var result = ""
    var right = breakInterval
    var left = 0
    // Example: "abcdefg" with interval 3 and "-" gives "abc-def-g"; an empty string gives "".
    while (right <= stringLength || left < stringLength) {
        if (left != 0) {
            result += textToInsert
        }
        result += if (right <= stringLength) {
            substring(left, right)
        } else {
            substring(left)
        }
        left = right
        right += breakInterval
    }
    return result
}
@Throws(NoSuchAlgorithmException::class)
fun String.hash(): String {
    val bytes = toByteArray()
    val md = MessageDigest.getInstance("SHA-256")
    val digest = md.digest(bytes)
    var hex: String = String()
    for (byte in digest)
        // Each of the 32 digest bytes becomes two hex digits, giving 64 characters.
        hex += String.format("%02x", byte)
    return hex
}
