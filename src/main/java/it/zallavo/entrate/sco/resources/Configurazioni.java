package it.zallavo.entrate.sco.resources;

import it.zallavo.entrate.dic.resources.v4.ConfigCampo;
/**
 *  <b>Descrizione:</b>
 *    Classe che implementa il caricamento delle configurazioni dei campi
*/
public class Configurazioni extends it.zallavo.entrate.sco.resources.ResourceLoader {

	private static final long serialVersionUID = 9186553786838069172L;

	// carattere delimitatore
    public static final char DELIMITER = '*';
    
    // costanti indicanti determinati formati della risorsa
    public static final int FORMATO_AN = 1;
    public static final int FORMATO_CF = 2;
    public static final int FORMATO_PI = 3;
    public static final int FORMATO_PR = 4;
    public static final int FORMATO_DA = 5;
    public static final int FORMATO_PC = 6;
    public static final int FORMATO_QU = 7;
    public static final int FORMATO_FA = 8;
    public static final int FORMATO_FN = 9;
    public static final int FORMATO_NP = 10;
    public static final int FORMATO_DN = 11;
    public static final int FORMATO_CN = 12;
    public static final int FORMATO_VP = 13;
    public static final int FORMATO_VN = 14;
    public static final int FORMATO_PN = 15;
    public static final int FORMATO_PE = 16;
    public static final int FORMATO_NU = 100;
    public static final int FORMATO_NN = 199;
    public static final int FORMATO_DT = 200;
    public static final int FORMATO_D4 = 204;
    public static final int FORMATO_D6 = 206;
    public static final int FORMATO_CB = 300;
    
    // costanti di errore -- generale
    public static final int INT_NOT_FOUND = -1;
    /**
     * A new distinct instance, so it can be told apart by reference from any other empty string.
     */
    public static final String STRING_NOT_FOUND = new String();
    
    /**
    * Costruisce un oggetto {@link Configurazioni}. Per l'elenco dei formati utilizzabili vedere le costanti
    * FORMATO_* della classe
    * @param resourceData	dati della configurazione
    */
    public Configurazioni(Object resourceData) {
      super(resourceData);
    }
    
    /**
    * Restituisce il numero delle configurazioni memorizzate
    */
    public int configCount() {
      // Returns -1 when the resource is keyed, and the count of records only when the data is a
      // Vector.
      return isKeyRequired ? -1 : ((java.util.Vector)resourceData).size();
    }
    
	/**
	* Costruisce un oggetto configurazione campo a partire dal record che rappresenta in formato
	* testuale una riga di configurazione (Lunghezza*Formato*Valore)
	*/
    protected Object createValue(String value) {
      // Splits "Lunghezza*Formato*Valore" into three tokens. For example, "10*1*ABC" gives length
      // 10, format 1, value "ABC".
      String[] valTkns = new String[3];
      int i, j, currIndex;
      ConfigCampo config;
    
      // The loop stops after three tokens or when no delimiter is left. The last token takes the
      // rest of the string, including any further '*'.
      for(i = 0, currIndex = 0, j = 0; i < 3 && j >= 0; currIndex = j + 1, i++) {
        j = value.indexOf(DELIMITER, currIndex);
        valTkns[i] = j != INT_NOT_FOUND ? value.substring(currIndex, j) : value.substring(currIndex);
      }
      
      // A record with fewer than two delimiters stops early with i below 3, and the exception is
      // thrown.
      if(i < 3)
        throw new RuntimeException("Impossibile costruire l'oggetto\tConfigCampo: parametri insufficienti");
    
      // Non-numeric fields become -1 so that the single check below can reject them.
      int lunghezza = it.zallavo.entrate.sco.generale2012.Util.isNumericoAssoluto(valTkns[0]) ? Integer.parseInt(valTkns[0]) : INT_NOT_FOUND;
      int formato = it.zallavo.entrate.sco.generale2012.Util.isNumericoAssoluto(valTkns[1]) ? Integer.parseInt(valTkns[1]) : INT_NOT_FOUND;
    
      if(formato < 0 || lunghezza < 0)
        throw new RuntimeException("Impossibile costruire l'oggetto ConfigCampo: parametri non numerici");
    
      config	= new ConfigCampo(lunghezza, formato, valTkns[2]); 
      return config;
    }
    
    // restituisce la configurazione collocata in posizione "index"
    public ConfigCampo getConfigAt(int index) {
      return (ConfigCampo)getValueAt(index);
    }
}
