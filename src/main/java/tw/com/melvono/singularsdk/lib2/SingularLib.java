/*
 * Drives a card reader over the audio channel. Each cmd* method builds a hex frame from an entry
 * of the Commands table and plays it through a MainPlayer. Replies decoded by a MainRecorder
 * arrive in onDataReceived, which uses currentAction to choose the CommandListener callback, after
 * length and CRC checks where the action needs them. Long outgoing commands and long replies
 * travel in packages, with the player also acting as the NextListener that sends or requests the
 * next one. initRecord and setCommandListener must run before any cmd* method. The class also has
 * DES-based key derivation helpers and a parser that splits magnetic-track data into three tracks.
 */
package tw.com.melvono.singularsdk.lib2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.SystemClock;

import tw.com.melvono.singularsdk.lib2.interfaces.CommandListener;
import tw.com.melvono.singularsdk.lib2.interfaces.DataListener;
import tw.com.melvono.singularsdk.lib2.interfaces.NextListener;
import tw.com.melvono.singularsdk.lib2.util.Commands;
import tw.com.melvono.singularsdk.lib2.util.DESUtil;
import tw.com.melvono.singularsdk.lib2.util.Util;

/**
 * A single instance receives two kinds of callback: decoded frames as the recorder's DataListener,
 * set in initRecord, and focus changes as the audio-focus listener, set in getAudioFocus.
 */
