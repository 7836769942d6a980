/*
 * Mutable holder of the run state shown to a caller: status text, a cancel flag, the progress
 * percentage, the last error text, and the multi-disk and authentication flags. The constructor
 * calls initialize, which sets the same defaults as the field declarations and can be called again
 * to reset them. The getters for annulla, percentuale, stato and autentica swap a null set through
 * a setter for a default value. aggiornaPercentuale is the progress path that also rewrites the
 * status text.
 */
package it.zallavo.entrate.sco.common2012;

public class MainStatus {
	private String stato = new String();
	/**
	 * Starts true, while getAnnulla's fallback for null is false.
	 */
	private Boolean annulla = new Boolean(true);
	private Integer percentuale = new Integer(0);
	private String mainException = new String();
	private Boolean multiDisk = new Boolean(false);
	private Boolean autentica = new Boolean(false);

    public MainStatus() {
        this.initialize();        
    } 

	/**
	 * Acts only when the value changes: it prints the value and replaces the status text. Example:
	 * 40 prints " 40%" and sets "Esecuzione al...40%". Any text set earlier with setStato is
	 * overwritten. Returns the stored value in either case.
	 */
	public int aggiornaPercentuale(int newValue) {
		if (newValue != percentuale.intValue()) {
			percentuale = new Integer(newValue);
			System.out.print(" " + percentuale + "%");
			stato = "Esecuzione al..." + percentuale.toString() + "%";
		} //end if
		return percentuale.intValue();
	}

	/**
	 * Return the annulla property value.
	 * @return Boolean
	 */
	public Boolean getAnnulla() {
		// Null only after setAnnulla(null), in which case it is read as false from then on.
		if (annulla == null) {
			try {
				annulla = new Boolean(false);
			} catch (java.lang.Throwable ivjExc) {
				System.err.println("Exception creating annulla property.");
			}
		}
		return annulla;
	}

	/**
	 * Return the mainException property value.
	 * @return String
	 */
	public String getMainException() {
		return mainException;
	}

	/**
	 * Return the multiDisk property value.
	 * @return Boolean
	 */
	public Boolean getMultiDisk() {
		return multiDisk;
	}

	/**
	 * Return the percentuale property value.
	 * @return Integer
	 */
	public Integer getPercentuale() {
		if (percentuale == null) {
			try {
				percentuale = new Integer(0);
			} catch (java.lang.Throwable ivjExc) {
				System.err.println("Exception creating percentuale property.");
			}
		}
		return percentuale;
	}
	
	/**
	 * Return the stato property value.
	 * @return String
	 */
	public String getStato() {
		if (stato == null) {
			try {
				stato = new String();
			} catch (java.lang.Throwable ivjExc) {
				System.err.println("Exception creating stato property.");
			}
		}
		return stato;
	}

	public boolean isAutentica() {
		// A null set through setAutentica is read as false.
		if (autentica == null) {
			autentica = new Boolean(false);;
		} //end if
		return autentica.booleanValue();
	}

	/**
	 * Resets all six fields to their starting values, with annulla set to true.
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
	 * @param newValue Boolean
	 */
	public void setAnnulla(Boolean newValue) {
		 annulla = newValue;
	}

	public void setAutentica(Boolean isAutentica) {
		autentica = isAutentica;
	}

	/**
	 * @param newValue String
	 */
	public void setMainException(String newValue) {
		this.mainException = newValue;
	}

	/**
	 * @param newValue Integer
	 */
	public void setPercentuale(Integer newValue) {
		// Unlike aggiornaPercentuale, this neither prints nor updates the status text, and it
		// accepts null, which getPercentuale later turns into 0.
		this.percentuale = newValue;
	}

	public void setStato(String string) {
		stato = string;
	}

}
