/*
 * Holds a supply's name, code and input stream exactly as given to the constructor; with no
 * setters the references never change, and the getter returns the stream itself unread.
 */
package it.zallavo.entrate.sco.common;

import java.io.InputStream;

public class Fornitura {
	private String nome;
	private String codice;
	private InputStream streamFornitura;
	
	public Fornitura (String nome, String codice, InputStream streamFornitura) {
		this.nome = nome;
		this.codice = codice;
		this.streamFornitura = streamFornitura;
	}
	
	public String getNome() {
		return nome;
	}
	
	public String getCodice() {
		return codice;
	}
	
	public InputStream getStreamFornitura() {
		return streamFornitura;
	}
}
