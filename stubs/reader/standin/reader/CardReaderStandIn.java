// Stand-in for the audio-jack card reader (a device that can't be had here). It listens to what
// the SDK plays (stereo square wave, 10 samples per Manchester half bit), decodes the command frame
// the way the SDK encodes it, answers as a reader does, and plays the answer back into the SDK's
// AudioRecord as mono samples, 5 per half bit. Tests run with @Config(shadows = ReaderAudioTrack.class).
package standin.reader;

import android.media.AudioRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import tw.com.melvono.singularsdk.lib2.util.Util;

public final class CardReaderStandIn implements ShadowAudioRecord.AudioRecordSource {
    static volatile CardReaderStandIn plugged;

    private static final int PART_BYTES = 27;
    private final LinkedBlockingQueue<short[]> toPhone = new LinkedBlockingQueue<>();
    private short[] playing;
    private int playingAt;
    private final StringBuilder commandParts = new StringBuilder();
    private final List<String> replyParts = new ArrayList<>();
    private final List<String> heardCommands = new ArrayList<>();
    private String serialNumber = "5352303030303031";
    /** The PIN the cardholder types on the reader's pad. */
    private static final String PIN = "1234";
    private boolean corruptNext;

    /** Plugs the reader into the headset jack of the test's Robolectric device. */
    public static CardReaderStandIn plugIn() {
        CardReaderStandIn reader = new CardReaderStandIn();
        plugged = reader;
        // Room for the longest part of a split command (27 data bytes) in the SDK's play buffer.
        ShadowAudioTrack.setMinBufferSize(4096);
        ShadowAudioRecord.setSourceProvider(record -> reader);
        return reader;
    }

    public void unplug() {
        plugged = null;
        toPhone.clear();
    }

    /** The next answer goes out with a wrong checksum, as line noise would make it. */
    public void corruptNextReply() {
        corruptNext = true;
    }

    public synchronized List<String> heardCommands() {
        return new ArrayList<>(heardCommands);
    }

    synchronized void heard(short[] samples, int offset, int size) {
        String command = decode(samples, offset, size);
        if (command.isEmpty()) return;
        heardCommands.add(command);
        for (String reply : answer(command)) send(reply);
    }

    /** Reads the half bits off the left channel and the bytes out of their Manchester frame. */
    static String decode(short[] samples, int offset, int size) {
        StringBuilder heard = new StringBuilder();
        for (int i = offset; i + 1 < offset + size; i += 10) {
            if (samples[i] == 0) break;
            heard.append(samples[i] > 0 ? '0' : '1');
        }
        String halfBits = heard.toString();
        int at = 0;
        while (at + 1 < halfBits.length() && halfBits.startsWith("01", at)) at += 2;
        StringBuilder hex = new StringBuilder();
        while (at + 20 <= halfBits.length() && halfBits.startsWith("10", at) && halfBits.startsWith("01", at + 18)) {
            int value = 0;
            for (int bit = 0; bit < 8; bit++) {
                value = (value << 1) | (halfBits.startsWith("10", at + 2 + bit * 2) ? 1 : 0);
            }
            hex.append(String.format("%02X", value));
            at += 20;
        }
        return hex.toString();
    }

    private List<String> answer(String command) {
        List<String> replies = new ArrayList<>();
        if (command.equals("AA")) {
            replies.add("AA");
            return replies;
        }
        if (!command.startsWith("1B") || !Util.isCRCCorrect(command)) {
            replies.add(frame("00", "03", ""));
            return replies;
        }
        String parts = command.substring(2, 4);
        String body = command.substring(6, command.length() - 2);
        if (body.startsWith("2526")) {
            // "Please send next": the next part of a split answer.
            if (!replyParts.isEmpty()) replies.add(replyParts.remove(0));
            return replies;
        }
        if (!parts.equals("00")) {
            commandParts.append(body.substring(4));
            if (parts.charAt(0) != parts.charAt(1)) {
                replies.add(frame("00", "0A", ""));
                return replies;
            }
            body = body.substring(0, 4) + commandParts;
            commandParts.setLength(0);
        }
        String code = body.substring(0, 4);
        String data = body.substring(4);
        switch (code) {
            case "2521":
                replies.add(frame("00", "00", ascii("SR2.04")));
                break;
            case "2524":
                replies.add(frame("00", "00", serialNumber));
                break;
            case "2525":
                serialNumber = data;
                replies.add(frame("00", "00", ""));
                break;
            case "252B":
                replies.add(frame("00", "00", "5A"));
                break;
            case "2538":
                replies.addAll(split(data + "9000"));
                break;
            case "4514":
                replies.add(frame("00", "00", pinBlock(data)));
                break;
            default:
                replies.add(frame("00", "00", ""));
                break;
        }
        return replies;
    }

