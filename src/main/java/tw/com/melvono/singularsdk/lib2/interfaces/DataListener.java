package tw.com.melvono.singularsdk.lib2.interfaces;

/**
 * 當資料接收到時
 */
public interface DataListener {
	/**
	 * 當資料接收到時
	 */
	public void onDataReceived();
}
