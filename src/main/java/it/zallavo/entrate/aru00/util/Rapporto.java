/*
 * Holds one row of the relationship table as a read-only value: the constructor stores ten values
 * and each getter returns one of them unchanged. There are no setters, so a row cannot change
 * after it is built, and every value except the type code is kept as a String with no parsing or
 * checks.
 */
package it.zallavo.entrate.aru00.util;

/**
 * Classe di appoggio al caricamento della tabella dei rapporti
 */
public class Rapporto {
	/**
	 * Integer key of the row; the other nine values are stored exactly as passed, null included.
	 */
	private int tipoRapporto;
	private String descrizione;
	private String presenzaSaldi;
	private String importo1;
	private String importo2;
	private String importo3;
	private String importo4;
	private String altreInfo;
	private String giacenzaM;
	private String cab;

	public Rapporto(int tipoRapporto,
			String descrizione,
			String presenzaSaldi,
			String importo1,
			String importo2,
			String importo3,
			String importo4,
			String altreInfo,
			String giacenzaM,
			String cab) {
		this.tipoRapporto = tipoRapporto;
		this.descrizione = descrizione;
		this.presenzaSaldi = presenzaSaldi;
		this.importo1 = importo1;
		this.importo2 = importo2;
		this.importo3 = importo3;
		this.importo4 = importo4;
		this.altreInfo = altreInfo;
		this.giacenzaM = giacenzaM;
		this.cab = cab;
	}

	public int getTipoRapporto() {
		return tipoRapporto;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public String getPresenzaSaldi() {
		return presenzaSaldi;
	}

	public String getImporto1() {
		return importo1;
	}

	public String getImporto2() {
		return importo2;
	}

	public String getImporto3() {
		return importo3;
	}

	public String getImporto4() {
		return importo4;
	}

	public String getAltreInfo() {
		return altreInfo;
	}

	public String getGiacenzaM() {
		return giacenzaM;
	}

	public String getCab() {
		return cab;
	}
}
