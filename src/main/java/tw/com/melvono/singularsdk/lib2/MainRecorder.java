/*
 * Records 16-bit mono microphone audio at MainPlayer.SAMPLE_RATE and turns it into hex command
 * text. RecordTask thresholds each read block into '0'/'1' half bits and passes them to pushData,
 * which buffers them until the end marker arrives. parseData then extracts the payload with
 * DATA_PATTERN, checks and decodes 20-bit frames, appends hex to command and posts to the handler,
 * which calls the DataListener. Call init before each startRecord, because the task releases the
 * recorder when it ends.
 */
package tw.com.melvono.singularsdk.lib2;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.com.melvono.singularsdk.lib2.interfaces.DataListener;
import tw.com.melvono.singularsdk.lib2.util.Util;

public class MainRecorder {
	
	static boolean IS_DEBUG = false;
	private final int FORMAT = AudioFormat.ENCODING_PCM_16BIT;
	private final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
	private final int SOURCE = MediaRecorder.AudioSource.MIC;
	/**
	 * Computed once at construction from the static rate, and buffers is sized from it, so a rate
	 * change after construction resizes neither.
	 */
	final int BUFFER_SIZE = AudioRecord.getMinBufferSize(MainPlayer.SAMPLE_RATE, CHANNEL, FORMAT);
	private static final int HALF_BIT_TIME_IN = 5;
	public static final String SYNC_MODE_POSITIVE = "01"; // 低頻起始, 意即 第一個取樣值為負
	public static final String SYNC_MODE_NEGATIVE = "10"; // 高頻起始, 意即 第一個取樣值為正
	private String syncMode = SYNC_MODE_POSITIVE; // 低頻起始 / 高頻起始

	private final String START_BIT_POSITIVE = "10"; // 低頻起始致能時, 起始位源模式
	private final String START_BIT_NEGATIVE = "01"; // 高頻起始致能時, 起始位源模式
	private final String END_BIT_POSITIVE = "01"; // 低頻起始致能時, 停止位元源模式
	private final String END_BIT_NEGATIVE = "10"; // 高頻起始致能時, 停止位元源模式

	private String COMMAND_TEMPLATE_START_BIT = START_BIT_POSITIVE; // 低頻起始 / 高頻起始
	private String COMMAND_TEMPLATE_END_BIT = END_BIT_POSITIVE; // 低頻起始 / 高頻起始

	private final String SYNC_END_POSITIVE = "111";
	private final String SYNC_END_NEGATIVE = "000";
	private String COMMAND_TEMPLATE_SYNC_END = SYNC_END_POSITIVE;
	/**
	 * The lazy group captures the payload between the start bit and the first run of end bit plus
	 * sync end ("01" + "111" in positive mode); parseData adds both bits back.
	 */
	private String PATTERN_END = "10(.*?)01111";

	private int SYNC_COUNT = 80;

	/**
	 * The initial value holds a literal "01" preamble before PATTERN_END; setSyncCount and
	 * setBitMode overwrite it.
	 */
	private String DATA_PATTERN = "0101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101" + PATTERN_END;

	short V_RANG = 1000; // 有效音訊範圍上下限

	short V_ZERO = 0; // 判定無效資料的資料絕對值上限

	int TOLERANCE_TIME = 2; // 取資料點時的誤差值上下限

	private StringBuilder data = new StringBuilder();;
	DataListener listener = null; // 事件監聽
	private StringBuilder command = null; // 所偵測到的資料
	/**
	 * Filled only by the recording thread.
	 */
	short[] buffers = new short[BUFFER_SIZE]; // 錄音暫存
	volatile AudioRecord recorder = null; // 錄音器

	private volatile RecordTask rec = null; // 實際錄音執行緒
	private boolean tracking = false; // 是否記錄詳細的 debug 資訊
	ExecutorService executor = Executors.newSingleThreadExecutor(); // 執行緒執行器
	Future<?> runFuture = null;
	/**
	 *
	 * @param listener
	 *            : 資料接收後的監聽器
	 */
	public MainRecorder(DataListener listener) {
		this.listener = listener;
		command = new StringBuilder();
	}
	public void setTracking(boolean enable) {
		tracking = enable;
	}

	public String getBitMode() {
		return syncMode;
	}

