package it.zallavo.entrate.aru00.util;

/**
 * Classe usata in fase di istruzione. Determina alcune delle caratteristiche di
 * un campo utilizzate dai vari controlli.
 */
public class Campo {

	/**
	 * Sequence number of the field within its record.
	 */
	private int progressivo;
	// cio'che ogni campo e' in grado di rappresentare
	private String descrizione;
	// prima posizione assoluta, usata per la lettura in costante dai tracciati
	// record
	private int posizioneIniziale;
	/**
	 * Width in characters; with posizioneIniziale (1-based) it bounds the slice read from the
	 * record buffer.
	 */
	private int lunghezza;
	// definisce se il campo e' "C" (carattere/stringa) oppure "N" (numerico)
	private String tipoDato;
	// definisce se, in un record, questo e' un campo obbligatorio o no
	private boolean obbligatorio;
	// array di caratteri ammessi nella stringa analizzata
	private String[] valoriAmmessi;

	// CAMPO VALIDO/INVALIDO
	private boolean valid;

	/**
	 * A new field starts enabled; invalidate and revalidate later toggle whether checks apply to
	 * it.
	 */
	public Campo(final int progressivo,
			final String descrizione,
			final int posizioneIniziale,
			final int lunghezza,
			final String tipoDato,
			final boolean obbligatorio,
			final String[] valoriAmmessi) {
		this.progressivo = progressivo;
		this.descrizione = descrizione;
		this.posizioneIniziale = posizioneIniziale;
		this.lunghezza = lunghezza;
		this.tipoDato = tipoDato;
		this.obbligatorio = obbligatorio;
		// The array is stored as given, so changes made by the caller are seen here too.
		this.valoriAmmessi = valoriAmmessi;
		valid = true;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public int getPosizioneIniziale() {
		return posizioneIniziale;
	}

	public int getLunghezza() {
		return lunghezza;
	}

	public String getTipoDato() {
		return tipoDato;
	}

	public boolean isObbligatorio() {
		return obbligatorio;
	}

	public String[] getValoriAmmessi() {
		return valoriAmmessi;
	}

	public int getProgressivo() {
		return progressivo;
	}

	/**
	 * Riabilita un campo.
	 */
	public void revalidate() {
		valid = true;
	}

	/**
	 * Disabilita un campo.
	 */
	public void invalidate() {
		valid = false;
	}

	/**
	 * Permette di capire se il campo e' attualmente abilitato alla verifica.
	 * 
	 * @return
	 */
	public boolean isValid() {
		return valid;
	}
}
