/*
 * Holds the hex command templates and result-code texts for a reader protocol, and reads fields
 * out of received hex strings. Each COPMMANDS entry has four semicolon-separated fields: request
 * template, expected response template, name and index. Util.splitCommandInLength fills the NN, ND
 * and <DATA> placeholders. A received string carries its result code in characters 6–7, which
 * getResponseMessage looks up in RESPONSE. Its payload runs from character 8 up to the
 * two-character check byte at the end, and getDataParameters returns that payload.
 */
package tw.com.melvono.singularsdk.lib2.util;

public class Commands {
	/**
	 * When true, LogCommand joins a prefix to its formatted bytes; false by default.
	 */
	private static boolean IS_DEBUG = false;
	private static final String RECEIVE_ERROR_TEXT = "Receiver length error";
	// command
	public static final String COMMAND_PLEASE_SEND_NEXT = "1B0003252600";
	/**
	 * Traced through getResponseMessage, characters 6–7 of this string are "0A", which maps to
	 * "Next Package" and is the code Util.haveNextPackageToSend tests for.
	 */
	public static final String RESPONSE_CAN_SEND_NEXT = "1C00010A17";

	/**
	 * Templates use NN for a length byte, ND for packet counters and <DATA> for the payload; the
	 * index in the last field matches the array position.
	 */
	public static final String[] COPMMANDS = 
	{
		"AA;AA;Initial;00",                                // 0
		"1B00022521;1C00NNSW;GetVersion;01",               // 1
		"1B00022524;1C00NNSW;GetReaderSN;02",              // 2
		"1B00NN2525<DATA>;1C0001001D;SetReaderSN;03",      // 3
		"1B00022527;1C000200001E;GiveUpAction;04",         // 4
		"1B0002252B;1C00NNSW;DetectBattery;05",            // 5
		"1B0003252CTT;1C0001001D;SetSleepTimer;06",        // 6
		"1B00NN25A1II<DATA>;1C0001001D;WriteCustomerInformation;07",       // 7
		"1B00NN25A2II;1C00NNSW;ReadCustomerInformation;08",                // 8
		"1B00022535;1C00NNSW;DetectICCStatus;09",            // 9
		"1B00022536;1C0001001D;PowerOnICC;10",               // 10 
		"1B00022537;1C0001001D;PowerOffICC;11",              // 11
		"1BNDNN2538<DATA>;1CNDNNSW;AccessICC;12",            // 12
		"1B00022540;1C00NNSW;GetICCCardholderInfo;13",       // 13
		"1B00022541;1CNDNNSW;GetEMVData;14",                 // 14
		"1B00022542;1C00NNSW;VerifyPIN;15",                  // 15
		"1B00032570EE;1C0001001D;SelectEncrptMethod;16",     // 16
		"1B00022571;1C0001001D;ResetWholeKey;17",            // 17
		"1B00022572;1C0001001D;LockWholeKey;18",             // 18
		"1B00NN2573<DATA>;1C0001001D;RestoreandUnlock;19",   // 19
		"1B00NN2574<DATA>;1C0001001D;UpdateMainKey;20",      // 20
		"1B00NN2575<DATA>;1C0001001D;UpdateWorkingKey;21",   // 21
		"1B00042576<DATA>;1C0001001D;SelectWorkingKey;22",   // 22
		"1B00NN2577<DATA>;1C0001001D;LoadInitialKeyDUKPT;23",// 23
		"1B00021011;1CNDNNSW;MagneticCardRead ;24",          // 24
		"1B00023511;1C00NNSW;PICCActive;25",                 // 25
		"1B00023512;1C0001001D;PICCDeactive;26",             // 26
		"1B00023513;1C00NNSW;PICCRate;27",                   // 27
		"1BNDNN3514<DATA>;1CNDNNSW;PICCAccess;28",           // 28
		"1B00NN3515<DATA>;1C0001001D;MifareAuth;29",         // 29
		"1B00NN3516<DATA>;1C0001001D;MifareReadBlock;30",    // 30
		"1B00NN3517<DATA>;1C0001001D;MifareWriteBlock;31",   // 31
		"1B00073518<DATA>;1C0001001D;MifareIncrement;32",    // 32
		"1B00073519<DATA>;1C0001001D;MifareDecrement;33",    // 33
		"1B00044511LLTT;1C0001001D;SetPinpadMode;34",        // 34
		"1B00024512;1C00NNSW;GetPINPress;35",                // 35
		"1B00024513;1C00NNSW;GetPINBlock;36",                // 36
		"1B00NN4514<DATA>;1C00NNSW;GetPINBlockwithPAN;37",   // 37
		"1B00NN4515<DATA>;1C00NNSW;GetPINBlockwithPAN12;38", // 38
		"1BNDNN2578<DATA>;1CNDNNSW;LoadRSAPublicKey;39",     // 39
		"1B00021012;1CNDNNSW;MagneticCardRSARead;40",        // 40
		"1B00021020;1C00NNSW;GetMagCardholderInfo;41",       // 41
		"1B00022530;1C0001001D;SelectICC;42",                // 42
		"1B00022532;1C0001001D;SelectPSAM;43",               // 43
		"1BNDNN5012<DATA>;1CNDNNSW;MagneticCardReadInfo;44", // 44
		"1B;1C0001001D;ReaderPowerDown;45",                  // 45
		"1B00022523;1C00NNSW;GetUID;46" };
	
