package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.common2012.EsitoControllo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

public abstract class MainGenXML {
	public static EsitoControllo esito;				// Esito complessivo dei controlli effettuati
	public static String stato;					// Stato di avanzamento della procedura
	public static Boolean annulla;					// Flag per annullare l'esecuzione (GUI)
	public static Integer percentuale;				// Percentuale di avanzamento (GUI)
	public static String mainException;				// MainException inviata durante l'esecuzione
	public static Boolean multiDisk;					// Operare su piu' dischetti
	public static Boolean autentica;					// Verifica autenticita' della struttura della fornitura

	// Valori tornati da main
	public static final int ESITO_OK = 0;			// Fornitura-dichiarazione corretta
	public static final int ESITO_SCARTO = 1; 		// Fornitura-dichiarazione scartata

	abstract public String getVersione();

	abstract public String getData();

	/**
	 * Resets the shared state before a run. The cancel flag starts as true here, while getAnnulla
	 * falls back to false only when the field is null.
	 */
	protected void initializeStaticFields() {
		esito = new EsitoControllo();
		stato = new String();
		annulla = new Boolean(true);
		percentuale = new Integer(0);
		mainException = new String();
		multiDisk = new Boolean(false);
		autentica = new Boolean(false);
	}

	
	/**
	 *  Invoca per riflessione il metodo indicato; i parametri Boolean e Integer
	 *  sono cercati come tipi primitivi
	 */
	public static Object invokeMethodFrom (Object metOwner, String metName, Object[] parameters) 
	  throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException {
		// A null parameter array stays null, so getMethod looks up a no-argument method. A null
		// element inside the array fails on getClass.
		Class[] parameterTypes = null;

	    if( parameters != null ) {
	    	parameterTypes = new Class[ parameters.length ];
	    	for(int i=0; i<parameters.length; i++) {
	    		// Boolean and Integer arguments are matched as boolean and int, so a target method
	    		// declared with the wrapper types is not found.
	    		if( parameters[i] instanceof Boolean )
	    			parameterTypes[i] = boolean.class;
	    		else if( parameters[i] instanceof Integer )
	    			parameterTypes[i] = int.class;
	    		else
	    			parameterTypes[i] = parameters[i].getClass();
	    	}
	    }
    				
		Method met = metOwner.getClass().getMethod(metName, parameterTypes);
		return met.invoke(metOwner, parameters);
	}

	
	/**
	 * Comunica la natura dello scarto della fornitura/dichiarazione:
	 * ESITO_OK se la fornitura e' corretta e senza scarti, altrimenti ESITO_SCARTO.
	 */
    public static int getEsito() {		
		// Slot 2 counts blocking-error rejections and slot 3 counts non-conformance rejections, as
		// in restituisciRiepilogo. Any non-zero value in either slot gives ESITO_SCARTO, even when
		// the submission itself is correct.
		return ( esito.isFornituraCorretta() && ( esito.getEsito()[2] == 0 && esito.getEsito()[3] == 0 ) ) ?
				MainGenXML.ESITO_OK : MainGenXML.ESITO_SCARTO;
    	
    }
    
    /**
     * Restituisce il riepilogo testuale dei documenti elaborati
     */
    public static String restituisciRiepilogo() {
		// Slot 0 is the total. Slots 1 to 5 are the outcome categories, printed in the order 2, 3,
		// 4, 5, 1.
		String riepilogo = "Sono stati elaborati " + esito.getEsito()[0] + " documenti di cui:\n"
				+ "  scartati per errori bloccanti: " + esito.getEsito()[2] + "\n"
				+ "  scartati per non rispondenza : " + esito.getEsito()[3] + "\n"
				+ "  con errori confermati        : " + esito.getEsito()[4] + "\n"
				+ "  con segnalazioni di anomalia : " + esito.getEsito()[5] + "\n"
				+ "  senza segnalazioni           : " + esito.getEsito()[1] + "\n";
		return riepilogo;
    }

	public static String getMainException()	{return mainException;}

	public static Boolean getMultiDisk() {return multiDisk;}

	/**
	 * Restituisce la percentuale di avanzamento, per la visualizzazione nella GUI
	 * @return valore percentuale
	 */
	public static Integer getPercentuale() {
		try {
			if (percentuale == null)
				percentuale = new Integer(0);
		} catch (Throwable ivjExc) {
			System.err.println("Exception creating percentuale property.");
		}
		return percentuale;
	}

	/**
	 * Restituisce una descrizione testuale dello stato di avanzamento della procedura, per la visualizzazione nella GUI
	 */
	public static String getStato() {
		try {
			if (stato == null)
				stato = new String();
		} catch (Throwable ivjExc) {
			System.err.println("Exception creating stato property.");
		}
		return stato;
	}

	public static void setAnnulla(Boolean newValue) {annulla = newValue;}

	public static void setAutentica(Boolean isAuth)	{autentica = isAuth;}

	public static void setMainException(String newValue) { mainException = newValue; }

	public static void setPercentuale(Integer newValue)	{percentuale = newValue;}

	/**
	 * Resituisce il valore del flag di annullamento
	 * @return true se e' stato attivato l'annullamento della procedura
	 */
	public static Boolean getAnnulla() {
		try {
			if (annulla == null)
				annulla = new Boolean(false);
		} catch (Throwable ivjExc) {
			System.err.println("Exception creating annulla property.");
		}
		return annulla;
	}

	/**
	 * Aggiorna il valore percentuale, visualizzato nella GUI
	 */
	protected int aggiornaPercentuale(Integer newValue, int memPerc) {
		percentuale = newValue;
	
		// Prints only when the value changes. The caller must pass the returned value back on the
		// next call. Example: memPerc 40 with newValue 40 prints nothing, while newValue 41 prints
		// " 41%" and returns 41.
		if (memPerc != percentuale.intValue()) {
			System.out.print(" " + percentuale + "%");
			stato = "Esecuzione al..." + percentuale.toString() + "%";
			memPerc = percentuale.intValue();
		}
	
		return memPerc;
	}

    public static Vector<Boolean> getParametri() {
		// Always returns two false flags.
		Vector<Boolean> par = new Vector<Boolean>();
		par.add(new Boolean(false));
		par.add(new Boolean(false));
		
		return par;
	}
}
