package it.zallavo.entrate.sco.model;

import java.io.OutputStream;

/**
 * Classe che rappresenta un diagnostico prodotto dallo SCO
**/
public class Diagnostico {

	/**
	 * The content is left null by the streaming-only constructor until setContenuto is called.
	 */
	private String contenuto; // contenuto del diagnostico
	private String reference; // riferimento fornito dall'utente
	private OutputStream stream; // stream del file generato

	/**
	 * Costruttore dell'oggetto Diagnostico.
	 * 
	 * @param contenuto
	 * @param reference
	 * @param stream
	 */
	public Diagnostico(String contenuto, String reference, OutputStream stream) {
		this.contenuto = contenuto;
		this.reference = reference;
		this.stream = stream;
	}
	
	/**
	 * Costruttore dell'oggetto Diagnostico (solo streaming).
	 * 
	 * @param reference
	 * @param stream
	 */
	public Diagnostico(String reference, OutputStream stream) {
		// Contenuto stays null here, and the output is expected to go through the stream.
		this.reference = reference;
		this.stream = stream;
	}

	/**
	 * @return contenuto
	 */
	public String getContenuto() {
		return contenuto;
	}
	
	/**
	 * @return reference
	 */
	public String getReference() {
		return reference;
	}

	/**
	 * @return stream
	 */
	public OutputStream getStream() {
		// The stream is returned as it was passed in, and this class never opens or closes it.
		return stream;
	}

	/**
	 * Set contenuto
	 * @param documento
	 */
	public void setContenuto(String documento) {
		this.contenuto = documento;
	}

}