	/**
	 * A mode equal to neither constant is stored but leaves the templates unchanged, and
	 * setSyncCount then builds no preamble, so DATA_PATTERN becomes PATTERN_END alone.
	 */
	public void setBitMode(String mode) {
		syncMode = mode;
		if (SYNC_MODE_POSITIVE.equals(mode)) {
			COMMAND_TEMPLATE_START_BIT = START_BIT_POSITIVE;
			COMMAND_TEMPLATE_END_BIT = END_BIT_POSITIVE;
			COMMAND_TEMPLATE_SYNC_END = SYNC_END_POSITIVE;
			PATTERN_END = "10(.*?)01111";
			DATA_PATTERN = "";
		}
		if (SYNC_MODE_NEGATIVE.equals(mode)) {
			COMMAND_TEMPLATE_START_BIT = START_BIT_NEGATIVE;
			COMMAND_TEMPLATE_END_BIT = END_BIT_NEGATIVE;
			COMMAND_TEMPLATE_SYNC_END = SYNC_END_NEGATIVE;
			PATTERN_END = "01(.*?)10000";
		}

		// Rebuilds DATA_PATTERN from the new PATTERN_END, which replaces the empty value set in
		// the positive branch.
		setSyncCount(SYNC_COUNT);

		if (IS_DEBUG) {
			String info = "TempStert: " + COMMAND_TEMPLATE_START_BIT;
			info = "TempEnd: " + COMMAND_TEMPLATE_END_BIT;
			info = "TempSyncEnd: " + COMMAND_TEMPLATE_SYNC_END;
			info = "PatternEnd: " + PATTERN_END;
			info = "Pattern: " + DATA_PATTERN;
		}
	}

	public short getVRange() {
		return V_RANG;
	}

	public void setVRange(short i) {
		V_RANG = i;
	}

	/**
	 * 取得目前的 sync code 數量
	 */
	public int getSyncCount() {
		return SYNC_COUNT;
	}

	/**
	 * Example: counts 3 in positive mode gives "010101" + "10(.*?)01111". Because parseData uses
	 * find(), a longer preamble still matches but a shorter one does not. A counts of 0 or less
	 * leaves PATTERN_END alone. SYNC_COUNT is not updated, so setBitMode rebuilds from its old
	 * value.
	 */
	public void setSyncCount(int counts) {
		String sync = "";
		if (SYNC_MODE_POSITIVE.equals(syncMode)) {
			for (int i = 0;i<counts;i++){
				sync += "01";
			}
		}
		if (SYNC_MODE_NEGATIVE.equals(syncMode)){
			for (int i = 0;i<counts;i++){
				sync += "10";
			}
		}
		DATA_PATTERN = sync + PATTERN_END;
	}

	/**
	 * Returns false when the AudioRecord constructor throws. Each call makes a new RecordTask,
	 * which resets running and started.
	 */
	public boolean init() {
		boolean tmpReturn = true;
		try {
			recorder = new AudioRecord(SOURCE, MainPlayer.SAMPLE_RATE, CHANNEL, FORMAT, BUFFER_SIZE);
			rec = new RecordTask();
		} catch (Exception e) {
			tmpReturn = false;
			try {
				recorder.release();
			} catch (Exception e1) {

			}
		}

		return tmpReturn;

	}

	/**
	 * The task is submitted while rec.lock is held, so its notify cannot run before wait releases
	 * the lock. The caller then waits up to 2 s for startRecording to succeed or fail; isRecording
	 * tells which.
	 */
	public void startRecord() {
		if (rec != null) {
			synchronized (rec.lock) {
				runFuture = executor.submit(rec);
				try {
					rec.lock.wait(2000);
				} catch (InterruptedException e) {

				}
			}
		}
	}

