// Part of the card-reader stand-in (a device that can't be had here): Robolectric's AudioTrack
// with the 16-bit write that the SDK plays its commands through, handed on to the plugged reader.
package standin.reader;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class ReaderAudioTrack extends ShadowAudioTrack {

    @Implementation
    protected int native_write_short(short[] audioData, int offsetInShorts, int sizeInShorts, int format, boolean isBlocking) {
        CardReaderStandIn reader = CardReaderStandIn.plugged;
        if (reader != null) reader.heard(audioData, offsetInShorts, sizeInShorts);
        return sizeInShorts;
    }
}