public class SingularLib
        implements AudioManager.OnAudioFocusChangeListener, DataListener {

    static boolean IS_DEBUG = false;

    // tag for log
    public static final String TAG = "JsLib";

    /**
     * Two-character codes, the same width as the EE placeholder that cmdSelectEncrptMethod fills
     * from its argument.
     */
    public static final String PASSWORD_ENCRYPT_NONE = "00";
    public static final String PASSWORD_ENCRYPT_DES = "10";
    public static final String PASSWORD_ENCRYPT_3DES_16_Byte = "20";
    public static final String PASSWORD_ENCRYPT_3DES_24_Byte = "21";
    public static final String PASSWORD_ENCRYPT_AES_16_Byte = "30";
    public static final String PASSWORD_ENCRYPT_AES_24_Byte = "31";
    public static final String PASSWORD_ENCRYPT_AES_32_Byte = "32";
    public static final String PASSWORD_ENCRYPT_DUKPT = "40";
    public static final String PASSWORD_ENCRYPT_RSA = "50";

    /**
     * Only stored and returned through SetBDK/GetBDK and SetKSN/GetKSN. GenerateIPEK and
     * GenerateCTKey take their key material as arguments and never read these fields.
     */
    private String BDK = "0123456789ABCDEFFEDCBA9876543210";
    private String KSN = "FFFF9876543210E00000";

    /**
     * Payload limit in hex characters for split commands. setCommandLength derives it as twice the
     * package length minus 10, so the default 54 matches a package length of 32.
     */
    private int MAX_COMMAND_LENGTH = 54;
    private Context context = null;

    /**
     * Holds only the receiver from the latest resumeListenHeadset call, and that receiver is the
     * one pauseListenHeadset and stop unregister.
     */
    private HeadsetPlugReceiver headRec = null;
    private boolean listenHeadset = false;

    /**
     * Created in the constructor and set to null by stop. After stop, the cmd* methods fail with
     * NullPointerException and the sample-rate accessors throw IllegalStateException.
     */
    private MainPlayer player = null;
    /**
     * Null until initRecord. The recorder accessors throw IllegalStateException while it is null,
     * and clearAll, which every cmd* method calls, needs it too.
     */
    private MainRecorder recorder = null;
    /**
     * Assigned only in getAudioFocus. requestAudioFocus and abandonAudioFocus depend on that
     * earlier call.
     */
    private AudioManager audioManager;

    /**
     * Refers to the same object as player. stop nulls player but leaves this field pointing at the
     * stopped player.
     */
    private NextListener nextCall = null;

    /**
     * Action name taken from field 2 of the last command's table entry. clearAll does not reset
     * it, so replies keep going to that command's branch until another cmd* method runs.
     */
    private String currentAction = "";
    /**
     * Collects the data parts of a paged reply until the last package arrives. clearAll empties
     * it, but the intermediate-package steps clear only the recorder so the parts survive.
     */
    private StringBuilder sb = new StringBuilder();

    /**
     * Every reply path in onDataReceived calls this listener without a null check, so it must be
     * set before any command is sent.
     */
    CommandListener cmdCall = null;

    public static final String DATA_CRC_ERROR = "CRC_ERROR";


    /**
     * Creates the library with an audio player that talks to the reader.
     * @param context
     * @param listenHeadset whether to listen for headset plug or unplug actions
     * @param sampleRate sample rate for the audio player
     */
    public SingularLib(Context context, boolean listenHeadset, int sampleRate) {
        player = new MainPlayer();
        player.setSampleRate(sampleRate);

        // The player is also the paging listener, so the continue signals from onDataReceived go
        // to the object that plays the frames.
        nextCall = player;

        this.context = context;
        this.listenHeadset = listenHeadset;

        // When listenHeadset is true, stop later tries to unregister this receiver, because stop
        // checks the same flag.
        if (listenHeadset) {
            resumeListenHeadset();
        }
    }

    /**
     * Request the audio focus for music playback.
     * @return success or not.
     */
    public boolean getAudioFocus() {
        // This is the only place the AudioManager is fetched. The two focus methods further down
        // reuse it.
        audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        // Asks for permanent focus on the music stream. Any result other than
        // AUDIOFOCUS_REQUEST_GRANTED gives false.
        return audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * resume listening headset plug or unplug action.
     */
    public void resumeListenHeadset() {
        // Call pauseListenHeadset before calling this again. Each call builds a new receiver and
        // overwrites headRec, so an earlier registration would lose the only reference that could
        // unregister it.
        headRec = new HeadsetPlugReceiver(this);
        IntentFilter intentFilter = new IntentFilter(
                Intent.ACTION_HEADSET_PLUG);
        // The filter admits only ACTION_HEADSET_PLUG broadcasts, and the receiver is given this
        // instance.
        context.registerReceiver(headRec, intentFilter);
    }

    /**
     * pause listening headset plug or unplug action.
     */
    public void pauseListenHeadset() {
        // Android throws IllegalArgumentException for a receiver that is not registered. Any
        // exception here is swallowed, so a repeated pause, or a pause with no prior registration,
        // does nothing.
        try {
            context.unregisterReceiver(headRec);
        } catch (Exception e) {

        }
    }

    /**
     * SDK 監聽
     *
     * @param cmdCall according to the note in CommandListener.
     */
    public void setCommandListener(CommandListener cmdCall) {
        // Replaces any earlier listener. Replies that arrive afterwards, including replies to
        // commands sent earlier, go to the new one.
        this.cmdCall = cmdCall;
    }

    /**
     * Creates and starts the recorder which monitors audio from the reader.
     * @throws Exception if the recorder cannot be initialized
     */
    public void initRecord() throws Exception {
        // The recorder is given this instance as its DataListener, which is how decoded frames
        // reach onDataReceived.
        recorder = new MainRecorder(this);
        // The new recorder is assigned before init is checked. After a failure, the accessors
        // below pass their null check even though recording never started.
        if (!recorder.init()) {
            throw new Exception("Init record error！");
        } else {
            // Recording starts right away, and replies to cmd* methods can only be decoded from
            // this point on.
            recorder.startRecord();
            return;
        }
    }

    /**
     * stop SDK all action, includes audio player, audio recorder and headset plug receiver.
     */
    public void stop() {
        try {
            // This checks the constructor flag, not whether a receiver is currently registered. If
            // pauseListenHeadset already removed it, the resulting exception is swallowed.
            if (listenHeadset) {
                try {
                    context.unregisterReceiver(headRec);
                } catch (Exception e) {
                }
            }

            // Locks MainPlayer's class object, so this teardown cannot interleave with other code
            // that synchronizes on the same monitor.
            synchronized (MainPlayer.class) {
                if (player != null) {
                    player.stopPlay();
                    // No method shown here sets player again, so a stopped instance cannot play
                    // further commands.
                    player = null;
                }

                // The recorder is stopped but kept. Its getters and setters still pass their null
                // check after stop.
                if (recorder != null) {
                    recorder.stopRecord();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * @return current bit mode of the recorder
     */
    public String getSyncMode() {
        // Every recorder accessor starts with this guard, so a call made before initRecord throws
        // IllegalStateException instead of NullPointerException.
        if (recorder == null) {
            throw new IllegalStateException("JsLib recorder is null, you should call initRecord() at first.");
        }

        return recorder.getBitMode();
    }

    /**
     * set current bit mode of the recorder, see getSyncMode().
     * @param mode bit mode
     */
    public void setSyncMode(String mode) {
        if (recorder == null) {
            throw new IllegalStateException("JsLib recorder is null, you should call initRecord() at first.");
        }

        recorder.setBitMode(mode);
    }

    /**
     * let the recorder track the average voltage to recognize HI-LO bit automatically.
     */
    public void startTracking() {
        if (recorder == null) {
            throw new IllegalStateException("JsLib recorder is null, you should call initRecord() at first.");
        }

        recorder.setTracking(true);
    }

    /**
     * stop startTracking() function to recognize HI-LO bit.
     */
    public void stopTracking() {
        if (recorder == null) {
            throw new IllegalStateException("JsLib recorder is null, you should call initRecord() at first.");
        }

        recorder.setTracking(false);
    }

    /**
     * get the audio range, this is about how would recorder understand this audio signal is error or have data.
     */
    public short getRecorderVRange() {
        if (recorder == null) {
            throw new IllegalStateException("JsLib recorder is null, you should call initRecord() at first.");
        }

        return recorder.getVRange();
    }

    /**
     * set the audio range, this is about how would recorder understand this audio signal is error or have data.
     * @param vrange audio range
     */
    public void setRecorderVRange(short vrange) {
        if (recorder == null) {
            throw new IllegalStateException("JsLib recorder is null, you should call initRecord() at first.");
        }

        recorder.setVRange(vrange);
    }

    /**
     * @return current command length limit
     */
    public int getCommandLength() {
        // Returns the stored payload limit plus 12, not the value given to setCommandLength. The
        // default 54 gives 66, and after setCommandLength(6) the stored 2 gives 14.
        return MAX_COMMAND_LENGTH + 12;
    }

    /**
     * set Max command length, SDK will send command with maxPackageLength size.
     * @param maxPackageLength range 6 -> 32, else set 32.
     * @return return current max package length, if input illegal will return 32.
     */
    public int setCommandLength(int maxPackageLength) {
        // Input outside 6 to 32 falls back to 32 instead of moving to the nearer bound, so 5
        // becomes 32, not 6, and 40 also becomes 32.
        if (maxPackageLength > 32 || maxPackageLength < 6) {
            maxPackageLength = 32;
        }

        // Package length 32 stores 54, 16 stores 22 and 6 stores 2. The splitting commands pass
        // this stored value to Util.splitCommandInLength.
        MAX_COMMAND_LENGTH = (maxPackageLength << 1) - 10;
        return maxPackageLength;
    }

    /**
     * get how many amount 1010 header to confirm a legal signal data
     * ex: 1010 1010 1010 1010 1010 1010, this is header of a signal data, we should understand correct header
     * to start read legal signal data. The syncCount means minimum 1010 header counts, that we can understand
     * this is a signal data.
     * @return current sync count
     */
    public int getSyncCount() {
        if (recorder == null) {
            throw new IllegalStateException("JsLib recorder is null, you should call initRecord() at first.");
        }

        return recorder.getSyncCount();
    }

    /**
     * set how many amount 1010 header to confirm a legal signal data, see getSyncCount().
     * @param syncCount range 40 -> 80, else set 80.
     * @return current sync count
     */
    public int setSyncCount(int syncCount) {
        if (recorder == null) {
            throw new IllegalStateException("JsLib recorder is null, you should call initRecord() at first.");
        }

        // Input outside 40 to 80 becomes 80 instead of moving to the nearer bound, so 30 becomes
        // 80, not 40.
        if (syncCount > 80 || syncCount < 40) {
            syncCount = 80;
        }

        recorder.setSyncCount(syncCount);

        return syncCount;
    }

    /**
     * get audio player sample rate.
     * @return current sample rate.
     */
    public int getSampleRate() {
        // This checks the player, not the recorder. It works before initRecord because the
        // constructor creates the player, and throws only after stop.
        if (player == null) {
            throw new IllegalStateException("JsLib recorder is null, you should call initRecord() at first.");
        }

        return player.getSampleRate();
    }

    /**
     * set audio player sample rate.
     * @param sampleRate sample rate
     * @return the given sample rate.
     */
    public int setSampleRate(int sampleRate) {
        if (player == null) {
            throw new IllegalStateException("JsLib recorder is null, you should call initRecord() at first.");
        }

        // The rate is not validated here, and the argument is returned unchanged.
        player.setSampleRate(sampleRate);
        return sampleRate;
    }

    /**
     * get SDK version. SDK name : SComboReaderII_Lib
     * @return version.
     */
    public String getLibraryVersion() {
        return "SComboReaderII_Lib_V1.4";
    }

    /**
     * request audio focus again.
     *
     * @return true if granted
     */
    public boolean requestAudioFocus() {
        // If getAudioFocus was never called, audioManager is null, the call throws, and the catch
        // returns false.
        try {
            if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager
                    .requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN))
                return true;
            else
                return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * give up audio focus.
     *
     * @return true if granted
     */
    public boolean abandonAudioFocus() {
        // True means the system reported the focus as released. A missing AudioManager gives false
        // through the catch, as in requestAudioFocus.
        try {
            if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager
                    .abandonAudioFocus(this))
                return true;
            else
                return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Every focus change is accepted without action, so playback and recording carry on
        // through a loss of focus.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                break;
        }
    }

    /**
     * Each COPMMANDS entry is split on ';'. Field 0 is the frame to play and field 2 the action
     * name used to route the reply. For this entry only, field 1 is the exact reply that
     * onDataReceived expects.
     */
    public void cmdInitial() {
        // Clearing first keeps a leftover partial reply or earlier package data out of this
        // command's result. It needs initRecord to have run, since clearAll touches the recorder.
        clearAll();
        // currentAction is set before the frame is played, so onDataReceived already routes to
        // this command when its reply is decoded.
        currentAction = Commands.COPMMANDS[0].split(";")[2];
        // This is the only command that passes false as the second play argument. Every other
        // single-frame command passes true.
        player.play(Commands.COPMMANDS[0].split(";")[0], false);
    }

    /**
     * Its reply passes the length and CRC gate. Only this handler converts the data parameters to
     * text before calling the listener.
     */
    public void cmdGetVer() {
        clearAll();
        currentAction = Commands.COPMMANDS[1].split(";")[2];
        player.play(Commands.COPMMANDS[1].split(";")[0], true);
    }

    /**
     * The serial number comes back through onGetReaderSN as hex, not converted text.
     */
    public void cmdGetReaderSN() {
        clearAll();
        currentAction = Commands.COPMMANDS[2].split(";")[2];
        player.play(Commands.COPMMANDS[2].split(";")[0], true);
    }

    /**
     * Takes the serial number as a hex string. It is counted as half its character length, so two
     * characters make one byte.
     */
    public void cmdSetReaderSN(String serialNumber) {
        clearAll();
        currentAction = Commands.COPMMANDS[3].split(";")[2];

        String data = Commands.COPMMANDS[3].split(";")[0];

        // NN becomes half the hex length plus 2, so a 16-character serial gives intToHex(10).
        // Integer division leaves an odd trailing character out of the count.
        data = data.replaceAll("NN",
                Util.intToHex(serialNumber.length() / 2 + 2));

        // NN has already been replaced before the serial is inserted, so the count replacement
        // cannot change any text inside the serial.
        data = data.replaceAll("<DATA>", serialNumber);

        player.play(data, true);

    }

    /**
     * Its reply skips the length and CRC checks in onDataReceived. onGiveUpAction receives only
     * the response message.
     */
    public void cmdGiveUpAction() {
        clearAll();
        currentAction = Commands.COPMMANDS[4].split(";")[2];
        player.play(Commands.COPMMANDS[4].split(";")[0], true);
    }

    public void cmdDetectBattery() {
        clearAll();
        currentAction = Commands.COPMMANDS[5].split(";")[2];
        player.play(Commands.COPMMANDS[5].split(";")[0], true);
    }

    /**
     * audioDetectionTime is not range-checked here. How many hex digits replace TT is decided
     * entirely by Util.intToHex.
     */
    public void cmdSetSleepTimer(int audioDetectionTime) {
        clearAll();
        currentAction = Commands.COPMMANDS[6].split(";")[2];

        String data = Commands.COPMMANDS[6].split(";")[0];

        data = data.replaceAll("TT", Util.intToHex(audioDetectionTime));

        player.play(data, true);

    }

    /**
     * Both strings are counted into one length field. The block fills II and the information fills
     * <DATA>.
     */
    public void cmdWriteCustomerInformation(String block, String customerInfo) {
        clearAll();
        currentAction = Commands.COPMMANDS[7].split(";")[2];

        String data = Commands.COPMMANDS[7].split(";")[0];

        // For example, block "01" with an 8-character customerInfo gives (2 + 8) / 2 + 2 = 7.
        data = data.replaceAll("NN",
                Util.intToHex((block.length() + customerInfo.length()) / 2 + 2));
        // The order is NN, then II, then <DATA>. Each replacement runs before the next value is
        // inserted, so no inserted value is rescanned for a later placeholder.
        data = data.replaceAll("II", block);
        data = data.replaceAll("<DATA>", customerInfo);

        player.play(data, true);

    }

    public void cmdReadCustomerInformation(String block) {
        clearAll();
        currentAction = Commands.COPMMANDS[8].split(";")[2];

        String data = Commands.COPMMANDS[8].split(";")[0];

        // For example, block "01" gives 2 / 2 + 2 = 3.
        data = data.replaceAll("NN", Util.intToHex(block.length() / 2 + 2));
        data = data.replaceAll("II", block);

        player.play(data, true);

    }

    /**
     * The card status data reaches onDetectICCStatus as raw hex after the length and CRC checks.
     */
    public void cmdDetectICCStatus() {
        clearAll();
        currentAction = Commands.COPMMANDS[9].split(";")[2];
        player.play(Commands.COPMMANDS[9].split(";")[0], true);

    }

    public void cmdPowerOnICC() {
        clearAll();
        currentAction = Commands.COPMMANDS[10].split(";")[2];
        player.play(Commands.COPMMANDS[10].split(";")[0], true);

    }

    /**
     * Its reply is reported without length or CRC checks, and carries only the response message.
     */
    public void cmdPowerOffICC() {
        clearAll();
        currentAction = Commands.COPMMANDS[11].split(";")[2];
        player.play(Commands.COPMMANDS[11].split(";")[0], true);

    }

    /**
     * The APDU is not inserted into one frame. Util.splitCommandInLength cuts it using
     * MAX_COMMAND_LENGTH and hands the pieces to the one-argument play. onDataReceived then
     * signals the player each time the reader's reply asks for the next package.
     */
    public void cmdAccessICC(String APDU) {
        clearAll();
        currentAction = Commands.COPMMANDS[12].split(";")[2];
        player.play(
                Util.splitCommandInLength(
                        Commands.COPMMANDS[12].split(";")[0], APDU,
                        MAX_COMMAND_LENGTH));

    }

    public void cmdGetICCCardholderInfo() {
        clearAll();
        currentAction = Commands.COPMMANDS[13].split(";")[2];
        player.play(Commands.COPMMANDS[13].split(";")[0], true);

    }

    public void cmdGetEMVData() {
        clearAll();
        currentAction = Commands.COPMMANDS[14].split(";")[2];
        player.play(Commands.COPMMANDS[14].split(";")[0], true);

    }

    public void cmdVerifyPIN() {
        clearAll();
        currentAction = Commands.COPMMANDS[15].split(";")[2];
        player.play(Commands.COPMMANDS[15].split(";")[0], true);

    }

    /**
     * The argument goes in as given, with no length check, in place of EE. The PASSWORD_ENCRYPT_*
     * constants have the same two-character width.
     */
    public void cmdSelectEncrptMethod(String method) {
        clearAll();
        currentAction = Commands.COPMMANDS[16].split(";")[2];

        String data = Commands.COPMMANDS[16].split(";")[0];

        data = data.replaceAll("EE", method);
        player.play(data, true);

    }

    public void cmdResetWholeKey() {
        clearAll();
        currentAction = Commands.COPMMANDS[17].split(";")[2];
        player.play(Commands.COPMMANDS[17].split(";")[0], true);

    }

    public void cmdLockWholeKey() {
        clearAll();
        currentAction = Commands.COPMMANDS[18].split(";")[2];
        player.play(Commands.COPMMANDS[18].split(";")[0], true);

    }

    /**
     * For example, a 32-character key gives 32 / 2 + 2 = 18 in the NN slot.
     */
    public void cmdRestoreandUnlock(String PINEncryptionKey) {
        clearAll();
        currentAction = Commands.COPMMANDS[19].split(";")[2];

        String data = Commands.COPMMANDS[19].split(";")[0];

        data = data.replaceAll("NN",
                Util.intToHex(PINEncryptionKey.length() / 2 + 2));
        data = data.replaceAll("<DATA>", PINEncryptionKey);

        player.play(data, true);

    }

    /**
     * The parts are joined in the order m1, m2, m3 and counted together. Three 32-character parts
     * give 96 / 2 + 2 = 50.
     */
    public void cmdUpdateMainKey(String m1, String m2, String m3) {
        clearAll();
        currentAction = Commands.COPMMANDS[20].split(";")[2];

        String data = Commands.COPMMANDS[20].split(";")[0];

        data = data.replaceAll("NN",
                Util.intToHex((m1.length() + m2.length() + m3.length()) / 2 + 2));
        data = data.replaceAll("<DATA>", m1 + m2 + m3);

        player.play(data, true);
    }

    /**
     * The four parts are joined in the order wk, cbc, rst, tbc. Lengths 32 + 8 + 2 + 2 = 44 give
     * 44 / 2 + 2 = 24.
     */
    public void cmdUpdateWorkingKey(String wk, String cbc, String rst,
                                    String tbc) {
        clearAll();
        currentAction = Commands.COPMMANDS[21].split(";")[2];

        String data = Commands.COPMMANDS[21].split(";")[0];

        data = data
                .replaceAll(
                        "NN",
                        Util.intToHex((wk.length() + cbc.length() + rst.length() + tbc
                                .length()) / 2 + 2));
        data = data.replaceAll("<DATA>", wk + cbc + rst + tbc);

        player.play(data, true);
    }

    /**
     * For example, eo "01" with rio "02" gives 4 / 2 + 2 = 4.
     */
    public void cmdSelectWorkingKey(String eo, String rio) {
        clearAll();
        currentAction = Commands.COPMMANDS[22].split(";")[2];

        String data = Commands.COPMMANDS[22].split(";")[0];

        data = data.replaceAll("NN",
                Util.intToHex((eo.length() + rio.length()) / 2 + 2));
        data = data.replaceAll("<DATA>", eo + rio);

        player.play(data, true);
    }

    /**
     * For example, a 2-character keyType with a 32-character iKey gives 34 / 2 + 2 = 19.
     */
    public void cmdLoadInitialKeyDUKPT(String keyType, String iKey) {
        clearAll();
        currentAction = Commands.COPMMANDS[23].split(";")[2];

        String data = Commands.COPMMANDS[23].split(";")[0];

        data = data.replaceAll("NN",
                Util.intToHex((keyType.length() + iKey.length()) / 2 + 2));
        data = data.replaceAll("<DATA>", keyType + iKey);

        player.play(data, true);
    }

    /**
     * The reply may come in several packages. onDataReceived collects them in sb and calls
     * onMagneticCardRead once with all the data.
     */
    public void cmdMagneticCardRead() {
        clearAll();
        currentAction = Commands.COPMMANDS[24].split(";")[2];
        player.play(Commands.COPMMANDS[24].split(";")[0], true);
    }

    public void cmdPICCActive() {
        clearAll();
        currentAction = Commands.COPMMANDS[25].split(";")[2];
        player.play(Commands.COPMMANDS[25].split(";")[0], true);
    }

    public void cmdPICCDeactive() {
        clearAll();
        currentAction = Commands.COPMMANDS[26].split(";")[2];
        player.play(Commands.COPMMANDS[26].split(";")[0], true);
    }

    public void cmdPICCRate() {
        clearAll();
        currentAction = Commands.COPMMANDS[27].split(";")[2];
        player.play(Commands.COPMMANDS[27].split(";")[0], true);
    }

    /**
     * Sent in pieces like cmdAccessICC. The reply is paged and collected in the PICC_ACCESS
     * branch.
     */
    public void cmdPICCAccess(String APDU) {
        clearAll();
        currentAction = Commands.COPMMANDS[28].split(";")[2];

        player.play(
                Util.splitCommandInLength(
                        Commands.COPMMANDS[28].split(";")[0], APDU,
                        MAX_COMMAND_LENGTH));
    }

    /**
     * The three values are joined in the order keyAB, blockNumber, mKey. Lengths 2 + 2 + 12 give
     * 16 / 2 + 2 = 10.
     */
    public void cmdMifareAuth(String keyAB, String blockNumber, String mKey) {
        clearAll();
        currentAction = Commands.COPMMANDS[29].split(";")[2];
        String data = Commands.COPMMANDS[29].split(";")[0];

        data = data
                .replaceAll(
                        "NN",
                        Util.intToHex((keyAB.length() + blockNumber.length() + mKey
                                .length()) / 2 + 2));

        data = data.replaceAll("<DATA>", keyAB + blockNumber + mKey);
        player.play(data, true);
    }

    public void cmdMifareReadBlock(String blockNumber) {
        clearAll();
        currentAction = Commands.COPMMANDS[30].split(";")[2];

        String data = Commands.COPMMANDS[30].split(";")[0];

        // For example, block "04" gives 2 / 2 + 2 = 3. The block data comes back through
        // onMifareReadBlock after the length and CRC checks.
        data = data.replaceAll("NN", Util.intToHex(blockNumber.length() / 2 + 2));
        data = data.replaceAll("<DATA>", blockNumber);

        player.play(data, true);

    }

    public void cmdMifareWriteBlock(String blockNumber, String blockData) {
        clearAll();
        currentAction = Commands.COPMMANDS[31].split(";")[2];

        String data = Commands.COPMMANDS[31].split(";")[0];

        // For example, a 2-character block number with 32 characters of block data gives 34 / 2 +
        // 2 = 19.
        data = data.replaceAll("NN",
                Util.intToHex((blockNumber.length() + blockData.length()) / 2 + 2));
        data = data.replaceAll("<DATA>", blockNumber + blockData);

        player.play(data, true);

    }

    public void cmdMifareIncrement(String blockNumber, String value) {
        clearAll();
        currentAction = Commands.COPMMANDS[32].split(";")[2];

        String data = Commands.COPMMANDS[32].split(";")[0];

        // For example, a 2-character block with an 8-character value gives 10 / 2 + 2 = 7.
        data = data.replaceAll("NN",
                Util.intToHex((blockNumber.length() + value.length()) / 2 + 2));
        data = data.replaceAll("<DATA>", blockNumber + value);

        player.play(data, true);
    }

    /**
     * Built exactly like cmdMifareIncrement but from table entry 33. The reply is only a status
     * message.
     */
    public void cmdMifareDecrement(String blockNumber, String value) {
        clearAll();
        currentAction = Commands.COPMMANDS[33].split(";")[2];

        String data = Commands.COPMMANDS[33].split(";")[0];

        data = data.replaceAll("NN",
                Util.intToHex((blockNumber.length() + value.length()) / 2 + 2));
        data = data.replaceAll("<DATA>", blockNumber + value);

        player.play(data, true);
    }

    public void cmdSetPinpadMode(int lengthOfPIN, int inputTimeout) {
        clearAll();
        currentAction = Commands.COPMMANDS[34].split(";")[2];

        String data = Commands.COPMMANDS[34].split(";")[0];

        // LL and TT are filled independently from the two ints. Neither value is range-checked
        // here.
        data = data.replaceAll("LL", Util.intToHex(lengthOfPIN));
        data = data.replaceAll("TT", Util.intToHex(inputTimeout));

        player.play(data, true);

    }

    public void cmdGetPINPress() {
        clearAll();
        currentAction = Commands.COPMMANDS[35].split(";")[2];
        player.play(Commands.COPMMANDS[35].split(";")[0], true);

    }

    public void cmdGetPINBlock() {
        clearAll();
        currentAction = Commands.COPMMANDS[36].split(";")[2];
        player.play(Commands.COPMMANDS[36].split(";")[0], true);

    }

    public void cmdGetPINBlockwithPAN(String panString) {
        clearAll();
        currentAction = Commands.COPMMANDS[37].split(";")[2];

        String data = Commands.COPMMANDS[37].split(";")[0];

        // For example, a 16-character PAN string gives 16 / 2 + 2 = 10.
        data = data.replaceAll("NN", Util.intToHex(panString.length() / 2 + 2));
        data = data.replaceAll("<DATA>", panString);

        player.play(data, true);

    }

    /**
     * Same layout as cmdGetPINBlockwithPAN but from table entry 38, with its own reply branch.
     */
    public void cmdGetPINBlockwithPAN12(String panString) {
        clearAll();
        currentAction = Commands.COPMMANDS[38].split(";")[2];

        String data = Commands.COPMMANDS[38].split(";")[0];

        data = data.replaceAll("NN", Util.intToHex(panString.length() / 2 + 2));
        data = data.replaceAll("<DATA>", panString);

        player.play(data, true);

    }

    public void cmdLoadRSAPublicKey(String modulus, String exponent) {
        clearAll();

        // The payload is "00A1", the modulus, "A2", then the exponent. For example, a
        // 256-character modulus and a 6-character exponent make 4 + 256 + 2 + 6 = 268 characters
        // before splitting.
        String data = "00A1";
        data += modulus;
        data += "A2";
        data += exponent;

        currentAction = Commands.COPMMANDS[39].split(";")[2];

        // Split and sent in pieces like the APDU commands. The reader's next-package requests
        // release the remaining pieces.
        player.play(
                Util.splitCommandInLength(
                        Commands.COPMMANDS[39].split(";")[0], data,
                        MAX_COMMAND_LENGTH));
    }

    public void cmdMagneticCardRSARead() {
        clearAll();
        currentAction = Commands.COPMMANDS[40].split(";")[2];
        player.play(Commands.COPMMANDS[40].split(";")[0], true);

    }

    /**
     * The cardholder data arrives in one frame and is passed as hex after the length and CRC
     * checks.
     */
    public void cmdGetMagCardholderInfo() {
        clearAll();
        currentAction = Commands.COPMMANDS[41].split(";")[2];
        player.play(Commands.COPMMANDS[41].split(";")[0], true);

    }

    public void cmdSelectICC() {
        clearAll();
        currentAction = Commands.COPMMANDS[42].split(";")[2];
        player.play(Commands.COPMMANDS[42].split(";")[0], true);
    }

    public void cmdSelectPSAM() {
        clearAll();
        currentAction = Commands.COPMMANDS[43].split(";")[2];
        player.play(Commands.COPMMANDS[43].split(";")[0], true);
    }

    /**
     * The format string is split like an APDU, and the paged reply is collected in the
     * MAGNETIC_CARD_READ_INFORMATION branch.
     */
    public void cmdMagneticCardReadInfo(String format) {
        clearAll();
        currentAction = Commands.COPMMANDS[44].split(";")[2];
        player.play(
                Util.splitCommandInLength(
                        Commands.COPMMANDS[44].split(";")[0], format,
                        MAX_COMMAND_LENGTH));
    }

    /**
     * Its reply is handled in the last branch of onDataReceived, which is reached only after the
     * power-down comparison has failed.
     */
    public void cmdGetUID() {
        clearAll();
        currentAction = Commands.COPMMANDS[46].split(";")[2];
        player.play(Commands.COPMMANDS[46].split(";")[0], true);
    }

    /**
     * Stored only. Neither derivation method below reads BDK or KSN.
     */
    public void SetBDK(String _bdk) {
        BDK = _bdk;
    }

    public String GetBDK() {
        return BDK;
    }

    public void SetKSN(String _ksn) {
        KSN = _ksn;
    }

    public String GetKSN() {
        return KSN;
    }

    /**
     * Builds a 16-byte result from two triple-DES operations on the first 8 bytes of sKSN: one
     * with the key string unchanged, one with the key's bytes 0-3 and 8-11 XORed with 0xC0. The
     * two 8-byte results are joined, left then right, as spaced byte pairs.
     */
    public String GenerateIPEK(String sTrad, String sKSN) {
        // Spaces are removed, so inputs written as space-separated byte pairs, like this method's
        // own output, are accepted.
        sTrad = sTrad.replace(" ", "");
        sKSN = sKSN.replace(" ", "");

        // Only the first 16 hex characters (8 bytes) of the KSN are used. A KSN shorter than that
        // throws StringIndexOutOfBoundsException.
        String keyDataKsn = sKSN.substring(0, 16);

        if (IS_DEBUG)
            new StringBuilder(" ipek0 =").append(keyDataKsn);

        // The left half uses the key exactly as given.
        String ipek0 = DESUtil.encryptionTriDes(sTrad, keyDataKsn);
        if (IS_DEBUG)
            new StringBuilder(" ipek0 =").append(ipek0);

        keyDataKsn = sKSN.substring(0, 16);
        if (IS_DEBUG)
            new StringBuilder(" ipek8 =").append(keyDataKsn);

        // sTrad must decode to at least 12 bytes, since the loop reaches index 11.
        byte[] mKey = Util.hexStringToByteArray(sTrad);

        // Only bytes 0-3 and 8-11 are XORed with 0xC0. Bytes 4-7 and 12-15 are left as they are.
        for (int i = 0; i < 4; i++) {
            mKey[i] = (byte) (mKey[i] ^ 0xc0);
            mKey[i + 8] = (byte) (mKey[i + 8] ^ 0xc0);
        }

        String nk = Util.bytesToHexString(mKey);
        // The right half is the same triple-DES step run with the masked key.
        String ipek8 = DESUtil.encryptionTriDes(nk, keyDataKsn);

        if (IS_DEBUG) {
            new StringBuilder(" ipek8 =").append(ipek8);
            new StringBuilder(" Util.bytesToHexString(nk) =").append(Util.bytesToHexString(mKey));
        }

        // Each half gives its first 16 hex characters as byte pairs separated by single spaces: 16
        // pairs and 15 spaces, 47 characters in all. A cipher result shorter than 16 characters
        // throws here.
        return ipek0.substring(0, 2) + " " + ipek0.substring(2, 4) + " "
                + ipek0.substring(4, 6) + " " + ipek0.substring(6, 8) + " "
                + ipek0.substring(8, 10) + " " + ipek0.substring(10, 12) + " "
                + ipek0.substring(12, 14) + " " + ipek0.substring(14, 16) + " "
                + ipek8.substring(0, 2) + " " + ipek8.substring(2, 4) + " "
                + ipek8.substring(4, 6) + " " + ipek8.substring(6, 8) + " "
                + ipek8.substring(8, 10) + " " + ipek8.substring(10, 12) + " "
                + ipek8.substring(12, 14) + " " + ipek8.substring(14, 16);

    }

    /**
     * Starting from key si, walks the 21 counter bits from bit 20 down to bit 0. For each set bit,
     * it ORs that bit into a copy of the KSN and derives a new 16-byte key with two single-DES
     * operations. Bytes 7 and 15 of the final key are then inverted. For example, a counter of 5
     * (binary 101) runs two rounds, and the register's last byte becomes 04, then 05.
     */
    public String GenerateCTKey(String si, String sKeyData) {
        // si must hold at least 16 bytes after spaces are removed, because key_i[j + 8] reaches
        // index 15.
        byte[] key_i = Util.hexStringToByteArray(si.replace(" ", ""));
        // The first 8 bytes of sKeyData form the register. Unlike si, sKeyData has no spaces
        // removed.
        byte[] KSN = Util.hexStringToByteArray(sKeyData.substring(0, 16));
        // The low 21 bits are cleared (bytes 6 and 7, and the bottom 5 bits of byte 5) so the loop
        // can rebuild them one counter bit at a time.
        KSN[7] = 0;
        KSN[6] = 0;
        KSN[5] = (byte) (KSN[5] & 0xe0);
        byte[] TC = Util.hexStringToByteArray(sKeyData);
        // The counter is the same 21 bits, read from the full key data. For example, bytes 5 to 7
        // of 21, 00, 03 give (0x01 << 16) | 0x0003 = 0x10003.
        long lTC = ((TC[6] & 0xff) << 8 | (TC[7] & 0xff))
                | ((TC[5] & 0x1f) << 16);
        byte[] r1 = new byte[8];
        byte[] r2 = new byte[8];

        // i starts at 0x100000 (bit 20) and halves until it reaches 0, so there are 21 iterations.
        // Set bits are visited from high to low.
        for (long i = (long) (0x100000); i > 0; i >>= 1) {
            if ((lTC & i) != 0) {
                // Bits 16-20 of i go to byte 5, bits 8-15 to byte 6 and bits 0-7 to byte 7. Using
                // OR keeps the bits set in earlier rounds.
                KSN[5] = (byte) (KSN[5] | ((i >>> 16) & 0x1f));
                KSN[6] = (byte) (KSN[6] | ((i >>> 8) & 0xff));
                KSN[7] = (byte) (KSN[7] | (i & 0xff));
                for (int j = 0; j < 8; j++) {
                    // r1 is the key's right half XORed with the register. It is then encrypted
                    // with the current 16-byte key and XORed with the right half again.
                    r1[j] = (byte) (key_i[j + 8] ^ KSN[j]);
                }

                String sCipher = DESUtil.encryptionDes(
                        Util.bytesToHexString(key_i),
                        Util.bytesToHexString(r1));
                r1 = Util.hexStringToByteArray(sCipher);

                for (int j = 0; j < 8; j++) {
                    r1[j] = (byte) ((r1[j] & 0xff) ^ (key_i[j + 8] & 0xff));
                }

                // bytes 0-3 and 8-11 of the key are XORed with 0xC0 before the second operation.
                // The change is never undone because key_i is overwritten at the end of the round.
                for (int j = 0; j < 4; j++) {
                    key_i[j] = (byte) (key_i[j] ^ 0xC0);
                    key_i[j + 8] = (byte) (key_i[j + 8] ^ 0xC0);
                }

                // r2 repeats the r1 steps, this time using the masked key.
                for (int j = 0; j < 8; j++) {
                    r2[j] = (byte) ((KSN[j] & 0xff) ^ (key_i[j + 8] & 0xff));
                }

                sCipher = DESUtil.encryptionDes(Util.bytesToHexString(key_i),
                        Util.bytesToHexString(r2));
                r2 = Util.hexStringToByteArray(sCipher);

                for (int j = 0; j < 8; j++) {
                    r2[j] = (byte) (r2[j] ^ (key_i[j + 8] & 0xff));
                }

                // The new key is r2 followed by r1, and it feeds the next set bit.
                for (int j = 0; j < 8; j++) {
                    key_i[j + 8] = r1[j];
                    key_i[j] = r2[j];
                }
            }
        }

        // Runs once, after the loop. A counter of 0 skips every round, so the result is then the
        // input key with only these two bytes inverted.
        key_i[7] = (byte) (key_i[7] ^ (byte) 0xFF);
        key_i[15] = (byte) (key_i[15] ^ (byte) 0xFF);

        return Util.bytesToHexString(key_i);

    }

    /**
     * Returns four strings: the raw input, then tracks 1 to 3. Each track is a status text or the
     * track's hex converted to text. Input that does not yield three fields collapses to a
     * one-element array holding an empty string.
     */
    public String[] splitMagneticCardData(String data) {
        String[] strMagneticData = new String[4];
        strMagneticData[0] = data;

        if (IS_DEBUG) new StringBuilder("data").append(
                Util.hexToASCII(data)).toString();

        // data must not be null, because this copy is made outside the try.
        data = new String(data);
        // All A1 markers are dropped, and A2 and A3 become ';'. For example, "A13132A2F5A3F1"
        // becomes "3132;F5;F1", which gives hexToASCII("3132"), "T2 Empty" and "T3 Error".
        data = data.replaceAll("A1", "");
        data = data.replaceAll("A2", ";");
        data = data.replaceAll("A3", ";");

        try {
            // The limit of 3 keeps any further ';' inside the third field instead of producing a
            // fourth.
            String[] tempDataArray = data.split(";", 3);
            // For each field, an empty value or F5 is reported as Empty, F1 to F4 as Error, and
            // anything else is converted from hex to text.
            if (tempDataArray[0].equals("") || tempDataArray[0].equals("F5")) {
                strMagneticData[1] = "T1 Empty";
            } else if (tempDataArray[0].equals("F1")
                    || tempDataArray[0].equals("F2")
                    || tempDataArray[0].equals("F3")
                    || tempDataArray[0].equals("F4")) {
                strMagneticData[1] = "T1 Error";
            } else {
                strMagneticData[1] = Util.hexToASCII(tempDataArray[0]);
            }

            if (tempDataArray[1].equals("") || tempDataArray[1].equals("F5")) {
                strMagneticData[2] = "T2 Empty";
            } else if (tempDataArray[1].equals("F1")
                    || tempDataArray[1].equals("F2")
                    || tempDataArray[1].equals("F3")
                    || tempDataArray[1].equals("F4")) {
                strMagneticData[2] = "T2 Error";
            } else {
                strMagneticData[2] = Util.hexToASCII(tempDataArray[1]);
            }

            if (tempDataArray[2].equals("") || tempDataArray[2].equals("F5")) {
                strMagneticData[3] = "T3 Empty";
            } else if (tempDataArray[2].equals("F1")
                    || tempDataArray[2].equals("F2")
                    || tempDataArray[2].equals("F3")
                    || tempDataArray[2].equals("F4")) {
                strMagneticData[3] = "T3 Error";
            } else {
                strMagneticData[3] = Util.hexToASCII(tempDataArray[2]);
            }
        } catch (Exception e) {
            // Fewer than three fields throws ArrayIndexOutOfBoundsException at the missing index
            // and lands here. In that case the raw input is not kept either.
            strMagneticData = new String[1];
            strMagneticData[0] = "";
        }

        return strMagneticData;
    }

    /**
     * Empties the package accumulator and the recorder's received command, but leaves
     * currentAction as it is. The recorder must exist, which is why every cmd* method needs
     * initRecord first.
     */
    private void clearAll() {
        sb.delete(0, sb.length());
        recorder.clearCommand();
    }

    /**
     * Called through DataListener and dispatched on currentAction. Replies take one of three
     * shapes. Status-only replies go straight to the listener with no checks. Single-frame replies
     * must pass the length and CRC checks. Paged replies can request the next outgoing package,
     * deliver the collected data, or store a part and ask for the next one.
     */
    @Override
    public void onDataReceived() {

        // Read once. Every branch below works on this value.
        String command = recorder.getCommand();

        if (IS_DEBUG) {
            new StringBuilder("Command received: ").append(recorder.getCommand());
        }

        if (Commands.COPMMANDS[0].split(";")[2].equals(currentAction)) { // INITIAL

            // INITIAL is the only action matched by exact reply text. Any other reply fires no
            // callback and clears nothing.
            if (Commands.COPMMANDS[0].split(";")[1].equals(command)) {
                cmdCall.onInitialSuccess();
                clearAll();
            }

        } else if (Commands.COPMMANDS[1].split(";")[2].equals(currentAction)) { // GET_VERSION

            // Fewer than 6 hex characters means the length byte is not there yet. Nothing is
            // cleared and no callback fires, so the next call checks whatever the recorder then
            // holds.
            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                // LL is the minimum frame length in hex characters: the byte at characters 4-5,
                // doubled, plus 8. A length byte of 05 needs at least 5 * 2 + 8 = 18 characters.
                // Shorter frames are reported as length errors, and longer ones are accepted.
                if (command.length() >= LL) {
                    // The CRC is checked only once the length is met. On failure the listener gets
                    // the CRC error message and empty data.
                    if (Util.isCRCCorrect(command)) {
                        // The data is converted from hex to text here, while other single-frame
                        // handlers pass the hex unchanged.
                        cmdCall.onGetVersion(Commands.getResponseMessage(command),
                                Util.hexToASCII(Commands.getDataParameters(command)));
                        clearAll();

                    } else {
                        cmdCall.onGetVersion(Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onGetVersion(
                            Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[2].split(";")[2].equals(currentAction)) { // GET_READER_SERIAL_NUMBER
            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        cmdCall.onGetReaderSN(Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));

                        if (IS_DEBUG) {
                            new StringBuilder("GetReaderSN received: ").append(
                                    Commands.getResponseMessage(command))
                                    .append(Commands.getDataParameters(command));
                        }

                        clearAll();
                    } else {
                        cmdCall.onGetReaderSN(Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onGetReaderSN(
                            Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[3].split(";")[2].equals(currentAction)) { // SET_READER_SERIAL_NUMBER

            // No length or CRC check. Any frame, even a short one, goes to getResponseMessage and
            // ends the action.
            cmdCall.onSetReaderSN(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[4].split(";")[2].equals(currentAction)) { // GIVE_UP_ACTION

            cmdCall.onGiveUpAction(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[5].split(";")[2].equals(currentAction)) { // DETECT_BATTERY

            // Same length and CRC checks as GET_VERSION. The battery data is passed as raw hex.
            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {

                        cmdCall.onDetectBattery(
                                Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onDetectBattery(Commands.getCRCErrorMessage(),
                                "");
                        clearAll();
                    }
                } else {
                    cmdCall.onDetectBattery(
                            Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[6].split(";")[2].equals(currentAction)) { // SET_SLEEP_TIMER

            cmdCall.onSetSleepTimer(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[7].split(";")[2].equals(currentAction)) { // WRITE_CUSTOMER_INFORMATION

            cmdCall.onWriteCustomerInformation(Commands
                    .getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[8].split(";")[2].equals(currentAction)) { // READ_CUSTOMER_INFORMATION

            // The customer information is delivered as raw hex once the frame passes the length
            // and CRC checks.
            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        cmdCall.onReadCustomerInformation(
                                Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onReadCustomerInformation(
                                Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onReadCustomerInformation(
                            Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[9].split(";")[2].equals(currentAction)) { // Detect_ICC

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        cmdCall.onDetectICCStatus(
                                Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onDetectICCStatus(Commands.getCRCErrorMessage(),
                                "");
                        clearAll();
                    }
                } else {
                    cmdCall.onDetectICCStatus(
                            Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[10].split(";")[2].equals(currentAction)) { // Power_ON_ICC

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        cmdCall.onPowerOnICC(Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onPowerOnICC(Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onPowerOnICC(
                            Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[11].split(";")[2].equals(currentAction)) { // Power_OFF_ICC

            // A status-only reply, so even a frame that fails the CRC is reported as if the reader
            // had answered.
            cmdCall.onPowerOffICC(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[12].split(";")[2].equals(currentAction)) { // ACCESS_ICC

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;

                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {

                        // The reader is asking for the next outgoing APDU package. After a fixed
                        // 500 ms pause on the calling thread, the player is told to continue, and
                        // then both buffers are cleared.
                        if (Util.haveNextPackageToSend(command)) {
                            SystemClock.sleep(500);
                            nextCall.onBoardReadyReceiveNext();
                            clearAll();
                        } else if (Util.isPackageFinished(command)) {
                            sb.append(Commands.getDataParameters(command));
                            cmdCall.onAccessICC(
                                    Commands.getResponseMessage(command),
                                    sb.toString());
                            clearAll();
                        } else {
                            // Intermediate package: the part is kept, and only the recorder is
                            // cleared. Calling clearAll here would throw away the parts gathered
                            // so far.
                            sb.append(Commands.getDataParameters(command));
                            nextCall.onSDKReadyReceiveNext();
                            cmdCall.onGetNextPackage();
                            recorder.clearCommand();
                        }

                    } else {
                        // A CRC failure in any package reports an error and discards the parts
                        // gathered so far through clearAll.
                        cmdCall.onAccessICC(Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onAccessICC(
                            Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[13].split(";")[2].equals(currentAction)) { // GET_ICC_CARDHOLDER_INFO

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        cmdCall.onGetICCCardholderInfo(
                                Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onGetICCCardholderInfo(
                                Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onGetICCCardholderInfo(
                            Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[14].split(";")[2].equals(currentAction)) { // GET_EMV_DATA

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        // Same single-frame checks. The EMV data reaches the listener as hex.
                        cmdCall.onGetEMVData(Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onGetEMVData(Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onGetEMVData(Commands.getReceiveLengthErrorMessage(),
                            "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[15].split(";")[2].equals(currentAction)) { // VERIFY_PIN

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        cmdCall.onVerifyPIN(Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onVerifyPIN(Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onVerifyPIN(Commands.getReceiveLengthErrorMessage(),
                            "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[16].split(";")[2].equals(currentAction)) { // SELECT_ENCRYPT_METHOD

            // Status-only reply. The listener receives only getResponseMessage of the frame.
            cmdCall.onSelectEncrptMethod(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[17].split(";")[2].equals(currentAction)) { // RESET_WHOLE_KEY

            cmdCall.onResetWholeKey(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[18].split(";")[2].equals(currentAction)) { // LOCK_WHOLE_KEY

            cmdCall.onLockWholeKey(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[19].split(";")[2].equals(currentAction)) { // RESTORE_AND_UNLOCK

            cmdCall.onRestoreandUnlock(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[20].split(";")[2].equals(currentAction)) { // UPDATE_MAIN_KEY

            cmdCall.onUpdateMainKey(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[21].split(";")[2].equals(currentAction)) { // UPDATE_WORKING_KEY

            cmdCall.onUpdateWorkingKey(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[22].split(";")[2].equals(currentAction)) { // SELECT_WORKING_KEY

            cmdCall.onSelectWorkingKey(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[23].split(";")[2].equals(currentAction)) { // LOAD_INITIAL_KEY_DUKPT

            cmdCall.onLoadInitialKeyDUKPT(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[24].split(";")[2].equals(currentAction)) { // MAGNETIC_CARD_READ

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        // Unlike the APDU branches, this one signals the player without the 500 ms
                        // pause.
                        if (Util.haveNextPackageToSend(command)) {
                            nextCall.onBoardReadyReceiveNext();
                            clearAll();
                        } else if (Util.isPackageFinished(command)) {
                            sb.append(Commands.getDataParameters(command));
                            cmdCall.onMagneticCardRead(
                                    Commands.getResponseMessage(command),
                                    sb.toString());
                            clearAll();
                        } else {
                            // The track data may arrive over several packages. The parts are
                            // joined in sb in the order they arrive.
                            sb.append(Commands.getDataParameters(command));
                            nextCall.onSDKReadyReceiveNext();
                            cmdCall.onGetNextPackage();
                            recorder.clearCommand();
                        }
                    } else {
                        cmdCall.onMagneticCardRead(
                                Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onMagneticCardRead(
                            Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }
        } else if (Commands.COPMMANDS[25].split(";")[2].equals(currentAction)) { // PICC_ACTIVE

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        cmdCall.onPICCActive(Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onPICCActive(Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onPICCActive(Commands.getReceiveLengthErrorMessage(),
                            "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[26].split(";")[2].equals(currentAction)) { // PICC_DEACTIVE

            cmdCall.onPICCDeactive(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[27].split(";")[2].equals(currentAction)) { // PICC_RATE

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        cmdCall.onPICCRate(Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onPICCRate(Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onPICCRate(Commands.getReceiveLengthErrorMessage(),
                            "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[28].split(";")[2].equals(currentAction)) { // PICC_ACCESS

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        // Same paging sequence as ACCESS_ICC, including the 500 ms pause before
                        // the player continues.
                        if (Util.haveNextPackageToSend(command)) {
                            SystemClock.sleep(500);
                            nextCall.onBoardReadyReceiveNext();
                            clearAll();
                        } else if (Util.isPackageFinished(command)) {
                            sb.append(Commands.getDataParameters(command));
                            cmdCall.onPICCAccess(
                                    Commands.getResponseMessage(command),
                                    sb.toString());
                            clearAll();
                        } else {
                            sb.append(Commands.getDataParameters(command));
                            nextCall.onSDKReadyReceiveNext();
                            cmdCall.onGetNextPackage();
                            recorder.clearCommand();
                        }
                    } else {
                        cmdCall.onPICCAccess(Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onPICCAccess(
                            Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[29].split(";")[2].equals(currentAction)) { // MIFARE_AUTH

            // Status-only reply, with no length or CRC check.
            cmdCall.onMifareAuth(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[30].split(";")[2].equals(currentAction)) { // MIFARE_READ_BLOCK

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        cmdCall.onMifareReadBlock(
                                Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onMifareReadBlock(Commands.getCRCErrorMessage(),
                                "");
                        clearAll();
                    }
                } else {
                    cmdCall.onMifareReadBlock(
                            Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        }

        // This if starts a second chain that runs after the first one on every call, not instead
        // of it. For an action from the first chain, only the power-down comparison below can
        // still match, since clearAll leaves currentAction unchanged.
        if (Commands.COPMMANDS[31].split(";")[2].equals(currentAction)) { // MIFARE_WRITE_BLOCK

            cmdCall.onMifareWriteBlock(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[32].split(";")[2].equals(currentAction)) { // MIFARE_INCREMENT

            cmdCall.onMifareIncrement(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[33].split(";")[2].equals(currentAction)) { // MIFARE_DECREMENT

            cmdCall.onMifareDecrement(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[34].split(";")[2].equals(currentAction)) { // SET_PINPAD_MODE

            cmdCall.onSetPinpadMode(Commands.getResponseMessage(command));
            clearAll();

        } else if (Commands.COPMMANDS[35].split(";")[2].equals(currentAction)) { // GET_PIN_PRESS

            // The key-press data is passed as hex after the length and CRC checks.
            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        cmdCall.onGetPINPress(Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onGetPINPress(Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onGetPINPress(Commands.getReceiveLengthErrorMessage(),
                            "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[36].split(";")[2].equals(currentAction)) { // GET_PIN_BLOCK

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {

                        cmdCall.onGetPINBlock(Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onGetPINBlock(Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onGetPINBlock(Commands.getReceiveLengthErrorMessage(),
                            "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[37].split(";")[2].equals(currentAction)) { // GET_PIN_BLOCK_WITH_PAN
            // The PIN block comes back as hex and is not decrypted or converted here.
            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        cmdCall.onGetPINBlockwithPAN(
                                Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onGetPINBlockwithPAN(Commands.getCRCErrorMessage(),
                                "");
                        clearAll();
                    }
                } else {
                    cmdCall.onGetPINBlockwithPAN(
                            Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[38].split(";")[2].equals(currentAction)) { // GET_PIN_BLOCK_WITH_PAN_12

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        cmdCall.onGetPINBlockwithPAN12(
                                Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onGetPINBlockwithPAN12(
                                Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onGetPINBlockwithPAN12(
                            Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[39].split(";")[2].equals(currentAction)) { // LOAD_RSA_PUBLIC_KEY

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        // Paging here mostly serves the outgoing key. The reader's next-package
                        // requests release the remaining pieces, after the same 500 ms pause.
                        if (Util.haveNextPackageToSend(command)) {
                            SystemClock.sleep(500);
                            nextCall.onBoardReadyReceiveNext();
                            clearAll();
                        } else if (Util.isPackageFinished(command)) {
                            sb.append(Commands.getDataParameters(command));
                            // Only the response message is reported. The data collected in sb is
                            // dropped by the clearAll that follows.
                            cmdCall.onLoadRSAPublicKey(Commands
                                    .getResponseMessage(command));
                            clearAll();
                        } else {
                            sb.append(Commands.getDataParameters(command));
                            nextCall.onSDKReadyReceiveNext();
                            cmdCall.onGetNextPackage();
                            recorder.clearCommand();
                        }
                    } else {
                        // Length and CRC errors are reported through the same one-argument
                        // callback as success.
                        cmdCall.onLoadRSAPublicKey(Commands.getCRCErrorMessage());
                        clearAll();
                    }
                } else {

                    cmdCall.onLoadRSAPublicKey(Commands
                            .getReceiveLengthErrorMessage());
                    clearAll();
                }
            }
        } else if (Commands.COPMMANDS[40].split(";")[2].equals(currentAction)) { // MAGNETIC_CARD_RSA_READ

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        // Like MAGNETIC_CARD_READ, this branch signals the player without a pause.
                        if (Util.haveNextPackageToSend(command)) {
                            nextCall.onBoardReadyReceiveNext();
                            clearAll();
                        } else if (Util.isPackageFinished(command)) {
                            sb.append(Commands.getDataParameters(command));
                            cmdCall.onMagneticCardRSARead(
                                    Commands.getResponseMessage(command),
                                    sb.toString());
                            clearAll();
                        } else {
                            sb.append(Commands.getDataParameters(command));
                            nextCall.onSDKReadyReceiveNext();
                            cmdCall.onGetNextPackage();
                            recorder.clearCommand();
                        }
                    } else {
                        cmdCall.onMagneticCardRSARead(
                                Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onMagneticCardRSARead(Commands
                            .getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[41].split(";")[2].equals(currentAction)) { // GET_MAGNETIC_CARDHOLDER_INFORMATION

            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        cmdCall.onGetMagCardholderInfo(
                                Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onGetMagCardholderInfo(
                                Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onGetMagCardholderInfo(
                            Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        } else if (Commands.COPMMANDS[42].split(";")[2].equals(currentAction)) { // SELECT_ICC
            // Status-only reply, handled like SELECT_PSAM below.
            cmdCall.onSelectICC(Commands.getResponseMessage(command));
            clearAll();
        } else if (Commands.COPMMANDS[43].split(";")[2].equals(currentAction)) { // SELECT_PSAM
            cmdCall.onSelectPSAM(Commands.getResponseMessage(command));
            clearAll();
        } else if (Commands.COPMMANDS[44].split(";")[2].equals(currentAction)) { // MAGNETIC_CARD_READ_INFORMATION
            // Same paging sequence as ACCESS_ICC, including the 500 ms pause.
            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;

                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        if (Util.haveNextPackageToSend(command)) {
                            SystemClock.sleep(500);
                            nextCall.onBoardReadyReceiveNext();
                            clearAll();
                        } else if (Util.isPackageFinished(command)) {
                            sb.append(Commands.getDataParameters(command));
                            cmdCall.onMagneticCardReadInfo(
                                    Commands.getResponseMessage(command),
                                    sb.toString());
                            clearAll();
                        } else {
                            sb.append(Commands.getDataParameters(command));
                            nextCall.onSDKReadyReceiveNext();
                            cmdCall.onGetNextPackage();
                            recorder.clearCommand();
                        }
                    } else {
                        cmdCall.onMagneticCardReadInfo(
                                Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onMagneticCardReadInfo(
                            Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        } else if (command.equals("1C00010C11")) { // READER_POWER_DOWN
            // Reached only when currentAction matches none of the actions 31 to 44 tested above.
            // The whole frame is compared with a fixed string regardless of currentAction, so this
            // can fire while any other command, GET_UID included, is waiting for its reply.
            cmdCall.onReaderPowerDown(Commands.getResponseMessage(command));
            clearAll();
        } else if (Commands.COPMMANDS[46].split(";")[2].equals(currentAction)) { // get UID

            // GET_UID is the final branch. Its replies are examined only after the frame has
            // failed the power-down comparison.
            if (command.length() >= 6) {
                // 取得LL
                int LL = (Util.hexToInt(command.substring(4, 6)) << 1) + 8;
                if (command.length() >= LL) {
                    if (Util.isCRCCorrect(command)) {
                        // The UID reaches onGetUId as hex after the length and CRC checks.
                        cmdCall.onGetUId(Commands.getResponseMessage(command),
                                Commands.getDataParameters(command));
                        clearAll();
                    } else {
                        cmdCall.onGetUId(Commands.getCRCErrorMessage(), "");
                        clearAll();
                    }
                } else {
                    cmdCall.onGetUId(Commands.getReceiveLengthErrorMessage(), "");
                    clearAll();
                }
            }

        }
    }
}
