/*
 * Serves one client connection over a line-based protocol. The first line must equal
 * HANDSHAKE_RECEVING, otherwise the socket is closed without a reply. After the reply the client
 * sends a command line, a count line, then that many lines of alternating keys and values, which
 * are stored per thread in CarrierEnvironment. The command then runs through Carrier.execute,
 * CARRIER_NOT_COMPLIANT is sent on CarrierMultiThreadException, and ENDING_CONNECTION is always
 * sent before the thread's environment is removed and the socket closed.
 */
package it.wki.sispac.carrier.multithreading;

import it.wki.sispac.carrier.Carrier;
import it.wki.sispac.carrier.util.ErrorLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Date;

public class CarrierThread implements Runnable {
	private final String HANDSHAKE_RECEVING = "C@Rr13R--H5--R3qUe5T";
	private final String HANDSHAKE_SENDING = "C@Rr1eR-H5--AcC3pt3D";
	private final String CARRIER_NOT_COMPLIANT = "C@Rr1eR-N0tC0mpliAnT";
	private final String ENDING_CONNECTION = "C@Rr1eRE------3nd1NG";

	private Socket socket = null;
	private Thread thread;

	public CarrierThread(Socket socket) {
		this.socket = socket;
	}

	/**
	 * Creates and starts the worker thread at most once per instance.
	 */
	public void start() {
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	@Override
	public void run() {

		try (PrintWriter out = new PrintWriter(this.socket.getOutputStream(), true);
				BufferedReader in = new BufferedReader(new InputStreamReader(this.socket.getInputStream()))) {

			String inputLine;
			inputLine = in.readLine();
			if (inputLine.equals(HANDSHAKE_RECEVING)) {
				out.println(HANDSHAKE_SENDING);
				out.flush();

				try {
					String cmd = in.readLine();
					// A non-numeric count throws NumberFormatException; the finally block still
					// sends the end marker. The count is in lines, so 4 means two pairs.
					Integer size = Integer.valueOf(in.readLine());
					String key;
					String value;
					// Each pass reads two lines and subtracts 2, so an odd count reads one line
					// extra: 3 gives key, 2, value, 1, then key, 0, value, -1, which is four
					// lines.
					while (size > 0) {
						key = in.readLine(); // legge la property key e value
						size--;
						value = in.readLine();
						size--;
						// Pairs with an empty value are skipped, leaving any system value visible.
						if (!value.isEmpty())
							CarrierEnvironment.getHinstance().setEnv(key, value);
					}

					Date sinceDate = new Date(); 

					Carrier carrier;
					try {
						carrier = new Carrier();
						try {
							carrier.execute(cmd, sinceDate, false);
						} catch (CarrierMultiThreadException e) {
							out.println(CARRIER_NOT_COMPLIANT + "\n");
						}
					} catch (Throwable e2) {
						// Any other failure is logged, and the end marker is still sent.
						ErrorLogger.logError(null, null, e2);
					}
				} finally {
					out.println(ENDING_CONNECTION + "\n");
					CarrierEnvironment.getHinstance().removeEnv();
				}
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			if (this.socket != null) {
				try {
					this.socket.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
