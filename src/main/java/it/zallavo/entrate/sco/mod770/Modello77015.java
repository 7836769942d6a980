package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPNFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.CodiciStatistici;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2015.Inf;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.Residenza;
import it.zallavo.entrate.dic.liquidatori2025.ResidenzaPNFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2014.VistoConformita;
import it.zallavo.entrate.sco.main.M77015;
import it.zallavo.entrate.sco.mod7702015.ControlloContabile77015;
import it.zallavo.entrate.sco.mod7702015.QuadriCompilatiSS;
import it.zallavo.entrate.sco.mod7702015.QuadroSF;
import it.zallavo.entrate.sco.mod7702015.QuadroSG;
import it.zallavo.entrate.sco.mod7702015.QuadroSH;
import it.zallavo.entrate.sco.mod7702015.QuadroSI;
import it.zallavo.entrate.sco.mod7702015.QuadroSK;
import it.zallavo.entrate.sco.mod7702015.QuadroSL;
import it.zallavo.entrate.sco.mod7702015.QuadroSM;
import it.zallavo.entrate.sco.mod7702015.QuadroSO;
import it.zallavo.entrate.sco.mod7702015.QuadroSP;
import it.zallavo.entrate.sco.mod7702015.QuadroSQ;
import it.zallavo.entrate.sco.mod7702015.QuadroSR;
import it.zallavo.entrate.sco.mod7702015.QuadroSS;
import it.zallavo.entrate.sco.mod7702015.QuadroST;
import it.zallavo.entrate.sco.mod7702015.QuadroSV;
import it.zallavo.entrate.sco.mod7702015.QuadroSX;
import it.zallavo.entrate.sco.mod7702015.QuadroTT;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.util.Hashtable;

/**
 * Classe Modello77015.
 */
public class Modello77015 extends ModelloLiquidazione implements Assistenza {

	/** hashtable versamenti SV. */
	private Hashtable<String, String> versamentiSV = null;

	/** tabella del codice comune della sezione SX. */
	protected Hashtable<String, String> codiceComuneSX = null;

	/** somma controlli sezione SX. */
	protected TabellaRiassuntivi15 sommaSX;

	/** hashtable per i riassuntivi. */
	protected TabellaRiassuntivi15 riassuntivi;

	/** Valore del segno più. */
	protected final String PIU = "+";

	/** Valore del segno meno. */
	protected final String MENO = "-";

	/** Indice del contatore dei record B. */
	public static final int CTR_B_INDEX = 0;

	/** Indice del contatore dei record variabili. */
	public static final int CTR_RECVAR_INDEX = 1;

	/** Indice del contatore dei record E. */
	public static final int CTR_E_INDEX = 2;

	/** Indice del contatore dei record J. */
	public static final int CTR_J_INDEX = 3;

	/** Codice di gravità. */
	protected static final int CODGRAV = 16;

	/** Codice di gravità del warning. */
	protected static int CODWARNING = 4;

	/** Flag per il calcolo in assistenza. */
	protected boolean assistenza = false;

	/** Flag per il sistema di solo codice di ritorno. */
	protected boolean soloRc = false;

	/** Flag per la liquidazione in fase di controllo. */
	protected boolean controlli = false;

	/** segnala che si tratta del nuovo modello 770. */
	public boolean flagModSer = false;

	/** flag che indica quando c'è o non c'è il secondo CF. */
	protected boolean sostPNF = false;

	/** flag che SS stato liquidato */
	private boolean SSliquidato = false;

	/** casella 152 */
	protected String casella152 = "";

	/** ammontare scomputo */
	protected double ammontare_scomputo = 0;

	/** numero ammontare scomputo */
	protected double numeroAmmontareScomputo = 0;

	/** casella SX_4_5 */
	protected double SX_4_5 = 0;

	/** casella SX_38_1 */
	protected double SX_38_1 = 0;

	/** casella SX_39_1 */
	protected double SX_39_1 = 0;

	/** casella SX_40_2 */
	protected double SX_40_2 = 0;

	/** codice di errore */
	protected int codErrore;

	/**
	 * Costruttore.
	 */
	public Modello77015() {
		// The no-argument form builds the ordinary model: the new-model flag is off and
		// TIPO_MODELLO is left as the superclass set it.
		this(false, false);
	}

	/**
	 * Costruttore.
	 * 
	 * @param isSemplificato
	 *            true se trattasi di semplificato
	 */
	public Modello77015(boolean isSemplificato) {
		// The new-model flag stays false here, so only the simplified choice can change
		// TIPO_MODELLO.
		this(false, isSemplificato);
	}

	/**
	 * Costruttore.
	 * 
	 * @param flagModSer
	 *            true se è il nuovo modello 770
	 * @param isSemplificato
	 *            true se trattasi di semplificato
	 */
	public Modello77015(boolean flagModSer, boolean isSemplificato) {
		super();
		this.flagModSer = flagModSer;
		// TIPO_MODELLO becomes "77S" only for the simplified model. Later checks in liquidaTRecB
		// and in the SV, SX and ST quadri branch on this value, so it must be set before any
		// liquidation runs.
		if (isSemplificato) {
			TIPO_MODELLO = "77S";
		}
	}

	/**
	 * @return riassuntivi
	 */
	public TabellaRiassuntivi15 getRiassuntivi() {
		return riassuntivi;
	}

	/**
	 * Restituisce la versione.
	 * 
	 * @return la versione
	 */
	public String getVersione() {
		return "1.1.0";
	}

	/**
	 * Restituisce sempre false.
	 * 
	 * @return false
	 */
	public boolean isDatiIncoerentiBanchePoste() {
		return false;
	}

	/**
	 * Reset sezione per utilizzo per altri intermediari.
	 * 
	 * @param recB
	 *            record B
	 * @param datiIntermediario
	 *            dati dell'intermediario
	 */
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
		String cfDichiarante = "";
		// azzera i campi della sezione intermediario
		recB.impostaValore("0", 147);
		recB.impostaValore("0", 148);
		recB.impostaValore("", 149);
		recB.impostaValore("00000", 150);
		recB.impostaValore("0", 151);
		recB.impostaValore("00000000", 152);
		recB.impostaValore("0", 153);
		recB.impostaValore("", 154);
		recB.impostaValore("00000000000", 155);
		recB.impostaValore("", 156);
		recB.impostaValore("0", 157);

		cfDichiarante = recB.prendiValore(2).trim();

