package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.ModelloInfo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.TraceOld;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v4.Controlli;
import it.zallavo.entrate.dic.resources.v4.DescrizioniService;
import it.zallavo.entrate.dic.resources.v5.PropertiesLoader;
import it.zallavo.entrate.dic.resources.v4.ResourceLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Consulta gli elementi di dichiarazione, eseguendo al suo interno i controlli di congruenza.
 */
public class Liquidatore {

  /** 
   * La classe che gestisce i messaggi per il singolo documento in interazioni 
   * (per tutte le fasi della lavorazione).
   */
  protected Trace d = null;
  
  /**
   * Lettura associazioni campi di input - campi di output.
   */
  private Properties campiOutputProp = null;

  /**
   * Tolleranza per le somme di decimali, pari a 0.1. Nel calcolo dei limiti la tolleranza vale
   * (TOLLERANZA_SOMME_DECIM * numero addendi - 1)
   */
  public static final double TOLLERANZA_SOMME_DECIM = 0.1;

  /**
   * Tolleranza per le moltiplicazioni di decimali.
   */
  public static final double TOLLERANZA_MOLTIPLICAZIONI_DECIM = 1;

  /**
   * Indica un messaggio di errore che pero non blocca la conferma (WARNING).
   */
  public static final int WARNING = 4;

  /**
   * Indica un messaggio di errore che blocca la conferma (BLOCCANTE).
   */
  public static final int BLOCCANTE = 16;

  /**
   * Modulo della prima Istanza.
   */
  protected static final String mod1 = "00000001";

  static final int NOTFND = 0;
  static final int FOUND = 1;
  static final int ERROR = 2;

  public boolean isAggiungibile = true;

  protected Vector<Liquidatore> componenti = new Vector<>();
  protected ContenutoDocumento doc;
  protected Hashtable<Object, String> risorse = null;
  private boolean xml;
  protected UtilizzaRisorsa tabCatastali = null;

  public boolean isXml() {
    return xml;
  }

  public void setXml(boolean xml) {
    this.xml = xml;
  }
  
  /**
   * Valori calcolati ed altri elementi utilizzati in diversi punti della dichiarazione.
   */
  protected class Calcolati extends Hashtable<Object, String> {
    private static final long serialVersionUID = 7829047438510023202L;

    /**
     * An absent key reads as "0", so leggiDouble and leggiLong return zero and leggiBoolean
     * returns false for keys never inserted or already removed by azzera.
     */
    private String leggi(Object chiave) {
      String valore = get(chiave);
      if (valore != null)
        return valore;
      else
        return "0";
    }

    public boolean leggiBoolean(Object chiave) {
      if (leggi(chiave).equals("true"))
        return true;
      else
        return false;
    }

    public double leggiDouble(Object chiave) {
      return Double.parseDouble(leggi(chiave));
    }

    /**
     * A key stored through the double overload holds text such as "3.0", which Long.parseLong
     * rejects with NumberFormatException; a key must be read with the same type it was written
     * with.
     */
    public long leggiLong(Object chiave) {
      return Long.parseLong(leggi(chiave));
    }

    public void inserisci(Object chiave, boolean valore) {
      put(chiave, String.valueOf(valore));
    }

    public void inserisci(Object chiave, double valore) {
      put(chiave, String.valueOf(valore));
    }

    public void inserisci(Object chiave, long valore) {
      put(chiave, String.valueOf(valore));
    }

    /**
     * Accumulates onto the current value, with a missing key starting from 0.
     */
    public void aggiorna(Object chiave, double valore) {
      double oldValore = leggiDouble(chiave);
      inserisci(chiave, oldValore + valore);
    }

    public void aggiorna(Object chiave, long valore) {
      long oldValore = leggiLong(chiave);
      inserisci(chiave, oldValore + valore);
    }

    /**
     * Removing the key rather than storing 0 still makes later reads return zero.
     */
    public void azzera(Object chiave) {
      remove(chiave);
    }
  }

  private Calcolati calcolati = new Calcolati();

  public Calcolati getCalcolati() {
    // calcolati is initialized at construction, so the null branch returns a fresh, unshared map
    // whose writes would be lost.
    if(calcolati == null)
      return new Calcolati();
    return calcolati;
  }

  private final String CF_contribuente;

public Liquidatore(Trace trace, ContenutoDocumento doc) {
    this.d = trace;
    this.doc = doc;
    // The taxpayer code is read from field "B2" once, at construction, and stamped on every later
    // report; doc must therefore already be set at this point.
    this.CF_contribuente = S("B2");
  }

  public void aggiungi(Liquidatore componente) {
    // Components built with isAggiungibile false are silently skipped and never liquidated.
    if (componente.isAggiungibile)
      componenti.addElement(componente);
  }

  protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore) {
    controllaMoltiplicazione(codice_campo, calcolato, rcErrore, 1);
  }

  /**
   * Controlla che il campo coincida con il <i>calcolato</i> arrotondato, entro la tolleranza.
   */
  protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore, int tolleranza) {
    // The calcolato is rounded to the nearest integer before comparing it with the long value of
    // the field; a difference of exactly the tolleranza is accepted. Example: a field of 100 with
    // calcolato 100.6 rounds to 101, a difference of 1, so no error is reported.
    calcolato = Math.round(calcolato); 
    if (Math.abs(L(codice_campo) - calcolato) > tolleranza) {
      DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
    }
  }

  protected void controllaMoltiplicazione(String codice_campo, long calcolato, int rcErrore) {
    controllaMoltiplicazione(codice_campo, calcolato, rcErrore, 1);
  }

  protected void controllaMoltiplicazione(String codice_campo, long calcolato, int rcErrore, int tolleranza) {
    // The comparison is inclusive of the tolerance: a field of 99 against calcolato 100 with
    // tolerance 1 passes.
    if (Math.abs(L(codice_campo) - calcolato) > tolleranza) {
      DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
    }
  }

  protected void controllaMoltiplicazioneDecimali(String codice_campo, double calcolato, int rcErrore) {
    controllaMoltiplicazioneDecimali(codice_campo, calcolato, rcErrore, 1);
  }

  /**
   * come il metodo omonimo che lavora su numeri interi, ma senza arrotondamento del calcolato
   * e con tolleranza decimale.
   */
  protected void controllaMoltiplicazioneDecimali(String codice_campo, double calcolato, int rcErrore, double tolleranza) {
    // No rounding happens here, so the default tolerance of 1 applies to the raw decimal
    // difference.
    if (Math.abs(D(codice_campo) - calcolato) > tolleranza) {
      DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
    }
  }

  protected boolean isCampoUgualeAUnoDeiValori(String codiceCampo, String[] arrayValori) {
    boolean matchOk = false;
    for (String valore : arrayValori) {
      // The comparison ignores case. If S returns null, this line throws NullPointerException.
      if (S(codiceCampo).equalsIgnoreCase(valore)) {
        matchOk = true;
        break;
      }
    }
    return matchOk;
  }
  
  /**
   * Se il campo <b>codiceCampo</b> non corrisponde a nessun elemento di "arrayValori",
   * <b>segnala rcErrore</b> con descrizione errore e parametri forniti (valori ammessi separati da virgola).
   * @param codiceCampo = codice univoco campo in dich
   * @param arrayValori = array di valori stringa verso cui fare match
   * @param rcErrore = livello di errore
   * @param nomeModello = nome modello, cioe' CCCYY (cod. modello + anno di imposta)
   */
  protected void controllaCampoUgualeAUnoDeiValori(String codiceCampo, String[] arrayValori, int rcErrore, String nomeModello) {
    StringBuilder valoriAmmessi = new StringBuilder();
    // The list of allowed values is built even when the field matches, because it feeds both the
    // calcolato text and the only description parameter. With an empty array, no value matches and
    // the list is empty.
    boolean matchOk = isCampoUgualeAUnoDeiValori(codiceCampo, arrayValori);
    int i = 0;
    for (String valore : arrayValori) {
      valoriAmmessi.append(valore);
      if (i < arrayValori.length - 1)
        valoriAmmessi.append(" , ");
      i++;
    }
    if (!matchOk) {
      DIA(rcErrore, "1828", codiceCampo, S(codiceCampo), valoriAmmessi.toString(), nomeModello, 
          new String[] { valoriAmmessi.toString() }, "1020");
    }
  }
  
  protected boolean isCampoUgualeAUnoDeiValori(String codiceCampo, long[] arrayValori) {
    boolean matchOk = false;
    // Each long is widened to double and compared exactly with D of the field, so a decimal field
    // value never matches an integer in the list.
    for (double valore : arrayValori) {
      if (D(codiceCampo) == valore) {
        matchOk = true;
        break;
      }
    }
    return matchOk;
  }

  /**
   * Se il campo <b>codiceCampo</b> non corrisponde a nessun elemento di "arrayValori",
   * <b>segnala rcErrore</b> con descrizione errore e parametri forniti (valori ammessi separati da virgola).
   * @param codiceCampo = codice univoco campo in dich
   * @param arrayValori = array di valori numerici verso cui fare match
   * @param rcErrore = livello di errore
   * @param nomeModello = nome modello, cioe' CCCYY (cod. modello + anno di imposta)
   */
  protected void controllaCampoUgualeAUnoDeiValori(String codiceCampo, long[] arrayValori, int rcErrore, String nomeModello) {
    StringBuilder valoriAmmessi = new StringBuilder();
    boolean matchOk = isCampoUgualeAUnoDeiValori(codiceCampo, arrayValori);
    int i = 0;
    for (long valore : arrayValori) {
      valoriAmmessi.append(valore);
      if (i < arrayValori.length - 1)
        valoriAmmessi.append(" , ");
      i++;
    }
    if (!matchOk) {
      DIA(rcErrore, "1828", codiceCampo, S(codiceCampo), valoriAmmessi.toString(), nomeModello, 
          new String[] { valoriAmmessi.toString() }, "1020");
    }
  }

  /**
   * Il controllo segnala <b>rcErrore</b> se il campo non è 
   * compreso tra calcolato1 e calcolato2 (estremi inclusi), tramite
   * <b>controllaMaggioreUguale</b> e
   * <b>controllaMinoreUguale</b>
   */
  protected void controllaCampoCompresoTra(String codiceCampo, double calcolato1, double calcolato2, int rcErrore) {
    double tenpVal = 0;
    // The bounds are swapped when they are given in reverse order, so callers may pass them in
    // either order. A field outside the range gets a single report, either 1827 (below) or 1826
    // (above).
    if(calcolato1 > calcolato2) {
      tenpVal = calcolato1;
      calcolato1 = calcolato2;
      calcolato2 = tenpVal;
    }
    controllaMaggioreUguale(codiceCampo, calcolato1, rcErrore);
    controllaMinoreUguale(codiceCampo, calcolato2, rcErrore);
  }

	protected void controllaUguaglianza(String codice_campo, double calcolato, int rcErrore, String codErrore) {
		// Exact double comparison: any decimal difference, however small, is reported.
		if (D(codice_campo) != calcolato) {
			DIA(rcErrore, codErrore, codice_campo, S(codice_campo), calcolato);
		}
	}

  
  /**
   * <b>Uguaglianza</b><br>
   * Il controllo fallisce se il <i>calcolato</i> é differente dal valore insito <b>nel campo del documento
   * </b>, fornito come parametro.
   */
  protected void controllaUguaglianza(String codice_campo, double calcolato, int rcErrore) {
    if (D(codice_campo) != calcolato) {
    	DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
    }
  }
  
  /**
   * Uguaglianza (il parametro usaWarning non viene utilizzato)
   */
  protected void controllaUguaglianza(String codice_campo, double calcolato, int rcErrore, boolean usaWarning) {
    if (D(codice_campo) != calcolato) {
    	DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
    }
  }
	
  /**
   * Uguaglianza con tolleranza
   */
  protected void controllaUguaglianzaConTolleranza(String codice_campo, double calcolato, double tolleranza, int rcErrore) {
    // Both ends are inclusive: a field equal to calcolato ± tolleranza passes.
    if (D(codice_campo) > calcolato + tolleranza || D(codice_campo) < calcolato - tolleranza) {
    	DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
    }
  }

  /**
   * Uguaglianza per record fisso: il calcolato viene formattato sulla lunghezza del campo
   */
  protected void controllaUguaglianzaRecordFisso(String codice_campo, double calcolato, int campo_lenght, int rcErrore) {
    if (D(codice_campo) != calcolato) {
    	// The diagnostic carries the XX-form code and the calcolato rounded and padded to
    	// campo_lenght digits, while the comparison still uses the unrounded value.
    	DIA(rcErrore, "1018", restituisciCodiceCampo(codice_campo), S(codice_campo), 
    			Util.formNum(campo_lenght, Math.round(calcolato)));
    }
  }

  /**
   * Controlla che il documento non ecceda il <i>calcolato</i> (<b>MINORE</b> = , ammesso l'uguale)
   */
  protected void controllaMinoreUguale(String codice_campo, double calcolato, int rcErrore) {
    if (D(codice_campo) > calcolato) {
    	DIA(rcErrore, "1826", codice_campo, S(codice_campo), calcolato);
    }
  }
 
  protected void controllaMinoreUguale(String codice_campo, double calcolato, int rcErrore, String codErrore) {
	    if (D(codice_campo) > calcolato) {
	    	DIA(rcErrore, codErrore, codice_campo, S(codice_campo), calcolato);
	    }
	  }
  
  /**
   * Controlla che il documento non ecceda il <i>calcolato</i>, portato a zero se negativo (<b>MINORE</b> = , ammesso l'uguale)
   */
  protected void controllaMinoreUgualeNP(String codice_campo, double calcolato, int rcErrore) {
	// A negative calcolato is raised to 0, so a negative limit never allows a field value below
	// zero.
	calcolato = Math.max(0, calcolato);
    if (D(codice_campo) > calcolato) {
    	DIA(rcErrore, "1027", codice_campo, S(codice_campo), calcolato);
    }
  }
  
  /**
   * Controlla che il documento sia strettamente minore del <i>calcolato</i>
   */
  protected void controllaMinore(String codice_campo, double calcolato, int rcErrore) {
    if (D(codice_campo) >= calcolato) {
    	DIA(rcErrore, "1027", codice_campo, S(codice_campo), calcolato);
    }
  }

  protected void controllaMaggiore(String codice_campo, double calcolato, int rcErrore) {
    if (D(codice_campo) <= calcolato) {
    	DIA(rcErrore, "1826", codice_campo, S(codice_campo), calcolato);
    }
  }

  /**
   * Controlla che il documento NON sia inferiore al <i>calcolato</i>
   */
  protected void controllaMaggioreUguale(String codice_campo, double calcolato, int rcErrore) {
    if (D(codice_campo) < calcolato) {
    	DIA(rcErrore, "1827", codice_campo, S(codice_campo), calcolato);
    }
  }

  /**
   * Ottiene il valore formattato in formato reale del double corrispondente al codice della dichiarazione.
   */
  protected double D(String codice) {
    return doc.D(codice);
  }

  /**
   * Segnala l'errore del valore trovato nella dichiarazione.
   * @param rc corrisponde al livello di errore
   * @param coderr corrisponde al codice di errore
   * @param campo campo della dichiarazione
   * @param dichiarato valore che e' stato inserito nella dichiarazione
   */
  protected void DIA(int rc, String coderr, String campo, String dichiarato) {
    // aggiornaRC runs after every report, so the document-level return code keeps track of the
    // error levels that were raised.
    d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, "", "0", "");
    d.aggiornaRC(rc);
  }

  /**
   * Segnala l'errore del valore trovato nella dichiarazione a fronte del <i>calcolato</i> delle classi
   * di liquidazione dedicate.
   * @param calcolato ricalcolato e che ci si aspetta nella dichiarazione
   */
  protected void DIA(int rc, String coderr, String campo, String dichiarato, double calcolato) {
    d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, Util.format(calcolato), "0", "");
    d.aggiornaRC(rc);
  }

  /**
  * Segnala l'errore del valore trovato nella dichiarazione a fronte del <i>calcolato</i> delle classi
  * di liquidazione dedicate.
  * @param calcolato ricalcolato e che ci si aspetta nella dichiarazione 
  * @param usaWarning se true, in assistenza forza "rc" a WARNING
  */
  protected void DIA(boolean usaWarning, int rc, String coderr, String campo, String dichiarato, double calcolato) {
    // When usaWarning is set, the level drops to WARNING only in assistenza; otherwise rc stays as
    // passed.
    if (usaWarning)
  	    rc = getLivelloErroreCongruenza(rc);
	  
    d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, Util.format(calcolato), "0", "");
    d.aggiornaRC(rc);
  }

  protected void DIA(int rc, String coderr, String campo, String dichiarato, long calcolato) {
    d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, String.valueOf(calcolato), "0", "");
    d.aggiornaRC(rc);
  }
  
	protected int getLivelloErroreCongruenza(int tipoErrore) {
		if(d.getInf().ASSISTENZA) {
			return Liquidatore.WARNING;
		}
		else {
			return tipoErrore;
		}
	}

  /**
  * Segnala l'errore del valore trovato nella dichiarazione a fronte del <i>calcolato</i> delle classi
  * di liquidazione dedicate.
  * @param calcolato ricalcolato e che ci si aspetta nella dichiarazione 
  * @param usaWarning se true, in assistenza forza "rc" a WARNING
  */
  protected void DIA(boolean usaWarning, int rc, String coderr, String campo, String dichiarato, long calcolato) {
    if (usaWarning)
  	    rc = getLivelloErroreCongruenza(rc);
	  
    d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, String.valueOf(calcolato), "0", "");
    d.aggiornaRC(rc);
  }

  protected void DIA(int rc, String coderr, String campo, String dichiarato, long calcolato, long calcolato2) {
    d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, String.valueOf(calcolato), String.valueOf(calcolato2), "");
    d.aggiornaRC(rc);
  }

  protected void DIA(int rc, String coderr, String campo, String dichiarato, String calcolato) {
    d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato, "0", "");
    d.aggiornaRC(rc);
  }
  
  /**
  * Segnala l'errore del valore trovato nella dichiarazione a fronte del <i>calcolato</i> delle classi
  * di liquidazione dedicate.
  * @param calcolato ricalcolato e che ci si aspetta nella dichiarazione 
  * @param usaWarning se true, in assistenza forza "rc" a WARNING
  */
  protected void DIA(boolean usaWarning, int rc, String coderr, String campo, String dichiarato, String calcolato) {
    if (usaWarning)
  	    rc = getLivelloErroreCongruenza(rc);
	  
    d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato, "0", "");
    d.aggiornaRC(rc);
  }

  /**
  * Segnala l'errore del valore trovato nella dichiarazione a fronte del <i>calcolato</i> delle classi
  * di liquidazione dedicate.
  * @param calcolato ricalcolato e che ci si aspetta nella dichiarazione 
  */
  protected void DIA(int rc, String coderr, String campo, String dichiarato, String calcolato, String modello, String[] parametriDescErrore, 
      String codErroreNonParametricoPerFaseControlli) {
    // The parametric code, model and parameters survive only in assistenza outside context 1. In
    // every other case they are replaced by the non-parametric code, and modello and parameters
    // are nulled.
    if(!d.getInf().ASSISTENZA || d.getInf().currentContext == 1) {
      // dico al sistema di scrivere un errore non parametrico
      coderr = codErroreNonParametricoPerFaseControlli;
      parametriDescErrore = null;
      modello = null;
    }
    ((TraceOld)d).superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato, "0", "", modello, parametriDescErrore);
    d.aggiornaRC(rc);
  }
  
  /**
  * Segnala l'errore del valore trovato nella dichiarazione a fronte del <i>calcolato</i> delle classi
  * di liquidazione dedicate.
  * @param calcolato ricalcolato e che ci si aspetta nella dichiarazione 
  */
  protected void DIA(boolean usaWarning, int rc, String coderr, String campo, String dichiarato, String calcolato, String modello, String[] parametriDescErrore,
      String codErroreNonParametricoPerFaseControlli) {
    if (usaWarning)
        rc = getLivelloErroreCongruenza(rc);

    // Unlike the overload without usaWarning, this one keeps the parametric message in assistenza
    // even when currentContext is 1.
    if (!d.getInf().ASSISTENZA) {
      // dico al sistema di scrivere un errore non parametrico
      coderr = codErroreNonParametricoPerFaseControlli;
      parametriDescErrore = null;
      modello = null;
    }
    ((TraceOld)d).superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato, "0", "", modello, parametriDescErrore);
    d.aggiornaRC(rc);
  }

  /**
   * Segnala l'errore del valore trovato nella dichiarazione a fronte dei <i>calcolati</i> delle classi
   * di liquidazione dedicate.
   * @param calcolato1 e calcolato2 calcolati e che ci si aspetta nella dichiarazione
   */
  protected void DIA(int rc, String coderr, String campo, String dichiarato, double calcolato1, double calcolato2, String cfPerc) {
    d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, Util.format(calcolato1), Util.format(calcolato2), cfPerc);
    d.aggiornaRC(rc);
  }

  protected void DIA(int rc, String coderr, String campo, String dichiarato, String calcolato1, String calcolato2, String cfPerc) {
    d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato1, calcolato2, cfPerc);
    d.aggiornaRC(rc);
  }

  /**
   * Ottiene il valore intero corrispondente al codice della dichiarazione.
   */
  protected int I(String codice) {
    return doc.I(codice);
  }

  class Loader extends ResourceLoader {
    private static final long serialVersionUID = 4325536979753767000L;

    protected Loader(Object data) {
      super(data);
    }

    @Override
    protected Object createValue(String value) {
      return value;
    }
  };

  /**
   * Carica le risorse associate al modulo
   */
  protected int inizializzaRisorse(String mod) {
    String nomerisorsa = mod + ".res";
    try {
      risorse = new Hashtable<>();
      // The Loader stores every resource value as its raw String and fills risorse, which is
      // replaced before loading so no stale entries remain. Every failure is logged and returns
      // ERROR, never an exception.
      new Loader(risorse).load(nomerisorsa);
      return FOUND;
    }
    catch (NullPointerException e) {
    	LiquidazioneLogger.error(nomerisorsa +" non trovato tra le risorse");
      return ERROR;
    } 
    catch (IOException e) {
    	LiquidazioneLogger.error("errore di I/O nella lettura del file '" + nomerisorsa + "'");
      return ERROR;
    }
    catch (RuntimeException e) {
    	LiquidazioneLogger.error("errore a runtime nella lettura del file '" + nomerisorsa + "'");
      return ERROR;
    }
    catch (Exception e) {
    	LiquidazioneLogger.error("errore generico nell'accesso alle risorse del file '" + nomerisorsa + "'");
      return ERROR;
    }
  }

  protected void inserisciCampo(String codice, double valore, int livelloErrore) {
    // In a forced declaration, a field that already holds a non-empty, non-"0" value is
    // overwritten only when the level is not 8; otherwise the write always goes through.
    if (d.getInf().isDIC_FORZATA() && S(codice) != null && S(codice).length() > 0) {
      if(S(codice).equalsIgnoreCase("0") || livelloErrore != 8) {
        inserisciCampo(codice, valore);
      }
    }
    else {
      inserisciCampo(codice, valore);
    }
  }

  protected void inserisciCampo(String codice, String valore, int livelloErrore) {
    // In a forced declaration with the quadro present, writes tied to level 8 are dropped.
    if (!(d.getInf().isDIC_FORZATA() && doc.esisteQuadro(codice) && livelloErrore == 8)) 
      inserisciCampo(codice, valore);
  }

  protected void inserisciCampoConVirgola(String codice, double valore, int livelloErrore) {
    if (!(d.getInf().isDIC_FORZATA() && doc.esisteQuadro(codice) && livelloErrore == 8)) 
      inserisciCampoConVirgola(codice, valore);
  }
  
  // non inserisco se dichiarazione forzata, quadro presente e livelloErrore pari a 8
  protected void inserisciCampoConVirgola(String codice, double valore, boolean arrotonda, int livelloErrore) {
    if (!(d.getInf().isDIC_FORZATA() && doc.esisteQuadro(codice) && livelloErrore == 8)) {
        inserisciCampoConVirgola(codice, valore, arrotonda);
    }
  }

  protected void inserisciCampo(String codice, double valore) {
    // Outside system 0, only codes starting with X, Y, Z, K or W are written; other codes are
    // silently ignored. Codes must be at least 2 characters long, or the substring below throws.
    if (d.getInf().currentSystem != 0 
      && codice.charAt(0) != 'X' && codice.charAt(0) != 'Y' && codice.charAt(0) != 'Z' && codice.charAt(0) != 'K' && codice.charAt(0) != 'W') {
      return;
    }
    if (codice.substring(0, 2).equals("00"))
      LiquidazioneLogger.info("modulo a zero");
    doc.inserisciCampo(codice, valore);
  }

  protected void inserisciCampoConVirgola(String codice, double valore) {
    if (codice.substring(0, 2).equals("00"))
    	LiquidazioneLogger.info("modulo a zero");
    doc.inserisciCampoConVirgola(codice, valore, false);
  }

  protected void inserisciCampoConVirgola(String codice, double valore, boolean arrotonda) {
	  if (codice.substring(0, 2).equals("00")) {
		  LiquidazioneLogger.info("modulo a zero");
	  }
	  doc.inserisciCampoConVirgola(codice, valore, arrotonda);
  }
  
  protected void inserisciCampo(String codice, String valore) {
    // This String overload accepts only X, Y and Z prefixes outside system 0, a narrower set than
    // the double overload.
    if (d.getInf().currentSystem != 0 && codice.charAt(0) != 'X' && codice.charAt(0) != 'Y' && codice.charAt(0) != 'Z') {
      return;
    }
    if (codice.substring(0, 2).equals("00"))
      LiquidazioneLogger.info("modulo a zero");
    doc.inserisciCampo(codice, valore);
  }

  /**
   * Ottiene il valore formattato in un long del double corrispondente al codice della dichiarazione.
   */
  protected long L(String codice) {
    return doc.L(codice);
  }

  protected String leggiRisorse(Object chiave) {
    // A missing key yields "" rather than null. If inizializzaRisorse has never run, risorse is
    // null and this throws.
    if (risorse.get(chiave) != null)
      return risorse.get(chiave);
    else
      return "";
  }

  /** Esegue una fase di liquidazione. */
  public void liquida() {
    // In assistenza the pre-pass runs first; then child components run in insertion order, each
    // one depth-first, and only after them this component's own liquidazione.
    if(d.getInf().ASSISTENZA)
        preliquidaComponente();
    for (int i = 0; i < componenti.size(); i++)
      componenti.elementAt(i).liquida();
    liquidaComponente();
  }

  /**
   * Liquida l'elemento della dichiarazione.
   */
  protected void liquidaComponente() {}
  
  protected void preliquidaComponente() {}

  /**
   * Calcola il codice del campo in formato XX a partire dal progressivo del campo
   * @param codiceCampo (case sensitive)
   */
  protected String restituisciCodiceCampo(String codiceCampo) {
	  int inizioProgressivoCampo = 1;
	  if (codiceCampo.startsWith("XX"))
		  inizioProgressivoCampo = 3;

	  // After an optional "XX" prefix, everything from index 1 on must be numeric, or parseInt
	  // throws. The progressivo maps to hundreds bands, for example 5 → XXB05, 150 → XXX50, 230 →
	  // XXY30 and 345 → XXW45; values of 400 and above produce a suffix of more than two digits.
	  int progressivoCampo = Integer.parseInt(codiceCampo.substring(inizioProgressivoCampo, codiceCampo.length()));
	  if (progressivoCampo < 100) {
		  return "XXB" + Util.formNum(2, progressivoCampo);
	  }
	  else if (progressivoCampo >= 100 && progressivoCampo < 200) {
		  return "XXX" + Util.formNum(2, progressivoCampo - 100);
	  }
	  else if (progressivoCampo >= 200 && progressivoCampo < 300) {
		  return "XXY" + Util.formNum(2, progressivoCampo - 200);
	  }
	  else
		  return "XXW" + Util.formNum(2, progressivoCampo-300);
  }

  /**
   * Ottiene il valore di <b>tipo campo SEMPRE stringa</b> corrispondente al codice della dichiarazione.
   */
  protected String S(String codice) {
    return doc.S(codice);
  }

  /**
   * Somma gli addendi (codici di 8 caratteri preceduti da '+' o '-') sul modello indicato;
   * restituisce la somma e la tolleranza (numero di addendi non nulli)
   */
  protected long[] sommaTolleranza(String addendi, String modello) {
    long tolleranza = 0, parz = 0;
    // The first addend has no sign and is always added; the modello suffix is appended to every
    // 8-character code before reading it.
    long calcolato = L(addendi.substring(0, 8) + modello);
    if (calcolato != 0)
      tolleranza++;
    // Each further addend takes 9 characters: a sign ('+' or '-') then an 8-character code; any
    // trailing fragment shorter than 9 is ignored. Example: "AB001001+AB001002-AB001003" gives the
    // first code plus the second minus the third.
    for (int i = 8; i + 9 <= addendi.length(); i += 9) {
      parz = L(addendi.substring(i + 1, i + 9) + modello);
      if (addendi.charAt(i) == '+')
        calcolato += parz;
      else
        calcolato -= parz;
      // The tolerance counts only non-zero addends, so zero fields do not widen the allowed
      // rounding gap. Example: three addends of which one is zero give tolleranza 2.
      if (parz != 0)
        tolleranza++;
    }
    return new long[] { calcolato, tolleranza };
  }

  /**
   * Controlla che il documento contenga il campo indicato come obbligatorio.
   * @param codiceCampo vale con il codice della dichiarazione se lungo 16 car.
   */
  protected boolean controllaCampoObbligatorio(String codiceCampo) {
	  // controllo la presenza del codice campo
	  if (!doc.esisteCampo(codiceCampo)) {
		  // la DIA non puo' essere fatta se non presente tutto il codice, 
		  // in quel caso il codice campo sarebbe troppo corto per fare match
		  if (codiceCampo.length() != 16)
			  codiceCampo = restituisciCodiceCampo("XX" + codiceCampo);
		  // A missing mandatory field is always reported with the BLOCCANTE_NO_BP level of the
		  // current context.
		  DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceCampo, "");
		  return false;
	  }
	  return true;
  }

  /**
   * True se ci si trova in assistenza.
   */
  protected boolean isAssistenza() {
    return d.getInf().ASSISTENZA;
  }

  /**
   * Crea l'intervallo (limInf, limSup) entro cui si puo' trovare una somma di valori
   * double, tenendo conto della tolleranza sulle somme di decimali.
   * @param modulo
   * @param sommaCampi e' fatto come il parametro <i>addendi</i> al controllo
   * <code>sommaTolleranza()</code>
   */
  protected double[] limitiSommaDecimali(String modulo, String sommaCampi) {
    double numPiu = 0, numMeno = 0;
    double parz = 0;
    // The first addend is unsigned and counts as a plus term even when its value is zero, so
    // numPiu is at least 1 after this line.
    double calcolato = D(sommaCampi.substring(0, 8) + modulo);
    numPiu++;
    for (int i = 8; i + 9 <= sommaCampi.length(); i += 9) {
      parz = D(sommaCampi.substring(i + 1, i + 9) + modulo);
      if (sommaCampi.charAt(i) == '+') {
        calcolato += parz;
        numPiu++;
      }
      // A character other than '+' or '-' at a sign position makes the addend count for neither
      // side and leaves calcolato unchanged.
      if (sommaCampi.charAt(i) == '-') {
        calcolato -= parz;
        numMeno++;
      }
    }
    // The lower bound loosens by 0.1 per subtracted addend and is rounded to 2 decimals. Example:
    // 10.00 + 5.00 - 3.00 gives limInf = 11.90 and limSup = 12.10.
    double limInf = Util.arrotondaDecimali(calcolato - numMeno * TOLLERANZA_SOMME_DECIM, 2);
    // Both bounds are floored at zero, so a negative sum still produces a range that starts at 0.
    if(limInf < 0) limInf = 0;
    double limSup = 0;
    // Since numPiu starts at 1, this branch is never taken; the else branch always computes
    // limSup.
    if (numPiu == 0)
      limSup = calcolato;
    else {
      // The upper bound allows 0.1 for each plus addend beyond the first, matching
      // TOLLERANZA_SOMME_DECIM * (number of addends - 1) for the added terms.
      limSup = Util.arrotondaDecimali(calcolato + (numPiu - 1) * TOLLERANZA_SOMME_DECIM, 2);
      limSup = Math.max(0, limSup);
    }
    return new double[] { limInf, limSup };
  }

  /**
   * Controlla che il documento contenga il campo <i>codice</i> se c'è la presenza del campo controllo.
   */
  protected void controllaCampoObbligatorioSePresente(String codice, String controllo) {
    // Presence is checked on doc.dich, while controllaCampoObbligatorio checks doc itself.
    if (doc.dich.esisteCampo(controllo)) {
      controllaCampoObbligatorio(codice);
    }
  }

  protected void controllaCampoObbligatorioSePresenteDatoNelRigo(String codiceCampo, String codiceRiga, String modulo) {
    if(isPresenteDatoNelRigo(codiceRiga, modulo)) {
      if (!doc.dich.esisteCampo(codiceCampo + modulo)) {
        DIA(d.getInf().CONFERMA, "1811", codiceCampo + modulo, "", "");
      }
    }
  }

  /**
   * @return true se c'è almeno un dato nel rigo
   */
  protected boolean isPresenteDatoNelRigo(String codiceRiga, String modulo) {
    if(doc.dich.esisteQuadroRigaModello(codiceRiga + modulo))
      return true;
    else
      return false;
  }

  /**
   * True se dataFinePeriodoImposta è maggiore di dataCheck
   */
  protected boolean isDataFinePeriodoImpostaMaggioreDi(String dataCheck, String dataFinePeriodoImposta) {
    if (Util.isData1MinoreData2(dataCheck, dataFinePeriodoImposta))
      return true;
    else
      return false;
  }

  /**
   * Calcola il totale delle somme di n colonne/riga su tutti i moduli della dichiarazione
   * @param numMaxMod numero di moduli
   * @param arrayCampiDaSommare codici dei campi da sommare
   * @return somma totale
   */
  protected long sommaCampiSuTuttiIModuli(long numMaxMod, String... arrayCampiDaSommare) {
    long sommaTot = 0, sommaCampi = 0;
    String modulo;
    // Moduli are numbered from 1 and padded to 8 digits; a numMaxMod of 0 or less gives 0.
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      modulo = Util.formNum(8, indmod);
      sommaCampi = 0;
      for (String campo : arrayCampiDaSommare) {
        sommaCampi += L(campo + modulo);
      }
      sommaTot += sommaCampi;
    }
    return sommaTot;
  }

  /**
   * Controlla la presenza di un campo
   */
  protected void controllaPresenza(String codiceCampo, int tipoErrore) {
    if (!doc.esisteCampo(codiceCampo)) {
      DIA(tipoErrore, "1016", codiceCampo, "");
    }
  }

  /**
   * Controlla che un campo non sia presente se valore del campo corrispondente è uguale al valore da controllare<br>
   */
  protected void controllaAssenzaCampoCondizionato(String codiceCampo, String campoCheck, long valoreCheck, int tipoErrore) {
    if (doc.esisteCampo(codiceCampo) && L(campoCheck) == valoreCheck) {
      DIA(tipoErrore, "1812", codiceCampo, S(codiceCampo));
    }
  }

  protected void controllaAssenza(String codiceCampo, int tipoErrore) {
    if (doc.esisteCampo(codiceCampo)) {
      DIA(tipoErrore, "1812", codiceCampo, S(codiceCampo));
    }
  }
  
  /**
   * Controlla che un campo non sia valorizzato se è valorizzato il campo campoCheck<br>
   */
  protected void controllaAssenzaCampoSeEsisteAltroCampo(String codiceCampo, String campoCheck, String nomeModello, int tipoErrore) {
    String[] parametriDescErrore = new String[] { campoCheck }; 
    if (L(codiceCampo) != 0 && L(campoCheck) != 0) {
      DIA(tipoErrore, "1817", codiceCampo, S(codiceCampo), "", nomeModello, parametriDescErrore, "1020");
    }
  }
  
  /**
   * Controlla che un campo non sia valorizzato se il campo campoCheck è minore o uguale a valoreCampoCheck<br>
   */
  protected void controllaAssenzaCampoSeCampoMinoreUgualeA(String codiceCampo, String campoCheck, long valoreCampoCheck, 
      String nomeModello, int tipoErrore) {
    String[] parametriDescErrore = new String[] { campoCheck, String.valueOf(valoreCampoCheck) }; 
    if (L(codiceCampo) != 0 && L(campoCheck) <= valoreCampoCheck) {
      DIA(tipoErrore, "1817", codiceCampo, S(codiceCampo), "", nomeModello, parametriDescErrore, "1020");
    }
  }

  protected void controllaCodiceComune(String codComune) {
    if (doc.esisteCampo(codComune)) {
      // A code is checked against the catastal table only when it has 4 or 5 characters; any other
      // length is reported directly. An absent field is never reported.
      if (!(S(codComune).length() < 4 || S(codComune).length() > 5)) {
        if (!ComuniProvincia.esisteCodCat(S(codComune)))
          DIA(BLOCCANTE, "1097", codComune, S(codComune));
      }
      else {
        DIA(BLOCCANTE, "1097", codComune, S(codComune));
      }
    }
  }

  /**
   * Controlla se esiste almeno uno dei campi indicati nel modulo.
   * @param modulo modulo di riferimento
   * @param arrayCodiciCampo codici dei campi da verificare
   * @return true se almeno un campo è presente
   */
  protected boolean controllaEsistenzaDiAlmenoUnCampo(String modulo, String... arrayCodiciCampo) {
    boolean esiste = false;
    for (String codiceCampo : arrayCodiciCampo) {
      if (doc.dich.esisteCampo(codiceCampo + modulo)) {
        esiste = true;
        break;
      }
    }
    return esiste;
  }

  /**
   * Controlla la presenza di campi
   * @param arrayCodiciCampo
   * @param modulo
   */
  protected void controllaCampiObbligatori(String modulo, String... arrayCodiciCampo) {
    for (String codiceCampo : arrayCodiciCampo) {
      controllaCampoObbligatorio(codiceCampo + modulo);
    }
  }

  /**
   * Segnala errore se il campo assume uno dei valori indicati
   * @param codiceCampo
   * @param modulo
   * @param tipoErrore livello di errore
   * @param arrayValori valori non ammessi per il campo
   */
  protected void controllaCampoDiversoDa(String codiceCampo, String modulo, int tipoErrore, String... arrayValori) {
    for (String valore : arrayValori) {
      if (S(codiceCampo + modulo).equalsIgnoreCase(valore)) {
        DIA(tipoErrore, "1012", codiceCampo, "");
        break;
      }
    }
  }

  protected void controllaCampoDiversoDa(String codiceCampo, String modulo, int tipoErrore, long... arrayValori) {
    for (long valore : arrayValori) {
      if (L(codiceCampo + modulo) == valore) {
        DIA(tipoErrore, "1012", codiceCampo, "");
        break;
      }
    }
  }

  /**
   * Obbligatorio se presente almeno uno dei campi indicati
   * @param codiceCampo
   * @param modulo
   * @param arrayCodiciCampoCheck codici campo dai quali dipende la presenza del campo in
   * esame
   */
  protected void controllaCampoObbligatorioSePresenteAlmenoUnoDeiCampi(String codiceCampo, String modulo, String... arrayCodiciCampoCheck) {
    boolean esisteCampoValorizzato = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCodiciCampoCheck);
    if (esisteCampoValorizzato) {
      controllaCampoObbligatorio(codiceCampo + modulo);
    }
  }

  /**
   * Tutti i campi sono obbligatori se ne è presente almeno uno
   * @param arrayCodiciCampo array di campi obbligatori
   * @param modulo riferito
   */
  protected void controllaCampiObbligatoriSePresenteAlmenoUnCampo(String modulo, String... arrayCodiciCampo) {
    boolean esisteCampoValorizzato = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCodiciCampo);
    if (esisteCampoValorizzato) {
      controllaCampiObbligatori(modulo, arrayCodiciCampo);
    }
  }

  /**
   * Controlla che il campo non superi il minore tra i parametri passati, altrimenti <b>dia tipoErrore</b>
   */
  protected void controllaCampoNonSuperioreAlMinoreTra(String codiceCampo, double param1, double param2, int tipoErrore) {
    double calcolato = Math.min(param1, param2);
    // The comparison uses the long value of the field against a possibly decimal minimum.
    if (L(codiceCampo) > calcolato) {
      DIA(tipoErrore, "1027", codiceCampo, S(codiceCampo), calcolato);
    }
  }
  
  /**
   * Inserisce nel campo la somma dei campi indicati su tutti i moduli e ne controlla l'uguaglianza
   */
  protected void controllaCampoUgualeASommaSuTuttiImoduli(String codiecCampo, int tipoErrore, long numMaxMod, String... campiDaSommare) {
    long somma = sommaCampiSuTuttiIModuli(numMaxMod, campiDaSommare);
    // The sum is written before the check, so the check always passes unless the write was skipped
    // (outside system 0 or for a non-writable prefix).
    inserisciCampo(codiecCampo, somma);
    controllaUguaglianza(codiecCampo, somma, tipoErrore);
  }

  /**
   * Controlla che la data del campo sia minore di data2
   */
  protected void controllaDataMinoreData2(String codiceCampo, String data2, int tipoErrore) {
    if (!Util.isData1MinoreData2(S(codiceCampo), data2)) {
      DIA(tipoErrore, "1815", codiceCampo, S(codiceCampo), data2);
    }
  }

  /**
   * Controlla che la data del campo sia minore o uguale a data2
   */
  protected void controllaDataMinoreUgualeData2(String codiceCampo, String data2, int tipoErrore) {
    if (!Util.isData1minoreUgualeData2(S(codiceCampo), data2)) {
      DIA(tipoErrore, "1814", codiceCampo, S(codiceCampo), data2);
    }
  }

  /**
   * Controlla che la data del campo sia maggiore di data2
   */
  protected void controllaDataMaggioreData2(String codiceCampo, String data2, int tipoErrore) {
    // Strictly greater: a date equal to data2 is reported.
    if (Util.isData1minoreUgualeData2(S(codiceCampo), data2)) {
      DIA(tipoErrore, "1816", codiceCampo, S(codiceCampo), data2);
    }
  }

  /**
   * Controlla che la data del campo sia maggiore o uguale a data2
   */
  protected void controllaDataMaggioreUgualeData2(String codiceCampo, String data2, int tipoErrore) {
    // An equal date passes; only earlier dates are reported.
    if (Util.isData1MinoreData2(S(codiceCampo), data2)) {
      DIA(tipoErrore, "1813", codiceCampo, S(codiceCampo), data2);
    }
  }
  
	protected String getRiga(int riga) {
		return Util.formNum(3, riga);
	}
	
	protected long getValoreSePositivo(long valore) {
		if(valore >= 0) return valore;
		else return 0;
	}

	protected double getValoreSePositivo(double valore) {
		if(valore >= 0) return valore;
		else return 0;
	}

	/**
	 * Semplicemente somma tutti i campi senza alcun tipo di ricalcolo
	 */
	protected double sommaCampi(String modulo, String... arrayCodiciCampo) {
		double somma = 0;
		for (String codiceCampo : arrayCodiciCampo) {
			somma += D(codiceCampo + modulo);
		}
		return somma;	}
	
  /**
   * Gestione NP: se il formato del campo è 10 il valore negativo viene portato a zero
   */
  protected double controllaNP(double valore, String codice) {
	  
    ModelloInfo modelloInfo = new ModelloInfo(d, d.getInf().getNomeModello());
    // The check runs only for a five-character CCCYY model name. The field's format is looked up
    // by the first 8 characters of the code, and format 10 floors negatives to zero.
    if (modelloInfo.getCodiceModelloCCCYY().length() == 5) {
      String mod = modelloInfo.getCodiceModelloCCC();
      String anno = modelloInfo.getAnnoImpostaYY();
      try {
        Controlli controlli = BaseTelem.getInstance().getControlli(mod, anno);
        if(controlli != null) {
          String codice8= codice;
          if(codice8.length()>8) codice8=codice8.substring(0, 8);
          if(controlli.getFormato(codice8) == 10)
            valore = getValoreSePositivo(valore);                
        }
      } catch (Exception e) {
      }
    }
    return valore;
  }
  
  protected String getDescrizioneCampo(String modello, String codiceCampo) {
    DescrizioniService service = new DescrizioniService(modello);
    return service.getDescrizione(codiceCampo);
  }
  
  protected ArrayList<String> getCampiOutput(String nomeQuadro) {
      // The properties file is reloaded on every call and the local variable hides the field. A
      // quadro with no entry gives null, which makes the StringTokenizer throw.
      Properties campiOutputProp = new PropertiesLoader().loadPropertiers(d.getInf().getNomeModello()+"_campiOut");
      String campiOut = campiOutputProp.getProperty(nomeQuadro);
      StringTokenizer strTok = new StringTokenizer(campiOut, ";");
      ArrayList<String> values = new ArrayList<String>();
      while(strTok.hasMoreTokens()) {
          values.add(strTok.nextToken());
      }
      return values;
  }
  
  protected void inizializzaCampiOutput(String nomeQuadro, long numMaxModuli) {
      ArrayList<String> listCampiOut = getCampiOutput(nomeQuadro);
      String modulo = null;
      for(int i=1; i<=numMaxModuli; i++) {
          modulo = Util.formNum(8, i);
          for(String codCampoOut: listCampiOut) {
              // Every output field of every modulo starts at 0, subject to the same prefix filter
              // as inserisciCampo.
              inserisciCampo(codCampoOut+modulo, 0);
          }
      }
  }
  
  /**
   * Controlla il formato dell'indirizzo e-mail contenuto nel campo
   */
  public void controllaEMail(String codiceCampo, int rcErrore, boolean usaWarning) {
      String diagn = null;
      String mail = S(codiceCampo);
      // The whole value must match: a local part, '@', a domain, and a final label of 2 to 64
      // letters.
      Pattern p = Pattern.compile("[a-zA-Z0-9._%\\-'&quot;?^~=]+@[a-zA-Z0-9.\\-]+\\.[a-zA-Z]{2,64}");
      Matcher matcher = p.matcher(mail);
      // Short codes of 4 characters or fewer are reported in the XX form.
      if(codiceCampo.length() <= 4)
          diagn = "XX" + codiceCampo;
      else
          diagn = codiceCampo;

      if(!matcher.matches()) {
          DIA(usaWarning, rcErrore, "1019", diagn, "", "");
      }
      
  }

}