	/**
	 * Entries are "code;text" with uppercase codes so they match the uppercased code read from a
	 * response; getResponseMessage and getCRCErrorMessage use entries 1 and 3 by position, so
	 * reordering changes their texts.
	 */
	public static final String[] RESPONSE = {
		"00;PASS", 
		"01;Command error",
		"02;Parameter error",
		"03;CRC error",
		"04;Time-out",
		"05;MagCard not swipe",
		"06;Passwords not pressed",
		"0A;Next Package",
		"0B;Re-send Package",
		"0C;Entry Sleep Mode",
		"10;Magnetic data error",
		"11;Can't found RSA Key",
		"12;SmartCard Removed",
		"13;SmartCard Power On Error",
		"14;SmartCard  APDU Error",
		"15;SmartCard Power Off Error",
		"16;SmartCard Type Not Support",
		"17;CardReader Lock",
		"18;Non Encrypt",
		"19;Encrypt Mode Error",
		"20;20", 
		"21;21",
		"22;22",
		"23;23",
		"24;24"};
	
	/**
	 * Commands之Log
	 * @param command
	 */
	public static void LogCommand(byte[] command){
		// Each byte becomes two lowercase hex digits, followed by a comma after every fourth byte
		// and a space otherwise, e.g. bytes 1B 00 02 25 21 give "1b 00 02 25,21 ".
		StringBuffer logString = new StringBuffer();
        for (int i = 0; i < command.length; i++) {
        	logString.append(String.format("%02x", command[i]));
        	if ((i + 1) % 4 == 0)        		
        		logString.append(",");
        	else
        		logString.append(" ");
        }
        if (IS_DEBUG)
        	new StringBuilder("Command(HEX): ").append(logString);
	}
	
	/**
	 * 取得Feedback所對應的處理結果
	 * @param receiveCommand
	 * @return
	 */
	public static String getResponseMessage(String receiveCommand){
		String responseMessage = "";
		try {
			// The code sits at characters 6–7, e.g. "1C00010A17" gives "0A"; a string shorter than
			// 8 characters throws here and falls into the catch, while a null string throws a
			// NullPointerException that is not caught.
			String receiveCommandParameters = receiveCommand.substring(6, 8).toUpperCase().trim();
			for (int i = 0; i < RESPONSE.length; i++) {
				String[] tmpRepsonse = RESPONSE[i].split(";");
				// The first matching code wins; if no code matches, the loop ends and the empty
				// string is returned.
				if (tmpRepsonse[0].equals(receiveCommandParameters)) {
					responseMessage = tmpRepsonse[1];
					return responseMessage;
				}
			}
		} catch (IndexOutOfBoundsException e) {
			// Too-short input maps to the text of entry 1, "Command error".
			responseMessage = RESPONSE[1].split(";")[1];
		}
		
		return responseMessage;
	}
	
	/**
	 * 取得指令長度不對的錯誤訊息
	 * @return
	 */
	public static String getReceiveLengthErrorMessage(){
		return RECEIVE_ERROR_TEXT;
	}
	
	/**
	 * 取得CRC錯誤的錯誤訊息
	 * @return
	 */
	public static String getCRCErrorMessage(){
		// Relies on entry 3 of RESPONSE being the CRC code, giving "CRC error".
		return RESPONSE[3].split(";")[1];
	}
	
	/**
	 * 取得Feedback之Data內容
	 * @param receiveCommand
	 * @return
	 */
	public static String getDataParameters(String receiveCommand){
		// Drops the first 8 characters and the final check byte, e.g. "1C000300ABCD5F" gives
		// "ABCD"; exactly 10 characters give "", and fewer throw StringIndexOutOfBoundsException.
		return receiveCommand.substring(8, receiveCommand.length()-2);
	}	
}
