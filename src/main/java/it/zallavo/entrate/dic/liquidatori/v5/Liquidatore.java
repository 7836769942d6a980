/*
 * Base for section liquidators. Each instance reads field values from a ContenutoDocumento through
 * S, L, D and I, and writes computed results back through the inserisciCampo family. Failed checks
 * are reported through the DIA overloads, which pass the taxpayer code read from field B2 to the
 * Trace and then call aggiornaRC with the same level. liquida drives a tree of these objects: an
 * optional preliquidation step in assistance mode, then each child added with aggiungi, then the
 * subclass's own liquidaComponente. The controlla* helpers compare a declared field with a
 * computed value or a condition and emit a coded diagnostic when the test fails; the sums,
 * tolerance bounds and module loops supply the computed values. Calcolati holds per-instance
 * intermediate values as strings, and inizializzaRisorse loads a .res table that leggiRisorse then
 * reads.
 */
package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v5.ModelloInfo;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.TraceOld;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.Controlli;
import it.zallavo.entrate.dic.resources.v5.DescrizioniService;
import it.zallavo.entrate.dic.resources.v5.PropertiesLoader;
import it.zallavo.entrate.dic.resources.v5.ResourceLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * Superclasse dei liquidatori. Un liquidatore e' una classe che si occupa
 * di effettuare la liquidazione di una singola sezione della dichiarazione di un
 * contribuente, dove una 'sezione' corrisponde approssimativamente
 * a un quadro della dichiarazione.
 * 
 * Ogni qualvolta si renda necessaria la liquidazione di una sezione della dichiarazione il
 * trattamento viene demandato a una sottoclasse di Liquidatore. I liquidatori sono
 * strutturati a loro volta in modo gerarchico: un liquidatore puo' contenere ad esempio
 * liquidatori che gestiscono parti specifiche del modulo.
 * 
 */

public class Liquidatore {
	/**
	 * Diagnostic sink that every DIA overload writes to. The run flags (ASSISTENZA, DIC_FORZATA,
	 * currentSystem, currentContext) are read from d.getInf(), so d must be non-null before any
	 * check or write runs.
	 */
	protected Trace d = null;
	private Properties campiOutputProp = null;

	/**
	 * TOLLERANZA_SOMME_DECIM is the slack allowed per addend in limitiSommaDecimali.
	 * TOLLERANZA_MOLTIPLICAZIONI_DECIM is the default band for controllaMoltiplicazioneDecimali.
	 */
	public static final double TOLLERANZA_SOMME_DECIM = 0.1, TOLLERANZA_MOLTIPLICAZIONI_DECIM = 1.0;
	/**
	 * Level that getLivelloErroreCongruenza substitutes in assistance mode when a check asks for
	 * warnings.
	 */
	public final static int WARNING = 4;
	/**
	 * Level that controllaCodiceComune uses for an invalid municipality code.
	 */
	public final static int BLOCCANTE = 16;

	protected final static String mod1 = "00000001";

	/**
	 * Result codes for inizializzaRisorse, which returns FOUND on success and ERROR on any
	 * failure.
	 */
	static final int NOTFND = 0;
	static final int FOUND = 1;
	static final int ERROR = 2;

	/**
	 *
	 * Loader delle risorse del liquidatore: i valori letti sono restituiti
	 * come stringhe.
	 *
	 */
	class Loader extends ResourceLoader {
		private static final long serialVersionUID = 4325536979753767000L;

		protected Loader(Object data) {
			super(data);
		}

		/**
		 * Stores each loaded value as its raw string, so the target Hashtable<Object, String>
		 * receives only strings.
		 */
		protected Object createValue(String value) {
			return value;
		}
	}

	/**
	 *
	 * Le chiavi private della classe sono una namespace protetto che permette ai
	 * codici derivati di accedere a campi 'variabili' riutilizzabili durante lo
	 * svolgimento del calcolo.
	 * 
	 */
	protected class Calcolati extends java.util.Hashtable<Object, String> {
		private static final long serialVersionUID = 7829047438510023202L;

		/**
		 * An absent key reads as "0", so every reader sees a missing entry as zero or false.
		 * Removing the key with azzera is the way to reset an accumulator.
		 */
		private String leggi(Object chiave) {
			String valore = get(chiave);
			if (valore != null)
				return valore;
			else
				return "0";
		}

		/**
		 * Returns true only for the exact string "true"; a missing key reads "0" and gives false.
		 */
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
		 * Throws NumberFormatException on a value stored by the double or boolean inserisci, such
		 * as "15.0" or "true".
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
		 * Adds to the current value, starting from 0 when the key is absent. aggiorna(k, 2.5) on
		 * an empty key stores "2.5"; a second identical call stores "5.0".
		 */
		public void aggiorna(Object chiave, double valore) {
			double oldValore = leggiDouble(chiave);
			inserisci(chiave, oldValore + valore);
		}

		/**
		 * Long accumulator: two calls with 5 store "10". Mixing it with the double overload breaks
		 * it, because a stored "15.0" makes leggiLong throw.
		 */
		public void aggiorna(Object chiave, long valore) {
			long oldValore = leggiLong(chiave);
			inserisci(chiave, oldValore + valore);
		}

		public void azzera(Object chiave) {
			remove(chiave);
		}
	}

	/**
	 * Per-instance store of intermediate values; every Liquidatore, parent or child, has its own
	 * table.
	 */
	private Calcolati calcolati = new Calcolati();

	/**
	 * Returns the instance's table. The null branch returns a fresh table that is not attached to
	 * the object, so anything written to it is not kept.
	 */
	public Calcolati getCalcolati() {
		if (calcolati == null)
			return new Calcolati();
		return calcolati;
	}

	/**
	 * Taxpayer code, read once from field B2 in the constructor and passed to every diagnostic.
	 */
	private final String CF_contribuente;

