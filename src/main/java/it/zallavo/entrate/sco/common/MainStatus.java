package it.zallavo.entrate.sco.common;

public class MainStatus {

	 /** informazioni sulla sessione e varie */
	  private String stato    = new String();

	  /** valore che indica se il controllo và interrotto */
	  private Boolean annulla = new Boolean(true);

	  /** percentuale di controllo eseguito */
	  private Integer percentuale = new Integer(0);

	  /** informazioni sull'errore avvenuto nell'esecuzione */
	  private String mainException = new String();

	  /** se vero, la fornitura è su piu di un disco */
	  private Boolean multiDisk = new Boolean(false);

	  private Boolean autentica = new Boolean(false);

	  public MainStatus() {
        initialize();
	  }


	/**
	 * Method aggiornaPercentuale
	 * @param newValue
	 * @return int
	 */
	public int aggiornaPercentuale(int newValue) {
		// The value is stored, printed and written into stato only when it changes. Repeated
		// values in a loop therefore print once.
		if (newValue != percentuale.intValue()) {
		  percentuale = new Integer(newValue);
		  System.out.print(" " + percentuale + "%");
		  // The status text is replaced by the progress text, so an earlier message set through
		  // setStato is lost.
		  stato  = "Esecuzione al..." + percentuale.toString() + "%";
		}
	
		// Returns the current value whether or not it changed.
		return percentuale;
	}


	  /**
	   * Method getAnnulla
	   * @return Boolean
	   */
	  public Boolean getAnnulla() {
	    // The setters accept null, so the getters recreate a default on read: false here, 0 and an
	    // empty string below.
	    if (annulla == null) {
	      try {
	    	annulla = new Boolean(false);
	      } catch (Throwable exception) {
	        System.err.println("Exception creating annulla property.");
	      }
	    }
	    return annulla;
	  }

	  public String getMainException() {
	    return mainException;
	  }

	  public Boolean getMultiDisk() {
	    return multiDisk;
	  }

	  /**
	   * Method getPercentuale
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
	   * Method getStato
	   * @return String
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

	 
	   /**
	    * Method isAutentica
	    * @return boolean
	    */
	   public boolean isAutentica() {
        if (autentica == null) 
	        	 autentica = new Boolean(false);
	    	return autentica.booleanValue();
	   }

	/**
	 * Resets every field to the same defaults the declarations use. It is called again by the
	 * constructor.
	 */
	public void initialize() {
	        stato    = new String();
	   	   	annulla = new Boolean(true);
	   	   	percentuale = new Integer(0);
	   	   	mainException = new String();
	    	multiDisk = new Boolean(false);
	    	autentica = new Boolean(false);
	   }


	  /**
	   * Method setAnnulla
	   * @param newValue
	   */
	  public void setAnnulla(Boolean newValue) {
	    this.annulla = newValue;
	  }

	  /**
	   * Method setAutentica
	   * @param isAutentica
	   */
	  public void setAutentica(Boolean isAutentica) {
	    this.autentica = isAutentica;
	  }

	  /**
	   * Method setMainException
	   * @param newValue
	   */
	  public void setMainException(String newValue) {
	    this.mainException = newValue;
	  }



	  /**
	   * Method setPercentuale
	   * @param newValue
	   */
	  public void setPercentuale(Integer newValue) {
	    this.percentuale = newValue;
	  }

	  /**
	   * Method setStato
	   * @param stato
	   */
	  public void setStato(String stato) {
	    this.stato = stato;
	  }
}
