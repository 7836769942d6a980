package it.wki.sispac.carrier.xml;

/**
 * Errore nella lettura o nella scrittura dei documenti XML del Carrier (input, output, controllo).
 */
public class CarrierException extends Exception {

	private static final long serialVersionUID = 1L;

	public CarrierException(String message) {
		super(message);
	}

	/**
	 * The message of this exception becomes the cause's toString().
	 */
	public CarrierException(Throwable cause) {
		super(cause);
	}
}