	// SECTION: strutture dati
	protected Vector<Liquidatore> componenti = new Vector<Liquidatore>();
	/**
	 * Source of every field read and target of every write. The constructor reads from it
	 * immediately, so it must be non-null.
	 */
	protected ContenutoDocumento doc;
	/**
	 * When false, a parent's aggiungi ignores this instance, so it is never liquidated as a child.
	 */
	public boolean isAggiungibile = true;
	/**
	 * Filled by inizializzaRisorse and null until then; leggiRisorse needs it to be set.
	 */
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
	 * B2 is read here, before any subclass field initializer runs, so the document must already
	 * contain it when the object is built.
	 */
	public Liquidatore(Trace d, ContenutoDocumento doc) {
		this.d = d;
		this.doc = doc;
		CF_contribuente = S("B2");
	}

	/**
	 * liquida runs children in insertion order. Nothing prevents the same child being added twice,
	 * and a child added twice is liquidated twice.
	 */
	public void aggiungi(Liquidatore o) {
		if (o.isAggiungibile)
			componenti.addElement(o);
	}

	// ---------------------------------

	protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore) {
		// Uses an integer band of 1 by default.
		controllaMoltiplicazione(codice_campo, calcolato, rcErrore, 1);
	}

	/**
	 * Rounds the computed value first, then allows a difference up to tolleranza inclusive. With
	 * field 100, computed 101.4 rounds to 101, the difference is 1 and nothing is reported;
	 * computed 102.6 rounds to 103, the difference is 3 and code 1018 is emitted.
	 */
	protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore, int tolleranza) {

		calcolato = (Math.round(calcolato));
		if (Math.abs(L(codice_campo) - calcolato) > tolleranza)
			DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
	}

	// ---------------------------------

	protected void controllaMoltiplicazione(String codice_campo, long calcolato, int rcErrore) {
		controllaMoltiplicazione(codice_campo, calcolato, rcErrore, 1);
	}

	/**
	 * Same check without rounding, for computed values that are already integral.
	 */
	protected void controllaMoltiplicazione(String codice_campo, long calcolato, int rcErrore, int tolleranza) {
		if (Math.abs(L(codice_campo) - calcolato) > tolleranza)
			DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
	}

	// ---------------------------------

	protected void controllaMoltiplicazioneDecimali(String codice_campo, double calcolato, int rcErrore) {
		controllaMoltiplicazioneDecimali(codice_campo, calcolato, rcErrore, TOLLERANZA_MOLTIPLICAZIONI_DECIM);
	}

	/**
	 * Compares the decimal reading D with no rounding. With the default band of 1.0, declared 10.5
	 * passes against 11.5 and fails against 11.6.
	 */
	protected void controllaMoltiplicazioneDecimali(String codice_campo, double calcolato, int rcErrore,
			double tolleranza) {
		if (Math.abs(D(codice_campo) - calcolato) > tolleranza)
			DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
	}

	// ---------------------------------

	protected boolean isCampoUgualeAUnoDeiValori(String codiceCampo, String[] arrayValori) {

		// Case-insensitive exact match on the field text; an empty array always returns false.
		boolean matchOk = false;
		for (String valore : arrayValori) {
			if (S(codiceCampo).equalsIgnoreCase(valore)) {
				matchOk = true;
				break;
			}
		}

		return matchOk;
	}

	// ---------------------------------

	protected void controllaCampoUgualeAUnoDeiValori(String codiceCampo, String[] arrayValori, int rcErrore,
			String nomeModello) {

		StringBuilder valoriAmmessi = new StringBuilder();

		// On a mismatch, code 1828 is sent with the model and the allowed list as parameters. DIA
		// replaces it with the fixed code 1020 outside assistance mode or in context 1.
		boolean matchOk = isCampoUgualeAUnoDeiValori(codiceCampo, arrayValori);
		// Builds the allowed list as "A , B , C" for the message; an empty array yields an empty
		// list and always reports.
		for (int i = 0; i < arrayValori.length; i++) {
			valoriAmmessi.append(arrayValori[i]);
			if (i < arrayValori.length - 1)
				valoriAmmessi.append(" , ");
		}

		if (!matchOk)
			DIA(rcErrore, "1828", codiceCampo, S(codiceCampo), valoriAmmessi.toString(), nomeModello,
					new String[] { valoriAmmessi.toString() }, "1020");
	}

	// ---------------------------------

	protected boolean isCampoUgualeAUnoDeiValori(String codiceCampo, long[] arrayValori) {

		boolean matchOk = false;
		// Each long is widened to double and compared exactly with D, so a field reading 3.0
		// matches 3 but 3.5 matches nothing.
		for (double valore : arrayValori) {
			if (D(codiceCampo) == valore) {
				matchOk = true;
				break;
			}
		}

		return matchOk;
	}

	// ---------------------------------

	protected void controllaCampoUgualeAUnoDeiValori(String codiceCampo, long[] arrayValori, int rcErrore,
			String nomeModello) {

		StringBuilder valoriAmmessi = new StringBuilder();

		boolean matchOk = isCampoUgualeAUnoDeiValori(codiceCampo, arrayValori);
		// Builds the message the same way as the String version, with the numbers printed by
		// StringBuilder.append(long).
		for (int i = 0; i < arrayValori.length; i++) {
			valoriAmmessi.append(arrayValori[i]);
			if (i < arrayValori.length - 1)
				valoriAmmessi.append(" , ");
		}

		if (!matchOk)
			DIA(rcErrore, "1828", codiceCampo, S(codiceCampo), valoriAmmessi.toString(), nomeModello,
					new String[] { valoriAmmessi.toString() }, "1020");
	}

	// ---------------------------------

	protected void controllaCampoCompresoTra(String codiceCampo, double calcolato1, double calcolato2, int rcErrore) {

		// The bounds may arrive in either order. (10, 5) is swapped to min 5 and max 10, then
		// checked as >= 5 (code 1827) and <= 10 (code 1826). Since min <= max, at most one of the
		// two checks can fire.
		double tenpVal = 0.0;
		if (calcolato1 > calcolato2) {
			tenpVal = calcolato1;
			calcolato1 = calcolato2;
			calcolato2 = tenpVal;
		}
		controllaMaggioreUguale(codiceCampo, calcolato1, rcErrore);
		controllaMinoreUguale(codiceCampo, calcolato2, rcErrore);
	}

	// ---------------------------------
	protected void controllaUguaglianza(String codice_campo, double calcolato, int rcErrore, String codErrore) {
		// Exact double comparison with an error code chosen by the caller; there is no tolerance,
		// so any rounding difference is reported.
		if (D(codice_campo) != calcolato)
			DIA(rcErrore, codErrore, codice_campo, S(codice_campo), calcolato);
	}

	// ---------------------------------

	protected void controllaUguaglianza(String codice_campo, double calcolato, int rcErrore) {
		if (D(codice_campo) != calcolato)
			DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
	}

	// ---------------------------------

	protected void controllaUguaglianza(String codice_campo, double calcolato, int rcErrore, boolean usaWarning) {

		// usaWarning lets DIA lower the level to WARNING in assistance mode.
		if (D(codice_campo) != calcolato)
			DIA(usaWarning, rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
	}

	// ---------------------------------

	protected void controllaUguaglianzaConTolleranza(String codice_campo, double calcolato, double tolleranza,
			int rcErrore) {
		// The band is inclusive on both sides: computed 100 with tolerance 2 accepts declared
		// values from 98 to 102.
		if (D(codice_campo) > calcolato + tolleranza||D(codice_campo) < calcolato - tolleranza)
			DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
	}

	// ---------------------------------

	protected void controllaUguaglianzaRecordFisso(String codice_campo, double calcolato, int campo_lenght,
			int rcErrore) {
		// Reports under the code converted by restituisciCodiceCampo. The computed value is
		// rounded and passed through Util.formNum with campo_lenght.
		if (D(codice_campo) != calcolato)
			DIA(rcErrore, "1018", restituisciCodiceCampo(codice_campo), S(codice_campo),
					(Util.formNum(campo_lenght, Math.round(calcolato))));
	}

	// ---------------------------------

	protected void controllaMinoreUguale(String codice_campo, double calcolato, int rcErrore) {
		// Emits code 1826 when the declared value exceeds the computed one.
		if (D(codice_campo) > calcolato)
			DIA(rcErrore, "1826", codice_campo, S(codice_campo), calcolato);
	}

	// ---------------------------------

	protected void controllaMinoreUguale(String codice_campo, double calcolato, int rcErrore, String codErrore) {
		if (D(codice_campo) > calcolato)
			DIA(rcErrore, codErrore, codice_campo, S(codice_campo), calcolato);
	}

	// ---------------------------------

	protected void controllaMinoreUgualeNP(String codice_campo, double calcolato, int rcErrore) {
		// A negative limit is raised to 0 first: computed -3 becomes 0, so any positive declared
		// value gets code 1027.
		calcolato = Math.max(0, calcolato);
		if (D(codice_campo) > calcolato)
			DIA(rcErrore, "1027", codice_campo, S(codice_campo), calcolato);
	}

	// ---------------------------------

	protected void controllaMinore(String codice_campo, double calcolato, int rcErrore) {
		// Strict check: a declared value equal to the limit also fails.
		if (D(codice_campo) >= calcolato)
			DIA(rcErrore, "1027", codice_campo, S(codice_campo), calcolato);
	}

	// ---------------------------------

	protected void controllaMaggiore(String codice_campo, double calcolato, int rcErrore) {
		// Strict check: equality fails with code 1826.
		if (D(codice_campo) <= calcolato)
			DIA(rcErrore, "1826", codice_campo, S(codice_campo), calcolato);
	}

	// ---------------------------------

	protected void controllaMaggioreUguale(String codice_campo, double calcolato, int rcErrore) {
		// Emits code 1827 when the declared value is below the computed one.
		if (D(codice_campo) < calcolato)
			DIA(rcErrore, "1827", codice_campo, S(codice_campo), calcolato);
	}

	// ---------------------------------

	protected double D(String codice) {
		return doc.D(codice);
	}

	// ---------------------------------

	protected void DIA(int rc, String coderr, String campo, String dichiarato) {
		// Every DIA overload follows this pattern: log through superDia with the taxpayer code,
		// then call aggiornaRC with the same level.
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, "", "0", "");
		d.aggiornaRC(rc);
	}

	// ---------------------------------

	protected void DIA(int rc, String coderr, String campo, String dichiarato, double calcolato) {
		// The computed value is formatted with Util.format; in this overload the second computed
		// slot is "0" and the last argument is empty.
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, (Util.format(calcolato)), "0", "");
		d.aggiornaRC(rc);
	}

	// ---------------------------------

	protected void DIA(boolean usaWarning, int rc, String coderr, String campo, String dichiarato,
			double calcolato) {
		// In assistance mode a true usaWarning replaces rc with WARNING before both the log call
		// and aggiornaRC.
		if (usaWarning)
			rc = getLivelloErroreCongruenza(rc);
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, (Util.format(calcolato)), "0", "");
		d.aggiornaRC(rc);
	}

	// ---------------------------------

	/**
	 * 
	 * Permette di stabilire il tipo di messaggi da emettere per le congruenze: se
	 * si richiede la modalità ASSISTENZA in avvio del programma, viene emesso un
	 * messaggio di WARNING (4), altrimenti si mantiene il tipo di errore passato.
	 * 
	 * @param tipoErrore
	 * tipo di errore passato
	 * @return WARNING in ASSISTENZA, altrimenti il tipo di errore passato
	 */
	protected int getLivelloErroreCongruenza(int tipoErrore) {
		if (d.getInf().ASSISTENZA) {
			return Liquidatore.WARNING;
		}
		return tipoErrore;

	}

	// ---------------------------------

	protected void DIA(int rc, String coderr, String campo, String dichiarato, long calcolato) {
		// Long values are printed plainly with String.valueOf rather than Util.format.
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, String.valueOf(calcolato), "0", "");
		d.aggiornaRC(rc);
	}

	// ---------------------------------

	protected void DIA(boolean usaWarning, int rc, String coderr, String campo, String dichiarato,
			long calcolato) {
		if (usaWarning)
			rc = getLivelloErroreCongruenza(rc);
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, String.valueOf(calcolato), "0", "");
		d.aggiornaRC(rc);
	}

	// ---------------------------------

	protected void DIA(int rc, String coderr, String campo, String dichiarato, long calcolato, long calcolato2) {
		// Fills both computed slots, each with String.valueOf.
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, String.valueOf(calcolato),
				String.valueOf(calcolato2), "");
		d.aggiornaRC(rc);
	}

	// ---------------------------------

	protected void DIA(int rc, String coderr, String campo, String dichiarato, String calcolato) {
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato, "0", "");
		d.aggiornaRC(rc);
	}

	// ---------------------------------

	protected void DIA(boolean usaWarning, int rc, String coderr, String campo, String dichiarato, String calcolato) {
		if (usaWarning)
			rc = getLivelloErroreCongruenza(rc);
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato, "0", "");
		d.aggiornaRC(rc);
	}

	// ---------------------------------

	protected void DIA(int rc, String coderr, String campo, String dichiarato, String calcolato, String modello,
			String[] parametriDescErrore, String codErroreNonParametricoPerFaseControlli) {

		// Se lo stato non e' ASSISTENZA o il contesto corrente e' 1
		if (!(d.getInf().ASSISTENZA) || (d.getInf().currentContext==1)) {
			// Outside assistance mode, and in context 1 even within it, the parametric message is
			// dropped: the fallback code replaces coderr, and the model and parameters become
			// null. The call that follows casts d to TraceOld, so d must be a TraceOld at runtime
			// or a ClassCastException is thrown.
			coderr = codErroreNonParametricoPerFaseControlli; // si assegna un messaggio fisso (non parametrico) per il codice errore
			parametriDescErrore = null;
			modello = null;
		}

		((TraceOld) d).superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato, "0", "", modello,
				parametriDescErrore);

		d.aggiornaRC(rc);
	}

	// ---------------------------------

	protected void DIA(boolean usaWarning, int rc, String coderr, String campo, String dichiarato,
			String calcolato, String modello, String[] parametriDescErrore,
			String codErroreNonParametricoPerFaseControlli) {

		// The level is lowered only in assistance mode and the fixed code is used only outside it.
		// A message is therefore either parametric with a possibly lowered level, or fixed with
		// the original level.
		if (usaWarning)
			rc = getLivelloErroreCongruenza(rc);

		// Se lo stato non e' ASSISTENZA
		if (!(d.getInf().ASSISTENZA)) {
			// Here only leaving assistance mode forces the fixed code; unlike the previous
			// overload, context 1 does not.
			coderr = codErroreNonParametricoPerFaseControlli; // si assegna un messaggio fisso (non parametrico) per il codice errore
			parametriDescErrore = null;
			modello = null;
		}

		((TraceOld) d).superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato, "0", "", modello,
				parametriDescErrore);

		d.aggiornaRC(rc);
	}

	// ---------------------------------

	protected void DIA(int rc, String coderr, String campo, String dichiarato, double calcolato1,
			double calcolato2, String cfPerc) {
		// Both computed values are formatted with Util.format, and cfPerc fills the last slot.
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, (Util.format(calcolato1)),
				(Util.format(calcolato2)), cfPerc);
		d.aggiornaRC(rc);
	}

	// ---------------------------------

	protected void DIA(int rc, String coderr, String campo, String dichiarato, String calcolato1,
			String calcolato2, String cfPerc) {
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, (calcolato1), (calcolato2), cfPerc);
		d.aggiornaRC(rc);
	}

	// ---------------------------------

	protected int I(String codice) {
		return doc.I(codice);
	}

	/**
	 * 
	 * Inizializza le risorse, il parametro è il nome del file di risorse, senza
	 * estensione
	 * 
	 */
	protected int inizializzaRisorse(String file) {
		// Appends ".res" to the name. Each call replaces risorse with a fresh table, so earlier
		// entries are lost, and the fresh table is kept even when the load fails.
		String fileName = file + ".res";
		try {
			risorse = new Hashtable<Object, String>();
			new Loader(risorse).load(fileName);
			return FOUND;
		} catch (NullPointerException e) {
			LiquidazioneLogger.error(fileName + " non trovato tra le risorse");
			return ERROR;
		} catch (IOException e) {
			LiquidazioneLogger.error("errore di I/O nella lettura del file '" + fileName + "'");
			return ERROR;
		} catch (RuntimeException e) {
			LiquidazioneLogger.error("errore a runtime nella lettura del file '" + fileName + "'");
			return ERROR;
		} catch (Exception e) {
			LiquidazioneLogger.error("errore generico nell'accesso alle risorse del file '" + fileName + "'");
			return ERROR;
		}
	}

	/**
	 * In forced-declaration mode, a level-8 write is skipped when the field already holds text
	 * other than empty or "0", so an existing declared value is kept. Otherwise the two-argument
	 * overload applies its own filter.
	 */
	protected void inserisciCampo(String codice, double valore, int livelloErrore) {
		if (d.getInf().isDIC_FORZATA() && S(codice) != null && S(codice).length() > 0
				&& !S(codice).equalsIgnoreCase("0") && livelloErrore == 8)
			return;
		inserisciCampo(codice, valore);
	}

	protected void inserisciCampo(String codice, String valore, int livelloErrore) {
		// The String and comma variants test doc.esisteQuadro rather than the field's text, so
		// whatever the document reports as existing blocks a level-8 write in forced mode.
		if (d.getInf().isDIC_FORZATA() && doc.esisteQuadro(codice) && livelloErrore == 8)
			return;
		inserisciCampo(codice, valore);
	}

	protected void inserisciCampoConVirgola(String codice, double valore, int livelloErrore) {
		if (d.getInf().isDIC_FORZATA() && doc.esisteQuadro(codice) && livelloErrore == 8)
			return;
		inserisciCampoConVirgola(codice, valore);

	}

	protected void inserisciCampoConVirgola(String codice, double valore, boolean arrotonda, int livelloErrore) {
		if (d.getInf().isDIC_FORZATA() && doc.esisteQuadro(codice) && livelloErrore == 8)
			return;
		inserisciCampoConVirgola(codice, valore, arrotonda);
	}

	// ---------------------------------
	protected void inserisciCampo(String codice, double valore) {

		// When currentSystem is not 0, only codes starting with X, Y, Z, K or W are written; any
		// other code is silently dropped. The code must be at least two characters long for the
		// prefix check below.
		if (d.getInf().currentSystem != 0 && codice.charAt(0) != 'X' && codice.charAt(0) != 'Y'
				&& codice.charAt(0) != 'Z' && codice.charAt(0) != 'K' && codice.charAt(0) != 'W')
			return;

		// A "00" prefix is only logged; the write still happens.
		if (codice.substring(0, 2).equals("00"))
			LiquidazioneLogger.info("modulo a zero");
		doc.inserisciCampo(codice, valore);
	}

	/**
	 * Unlike inserisciCampo, this has no currentSystem filter; rounding is off in this overload.
	 */
	protected void inserisciCampoConVirgola(String codice, double valore) {
		if (codice.substring(0, 2).equals("00"))
			LiquidazioneLogger.info("modulo a zero");
		doc.inserisciCampoConVirgola(codice, valore, false);
	}

	protected void inserisciCampoConVirgola(String codice, double valore, boolean arrotonda) {
		if (codice.substring(0, 2).equals("00"))
			LiquidazioneLogger.info("modulo a zero");
		doc.inserisciCampoConVirgola(codice, valore, arrotonda);
	}

	// ---------------------------------

	protected void inserisciCampo(String codice, String valore) {

		// When currentSystem is not 0, the text variant accepts only X, Y and Z prefixes; unlike
		// the numeric variant, K and W are dropped.
		if (d.getInf().currentSystem != 0 && codice.charAt(0) != 'X' && codice.charAt(0) != 'Y'
				&& codice.charAt(0) != 'Z')
			return;

		if (codice.substring(0, 2).equals("00")) {
			LiquidazioneLogger.info("modulo a zero");
		}
		doc.inserisciCampo(codice, valore);

	}

	// ---------------------------------

	protected long L(String codice) {
		return doc.L(codice);
	}

	// ---------------------------------

	protected String leggiRisorse(Object chiave) {
		// A missing key gives an empty string. risorse must be loaded first, and a null key throws
		// from Hashtable.
		if (risorse.get(chiave) != null)
			return risorse.get(chiave);
		else
			return "";
	}

	/**
	 * Template order: preliquidaComponente runs only in assistance mode, then each child in
	 * insertion order, then this object's liquidaComponente. As a result, a parent's own step can
	 * read what its children wrote.
	 */
	public void liquida() {
		if (d.getInf().ASSISTENZA)
			preliquidaComponente();

		for (int i = 0; i < componenti.size(); i++)
			componenti.elementAt(i).liquida();

		liquidaComponente();
	}

	/**
	 * Hook for subclasses, run after all children; empty here.
	 */
	protected void liquidaComponente() {

	}

	/**
	 * Hook run before the children, and only in assistance mode.
	 */
	protected void preliquidaComponente() {

	}

	/**
	 * Maps a numbered code to its XX form. The digits start at index 3 after an "XX" prefix and at
	 * index 1 otherwise, and the hundreds choose the letter. "XX105" gives 105, hence "XXX" plus
	 * Util.formNum(2, 5); "B12" gives 12, hence "XXB" plus Util.formNum(2, 12); 300 and above use
	 * W. A non-numeric tail throws NumberFormatException.
	 */
	protected String restituisciCodiceCampo(String codiceCampo) {
		int inizioProgressivoCampo = 1;
		if (codiceCampo.startsWith("XX"))
			inizioProgressivoCampo = 3;
		int progressivoCampo = Integer.parseInt(codiceCampo.substring(inizioProgressivoCampo, codiceCampo.length()));
		if ((progressivoCampo) < 100)
			return "XXB" + Util.formNum(2, progressivoCampo);
		else if ((progressivoCampo) >= 100 && (progressivoCampo) < 200)
			return "XXX" + Util.formNum(2, progressivoCampo - 100);
		else if ((progressivoCampo) >= 200 && (progressivoCampo) < 300)
			return "XXY" + Util.formNum(2, progressivoCampo - 200);
		else
			return "XXW" + Util.formNum(2, progressivoCampo - 300);
	}

	// ---------------------------------
	protected String S(String codice) {
		return doc.S(codice);
	}

	// ---------------------------------
	/**
	 * 
     *							   		CALCOLO
     *							   		-------
	 * somma degli addendi attraverso un'aritmetica intera; restituisce la somma
	 * e la tolleranza (numero degli addendi non nulli)
     * 
     *								DESCRIZIONE PARAMETRI
     *							   		-------------
     * a)addendi - stringa dei campi separati dal + o dal -
     * b)modello - suffisso del modulo dove eseguire la somma
	 */
	// ---------------------------------
	protected long[] sommaTolleranza(String addendi, String modello) {
		// Addend layout: an 8-character code, then for each further term a sign followed by
		// another 8-character code, each code getting the modello suffix. For
		// "AAAAAAAA+BBBBBBBB-CCCCCCCC" (26 characters) the loop reads the sign at 8 and a code at
		// 9-16, the sign at 17 and a code at 18-25, then stops because 26 + 9 > 26. The first term
		// counts toward the tolerance only if it is nonzero.
		long tolleranza = 0L, parz = 0L, calcolato = L(addendi.substring(0, 8) + modello);
		int i;

		if (calcolato != 0)
			tolleranza++;

		// Trailing characters shorter than a full sign plus code are ignored, and any sign other
		// than '+' subtracts.
		for (i = 8; i + 9 <= addendi.length(); i += 9) {
			parz = L(addendi.substring(i + 1, i + 9) + modello);
			if (addendi.charAt(i) == '+')
				calcolato += parz;
			else
				calcolato -= parz;
			// il test sul valore serve anche nel caso in cui il campo non è valorizzato
			if (parz != 0)
				tolleranza++;
		}

		// Returns {sum, count of nonzero terms}; with values 5, 0 and 3 for A+B-C that is {2, 2}.
		return new long[] {calcolato,tolleranza};
	}
	// ---------------------------------

	/**
	 * 
     *              					CONTROLLI EMBEDDATI PER CAMPI OBBLIGATORI
     *              					-----------------------------------------
     * In questi metodi si evidenziano i pezzi di controlli che ricorrono piu' volte
     *             
	 */

	// ---------------------------------
	protected boolean controllaCampoObbligatorio(String codiceCampo) {
		if (!doc.esisteCampo(codiceCampo)) {
			// Absence is tested on doc. A code of any length other than 16 is reported in its XX
			// form, and prefixing "XX" makes restituisciCodiceCampo skip the code's first
			// character: "B12" becomes "XXB12", which reads 12 and gives "XXB" plus
			// Util.formNum(2, 12). The level comes from BLOCCANTE_NO_BP, and the method returns
			// false.
			if (codiceCampo.length() != 16)
				codiceCampo = restituisciCodiceCampo("XX" + codiceCampo);
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceCampo, "");
			return false;
		}
		return true;
	}

	protected boolean isAssistenza() {
		return d.getInf().ASSISTENZA;
	}

	/**
	 * 
     *                  LIMITE INFERIORE E SUPERIORE D'UNA SOMMA DI CAMPI DECIMALI
     *                  ----------------------------------
	 *
	 */
	// ---------------------------------
	protected double[] limitiSommaDecimali(String modulo, String sommaCampi) {

		// Decimal counterpart of sommaTolleranza with the same layout, returning a band instead of
		// a count. Each '-' term may lower the sum by TOLLERANZA_SOMME_DECIM, and each '+' term
		// after the first may raise it by that amount. The first term is counted in numPiu.
		double numPiu = 0, numMeno = 0, parz = 0, calcolato = D(sommaCampi.substring(0, 8) + modulo),
				limInf = 0, limSup = 0;

		numPiu++;
		for (int i = 8; i + 9 <= sommaCampi.length(); i += 9) {
			parz = D(sommaCampi.substring(i + 1, i + 9) + modulo);
			if (sommaCampi.charAt(i) == '+') {
				calcolato += parz;
				numPiu++;
			}
			// A character other than '+' or '-' leaves the term out of the sum, unlike
			// sommaTolleranza, where it subtracts.
			if (sommaCampi.charAt(i) == '-') {
				calcolato -= parz;
				numMeno++;
			}
		}

		// Example: 10.00+5.00-3.00 gives 12.00 with numPiu 2 and numMeno 1, so limInf is 11.9 and
		// limSup is 12.1. Both are passed to Util.arrotondaDecimali with 2 and clamped at 0.
		limInf = Util.arrotondaDecimali(calcolato - (numMeno * TOLLERANZA_SOMME_DECIM), 2);
		if (limInf < 0)
			limInf = 0;

		limSup = 0;
		if (numPiu == 0)
			limSup = calcolato;
		else {
			limSup = Util.arrotondaDecimali(calcolato + ((numPiu - 1) * TOLLERANZA_SOMME_DECIM), 2);
			limSup = Math.max(0, limSup);
		}

		return new double[] {limInf, limSup};
	}

	protected void controllaCampoObbligatorioSePresente(String codice, String controllo) {
		// The presence of controllo is tested on doc.dich, while controllaCampoObbligatorio tests
		// the field on doc itself.
		if (doc.dich.esisteCampo(controllo)) {
			controllaCampoObbligatorio(codice);
		}
	}

	protected void controllaCampoObbligatorioSePresenteDatoNelRigo(String codiceCampo, String codiceRiga,
			String modulo) {
		// When the row exists in the module but the field does not, code 1811 is reported at
		// CONFERMA level under the module-suffixed code.
		if (isPresenteDatoNelRigo(codiceRiga, modulo) && !doc.dich.esisteCampo(codiceCampo + modulo)) {
			DIA(d.getInf().CONFERMA, "1811", (codiceCampo + modulo), "", "");
		}
	}

	protected boolean isPresenteDatoNelRigo(String codiceRiga, String modulo) {

		// se esiste anche solo uno dei campi di quel rigo allora tutti quelli da
		// inserire come obbligatori, come campi, sono obbligatori.

		if (doc.dich.esisteQuadroRigaModello(codiceRiga + modulo)) {
			return true;
		}

		return false;
	}

	protected boolean isDataFinePeriodoImpostaMaggioreDi(String dataCheck, String dataFinePeriodoImposta) {
		// True when dataCheck precedes dataFinePeriodoImposta according to
		// Util.isData1MinoreData2.
		if (Util.isData1MinoreData2(dataCheck, dataFinePeriodoImposta))
			return true;
		return false;
	}

	protected long sommaCampiSuTuttiIModuli(long numMaxMod, String... arrayCampiDaSommare) {
		long sommaTot = 0;
		// somma degli importi dei campi indicati su tutti i moduli
		long sommaCampi = 0;
		// Loops over modules 1 to numMaxMod, taking the suffix from Util.formNum(8, indmod).
		// numMaxMod of 0 or less gives 0, and long addition wraps on overflow.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {

			String modulo = Util.formNum(8, indmod);
			sommaCampi = 0L;
			for (String campo : arrayCampiDaSommare) {
				sommaCampi += L(campo + modulo);
			}
			sommaTot += sommaCampi;

		}
		return sommaTot;
	}

	protected void controllaPresenza(String codiceCampo, int tipoErrore) {
		// Emits code 1016 with the level chosen by the caller and no code conversion, unlike
		// controllaCampoObbligatorio.
		if (!doc.esisteCampo(codiceCampo)) {
			DIA(tipoErrore, "1016", codiceCampo, "");
		}
	}

	protected void controllaAssenzaCampoCondizionato(String codiceCampo, String campoCheck, long valoreCheck,
			int tipoErrore) {
		// Emits code 1812 only when the field exists and the check field equals valoreCheck.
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
	 * Si controlla che il campo non sia valorizzato se e' valorizzato il campo di controllo.
	 * @param codiceCampo
	 * @param campoCheck
	 * @param nomeModello
	 * @param tipoErrore
	 */
	protected void controllaAssenzaCampoSeEsisteAltroCampo(String codiceCampo, String campoCheck, String nomeModello,
			int tipoErrore) {

		String[] parametriDescErrore = new String[] { campoCheck };
		// Presence here means a nonzero long value, so a field declared as 0 counts as absent on
		// both sides.
		if (L(codiceCampo) != 0 && L(campoCheck) != 0) {
			DIA(tipoErrore, "1817", codiceCampo, S(codiceCampo), "", nomeModello, parametriDescErrore,
					"1020");
		}

	}
	
	/**
	 * Si controlla che il campo non sia valorizzato se il campo di controllo e' minore o uguale al valore indicato.
	 * @param codiceCampo
	 * @param campoCheck
	 * @param valoreCampoCheck
	 * @param nomeModello
	 * @param tipoErrore
	 */
	protected void controllaAssenzaCampoSeCampoMinoreUgualeA(String codiceCampo, String campoCheck,
			long valoreCampoCheck, String nomeModello, int tipoErrore) {

		String[] parametriDescErrore = new String[] { campoCheck, String.valueOf(valoreCampoCheck) };
		// Example: with valoreCampoCheck 0, a nonzero field fails whenever the check field is 0 or
		// negative.
		if (L(codiceCampo) != 0 && L(campoCheck) <= valoreCampoCheck) {
			DIA(tipoErrore, "1817", codiceCampo, S(codiceCampo), "", nomeModello, parametriDescErrore,
					"1020");
		}

	}
	
	protected void controllaCodiceComune(String codComune) {
		if (doc.esisteCampo(codComune)) {
			// The code must have length 4 or 5 and be known to ComuniProvincia. Both failures give
			// blocking code 1097, and an absent field is not checked.
			if (S(codComune).length() < 4 || S(codComune).length() > 5)
				DIA(BLOCCANTE, "1097", codComune, S(codComune));
			else if (!ComuniProvincia.esisteCodCat(S(codComune))) {
				DIA(BLOCCANTE, "1097", codComune, S(codComune));
			}
		}
	}
	
	/**
	 * Metodo che consente di controllare l'esistenza di almeno un campo dell'array passato.
	 * @param modulo
	 * @param arrayCodiciCampo
	 * @return
	 */
	protected boolean controllaEsistenzaDiAlmenoUnCampo(String modulo, String... arrayCodiciCampo) {
		boolean esiste = false;
		// Stops at the first code present on doc.dich with the module suffix; no codes gives
		// false.
		for (String codiceCampo : arrayCodiciCampo) {
			if (doc.dich.esisteCampo(codiceCampo + modulo)) {
				esiste = true;
				break;
			}
		}

		return esiste;

	}

	/**
	 * Metodo che consente di controllare i campi obbligatori dell'array passato.
	 * @param modulo
	 * @param arrayCodiciCampo
	 */
	protected void controllaCampiObbligatori(String modulo, String... arrayCodiciCampo) {
		// Checks every code, so each missing field is reported separately.
		for (String codiceCampo : arrayCodiciCampo) {
			controllaCampoObbligatorio(codiceCampo + modulo);
		}

	}
	
	
	/**
	 * Si controlla che il campo del modulo non assuma nessuno dei valori indicati.
	 * @param codiceCampo
	 * @param modulo
	 * @param tipoErrore
	 * @param arrayValori
	 */
	protected void controllaCampoDiversoDa(String codiceCampo, String modulo, int tipoErrore,
			String... arrayValori) {
		// Case-insensitive. The first match reports code 1012 once, under the bare code without
		// the module suffix, and stops.
		for (String valore : arrayValori) {
			if (S(codiceCampo+modulo).equalsIgnoreCase(valore)) {
				DIA(tipoErrore, "1012", codiceCampo, "");
				break;
			}
				
		}

	}
	
	
	/**
	 * Si controlla che il campo del modulo non assuma nessuno dei valori indicati.
	 * @param codiceCampo
	 * @param modulo
	 * @param tipoErrore
	 * @param arrayValori
	 */
	protected void controllaCampoDiversoDa(String codiceCampo, String modulo, int tipoErrore,
			long... arrayValori) {
		for (long valore : arrayValori) {
			// Same as the text version, comparing L exactly with each value.
			if (L(codiceCampo+modulo)==valore) {
				DIA(tipoErrore, "1012", codiceCampo, "");
				break;
			}
		}

	}
	
	


	/**
	 * Il campo e' obbligatorio se nel modulo e' presente almeno uno dei campi di controllo.
	 * @param codiceCampo
	 * @param modulo
	 * @param arrayCodiciCampoCheck
	 */
	protected void controllaCampoObbligatorioSePresenteAlmenoUnoDeiCampi(String codiceCampo, String modulo,
			String... arrayCodiciCampoCheck) {

		// controlli modulo multiplo
		boolean esisteCampoValorizzato = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCodiciCampoCheck);

		// The check codes are tested on doc.dich, while the target field is tested on doc.
		if (esisteCampoValorizzato)
			controllaCampoObbligatorio(codiceCampo + modulo);

	}
	

	protected void controllaCampiObbligatoriSePresenteAlmenoUnCampo(String modulo, String... arrayCodiciCampo) {

		// controlli modulo multiplo
		boolean esisteCampoValorizzato = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCodiciCampo);

		// All listed fields become mandatory as soon as any one of them is present.
		if (esisteCampoValorizzato)
			controllaCampiObbligatori(modulo, arrayCodiciCampo);

	}

	protected void controllaCampoNonSuperioreAlMinoreTra(String codiceCampo, double param1, double param2,
			int tipoErrore) {
		// The declared long must not exceed the smaller limit: with limits 100 and 80, declared 90
		// gives code 1027 with 80.
		double calcolato = Math.min(param1, param2);
		if (L(codiceCampo) > calcolato)
			DIA(tipoErrore, "1027", codiceCampo, S(codiceCampo), calcolato);

	}

	protected void controllaCampoUgualeASommaSuTuttiImoduli(String codiecCampo, int tipoErrore, long numMaxMod, String... campiDaSommare) {
			// The sum is written into the field before the comparison. When inserisciCampo's
			// system filter drops the write, the comparison is made against the value already in
			// the document.
			long somma = sommaCampiSuTuttiIModuli(numMaxMod,campiDaSommare);
			inserisciCampo(codiecCampo, somma);
			controllaUguaglianza(codiecCampo, somma, tipoErrore);
	}
	
	
	protected void controllaDataMinoreData2(String codiceCampo, String data2, int tipoErrore) {
		// Emits code 1815 unless the field date precedes data2.
		if (!Util.isData1MinoreData2(S(codiceCampo), data2)) {
			DIA(tipoErrore, "1815", codiceCampo, S(codiceCampo), data2);
		}
	}
	
	protected void controllaDataMinoreUgualeData2(String codiceCampo, String data2, int tipoErrore) {
		// Emits code 1814 unless the field date is on or before data2.
		if (!Util.isData1minoreUgualeData2(S(codiceCampo), data2)) {
			DIA(tipoErrore, "1814", codiceCampo, S(codiceCampo), data2);
		}
	}

	protected void controllaDataMaggioreData2(String codiceCampo, String data2, int tipoErrore) {
		// Emits code 1816 when the field date is on or before data2, that is, not strictly after
		// it.
		if (Util.isData1minoreUgualeData2(S(codiceCampo), data2)) {
			DIA(tipoErrore, "1816", codiceCampo, S(codiceCampo), data2);
		}
	}
	
	
	protected void controllaDataMaggioreUgualeData2(String codiceCampo, String data2, int tipoErrore) {
		// Emits code 1813 when the field date is strictly before data2.
		if (Util.isData1MinoreData2(S(codiceCampo), data2)) {
			DIA(tipoErrore, "1813", codiceCampo, S(codiceCampo), data2);
		}
	}




	// ---------------------------------

	protected String getRiga(int riga) {
		// Passes the row number through Util.formNum with width 3.
		return Util.formNum(3, riga);
	}

	protected long getValoreSePositivo(long valore) {
		// Negative values become 0; other values are returned unchanged.
		if (valore >= 0)
			return valore;
		else
			return 0;
	}

	protected double getValoreSePositivo(double valore) {
		if (valore >= 0)
			return valore;
		else
			return 0;
	}

	/**
	 * Decimal sum of the code+modulo fields; no codes gives 0.
	 */
	protected double sommaCampi(String modulo, String... arrayCodiciCampo) {
		double somma = 0;
		for (String codiceCampo : arrayCodiciCampo) {
			somma += D(codiceCampo + modulo);
		}
		return somma;
	}

	protected double controllaNP(double valore, String codice) {
		// Reads the model and year from the current model name, and proceeds only when the CCCYY
		// code has 5 characters.
		ModelloInfo modelloInfo = new ModelloInfo(d, (d.getInf().getNomeModello()));
		if (modelloInfo.getCodiceModelloCCCYY().length() == 5) {
			String mod = modelloInfo.getCodiceModelloCCC();
			String anno = modelloInfo.getAnnoImpostaYY();
			String codice8 = codice;
			try {
				Controlli controlli = BaseTelem.getInstance().getControlli(mod, anno);
				if (controlli != null) {
					// The format lookup uses the first 8 characters of the code. When the format
					// equals 10, a negative value is clamped to 0; any exception leaves the value
					// unchanged.
					if (codice8.length() > 8)
						codice8 = codice8.substring(0, 8);
					if (controlli.getFormato(codice8) == 10)
						valore = getValoreSePositivo(valore);
				}
			} catch (Exception e) {

			}
		}
		return valore;
	}

	protected String getDescrizioneCampo(String modello, String codiceCampo) {
		// A new DescrizioniService is built on each call.
		DescrizioniService service = new DescrizioniService(modello);
		return service.getDescrizione(codiceCampo);

	}

	protected ArrayList<String> getCampiOutput(String nomeQuadro) {
		// Loads the model's _campiOut properties on every call and splits the quadro's entry on
		// ';', skipping empty tokens, so "A;;B" gives [A, B]. A quadro with no entry yields null,
		// and StringTokenizer then throws NullPointerException.
		Properties campiOutputProp = new PropertiesLoader().loadPropertiers(d.getInf().getNomeModello() + "_campiOut");
		String campiOut = campiOutputProp.getProperty(nomeQuadro);
		StringTokenizer strTok = new StringTokenizer(campiOut, ";");
		ArrayList<String> values = new ArrayList<String>();
		while (strTok.hasMoreTokens())
			values.add(strTok.nextToken());
		return values;
	}

	protected void inizializzaCampiOutput(String nomeQuadro, long numMaxModuli) {

		ArrayList<String> listCampiOut = getCampiOutput(nomeQuadro);
		String modulo = null;
		// Writes 0 into every output field of every module from 1 to numMaxModuli through
		// inserisciCampo, so the currentSystem filter still applies.
		for (int i = 1; i <= numMaxModuli; i++) {
			modulo = Util.formNum(8, i);
			for (String codCampoOut : listCampiOut)
				inserisciCampo(codCampoOut + modulo, 0);
		}
	}
	
	public void controllaEMail(String codiceCampo, int rcErrore,boolean usaWarning) {
		String diagn=null;
		String mail = S(codiceCampo);
		// The pattern is compiled on each call and must match the whole value, not just part of
		// it.
		Pattern p = Pattern.compile("[a-zA-Z0-9._%\\-'&quot;?^~=]+@[a-zA-Z0-9.\\-]+\\.[a-zA-Z]{2,64}");
		Matcher matcher = p.matcher(mail);
		// Codes of 4 characters or fewer are reported with an "XX" prefix.
		if (codiceCampo.length() <= 4)
			diagn="XX" + codiceCampo;
		else
			diagn=codiceCampo;
		
		// A mismatch reports code 1019 with empty declared and computed values; when usaWarning is
		// set, it is lowered to a warning in assistance mode.
		if (!matcher.matches()) {
			DIA(usaWarning, rcErrore, "1019", diagn, "", "");
	
		}
	}
	
	
}