    /** An answer in parts of at most 27 data bytes; the first goes now, the rest on request. */
    private List<String> split(String data) {
        int total = (data.length() / 2 + PART_BYTES - 1) / PART_BYTES;
        List<String> now = new ArrayList<>();
        if (total <= 1) {
            now.add(frame("00", "00", data));
            return now;
        }
        for (int part = 1; part <= total; part++) {
            String chunk = data.substring((part - 1) * PART_BYTES * 2, Math.min(data.length(), part * PART_BYTES * 2));
            String frame = frame(Integer.toHexString(part).toUpperCase() + Integer.toHexString(total).toUpperCase(), "00", chunk);
            if (part == 1) now.add(frame); else replyParts.add(frame);
        }
        return now;
    }

    /** ISO 9564 format 0: the PIN field XOR the 12 rightmost PAN digits before the check digit. */
    private String pinBlock(String panHex) {
        String pan = Util.hexToASCII(panHex);
        String pinField = String.format("0%d%s", PIN.length(), PIN);
        while (pinField.length() < 16) pinField += "F";
        String panField = "0000" + pan.substring(pan.length() - 13, pan.length() - 1);
        StringBuilder block = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            block.append(Integer.toHexString(Character.digit(pinField.charAt(i), 16) ^ Character.digit(panField.charAt(i), 16)));
        }
        return block.toString().toUpperCase();
    }

    private String frame(String parts, String status, String data) {
        String frame = "1C" + parts + String.format("%02X", 1 + data.length() / 2) + status + data;
        String withCrc = Util.getCommandCRC(frame);
        if (corruptNext) {
            corruptNext = false;
            int crc = Integer.parseInt(withCrc.substring(withCrc.length() - 2), 16) ^ 0xFF;
            withCrc = frame + String.format("%02X", crc);
        }
        return withCrc;
    }

    private static String ascii(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) hex.append(String.format("%02X", (int) c));
        return hex.toString();
    }

    /** The answer as the reader plays it: preamble, each byte framed, then the end marker. */
    private void send(String hex) {
        StringBuilder halfBits = new StringBuilder();
        for (int i = 0; i < 90; i++) halfBits.append("01");
        for (int i = 0; i < hex.length(); i += 2) {
            halfBits.append("10");
            String bits = String.format("%8s", Integer.toBinaryString(Integer.parseInt(hex.substring(i, i + 2), 16))).replace(' ', '0');
            for (char bit : bits.toCharArray()) halfBits.append(bit == '1' ? "10" : "01");
            halfBits.append("01");
        }
        halfBits.append("111");
        short[] samples = new short[halfBits.length() * 5 + 50];
        for (int i = 0; i < halfBits.length(); i++) {
            for (int s = 0; s < 5; s++) samples[i * 5 + s] = (short) (halfBits.charAt(i) == '1' ? 20000 : -20000);
        }
        toPhone.add(samples);
    }

    @Override
    public int readInShortArray(short[] buffer, int offset, int size, boolean isBlocking) {
        java.util.Arrays.fill(buffer, offset, offset + size, (short) 0);
        try {
            if (playing == null) {
                playing = toPhone.poll(20, TimeUnit.MILLISECONDS);
                playingAt = 0;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (playing != null) {
            int n = Math.min(size, playing.length - playingAt);
            System.arraycopy(playing, playingAt, buffer, offset, n);
            playingAt += n;
            if (playingAt >= playing.length) playing = null;
        }
        return size;
    }
}