		// imposta i dati dell'intermediario
		if (datiIntermediario[0].equals("10") || datiIntermediario[0].equals("13")
				|| (datiIntermediario[0].equals("06") && !datiIntermediario[1].equals(cfDichiarante))) {
			recB.impostaValore(datiIntermediario[1], 149);
			recB.impostaValore(datiIntermediario[2], 150);
			recB.impostaValore("1", 153);

			if (datiIntermediario[0].equals("06")) {
				recB.impostaValore(Util.getDataCorrente(), 152);
			}
		}
	}

	/**
	 * Liquida assistenza quadri modello 770.
	 * 
	 * @param quadro
	 *            quadro da liquidare
	 * @param modulo
	 *            modulo in cui si trova il quadro
	 */
	public void liquidaAssistenza(String quadro, String modulo) {
		d.setInf(new Inf());

		// Assistance mode covers both system 0 and system 3, while soloRc covers only system 6.
		// These flags are passed to every quadro built below, so they must be set before the
		// dispatch.
		assistenza = d.getInf().currentSystem == 0
				|| d.getInf().currentSystem == 3;
		soloRc = d.getInf().currentSystem == 6;
		d.getInf().ASSISTENZA = true;
		codFiscDichiarante = BS(2).trim();
		// CODWARNING is static and not final, so this assignment changes the warning severity for
		// every instance. liquidaTRecZ reads it later.
		CODWARNING = 4;
		codGravDatiIncoerenti = 16;
		// The confirmation severity is 8 when the confirmation flag is set and 14 otherwise. It is
		// the same split that valorizzaCostanti applies from field B8.
		codGravConferma = flagConferma ? 8 : 14;

		// SE IL CODICE FISCALE E' NUMERICO E 15 NON E' VUOTO ALLORA SOSTITUTO
		if (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0) {
			sostPNF = true;
		} else {
			sostPNF = false;
		}

		// Only one quadro is liquidated per call. For every quadro except AN and TT, the quadro
		// must exist in the given module, otherwise the call does nothing.
		if (quadro.equals("AN")) {
			liquidaTRecBAssistenza();
		}
		if (quadro.equals("SF") && dich.esisteQuadroModulo("SF", modulo)) {
			liquidaSF(modulo);
		}
		if (quadro.equals("SG") && dich.esisteQuadroModulo("SG", modulo)) {
			liquidaSG(modulo);
		}
		if (quadro.equals("SH") && dich.esisteQuadroModulo("SH", modulo)) {
			liquidaSH(modulo);
		}
		if (quadro.equals("SI") && dich.esisteQuadroModulo("SI", modulo)) {
			liquidaSI(modulo);
		}
		if (quadro.equals("SK") && dich.esisteQuadroModulo("SK", modulo)) {
			liquidaSK(modulo);
		}
		if (quadro.equals("SL") && dich.esisteQuadroModulo("SL", modulo)) {
			liquidaSL(modulo);
		}
		if (quadro.equals("SM") && dich.esisteQuadroModulo("SM", modulo)) {
			liquidaSM(modulo);
		}
		if (quadro.equals("SO") && dich.esisteQuadroModulo("SO", modulo)) {
			liquidaSO(modulo);
		}
		if (quadro.equals("SP") && dich.esisteQuadroModulo("SP", modulo)) {
			liquidaSP(modulo);
		}
		if (quadro.equals("SQ") && dich.esisteQuadroModulo("SQ", modulo)) {
			liquidaSQ(modulo);
		}
		if (quadro.equals("SR") && dich.esisteQuadroModulo("SR", modulo)) {
			liquidaSR(modulo);
		}
		if (quadro.equals("SS") && dich.esisteQuadroModulo("SS", modulo)) {
			// In assistance, SS ignores the module and is rebuilt from the summaries of every
			// module.
			liquidaSSAssistenza();
		}
		if (quadro.equals("ST") && dich.esisteQuadroModulo("ST", modulo)) {
			liquidaST(modulo);
		}
		if (quadro.equals("SV") && dich.esisteQuadroModulo("SV", modulo)) {
			liquidaSV(modulo);
		}
		if (quadro.equals("SX") && dich.esisteQuadroModulo("SX", modulo)) {
			liquidaSX(modulo);
		}
		if (quadro.equals("TT")) {
			// TT needs no existence check, because it first rebuilds SS over all modules.
			liquidaTT();
		}
	}

	/**
	 * Liquidazione dichiarazione.
	 * 
	 * @return il rc di liquidazione
	 */
	public int liquida() {
		int rc = 0;
		String modulo = "";
		int numMinMod = 0;
		int numMaxMod = 0;

		// Checks mode is enabled only on system 1. The flag is read when each quadro is built
		// inside the loop.
		controlli = d.getInf().currentSystem == 1;
		d.getInf().ASSISTENZA = false;

		// Legge il codice fiscale
		codFiscDichiarante = BS(2).trim();

		// se non ci sono moduli non liquida
		if (dich.size() == 0) {
			// An empty declaration returns 0 without touching the summaries or the SX
			// accumulators.
			return rc;
		}

		// scarta le forniture con tipo fornitore 7 e 8
		if (tipoFornitore == 7 || tipoFornitore == 8) {
			// Suppliers of type 7 and 8 are skipped entirely and return 0, without liquidating any
			// quadro.
			return rc;
		} else {
			// trova il primo modulo e l'ultimo
			numMinMod = dich.firstModulo();
			numMaxMod = dich.maxModuli();

			// se i caratteri sono numerici e 15 è valorizzato
			// allora uguaglia la variabile a true
			if (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0) {
				sostPNF = true;
			} else {
				sostPNF = false;
			}

			boolean non_parziale = false;
			// The send is treated as not partial only when fields A7 and A8 are both zero. SS is
			// liquidated only in that case.
			if (AI(7) == 0 && AI(8) == 0) {
				non_parziale = true;
			}

			if (d.getInf().currentSystem == 6) {
				// Only on system 6 is record B liquidated here. That call is also what creates a
				// fresh summary table. On other systems the table must already be set through
				// setRiassuntivi before this loop, or aggiorna_riassuntivi has nowhere to store
				// its totals.
				rc = Util.aggRc(rc, liquidaTRecB(true, true));
			}
			
			// ciclo su tutti i moduli
			for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {
				// ottiene il numero di modulo come stringa
				modulo = Util.formNum(8, indmod);
				// Summaries are updated before the quadri of the module are liquidated, so SS sees
				// the totals of every module up to and including this one.
				aggiorna_riassuntivi(modulo);

				// Se esiste il quadro SF lo liquida
				if (dich.esisteQuadroModulo("SF", modulo)) {
					rc = Util.aggRc(rc, liquidaSF(modulo));
				}

				// Se esiste il quadro SG lo liquida
				if (dich.esisteQuadroModulo("SG", modulo)) {
					rc = Util.aggRc(rc, liquidaSG(modulo));
				}

				// Se esiste il quadro SH lo liquida
				if (dich.esisteQuadroModulo("SH", modulo)) {
					rc = Util.aggRc(rc, liquidaSH(modulo));
				}

				// Se esiste il quadro SI lo liquida
				if (dich.esisteQuadroModulo("SI", modulo)) {
					rc = Util.aggRc(rc, liquidaSI(modulo));
				}

				// Se esiste il quadro SK lo liquida
				if (dich.esisteQuadroModulo("SK", modulo)) {
					rc = Util.aggRc(rc, liquidaSK(modulo));
				}

				// Se esiste il quadro SL lo liquida
				if (dich.esisteQuadroModulo("SL", modulo)) {
					rc = Util.aggRc(rc, liquidaSL(modulo));
				}

				// Se esiste il quadro SM lo liquida
				if (dich.esisteQuadroModulo("SM", modulo)) {
					rc = Util.aggRc(rc, liquidaSM(modulo));
				}

				// Se esiste il quadro SO lo liquida
				if (dich.esisteQuadroModulo("SO", modulo)) {
					rc = Util.aggRc(rc, liquidaSO(modulo));
				}

				// Se esiste il quadro SP lo liquida
				if (dich.esisteQuadroModulo("SP", modulo)) {
					rc = Util.aggRc(rc, liquidaSP(modulo));
				}

				// Se esiste il quadro SQ lo liquida
				if (dich.esisteQuadroModulo("SQ", modulo)) {
					rc = Util.aggRc(rc, liquidaSQ(modulo));
				}

				// Se esiste il quadro SR lo liquida
				if (dich.esisteQuadroModulo("SR", modulo)) {
					rc = Util.aggRc(rc, liquidaSR(modulo));
				}

				// se non si tratta di invio parziale liquida il quadro SS
				if (non_parziale && dich.esisteQuadroModulo("SS", modulo)) {
					rc = Util.aggRc(rc, liquidaSS(modulo));
					// The flag prevents the end-of-declaration pass from liquidating SS a second
					// time.
					SSliquidato = true;
				}

				// Se esiste il quadro ST lo liquida
				if (dich.esisteQuadroModulo("ST", modulo)) {
					rc = Util.aggRc(rc, liquidaST(modulo));
				}

				// Se esiste il quadro SV lo liquida
				if (dich.esisteQuadroModulo("SV", modulo)) {
					rc = Util.aggRc(rc, liquidaSV(modulo));
				}

				// ST and SV are totalled together once either of them exists in the module. This
				// happens after both have been liquidated, so the totals use their final values.
				if (dich.esisteQuadroModulo("ST", modulo) || dich.esisteQuadroModulo("SV", modulo)) {
					// somma ST e SV
					QuadroTT quadroTT = new QuadroTT(codFiscDichiarante,
							codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
							d, assistenza, controlli, codErrore, tipoFornitore, this);
					quadroTT.sommaSTSV(modulo);
				}
				// Se esiste il quadro SX lo liquida
				if (dich.esisteQuadroModulo("SX", modulo)) {
					// The return code of SX is not merged into rc. Only the problems SX records
					// through d reach the result, via restituisciRC at the end.
					liquidaSX(modulo);
				}
			}

			// se si tratta dell'ultimo modulo bisognerà liquidare la sezione AN e SS
			if (M77015.lastModulo) {

				ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

				int prog_invio = AI(7);
				int num_invio = AI(8);
				// Quadri compiled in AN are checked at field 74, using the send number and count
				// from record A.
				Sezione quadri_compilati = new QuadriCompilatiSS(d, doc, "AN", 74,
						74, prog_invio, num_invio);
				quadri_compilati.liquida();

				// se non si tratta di invio parziale e SS non è stato liquidato, liquida la sezione SS
				if (non_parziale && !SSliquidato) {
					// If no module contained SS, SS is still liquidated once on the first module,
					// so its totals are checked against the summaries.
					rc = Util.aggRc(rc, liquidaSS("00000001"));
				}

				rc = Util.aggRc(rc, liquidaRecBSezFirma());

				// liquidazione quadro TT
				QuadroTT quadroTT = new QuadroTT(codFiscDichiarante,
						codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
						d, assistenza, controlli, codErrore, tipoFornitore, this);
				// The cross-check between SX and the ST/SV totals must run before the accumulators
				// are cleared below.
				rc = Util.aggRc(rc, quadroTT.controlloSX_SVST());

				// azzero le variabili della SX per la prossima liquidazione
				SX_4_5 = 0;
				SX_38_1 = 0;
				SX_39_1 = 0;
				SX_40_2 = 0;
				ammontare_scomputo = 0;
				numeroAmmontareScomputo = 0;
				SSliquidato = false;
			}

			// The result is the larger of the locally merged rc and any code recorded in d, so
			// errors logged only through d are not lost.
			return Math.max(rc, d.restituisciRC());
		}
	}

	/**
	 * Verifica i caratteri di s, esclusi spazi e virgole, rispetto a quelli di s1.
	 * 
	 * @param s
	 *            stringa da controllare
	 * @param s1
	 *            caratteri ammessi
	 * @param almenoUno
	 *            true se basta che almeno un carattere sia presente in s1,
	 *            false se devono esserlo tutti
	 * @return il risultato del controllo
	 */
	public static boolean verificaUguaglianza(String s, String s1, boolean almenoUno) {
		// Spaces and commas in s are always ignored. With almenoUno, the first character of s
		// found in s1 returns true. Without it, the first character not in s1 returns false.
		int lenS = s.length();
		int lenS1 = s1.length();

		for (int i = 0; i < lenS; i++) {
			char c = s.charAt(i);
			if (c != ' ' && c != ',') {
				if (almenoUno) {
					for (int j = 0; j < lenS1; j++) {
						if (c == s1.charAt(j)) {
							return true;
						}
					}
				} else if (s1.indexOf(c, 0) == -1) {
					return false;
				}
			}
		}
		// If nothing decided the result, the method returns true in "all" mode and false in "at
		// least one" mode. An empty s, or one made only of spaces and commas, therefore gives true
		// and false respectively. For example, ("A, B", "AB", false) gives true.
		return !almenoUno;
	}

	/**
	 * Controlla la valorizzazione di un campo obbligatorio.
	 * 
	 * @param quadro
	 *            Valore del quadro
	 * @param riga
	 *            Valore della riga
	 * @param colonna
	 *            Valore della colonna
	 * @param modulo
	 *            Valore del modulo
	 * @param cfPerc
	 *            Valore della variabile CFPerc
	 * @param codErr
	 *            Valore del codice di errore
	 * @return rc il codice di errore
	 */
	protected int campoObbligatorio(String quadro, String riga, String colonna, String modulo,
			String cfPerc, int codErr) {
		int rc = 0;
		// Se la dichiarazione non contiene il campo
		if (!dich.esisteCampo(quadro, riga, colonna, modulo)) {
			// The error reports the full field code: quadro, then row, then column, then module,
			// for example "SF" + "002" + "017" + "00000001".
			String codCampo = new StringBuffer(quadro).append(riga).append(colonna).append(
					modulo).toString();
			rc = d.DIA(rc, codErr, codFiscDichiarante, "6348", codCampo, "", "", "", cfPerc);
		}
		return rc;
	}

	/**
	 * Segnala se il campo contiene il codice fiscale del dichiarante.
	 * 
	 * @param quadro
	 *            Valore del quadro
	 * @param modulo
	 *            Valore del modulo
	 * @param cfperc
	 *            Valore della variabile CFPerc
	 * @param rigacols
	 *            Valore della rigacolonna
	 * @return rc il codice di errore
	 */
	protected int confrontaCF(String quadro, String modulo, String cfperc, String rigacols) {
		int rc = 0;
		String codCampo = new StringBuilder(quadro).append(rigacols).append(modulo).toString();
		// Error 6000 is raised when the field repeats the filer's own fiscal code. An empty field
		// matches only if the filer's code is empty too.
		if (S(codCampo).equals(codFiscDichiarante)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6000", codCampo,
					S(codCampo), "", "", cfperc);
		}
		return rc;
	}

	/**
	 * Permette il controllo di un valore alfanumerico.
	 * 
	 * @param quadro
	 *            Valore del quadro
	 * @param riga
	 *            Valore della riga
	 * @param colonna
	 *            Valore della colonna
	 * @param modulo
	 *            Valore del modulo
	 * @param codici
	 *            codici ammessi
	 * @return true se il campo è valorizzato con uno dei codici ammessi
	 */
	protected boolean controllaCodiciAlfa(String quadro, String riga, String colonna, String modulo,
			String[] codici) {
		// Estraggo il valore del codice campo
		String valCampo = S(new StringBuilder(quadro).append(riga).append(colonna).append(
				modulo).toString());
		// A blank value is never accepted, even if a blank entry appears among the allowed codes.
		// Matching is exact and case-sensitive, with no trimming.
		if (valCampo.trim().length() != 0) {
			for (int i = 0; i < codici.length; i++) {
				if (valCampo.equals(codici[i])) {
					return true;
				}
			}

			return false;
		}
		return false;
	}

	/**
	 * Controlla il protocollo telematico del modello 770.
	 * 
	 * @param protocollo
	 *            il protocollo del modello 770
	 * @param progr_dich
	 *            il progressivo della dichiarazione
	 * @param annoDich
	 *            l'anno della dichiarazione
	 * @return true se il protocollo è corretto
	 */
	public boolean controlloProtocolloTelematico(String protocollo, String progr_dich,
			String annoDich) {
		// se il parametro protOK è inizializzato a false, il protocollo è da
		// ritenersi
		// errato, altrimenti a true il protocollo è corretto.
		boolean protOK = true;
		String data_invio = "";
		String ora_invio = "";
		String min_invio = "";
		String sec_invio = "";
		String num_invio = "";
		boolean protAss = false;

		// Se calcolo in assistenza e il protocollo telematico è uguale a
		// 00000000000000000
		// o il progressivo della dichiarazione è uguale a 000000 allora esce
		// senza
		// effettuare completamente il controllo
		if (protocollo.trim().length() == 17 && progr_dich.trim().length() == 6
				&& d.getInf().currentSystem == 0
				&& (protocollo.equals("00000000000000000") || progr_dich.equals("000000"))) {
			return false;
		}

		// The protocol must be exactly 17 characters after trimming. All zeros, or an empty value,
		// counts as "no protocol" (protAss). That state relaxes the progressive check below.
		if (protocollo.trim().length() == 17) {
			if (protocollo.equals("00000000000000000")) {
				protAss = true;
			} else {
				// The first six characters are read as YYMMDD and rebuilt as DDMM20YY. For
				// example, a protocol starting "150430" gives "30042015".
				data_invio = protocollo.substring(4, 6) + protocollo.substring(2, 4) + "20"
						+ protocollo.substring(0, 2);
				ora_invio = protocollo.substring(6, 8);
				min_invio = protocollo.substring(8, 10);
				sec_invio = protocollo.substring(10, 12);
				num_invio = protocollo.substring(12, 17);

				// The date is rejected if it is non-numeric, all zeros, has day and month both
				// zero for the declaration year, or fails the calendar check.
				if (!Util.isNumericoAssoluto(data_invio) || data_invio.equals("00000000")
						|| data_invio.equals("0000" + annoDich) 
						|| !Util.controlloData(data_invio)) {
					protOK = false;
				} else if (!Util.isNumericoAssoluto(ora_invio)
						|| Util.valoreDouble(ora_invio) > 47) {
					protOK = false;
				} else if (!Util.isNumericoAssoluto(min_invio)
						|| Util.valoreDouble(min_invio) > 59) {
					protOK = false;
				} else if (!Util.isNumericoAssoluto(sec_invio)
						|| Util.valoreDouble(sec_invio) > 59) {
					protOK = false;
				} else if (!Util.isNumericoAssoluto(num_invio)
						|| Util.valoreDouble(num_invio) == 0) {
					protOK = false;
				}
			}
		} else {
			if (protocollo.trim().length() == 0) {
				protAss = true;
			} else {
				protOK = false;
			}
		}

		// The progressive must be 6 numeric characters. "000000" and an empty value are accepted
		// only when there is no protocol. Any other length fails.
		if (progr_dich.trim().length() == 6) {
			if (!Util.isNumericoAssoluto(progr_dich)
					|| (progr_dich.equals("000000") && !protAss)) {
				protOK = false;
			}
		} else {
			if (progr_dich.trim().length() == 0) {
				if (!protAss) {
					protOK = false;
				}
			} else {
				protOK = false;
			}
		}
		// protOK starts true. Each check can only turn it false, never back.
		return protOK;
	}

	// *****************************************
	// - inserisciCampo e liquidaPreparaCaselle
	// *****************************************
	/**
	 * Scrive un valore alfanumerico nel campo indicato.
	 * 
	 * @param codice
	 *            codice del campo
	 * @param valore
	 *            valore da scrivere
	 */
	public void inserisciCampo(String codice, String valore) {
		// Outside system 0, only codes starting with X, Y or Z are written. Values for quadro
		// fields are dropped.
		if (d.getInf().currentSystem == 0) {
			dich.scriviValoreCampo(codice, valore);
		} else {
			if (codice.charAt(0) == 'X' || codice.charAt(0) == 'Y' || codice.charAt(0) == 'Z') {
				dich.scriviValoreCampo(codice, valore);
			}
		}
	}

	/**
	 * Scrive un valore numerico nel campo indicato.
	 * 
	 * @param codice
	 *            codice del campo
	 * @param valore
	 *            valore da scrivere
	 */
	public void inserisciCampo(String codice, double valore) {
		String valoreNum = "";
		// Numeric values are written only on system 0. A nonzero value is rounded to 2 decimals
		// and formatted. Zero is written as 0.0 rather than as a formatted string.
		if (d.getInf().currentSystem == 0) {
			if (valore != 0) {
				valoreNum = Util.format(Util.arrotondaDecimali(valore, 2));
				dich.scriviValoreCampo(codice, valoreNum);
			} else {
				dich.scriviValoreCampo(codice, 0.0);
			}
		}
	}

	/**
	 * Valorizza le caselle dei quadri presenti nella dichiarazione.
	 */
	public void liquidaPreparaCaselle() {
		// Each quadro's position in this array, counted from 1, becomes its flag code. Reordering
		// or inserting entries moves every flag after it.
		String quadriSostituti[] = { "SF", "SG", "SH", "SI", "SK", "SL", "SM", "SO", "SP", "SQ",
				"SR", "ST", "SV", "SX", "SS" };
		for (int i = 1; i <= quadriSostituti.length; i++) {
			if (dich.esisteQuadro(quadriSostituti[i - 1])) {
				// The padding keeps the code at 8 characters before the module. For example,
				// position 3 gives "YS000003" + "00000001" and position 12 gives "YS000012" +
				// "00000001". The value is 1.0 if the quadro exists in any module and 0.0
				// otherwise.
				if (i < 10) {
					dich.scriviValoreCampo(new StringBuilder("YS00000").append(i).append(
							"00000001").toString(), 1.0);
				} else {
					dich.scriviValoreCampo(new StringBuilder("YS0000").append(i).append(
							"00000001").toString(), 1.0);
				}
			} else {
				if (i < 10) {
					dich.scriviValoreCampo(new StringBuilder("YS00000").append(i).append(
							"00000001").toString(), 0.0);
				} else {
					dich.scriviValoreCampo(new StringBuilder("YS0000").append(i).append(
							"00000001").toString(), 0.0);
				}
			}
		}
	}

	// *****************************************
	// - quadri modello 770
	// *****************************************

	/**
	 * Liquida quadro SF.
	 * 
	 * @param modulo
	 *            modulo da liquidare
	 * @return codice di errore
	 */
	private int liquidaSF(String modulo) {
		QuadroSF quadroSF = new QuadroSF(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
		return quadroSF.liquidaComponente(modulo, varGlob);
	}

	/**
	 * Liquida quadro SG.
	 * 
	 * @param modulo
	 *            modulo da liquidare
	 * @return codice di errore
	 */
	private int liquidaSG(String modulo) {
		QuadroSG quadroSG = new QuadroSG(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
		return quadroSG.liquidaComponente(modulo, varGlob);
	}

	/**
	 * Liquida quadro SH.
	 * 
	 * @param modulo
	 *            modulo da liquidare
	 * @return codice di errore
	 */
	private int liquidaSH(String modulo) {
		QuadroSH quadroSH = new QuadroSH(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
		return quadroSH.liquidaComponente(modulo, varGlob);
	}

	/**
	 * Liquida quadro SI.
	 * 
	 * @param modulo
	 *            modulo da liquidare
	 * @return codice di errore
	 */
	private int liquidaSI(String modulo) {
		QuadroSI quadroSI = new QuadroSI(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
		return quadroSI.liquidaComponente(modulo, varGlob);
	}

	/**
	 * Liquida quadro SK.
	 * 
	 * @param modulo
	 *            modulo da liquidare
	 * @return codice di errore
	 */
	private int liquidaSK(String modulo) {
		QuadroSK quadroSK = new QuadroSK(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
		return quadroSK.liquidaComponente(modulo, varGlob);
	}

	/**
	 * Liquida quadro SL.
	 * 
	 * @param modulo
	 *            modulo da liquidare
	 * @return codice di errore
	 */
	private int liquidaSL(String modulo) {
		QuadroSL quadroSL = new QuadroSL(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
		return quadroSL.liquidaComponente(modulo, varGlob);
	}

	/**
	 * Liquida quadro SM.
	 * 
	 * @param modulo
	 *            modulo da liquidare
	 * @return codice di errore
	 */
	private int liquidaSM(String modulo) {
		QuadroSM quadroSM = new QuadroSM(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
		return quadroSM.liquidaComponente(modulo, varGlob);
	}

	/**
	 * Liquida quadro SO.
	 * 
	 * @param modulo
	 *            modulo da liquidare
	 * @return codice di errore
	 */
	private int liquidaSO(String modulo) {
		QuadroSO quadroSO = new QuadroSO(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
		return quadroSO.liquidaComponente(modulo, varGlob);
	}

	/**
	 * Liquida quadro SP.
	 * 
	 * @param modulo
	 *            modulo da liquidare
	 * @return codice di errore
	 */
	private int liquidaSP(String modulo) {
		QuadroSP quadroSP = new QuadroSP(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
		return quadroSP.liquidaComponente(modulo, varGlob);
	}

	/**
	 * Liquida quadro SQ.
	 * 
	 * @param modulo
	 *            modulo da liquidare
	 * @return codice di errore
	 */
	private int liquidaSQ(String modulo) {
		QuadroSQ quadroSQ = new QuadroSQ(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, sostPNF,
				codErrore);
		return quadroSQ.liquidaComponente(modulo, varGlob);
	}

	/**
	 * Liquida quadro SR.
	 * 
	 * @param modulo
	 *            modulo da liquidare
	 * @return codice di errore
	 */
	private int liquidaSR(String modulo) {
		QuadroSR quadroSR = new QuadroSR(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
		return quadroSR.liquidaComponente(modulo, varGlob);
	}

	/**
	 * Liquida quadro SV.
	 * 
	 * @param modulo
	 *            modulo da liquidare
	 * @return codice di errore
	 */
	protected int liquidaSV(String modulo) {
		QuadroSV quadroSV = new QuadroSV(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore,
				TIPO_MODELLO, versamentiSV);
		
		// SV and SX share one table of municipality codes. It is created here only if nothing was
		// set, so a table supplied through setCodiceComuneSX is kept and filled.
		if (codiceComuneSX == null) {
			codiceComuneSX = new Hashtable<String, String>();
		}
		
		return quadroSV.liquidaComponente(modulo, varGlob, codiceComuneSX);
	}

	/**
	 * Liquida quadro SX.
	 * 
	 * @param modulo
	 *            modulo da liquidare
	 * @return codice di errore
	 */
	protected int liquidaSX(String modulo) {
		QuadroSX quadroSX = new QuadroSX(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore,
				TIPO_MODELLO, tipoFornitore, this);
		
		// This is the same lazy creation as in liquidaSV, so SX reads what SV stored whichever of
		// the two runs first.
		if (codiceComuneSX == null) {
			codiceComuneSX = new Hashtable<String, String>();
		}
		
		// sommaSX is passed as it is. It is not created anywhere in this class, so it is null
		// unless a subclass or caller assigns it.
		return quadroSX.liquidaComponente(modulo, varGlob, codiceComuneSX, sommaSX);
	}

	/**
	 * Liquida quadro SS.
	 * 
	 * @param modulo
	 *            modulo da liquidare
	 * @return codice di errore
	 */
	private int liquidaSS(String modulo) {
		QuadroSS quadroSS = new QuadroSS(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore,
				riassuntivi);
		// SS reads the summary table built by aggiorna_riassuntivi, so the table must be filled
		// before this call.
		return quadroSS.liquidaComponente(modulo);
	}

	/**
	 * Liquida quadro ST.
	 * 
	 * @param modulo
	 *            modulo da liquidare
	 * @return codice di errore
	 */
	protected int liquidaST(String modulo) {
		QuadroST quadroST = new QuadroST(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore,
				TIPO_MODELLO);
		return quadroST.liquidaComponente(modulo, varGlob);
	}

	/**
	 * Liquida quadro TT.
	 * 
	 * @return codice di errore
	 */
	protected int liquidaTT() {
		// SS is rebuilt from all modules before TT runs, so TT compares against up-to-date
		// summaries.
		liquidaSSAssistenza();
		QuadroTT quadroTT = new QuadroTT(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore,
				tipoFornitore, this);
		return quadroTT.liquidaComponente(sommaSX);
	}

	/**
	 * @param rias
	 *            riassuntivi
	 */
	public void setRiassuntivi(TabellaRiassuntivi15 rias) {
		riassuntivi = rias;
	}

	// ******************************************
	// - sezioni del modello 770
	// ******************************************

	/**
	 * Liquida record B versione Assistenza.
	 * 
	 * @return codice di errore
	 */
	public int liquidaTRecBAssistenza() {
		// A fresh Inf is created, so error state from any earlier liquidation is not carried into
		// this one.
		d.setInf(new Inf());

		int rc = 0;

		// Error 1013 on XXB02 is raised when the filer's fiscal code fails the legacy check. The
		// record B checks below still run.
		if (!Util.controlloCFlegacy(codFiscDichiarante)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1013", "XXB02",
					codFiscDichiarante, "");
		}

		// The return code of the full record B check is not merged. Its problems surface only
		// through what d records.
		liquidaTRecB(false, false);

		// imposta la casella 94
		recordB.impostaValore("1", 94);

		return rc;
	}

	/**
	 * Determina se è un internetFile.
	 * 
	 * @return boolean
	 */
	public boolean isInternetFile() {
		// Calcola il numero di soggetti X certif lav.dipendente e autonomo
		double lavDip = varGlob.ricavaImporto("numCertLavoroDipendente");
		// The file qualifies only with at most 20 certificates in total, at most 20 rows across
		// SF, SK, SL, SO, SR and SP, and either assistance mode or exactly one declaration.
		double lavAut = varGlob.ricavaImporto("numCertLavoroAutonomo");
		boolean isNSoggXInternet = (lavDip + lavAut) <= 20 ? true : false;

		if (!isNSoggXInternet) {
			return false;
		}

		// Calcola il numero di RIGHI quadri SF, SK, SL, SO, SR, SP
		double sommatoriaRighi = varGlob.ricavaImporto("totRighiSF")
				+ varGlob.ricavaImporto("totRighiSK")
				+ varGlob.ricavaImporto("totRighiSL")
				+ varGlob.ricavaImporto("totRighiSO")
				+ varGlob.ricavaImporto("totRighiSR")
				+ varGlob.ricavaImporto("totRighiSP");
		boolean isNRighiXInternet = (sommatoriaRighi <= 20) ? true : false;

		if (!isNRighiXInternet) {
			return false;
		}

		// in assistenza o con una sola dichiarazione
		if (isNSoggXInternet && isNRighiXInternet && (assistenza || MainGen.ctrDichiarazioni == 1)) {
			return true;
		}

		return false;
	}

	/**
	 * Liquida il record B del modello 770.
	 * 
	 * @param primo
	 *            non utilizzato
	 * @param secondo
	 *            non utilizzato
	 * @return il codice di errore
	 */
	public int liquidaTRecB(boolean primo, boolean secondo) {
		// azzera la hashtable dei riassuntivi
		setRiassuntivi(new TabellaRiassuntivi15());

		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Frontespizio frontespizio = new Frontespizio(d, doc, "AN");

		int prog_invio = 0;
		int num_invio = 0;
		int tipo_fornitore = 0;
		String cf_fornitore = "";

		// This must run before any check, because it also clears the return codes stored in d.
		valorizzaCostanti();

		boolean isPF = true;
		int rc = 0;

		codFiscDichiarante = BS(2).trim();
		codGravDatiIncoerenti = 16;
		// The confirmation severity is 8 when B8 is 1 and 14 otherwise.
		codGravConferma = BL(8)
				== 1L ? 8 : 14;

		// SE IL CODICE FISCALE E' NUMERICO E 15 E' VALORIZZATO
		// ALLORA NON E' UNA PERSONA FISICA
		if (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0) {
			isPF = false;
		} else {
			isPF = true;
		}

		// presenza di campi 13-14 o 23-32
		boolean presenteDatiPF = false;
		// presenza del campo 15 o dei campi 33-45
		boolean presenteDatiPNF = false;

		// The natural-person fields are B13 to B14 and B23 to B32. The other kind's fields are B15
		// and B33 to B45. Having both is error 1316.
		if (Util.esisteAlmenoUnCampo(recordB, 13, 14)
				|| Util.esisteAlmenoUnCampo(recordB, 23, 32)) {
			presenteDatiPF = true;
		}

		if (BS(15).trim().length() != 0 || Util.esisteAlmenoUnCampo(recordB, 33, 45)) {
			presenteDatiPNF = true;
		}

		// The supplier data and the send number and count are read only outside assistance. In
		// assistance they stay 0, which also turns off the 6427 check.
		if (!assistenza) {
			prog_invio = AI(7);
			num_invio = AI(8);

			tipo_fornitore = AI(4);
			
			cf_fornitore = AS(5);

			// nel caso di più di una casella barrata fra 9 e 11
			if (BI(9) + BI(11) > 1) {
				rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"1502", "XXB09", "", ""));
			}

			if (TIPO_MODELLO.equals("77S")) {
				// CONTROLLA: ‘In presenza di una fornitura contenente dichiarazioni di soggetti comunicanti con soli
				// dati di contabilità separata, non risulta barrata la casella
				// “Trasmette i dati relativi a quadri contabili”.’
				if (BI(10) != 0 && (BI(9) + BI(11)) == 0) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6455", "XXB10", "", "");
				}

				// CONTROLLA: ‘In presenza di una fornitura con dati di contabilità separata non risulta barrata la
				// casella “Eccedenze detraibili e istanze a rimborso”.’
				if (BI(10) == 0 && (BI(85) != 0 || (BI(86) != 0))) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6456", "XXB10", "", "");
				}

				// CONTROLLA: ‘In presenza di una fornitura contenente dichiarazioni di soggetti comunicanti con soli
				// dati di contabilità separata ma non risultano barrate tutte
				// le caselle nella sezione “Eccedenze detraibili e istanze a
				// rimborso”.’
				if (BI(10) != 0 && BL(85) + BL(86) ==0) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6457", "XXB85", "", "");
				}

			}
		}

		// controlla codice attività
		String codAttiv = BS(19).trim();
		if (codAttiv.length() != 0 && !Util.esisteCodAtt(codAttiv)) {
			rc = d.DIA(rc, CODGRAV, codFiscDichiarante, "6125", "XXB19", "", "");
		}

		if (presenteDatiPF && presenteDatiPNF) {
			rc = d.DIA(rc, CODGRAV, codFiscDichiarante, "1316", "XXB13", "", "");
		}

		// Soggetto Contribuente- Persona Fisica
		if (isPF) {
			frontespizio.aggiungi(new AnagraficaPFContribuente(d, doc,
					frontespizio.getQuadro(), tipo_fornitore, "77015_AnagraficaPF"));

			frontespizio.aggiungi(new Residenza(d, doc, frontespizio.getQuadro(), "B27",
					"B28", "B29", "B31", "B30", codGravDatiIncoerenti, true));

			// A date in B32 up to 31/12/2013 inclusive is rejected with error 1467.
			if (BL(32) != 0
					&& Util.isData1minoreUgualeData2(BS(32).trim(), "31122013")) {
				rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"1467", "XXB32", BS(32), ""));
			}

			// B02
			if (presenteDatiPNF) {
				rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"1392", "XXB02", BS(2), ""));
			}
		} else {
			// SOGGETTO CONTRIBUENTE - PERSONA NON FISICA
			frontespizio.aggiungi(new AnagraficaPNFContribuente(d, doc,
					frontespizio.getQuadro(), tipo_fornitore, "B2", "B15"));

			frontespizio.aggiungi(new ResidenzaPNFContribuente(d, doc, frontespizio
					.getQuadro(), "77015_ResidenzaPNFContribuente", false));

			// B34
			if (BL(34) != 0 && BS(34).trim().length() != 6) {
				rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"1015", "XXB34", BS(34), ""));
			}

			// B34
			if (BL(34) != 0 && BS(34).trim().length() == 6
					&& Integer.parseInt(BS(34).trim().substring(2, 6)) < 2014) {
				rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"1467", "XXB34", BS(34), ""));
			}

			// B40
			if (BL(40) != 0 && BS(40).trim().length() != 6) {
				rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"1015", "XXB40", BS(40), ""));
			}

			// B40
			if (BL(40) != 0 && BS(40).trim().length() == 6
					&& Integer.parseInt(BS(40).trim().substring(2, 6)) < 2014) {
				rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"1467", "XXB40", BS(40), ""));
			}

			frontespizio.aggiungi(new CodiciStatistici(d, doc, frontespizio.getQuadro(),
					"B46", "B33", "B47", "", true));

			// B02
			if (presenteDatiPF) {
				rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"1393", "XXB02", BS(2), ""));
			}
		}

		frontespizio.aggiungi(new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(),
				"77015_TelefonoFaxEmail"));

		// rappresentante obbligatorio per le persone non fisiche
		boolean obb = false;

		// A representative is mandatory only for filers that are not natural persons.
		if (!isPF) {
			obb = true;
		}

		frontespizio.aggiungi(new Rappresentante(d, doc, frontespizio.getQuadro(),
				tipo_fornitore, "77015_Rappresentante", obb));

		// se presente uno dei campi B137..B140 devono essere valorizzati B138 e B139
		if (doc.esisteCampo("B137") || doc.esisteCampo("B138") || doc.esisteCampo("B139")
				|| doc.esisteCampo("B140")) {
			if (BS(138).length() == 0) {
				rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, BS(138), "1016", "XXX38",
						BS(138), ""));
			}

			if (BS(139).length() == 0) {
				rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, BS(139), "1016", "XXX39",
						BS(139), ""));
			}
		}

		// The declarant-signature check applies only to the ordinary "770" model and only outside
		// assistance.
		if (TIPO_MODELLO.equals("770") && !assistenza) {
			frontespizio.aggiungi(new FirmaDichiarante(d, doc, frontespizio.getQuadro(),
					"B94"));
		}

		Sezione sez = new ControlloContabile77015(d, doc, frontespizio.getQuadro(), 95);
		frontespizio.aggiungi(sez);

		frontespizio.aggiungi(new VistoConformita(d, doc, frontespizio.getQuadro(), "B154",
				"B155", "B156", "B157", tipo_fornitore));

		frontespizio.aggiungi(new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(),
				"77015_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "01012015"));

		// The sections are added first and then liquidated together here. Sections added after
		// this call would not be checked.
		frontespizio.liquida();

		// segnala se il campo 156 è valorizzato e numerico
		if (BS(156).length() != 0
				&& Util.isNumericoAssoluto(BS(156))) {
			rc = Util.aggRc(rc, d.DIA(rc, codGravConferma, codFiscDichiarante, "6497",
					"XXX56", "", ""));
		}

		// se la casella 127 vale 3 o 4 la casella 142 deve essere valorizzata
		if ((BI(127) == 3 || BI(127) == 4)
				&& BI(142) == 0) {
			rc = Util
					.aggRc(rc, d
							.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6317", "XXX42",
									"", ""));
		}

		// These checks are for the simplified model only. B75 must be set, B83 must be empty when
		// B75 is 2, and with a numbered send, B76 plus B77 must total at least 200.
		if (TIPO_MODELLO.equals("77S")) {
			// Controllo quadri compilati
			if (BI(75) == 0) {
				rc = d.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6184", "XXB75", "", "");
			}

			if (BI(75) == 2
					&& BI(83) != 0) {
				rc = d.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6296", "XXB83", "", "");
			}

			// Controlla che la somma delle caselle 76 e 77 non sia minore di 200
			if (!assistenza && prog_invio != 0 && num_invio != 0 && (BI(76)
					+ BI(77) < 200)) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6427", "XXB76", "", "");
			}
		}

		return Util.aggRc(rc, d.restituisciRC());
	}

	/**
	 * Valorizzazione delle costanti.
	 */
	public void valorizzaCostanti() {
		// The reference year is always the submission year minus one, here 2014.
		d.getInf().setAnnoPresentazione(2015);
		d.getInf().setAnnoRiferimento(d.getInf().getAnnoPresentazione() - 1);
		// Return codes are cleared here, so anything recorded in d before this call is lost.
		d.azzeraRC();
		if (this.BI(8) == 1) {
			d.getInf().CONFERMA = 8;
		} else {
			d.getInf().CONFERMA = 14;
		}
		d.getInf().BLOCCANTE_NO_BP = CODGRAV;
	}

	/**
	 * Liquida il record Z di tutti i moduli.
	 * 
	 * @param ctrRecords
	 *            riepilogo dei record
	 * @return codice di errore
	 */
	@Override
	public int liquidaTRecZ(int[] ctrRecords) {
		int rc = 0;
		// The record Z count errors use this fixed placeholder in place of a filer's fiscal code.
		final String cfRecZ = "ZZZZZZZZZZZZZZZZ";
		// controlla numero record B
		if (ZD(3) != ctrRecords[CTR_B_INDEX]) {
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ03",
					ZD(3), ctrRecords[CTR_B_INDEX]);
		}
		// controlla numero record variabili
		if (ZD(4) != ctrRecords[CTR_RECVAR_INDEX]) {
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ04",
					ZD(4), ctrRecords[CTR_RECVAR_INDEX]);
		}

		// controlla numero record E
		if (ZD(5) != ctrRecords[CTR_E_INDEX]) {
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ05",
					ZD(5), ctrRecords[CTR_E_INDEX]);
		}
		// controlla numero record J
		if (ZD(6) != ctrRecords[CTR_J_INDEX]) {
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ06",
					ZD(6), ctrRecords[CTR_J_INDEX]);
		}
		return rc;
	}

	/**
	 * Aggiorna i riassuntivi con le somme dei quadri del modulo.
	 * 
	 * @param modulo modulo in cui si trova il quadro
	 */
	private void aggiorna_riassuntivi(String modulo) {
		// Inizializzazione oggetto predisposto per memorizzare i valori da
		// inserire nella hashtable
		double valori[] = new double[TabellaRiassuntivi15.N_ELEM];
		// predisponi quadro
		String quadro = "SF";
		// se c'è il quadro SF
		if (dich.esisteQuadroModulo(quadro, modulo)) {

			// vede se si tratta di uno che riporta un ID di sostituito
			String CFSostituto = S(new StringBuilder(quadro).append(
					"001001").append(modulo)
					.toString());
			// A field 001001 equal to "0" means the module has no identifier of its own. Its
			// totals go under the empty key, otherwise under that identifier.
			if (!S(
					new StringBuilder(quadro).append(
							"001001").append(
							modulo).toString()).equals("0")) {
				// si tratta di una dichiarazione relativa ad un sostituito
				CFSostituto = S(new StringBuilder(quadro).append(
						"001001").append(modulo)
						.toString());
			} else {
				CFSostituto = "";
			}

			// SOMMA i righi 2-6 col. 17
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			String codice_campo_SS = "SS002001";
			// For example, the SF sum reads fields SF002017 to SF006017 for the given module.
			// POSITIVI holds the fixed count recorded for that total.
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 17, 2, 6, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 4;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
			// SOMMA i righi 2-6 col. 18
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			codice_campo_SS = "SS002002";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 18, 2, 6, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 4;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
		}

		///////////////////////////////////
		// ////////quadro SG////////
		///////////////////////////////////
		quadro = "SG";
		// se c'è il quadro SG
		if (dich.esisteQuadroModulo(quadro, modulo)) {

			// vede se si tratta di uno che riporta un ID di sostituito
			String CFSostituto = S(new StringBuilder(quadro).append(
					"001001").append(modulo)
					.toString());
			if (!S(
					new StringBuilder(quadro).append(
							"001001").append(
							modulo).toString()).equals("0")) {
				// si tratta di una dichiarazione relativa ad un sostituito
				CFSostituto = S(new StringBuilder(quadro).append(
						"001001").append(modulo)
						.toString());
			} else {
				CFSostituto = "";
			}

			// SOMMA i righi 2-10 col. 15
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			String codice_campo_SS = "SS003001";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 15, 2, 10, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 9;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
			// SOMMA i righi 11-13 col. 4
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			codice_campo_SS = "SS003002";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 4, 11, 13, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 3;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			// SOMMA i righi 15-17 col. 4
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			codice_campo_SS = "SS003003";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 4, 15, 17, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 3;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			// SOMMA il rigo 23 col. 2
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			codice_campo_SS = "SS003004";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 2, 23, 23, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 1;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
		}
		quadro = "SH";
		// se c'è il quadro SH
		if (dich.esisteQuadroModulo(quadro, modulo)) {

			// vede se si tratta di uno che riporta un ID di sostituito
			String CFSostituto = S(new StringBuilder(quadro).append(
					"001001").append(modulo)
					.toString());
			if (!S(
					new StringBuilder(quadro).append(
							"001001").append(
							modulo).toString()).equals("0")) {
				// si tratta di una dichiarazione relativa ad un sostituito
				CFSostituto = S(new StringBuilder(quadro).append(
						"001001").append(modulo)
						.toString());
			} else {
				CFSostituto = "";
			}

			// SOMMA il rigo 2 col. 2
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			String codice_campo_SS = "SS004001";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 2, 2, 2, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 1;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			// SOMMA i righi 3-4 col. 3
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			codice_campo_SS = "SS004002";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 3, 3, 4, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 2;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			// SOMMA i righi 5-10 col. 3
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			codice_campo_SS = "SS004003";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 3, 5, 10, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 6;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			// SOMMA i righi 11-12 col. 3
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			codice_campo_SS = "SS004004";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 3, 11, 12, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 2;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			// SOMMA il rigo 13 col. 3
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			codice_campo_SS = "SS004005";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 3, 13, 13, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 1;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			// SOMMA il rigo 14 col. 3
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			codice_campo_SS = "SS004006";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 3, 14, 14, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 1;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			// SOMMA i righi 15-17 col. 3
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			codice_campo_SS = "SS004007";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 3, 15, 17, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 3;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
		}
		quadro = "SI";
		// se c'è il quadro SI
		if (dich.esisteQuadroModulo(quadro, modulo)) {

			// vede se si tratta di uno che riporta un ID di sostituito
			String CFSostituto = S(new StringBuilder(quadro).append(
					"001001").append(modulo)
					.toString());
			if (!S(
					new StringBuilder(quadro).append(
							"001001").append(
							modulo).toString()).equals("0")) {
				// si tratta di una dichiarazione relativa ad un sostituito
				CFSostituto = S(new StringBuilder(quadro).append(
						"001001").append(modulo)
						.toString());
			} else {
				CFSostituto = "";
			}

			// SOMMA i righi 4-14 col. 4
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			String codice_campo_SS = "SS005001";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 4, 4, 14, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 11;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

		}
		quadro = "SK";
		// se c'è il quadro SK
		if (dich.esisteQuadroModulo(quadro, modulo)) {

			// vede se si tratta di uno che riporta un ID di sostituito
			String CFSostituto = S(new StringBuilder(quadro).append(
					"001001").append(modulo)
					.toString());
			if (!S(
					new StringBuilder(quadro).append(
							"001001").append(
							modulo).toString()).equals("0")) {
				// si tratta di una dichiarazione relativa ad un sostituito
				CFSostituto = S(new StringBuilder(quadro).append(
						"001001").append(modulo)
						.toString());
			} else {
				CFSostituto = "";
			}

			// SOMMA i righi 5-7 col. 41
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			String codice_campo_SS = "SS006001";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 41, 5, 7, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 3;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			// SOMMA i righi 5-7 col. 42
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			codice_campo_SS = "SS006002";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 42, 5, 7, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 3;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
		}
		quadro = "SL";
		// se c'è il quadro SL
		if (dich.esisteQuadroModulo(quadro, modulo)) {

			// vede se si tratta di uno che riporta un ID di sostituito
			String CFSostituto = S(new StringBuilder(quadro).append(
					"001001").append(modulo)
					.toString());
			if (!S(
					new StringBuilder(quadro).append(
							"001001").append(
							modulo).toString()).equals("0")) {
				// si tratta di una dichiarazione relativa ad un sostituito
				CFSostituto = S(new StringBuilder(quadro).append(
						"001001").append(modulo)
						.toString());
			} else {
				CFSostituto = "";
			}

			// SOMMA i righi 2-5 col. 16
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			String codice_campo_SS = "SS007001";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 16, 2, 5, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 4;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			// SOMMA i righi 6-10 col. 18
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			codice_campo_SS = "SS007002";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 18, 6, 10, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 3;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
		}
		quadro = "SM";
		// se c'è il quadro SM
		if (dich.esisteQuadroModulo(quadro, modulo)) {

			// vede se si tratta di uno che riporta un ID di sostituito
			String CFSostituto = S(new StringBuilder(quadro).append(
					"001001").append(modulo)
					.toString());
			if (!S(
					new StringBuilder(quadro).append(
							"001001").append(
							modulo).toString()).equals("0")) {
				// si tratta di una dichiarazione relativa ad un sostituito
				CFSostituto = S(new StringBuilder(quadro).append(
						"001001").append(modulo)
						.toString());
			} else {
				CFSostituto = "";
			}

			// SOMMA i righi 2-25 col. 4
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			String codice_campo_SS = "SS008001";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 4, 2, 25, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 24;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
		}
		quadro = "SP";
		// se c'è il quadro SP
		if (dich.esisteQuadroModulo(quadro, modulo)) {

			// vede se si tratta di uno che riporta un ID di sostituito
			String CFSostituto = S(new StringBuilder(quadro).append(
					"001001").append(modulo)
					.toString());
			if (!S(
					new StringBuilder(quadro).append(
							"001001").append(
							modulo).toString()).equals("0")) {
				// si tratta di una dichiarazione relativa ad un sostituito
				CFSostituto = S(new StringBuilder(quadro).append(
						"001001").append(modulo)
						.toString());
			} else {
				CFSostituto = "";
			}

			// SOMMA i righi 2-6 col. 4
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			String codice_campo_SS = "SS009001";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 4, 2, 6, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 5;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			// SOMMA i righi 7-11 col. 4
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			codice_campo_SS = "SS009002";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 4, 7, 11, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 5;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
		}
		quadro = "SR";
		// se c'è il quadro SR
		if (dich.esisteQuadroModulo(quadro, modulo)) {

			// vede se si tratta di uno che riporta un ID di sostituito
			String CFSostituto = S(new StringBuilder(quadro).append(
					"001001").append(modulo)
					.toString());
			if (!S(
					new StringBuilder(quadro).append(
							"001001").append(
							modulo).toString()).equals("0")) {
				// si tratta di una dichiarazione relativa ad un sostituito
				CFSostituto = S(new StringBuilder(quadro).append(
						"001001").append(modulo)
						.toString());
			} else {
				CFSostituto = "";
			}

			// SOMMA i righi 2-14 col. 12
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			String codice_campo_SS = "SS010001";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 12, 2, 14, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 13;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			// SOMMA i righi 2-14 col. 14
			valori = new double[TabellaRiassuntivi15.N_ELEM];
			codice_campo_SS = "SS010002";
			valori[TabellaRiassuntivi15.IMPORTO] = somma(quadro, 14, 2, 14, modulo);
			valori[TabellaRiassuntivi15.POSITIVI] = 13;
			valori[TabellaRiassuntivi15.NEGATIVI] = 0;
			valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
		}
	}

	/**
	 * Somma di valori.
	 * 
	 * @param quadro
	 *            codice del quadro
	 * @param colonna
	 *            colonna del quadro
	 * @param rigoDa
	 *            riga iniziale
	 * @param rigoA
	 *            riga finale
	 * @param modulo
	 *            modulo da esaminare
	 * @return somma
	 */
	private double somma(String quadro, int colonna, int rigoDa, int rigoA, String modulo) {
		double somma = 0;
		for (int riga = rigoDa; riga <= rigoA; riga++) {
			somma += D(new StringBuilder(quadro).append(Util.formNum(3, riga)).append(
					Util.formNum(3, colonna)).append(modulo).toString());
		}

		return somma;
	}

	/**
	 * Liquida Sezione SS assistenza.
	 * 
	 * @return rc codice di errore
	 */
	private int liquidaSSAssistenza() {
		int rc = 0;

		// The table is rebuilt from scratch, and every module from 1 to the maximum is summed.
		// Totals are therefore complete whichever module was being edited.
		riassuntivi = new TabellaRiassuntivi15();
		// effettua la somma di voci per tutti i moduli esistenti
		for (int i = 1; i <= dich.maxModuli(); i++) {
			aggiorna_riassuntivi(Util.formNum(8, i));
		}

		// calcolare la sezione SS tante volte quanti sono i moduli presenti
		int nMod = dich.maxModuliDaQuadro("SS");
		// SS is liquidated at least once, on module 1, even if no module contains it.
		if (nMod == 0) {
			nMod = 1;
		}

		for (int i = 1; i <= nMod; i++) {
			liquidaSS(Util.formNum(8, i));
		}

		return rc;
	}

	/**
	 * Setto hashtable versamenti SV.
	 * 
	 * @param versamentiSV
	 *            versamenti SV
	 */
	public void setVersamentiSV(Hashtable<String, String> versamentiSV) {
		this.versamentiSV = versamentiSV;
	}

	/**
	 * Setta la tabella dei codici comune SX.
	 * 
	 * @param codiceComuneSX
	 *            codice comune SX
	 */
	public void setCodiceComuneSX(Hashtable<String, String> codiceComuneSX) {
		this.codiceComuneSX = codiceComuneSX;
	}

	/**
	 * Liquida record B sezione firma.
	 * 
	 * @return rc codice di errore
	 */
	private int liquidaRecBSezFirma() {
		int rc = 0;
		int codice = 0;
		String[] quadri = { "SF", "SG", "SH", "SI", "SK", "SL", "SM", "SO", "SP", "SQ",
				"SR", "ST", "SV", "SX" };
		boolean quadro_presente = false;

		// controlli eseguiti solo se i campi 7 e 8 del record A sono nulli
		if (AI(7) != 0 || AI(8) != 0) {
			return rc;
		}

		// controlla quadri compilati
		for (int ind = 60; ind <= 73; ind++) {
			codice = ind;
			String campo = new StringBuilder("XXB").append(codice).toString();
			double casellaBarrata = varGlob.ricavaImporto("quadro"
					+ quadri[ind - 60]);
			if (casellaBarrata == 1) {
				quadro_presente = true;
			} else {
				quadro_presente = false;
			}

			// quadro presente ma casella non barrata
			if (BI(codice) != 1 && quadro_presente) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1322",
						campo, BS(codice), "");
			}

			// casella barrata ma quadro non presente
			if (BI(codice) == 1 && !quadro_presente) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1321",
						campo, BS(codice), "");
			}
		}

		// XXB110 valore 1 o 2 e casella XXB71 valorizzata
		if ((BI(110) == 1 || BI(110) == 2) && BI(71) != 0) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6291", "XXB71",
					BI(71), "");
		}

		// XXB110 valore 1 o 2 e casella XXB72 valorizzata
		if ((BI(110) == 1 || BI(110) == 2) && BI(72) != 0) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6291", "XXB72",
					BI(72), "");
		}

		// XXB110 valore 1 e casella XXB73 valorizzata
		if (BI(110) == 1 && BI(73) != 0) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6292", "XXB73",
					BI(73), "");
		}

		return rc;
	}

	/**
	 * Getter per la casella SX_4_5.
	 * @return SX_4_5
	 */
	public double getSX_4_5() {
		return SX_4_5;
	}

	/**
	 * Setter per la casella SX_4_5.
	 * @param sX_4_5 casella SX_4_5
	 */
	public void setSX_4_5(double sX_4_5) {
		SX_4_5 = sX_4_5;
	}

	/**
	 * Getter per la casella SX_38_1.
	 * @return SX_38_1
	 */
	public double getSX_38_1() {
		return SX_38_1;
	}
	
	/**
	 * Setter per la casella SX_38_1.
	 * @param sX_38_1 casella SX_38_1
	 */
	public void setSX_38_1(double sX_38_1) {
		SX_38_1 = sX_38_1;
	}

	/**
	 * Getter per la casella SX_39_1.
	 * @return SX_39_1
	 */
	public double getSX_39_1() {
		return SX_39_1;
	}

	/**
	 * Setter per la casella SX_39_1.
	 * @param sX_39_1 casella SX_39_1
	 */
	public void setSX_39_1(double sX_39_1) {
		SX_39_1 = sX_39_1;
	}

	/**
	 * Getter per la casella SX_40_2.
	 * @return SX_40_2
	 */
	public double getSX_40_2() {
		return SX_40_2;
	}

	/**
	 * Setter per la casella SX_40_2.
	 * @param sX_40_2 casella SX_40_2
	 */
	public void setSX_40_2(double sX_40_2) {
		SX_40_2 = sX_40_2;
	}

	/**
	 * Getter per la casella ammontare_scomputo.
	 * @return ammontare_scomputo
	 */
	public double getAmmontareScomputo() {
		return ammontare_scomputo;
	}

	/**
	 * Setter per la casella ammontare_scomputo.
	 * @param ammontare_scomputo casella ammontare_scomputo
	 */
	public void setAmmontareScomputo(double ammontare_scomputo) {
		this.ammontare_scomputo = ammontare_scomputo;
	}

	/**
	 * Getter per la casella numeroAmmontareScomputo.
	 * @return numeroAmmontareScomputo
	 */
	public double getNumeroAmmontareScomputo() {
		return numeroAmmontareScomputo;
	}

	/**
	 * Setter per la casella numeroAmmontareScomputo.
	 * @param numeroAmmontareScomputo casella numeroAmmontareScomputo
	 */
	public void setNumeroAmmontareScomputo(double numeroAmmontareScomputo) {
		this.numeroAmmontareScomputo = numeroAmmontareScomputo;
	}

}
