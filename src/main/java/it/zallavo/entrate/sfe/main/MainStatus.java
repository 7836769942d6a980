package it.zallavo.entrate.sfe.main;

/**
 * Mutable progress and state holder shared through Main's static status field.
 */
public class MainStatus {
	// The current processing status message.
	private String stato = new String();
	// The cancellation flag.
	private Boolean annulla = new Boolean(true);
	// The current percentage of doc verified in the current file.
	private Integer percentuale = new Integer(0);
	// An exception.
	private String mainException = new String();
	private Boolean multiDisk = new Boolean(false);
	
	// If true starts the calculation of the hash code of the message.
	private Boolean autentica = new Boolean(false);

	public MainStatus() {
		super();
		initialize();
	}

	public int aggiornaPercentuale(int newValue) {

		// The percentage is printed and the status text rewritten only when the value changes, so
		// repeated updates with the same value produce no output.
		if (newValue != percentuale.intValue()) {
			percentuale = new Integer(newValue);
			System.out.print(new StringBuilder(" ").append(percentuale).append("%").toString());
			stato = new StringBuilder("Esecuzione al...").append(percentuale.toString()).append("%").toString();
		}
		return percentuale;
	}

	/**
	 * Returns the value of the 'annulla' attribute.
	 * 
	 * @return  Boolean
	 */
	public Boolean getAnnulla() {
		// Getters replace a null field with its default, because the setters accept null.
		if (annulla == null) {
			try {
				annulla = new Boolean(false);
			} catch (Throwable exception) {
				System.err.println("Exception creating annulla property.");
			}
		}
		return annulla;
	}

	/**
	 * Returns the value of the 'mainException' attribute.
	 * 
	 * @return java.lang.String
	 */
	public String getMainException() {
		return mainException;
	}

	/**
	 * Returns the value of the 'multiDisk' attribute.
	 * 
	 * @return  Boolean
	 */
	public Boolean getMultiDisk() {
		return multiDisk;
	}

	/**
	 * Returns the value of the 'percentuale' attribute.
	 * 
	 * @return Integer
	 */
	public Integer getPercentuale() {
		if (percentuale == null) {
			try {
				percentuale = new Integer(0);
			} catch (Throwable exception) {
				System.err.println("Exception creating percentuale property.");
			}
		}
		return percentuale;
	}

	/**
	 * Returns the value of the 'stato' attribute.
	 * 
	 * @return java.lang.String
	 */
	public String getStato() {
		if (stato == null) {
			try {
				stato = new String();
			} catch (Throwable exception) {
				System.err.println("Exception creating stato property.");
			}
		}
		return stato;
	}
	
	public boolean isAutentica() {
		if(this.autentica == null) {
			this.autentica = new Boolean(false);
		}
		
		return this.autentica;
	}

	/**
	 * Resets all the attributes to their initial values.
	 */
	public void initialize() {

		stato = new String();
		// The cancel flag starts as true after every reset, while the lazy getter's fallback for
		// null is false.
		annulla = new Boolean(true);
		percentuale = new Integer(0);
		mainException = new String();
		multiDisk = new Boolean(false);
		autentica = new Boolean(false);

	}

	/**
	 * Sets the value of the 'annulla' attribute.
	 * 
	 * @param newValue
	 *            Boolean
	 */
	public void setAnnulla(Boolean newValue) {
		this.annulla = newValue;
	}
	
	public void setAutentica(Boolean isAutentica) {
		this.autentica = isAutentica;
	}

	/**
	 * Sets the value of the 'mainException' attribute.
	 * 
	 * @param newValue
	 *            java.lang.String
	 */
	public void setMainException(String newValue) {
		this.mainException = newValue;
	}

	/**
	 * Sets the value of the'percentuale' attribute.
	 * 
	 * @param newValue
	 *            Integer
	 */
	public void setPercentuale(Integer newValue) {
		this.percentuale = newValue;
	}

	public void setStato(String stato) {
		this.stato = stato;
	}

}
