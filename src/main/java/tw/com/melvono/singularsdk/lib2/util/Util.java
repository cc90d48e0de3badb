/*
 * Collects static helpers for hex, binary and ASCII string conversion, the XOR check byte that
 * ends each command, splitting payloads into command packets, and Manchester encoding of bits into
 * a PCM square wave. Outgoing commands are built by splitCommandInLength and finished by
 * getCommandCRC. Received ones are checked with isCRCCorrect, haveNextPackageToSend and
 * isPackageFinished. For audio, bits become Manchester symbols via manchesterEncodeToString or
 * binToManchester, are framed by addManchesterSyncCode, and are expanded into samples by
 * wrapToShortSquareWave.
 */
package tw.com.melvono.singularsdk.lib2.util;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {
	/**
	 * Gates debug text built in array2ByteToInt, getCommandCRC and isCRCCorrect; false by default.
	 */
	private static boolean IS_DEBUG = false;
	
	/** 曼徹斯特編碼　0　**/
	public static final String MANCHESTER_0 = "01";
	/** 曼徹斯特編碼　1　**/
	public static final String MANCHESTER_1 = "10";
	/** 曼徹斯特編碼　同步彙編指　**/
	public static final String MANCHESTER_SYNC  = "01010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101010101";
	/** 曼徹斯特編碼　開始碼　**/
	public static final String MANCHESTER_BIT_START = "10";
	/** 曼徹斯特編碼　結束碼　**/
	public static final String MANCHESTER_BIT_END = "01";
	/** 曼徹斯特編碼　高電位　**/
	public final static byte  MANCHESTER_HIGH = Byte.MAX_VALUE;// Byte 輸出, 產生高電位
	/** 曼徹斯特編碼　低電位　**/
	public final static byte  MANCHESTER_LOW = Byte.MIN_VALUE; // Byte 輸出, 產生低電位
	
	/** 高準位 **/
	private static final short HI  = -32767;
	/** 低準位 **/
	private static final short LO  =  32767;

	/**
	 * 轉為二進位字串
	 */
	 public static String toBinary(byte[] bytes){  
		 // Emits each byte's bits most significant first, e.g. {0x05} gives "00000101"; the & 0x80
		 // test keeps the sign extension of negative bytes from mattering.
		 StringBuilder sb = new StringBuilder(bytes.length * Byte.SIZE);  
	    for( int i = 0; i < Byte.SIZE * bytes.length; i++ )  
	            sb.append((bytes[i/Byte.SIZE] << i%Byte.SIZE & 0x80) == 0 ? '0' : '1');  
	        return sb.toString();  
	    }  
	
	 /**
		 * 二進位轉為int byte[]
		 * @param binstr
		 * @return
		 */
		public static byte[] getRoger(String binstr){
			byte[] array = new byte[2];
			// The binary string is parsed as a non-negative number; an empty or non-binary string
			// throws NumberFormatException.
			BigInteger bi = new BigInteger(binstr, 2);
			byte[] buf    = bi.toByteArray();
			if(buf.length == 1){
				array[0] = buf[0];
			}else if(buf.length > 1){
				// Keeps only the two lowest bytes, low byte first, e.g. "10000000" (128) gives
				// toByteArray [00 80] and so {80, 00}; higher bytes are dropped.
				array[1] = buf[buf.length - 2];
				array[0] = buf[buf.length - 1];
			}
			return array;
		}
	
	/**
	 * 曼徹斯特編碼
	 * @param bytes
	 * @return
	 */
	public static String manchesterEncodeToString(byte[] bytes){
		StringBuffer buf = new StringBuffer();
		// Every bit becomes a two-character symbol, "01" for 0 and "10" for 1, so each input byte
		// yields 16 characters, e.g. 0xA0 gives "1001100101010101".
		String str = toBinary(bytes);
		for(int i = 0; i < str.length(); i++){
			if(str.charAt(i) == '0'){
				buf.append(MANCHESTER_0);
			}else{
				buf.append(MANCHESTER_1);
			}
		}
		return buf.toString();
	}
	
	
	/**
	 *  曼徹斯特編碼 加碼
	 */
	public static String addManchesterSyncCode(String chineseEnglishLetters){
		StringBuilder sb = new StringBuilder();
		sb.append(MANCHESTER_SYNC);
		// Wraps each full 16-character chunk in a start and end marker, with i<<4 equal to i*16.
		// For 40 characters this gives two full frames and then, below, one 8-character frame.
		for(int i = 0; i < chineseEnglishLetters.length()/16;i++){
			sb.append(MANCHESTER_BIT_START);
			sb.append(chineseEnglishLetters.substring(i<<4,(i<<4)+16));
			sb.append(MANCHESTER_BIT_END);
		}
		int end = chineseEnglishLetters.length() % 16;
		if(end != 0){
			sb.append(MANCHESTER_BIT_START);
			sb.append(chineseEnglishLetters.substring(chineseEnglishLetters.length()-end,chineseEnglishLetters.length()));
			sb.append(MANCHESTER_BIT_END);
		}
		// A fixed run of alternating symbols closes the sequence after the last frame.
		sb.append("0101010101010101");
		return sb.toString();
	}
	
	
	/**
	 * 建立 短語調數列 
	 * @param manchesterData  二進位字串數列
	 * @param len             轉換後 PCM 陣列長度
	 * @return
	 */
	public static short[] wrapToShortSquareWave(String manchesterData,int len){
		// Each symbol fills 10 samples, so len must be at least 10 × manchesterData.length() or an
		// ArrayIndexOutOfBoundsException follows; samples past the data stay 0.
		short[] data = new short[len];

		// each bit becomes 10 samples of the square wave
		for (int i = 0;i < manchesterData.length(); i++) {
			if (manchesterData.charAt(i) == '0') {
			    data[i*10]   = LO;
				data[i*10+1] = LO;
				data[i*10+2] = LO;
				data[i*10+3] = LO;
				data[i*10+4] = LO;
				data[i*10+5] = LO;
				data[i*10+6] = LO;
				data[i*10+7] = LO;
				data[i*10+8] = LO;
				data[i*10+9] = LO;
			}else {
				data[i*10]   = -32768;
				data[i*10+1] = -32768;
				data[i*10+2] = -32768;
				data[i*10+3] = -32768;
				data[i*10+4] = -32768;
				data[i*10+5] = -32768;
				data[i*10+6] = -32768;
				data[i*10+7] = -32768;
				data[i*10+8] = -32768;
				data[i*10+9] = -32768;
			}
		}
		return data;
	}
	
	/**
	 * byte[] TO int[]
	 */
	public static int[] array2ByteToInt(byte[] b){
		// Reads little-endian 4-byte groups, e.g. {01 00 00 00} gives 1; up to 3 leftover bytes
		// beyond a multiple of 4 are not included.
		IntBuffer buf =  ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
		int[] array  = new int[buf.remaining()];
		buf.get(array);
		if(IS_DEBUG)
			new StringBuilder("Byew array into ").append(array.length).append(" length int array");
		return array;
	}

	/**
	 * 曼徹斯特編碼 轉成 二進位編很
	 * @param data 曼徹斯特編碼
	 * @parma strat 起始 01 or 10
	 * @return
	 */
	public static String manchesterToBin(String data,String start){
		// Blank input returns "" at once; a null input throws NullPointerException.
		if("".equals(data.trim())){
			return "";
		}
		StringBuilder sb = new StringBuilder();
		//起始 
		if(MANCHESTER_0.equals(start)){
			// Pairs are read two characters at a time, so odd-length data throws at the last pair.
			// Pairs other than "01" and "10" add nothing.
			for(int i = 0; i < data.length(); i += 2){
				String subStr = data.substring(i,i+2);
				if(MANCHESTER_0.equals(subStr)){
					sb.append("0");
				}
				if(MANCHESTER_1.equals(subStr)){
					sb.append("1");
				}
			}
		}
		
		// With start "10" the mapping is inverted, so "10" gives 0 and "01" gives 1; any start
		// value other than these two returns "".
		if(MANCHESTER_1.equals(start)){
			for(int i = 0; i < data.length(); i += 2){
				String subStr = data.substring(i,i+2);
				if(MANCHESTER_1.equals(subStr)){
					sb.append("0");
				}
				if(MANCHESTER_0.equals(subStr)){
					sb.append("1");
				}
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * 二進位編馬 轉成 曼徹斯特編碼
	 * @param data 二進位編碼
	 * @return
	 */
	public static String binToManchester(String data){
		StringBuilder sb = new StringBuilder();
		// Characters other than '0' and '1' are skipped and add no symbol.
		for(int i =0 ; i < data.length(); i++){
			char word = data.charAt(i);
			if('0' == word){
				sb.append("01");
			}
			if('1' == word){
			 	sb.append("10");
			}
		}
		return sb.toString();
	}
			
	
	/**
	 * 16進位 輸出 2進位
	 * @param hex 十六進位
	 */
	public static String hexToBinary(String hex){
		// The result has no leading zeros, e.g. "0F" gives "1111"; values above Long.MAX_VALUE
		// throw NumberFormatException.
		return Long.toBinaryString(Long.parseLong(hex,16));
	}
	
	/**
	 * 2進位 轉 16進位
	 * @param binary
	 * @return
	 */
	public static String binaryToHex(String binary){
		String data = Long.toHexString(Long.parseLong(binary,2));
		// Pads only to two digits, e.g. "101" gives "05", while "100000000" gives "100".
		if(data.length() == 1){
			data = "0" + data;
		}
		return data;
	}
	
	public static String bytesToHexString(byte[] bytes) {
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xFF avoids sign extension, so (byte)0xAB gives "AB" rather than
			// "ffffffab".
			String hex = Integer.toHexString(0xFF & bytes[i]);
			if (hex.length() == 1) {
				hex = "0" + hex;
			}
			stringBuffer.append(hex.toUpperCase());
		}
		 return stringBuffer.toString();
	}
	
	/**
	 * hex string to byte[]
	 * @param s
	 * @return
	 */
	public static byte[] hexStringToByteArray(String s) {
		int len  = s.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			// Odd-length input throws at charAt(i + 1). A non-hex character makes Character.digit
			// return -1, which is folded into the byte without an error.
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
		}
		return data;
	}
	
	/**
	 * 16進位轉10進位
	 * @param value
	 * @return
	 */
	public static int hexToInt(String value) {
		int intValue = -1;
		try {
			// Returns -1 for unparsable text and for values above 7FFFFFFF; the same -1 also comes
			// from parsing "-1".
			intValue = Integer.parseInt(value, 16);
		} catch (NumberFormatException e) {
		}
		return intValue;

	}
	
	/*
	 * XOR 產生CRC
	 */
	public static String getCommandCRC(String command) {
		String temp;
		long xor = 0;

		for (int i = 0; i < command.length(); i += 2) {
			temp = command.substring(i, (i + 2));
			// XORs each byte of the command, e.g. "1B0002" gives 1B ^ 00 ^ 02 = 19 and returns
			// "1B000219"; odd-length input throws.
			xor = xor ^ Long.parseLong(temp, 16);
		}

		// An XOR of bytes never exceeds FF, so padding to two uppercase digits gives a fixed-width
		// check byte.
		String crc = Long.toHexString(xor).toUpperCase(); //16進位
		if (crc.length() == 1) {
			crc = "0" + crc;
		}

		if (IS_DEBUG)
			new StringBuilder("Command: ").append(command).append(", CRC: ").append(crc);

		// 指令 ＋ CRC
		return command + crc;
	}

	/*
	 * 檢查CRC是否正確
	 */
	public static boolean isCRCCorrect(String commandCRC) {
		String temp;
		long xor = 0;
		
		// 取出CRC
		String crc = commandCRC.substring(commandCRC.length() - 2,
				commandCRC.length());
		// 取出資料內容
		String command = commandCRC.substring(0, commandCRC.length() - 2);

		for (int i = 0; i < command.length(); i += 2) {
			temp = command.substring(i, (i + 2));
			xor = xor ^ Long.parseLong(temp, 16);
		}

		String newCRC = Long.toHexString(xor).toUpperCase();
		if (newCRC.length() == 1) {
			newCRC = "0" + newCRC;
		}

		if (IS_DEBUG)
			new StringBuilder("Data & CRC: ").append(commandCRC).append(", CRC: ").append(newCRC);

		// The comparison is case-sensitive against an uppercase value, so a lowercase check byte
		// in the input fails; input shorter than 2 characters throws.
		return crc.equals(newCRC);
	}
	
	/*
	 * 16進位轉ASCII
	 */
	public static String hexToASCII(String hex){
		String decodeString="";
		
		// Odd-length input returns "" instead of throwing; each byte becomes one char, e.g. "4142"
		// gives "AB".
		if((hex.length()%2)!=0){
			return "";
		}
		StringBuilder decode=new StringBuilder();
		for(int i=0;i<(hex.length()-1);i+=2){
			String output=hex.substring(i,(i+2));
			int dectoInt=Integer.parseInt(output,16);
			decode.append((char)dectoInt);
		}
		decodeString = decode.toString();

		return decodeString;
	}
	
	/*
	 * ASCII轉16進位
	 */
	public static String asciiToHex(String ascii){
		StringBuilder hex = new StringBuilder();
		for (int i = 0 ; i < ascii.length() ; i++){
			// Digits are lowercase and not padded, e.g. "AB" gives "4142", but a character below
			// 0x10 yields a single digit.
			hex.append(Integer.toHexString(ascii.charAt(i)));
		}
		return hex.toString();
	}
	
	/**
	 * 10進位轉16進位
	 * 
	 * @return
	 */
	public static String intToHex(int intData) {
		String hexData = "";
		try {
			hexData = Integer.toHexString(intData).toUpperCase();
		} catch (Exception e) {
		}

		// Pads to an even number of digits, e.g. 10 gives "0A" and 256 gives "0100"; negatives
		// give eight digits such as "FFFFFFFF".
		if (hexData.length() % 2 != 0){
			hexData = "0" + hexData;
		}
		return hexData;
	}
	
	public static String longToHex(long data, int count) { 
		String hexData = "";
		try {
			hexData =  Long.toHexString(data).toUpperCase();
		} catch (Exception e) {
		}
		
		// A count of -1 means no padding; otherwise the value is left-padded to count digits, e.g.
		// (255, 4) gives "00FF", and longer values are not truncated.
		if (count != -1){
			count -=hexData.length();
			String zeroString = "";
			if (count > 0){
				for (int i=0; i<count; i++){
					zeroString += "0";
				}
			}
			hexData =  zeroString + hexData;
		}
		
		return hexData;
	} 
	
	/**
	 * 10進位轉16進位(沒做長度補齊)
	 * 
	 * @return 
	 */
	public static String intToHexNoFormat(int intData) {
		String hexData = "";
		try {
			hexData = Integer.toHexString(intData).toUpperCase();
		} catch (Exception e) {
		}
		return hexData;
	}
	
	/**
	 * 依長度分割字串成數份
	 * @param text
	 * @param max_length
	 * @return
	 */
	public static LinkedList<String> splitStringInLength(String text, int max_length) {
		LinkedList<String> split = new LinkedList<String>();

		// The regex takes up to max_length characters per match, so the last piece may be shorter.
		// "." does not match line terminators, so they are left out of the pieces.
		if (text.length() == max_length) {
			split.add(text);
		} else {
			Pattern p = Pattern.compile(".{1," + String.valueOf(max_length) + "}");
			Matcher m = p.matcher(text);
			while (m.find()) {
				split.add(text.substring(m.start(), m.end()));
			}
		}

		return split;
	}
	
	/**
	 * 將data依max_length分割，每段填入command的mask"<DATA>"，
	 * 再將"ND"換成分段序號與分段總數(只有一段時為"00")，"NN"換成封包長度
	 * @param command
	 * @param data
	 * @param max_length
	 * @return
	 */
	public static String[] splitCommandInLength(String command, String data, int max_length) {
		// 分割資料內容
		Pattern p = Pattern.compile(".{1," + String.valueOf(max_length) + "}");
		Matcher m = p.matcher(data);
		LinkedList<String> mList = new LinkedList<String>();
		int group = 0;

		// 將資料內容填入指令
		while (m.find()) {
			// 取得分割後字串
			String result = data.substring(m.start(), m.end());
			// mask replace
			mList.add(command.replaceAll("<DATA>", result));
			// Counts packets for the ND field; empty data yields no packets and an empty array.
			group++;
		}

		// 取出填入資料後的各個指令
		String[] regexStrings = mList.toArray(new String[mList.size()]);

		
		// 填入分段序號與長度
		String dataCounter = intToHexNoFormat(group);
		if (regexStrings.length == 1) {
			// A single packet gets "00" first, so the loop's ND replacement finds nothing to
			// change.
			regexStrings[0] = regexStrings[0].replaceAll("ND", "00");
		}
		for (int i = 0; i < regexStrings.length; i++) {
			// ND becomes packet number then total, e.g. "12" and "22" for two packets; from the
			// 16th packet on, each counter has more than one digit.
			regexStrings[i] = regexStrings[i].replaceAll("ND", intToHexNoFormat(i + 1) + dataCounter);
			// The length counts bytes after the first three, e.g. data "AABBCCDD" with max 4 and
			// template "1BNDNN2538<DATA>" gives "1B12NN2538AABB", where (14 - 6) / 2 = 4 yields
			// "1B12042538AABB".
			String result = regexStrings[i].replaceAll("NN", intToHex((regexStrings[i].length() - 6)/2));
			regexStrings[i] = result;

		}
		return regexStrings;
	}
	
	/**
	 * 判斷是否有下一個package需求
	 * @param receiveCommand
	 * @return
	 */
	public static boolean haveNextPackageToSend(String receiveCommand){
		boolean isHave = false;
		try {
			// Short or null input is caught and reported as false.
			String command = receiveCommand.substring(6, 8).toUpperCase().trim();
			String condition = "0A";
			isHave = condition.equals(command);		
		} catch (Exception e) {
		}	
		return isHave;
	}
	
	/**
	 * 判斷是否為最後一個package
	 * @param receiveCommand
	 * @return
	 */
	public static boolean isPackageFinished(String receiveCommand){
		boolean isFinished = true;
		try {
			// Compares the packet number with the total from the ND field: "00" or "22" count as
			// finished and "12" does not; short or null input leaves the default true.
			String command = receiveCommand.substring(2, 3).toUpperCase().trim();
			String node = receiveCommand.substring(3, 4).toUpperCase().trim();
			isFinished = (command.equals(node));
		} catch (Exception e) {
		}	
		
		return isFinished;
	}
	
	public static String getStringRightPart(String targetString, int number){
		String returnString = targetString;
		if (targetString != null && !"".equals(targetString) && targetString.length()>number){
			// Returns the last number characters, e.g. ("123456", 4) gives "3456"; null, empty or
			// shorter strings come back unchanged.
			returnString = targetString.substring(targetString.length() - number, targetString.length());
		}
		
		return returnString;
	}

	/**
	 * 判斷是否為空字串或空值
	 * @param text
	 * @return
	 */
	public static boolean isStringEmpty(String text){
		// Also treats whitespace-only text and the literal text "null" after trimming as empty.
		return (text == null || "".equals(text.trim()) || "null".equals(text.trim())) ? true : false;
	}
}
