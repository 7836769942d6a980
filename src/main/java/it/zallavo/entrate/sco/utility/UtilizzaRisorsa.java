package it.zallavo.entrate.sco.utility;

import it.zallavo.entrate.sco.resources.ResourceLoader;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

/**		
	Per il recupero della descrizione di un errore, è sufficiente passare come
	parametro al costruttore il nome del contenitore file delle descrizioni.<br>
		Es: UtilizzaRisorsa ur = new UtilizzaRisorsa("groovy");<br><br>
			cod = "ER090";<br>
			if(ur.esisteCodice(cod)){ <br>
				String descrizione = ur.getDescrizione(cod); 	//Recupera la descrizione del codice<br>
				int indice = ur.getIndice(cod); 				//Recupera l'indice del codice<br>
			}
*/
public class UtilizzaRisorsa{
	private RisorsaDescrizioni risorsa = new RisorsaDescrizioni();
	
	/**
	 * Resource map whose values are kept as the raw strings read from the file.
	 */
	private class RisorsaDescrizioni extends ResourceLoader{
		private static final long serialVersionUID = 6711624707191644035L;

		public RisorsaDescrizioni() {
			super(new Hashtable<>());
		}

		/* (non-Javadoc)
		 * @see ResourceLoader#createValue(java.lang.String)
		 */
	    @Override
		protected String createValue(String strValue) {
			return strValue;
		}	
		
		public String getDescrizione(String codErrore){
			String retDescrizione= (String) getValue(codErrore);
			return retDescrizione==null ? "" : retDescrizione;
		}

		public int getIndice(String codErrore){
			String retDescrizione= (String) getValue(codErrore);
			// Throws NumberFormatException if the stored value is not an integer; a missing code
			// gives 0.
			return retDescrizione==null ? 0 : Integer.parseInt(retDescrizione);
		}
	}	
	
	public UtilizzaRisorsa(String nomeRisorsa) {
		try {
			// The ".res" extension is added to the name. A load failure is only logged, leaving an
			// empty map, so every lookup afterwards returns "" or 0.
			risorsa.load(nomeRisorsa+".res");
		} catch (IOException e) {
			System.out.println("Non sono riuscito a caricare la risorsa:"+ nomeRisorsa+ "con la classe UtilizzaRisorsa");
			e.printStackTrace();
		} catch (RuntimeException e) {
			System.out.println("RuntimeException con la classe UtilizzaRisorsa");
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Recupera la descrizione di un codice
	 * @param codice
	 * @return Descrizione dell'errore
	 */
	public String getDescrizione(String codice){
		return risorsa.getDescrizione(codice);
	}

	/**
	 * Recupera l'indice di chi ha generato un errore
	 * @param codice
	 * @return Indice di chi ha generato l'errore
	 */
	public int getIndice(String codice){
		return risorsa.getIndice(codice);
	}
	
	/**
	 * Verifica se il codice passato come parametro esiste
	 * @param codice
	 * @return true se il codice ha una descrizione non vuota
	 */
	public boolean esisteCodice(String codice){
		// A code whose description is only whitespace counts as missing, the same as an absent
		// code.
		if(risorsa.getDescrizione(codice).trim().length()!=0)
			return true;
		else
			return false;
	}
	/**
	 * Recupera le chiavi delle descrizioni contenute dalla risorsa
	 * @return chiavi della risorsa
	 */
    public Enumeration<?> keys(){
        return risorsa.keys();	
    }

    public Map<?, ?> getMap(){
    	return risorsa.getMapData();
    }
}
