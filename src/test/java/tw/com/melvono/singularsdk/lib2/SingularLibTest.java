/*
 * Runs SingularLib commands end to end over audio. withReader() plugs in a CardReaderStandIn and
 * starts the SDK recording, with ReaderAudioTrack installed as the AudioTrack shadow. Results
 * reach a CommandListener proxy that records each call as its method name plus its arguments.
 * awaitCall polls that record while running the main looper, and unplug() stops the SDK and the
 * reader after each test. Two tests need no reader: one checks key derivation and DES results
 * against fixed values, the other checks headset plug broadcasts.
 */
package tw.com.melvono.singularsdk.lib2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.reader.CardReaderStandIn;
import standin.reader.ReaderAudioTrack;

import tw.com.melvono.singularsdk.lib2.interfaces.CommandListener;
import tw.com.melvono.singularsdk.lib2.util.DESUtil;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReaderAudioTrack.class)
public class SingularLibTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The proxy adds to this list and awaitCall scans it, each while holding the list's own lock.
     */
    private final List<String> calls = new ArrayList<>();
    private CardReaderStandIn reader;
    private SingularLib lib;

    /** A reader plugged in and the SDK listening to it. */
    private SingularLib withReader() throws Exception {
        reader = CardReaderStandIn.plugIn();
        lib = new SingularLib(context, false, MainPlayer.FREQUENCY_MODE_44);
        lib.setCommandListener(recordingListener());
        lib.initRecord();
        return lib;
    }

    private String awaitCall(String name) throws InterruptedException {
        // Polls for up to 10000 ms, idling the main looper each round so that callbacks posted
        // there run. It returns the first recorded call whose text starts with name.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            synchronized (calls) {
                for (String call : calls) if (call.startsWith(name)) return call;
            }
            Thread.sleep(10);
        }
        // On timeout, the message lists the calls received so far and the commands the reader
        // heard, which shows whether the command or the reply went missing.
        throw new AssertionError("no " + name + " in " + calls + "; reader heard " + reader.heardCommands());
    }

    @After
    public void unplug() {
        // Stops the SDK before unplugging the reader. Either field may be null when a test never
        // called withReader().
        if (lib != null) lib.stop();
        if (reader != null) reader.unplug();
    }

    @Test
    public void getVersionTravelsThroughAudioAndBack() throws Exception {
        withReader().cmdGetVer();
        // The arguments appear as Arrays.toString output: result PASS and version SR2.04.
        assertEquals("onGetVersion[PASS, SR2.04]", awaitCall("onGetVersion"));
        assertEquals("1B000225211D", reader.heardCommands().get(0));
    }

    @Test
    public void aReplyWithAWrongChecksumReportsTheCrcError() throws Exception {
        withReader();
        // Only the next reply is damaged, so the SDK must report the CRC error message with an
        // empty second argument.
        reader.corruptNextReply();
        lib.cmdGetVer();
        assertEquals("onGetVersion[" + tw.com.melvono.singularsdk.lib2.util.Commands.getCRCErrorMessage() + ", ]",
                awaitCall("onGetVersion"));
    }

    @Test
    public void aLongApduGoesOutAndComesBackInParts() throws Exception {
        StringBuilder apdu = new StringBuilder("00A40400");
        // Appends bytes 00 to 1F as hex, so the command is a 4-byte header plus 32 data bytes, 36
        // bytes in all.
        for (int i = 0; i < 32; i++) apdu.append(String.format("%02X", i));
        withReader().cmdAccessICC(apdu.toString());
        // The reader must answer with the command's bytes followed by 9000.
        assertEquals("onAccessICC[PASS, " + apdu + "9000]", awaitCall("onAccessICC"));
        // Two parts out, then the SDK asked once for the rest of the answer.
        assertEquals(3, reader.heardCommands().size());
    }

    private CommandListener recordingListener() {
        return (CommandListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CommandListener.class}, (proxy, method, args) -> {
                    synchronized (calls) {
                        calls.add(method.getName() + (args == null ? "" : java.util.Arrays.toString(args)));
                    }
                    return null;
                });
    }

    @Test
    public void dukptAndDesMatchPublishedVectors() {
        SingularLib lib = new SingularLib(context, false, MainPlayer.FREQUENCY_MODE_44);
        // ANSI X9.24 DUKPT test key: BDK and initial KSN give the published IPEK and PIN keys.
        String ipek = lib.GenerateIPEK("0123456789ABCDEFFEDCBA9876543210", "FFFF9876543210E00000");
        assertEquals("6A C2 92 FA A1 31 5B 4D 85 8A B3 A3 D7 D5 93 3A", ipek.toUpperCase());
        assertEquals("042666B49184CF5C68DE9628D0397B36",
                lib.GenerateCTKey(ipek, "9876543210E00001").toUpperCase());
        // FIPS 81 DES example, and a triple DES round trip through the instance decryption.
        assertEquals("3FA40E8A984D4815", DESUtil.encryptionDes("0123456789ABCDEF", "4EF5002BC94295D4").toUpperCase());
        String key = "0123456789ABCDEFFEDCBA9876543210";
        String sealed = DESUtil.encryptionTriDes(key, "1122334455667788");
        // Encryption is a static method and decryption an instance method, so the round trip goes
        // through both.
        assertEquals("1122334455667788", new DESUtil().decryptionTriDes(key, sealed).toUpperCase());
        // An FF byte inside the data is no padding.
        String withFF = DESUtil.encryptionTriDes(key, "11FF334455667788");
        assertEquals("11FF334455667788", new DESUtil().decryptionTriDes(key, withFF).toUpperCase());
    }

    @Test
    public void headsetPlugReachesTheListener() {
        SingularLib lib = new SingularLib(context, true, MainPlayer.FREQUENCY_MODE_44);
        lib.setCommandListener(recordingListener());
        // Sends plug state 1 and then 0, idling the main looper after each so the broadcast is
        // delivered before the next. The list must then hold exactly the two calls, in that order.
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        ShadowLooper.idleMainLooper();
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Arrays.asList("onHeadsetPlugged", "onHeadsetUnplug"), calls);
        lib.stop();
    }
}
