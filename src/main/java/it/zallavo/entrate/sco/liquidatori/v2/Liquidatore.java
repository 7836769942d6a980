package it.zallavo.entrate.sco.liquidatori.v2;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.ModelloInfo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.TraceOld;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.resources.v4.Controlli;
import it.zallavo.entrate.dic.resources.v4.DescrizioniService;
import it.zallavo.entrate.dic.resources.v5.PropertiesLoader;
import it.zallavo.entrate.dic.resources.v4.ResourceLoader;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Classe di servizio per la generazione del modello a partire dalla dichiarazione
 */

public class Liquidatore {

	/**
	 * trace inizializzato nel costruttore
	 */
	protected Trace d = null;

	private Properties campiOutputProp = null;

	/**
	 * Tolleranza delle somme con decimali
	 */
	public static final double TOLLERANZA_SOMME_DECIM = 0.1;
	/**
	 * codice errore 1018 Tolleranza della moltiplicazione con decimali
	 */
	public static final double TOLLERANZA_MOLTIPLICAZIONI_DECIM = 1;
	/**
	 * codice errore, livello Warning
	 */
	public static final int WARNING = 4;
	/**
	 * codice errore, livello Bloccante
	 */
	public static final int BLOCCANTE = 16;

	/**
	 * codice del primo modulo
	 */
	protected static final String mod1 = "00000001";

	static final int NOTFND = 0;
	static final int FOUND = 1;
	static final int ERROR = 2;

	/**
	 * Loader delle risorse che conserva i valori come stringhe
	 *
	 */
	class Loader extends ResourceLoader {
		/**
		 * Id di serializzazione
		 */
		private static final long serialVersionUID = 4325536979753767000L;

		/**
		 * Costruttore con data
		 * 
		 * @param data dati
		 */
		protected Loader(Object data) {
			super(data);
		}

		@Override
		/**
		 * Creazione valore
		 */
		protected Object createValue(String value) {
			return value;
		}
	}

	/**
	 * serve per salvare in memoria i valori calcolati
	 */
	public class Calcolati extends Hashtable<Object, String> {

		/**
		 * id di serializzazione
		 */
		private static final long serialVersionUID = 7829047438510023202L;

		/**
		 * costruttore
		 */
		protected Calcolati() {

		}

		/**
		 * legge l'elemento preso dalla tabella
		 * 
		 * @param chiave
		 * @return elemento preso dalla tabella, "0" se assente
		 */
		private String leggi(Object chiave) {
			// A missing key reads as "0", so leggiBoolean gives false and the numeric readers give
			// zero.
			String valore = (String) get(chiave);
			if (valore != null) {
				return valore;
			} else {
				return "0";
			}
		}

		/**
		 * @param chiave
		 * @return booleano
		 */
		public boolean leggiBoolean(Object chiave) {
			if (leggi(chiave).equals("true")) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * @param chiave
		 * @return double
		 */
		public double leggiDouble(Object chiave) {
			return Double.parseDouble(leggi(chiave));
		}

		/**
		 * @param chiave
		 * @return long
		 */
		public long leggiLong(Object chiave) {
			// A value stored with the double overload, such as "3.0", makes Long.parseLong throw
			// here.
			return Long.parseLong(leggi(chiave));
		}

		/**
		 * @param chiave
		 * @param valore
		 */
		public void inserisci(Object chiave, boolean valore) {
			this.put(chiave, String.valueOf(valore));
		}

		/**
		 * @param chiave
		 * @param valore
		 */
		public void inserisci(Object chiave, double valore) {
			this.put(chiave, String.valueOf(valore));
		}

		/**
		 * @param chiave
		 * @param valore
		 */
		public void inserisci(Object chiave, long valore) {
			this.put(chiave, String.valueOf(valore));
		}

		/**
		 * @param chiave
		 * @param valore
		 */
		public void aggiorna(Object chiave, double valore) {
			// A missing key counts as 0, so the first aggiorna sets the value to the given amount.
			double oldValore = leggiDouble(chiave);
			this.inserisci(chiave, oldValore + valore);
		}

		/**
		 * @param chiave
		 * @param valore
		 */
		public void aggiorna(Object chiave, long valore) {
			long oldValore = leggiLong(chiave);
			this.inserisci(chiave, oldValore + valore);
		}

		/**
		 * @param chiave
		 */
		public void azzera(Object chiave) {
			this.remove(chiave);
		}

	}

	/**
	 * Calcolati
	 */
	private Calcolati calcolati = new Calcolati();

	/**
	 * Codice Fiscale
	 */
	private final String CF_contribuente;

	/**
	 * Ottiene i calcoli
	 * 
	 * @return calcoli
	 */
	public Calcolati getCalcolati() {
		// calcolati is set at construction, so the same instance is normally returned and callers
		// change the shared table.
		if (calcolati == null) {
			return new Calcolati();
		} else {
			return calcolati;
		}
	}

	/**
	 * componenti
	 */
	protected Vector<Liquidatore> componenti = new Vector<Liquidatore>();

	/**
	 * documento
	 */
	protected ContenutoDocumento doc;

	/**
	 * Indica se è possibile aggiungere
	 */
	public boolean isAggiungibile = true;

	/**
	 * risorse
	 */
	protected Hashtable<Object, String> risorse = null;

	/**
	 * XML
	 */
	private boolean xml;

	/**
	 * oggetto per la gestione delle risorse catastali caricate in memoria
	 */
	protected UtilizzaRisorsa tabCatastali = null;

	/**
	 * @return xml
	 */
	public boolean isXml() {
		return xml;
	}

	/**
	 * @param xml
	 */
	public void setXml(boolean xml) {
		this.xml = xml;
	}

	/**
	 * Costruttore
	 * 
	 * @param trace
	 * @param doc
	 */
	public Liquidatore(Trace trace, ContenutoDocumento doc) {
		this.d = trace;
		this.doc = doc;
		// Reads field B2 from doc during construction, so doc must be non-null here and any
		// subclass state is not ready yet.
		CF_contribuente = S("B2");
	}

	/**
	 * Aggiunge un componente
	 * 
	 * @param componente
	 */
	public void aggiungi(Liquidatore componente) {

		// Components whose isAggiungibile flag is false are dropped without any notice.
		if (componente.isAggiungibile) {
			componenti.addElement(componente);
		}

	}

	/**
	 * Esegue controllo moltiplicazione Chiama {@link #controllaMoltiplicazione}
	 * con tolleranza 1
	 * 
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 */
	protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore) {
		controllaMoltiplicazione(codice_campo, calcolato, rcErrore, 1);
	}