	/**
	 * Needs init first, because rec is dereferenced. Clearing running ends the loop after the
	 * current read returns, and the caller polls the future every millisecond until the task has
	 * stopped and released the recorder.
	 */
	public void stopRecord() {
		rec.running = false;
		if(runFuture != null){
			while (!runFuture.isDone()){
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			runFuture = null;
		}
	}

	/**
	 * 判定錄音執行緒是否在執行
	 *
	 * @return
	 */
	public boolean isRecording() {
		return (rec != null && rec.started && rec.running);
	}

	private class RecordTask implements Runnable {
		boolean running = true;
		boolean started = false;
		private Object lock = new Object();

		@Override
		public void run() {
			try {
				// When startRecording fails, started stays false and the lock is still notified,
				// so startRecord does not wait the full 2 s.
				recorder.startRecording();
			} catch (Exception e) {
				started = false;
				synchronized (lock) {
					lock.notify();
				}
				return;
			}
			started = true;
			synchronized (lock) {
				lock.notify();
			}

			int len = 0;
			StringBuilder buffer = new StringBuilder();
			try {

				// The loop also ends when read returns 0 or the recorder leaves the recording
				// state.
				while (running && ((len = recorder.read(buffers, 0, BUFFER_SIZE)) != 0) && (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)) {

					// Each half bit lasts HALF_BIT_TIME_IN samples: a sample above V_RANG starts a
					// high half bit, below -V_RANG a low one. In positive mode the "01" preamble
					// starts low, so low is '0' and high is '1'; negative mode is the reverse.
					// Quiet samples between frames are skipped one at a time.
					for (int i = 0; i < len;) {
						// With V_RANG 1000 in positive mode, samples 1500, then -20 after the
						// five-sample jump, then -1200 give "1", a skip, then "0".
						if (buffers[i] > V_RANG || buffers[i] < -V_RANG) {
							boolean high = buffers[i] > V_RANG;
							buffer.append(high == syncMode.equals(SYNC_MODE_POSITIVE) ? "1" : "0");
							i += HALF_BIT_TIME_IN;
						} else {
							i++;
						}
					}
					// One chunk per read block goes to pushData, and the builder is emptied so
					// each chunk holds only that block's bits.
					pushData(buffer.toString().replace("-", ""));
					buffer.delete(0, buffer.length());
				}
			} catch (Exception e) {
			} finally {
				try {
					// Runs however the loop ends, so the recorder is released and a later start
					// needs init.
					recorder.stop();
				} catch (Exception e) {
				}
				recorder.release();
			}
		}
	}

	/**
	 * Chunks accumulate until the end bit plus sync end ("01111" in positive mode) appears. The
	 * whole accumulation is then parsed and cleared, which drops any bits that followed the
	 * marker. Empty chunks are ignored.
	 */
	public synchronized void pushData(String data) {
		if (!data.equals("")) {
			this.data.append(data);
			if (IS_DEBUG && tracking) {
				String info = "Data in queue: " + this.data.toString();
			}
			if (this.data.indexOf(new String(COMMAND_TEMPLATE_END_BIT + COMMAND_TEMPLATE_SYNC_END)) != -1) {
				parseData(this.data.toString());
				this.data.delete(0, this.data.length());
			}
		}
	}

	private void parseData(String data) {
		// Compiled on every call from the current DATA_PATTERN, and only the first match is used.
		Matcher m = Pattern.compile(DATA_PATTERN).matcher(data);
		if (m.find()) {

			// Example: a 36-character group becomes 40 characters with the start and end bits
			// added, which gives two 20-character frames.
			String unParsed = new String(COMMAND_TEMPLATE_START_BIT + m.group(1) + COMMAND_TEMPLATE_END_BIT);

			// 每 20 個位元為一組, 含起始與停止位元
			for (int i = 0; i < unParsed.length(); i += 20) {
				String parsed = null;
				try {
					// When fewer than 20 characters remain, substring throws and the remainder is
					// taken instead; a remainder under 4 characters is skipped.
					parsed = unParsed.substring(i, i + 20);
				} catch (IndexOutOfBoundsException e) {
					parsed = unParsed.substring(i, unParsed.length());
				}
				if (parsed.length() < 4) {
					continue;
				}
				final String begin = parsed.substring(0, 2);
				final String end = parsed.substring(parsed.length() - 2, parsed.length());

				// A frame whose first or last two characters differ from the mode's start and end
				// bits is dropped silently. The inner characters of a frame that passes go through
				// Util's Manchester and binary-to-hex steps.
				if (COMMAND_TEMPLATE_START_BIT.equals(begin) && COMMAND_TEMPLATE_END_BIT.equals(end)) {
					parsed = parsed.substring(2, parsed.length() - 2);
					try {
						parsed = Util.binaryToHex(Util.manchesterToBin(parsed,syncMode));
						command.append(parsed);
					}catch (StringIndexOutOfBoundsException e){
					}
				}
			}
			// Posted whenever the pattern matched, even if no frame passed the checks.
			handDataRecv.sendEmptyMessage(0);
		}

	}

	/**
	 * Created by the no-argument Handler constructor during construction, so it is bound to the
	 * constructing thread's Looper, and onDataReceived runs there rather than on the recording
	 * thread.
	 */
	private DataHandler handDataRecv = new DataHandler(this);

	class DataHandler extends Handler {
		WeakReference<MainRecorder> wr;

		public DataHandler(MainRecorder recoder) {
			wr = new WeakReference<MainRecorder>(recoder);
		}

		@Override
		public void handleMessage(Message msg) {
			if (listener != null) {
				listener.onDataReceived();
			}
		}
	}
	/**
	 * command keeps growing across messages until clearCommand is called; this method returns it
	 * uppercased without clearing it.
	 */
	public String getCommand() {
		return command.toString().toUpperCase();
	}

	public void clearCommand() {
		command.delete(0, command.length());
	}
}
