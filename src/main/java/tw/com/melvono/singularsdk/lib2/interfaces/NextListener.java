package tw.com.melvono.singularsdk.lib2.interfaces;

/**
 * 當SDK收到 ready / 收到回傳後, SDK需要繼續送資料
 */
public interface NextListener {
	/**
	 * 當 SDK 收到 ready 後觸發事件
	 */
	void onSDKReadyReceiveNext();


	/**
	 * 當SDK收到回傳後, 觸發事件
	 */
	void onBoardReadyReceiveNext();
}
