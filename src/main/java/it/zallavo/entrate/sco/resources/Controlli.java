package it.zallavo.entrate.sco.resources;

import it.zallavo.entrate.dic.resources.v4.ControlliCampo;
/**
 *  <b>Descrizione:</b>
 *   Classe che implementa il caricamento della configurazione dei controlli
 */
public class Controlli
  extends ResourceLoader {

  private static final long serialVersionUID = -6992336800311307998L;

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

  // costante di errore in caso di mancata modulistica
  public static final boolean BOOLEAN_NOT_FOUND = false;

  // costanti di errore -- generale
  public static final int INT_NOT_FOUND = -1;
  public static final String STRING_NOT_FOUND = new String();

  // riga generica XXX
  public static final String GENERIC_ROW = "XXX";

  // costanti di posizione all'interno del codice campo: Quadro(2) Riga(3) Colonna
  public static final int QUADRO_POS = 0;
  /**
   * A field code is quadro in positions 0-1, row in positions 2-4, and column and module from
   * position 5 on.
   */
  public static final int RIGA_POS = 2;
  public static final int COLONNA_POS = 5;

  /**
   * Costruisce un oggetto {@link Controlli}
   * @param resourceData	dati della configurazione
   */
  public Controlli(Object resourceData) {
    super(resourceData);
  }

  /**
   *	Costruisce un oggetto ControlliCampo a partire dal record che rappresenta in forma
   *  testuale una riga di configurazione dei controlli
   * 	@param value	record nel formato Formato*Vincoli*RcVincoli*Monomodulo
   */
  protected Object createValue(String value) {
    String[] valTkns = new String[4];
    int i, j, formato;
    int currIndex = 0;
    int rcVincoli;

    // Splits "Formato*Vincoli*RcVincoli*Monomodulo" into at most four tokens.
    for (i = 0, currIndex = 0, j = 0; i < 4 && j >= 0; currIndex = j + 1, i++) {
      j = value.indexOf(DELIMITER, currIndex);
      valTkns[i] =
            j != INT_NOT_FOUND ? value.substring(currIndex, j) : value.substring(currIndex);
    }

    // Only three tokens are required, and a missing fourth token leaves valTkns[3] null.
    if (i < 3) {
      throw new RuntimeException("Impossibile costruire l'oggetto\tControlliCampo: parametri insufficienti");
    }

    formato =
          it.zallavo.entrate.sco.generale2012.Util.isNumericoAssoluto(valTkns[0]) ? Integer.parseInt(valTkns[0]) : INT_NOT_FOUND;
    // An empty rcVincoli counts as 0, while any other non-numeric value becomes -1 and is rejected
    // below.
    rcVincoli =
          it.zallavo.entrate.sco.generale2012.Util.isNumericoAssoluto(valTkns[2]) ? Integer.parseInt(valTkns[2]) :
                valTkns[2].length() <= 0 ? 0 : INT_NOT_FOUND; 
    // Only a trimmed "Y" means single-module, and an absent token means false.
    boolean monomudulo = valTkns[3] != null ? valTkns[3].trim().equals("Y") : false;

    if (formato < 0 || rcVincoli < 0) {
      throw new RuntimeException("Impossibile costruire l'oggetto ControlliCampo: parametri non numerici");
    }
    else {
      return new ControlliCampo(formato, valTkns[1], rcVincoli, monomudulo);
    }

  }

  // restituisce l'oggetto ControlliCampo relativo al campo 'codCampo'
  public ControlliCampo getCampo(String codCampo) {
    // Looks up the exact key first, then falls back to the same code with its row replaced by XXX.
    // For example, "RP005001" becomes "RPXXX001".
    if (getValue(codCampo) != null)
      return (ControlliCampo) getValue(codCampo);

    String key2 = codCampo.substring(QUADRO_POS, RIGA_POS) + GENERIC_ROW + codCampo.substring(COLONNA_POS, codCampo.length());
    return (ControlliCampo) getValue(key2);
  }

  /**
   *	Cerca nel file di configurazione e restituisce il formato del campo contenente la stringa 'key'.
   *	Il formato può essere uno di quelli forniti come costante	di classe
   * 	@param key	stringa che identifica un campo
   *	@return int: formato del campo o INT_NOT_FOUND in caso di chiave non esistente
   */
  public int getFormato(String key) {
    Object retObj = getValue(key);

    if (retObj != null)
      return ((ControlliCampo) retObj).formato;
    else {
      // caso in cui il controllo dovrebbe stà sulla riga XXX
      // la si estrae dalla chiave di ricerca
      String riga = key.substring(RIGA_POS, COLONNA_POS);

      // la sostituzione con XXX avviene se la riga è vuota, vale già XXX o è numerica
      if ((riga.trim().length() == 0 || riga.equals("XXX")) || it.zallavo.entrate.sco.generale2012.Util.isNumericoAssoluto(riga)) {
        String key2 =
              key.substring(QUADRO_POS, RIGA_POS) + GENERIC_ROW + key.substring(COLONNA_POS, key.length());
        retObj = getValue(key2);

        if (retObj != null)
          return ((ControlliCampo) retObj).formato;
      }

    }

    return INT_NOT_FOUND;
  }

  /**
   * Restituisce il formato del campo alla posizione 'dataIndex' o INT_NOT_FOUND in caso
   * di indice inesistente
   */
  public int getFormatoAt(int dataIndex) {
    return getValueAt(dataIndex) == null ? INT_NOT_FOUND : ((ControlliCampo) getValueAt(dataIndex)).formato;
  }

  /**
   *	Cerca nel file di configurazione e restituisce il valore monomodulo del campo contenente la stringa 'key'.
   * 	@param key	stringa che identifica un campo
   *	@return boolean: valore monomodulo o BOOLEAN_NOT_FOUND in caso di chiave non esistente	
   */
  public boolean getMonomodulo(String key) {
    Object retObj = getValue(key);
	
    if (retObj != null)
       return ((ControlliCampo) retObj).monomodulo;
	else{
		// caso in cui il controllo dovrebbe stà sulla riga XXX
		// la si estrae dalla chiave di ricerca
		String key2 = key.substring(QUADRO_POS,RIGA_POS) + GENERIC_ROW + key.substring(COLONNA_POS,key.length());
		retObj = getValue(key2);

		if(retObj != null)
			return ((ControlliCampo)retObj).monomodulo;
	}

	// Without a match the result is false, which cannot be told apart from an explicit "N".
	return BOOLEAN_NOT_FOUND;
  }

  /**
   * Restituisce il valore monomodulo del campo alla posizione 'dataIndex' o BOOLEAN_NOT_FOUND in caso
   * di indice inesistente
   */
  public boolean getMonomoduloAt(int dataIndex) {
    return getValueAt(dataIndex) == null ? BOOLEAN_NOT_FOUND :
          ((ControlliCampo) getValueAt(dataIndex)).monomodulo;
  }

  /**
   *	Cerca nel file di configurazione e restituisce il valore rcVincoli del campo contenente la stringa 'key'.
   * 	@param key	stringa che identifica un campo
   *	@return int: valore rcVincoli del campo o INT_NOT_FOUND in caso di chiave non esistente
   */
  public int getRcVincoli(String key) {
    Object retObj = getValue(key);

    if (retObj != null)
      return ((ControlliCampo) retObj).rcVincoli;
    else {
      // caso in cui il controllo dovrebbe stà sulla riga XXX
      // la si estrae dalla chiave di ricerca
      String key2 = key.substring(QUADRO_POS, RIGA_POS) + GENERIC_ROW + key.substring(COLONNA_POS, key.length());
      retObj = getValue(key2);

      if (retObj != null)
        return ((ControlliCampo) retObj).rcVincoli;
    }

    return INT_NOT_FOUND;
  }

  /**
   * Restituisce il valore rcVincoli del campo alla posizione 'dataIndex'
   * o INT_NOT_FOUND in caso di indice inesistente
   */
  public int getRcVincoliAt(int dataIndex) {
    return getValueAt(dataIndex) == null ? INT_NOT_FOUND : ((ControlliCampo) getValueAt(dataIndex)).rcVincoli;
  }

  /**
   *	Cerca nel file di configurazione e restituisce i vincoli del campo contenente la stringa 'key'.
   * 	@param key	stringa che identifica un campo
   *	@return String: vincoli del campo o STRING_NOT_FOUND in caso di chiave non esistente
   */
  public String getVincoli(String key) {
    Object retObj = getValue(key);

    if (retObj != null)
      return ((ControlliCampo) retObj).vincoli;
    else {
      // caso in cui il controllo dovrebbe stà sulla riga XXX
      // la si estrae dalla chiave di ricerca
      String key2 = key.substring(QUADRO_POS, RIGA_POS) + GENERIC_ROW + key.substring(COLONNA_POS, key.length());
      retObj = getValue(key2);

      if (retObj != null)
        return ((ControlliCampo) retObj).vincoli;
    }

    // Returns the shared sentinel instance, so callers can compare it by reference.
    return STRING_NOT_FOUND;
  }

  /**
   * Restituisce i vincoli del campo alla posizione 'dataIndex'
   * o STRING_NOT_FOUND in caso di indice inesistente
   */
  public String getVincoliAt(int dataIndex) {
    return getValueAt(dataIndex) == null ? STRING_NOT_FOUND : ((ControlliCampo) getValueAt(dataIndex)).vincoli;
  }

}
