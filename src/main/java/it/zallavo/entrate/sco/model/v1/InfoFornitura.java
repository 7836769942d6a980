/*
 * Holds a byte array, returned as the same reference and null until set.
 */
package it.zallavo.entrate.sco.model.v1;

public class InfoFornitura {

	private byte [] contenuto;

	public void setContenuto(byte[] contenuto) {
		this.contenuto = contenuto;
	}

	public byte[] getContenuto() {
		return contenuto;
	}

}
