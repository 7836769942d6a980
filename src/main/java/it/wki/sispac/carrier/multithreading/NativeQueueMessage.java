/*
 * JNI bindings whose methods are implemented in the native library QueueMessage, loaded when the
 * class initialises. main creates a queue with a key, receives one message, prints it and closes.
 * One lazily created instance is shared.
 */
package it.wki.sispac.carrier.multithreading;

public class NativeQueueMessage {
	private static NativeQueueMessage instance = null;

	public static void main(String[] args) {

		NativeQueueMessage nQM = NativeQueueMessage.getInstance();
		if (nQM.create(12345)) {
			String msg = nQM.receve();
			System.out.print(msg);
			nQM.close();
		}

	}

	private NativeQueueMessage() {

	}

	public static NativeQueueMessage getInstance() {
		if (instance == null)
			instance = new NativeQueueMessage();
		return instance;
	}

	public native void reset();

	public native boolean create(int key);

	public native boolean open(int key);

	public native boolean send(String message);

	public native void close();

	public native String receve();

	public native boolean receveTimeOut(String timeout);

	static {
		System.loadLibrary("QueueMessage");

	}
}
