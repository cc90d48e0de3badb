/*
 * Reads an XML stream and returns the text of each file element that is a direct child of a
 * default-profile element under the update root, in document order. parse opens a pull parser and
 * hands the cursor to readRoot, which gives each default-profile block to readFeed; readFeed
 * passes each file element to readEntry, which reads its text through readText. Other elements at
 * either level are passed over whole by skip, which tracks nesting depth so the cursor ends on the
 * matching end tag.
 */
package com.quadavik.model.data.pinning

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.InputStream

class QiwiXMLParser {
    @Throws(XmlPullParserException::class, IOException::class)
    fun parse(inputStream: InputStream): List<String> {
        // use closes the stream whether parsing returns or throws.
        inputStream.use { // закрываем все потоки
            val parser: XmlPullParser = Xml.newPullParser()
            // With namespace processing off, tag names are compared as written, prefixes included.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(inputStream, null)
            // nextTag moves past whitespace to the first start tag; readRoot's require then throws
            // unless it is the update element.
            parser.nextTag()
            return readRoot(parser)
        }
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readRoot(parser: XmlPullParser): List<String> {
        val entries: MutableList<String> = ArrayList()
        parser.require(XmlPullParser.START_TAG, ns, ROOT)
        while (parser.next() != XmlPullParser.END_TAG) {

            // name is null on text events, so only a default-profile start tag matches; readFeed
            // returns with the cursor on that element's end tag, which the next loop step moves
            // past.
            if (parser.name == FILE_LIST) {
                entries.addAll(readFeed(parser))
            } else if (parser.eventType == XmlPullParser.START_TAG) {
                skip(parser)
            }
        }
        return entries
    }


    // Collects the text of each file tag in the list; any other tag is skipped.
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readFeed(parser: XmlPullParser): List<String> {
        val entries = mutableListOf<String>()
        // The first END_TAG seen here is default-profile's own, since readEntry and skip consume
        // each child through its end tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if (parser.name == FILE_FIELD_TAG) {
                entries.add(readEntry(parser))
            } else {
                skip(parser)
            }
        }
        return entries
    }

    // Processes a file tag.
    @Throws(IOException::class, XmlPullParserException::class)
    private fun readEntry(parser: XmlPullParser): String {
        parser.require(XmlPullParser.START_TAG, ns, FILE_FIELD_TAG)
        val file = readText(parser)
        parser.require(XmlPullParser.END_TAG, ns, FILE_FIELD_TAG)
        return file
    }

    // Extracts the text value of the current tag.
    @Throws(IOException::class, XmlPullParserException::class)
    private fun readText(parser: XmlPullParser): String {
        var result = ""
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.text
            // nextTag must land on the file end tag; a child element after the text makes
            // readEntry's require throw.
            parser.nextTag()
        }
        return result
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        // Example: on <a><b/></a>, depth goes 1, then 2 at <b>, 1 at </b> and 0 at </a>, stopping
        // on </a>.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
