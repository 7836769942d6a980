/*
 * Holds a diagnostic's reference, content text and output stream; only the content can change
 * after construction, and DiagnosticoService.updateDiagnostico is what sets it.
 */
package it.zallavo.entrate.sco.model.v1;

import java.io.OutputStream;

public class Diagnostico {

	private String contenuto;
	
	private String reference;

	private OutputStream stream;
	
	
	/**
	 * Takes contenuto first, unlike the two-argument form, which starts with reference and leaves
	 * contenuto null.
	 */
	public Diagnostico(String contenuto, String reference, OutputStream stream) {
		super();
		this.contenuto = contenuto;
		this.reference = reference;
		this.stream = stream;
	}

	public Diagnostico(String reference, OutputStream stream) {
		super();
		this.reference = reference;
		this.stream = stream;
	}

	public String getContenuto() {
		return contenuto;
	}

	public String getReference() {
		return reference;
	}
	
	public OutputStream getStream(){
		return this.stream;
	}

	public void setContenuto(String contenuto) {
		this.contenuto = contenuto;
		
	}
	
}
