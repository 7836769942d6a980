package it.zallavo.entrate.sco.common2013;

/**
 * Mutable progress and flag holder shared through the static field in Main.
 */
public class  MainStatus 
{
	private String stato = new String();
	private Boolean annulla = new Boolean(true);
	private Integer percentuale = new Integer(0);
	private String mainException = new String();
	private Boolean multiDisk = new Boolean(false);
	private Boolean autentica = new Boolean(false);
	
	/**
	 * Costruttore
	 */
	public MainStatus () {
		initialize();
	}
	
	/**
	 * Aggiorna la percentuale di avanzamento dell'elaborazione.
	 * 
	 */
	public int aggiornaPercentuale(int newValue)
	{
		// Prints and rewrites the state text only when the value changes, so repeated calls with
		// the same percentage produce no output.
		if (newValue != percentuale.intValue())
		{
			percentuale = new Integer(newValue); 
			System.out.print(" "+percentuale+"%"); 
			stato="Esecuzione al..."+percentuale.toString()+"%"; 
		}
		// Unboxed on return; percentuale must not be null here, and setPercentuale can make it
		// null.
		return percentuale; 
	}
	
	/**
	 * Return the annulla property value.
	 *	 
	 * @return Boolean
	 */
	public Boolean getAnnulla() {
		// Lazy defaults apply only after a setter stored null; a fresh instance returns true for
		// annulla, not false.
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
	 * Return the mainException property value.
	 *	 
	 * @return String
	 */
	public String getMainException() {
		return mainException;
	}
	
	
	/**
	 * Return the multiDisk property value.
	 *	 
	 * @return Boolean
	 */
	public Boolean getMultiDisk() {
		return multiDisk;
	}	
	
	
	/**
	 * Return the percentuale property value.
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
	 * Return the stato property value.
	 * 
	 * @return String
	 */
	public String getStato () {
		
		if (stato == null) 
		{
			try 
			{
				stato = new String();
			} catch (Throwable exception) 
			{
				System.err.println("Exception creating stato property.");
			}
		}
		return stato;
	}	

	/**
     * Return the autentica property value.
     *
     * @return boolean
     */
	public boolean isAutentica() {

		if (autentica == null) {
			autentica = new Boolean(false);
		}
		// Never returns null: a null flag is replaced by false before unboxing.
		return autentica;
	}
	
	/**
	 * Inizializza le proprietà
	 */
	public void initialize()
	{
	    // Restores the same defaults as the field initializers; annulla starts as true.
	    stato = new String();
	    annulla = new Boolean(true);
		percentuale = new Integer(0);
		mainException = new String();
		multiDisk = new Boolean(false);
		autentica = new Boolean(false);
	}	
	
	/**
	 * Set the annulla property value.
	 * 
	 * @param newValue
	 *            Boolean
	 */
	public void setAnnulla (Boolean newValue) 
	{
		annulla = newValue;
	}	
	
	/**
	 * Set the autentica property value.
	 * 
	 * @param isAutentica
	 *            Boolean
	 */
	public void setAutentica (Boolean isAutentica) {
		autentica = isAutentica;
	}
	

	/**
	 * Set the mainException property value.
	 * 
	 * @param newValue
	 *            String
	 */
	public void setMainException(String newValue)
	{
		mainException = newValue;
	}	
	
	/**
	 * Set the percentuale property value.
	 * 
	 * @param newValue
	 *            Integer
	 */
	public void setPercentuale(Integer newValue)
	{
		percentuale = newValue;
	}


	/**
	 * Set the stato property value.
	 * 
	 * @param stato
	 *            String
	 */
	public void setStato (String stato) 
	{
		this.stato = stato;
	}	
}
