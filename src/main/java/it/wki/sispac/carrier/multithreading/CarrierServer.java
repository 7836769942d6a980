/*
 * Accepts connections on the loopback address only and hands each one to its own CarrierThread;
 * any IOException ends the loop and is printed.
 */
package it.wki.sispac.carrier.multithreading;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class CarrierServer {
	private final int NET_MASTER_PORT = 9088;

	public void start() {
		// A backlog of 0 makes ServerSocket use its default queue length.
		try (ServerSocket serverSocket = new ServerSocket(NET_MASTER_PORT, 0, InetAddress.getLoopbackAddress())) {
			while (true)
				new CarrierThread(serverSocket.accept()).start();
		} catch (IOException e) {
			System.out.println(e);
		}

	}
}