	/**
	 * Esegue controllo moltiplicazione Il valore di tolleranza è passato in INPUT
	 * come parametro
	 * 
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 * @param tolleranza
	 */
	protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore, int tolleranza) {
		// Only the computed value is rounded to a whole number. The declared field is already read
		// as a long, so the check compares whole numbers within tolleranza.
		calcolato = Math.round(calcolato);
		if (Math.abs(L(codice_campo) - calcolato) > tolleranza) {
			DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
		}
	}

	/**
	 * Esegue controllo moltiplicazione Tolleranza (default 1)
	 * 
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 */
	protected void controllaMoltiplicazione(String codice_campo, long calcolato, int rcErrore) {
		controllaMoltiplicazione(codice_campo, calcolato, rcErrore, 1);
	}

	/**
	 * Esegue controllo moltiplicazione su valori interi
	 * 
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 * @param tolleranza
	 */
	protected void controllaMoltiplicazione(String codice_campo, long calcolato, int rcErrore, int tolleranza) {
		if (Math.abs(L(codice_campo) - calcolato) > tolleranza) {
			DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
		}
	}

	/**
	 * Controllo moltiplicazione con decimali e tolleranza di default
	 * 
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 */
	protected void controllaMoltiplicazioneDecimali(String codice_campo, double calcolato, int rcErrore) {
		controllaMoltiplicazioneDecimali(codice_campo, calcolato, rcErrore, TOLLERANZA_MOLTIPLICAZIONI_DECIM);
	}

	/**
	 * Controllo moltiplicazione con decimali
	 * 
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 * @param tolleranza
	 */
	protected void controllaMoltiplicazioneDecimali(String codice_campo, double calcolato, int rcErrore,
			double tolleranza) {
		if (Math.abs(D(codice_campo) - calcolato) > tolleranza) {
			DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
		}
	}

	/**
	 * @param codiceCampo
	 * @param arrayValori
	 * @return true se il valore è presente nell'array dei valori, false altrimenti
	 */
	protected boolean isCampoUgualeAUnoDeiValori(String codiceCampo, String[] arrayValori) {

		boolean matchOk = false;
		for (String valore : arrayValori) {
			if (S(codiceCampo).equalsIgnoreCase(valore)) {
				matchOk = true;

				break;

			}
		}

		return matchOk;
	}

	/**
	 * Controlla che il valore del campo rientri nell'insieme dei valori consentiti
	 *
	 * @param codiceCampo
	 * @param arrayValori
	 * @param rcErrore
	 * @param nomeModello
	 */
	protected void controllaCampoUgualeAUnoDeiValori(String codiceCampo, String[] arrayValori, int rcErrore,
			String nomeModello) {
		StringBuilder valoriAmmessi = new StringBuilder();

		boolean matchOk = isCampoUgualeAUnoDeiValori(codiceCampo, arrayValori);

		// The list of admitted values is built every time, even when the value matches. It is used
		// only in the diagnostic.
		for (int i = 0; i < arrayValori.length; i++) {

			valoriAmmessi.append(arrayValori[i]);

			if (i < arrayValori.length - 1) {
				valoriAmmessi.append(" , ");
			}
		}

		if (!matchOk) {
			DIA(rcErrore, "1828", codiceCampo, S(codiceCampo), valoriAmmessi.toString(), nomeModello,
					new String[] { valoriAmmessi.toString() }, "1020");
		}
	}

	/**
	 * @param codiceCampo
	 * @param arrayValori
	 * @return boolean
	 */
	protected boolean isCampoUgualeAUnoDeiValori(String codiceCampo, long[] arrayValori) {

		boolean matchOk = false;

		// The long values are widened to double and compared exactly with the double value of the
		// field.
		for (double valore : arrayValori) {
			if (D(codiceCampo) == valore) {
				matchOk = true;

				break;

			}
		}

		return matchOk;
	}

	/**
	 * Controlla che il campo sia uguale a uno dei valori in input
	 *
	 * @param codiceCampo
	 * @param arrayValori
	 * @param rcErrore
	 * @param nomeModello
	 */
	protected void controllaCampoUgualeAUnoDeiValori(String codiceCampo, long[] arrayValori, int rcErrore,
			String nomeModello) {
		StringBuilder valoriAmmessi = new StringBuilder();

		boolean matchOk = isCampoUgualeAUnoDeiValori(codiceCampo, arrayValori);

		for (int i = 0; i < arrayValori.length; i++) {

			valoriAmmessi.append(arrayValori[i]);

			if (i < arrayValori.length - 1) {
				valoriAmmessi.append(" , ");
			}
		}

		if (!matchOk) {
			DIA(rcErrore, "1828", codiceCampo, S(codiceCampo), valoriAmmessi.toString(), nomeModello,
					new String[] { valoriAmmessi.toString() }, "1020");
		}
	}

	/**
	 * @param codiceCampo
	 * @param calcolato1
	 * @param calcolato2
	 * @param rcErrore
	 */
	protected void controllaCampoCompresoTra(String codiceCampo, double calcolato1, double calcolato2, int rcErrore) {
		double tenpVal = 0;

		// The bounds may be passed in either order. They are swapped so the smaller one is checked
		// as the minimum.
		if (calcolato1 > calcolato2) {
			tenpVal = calcolato1;
			calcolato1 = calcolato2;
			calcolato2 = tenpVal;
		}

		controllaMaggioreUguale(codiceCampo, calcolato1, rcErrore);
		controllaMinoreUguale(codiceCampo, calcolato2, rcErrore);
	}

	/**
	 * Controllo di uguaglianza con codice di errore specifico
	 * 
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 * @param codErrore
	 */
	protected void controllaUguaglianza(String codice_campo, double calcolato, int rcErrore, String codErrore) {
		if (this.D(codice_campo) != calcolato) {
			DIA(rcErrore, codErrore, codice_campo, this.S(codice_campo), calcolato);
		}
	}

	/**
	 * il controllaUguaglianza ha come codice di default il 1018
	 * 
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 */
	protected void controllaUguaglianza(String codice_campo, double calcolato, int rcErrore) {
		if (D(codice_campo) != calcolato) {
			DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
		}
	}

	/**
	 * Controllo di uguaglianza con codice 1018; usaWarning non viene utilizzato
	 * 
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 * @param usaWarning
	 */
	protected void controllaUguaglianza(String codice_campo, double calcolato, int rcErrore, boolean usaWarning) {
		if (D(codice_campo) != calcolato) {
			DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
		}
	}

	/**
	 * Controllo di uguaglianza entro la tolleranza indicata
	 * 
	 * @param codice_campo
	 * @param calcolato
	 * @param tolleranza
	 * @param rcErrore
	 */
	protected void controllaUguaglianzaConTolleranza(String codice_campo, double calcolato, double tolleranza,
			int rcErrore) {
		// Both bounds are inclusive. A declared value exactly at calcolato plus or minus
		// tolleranza passes.
		if (D(codice_campo) > calcolato + tolleranza || D(codice_campo) < calcolato - tolleranza) {
			DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
		}
	}

	/**
	 * Controllo di uguaglianza per campi a record fisso
	 * 
	 * @param codice_campo
	 * @param calcolato
	 * @param campo_lenght
	 * @param rcErrore
	 */
	protected void controllaUguaglianzaRecordFisso(String codice_campo, double calcolato, int campo_lenght,
			int rcErrore) {
		// usare con campo fisso

		if (D(codice_campo) != calcolato) {
			DIA(rcErrore, "1018", restituisciCodiceCampo(codice_campo), S(codice_campo), Util.formNum(campo_lenght,
					Math.round(calcolato)));
		}
	}

	/**
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 */
	protected void controllaMinoreUguale(String codice_campo, double calcolato, int rcErrore) {
		if (D(codice_campo) > calcolato) {
			DIA(rcErrore, "1826", codice_campo, S(codice_campo), calcolato);
		}
	}

	/**
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 * @param codErrore
	 */
	protected void controllaMinoreUguale(String codice_campo, double calcolato, int rcErrore, String codErrore) {
		if (D(codice_campo) > calcolato) {
			DIA(rcErrore, codErrore, codice_campo, S(codice_campo), calcolato);
		}
	}

	/**
	 * Controllo minore o uguale con calcolato non negativo
	 * 
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 */
	protected void controllaMinoreUgualeNP(String codice_campo, double calcolato, int rcErrore) {
		// A negative computed limit is raised to 0, so any positive declared value then fails the
		// check.
		calcolato = Math.max(0, calcolato);

		if (D(codice_campo) > calcolato) {
			DIA(rcErrore, "1027", codice_campo, S(codice_campo), calcolato);
		}
	}

	/**
	 * Controllo minore di
	 * 
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 */
	protected void controllaMinore(String codice_campo, double calcolato, int rcErrore) {
		if (D(codice_campo) >= calcolato) {
			DIA(rcErrore, "1027", codice_campo, S(codice_campo), calcolato);
		}
	}

	/**
	 * Controllo maggiore di
	 * 
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 */
	protected void controllaMaggiore(String codice_campo, double calcolato, int rcErrore) {
		if (D(codice_campo) <= calcolato) {
			DIA(rcErrore, "1826", codice_campo, S(codice_campo), calcolato);
		}
	}

	/**
	 * Controllo maggiore od uguale a
	 * 
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 */
	protected void controllaMaggioreUguale(String codice_campo, double calcolato, int rcErrore) {
		if (D(codice_campo) < calcolato) {
			DIA(rcErrore, "1827", codice_campo, S(codice_campo), calcolato);
		}
	}

	/**
	 * valore di un campo
	 * 
	 * @param codice
	 * @return double
	 */
	protected double D(String codice) {
		return doc.D(codice);
	}

	/**
	 * Inserisce il DIA
	 * 
	 * @param rc
	 * @param coderr
	 * @param campo
	 * @param dichiarato
	 */
	protected void DIA(int rc, String coderr, String campo, String dichiarato) {
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, "", "0", "");
		d.aggiornaRC(rc);
	}

	/**
	 * Inserisce il DIA con valore calcolato
	 * 
	 * @param rc
	 * @param coderr
	 * @param campo
	 * @param dichiarato
	 * @param calcolato
	 */
	protected void DIA(int rc, String coderr, String campo, String dichiarato, double calcolato) {
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, Util.format(calcolato), "0", "");
		d.aggiornaRC(rc);
	}

	/**
	 * Inserisce il DIA con valore calcolato, eventualmente come warning
	 * 
	 * @param usaWarning
	 * @param rc
	 * @param coderr
	 * @param campo
	 * @param dichiarato
	 * @param calcolato
	 */
	protected void DIA(boolean usaWarning, int rc, String coderr, String campo, String dichiarato, double calcolato) {
		if (usaWarning) {
			// In assistance the level is lowered to WARNING whatever rc was passed; otherwise rc
			// is kept as given.
			rc = getLivelloErroreCongruenza(rc);
		}
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, Util.format(calcolato), "0", "");
		d.aggiornaRC(rc);
	}

	/**
	 * Inserisce il DIA con valore calcolato
	 * 
	 * @param rc
	 * @param coderr
	 * @param campo
	 * @param dichiarato
	 * @param calcolato
	 */
	protected void DIA(int rc, String coderr, String campo, String dichiarato, long calcolato) {
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, String.valueOf(calcolato), "0", "");
		d.aggiornaRC(rc);
	}

	/**
	 * In assistenza restituisce il livello WARNING, altrimenti il tipo di errore
	 * 
	 * @param tipoErrore
	 * @return numero errore congruenza
	 */
	protected int getLivelloErroreCongruenza(int tipoErrore) {
		if (d.getInf().ASSISTENZA) {
			return WARNING;
		} else {
			return tipoErrore;
		}
	}

	/**
	 * Inserisce il DIA con valore calcolato, eventualmente come warning
	 * 
	 * @param usaWarning
	 * @param rc
	 * @param coderr
	 * @param campo
	 * @param dichiarato
	 * @param calcolato
	 */
	protected void DIA(boolean usaWarning, int rc, String coderr, String campo, String dichiarato, long calcolato) {
		if (usaWarning) {
			rc = getLivelloErroreCongruenza(rc);
		}
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, String.valueOf(calcolato), "0", "");
		d.aggiornaRC(rc);
	}

	/**
	 * Inserisce il DIA con due valori calcolati
	 * 
	 * @param rc
	 * @param coderr
	 * @param campo
	 * @param dichiarato
	 * @param calcolato
	 * @param calcolato2
	 */
	protected void DIA(int rc, String coderr, String campo, String dichiarato, long calcolato, long calcolato2) {
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, String.valueOf(calcolato),
				String.valueOf(calcolato2), "");
		d.aggiornaRC(rc);
	}

	/**
	 * Inserisce il DIA con valore calcolato
	 * 
	 * @param rc
	 * @param coderr
	 * @param campo
	 * @param dichiarato
	 * @param calcolato
	 */
	protected void DIA(int rc, String coderr, String campo, String dichiarato, String calcolato) {
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato, "0", "");
		d.aggiornaRC(rc);
	}

	/**
	 * Inserisce il DIA con valore calcolato, eventualmente come warning
	 * 
	 * @param usaWarning
	 * @param rc
	 * @param coderr
	 * @param campo
	 * @param dichiarato
	 * @param calcolato
	 */
	protected void DIA(boolean usaWarning, int rc, String coderr, String campo, String dichiarato, String calcolato) {
		if (usaWarning) {
			rc = getLivelloErroreCongruenza(rc);
		}
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato, "0", "");
		d.aggiornaRC(rc);
	}

	/**
	 * Inserisce il DIA con descrizione parametrica; fuori dall'assistenza o nel
	 * contesto dei controlli usa il codice di errore non parametrico
	 * 
	 * @param rc
	 * @param coderr
	 * @param campo
	 * @param dichiarato
	 * @param calcolato
	 * @param modello
	 * @param parametriDescErrore
	 * @param codErroreNonParametricoPerFaseControlli
	 */
	protected void DIA(int rc, String coderr, String campo, String dichiarato, String calcolato, String modello,
			String[] parametriDescErrore, String codErroreNonParametricoPerFaseControlli) {

		// Outside assistance, or in context 1, the parametric description is dropped and the
		// non-parametric code is sent instead, with no model and no parameters.
		if (!d.getInf().ASSISTENZA || d.getInf().currentContext == 1) {
			coderr = codErroreNonParametricoPerFaseControlli;
			parametriDescErrore = null;
			modello = null;
		}

		((TraceOld) d).superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato, "0", "", modello, parametriDescErrore);

		d.aggiornaRC(rc);
	}

	/**
	 * Inserisce il DIA con descrizione parametrica; fuori dall'assistenza usa il
	 * codice di errore non parametrico
	 * 
	 * @param usaWarning
	 * @param rc
	 * @param coderr
	 * @param campo
	 * @param dichiarato
	 * @param calcolato
	 * @param modello
	 * @param parametriDescErrore
	 * @param codErroreNonParametricoPerFaseControlli
	 */
	protected void DIA(boolean usaWarning, int rc, String coderr, String campo, String dichiarato, String calcolato,
			String modello, String[] parametriDescErrore, String codErroreNonParametricoPerFaseControlli) {

		if (usaWarning) {
			rc = getLivelloErroreCongruenza(rc);
		}

		// Unlike the overload without usaWarning, this one does not look at currentContext. Only
		// the assistance flag decides whether the parametric code is kept.
		if (!d.getInf().ASSISTENZA) {
			coderr = codErroreNonParametricoPerFaseControlli;
			parametriDescErrore = null;
			modello = null;
		}

		((TraceOld) d).superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato, "0", "", modello, parametriDescErrore);

		d.aggiornaRC(rc);
	}

	/**
	 * Inserisce il DIA con due valori calcolati
	 * 
	 * @param rc
	 * @param coderr
	 * @param campo
	 * @param dichiarato
	 * @param calcolato1
	 * @param calcolato2
	 * @param cfPerc
	 */
	protected void DIA(int rc, String coderr, String campo, String dichiarato, double calcolato1, double calcolato2,
			String cfPerc) {
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, Util.format(calcolato1),
				Util.format(calcolato2), cfPerc);
		d.aggiornaRC(rc);
	}

	/**
	 * Inserisce il DIA con due valori calcolati
	 * 
	 * @param rc
	 * @param coderr
	 * @param campo
	 * @param dichiarato
	 * @param calcolato1
	 * @param calcolato2
	 * @param cfPerc
	 */
	protected void DIA(int rc, String coderr, String campo, String dichiarato, String calcolato1, String calcolato2,
			String cfPerc) {
		d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato1, calcolato2, cfPerc);
		d.aggiornaRC(rc);
	}

	/**
	 * valore int in un campo
	 * 
	 * @param codice
	 * @return int
	 */
	protected int I(String codice) {
		return doc.I(codice);
	}

	/**
	 * caricamento delle risorse dal file con estensione .res
	 * 
	 * @param file
	 * @return 1 se sono state caricate le risorse, 2 in caso di errore
	 */
	protected int inizializzaRisorse(String file) {
		// A null file name gives "null.res".
		String fileName = new StringBuilder(String.valueOf(file)).append(".res").toString();

		try {
			// risorse is replaced before loading, so after a failure it holds a partial or empty
			// table rather than the earlier one.
			this.risorse = new Hashtable<Object, String>();
			new Loader(this.risorse).load(fileName);

			return FOUND;

		} catch (NullPointerException e) {
			LiquidazioneLogger.error(new StringBuilder(fileName).append(" non trovato tra le risorse").toString());
			return ERROR;
		} catch (IOException e) {
			LiquidazioneLogger.error(new StringBuilder("errore di I/O nella lettura del file '").append(fileName)
					.append("'").toString());
			return ERROR;
		} catch (RuntimeException e) {
			LiquidazioneLogger.error(
					new StringBuilder("errore a runtime nella lettura del file '").append(fileName).append("'")
							.toString());
			return ERROR;
		} catch (Exception e) {
			LiquidazioneLogger.error(new StringBuilder("errore generico nell'accesso alle risorse del file '")
					.append(fileName).append("'").toString());
			return ERROR;
		}
	}

	/**
	 * Inserisce il valore del campo nel documento; fuori dal sistema 0 sono
	 * ammessi solo i campi che iniziano per X, Y, Z, K o W
	 * 
	 * @param codice
	 * @param valore
	 */
	protected void inserisciCampo(String codice, double valore) {
		// When currentSystem is not 0, writes are silently skipped unless the code starts with X,
		// Y, Z, K or W. The String overload accepts only X, Y or Z.
		if (d.getInf().currentSystem != 0 && codice.charAt(0) != 'X'
				&& codice.charAt(0) != 'Y' && codice.charAt(0) != 'Z' && codice.charAt(0) != 'K'
				&& codice.charAt(0) != 'W') {
			return;
		} else {
			// A code with fewer than 2 characters throws here. The "00" prefix is only logged, and
			// the value is still written.
			if (codice.substring(0, 2).equals("00")) {
				LiquidazioneLogger.info("modulo a zero");
			}
		}
		doc.inserisciCampo(codice, valore);
	}

	/**
	 * Inserisce il valore con decimali del campo nel documento, senza arrotondare
	 * 
	 * @param codice
	 * @param valore
	 */
	protected void inserisciCampoConVirgola(String codice, double valore) {
		if (codice.substring(0, 2).equals("00")) {
			LiquidazioneLogger.info("modulo a zero");
		}
		doc.inserisciCampoConVirgola(codice, valore, false);
	}

	/**
	 * @param codice
	 * @param valore
	 * @param arrotonda
	 */
	protected void inserisciCampoConVirgola(String codice, double valore, boolean arrotonda) {
		if (codice.substring(0, 2).equals("00")) {
			LiquidazioneLogger.info("modulo a zero");
		}
		doc.inserisciCampoConVirgola(codice, valore, arrotonda);
	}

	/**
	 * Inserisce il valore del campo nel documento; fuori dal sistema 0 sono
	 * ammessi solo i campi che iniziano per X, Y o Z
	 * 
	 * @param codice
	 * @param valore
	 */
	protected void inserisciCampo(String codice, String valore) {
		if (d.getInf().currentSystem != 0 && codice.charAt(0) != 'X' && codice.charAt(0) != 'Y'
				&& codice.charAt(0) != 'Z') {
			return;
		} else {
			if (codice.substring(0, 2).equals("00")) {
				LiquidazioneLogger.info("modulo a zero");
			}
		}
		doc.inserisciCampo(codice, valore);
	}

	/**
	 * valore long in un campo
	 * 
	 * @param codice
	 * @return long
	 */
	protected long L(String codice) {
		return doc.L(codice);
	}

	/**
	 * riga dalle risorse
	 * 
	 * @param chiave
	 * @return stringa
	 */
	protected String leggiRisorse(Object chiave) {

		// risorse must have been loaded by inizializzaRisorse first, or this throws
		// NullPointerException. Missing keys read as "".
		if (this.risorse.get(chiave) != null) {
			return this.risorse.get(chiave);
		} else {
			return "";
		}
	}

	/**
	 * Liquida
	 */
	public void liquida() {
		// The pre-liquidation hook runs only in assistance, and before any of the components.
		if (d.getInf().ASSISTENZA) {
			preliquidaComponente();
		}

		// Components are liquidated recursively in insertion order. This component's own
		// liquidaComponente runs last, so it can rely on their results.
		for (int i = 0; i < componenti.size(); i++) {
			componenti.elementAt(i).liquida();
		}

		liquidaComponente();
	}

	/**
	 * Liquidazione del componente, eseguita dopo quella dei componenti aggiunti
	 */
	protected void liquidaComponente() {

	}

	/**
	 * Eseguito in assistenza prima della liquidazione dei componenti aggiunti
	 */
	protected void preliquidaComponente() {

	}

	/**
	 * utilizzato per la determinazione del codice del campo sul messaggio di errore
	 * relativo ai campi trasversali
	 * 
	 * @param codiceCampo
	 * @return codice campo
	 */
	protected String restituisciCodiceCampo(String codiceCampo) {

		int inizioProgressivoCampo = 1;
		if (codiceCampo.startsWith("XX")) {
			inizioProgressivoCampo = 3;
		}

		// The digits start after the first character, or after "XX" when the code has that prefix;
		// a non-numeric remainder throws NumberFormatException.
		int progressivoCampo = Integer.parseInt(codiceCampo.substring(inizioProgressivoCampo, codiceCampo.length()));

		// The hundreds band picks the letter and the last two digits are kept. Example:
		// progressive 215 gives "XXY15", and 45 gives "XXB45".
		if (progressivoCampo < 100) {
			return new StringBuilder("XXB").append(Util.formNum(2, progressivoCampo)).toString();
		} else if (progressivoCampo >= 100 && progressivoCampo < 200) {
			return new StringBuilder("XXX").append(Util.formNum(2, progressivoCampo - 100)).toString();
		} else if (progressivoCampo >= 200 && progressivoCampo < 300) {
			return new StringBuilder("XXY").append(Util.formNum(2, progressivoCampo - 200)).toString();
		} else {
			// Every value from 300 upward falls here. A value of 400 or more yields more than two
			// digits after "XXW".
			return new StringBuilder("XXW").append(Util.formNum(2, progressivoCampo - 300)).toString();
		}
	}

	/**
	 * valore stringa di un campo
	 * 
	 * @param codice
	 * @return stringa
	 */
	protected String S(String codice) {
		return doc.S(codice);
	}

	/**
	 * Somma dei campi indicati in addendi (codici di 8 caratteri preceduti da +
	 * o -) e tolleranza pari al numero di addendi non nulli
	 * 
	 * @param addendi
	 * @param modulo
	 * @return somma tolleranza
	 */
	protected long[] sommaTolleranza(String addendi, String modulo) {
		long tolleranza = 0;
		long parz = 0;

		// The first 8 characters are always the first addend, taken with a positive sign; the
		// string must hold at least 8 characters.
		long calcolato = L(new StringBuilder(addendi.substring(0, 8)).append(modulo).toString());
		// primo addendo
		if (calcolato != 0) {
			tolleranza++;
		}

		// Each further addend takes 9 characters, a sign then an 8-character code; a trailing
		// fragment shorter than 9 is ignored. Example: "AAAAAAAA+BBBBBBBB-CCCCCCCC" gives A + B -
		// C.
		for (int i = 8; i + 9 <= addendi.length(); i = i + 9) {
			parz = L(new StringBuilder(addendi.substring(i + 1, i + 9)).append(modulo).toString());
			if (addendi.charAt(i) == '+') {
				calcolato = calcolato + parz;
			} else {
				// Any sign character other than '+' subtracts, so a malformed sign is treated as
				// '-'.
				calcolato = calcolato - parz;
			}
			// Tolerance counts only non-zero addends, so with three addends of which one is zero
			// the tolerance is 2.
			if (parz != 0) {
				tolleranza++;
			}
		}

		return new long[] { calcolato, tolleranza };
	}

	/**
	 * Controlla che un campo sia presente
	 * 
	 * @param codiceCampo
	 * @return presente
	 */
	protected boolean controllaCampoObbligatorio(String codiceCampo) {
		if (!doc.esisteCampo(codiceCampo)) {
			// Codes that are not 16 characters long are reported under their cross-field code,
			// built with an "XX" prefix so that restituisciCodiceCampo skips it.
			if (codiceCampo.length() != 16) {
				codiceCampo = restituisciCodiceCampo(new StringBuilder("XX").append(codiceCampo).toString());
			}
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceCampo, "");
			return false;
		}
		return true;
	}

	/**
	 * @return isAssistenza
	 */
	protected boolean isAssistenza() {
		return this.d.getInf().ASSISTENZA;
	}

	/**
	 * This method is used to calculate the limits of the sum
	 * 
	 * @param modulo      for the calculation of sum
	 * @param sommaCampi: pass a string containing the sum of fields
	 * @return an array containing the minimum and the maximum admitted values
	 *         (limInf,limSup)
	 */
	protected double[] limitiSommaDecimali(String modulo, String sommaCampi) {

		double numPiu = 0;
		double numMeno = 0;
		double parz = 0;
		double calcolato = D(new StringBuilder(sommaCampi.substring(0, 8)).append(modulo).toString());
		numPiu++; // la prima cifra è sempre +

		// Signs other than '+' and '-' add nothing to the total and are not counted in either
		// tolerance.
		for (int i = 8; i + 9 <= sommaCampi.length(); i = i + 9) {
			parz = D(new StringBuilder(sommaCampi.substring(i + 1, i + 9)).append(modulo).toString());
			if (sommaCampi.charAt(i) == '+') {
				calcolato = calcolato + parz;
				numPiu++;
			}
			if (sommaCampi.charAt(i) == '-') {
				calcolato = calcolato - parz;
				numMeno++;
			}
		}
		// The lower limit widens by 0.1 for each subtracted addend. Example: with one '-' addend
		// and a total of 10.00, limInf is 9.90.
		double limInf = Util.arrotondaDecimali(calcolato - (numMeno * TOLLERANZA_SOMME_DECIM), 2);

		// Negative lower limits are clamped to zero, so the admitted range never goes below 0.
		if (limInf < 0) {
			limInf = 0;
		}

		double limSup = 0;
		// numPiu is always at least 1 because the first addend counts as '+', so this branch is
		// never taken.
		if (numPiu == 0) {
			limSup = calcolato; // nel caso in cui non ci siano addendi con segno +
		} else {
			// The first positive addend gets no tolerance. Example: with three '+' addends and a
			// total of 10.00, limSup is 10.20.
			limSup = Util.arrotondaDecimali(calcolato + ((numPiu - 1) * TOLLERANZA_SOMME_DECIM), 2);

			limSup = Math.max(0, limSup);
		}

		return new double[] { limInf, limSup };
	}

	/**
	 * Controlla che un campo sia presente se è presente un altro campo
	 * 
	 * @param codice
	 * @param controllo
	 */
	protected void controllaCampoObbligatorioSePresente(String codice, String controllo) {
		if (doc.dich.esisteCampo(controllo)) {
			this.controllaCampoObbligatorio(codice);
		}
	}

	/**
	 * Controlla che un campo sia presente se sono presenti altri campi nella stessa
	 * riga
	 * 
	 * @param codiceCampo
	 * @param codiceRiga
	 * @param modulo
	 */
	protected void controllaCampoObbligatorioSePresenteDatoNelRigo(String codiceCampo, String codiceRiga,
			String modulo) {

		if (isPresenteDatoNelRigo(codiceRiga, modulo)) {
			if (!doc.dich.esisteCampo(new StringBuilder(String.valueOf(codiceCampo)).append(modulo).toString())) {
				DIA(d.getInf().CONFERMA, "1811", new StringBuilder(String.valueOf(codiceCampo)).append(modulo)
						.toString(), "", "");
			}
		}

	}

	/**
	 * @param codiceRiga
	 * @param modulo
	 * @return booleano
	 */
	protected boolean isPresenteDatoNelRigo(String codiceRiga, String modulo) {
		if (doc.dich.esisteQuadroRigaModello(new StringBuilder(String.valueOf(codiceRiga)).append(modulo)
				.toString())) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Verifica se la data di fine periodo d'imposta è maggiore di una data di
	 * confronto.
	 *
	 * @param dataCheck
	 *            la data di confronto.
	 * @param dataFinePeriodoImposta
	 *            la data di fine periodo d'imposta.
	 *
	 * @return <code>true</code> se <code>dataCheck</code> è minore di
	 *         dataFinePeriodoImposta, <code>false</code> negli altri casi.
	 */
	protected boolean isDataFinePeriodoImpostaMaggioreDi(String dataCheck, String dataFinePeriodoImposta) {
		// The result is true only when dataCheck is strictly earlier than dataFinePeriodoImposta;
		// equal dates give false.
		if (Util.isData1MinoreData2(dataCheck, dataFinePeriodoImposta)) {
			return true;
		}
		return false;
	}

	/**
	 * Somma dei campi indicati su tutti i moduli da 1 a numMaxMod
	 * 
	 * @param numMaxMod
	 * @param arrayCampiDaSommare
	 * @return long
	 */
	protected long sommaCampiSuTuttiIModuli(long numMaxMod, String... arrayCampiDaSommare) {

		long sommaTot = 0;
		long sommaCampi = 0;

		// Modules are numbered from 1 as 8-digit zero-padded suffixes. A numMaxMod of 0 or less
		// gives 0.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);

			sommaCampi = 0;

			for (String campo : arrayCampiDaSommare) {
				sommaCampi = sommaCampi + L(new StringBuilder(String.valueOf(campo)).append(modulo).toString());
			}

			sommaTot += sommaCampi;
		}

		return sommaTot;
	}

	/**
	 * Controllo campo dichiarato obbligatoriamente
	 * 
	 * @param codiceCampo
	 * @param tipoErrore
	 */
	protected void controllaPresenza(String codiceCampo, int tipoErrore) {
		if (!doc.esisteCampo(codiceCampo)) {
			this.DIA(tipoErrore, "1016", codiceCampo, "");
		}
	}

	/**
	 * Il campo non deve essere presente se campoCheck vale valoreCheck
	 * 
	 * @param codiceCampo
	 * @param campoCheck
	 * @param valoreCheck
	 * @param tipoErrore
	 */
	protected void controllaAssenzaCampoCondizionato(String codiceCampo, String campoCheck, long valoreCheck,
			int tipoErrore) {
		if (doc.esisteCampo(codiceCampo) && this.L(campoCheck) == valoreCheck) {
			DIA(tipoErrore, "1812", codiceCampo, this.S(codiceCampo));
		}
	}

	/**
	 * Il campo non deve essere presente
	 * 
	 * @param codiceCampo
	 * @param tipoErrore
	 */
	protected void controllaAssenza(String codiceCampo, int tipoErrore) {
		if (doc.esisteCampo(codiceCampo)) {
			DIA(tipoErrore, "1812", codiceCampo, this.S(codiceCampo));
		}
	}

	/**
	 * Il campo non deve essere valorizzato se è valorizzato anche campoCheck
	 * 
	 * @param codiceCampo
	 * @param campoCheck
	 * @param nomeModello
	 * @param tipoErrore
	 */
	protected void controllaAssenzaCampoSeEsisteAltroCampo(String codiceCampo, String campoCheck, String nomeModello,
			int tipoErrore) {

		String[] parametriDescErrore = { campoCheck };

		// Both fields count as present only when their long value is non-zero, so a field that is
		// present but zero does not trigger the check.
		if (this.L(codiceCampo) != 0 && this.L(campoCheck) != 0) {
			DIA(tipoErrore, "1817", codiceCampo, this.S(codiceCampo), "", nomeModello, parametriDescErrore, "1020");
		}
	}

	/**
	 * Il campo non deve essere valorizzato se campoCheck è minore o uguale a
	 * valoreCampoCheck
	 * 
	 * @param codiceCampo
	 * @param campoCheck
	 * @param valoreCampoCheck
	 * @param nomeModello
	 * @param tipoErrore
	 */
	protected void controllaAssenzaCampoSeCampoMinoreUgualeA(String codiceCampo, String campoCheck,
			long valoreCampoCheck, String nomeModello, int tipoErrore) {

		String[] parametriDescErrore = { campoCheck, String.valueOf(valoreCampoCheck) };

		if (this.L(codiceCampo) != 0 && this.L(campoCheck) <= valoreCampoCheck) {
			DIA(tipoErrore, "1817", codiceCampo, this.S(codiceCampo), "", nomeModello, parametriDescErrore, "1020");
		}
	}

	/**
	 * Controllo del codice catastale: deve essere lungo 4 o 5 ed esistere tra i
	 * comuni
	 * 
	 * @param codComune
	 */
	protected void controllaCodiceComune(String codComune) {
		if (doc.esisteCampo(codComune)) {
			// Only codes of 4 or 5 characters are looked up. Both the length check and the lookup
			// report error 1097.
			if (!(this.S(codComune).length() >= 4 && this.S(codComune).length() <= 5)) {
				DIA(BLOCCANTE, "1097", codComune, this.S(codComune));
			} else {
				if (!ComuniProvincia.esisteCodCat(this.S(codComune))) {
					DIA(BLOCCANTE, "1097", codComune, this.S(codComune));
				}
			}
		}
	}

	/**
	 * Restituisce true se nel modulo almeno uno dei campi è presente in
	 * dichiarazione
	 * 
	 * @param modulo
	 * @param arrayCodiciCampo
	 * @return presente
	 */
	protected boolean controllaEsistenzaDiAlmenoUnCampo(String modulo, String... arrayCodiciCampo) {

		boolean esiste = false;

		for (String codiceCampo : arrayCodiciCampo) {
			String campo = new StringBuilder(String.valueOf(codiceCampo)).append(modulo).toString();
			if (doc.dich.esisteCampo(campo)) {
				esiste = true;
				break;
			}
		}

		return esiste;
	}

	/**
	 * Controlla che ogni campo sia presente
	 * 
	 * @param modulo
	 *            che include il progressivo del rigo nei campi che lo prevedono
	 *            (esempio la matrice)
	 * @param arrayCodiciCampo
	 */
	protected void controllaCampiObbligatori(String modulo, String... arrayCodiciCampo) {

		for (String codiceCampo : arrayCodiciCampo) {
			controllaCampoObbligatorio(new StringBuilder(String.valueOf(codiceCampo)).append(modulo).toString());
		}
	}

	/**
	 * Segnala il campo se assume uno dei valori non ammessi
	 * 
	 * @param codiceCampo
	 * @param modulo
	 * @param tipoErrore
	 * @param arrayValori
	 */
	protected void controllaCampoDiversoDa(String codiceCampo, String modulo, int tipoErrore, String... arrayValori) {

		// The field is tested against each value in turn. One diagnostic at most is emitted,
		// reporting the code without its module.
		for (String valore : arrayValori) {

			String campo = new StringBuilder(String.valueOf(codiceCampo)).append(modulo).toString();

			if (S(campo).equalsIgnoreCase(valore)) {
				DIA(tipoErrore, "1012", codiceCampo, "");
				break;
			}

		}
	}

	/**
	 * Segnala il campo se assume uno dei valori non ammessi
	 * 
	 * @param codiceCampo
	 * @param modulo
	 * @param tipoErrore
	 * @param arrayValori
	 */
	protected void controllaCampoDiversoDa(String codiceCampo, String modulo, int tipoErrore, long... arrayValori) {

		for (long valore : arrayValori) {

			String campo = new StringBuilder(String.valueOf(codiceCampo)).append(modulo).toString();

			if (L(campo) == valore) {
				DIA(tipoErrore, "1012", codiceCampo, "");
				break;
			}
		}
	}

	/**
	 * Il campo è obbligatorio se è presente almeno uno dei campi indicati
	 * 
	 * @param codiceCampo
	 * @param modulo
	 * @param arrayCodiciCampoCheck
	 */
	protected void controllaCampoObbligatorioSePresenteAlmenoUnoDeiCampi(String codiceCampo, String modulo,
			String... arrayCodiciCampoCheck) {

		boolean esisteCampoValorizzato = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCodiciCampoCheck);

		if (esisteCampoValorizzato) {
			controllaCampoObbligatorio(new StringBuilder(String.valueOf(codiceCampo)).append(modulo).toString());
		}
	}

	/**
	 * Tutti i campi sono obbligatori se almeno uno di essi è presente
	 * 
	 * @param modulo
	 * @param arrayCodiciCampo
	 */
	protected void controllaCampiObbligatoriSePresenteAlmenoUnCampo(String modulo, String... arrayCodiciCampo) {

		boolean esisteCampoValorizzato = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCodiciCampo);

		if (esisteCampoValorizzato) {
			controllaCampiObbligatori(modulo, arrayCodiciCampo);
		}
	}

	/**
	 * Il campo non deve superare il minore tra param1 e param2
	 * 
	 * @param codiceCampo
	 * @param param1
	 * @param param2
	 * @param tipoErrore
	 */
	protected void controllaCampoNonSuperioreAlMinoreTra(String codiceCampo, double param1, double param2,
			int tipoErrore) {
		// The field is read as a long but compared against the smaller of the two double limits.
		double calcolato = Math.min(param1, param2);
		if (L(codiceCampo) > calcolato) {
			DIA(tipoErrore, "1027", codiceCampo, S(codiceCampo), calcolato);
		}
	}

	/**
	 * Inserisce nel campo la somma su tutti i moduli e ne controlla l'uguaglianza
	 * 
	 * @param codiecCampo
	 * @param tipoErrore
	 * @param numMaxMod
	 * @param campiDaSommare
	 */
	protected void controllaCampoUgualeASommaSuTuttiImoduli(String codiecCampo, int tipoErrore, long numMaxMod,
			String... campiDaSommare) {

		long somma = sommaCampiSuTuttiIModuli(numMaxMod, campiDaSommare);
		// The sum is written before the check, so the equality check compares against the value
		// just written. It can differ only when the write was skipped by the system filter in
		// inserisciCampo.
		this.inserisciCampo(codiecCampo, somma);

		controllaUguaglianza(codiecCampo, somma, tipoErrore);
	}

	/**
	 * La data del campo deve essere minore di data2
	 * 
	 * @param codiceCampo
	 * @param data2
	 * @param tipoErrore
	 */
	protected void controllaDataMinoreData2(String codiceCampo, String data2, int tipoErrore) {

		if (!Util.isData1MinoreData2(S(codiceCampo), data2)) {
			DIA(tipoErrore, "1815", codiceCampo, S(codiceCampo), data2);
		}

	}

	/**
	 * La data del campo deve essere minore o uguale a data2
	 * 
	 * @param codiceCampo
	 * @param data2
	 * @param tipoErrore
	 */
	protected void controllaDataMinoreUgualeData2(String codiceCampo, String data2, int tipoErrore) {

		if (!Util.isData1minoreUgualeData2(S(codiceCampo), data2)) {
			DIA(tipoErrore, "1814", codiceCampo, S(codiceCampo), data2);
		}

	}

	/**
	 * La data del campo deve essere maggiore di data2
	 * 
	 * @param codiceCampo
	 * @param data2
	 * @param tipoErrore
	 */
	protected void controllaDataMaggioreData2(String codiceCampo, String data2, int tipoErrore) {

		// An equal date fails, because the date must be strictly later than data2.
		if (Util.isData1minoreUgualeData2(S(codiceCampo), data2)) {
			DIA(tipoErrore, "1816", codiceCampo, S(codiceCampo), data2);
		}
	}

	/**
	 * La data del campo deve essere maggiore o uguale a data2
	 * 
	 * @param codiceCampo
	 * @param data2
	 * @param tipoErrore
	 */
	protected void controllaDataMaggioreUgualeData2(String codiceCampo, String data2, int tipoErrore) {

		// Equal dates pass; only a strictly earlier date is reported.
		if (Util.isData1MinoreData2(S(codiceCampo), data2)) {
			DIA(tipoErrore, "1813", codiceCampo, S(codiceCampo), data2);
		}
	}

	/**
	 * permette di formattare una riga al fine di generare un richiamo ad un codice
	 * di un campo proprio di un quadro
	 * 
	 * @param riga
	 * @return riga
	 */
	protected String getRiga(int riga) {
		return Util.formNum(3, riga);
	}

	/**
	 * Restituisce il valore se positivo, altrimenti 0
	 *
	 * @param valore
	 * @return campo positivo
	 */
	protected long getValoreSePositivo(long valore) {

		if (valore >= 0) {
			return valore;
		} else {
			return 0;
		}
	}

	/**
	 * @param valore
	 * @return double se è positivo, altrimenti 0
	 */
	protected double getValoreSePositivo(double valore) {
		if (valore >= 0) {
			return valore;
		} else {
			return 0;
		}
	}

	/**
	 * Somma di campi sullo stesso rigo
	 * 
	 * @param modulo
	 * @param arrayCodiciCampo
	 * 
	 * @return double
	 */
	protected double sommaCampi(String modulo, String... arrayCodiciCampo) {

		double somma = 0;

		for (String codiceCampo : arrayCodiciCampo) {
			String campo = new StringBuilder(String.valueOf(codiceCampo)).append(modulo).toString();
			somma = somma + this.D(campo);
		}

		return somma;
	}

	/**
	 * Azzera il valore se negativo quando il formato del campo è 10
	 * 
	 * @param valore
	 * @param codice
	 * @return double
	 */
	protected double controllaNP(double valore, String codice) {

		ModelloInfo modelloInfo = new ModelloInfo(this.d, this.d.getInf().getNomeModello());

		// Only a 5-character model code is looked up; any other length leaves the value unchanged.
		if (modelloInfo.getCodiceModelloCCCYY().length() == 5) {

			String mod = modelloInfo.getCodiceModelloCCC();
			String anno = modelloInfo.getAnnoImpostaYY();

			try {

				Controlli controlli = BaseTelem.getInstance().getControlli(mod, anno);

				if (controlli != null) {

					String codice8 = codice;

					// Format lookup uses only the first 8 characters of the code, without the
					// module suffix.
					if (codice8.length() > 8) {
						codice8 = codice8.substring(0, 8);
					}

					if (controlli.getFormato(codice8) == 10) {
						valore = getValoreSePositivo(valore);
					}
				}

			} catch (Exception e) {
				// in caso di errore il valore resta invariato
			}
		}

		return valore;
	}

	/**
	 * @param modello
	 * @param codiceCampo
	 * @return stringa
	 */
	protected String getDescrizioneCampo(String modello, String codiceCampo) {
		return new DescrizioniService(modello).getDescrizione(codiceCampo);
	}

	/**
	 * @param nomeQuadro
	 * @return codici dei campi di output del quadro
	 */
	protected ArrayList<String> getCampiOutput(String nomeQuadro) {
		Properties campiOutputProp = new PropertiesLoader()
				.loadPropertiers(new StringBuilder(String.valueOf(d.getInf().getNomeModello())).append("_campiOut")
						.toString());

		String campiOut = campiOutputProp.getProperty(nomeQuadro);

		// A quadro missing from the properties gives a null string, and StringTokenizer then
		// throws NullPointerException.
		StringTokenizer strTok = new StringTokenizer(campiOut, ";");
		ArrayList<String> values = new ArrayList<String>();

		while (strTok.hasMoreTokens()) {
			values.add(strTok.nextToken());
		}

		return values;
	}

	/**
	 * @param nomeQuadro
	 * @param numMaxModuli
	 */
	protected void inizializzaCampiOutput(String nomeQuadro, long numMaxModuli) {

		ArrayList<String> listCampiOut = getCampiOutput(nomeQuadro);
		String modulo = null;
		for (int i = 1; i <= numMaxModuli; i++) {

			modulo = Util.formNum(8, i);

			for (String codCampoOut : listCampiOut) {
				// Every output field of each module from 1 to numMaxModuli is set to 0, still
				// subject to the system filter in inserisciCampo.
				this.inserisciCampo(new StringBuilder(String.valueOf(codCampoOut)).append(modulo).toString(), 0);
			}
		}
	}

	/**
	 * controllo della EMail
	 * 
	 * @param codiceCampo
	 * @param rcErrore
	 * @param usaWarning
	 */
	public void controllaEMail(String codiceCampo, int rcErrore, boolean usaWarning) {

		String diagn = null;
		String mail = this.S(codiceCampo);

		Pattern pattern = Pattern.compile("[a-zA-Z0-9._%\\-'&quot;?^~=]+@[a-zA-Z0-9.\\-]+\\.[a-zA-Z]{2,4}");

		Matcher matcher = pattern.matcher(mail);

		// Codes of 4 characters or fewer are reported with an "XX" prefix.
		if (codiceCampo.length() <= 4) {
			diagn = new StringBuilder("XX").append(codiceCampo).toString();
		} else {
			diagn = codiceCampo;
		}

		// The whole value must match, so an empty or missing address is reported as well.
		if (!matcher.matches()) {
			this.DIA(usaWarning, rcErrore, "1019", diagn, "", "");
		}
	} // controllaEMail

}
