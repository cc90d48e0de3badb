/*
 * Turns hex command strings into 16-bit stereo PCM clips and plays each clip through a new static
 * AudioTrack. The hex optionally goes through Util's CRC step and is converted to bytes, then
 * passes through the Util encoding chain to become samples. Playback runs on a single-thread
 * executor, where each task stops and releases the track left by the one before it, so a new clip
 * cuts short a clip still playing. play(String[]) stores a command list, and each NextListener
 * callback sends either the next entry of that list or a fixed command.
 */
package tw.com.melvono.singularsdk.lib2;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.melvono.singularsdk.lib2.interfaces.NextListener;
import tw.com.melvono.singularsdk.lib2.util.Util;

/**
 * 將傳進來的 hex 資料透過音訊口播放出去
 */
public class MainPlayer implements NextListener {
	static boolean IS_DEBUG = false;
	public static final int FREQUENCY_MODE_11 = 11025;
	public static final int FREQUENCY_MODE_22 = 22050;
	public static final int FREQUENCY_MODE_44 = 44100;
	/**
	 * Static, so setSampleRate changes it for every instance and for MainRecorder, which reads it
	 * when its own fields are initialised; BUFFER_SIZE is fixed in the constructor, so set the
	 * rate before constructing either class.
	 */
	public static int SAMPLE_RATE = FREQUENCY_MODE_44; // 播放取樣率
	private final int FORMAT = AudioFormat.ENCODING_PCM_16BIT; // 音訊格式, 16 位元
	private final int CHANNEL = AudioFormat.CHANNEL_OUT_STEREO; // 音訊輸出channal, stereo 為左右聲道
	int BUFFER_SIZE; // 播放暫存大小, 即播放暫存一筆音訊之 byte 數
	private final float MAX_VOLUME = 1.0f;
	private final int CYCLE_TIME = 4;
	private int CURRENT_SENT_COUNT = 0;
	private String[] SEND_DATA = null;
	/**
	 * Written by the executor thread and read by setVolumeMax and stopPlay on caller threads,
	 * hence volatile; it stays null until the first clip has been set up.
	 */
	volatile AudioTrack player = null;
	ExecutorService executor = Executors.newSingleThreadExecutor();
	

	/**
	 * Returns false when no track exists yet or the volume call throws. The setting reaches only
	 * the current track, because each later clip gets a new AudioTrack.
	 */
	public boolean setVolumeMax() {
		boolean ret = false;
		if (player != null) {
			try {
				// API levels below 21 use the stereo call, and newer levels use setVolume.
				if (Build.VERSION.SDK_INT < 21)
					player.setStereoVolume(player.getMaxVolume(), player.getMaxVolume());
				else
					player.setVolume(player.getMaxVolume());

				ret = true;
			} catch (Exception e) {
				if (IS_DEBUG) {
					String info = "Set audio output to maximum volume failed, " + e.toString();
				}
			}
		}
		return ret;
	}

	public MainPlayer() {
		// Four times the platform minimum; the encoder makes clips of this many samples, and each
		// static AudioTrack is sized from its clip.
		BUFFER_SIZE = AudioTrack.getMinBufferSize(SAMPLE_RATE, CHANNEL, FORMAT) * CYCLE_TIME;
		if (IS_DEBUG) {
			String info = "Got audio focus, buffer size: " + String.valueOf(BUFFER_SIZE);
		}
		// 將暫存大小調整為 CYCLE_TIME 的倍數
		int quota = BUFFER_SIZE / CYCLE_TIME;
		BUFFER_SIZE = BUFFER_SIZE % CYCLE_TIME > 0 ? (++quota * CYCLE_TIME) : (quota * CYCLE_TIME);
		if (IS_DEBUG) {
			String info = "Buffer size adjusted: " + String.valueOf(BUFFER_SIZE);
		}

	}

	/**
	 * 播放一串音訊資料
	 * 
	 * @param hexData
	 *            16 進位的資料
	 * @param hasCrc
	 *            是否要加 CRC
	 */
	public void play(String hexData, boolean hasCrc) {
		if(hasCrc)
			play(Util.hexStringToByteArray( Util.getCommandCRC(hexData)));
		else
			play(Util.hexStringToByteArray(hexData));
	}


	/**
	 * Precondition for the NextListener callbacks that step through the list: cmd must be
	 * non-empty, because playNextCommand reads index 0 at once.
	 */
	public void play(String[] cmd) {
		SEND_DATA = cmd;
		CURRENT_SENT_COUNT = 0;
		playNextCommand();
	}

	/**
	 * Sends the current entry with CRC, then advances the index and wraps it to 0 after the last
	 * entry, so three commands are sent in the order 0, 1, 2, 0 and so on.
	 */
	private void playNextCommand() {
		play(SEND_DATA[CURRENT_SENT_COUNT], true);
		if (++CURRENT_SENT_COUNT >= SEND_DATA.length)
			CURRENT_SENT_COUNT = 0;
	}

	@Override
	public void onBoardReadyReceiveNext() {
		if (IS_DEBUG) {
			String info = "Sending next package..." + CURRENT_SENT_COUNT;
		}
		playNextCommand();
	}

	@Override
	public void onSDKReadyReceiveNext() {
		// Sends a fixed command with CRC and leaves the stored list and its index untouched.
		play("1B0003252600", true);
	}

	/**
	 * The bytes pass through the Util chain in order: Manchester-encode to a string, add the sync
	 * code, then build square-wave samples using BUFFER_SIZE.
	 */
	private void play(byte[] empByteArray) {
		play(Util.wrapToShortSquareWave(Util.addManchesterSyncCode(Util.manchesterEncodeToString(empByteArray)), BUFFER_SIZE));
	}

	private void play(final short[] sampleArray) {
		executor.execute(new PlayTask(sampleArray));
	}

	/**
	 * Tasks run one at a time on the executor thread, so track setups never overlap. Any failure
	 * is swallowed, and player keeps whatever value was last assigned to it.
	 */
	private class PlayTask implements Runnable {
		short[] samples;

		public PlayTask(short[] sampleArray) {
			samples = sampleArray;
		}

		@Override
		public void run() {
			try {

				if (player != null) {
					try {
						player.flush();
						player.stop();
						player.release();
					} catch (Exception e) {

					}
				}
				// MODE_STATIC needs the whole clip written before play(); the track is sized in
				// bytes, two per 16-bit sample, so the whole clip fits.
				player = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, CHANNEL, FORMAT, samples.length * 2, AudioTrack.MODE_STATIC);
				player.write(samples, 0, samples.length);
				player.setNotificationMarkerPosition(samples.length / 2);
				player.play();

			} catch (Exception e) {

			}

		}
	}

	/**
	 * Throws nothing, because a null or released player raises an exception that is caught. Tasks
	 * still queued on the executor will create and play new tracks afterwards.
	 */
	public void stopPlay() {
		try {
			player.flush();
			player.stop();
			player.release();
		} catch (Exception e) {

		}
	}

	public int getSampleRate() {
		return SAMPLE_RATE;
	}

	/**
	 * Static setter; see SAMPLE_RATE for when a change takes effect.
	 */
	public void setSampleRate(int freq) {
		SAMPLE_RATE = freq;
	}
}
