/*
 * Describes one field by its Numero, start and end positions, Lunghezza, Tipo and Descrizione,
 * plus a Mappatura index that stays -1 until it is set. It is a plain mutable holder with paired
 * getters and setters.
 */
package it.wki.sispac.carrier.import770;

public class Campo {
	private int Numero;		/* Progressivo */
	/**
	 * Setters store values without checks, so DaPosizione, APosizione and Lunghezza need not agree
	 * with one another.
	 */
	private int DaPosizione;	/* Posizione di partenza */
	private int APosizione;		/* Posizione di fine */
	private int Lunghezza;		/* Lunghezza */
	private String Tipo;		/* Tipo */
	private String Descrizione;

	private int Mappatura = -1; // -1 se non mappato
	
	/**
	 * Descrizione is not set here and stays null until setDescrizione is called.
	 */
	public Campo() {
		Numero = 0;
		DaPosizione = 0;
		APosizione = 0;
		Lunghezza = 0;
		Tipo = "";
	}

	public void setNumero(int numero) {
		Numero = numero;
	}

	public int getNumero() {
		return Numero;
	}

	public void setDaPosizione(int daPosizione) {
		DaPosizione = daPosizione;
	}

	public int getDaPosizione() {
		return DaPosizione;
	}

	public void setAPosizione(int aPosizione) {
		APosizione = aPosizione;
	}

	public int getAPosizione() {
		return APosizione;
	}

	public void setLunghezza(int lunghezza) {
		Lunghezza = lunghezza;
	}

	public int getLunghezza() {
		return Lunghezza;
	}

	public void setTipo(String tipo) {
		Tipo = tipo;
	}

	public String getTipo() {
		return Tipo;
	}

	public void setDescrizione(String descrizione) {
		Descrizione = descrizione;
	}

	public String getDescrizione() {
		return Descrizione;
	}

	public void setMappatura(int mappatura) {
		Mappatura = mappatura;
	}

	public int getMappatura() {
		return Mappatura;
	}

}
