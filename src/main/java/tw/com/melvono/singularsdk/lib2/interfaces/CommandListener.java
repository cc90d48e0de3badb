/*
 * Declares the callbacks that deliver reader results to an implementer. Every method returns void
 * and every parameter is a String. Each single-argument method takes a status_code, and the
 * two-argument methods pair a status or result with data such as an APDU, a PIN block, track data
 * or a serial number. Four methods take no arguments and only signal an event: onGetNextPackage,
 * onInitialSuccess, onHeadsetPlugged and onHeadsetUnplug.
 */
package tw.com.melvono.singularsdk.lib2.interfaces;

public interface CommandListener {
	public void onGetUId(String uid, String ksn);

	public void onGetReaderSN(String sn, String rn);

	public void onSetReaderSN(String status_code);

	public void onGetNextPackage();

	public void onGetVersion(String version1, String version2);

	public void onDetectBattery(String voltage, String power);

	public void onReaderPowerDown(String status_code);

	public void onSetSleepTimer(String status_code);

	/**
	 * onPICCAccess, onPowerOnICC and onAccessICC share one (result, apdu) shape, so an
	 * implementation can route them to common handling and still tell them apart by method.
	 */
	public void onPICCAccess(String result, String apdu);

	public void onPowerOnICC(String result, String apdu);

	public void onPowerOffICC(String status_code);

	public void onAccessICC(String result, String apdu);

	public void onDetectICCStatus(String cardExist, String cardinReader);

	public void onSelectICC(String status_code);

	public void onSelectPSAM(String status_code);

	public void onSelectEncrptMethod(String status_code);

	public void onLoadInitialKeyDUKPT(String status_code);

	/**
	 * The three PIN-block callbacks all pass (pinBlock, serialNumber).
	 */
	public void onGetPINBlock(String pinBlock, String serialNumber);

	public void onGetPINBlockwithPAN(String pinBlock, String serialNumber);

	public void onGetPINBlockwithPAN12(String pinBlock, String serialNumber);

	public void onMagneticCardRead(String altTrackOne, String altTrackTwo);

	public void onMagneticCardRSARead(String encData, String randomData);

	public void onReadCustomerInformation(String kSN, String errorData);

	public void onWriteCustomerInformation(String status_code);

	public void onResetWholeKey(String status_code);

	public void onUpdateMainKey(String status_code);

	public void onUpdateWorkingKey(String status_code);

	public void onRestoreandUnlock(String status_code);

	public void onLockWholeKey(String status_code);

	public void onGiveUpAction(String status_code);

	public void onGetICCCardholderInfo(String status_code, String apdu);

	public void onGetMagCardholderInfo(String status_code, String apdu);

	public void onLoadRSAPublicKey(String status_code);

	public void onGetEMVData(String status_code, String apdu);

	public void onInitialSuccess();

	/**
	 * The headset callbacks carry no arguments, so the plug state is known only from which method
	 * fires.
	 */
	public void onHeadsetPlugged();

	public void onHeadsetUnplug();

	public void onMifareDecrement(String status_code);

	public void onMifareIncrement(String status_code);

	public void onMifareReadBlock(String status_code, String data);

	public void onMifareWriteBlock(String status_code);

	public void onMifareAuth(String status_code);

	public void onVerifyPIN(String status_code, String remainsNum);

	public void onGetPINPress(String status_code, String otherInfo);

	public void onSelectWorkingKey(String status_code);

	public void onSetPinpadMode(String status_code);

	public void onPICCActive(String status_code, String apdu);

	public void onPICCDeactive(String status_code);

	public void onPICCRate(String status_code, String apdu);

	public void onMagneticCardReadInfo(String status_code, String altTrackTwo);
}
