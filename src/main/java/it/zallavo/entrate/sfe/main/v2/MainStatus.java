package it.zallavo.entrate.sfe.main.v2;

import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

/**
 * Rappresenta lo stato dell'applicativo.</br>
 * I campi della classe sono:
 * <li>stato: stringa dello stato di lavoro.
 * <li>annulla: flag.
 * <li>percentuale: percentuale di lavoro eseguito nella funzione.
 * <li>mainException: stringa dell'eccezione in caso le funzioni lanciano eccezioni.
 * <li>multiDisk: flag.
 * <li>autentica: flag.
 */
public class MainStatus {
	private String stato = new String();
	/**
	 * Cancel starts as true, both here and in initialize.
	 */
	private Boolean annulla = new Boolean(true);
	private Integer percentuale = new Integer(0);
	private String mainException = new String();
	private Boolean multiDisk = new Boolean(false);
	private Boolean autentica = new Boolean(false);

	/**
	 * Costruttore status. Reinizializza l'oggetto per il lavoro successivo.
	 */
	public MainStatus() {
		initialize();
	}

	/**
	 * Aggiorna la percentuale di elaborazione del messaggio di fornitura.
	 * 
	 * @param newValue valore percentuale da 0 a 100
	 * @return la percentuale
	 */
	public int aggiornaPercentuale(int newValue) {
		// Logs and rewrites the state text only when the value changes, so repeated equal updates
		// are silent. Any value is accepted; the range is not checked.
		if (newValue != percentuale.intValue()) {
			percentuale = new Integer(newValue);
			LiquidazioneLogger.info(new StringBuilder(" ").append(percentuale.toString()).append("%").toString());
			// Overwrites any state text set earlier, so a caller that wants its own message must
			// call setStato after this.
			stato = new StringBuilder("Esecuzione al...").append(percentuale.toString()).append("%").toString();
		}
		return percentuale.intValue();
	}

	/**
	 * Restituilce la proprietà annulla.
	 * 
	 * @return il valore di stato per la proprietà annulla
	 */
	public Boolean getAnnulla() {
		// setAnnulla(null) is possible; the getter turns null back into false, not the initial
		// true.
		if (annulla == null)
			try {
				annulla = new Boolean(false);
			} catch (Throwable exception) {
				System.err.println(new StringBuilder("Exception creating annulla property.").toString());
			}
		return annulla;
	}

	/**
	 * Restituilce la proprietà mainException.
	 * 
	 * @return il valore di stato per la proprietà mainException
	 */
	public String getMainException() {
		return mainException;
	}

	/**
	 * Restituilce la proprietà multiDisk.
	 * 
	 * @return il valore di stato per la proprietà multiDisk
	 */
	public Boolean getMultiDisk() {
		return multiDisk;
	}

	/**
	 * Restituilce la proprietà percentuale.
	 * 
	 * @return il valore di stato per la proprietà percentuale
	 */
	public Integer getPercentuale() {
		if (percentuale == null)
			try {
				percentuale = new Integer(0);
			} catch (Throwable exception) {
				System.err.println(new StringBuilder("Exception creating percentuale property.").toString());
			}
		return percentuale;
	}

	/**
	 * Restituilce la proprietà stato.
	 * 
	 * @return il valore di stato per la proprietà stato
	 */
	public String getStato() {
		if (this.stato == null)
			try {
				this.stato = new String();
			} catch (Throwable exception) {
				System.err.println(new StringBuilder("Exception creating stato property.").toString());
			}
		return this.stato;
	}

	/**
	 * Unlike the Boolean getters, this returns a primitive; null is read as false and stored as
	 * false.
	 */
	public boolean isAutentica() {
		if (this.autentica == null)
			this.autentica = new Boolean(false);
		return this.autentica.booleanValue();
	}

	/**
	 * Reinizializza le proprietà dello stato ai valori iniziali.
	 */
	public void initialize() {
		stato = new String();
		annulla = new Boolean(true);
		percentuale = new Integer(0);
		mainException = new String();
		multiDisk = new Boolean(false);
		autentica = new Boolean(false);
	}

	/**
	 * Imposta la proprietà annulla.
	 * 
	 * @param newValue the new value of annulla
	 */
	public void setAnnulla(Boolean newValue) {
		annulla = newValue;
	}

	/**
	 * Imposta la proprietà autentica.
	 * 
	 * @param autentica the new value of autentica
	 */
	public void setAutentica(Boolean autentica) {
		this.autentica = autentica;
	}

	/**
	 * Imposta la proprietà mainException.
	 * 
	 * @param newValue the new value of mainException
	 */
	public void setMainException(String newValue) {
		this.mainException = newValue;
	}

	/**
	 * Imposta la proprietà percentuale.
	 * 
	 * @param newValue the new value of percentuale
	 */
	public void setPercentuale(Integer newValue) {
		this.percentuale = newValue;
	}

	/**
	 * Imposta la proprietà stato.
	 * 
	 * @param stato the new value of stato
	 */
	public void setStato(String stato) {
		this.stato = stato;
	}
}
