/*
 * Validates a 77S declaration module by module and builds the expected totals that its SS, SX and
 * record B figures are checked against. liquida goes through every module number from the first to
 * the last. For each one it feeds aggiorna_riassuntivi, runs the DA, DB, DC, DD, AU, ST, SV, SY,
 * SS and SX checks, and merges each return code into a single rc. After the last module it runs
 * the record B and SX certification checks. liquidaAssistenza and liquidaTT instead run
 * single-quadro and totals checks. Instance fields carry state between calls: cfDip tags later DB
 * and DC diagnostics, per-row TFR flags drive the helper methods, and sommaSX credit sums feed
 * controlloSX_certificazioni.
 */
package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.mod770.Modello77011;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi12;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S12;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.dic.common.v5.CF;
import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.mod77S2011.LiquidaQuadroDD;
import it.zallavo.entrate.sco.mod77S2011.QuadroDD;

/**
 * Most fields below are overwritten per module, or per DB row, as the liquida methods run. Their
 * values therefore describe only the module or row processed most recently, not the declaration as
 * a whole.
 */
public class Modello77S11 extends Modello77011
{

	// Indici 77S
	public static final int CTR_E_INDEX = 2;

	/**
	 * CTR_F_INDEX through CTR_J_INDEX continue the sequence that CTR_E_INDEX starts at 2, ending
	 * at 7.
	 */
	public static final int CTR_F_INDEX = 3;

	public static final int CTR_G_INDEX = 4;

	public static final int CTR_H_INDEX = 5;

	public static final int CTR_I_INDEX = 6;

	public static final int CTR_J_INDEX = 7;

	/**
	 * Fiscal code of the module's DA percipient, set by liquidaDA from DA001001 with "0" mapped to
	 * empty. Every DB and DC diagnostic passes it as its last argument, so liquidaDA has to run
	 * for a module before the DB and DC checks if their diagnostics are to carry the right
	 * percipient.
	 */
	private String cfDip = "";

	/**
	 * liquidaDC sets each flag from row 001 of its own column group. The first block method of
	 * that group to run for the module reports the module-level error once, then clears the flag
	 * so later rows do not repeat it.
	 */
	boolean mancaRigo1INAIL, mancaRigo1INPDAP, mancaRigo1INPS, mancaRigo1IPOST, mancaRigo1TFR;

	// Massimo numero di righi di continuazione consentiti
	// per determinati tipi di righi D del modello 770.

	int numMaxRighi = 0;

	/**
	 * Rebuilt at every liquidaDBFiscali call. It accumulates the DB columns 081 and 082 of every
	 * row under the key DB001076 with an empty CF, and the result is later compared with the sum
	 * of 076 and 077 in row 001.
	 */
	protected TabellaRiassuntivi12 sommaDB77_76;

	/** conteggio complessivo richieste di rimborso in compensazione ("B") */

	private long credito_famiglie_recup = 0;

	/**
	 * Counts the modules whose DB001039 was positive when sommaSX ran. controlloSX_certificazioni
	 * passes it to restituisciLimitiTroncamento as the number of positive terms alongside
	 * credito_famiglie_recup.
	 */
	private long numeroCreditoFamiglieRecup = 0;

	/** segno del conteggio complessivo richieste di rimborso in compensazione ("B") */

	private long SX_credito_famiglie_recup = 0;

	/** conteggio complessivo richieste di rimborso in compensazione ("C") */

	private long credito_locazioni_recup = 0;

	/**
	 * Counts the modules whose DB001045 was positive, the counterpart of
	 * numeroCreditoFamiglieRecup for credito_locazioni_recup and SX039002.
	 */
	private long numeroCreditoLocazioniRecup = 0;

	/** segno del conteggio complessivo richieste di rimborso in compensazione ("C") */

	private long SX_credito_locazioni_recup = 0;

	/**
	 * Initialised when the object is built and read again at the start of liquida. Together with
	 * prog_dic_telem and the declaration's operazione character, it decides the 6100 and 6040
	 * checks in liquidaSY, liquidaAU and liquidaDA, and the module-sequence checks run only while
	 * both are zero.
	 */
	long prot_telem = BL(85);

	/**
	 * Second record B value, read alongside prot_telem. The sequence checks need both to be zero;
	 * 6100 fires when either is non-zero but operazione is blank.
	 */
	long prog_dic_telem = BL(86);

	/**
	 * Set per DB row in liquidaDBTfr when the row's annotation columns 249-295 hold BE or BF.
	 * While true, it suppresses the 6278 check for that row.
	 */
	private boolean isRiscatto = false;

	/**
	 * True when DB column 197 of the current row is G, H or L. Set before the TFR helper methods
	 * run, which read it for the 6355, 6509, 6514, 6042 checks.
	 */
	boolean isTitoloGHL = false;

	/**
	 * Written for each DB row in liquidaDBTfr from columns A53-160. liquidaDBTfrIndennita reads
	 * the field rather than recomputing it, so that method is valid only right after the flag is
	 * assigned for the same row.
	 */
	boolean isIndennita = false;

	/**
	 * Written per row from columns 161-165. It guards the second half of liquidaDBTfrIndennita and
	 * several incompatibility codes in liquidaDBTfr.
	 */
	boolean isAltre = false;

	/**
	 * This flag and the two below are set per row from their prestazioni column groups. Each
	 * helper method consults the others to choose between 6348 and 6442 for column 214, or to
	 * decide whether 221 is required.
	 */
	boolean isPrestazioni1_1_2001_al_31_12_2006 = false;

	boolean isPrestazioni31_12_2000 = false;

	boolean isPrestazioni1_1_2007 = false;

	/**
	 * True when the row's start date in column 147 is on or after 01012010. While true, columns
	 * such as 159, 163, 173, 180, 184, 193, 198, 202, 208 and 216 are rejected with 6140.
	 */
	boolean isDataNoMin2010 = false;

	/**
	 * True only when column 148 is present and that end date is on or before 01011974. It enables
	 * the 6016-6389 incompatibility block and is required for columns 227 and 228.
	 */
	boolean isDataMin1974 = false;

	/**
	 * Column 147 of the current DB row as an 8-character ddmmyyyy string. isDateCongruenti
	 * rearranges that format into yyyymmdd before comparing.
	 */
	private String dataInizio = "";

	/**
	 * Column 148 of the current DB row, compared with dataInizio and with fixed dates in
	 * liquidaDBTfr.
	 */
	private String dataFine = "";

	/**
	 * The no-argument form passes flagModSer false and flagsemplificato true.
	 */
	public Modello77S11()
	{
		this(false, true);
	}

	/**
	 * Fixes flagModSer to false and keeps the caller's flagsemplificato.
	 */
	public Modello77S11(boolean flagsemplificato)
	{
		this(false, flagsemplificato);
	}

	/**
	 * Both flags go to the Modello77011 constructor unchanged.
	 */
	public Modello77S11(boolean flagModSer, boolean flagsemplificato)
	{
		super(flagModSer, flagsemplificato);
	}

	/**
	 * Verifica quadratura totale di controllo
	 * 
	 * @param ctrRecords
	 *            contatori righi record
	 * @return valore di ritorno
	 * 
	 */
	public int liquidaTRecZ(int[] ctrRecords)
	{
		// Each mismatch found below is folded into rc by Diagnostici.DIA. One call can therefore
		// report several counters, and rc stays 0 when all eight agree.
		int rc = 0;
		// Used as the subject code of every record Z warning in this method, since these counters
		// belong to no single dichiarante.
		String cfRecZ = "ZZZZZZZZZZZZZZZZ";
		// Slots 0-5 of ctrRecords are compared with ZD positions 3-8 in order. A mismatch reports
		// code 1018 at warning level, passing both the declared and the counted value.
		if (ZD(3) != ctrRecords[0])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ03", ZD(3),
					ctrRecords[0]);
		if (ZD(4) != ctrRecords[1])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ04", ZD(4),
					ctrRecords[1]);
		if (ZD(5) != ctrRecords[2])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ05", ZD(5),
					ctrRecords[2]);
		if (ZD(6) != ctrRecords[3])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ06", ZD(6),
					ctrRecords[3]);
		if (ZD(7) != ctrRecords[4])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ07", ZD(7),
					ctrRecords[4]);
		if (ZD(8) != ctrRecords[5])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ08", ZD(8),
					ctrRecords[5]);
		// The last two slots are compared crosswise: slot 6 with ZD(10), labelled XXZ09, and slot
		// 7 with ZD(9), labelled XXZ10.
		if (ZD(10) != ctrRecords[6])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ09", ZD(10),
					ctrRecords[6]);
		if (ZD(9) != ctrRecords[7])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ10", ZD(9),
					ctrRecords[7]);
		return rc;
	}

	/**
	 * Restituisce la versione del modello
	 * 
	 * @return versione del modello
	 */
	public String getVersione()
	{
		// Returns a fixed version string for this validation model.
		return "1.0.3";
	}


	/**
	 * Adds this module's contributions to the riassuntivi table, keyed by sostituto CF and SS
	 * field code. Each entry carries IMPORTO plus POSITIVI and NEGATIVI, the numbers of added and
	 * subtracted terms, which liquidaSS later hands to restituisciLimitiTroncamento together with
	 * the SS value. TROVATO_SS is left at 0 here and set to 1 when liquidaSS reads the entry.
	 */
	private void aggiorna_riassuntivi(String suffisso_nome_campo) {

		String quadro = "";
		int num_max_righe = 0;

		long dati[] = new long[TabellaRiassuntivi12.N_ELEM];
		String codice_campo_SS = "";
		String CF_sostituto = "";
		String codice_campo = "";

		// The cast requires dich to be a Dichiarazione77S12; any other declaration type throws
		// ClassCastException before anything is added.
		Dichiarazione77S12 dichiarazione = (Dichiarazione77S12) dich;

		// A DA header CF of "0" is treated as absent. Only modules with an empty CF contribute
		// their DB and DD amounts, and they do so under the empty-string key that liquidaSS reads
		// when SS001001 is also empty.
		if (!S("DA000000" + suffisso_nome_campo).equals("0"))
			CF_sostituto = S("DA000000" + suffisso_nome_campo);
		else
			CF_sostituto = "";

		// When the DA header carries a CF, the DB and DD blocks are skipped entirely and only the
		// AU block at the end runs for this module.
		if (CF_sostituto.equals("")) {

			quadro = "DB";
			// Highest DB row present in this module; the per-row loop below runs from 1 to it
			// inclusive.
			num_max_righe = dichiarazione
					.maxRigaDaQuadroModulo(quadro, suffisso_nome_campo);

			if (dich.esisteQuadroModulo(quadro, suffisso_nome_campo)) {

				codice_campo_SS = "SS002001";
				// SS002001 gets row 001 column 005 minus columns 073 and 075, with one positive
				// and two negative terms. For example 005=1000, 073=100 and 075=50 give IMPORTO
				// 850.
				dati[TabellaRiassuntivi12.IMPORTO] = L(quadro + "001005"
						+ suffisso_nome_campo)
						- L(quadro + "001073" + suffisso_nome_campo)
						- L(quadro + "001075" + suffisso_nome_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 2;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				// Each entry is handed to riassuntivi.aggiornaValori under the empty CF key. The
				// SS code chosen here must match the SS column that liquidaSS compares it with.
				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				// A fresh zeroed array is allocated for every entry, so any slot not set
				// explicitly is zero rather than left over from the previous entry.
				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002002";
				codice_campo = quadro + "001014" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				// SS002003 is the only row-001 DB entry built from two columns, 039 plus 045, so
				// it declares two positive terms.
				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002003";
				dati[TabellaRiassuntivi12.IMPORTO] = L(quadro + "001039"
						+ suffisso_nome_campo)
						+ L(quadro + "001045" + suffisso_nome_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 2;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				// From here to SS002020 each SS code takes a single row-001 DB column. The pairs
				// are 007, 008, 016, 074, 009, 010, 012, 019, 020, 094, 095, 108, 109, 110, 111,
				// 124 and 125, in the order of SS002004 to SS002020.
				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002004";
				codice_campo = quadro + "001007" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002005";
				codice_campo = quadro + "001008" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002006";
				codice_campo = quadro + "001016" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002007";
				codice_campo = quadro + "001074" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002008";
				codice_campo = quadro + "001009" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002009";
				codice_campo = quadro + "001010" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002010";
				codice_campo = quadro + "001012" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002011";
				codice_campo = quadro + "001019" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002012";
				codice_campo = quadro + "001020" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002013";
				codice_campo = quadro + "001094" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002014";
				codice_campo = quadro + "001095" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002015";
				codice_campo = quadro + "001108" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002016";
				codice_campo = quadro + "001109" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002017";
				codice_campo = quadro + "001110" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002018";
				codice_campo = quadro + "001111" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002019";
				codice_campo = quadro + "001124" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002020";
				codice_campo = quadro + "001125" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				// Row-level corrections run for every DB row of the module, including row 001.
				// They subtract the row's own amounts from the totals built above from row 001.
				for (int indriga = 1; indriga <= num_max_righe; indriga++) {

					// Columns 083, 084 and 089 are subtracted unless both hold: the row's column
					// 078 equals BS(110), and BL(111) is 3 or 4. If 078 matches but BL(111) is 1,
					// the amounts are still subtracted.
					if (!S(quadro + Util.formNum(3, indriga) + "078"
							+ suffisso_nome_campo).equals(BS(110))
							|| (BL(111) != 3 && BL(111) != 4)) {

						dati = new long[TabellaRiassuntivi12.N_ELEM];
						codice_campo_SS = "SS002001";
						codice_campo = quadro + Util.formNum(3, indriga) + "083"
								+ suffisso_nome_campo;

						// A negative IMPORTO with NEGATIVI 1 records one subtracted term. SS002001
						// thus ends as 005 - 073 - 075 minus every row's 083.
						dati[TabellaRiassuntivi12.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi12.POSITIVI] = 0;
						dati[TabellaRiassuntivi12.NEGATIVI] = 1;
						dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

						dati = new long[TabellaRiassuntivi12.N_ELEM];
						codice_campo_SS = "SS002002";
						codice_campo = quadro + Util.formNum(3, indriga) + "084"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi12.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi12.POSITIVI] = 0;
						dati[TabellaRiassuntivi12.NEGATIVI] = 1;
						dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

						dati = new long[TabellaRiassuntivi12.N_ELEM];
						codice_campo_SS = "SS002009";
						codice_campo = quadro + Util.formNum(3, indriga) + "089"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi12.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi12.POSITIVI] = 0;
						dati[TabellaRiassuntivi12.NEGATIVI] = 1;
						dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

					}

					// When the row has column 102, its columns 104 and 105 are taken off SS002013
					// and SS002014, the totals built from row 001 columns 094 and 095.
					if (dich.esisteCampo(quadro + Util.formNum(3, indriga)
							+ "102" + suffisso_nome_campo)) {
						dati = new long[TabellaRiassuntivi12.N_ELEM];
						codice_campo_SS = "SS002013";
						codice_campo = quadro + Util.formNum(3, indriga) + "104"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi12.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi12.POSITIVI] = 0;
						dati[TabellaRiassuntivi12.NEGATIVI] = 1;
						dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

						dati = new long[TabellaRiassuntivi12.N_ELEM];
						codice_campo_SS = "SS002014";
						codice_campo = quadro + Util.formNum(3, indriga) + "105"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi12.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi12.POSITIVI] = 0;
						dati[TabellaRiassuntivi12.NEGATIVI] = 1;
						dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

					}

					// Column 119 on a row triggers subtraction of its columns 114-117 from
					// SS002015 to SS002018, matching the row-001 columns 108-111 added earlier.
					if (dich.esisteCampo(quadro + Util.formNum(3, indriga)
							+ "119" + suffisso_nome_campo)) {

						dati = new long[TabellaRiassuntivi12.N_ELEM];
						codice_campo_SS = "SS002015";
						codice_campo = quadro + Util.formNum(3, indriga) + "114"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi12.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi12.POSITIVI] = 0;
						dati[TabellaRiassuntivi12.NEGATIVI] = 1;
						dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

						dati = new long[TabellaRiassuntivi12.N_ELEM];
						codice_campo_SS = "SS002016";
						codice_campo = quadro + Util.formNum(3, indriga) + "115"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi12.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi12.POSITIVI] = 0;
						dati[TabellaRiassuntivi12.NEGATIVI] = 1;
						dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

						dati = new long[TabellaRiassuntivi12.N_ELEM];
						codice_campo_SS = "SS002017";
						codice_campo = quadro + Util.formNum(3, indriga) + "116"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi12.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi12.POSITIVI] = 0;
						dati[TabellaRiassuntivi12.NEGATIVI] = 1;
						dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

						dati = new long[TabellaRiassuntivi12.N_ELEM];
						codice_campo_SS = "SS002018";
						codice_campo = quadro + Util.formNum(3, indriga) + "117"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi12.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi12.POSITIVI] = 0;
						dati[TabellaRiassuntivi12.NEGATIVI] = 1;
						dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

					}

					// Column 133 on a row subtracts its columns 129 and 130 from SS002019 and
					// SS002020.
					if (dich.esisteCampo(quadro + Util.formNum(3, indriga)
							+ "133" + suffisso_nome_campo)) {

						dati = new long[TabellaRiassuntivi12.N_ELEM];
						codice_campo_SS = "SS002019";
						codice_campo = quadro + Util.formNum(3, indriga) + "129"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi12.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi12.POSITIVI] = 0;
						dati[TabellaRiassuntivi12.NEGATIVI] = 1;
						dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

						dati = new long[TabellaRiassuntivi12.N_ELEM];
						codice_campo_SS = "SS002020";
						codice_campo = quadro + Util.formNum(3, indriga) + "130"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi12.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi12.POSITIVI] = 0;
						dati[TabellaRiassuntivi12.NEGATIVI] = 1;
						dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

					}

					// for the Z and Z1 cases the amounts are scaled by the
					// row's percentage in column 141
					double percentuale = 1;
					// DA001010 of "Z" or "Z1" switches on scaling. Column 141 is read as a
					// percentage, so 50 becomes 0.5, and for any other value the factor stays 1.
					if (S("DA001010" + suffisso_nome_campo).equals("Z")
							|| S("DA001010" + suffisso_nome_campo).equals("Z1"))
						percentuale = D(quadro + Util.formNum(3, indriga)
								+ "141" + suffisso_nome_campo) / 100.0;

					dati = new long[TabellaRiassuntivi12.N_ELEM];
					codice_campo_SS = "SS002021";

					codice_campo = quadro + Util.formNum(3, indriga) + "241"
							+ suffisso_nome_campo;

					// Math.round rounds half up. With 241=1235 and a factor of 0.5 the product
					// 617.5 becomes 618.
					dati[TabellaRiassuntivi12.IMPORTO] = Math
							.round((L(codice_campo) * percentuale));

					dati[TabellaRiassuntivi12.POSITIVI] = 1;
					dati[TabellaRiassuntivi12.NEGATIVI] = 0;
					dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

					riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS,
							dati);

					// SS002022 receives column 242 under the same percentage rule, again one
					// positive term per row, even for rows lacking the column.
					dati = new long[TabellaRiassuntivi12.N_ELEM];
					codice_campo_SS = "SS002022";

					codice_campo = quadro + Util.formNum(3, indriga) + "242"
							+ suffisso_nome_campo;

					dati[TabellaRiassuntivi12.IMPORTO] = Math.round((L(codice_campo) * percentuale));
					
					dati[TabellaRiassuntivi12.POSITIVI] = 1;
					dati[TabellaRiassuntivi12.NEGATIVI] = 0;
					dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

					riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS,
							dati);

				}
			}

			// DD totals are added only for modules whose DA header CF is empty, because this block
			// sits inside the same condition as the DB block.
			quadro = "DD";
			if (dich.esisteQuadroModulo(quadro, suffisso_nome_campo)) {

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002023";
				codice_campo = quadro + "001005" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				// SS002024 combines DD row 001 columns 004 and 009. The even-numbered SS codes up
				// to SS002038 pair two DD columns in the same way, with POSITIVI 2.
				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002024";

				dati[TabellaRiassuntivi12.IMPORTO] = L(quadro + "001004"
						+ suffisso_nome_campo)
						+ L(quadro + "001009" + suffisso_nome_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 2;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002025";
				codice_campo = quadro + "001014" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002026";

				dati[TabellaRiassuntivi12.IMPORTO] = L(quadro + "001012"
						+ suffisso_nome_campo)
						+ L(quadro + "001017" + suffisso_nome_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 2;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002027";
				codice_campo = quadro + "001023" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002028";

				dati[TabellaRiassuntivi12.IMPORTO] = L(quadro + "001022"
						+ suffisso_nome_campo)
						+ L(quadro + "001028" + suffisso_nome_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 2;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002029";
				codice_campo = quadro + "001034" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002030";

				dati[TabellaRiassuntivi12.IMPORTO] = L(quadro + "001033"
						+ suffisso_nome_campo)
						+ L(quadro + "001039" + suffisso_nome_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 2;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002031";
				codice_campo = quadro + "001045" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002032";

				dati[TabellaRiassuntivi12.IMPORTO] = L(quadro + "001044"
						+ suffisso_nome_campo)
						+ L(quadro + "001050" + suffisso_nome_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 2;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002033";
				codice_campo = quadro + "001079" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002034";

				dati[TabellaRiassuntivi12.IMPORTO] = L(quadro + "001077"
						+ suffisso_nome_campo)
						+ L(quadro + "001082" + suffisso_nome_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 2;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002035";
				codice_campo = quadro + "001056" + suffisso_nome_campo;

				dati[TabellaRiassuntivi12.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 1;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002036";

				dati[TabellaRiassuntivi12.IMPORTO] = L(quadro + "001054"
						+ suffisso_nome_campo)
						+ L(quadro + "001059" + suffisso_nome_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 2;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				// SS002037 reads the single DD column 065 while declaring two positive terms.
				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002037";

				dati[TabellaRiassuntivi12.IMPORTO] = L(quadro + "001065"
						+ suffisso_nome_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 2;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi12.N_ELEM];
				codice_campo_SS = "SS002038";

				dati[TabellaRiassuntivi12.IMPORTO] = L(quadro + "001064"
						+ suffisso_nome_campo)
						+ L(quadro + "001069" + suffisso_nome_campo);
				dati[TabellaRiassuntivi12.POSITIVI] = 2;
				dati[TabellaRiassuntivi12.NEGATIVI] = 0;
				dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);
			}
		}

		// The AU block runs for every module whatever the DA header holds, and it uses the AU
		// header CF as its key instead of the DA one.
		quadro = "AU";
		num_max_righe = dichiarazione.maxRigaDaQuadroModulo(quadro,
				suffisso_nome_campo);
		// The AU header CF is read twice; a value of "0" is replaced by the empty string so it
		// keys the same way as a missing CF.
		CF_sostituto = S(quadro + "000000" + suffisso_nome_campo);
		if (!S(quadro + "000000" + suffisso_nome_campo).equals("0"))
			CF_sostituto = S(quadro + "000000" + suffisso_nome_campo);
		else
			CF_sostituto = "";

		if (dich.esisteQuadroModulo(quadro, suffisso_nome_campo)) {

			// Six AU summary columns are built. SS003001-SS003006 each collect, over all AU rows,
			// one AU column minus a later one.
			for (int indcol = 1; indcol <= 6; indcol++) {

				codice_campo_SS = "SS003" + Util.formNum(3, indcol);

				for (int indriga = 1; indriga <= num_max_righe; indriga++) {

					dati = new long[TabellaRiassuntivi12.N_ELEM];
					// The added column is indcol + 24 and the subtracted one indcol + 41. For
					// indcol 1 that is row column 025 minus 042 into SS003001, and for indcol 6 it
					// is 030 minus 047 into SS003006.
					codice_campo = quadro
							+ Util.formNum(3, indriga)
							+ Util.formNum(3, indcol + 24)
							+ suffisso_nome_campo;

					String codice_campo1 = quadro
							+ Util.formNum(3, indriga)
							+ Util.formNum(3, indcol + 41)
							+ suffisso_nome_campo;

					dati[TabellaRiassuntivi12.IMPORTO] = (L(codice_campo) - L(codice_campo1));

					// One positive and one negative term per row, so a module with three AU rows
					// contributes three of each to the tolerance for that SS003 column.
					dati[TabellaRiassuntivi12.POSITIVI] = 1;
					dati[TabellaRiassuntivi12.NEGATIVI] = 1;
					dati[TabellaRiassuntivi12.TROVATO_SS] = 0;

					riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS,
							dati);
				}

			}

		}

	}

//==============================================================================
//===============================================================================
// sezione metodi di liquidazione
//===============================================================================
//==============================================================================

      public int liquida() {

            // rc collects the return codes of every check run below; Util.aggRc merges each new
            // code in.
            int rc              = 0;
            String modulo       = "";
            int numMinMod       = 0;
            int numMaxMod       = 0;

            // Both record B values are read again here because the quadro methods compare them
            // with zero rather than calling BL again.
            prot_telem = BL(85);
            prog_dic_telem = BL(86);
            
            // Checks guarded by controlli, such as module sequence and operazione coherence, run
            // only when BaseTelem.currentSystem is 1.
            controlli = (BaseTelem.currentSystem == 1);

            // Marks this as the non-assistance path; liquidaAssistenza sets the same static flag
            // to true.
            Costanti.ASSISTENZA = false;

            // An empty declaration returns 0 at once, so no totals or record B checks are
            // produced.
            if (dich.size() == 0) {

                  return rc;
            }

            // For tipoFornitore 7 or 8 no check runs at all and 0 is returned.
            if ((tipoFornitore == 7) || (tipoFornitore == 8)) {

                  return rc;
            }

// acquisire primo e ultimo modulo effettivamente presenti

      numMinMod    = dich.firstModulo();
      // Every number between the first and the highest module is visited, including gaps; in a
      // missing module every esisteQuadroModulo test is false.
      numMaxMod    = dich.maxModuli();

      // non_parziale becomes true only when AI(7), AI(8), BL(85) and BL(86) are all zero. It
      // decides whether SS is checked in full and gates part of the SX certification condition.
      boolean non_parziale = false;

      if ((AI(7) == 0 && AI(8) == 0) && (BL(85) == 0 && BL(86) == 0)) non_parziale = true;
      // sostPNF holds only when the dichiarante code is all digits and BS(15) is not blank.
      // liquidaDBTfr reports 6276 and 6277 for indemnity and benefit data when it is false.
      if (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0) {
          sostPNF = true;
      } else {
          sostPNF = false;
      }

      // Records whether liquidaSS already ran inside the loop, so liquidaRecBSezFirma does not run
      // it a second time.
      boolean SSliquidato = false;

      for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {
          // Module numbers are zero-padded to eight digits, so 3 becomes "00000003", the suffix
          // every field code in this class ends with.
          modulo       = Util.formNum(8, indmod);

            boolean esisteDA = dich.esisteQuadroModulo("DA", modulo);
            boolean esisteDB = dich.esisteQuadroModulo("DB", modulo);
            boolean esisteDC = dich.esisteQuadroModulo("DC", modulo);
            boolean esisteDD = dich.esisteQuadroModulo("DD", modulo);
            // DB, DC and DD together count as employee data; having any of them requires a DA and
            // enables liquidaDA.
            boolean esisteLavDip = esisteDB || esisteDC || esisteDD;
            
            // SX totals are loaded only once, on module 00000001, before sommaSX starts adding DB
            // credits, so the comparison at the end uses one snapshot.
            if (modulo.equals("00000001")) 
                inizializzaSommeSX(modulo);

          // Totals are accumulated for every module before its checks, so by the last module
          // riassuntivi holds the contributions of all modules for the final SS comparison.
          aggiorna_riassuntivi(modulo);

          // Employee data without a DA in the same module reports 6013 at the confirmation
          // severity. liquidaDA still runs below, because esisteLavDip alone enables it.
          if (!esisteDA && esisteLavDip)
        	  rc = Diagnostici.DIA(rc, codGravConferma , codFiscDichiarante, "6013", "DA", "", "");

          // liquidaDA runs before the DB, DC and DD checks so that cfDip is set for this module
          // before their diagnostics use it.
          if (esisteDA || esisteLavDip)
              rc = Util.aggRc(rc, liquidaDA(modulo));

          // DB runs fiscal checks, TFR checks and annotation checks in that order. sommaSX is then
          // added to the credit sums after all three.
          if (esisteDB) {
              rc = Util.aggRc(rc, liquidaDBFiscali(modulo));
              rc = Util.aggRc(rc, liquidaDBTfr(modulo));
              rc = Util.aggRc(rc, liquidaDBAnnotazioniFamiliariBassoreddito(modulo));
              sommaSX(modulo);
          }
          
          if (esisteDC)
              rc = Util.aggRc(rc, liquidaDC(modulo));

          if (esisteDD)
              rc = Util.aggRc(rc, liquidaDD(modulo));

          if (dich.esisteQuadroModulo("AU", modulo))
              rc = Util.aggRc(rc, liquidaAU(modulo));

          if (dich.esisteQuadroModulo("ST", modulo))
              rc = Util.aggRc(rc, liquidaST(modulo));

          if (dich.esisteQuadroModulo("SV", modulo))
              rc = Util.aggRc(rc, liquidaSV(modulo));
          
          // sommaSTSV runs once per module after whichever of ST and SV were checked.
          if (dich.esisteQuadroModulo("ST", modulo) || dich.esisteQuadroModulo("SV", modulo))
              sommaSTSV(modulo);

          if (dich.esisteQuadroModulo("SY", modulo))
              rc = Util.aggRc(rc, liquidaSY(modulo));

          // SS is checked inside the loop only for a module with no DA and no employee data, and
          // only when the whole declaration has no AU, SV, ST, SX or SY quadro.
          if (!esisteDA && !esisteLavDip && !dich.esisteQuadro("AU") && !dich.esisteQuadro("SV") && !dich.esisteQuadro("ST") && !dich.esisteQuadro("SX") && !dich.esisteQuadro("SY")) {
              // For a complete declaration liquidaSS compares SS with the totals accumulated so
              // far. For a partial one only the presence of SS is recorded in prospSS.
              if (non_parziale) {
                  rc = Util.aggRc(rc, liquidaSS(modulo)); 
                  SSliquidato = true;
              } else {
                  if (dich.esisteQuadro("SS")) {
                      varGlob.scriviImporto("prospSS",1.0);
                  }
              }
          }
          
          // liquidaSXmodulo1 and sommaProspettoSX run only while processing module 00000001 and
          // only if SX exists there. controllaProspettoSX runs for every module that has SX.
          if (dich.esisteQuadroModulo("SX", "00000001") && modulo.equals("00000001"))
              rc = Util.aggRc(rc, liquidaSXmodulo1(modulo));
          if (dich.esisteQuadroModulo("SX", modulo)) {
              rc = Util.aggRc(rc, controllaProspettoSX(modulo));
          }
          if (dich.esisteQuadroModulo("SX", "00000001") && modulo.equals("00000001"))
              rc = Util.aggRc(rc, sommaProspettoSX());

      } // fine for modulo.
      
      // The closing checks run only when the declaration marks the current batch as the last
      // module, so earlier batches leave the instance sums untouched.
      if (((Dichiarazione77S12)dich).lastModulo) {
        	// The certification comparison runs when the declaration is complete, BI(75) is not 2
        	// and either BI(79) or BI(80) is set, or whenever BI(81) or BI(82) is non-zero.
        	if ((non_parziale
			 && (BI(75) != 2) && ((BI(79) != 0) || (BI(80) != 0)))
			 || (BI(81) != 0) || (BI(82) != 0)) {
                rc = Util.aggRc(rc, controlloSX_certificazioni());
            }

            // The SX to SV/ST comparison runs only when BI(10) is zero.
            if (BI(10) == 0) {
                rc = Util.aggRc(rc, controlloSX_SVST());
            }

            // The SX snapshot and the superclass scomputo totals are cleared after use, because
            // they are instance fields that would otherwise carry into the next declaration.
            SX_credito_famiglie_recup    = 0;
            SX_credito_locazioni_recup   = 0;

            SX_4_5        	 = 0;
            SX_38_1      	 = 0;
            SX_39_1   	 = 0;

            ammontare_scomputo           = 0;
            numeroAmmontareScomputo      = 0;

            // The record B signature section gets SSliquidato, so it runs liquidaSS only when the
            // loop never did.
            rc = Util.aggRc(rc, liquidaRecBSezFirma(SSliquidato, non_parziale));
      }
      
      
      return rc;
}      

public void inizializzaSommeSX(String modulo) {

     // DB credit sums restart from zero only when none of AU, SS and SY exist; otherwise the
     // values already held are kept.
     if (!dich.esisteQuadro("AU") && !dich.esisteQuadro("SS") && !dich.esisteQuadro("SY")) {
          credito_famiglie_recup           = 0;
          numeroCreditoFamiglieRecup       = 0;
          credito_locazioni_recup          = 0;
          numeroCreditoLocazioniRecup      = 0;
     }

     // The SX comparison values are read from the module passed in, which liquida always passes as
     // 00000001.
     if (dich.esisteQuadro("SX")) {
    	
            SX_credito_famiglie_recup        = L("SX038002" + modulo);
            SX_credito_locazioni_recup       = L("SX039002" + modulo);

            SX_4_5             	 		= L("SX004005" + modulo);
            SX_38_1      				= L("SX038001" + modulo);
            SX_39_1                   = L("SX039001" + modulo);
     }
}

//==============================================================================
//===============================================================================
// sezione metodi liquidazione per l'assistenza
//===============================================================================
//==============================================================================

      public void liquidaAssistenza(String quadro, String modulo) {

            // The assistance flag is true for currentSystem 0 or 3. It selects the stricter
            // severity in liquidaDA and changes coderr in liquidaDBFiscali.
            assistenza = (BaseTelem.currentSystem == 0)||
                    (BaseTelem.currentSystem == 3);
            // Because the static flag is set true here, the test a few lines below always takes
            // its else branch on this path.
            Costanti.ASSISTENZA = true;

// acquisire codice fiscale dichiarante

                  codFiscDichiarante = (BS(2)).trim();

            // Severity levels are fixed here for the assistance path: warning 4, incoherent data
            // 16, and confirmation 8 or 14 depending on flagConferma.
            CODWARNING        = 4;
            codGravDatiIncoerenti  = 16;
            codGravConferma        = (flagConferma) ? 8 : 14;

        // Same sostPNF rule as in liquida, recomputed because this entry point may be called
        // without liquida.
        if (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0) {
          sostPNF = true;
        } else {
          sostPNF = false;
        }
            
            if (!Costanti.ASSISTENZA && BaseTelem.currentSystem != 6) {
            	casella152 = recordB.prendiValore(152);
            }else { // in assistenza la casella152 viene presa dal quadro SX e riportata nel record B
            	// On this path casella152 comes from SX00000100000001 and is written into record B
            	// field 152, so later record B checks see the SX value.
            	casella152 = dich.prendiValoreCampo("SX00000100000001");
            	recordB.impostaValore(casella152,152);
            }

            // Only the checks for the requested quadro and module run. Unlike liquida, nothing
            // makes DA run first, so DB and DC diagnostics carry whatever cfDip the last liquidaDA
            // call set.
            if (quadro.equals("AN"))
                  liquidaTRecBAssistenza();

            if (quadro.equals("DA") &&
                  dich.esisteQuadroModulo("DA", modulo))
                  liquidaDA(modulo);

            if (quadro.equals("DB") &&
                  dich.esisteQuadroModulo("DB", modulo)) {
                liquidaDBFiscali(modulo);
                liquidaDBTfr(modulo);
                liquidaDBAnnotazioniFamiliariBassoreddito(modulo);
            }
            
            if (quadro.equals("DC") &&
                  dich.esisteQuadroModulo("DC", modulo))
                  liquidaDC(modulo);

            if (quadro.equals("DD") &&
                  dich.esisteQuadroModulo("DD", modulo))
                  liquidaDD(modulo);

            if (quadro.equals("AU") &&
                  dich.esisteQuadroModulo("AU", modulo))
                  liquidaAU(modulo);

            if (quadro.equals("ST") &&
                  dich.esisteQuadroModulo("ST", modulo))
                  liquidaST(modulo);

            // SV payments are loaded before liquidaSV so the check sees this module's versamenti.
            if (quadro.equals("SV") &&
                  dich.esisteQuadroModulo("SV", modulo)) {
                  caricaVersamentiSV(modulo);
                  liquidaSV(modulo);
            }
            
            // For SX on module 00000001, liquidaSXmodulo1 runs without first testing that SX
            // exists in that module.
            if (quadro.equals("SX") && modulo.equals("00000001"))
                  liquidaSXmodulo1(modulo);
            
            // The SX ente data is loaded before controllaProspettoSX checks the module's
            // prospetto.
            if (quadro.equals("SX") &&
                  dich.esisteQuadroModulo("SX", modulo)) {
                  caricaEnteSx(modulo);
                  controllaProspettoSX(modulo);
            }
            
            if (quadro.equals("SY") &&
                  dich.esisteQuadroModulo("SY", modulo))
                  liquidaSY(modulo);

            // SS in assistance rebuilds the whole riassuntivi table from every module before
            // checking, since this path has no module loop.
            if (quadro.equals("SS"))
                  liquidaSSAssistenza();
            
            // TT runs the cross-quadro totals and rewrites record B counters; see liquidaTT.
            if (quadro.equals("TT"))
                  liquidaTT();
      }

 private int liquidaSY(String modulo) {

      int rc                = 0;
      String quadro         = "SY";
      String riga            = "";
      // The module suffix is parsed as an integer, so "00000004" becomes 4 for the sequence check.
      int modCorrente       = Integer.parseInt(modulo);

      if (controlli &&
            TIPO_MODELLO.equals("77S")) {

            // In the sequence check, with AI(7) at most 1 and both record B values zero, module n
            // must follow prevModSY = n-1. For example module 3 after module 2 passes, and module
            // 3 after module 1 reports 6531.
            if (AI(7) <= 1 && prot_telem == 0 && prog_dic_telem == 0)
                if (modCorrente - 1 != varGlob.ricavaImporto("prevModSY"))
                  rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, 
                        codFiscDichiarante, "6531", 
                        "SY      " + modulo, modulo, "");
            // operazione is a single character; blank means no operation code was given.
            char tipoOp = ((Dichiarazione77S12)dich).operazione;
            // A non-zero record B value with a blank operazione reports 6100. If either value is
            // zero while operazione is set, 6040 follows instead.
            if((BL(85)!= 0 || BL(86) != 0) && tipoOp == ' '){
            	rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6100", "SY " + modulo,"", "");
            }
            if ((BL(85)== 0 || BL(86) == 0) && tipoOp != ' '){
            	rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6040", "SY " + modulo,"", "");
            }
      }
      
      // The CF in SY001001 is validated by confrontaCF; its code is merged into rc like any other
      // check.
      rc = Util.aggRc(rc, confrontaCF(quadro,modulo, "", "001001"));
      
      // controllo coerenza casella SY001002 con SY001001
      if ((dich.esisteCampo(quadro + "001" + "002" + modulo)) && 
    		  !dich.esisteCampo(quadro + "001" + "001" + modulo)){
    	  // 002 filled while 001 is empty reports 1300.
    	  rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", quadro + "001" + "002" + modulo, "", "");    	  
      }
      
      // For rows 002-006, column 004 may not exceed 20% of column 003, computed in integer
      // arithmetic. With 003=1001 the limit is 20020/100 = 200, so 004=201 reports 6532.
      for (int indriga = 2; indriga <= 6; indriga++) {
    	  riga = Util.formNum(3, indriga);
    	  if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
    		  String codice = quadro + riga + "004" + modulo;
    		  if (dich.esisteCampo(codice) 
    				  && L(codice) > (L(quadro + riga + "003" + modulo) * 20)/100){
    			  rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6532", codice, "", "");
    		  }
    	  }
      }
      
      // For rows 012-015, column 003 may not exceed column 002 of the same row.
      for (int indriga = 12; indriga <= 15; indriga++) {
    	  riga = Util.formNum(3, indriga);
    	  if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
    		  String codice = quadro + riga + "003" + modulo;
    		  if (dich.esisteCampo(codice) 
    				  && L(codice) > L(quadro + riga + "002" + modulo)){
    			  rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6533", codice, "", "");
    		  }
    	  }
      }
      
      // Marks SY as present for the record B checks and saves this module as the previous SY
      // module for the next sequence check.
      if (TIPO_MODELLO.equals("77S")) {
            varGlob.scriviImporto("prospSY", 1.0);
            varGlob.scriviImporto("prevModSY", modCorrente);
      }

      // Adds in any code collected by the shared Costanti result holder during this method's
      // calls.
      rc = Util.aggRc(rc, Costanti.restituisciRC());

      return(rc);
}   

	private int liquidaAU(String modulo)
	{
		int rc = 0;
		String quadro = "AU";
		String riga = "";
		String quadroRiga = "";
		// The percipient CF from AU001001 becomes cfPerc, with "0" turned into empty. Every AU
		// diagnostic passes it as its last argument.
		String cf = S(quadro + "001001" + modulo);
		String cfPerc = cf.equals("0") ? "" : cf;
		String valCausale = "";
		// esisteRigo1, sommeErogate and trovato18 collect facts across all rows and are acted on
		// after the loop.
		boolean esisteRigo1 = false;
		boolean sommeErogate = false;
		boolean trovato18 = false;
		long valoreAnno = 0;

		Dichiarazione77S12 dichS = (Dichiarazione77S12)dich;
		
		//Controlli a livello di modulo
		//Controllo sull'incremento di 1 della variabile modulo propria del quadro AU(AU1,AU2,..) rispetto a
		//quella precedente mod-1; tale incremento e'verificato sottraendo 1 dalla variabile modulo della
		//funzione liquida e confrontandola, dopo averla trasformata in un numero intero, con la variabile
		//globale prevModAU

		int modCorrente=Integer.parseInt(modulo);  

		// This local count of AU rows hides the field of the same name, so the AU loop does not
		// disturb the value other methods read.
		int numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro,modulo);

		if (controlli)
		{
			// Same sequence rule as SY, using prevModAU: module n must follow n-1 unless AI(7)
			// exceeds 1 or a record B value is non-zero.
			if(AI(7)<=1 && prot_telem == 0 && prog_dic_telem == 0 && ((modCorrente-1)!=varGlob.ricavaImporto("prevModAU")))
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6345",
						quadro+"      "+modulo,modulo,"","",cfPerc);

			// 6100 and 6040 follow the same operazione rules as in liquidaSY, here read through
			// prot_telem and prog_dic_telem.
			char tipoOp = dichS.operazione;

			if((prot_telem != 0 || prog_dic_telem != 0) && tipoOp == ' ')
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6100",
						quadro+"      "+modulo,"","","",cfPerc);

			if((prot_telem == 0 || prog_dic_telem == 0) && tipoOp != ' ')
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6040",
						quadro+"      "+modulo,"","","",cfPerc);
			// The declaration's percipiente is compared only when it is not empty; a different AU
			// CF reports 6343.
			String cfParteFissa=dichS.percipiente;

			if(!dichS.percipiente.equals("")&&!dichS.percipiente.equals(cfPerc))
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6343",
						quadro+"      "+modulo,cfParteFissa,"","",cfPerc);
		} // endif controlli
    
		// Controllo sul codice percipiente
		rc = Util.aggRc(rc,confrontaCF(quadro,modulo,cfPerc,"000000"));
		
		// Controllo presenza Estero/NTSS
		boolean isEstero = dich.esisteCampo(quadro,"001","017",modulo);
		
		// Controlli su altri percipienti
		String codCampoCorrente=quadro+"001001"+modulo;
		// liquidaAnaPerc validates the percipient's personal data on row 001.
		rc = Util.aggRc(rc,liquidaAnaPerc(quadro,"001",modulo,cfPerc));
    
		// Controllo Codice fiscale del soggetto percipiente
		if(!isEstero && !dich.esisteCampo("AU","001","008",modulo))
			rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6024",
					quadro+"001008"+modulo,"","","",cfPerc);
    
		// 016 without 015 reports 6252 at the confirmation severity.
		if(dich.esisteCampo("AU","001","016",modulo))
			if(!dich.esisteCampo("AU","001","015",modulo))
				rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6252",
						quadro+"001016"+modulo,S(quadro+"001016"+modulo),"","",cfPerc);
		
		// Any of 014, 015 or 016 requires 017 (6267).
		if(dich.esisteAlmenoUnCampo(quadro,"001",new String[]{"014","015","016"},modulo))
			if(!dich.esisteCampo("AU","001","017",modulo))
				rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6267",
						quadro+"001017"+modulo,"","","",cfPerc);
		
		
		//Accesso a tutti i righi del quadro AU
		for (int indriga=1;indriga <= numMaxRighi; indriga++) 
		{
			// Row numbers become three-digit codes, so row 7 is "007" and the field is AU007018
			// plus the module.
			riga = Util.formNum(3,indriga);
			quadroRiga = quadro + riga;   
      
			// il rigo contiene somme erogate se almeno una delle colonne da 18 a 38 e' presente
			if (dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"018","019","020","021","022","023","024","025","026","027","028","029",
					"030","031","032","033","034","035","036","037","038"},modulo))
				sommeErogate = true;
      
			// sommeErogate is never reset inside the loop, so only row 001 can set esisteRigo1.
			// Data only in later rows leaves it false and triggers 6065 after the loop.
			if (indriga==1 && sommeErogate)
			{
				esisteRigo1=true;
			}
			// trovato18 diventa true se almeno in un rigo ho valore 'N' in colonna 18
			valCausale=S(quadroRiga + "018" + modulo);
			// One row with causale N is enough to require AU001010 after the loop.
			if(valCausale.equals("N"))
				trovato18 = true;
        
			//Controllo sull'anno 
			codCampoCorrente = quadroRiga + "019" + modulo;
			// The year in column 019 may not exceed 2010 (6023). A zero year with causale G, H or
			// I, or with column 020 present, reports 6341.
			valoreAnno=L(codCampoCorrente);
			if (valoreAnno>2010)
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6023",
						codCampoCorrente,valoreAnno,"","",cfPerc);
			if(valoreAnno==0)
				if (valCausale.equals("G") || valCausale.equals("H") || valCausale.equals("I") || 
						dich.esisteCampo(quadro,riga,"020",modulo))
					rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6341",
							codCampoCorrente,"","","",cfPerc);

			// Controllo sui compensi erogati al lordo
			boolean rimborsi = (valCausale.equals("X") || valCausale.equals("Y")) && 
					dich.esisteCampo(quadroRiga+"036"+modulo);
				
			// Column 021 is required unless the row is a refund: causale X or Y together with
			// column 036.
			if (!dich.esisteCampo(quadroRiga+"021"+modulo) && !rimborsi)
				rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6348",
						quadroRiga+"021"+modulo,"","","",cfPerc);
      
			// controllo per valori 
			codCampoCorrente = quadroRiga+"021"+modulo;
			long valoreAU21=L(codCampoCorrente);
			long valoreAU22=L(quadroRiga+"022"+modulo);
			long valoreAU23=L(quadroRiga+"023"+modulo);
			long somma = valoreAU22 + valoreAU23;
			// Columns 022 plus 023 may exceed 021 by at most 1. With 021=100 and 022=60, 023=41
			// passes and 023=42 reports 6078.
			if (somma > valoreAU21 + 1)
			{
				rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6078",
						quadroRiga+"021"+modulo,S(quadroRiga+"021"+modulo),"","",cfPerc);
			}
      
			// Controllo sugli importi dovuti
			codCampoCorrente = quadroRiga+"024"+modulo;
			// Column 024 is checked for truncation against the formula AU021-AU022-AU023 of the
			// same row. tronca returns null when no diagnostic is needed.
			String valoreCampoCorrente = S(codCampoCorrente);
			String AU021 = quadroRiga+"021";
			String AU022 = quadroRiga+"022";
			String AU023 = quadroRiga+"023";
			String sommatoriaCampi = AU021+"-"+AU022+"-"+AU023;
			long[] limiti = tronca(modulo,valoreCampoCorrente,sommatoriaCampi,dich);
			if(limiti!=null)
			{
				// Equal bounds mean a single plausible value is reported; otherwise both bounds
				// are passed to 6056.
				if (limiti[0] == limiti[1]) 
				{
					rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6056",
							codCampoCorrente,valoreCampoCorrente,limiti[0],"",cfPerc);
				}
				else  
					rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6056",
							codCampoCorrente,valoreCampoCorrente,limiti[0],limiti[1],cfPerc);

			}
      
			// controlli per valori
			long valoreAU24=L(quadroRiga+"024"+modulo);
			long valoreAU25=L(quadroRiga+"025"+modulo);
			long valoreAU26=L(quadroRiga+"026"+modulo);
			long valoreAU27=L(quadroRiga+"027"+modulo);  
			// Columns 025 plus 026 may not exceed 024, with no rounding allowance here (6253).
			if (valoreAU25 + valoreAU26 > valoreAU24)
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6253",
						quadroRiga+"025"+modulo,valoreAU25 + valoreAU26,valoreAU24,"",cfPerc);
			if (dich.esisteCampo(quadro,riga,"027",modulo))
			{
				long somma27 = valoreAU25 + valoreAU26;
				// Column 027 may exceed 025 plus 026 by at most 1 (6077).
				if (valoreAU27 > somma27 + 1)
				{
					rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6077",
							quadroRiga+"027"+modulo,S(quadroRiga+"027"+modulo),"","",cfPerc);
				}
			}
      
			// colonne 28 e 29 ammesse solo con causale N
			codCampoCorrente = quadroRiga+"028"+modulo;
			// Columns 028 and 029 are accepted only on rows whose causale is N; otherwise 6342 is
			// reported for each one present.
			if (dich.esisteCampo(quadro,riga,"028",modulo))
				if (!valCausale.equals("N"))
					rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6342",
							codCampoCorrente,S(codCampoCorrente),"","",cfPerc);
			codCampoCorrente = quadroRiga+"029"+modulo;
			if (dich.esisteCampo(quadro,riga,"029",modulo))
				if (!valCausale.equals("N"))
					rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6342",
							codCampoCorrente,S(codCampoCorrente),"","",cfPerc);
      
			long valoreAU31=L(quadroRiga+"031"+modulo);
			long valoreAU32=L(quadroRiga+"032"+modulo);
			// Column 032 may not exceed 031 (6253).
			if (valoreAU32 > valoreAU31)
			{
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6253",
						quadroRiga+"032"+modulo,S(quadroRiga+"032"+modulo),"","",cfPerc);
			}
      
			long valoreAU28=L(quadroRiga+"028"+modulo);
			long valoreAU29=L(quadroRiga+"029"+modulo);
			long valoreAU30=L(quadroRiga+"030"+modulo);
			long somma30 = valoreAU28 + valoreAU29;
			// Column 030 may exceed 028 plus 029 by at most 1 (6075).
			if (valoreAU30 > somma30 + 1)
			{
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6075",
						quadroRiga+"030"+modulo,S(quadroRiga+"030"+modulo),"","",cfPerc);
			}

			// colonne 33 e 34 ammesse solo con causale M, V o C
			if (!(valCausale.equals("M") || valCausale.equals("V") || valCausale.equals("C") )) 
			{
				// With a causale other than M, V or C, any value in 033 or 034 reports 6254.
				if (dich.esisteCampo(quadro,riga,"033",modulo))
					rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6254",
							quadroRiga+"033"+modulo,S(quadroRiga+"033"+modulo),"","",cfPerc);
        
				if (dich.esisteCampo(quadro,riga,"034",modulo))
					rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6254",
							quadroRiga+"034"+modulo,S(quadroRiga+"034"+modulo),"","",cfPerc);        
			}
      
			boolean esisteContributo=false;
			long valoreAU35=L(quadroRiga+"035"+modulo);
			// The contribution threshold uses 024 minus 035, floored at zero. Causale M with
			// 024=8000 and 035=2000 gives 6000, above 5000, so 033 and 034 become required (6205).
			long diff = Math.max( valoreAU24 - valoreAU35 , 0);
			if (valCausale.equals("M") && diff > 5000)
			{
				esisteContributo = true;
			}
			if (esisteContributo && !dich.esisteCampo(quadro,riga,"033",modulo))        
        rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6205",
                quadroRiga+"033"+modulo,"","","",cfPerc);
			if (esisteContributo && !dich.esisteCampo(quadro,riga,"034",modulo))        
        rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6205",
                quadroRiga+"034"+modulo,"","","",cfPerc);

			// controllo per valori
			if (!valCausale.equals("X") && !valCausale.equals("Y"))
				if (dich.esisteCampo(quadro,riga,"036",modulo))
					rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6204",
							quadroRiga+"036"+modulo,S(quadroRiga+"036"+modulo),"","",cfPerc);      
      
			// Columns 037 and 038 are accepted only when BI(111) is 3 or 4; otherwise each present
			// one reports 6243.
			boolean curatore = BI(111) == 3 || BI(111) == 4;
			if (dich.esisteCampo(quadro,riga,"037",modulo) && !curatore)
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6243",
						quadroRiga+"037"+modulo,S(quadroRiga+"037"+modulo),"","",cfPerc);
      
			if (dich.esisteCampo(quadro,riga,"038",modulo) && !curatore)
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6243",
						quadroRiga+"038"+modulo,S(quadroRiga+"038"+modulo),"","",cfPerc);
      
			if (dich.esisteCampo(quadroRiga+"037"+modulo) || dich.esisteCampo(quadroRiga+"038"+modulo))
				{
					long valoreAU37=L(quadroRiga+"037"+modulo);
					long valoreAU38=L(quadroRiga+"038"+modulo);
					// Columns 037 plus 038 may exceed 024 by at most 1 (6286).
					if (valoreAU24+1 < valoreAU37+valoreAU38)
          {
            rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6286",
            quadroRiga+"037"+modulo,S(quadroRiga+"037"+modulo),"","",cfPerc);        
          }
				}
      
			// le colonne 41-47 del rigo non superano le colonne 24-30 dei righi con causale pari alla colonna 39
			String [] col24a30={"024","025","026","027","028","029","030"};
			String [] col41a47={"041","042","043","044","045","046","047"};      
          // When column 039 is set, every AU row whose causale in 018 equals it is compared,
          // including this row itself.
          if (dich.esisteCampo(quadro,riga,"039",modulo))
          {
            int contatoreCaus18=0;
        
            for (int indrigaAU=1; indrigaAU <= numMaxRighi;indrigaAU++) 
            {
              String rigaAU=Util.formNum(3,indrigaAU);
              if(S(quadroRiga+"039"+modulo).equals(S("AU"+rigaAU+"018"+modulo)))    
              {
                contatoreCaus18++;
                for (int i=0;i<=6;i++){
                  // Columns 041-047 of this row are compared position by position with 024-030 of
                  // each matching row. Any larger value reports 6536 on the matching row's column.
                  if (L(quadroRiga+col41a47[i]+modulo) > L("AU"+rigaAU+col24a30[i]+modulo))
                    rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6536",
                        "AU"+rigaAU+col24a30[i]+modulo,"","","",cfPerc);
                }
              }
            } // end for
          } 
			
			// Any value among 039-047 requires 040 (6518).
			if (dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"039","040","041","042","043","044","045","046","047"},modulo))
				if (!dich.esisteCampo(quadro,riga,"040",modulo))
					rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6518",
							quadroRiga+"040"+modulo,S(quadroRiga+"040"+modulo),"","",cfPerc);
      
			if ( dich.esisteCampo(quadro,riga,"044",modulo) )
			{
				long valoreAU42=L(quadroRiga+"042"+modulo);
				long valoreAU43=L(quadroRiga+"043"+modulo);
				long valoreAU44=L(quadroRiga+"044"+modulo);
				long somma44 = valoreAU42 + valoreAU43;
				// Column 044 may exceed 042 plus 043 by at most 1 (6519).
				if (valoreAU44 > somma44 + 1)
				{
					rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6519",
							quadroRiga+"044"+modulo,S(quadroRiga+"044"+modulo),"","",cfPerc);
				}
			}
			if ( dich.esisteCampo(quadro,riga,"047",modulo) )
			{
				long valoreAU45=L(quadroRiga+"045"+modulo);
				long valoreAU46=L(quadroRiga+"046"+modulo);
				long valoreAU47=L(quadroRiga+"047"+modulo);
				long somma47 = valoreAU45 + valoreAU46;
				// Column 047 may exceed 045 plus 046 by at most 1 (6520).
				if (valoreAU47 > somma47 + 1)
				{
					rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6520",
							quadroRiga+"047"+modulo,S(quadroRiga+"047"+modulo),"","",cfPerc);
				}
			}

		} // for sui righi

    	// Data in some AU row without data in row 001 reports 6065 at severity 16, once per
    	// module.
    	if (!esisteRigo1 && sommeErogate)
    	{
        // esiste un rigo != da 1 che contiene un dato e non esiste il rigo 1  
          rc= Diagnostici.DIA(rc,16,codFiscDichiarante,"6065",
              quadro+"      "+modulo,"","","",cfPerc);  
    	}     	
    
    // Causale N on any row requires AU001010 (6007).
    if(trovato18)
    { 
      // con causale N in colonna 18 deve esistere la colonna 10 del rigo 1
      if(!dich.esisteCampo(quadro,"001","010",modulo))
        rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6007",
            "AU001010"+modulo,"","","",cfPerc);                              
    }
    
       // Counts AU modules. liquidaRecBSezFirma compares this count with BI(77) or BL(93).
       varGlob.addizionaImporto("numCertLavoroAutonomo",1.0);
       varGlob.scriviImporto("prevModAU",modCorrente);
       return rc;
	} // liquida AU 1

    private int liquidaDA(String modulo) {		
        int rc = 0;
        int modCorrente = Integer.parseInt(modulo);
        String colonna = "";
        String quadro = "DA";
        String riga = "001";
        String campo = "";
        String campo1 = "";
        // The field read here is DA001001 because riga is "001". Its value, with "0" turned into
        // empty, becomes cfDip for all later DA, DB and DC diagnostics of the module.
        String cf = S(quadro+"001"+riga+modulo);
        cfDip = cf.equals("0") ? "" : cf;
        String cfParteFissa = "";
        Dichiarazione77S12 dichS = (Dichiarazione77S12) (Object) dich;
        // Sets the shared numMaxRighi to the DA row count; the AA annotation scan further down
        // relies on it.
        numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro,modulo);

        if(controlli){
            //controllo incoerenza dipendente nel modulo
            if(AI(7) > 1 || prot_telem != 0 || prog_dic_telem != 0 || modCorrente-1 == varGlob.ricavaImporto("prevModDip")) {
            }else{
                // Reports 6347 only when AI(7) is at most 1, both record B values are zero, and
                // the previous DA module is not n-1.
                rc=Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6347","DX      "+modulo,modulo,"","",cfDip); 
            }
            //controllo quadro telematico
            char tipoOp = dichS.operazione;
            if((prot_telem != 0 || prog_dic_telem != 0) && tipoOp == ' ') {
                rc=Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6100","DX      "+modulo,"","","",cfDip); 
            }
            if((prot_telem == 0 || prog_dic_telem == 0) && tipoOp != ' ') { 
                rc=Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6040","DX      "+modulo,"","","",cfDip); 
            }
            //controllo CF dipendente 
            cfParteFissa=dichS.percipiente;
            // The Z1 code combined with one literal dichiarante code switches off the percipiente
            // comparison and lowers the missing-CF error to a warning.
            boolean SbloccoS = S(quadro+riga+"010"+modulo).equals("Z1") && codFiscDichiarante.equals("80078750587");
            if(!SbloccoS){
                // An empty declaration percipiente reports 6149; a non-empty one different from
                // cfDip reports 6346.
                if(!cfParteFissa.equals("")) {
                    if(!cfParteFissa.equals(cfDip))
                        rc=Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6346","DX      "+modulo,cfParteFissa,"","",cfDip); 
                }
                else
                    rc=Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6149","DX      "+modulo,"","","",cfDip); 
            }


        }

        // Controlli esattezza codice fiscale dipendente
        rc = Util.aggRc(rc,confrontaCF(quadro,modulo,cfDip,"000000"));

        // controllo campi obbligatori: CF dipendente
        boolean SbloccoS = S(quadro+riga+"010"+modulo).equals("Z1") && codFiscDichiarante.equals("80078750587");
        // codErrore is the severity used for the mandatory CF check just below.
        if (SbloccoS) {
            this.codErrore = this.CODWARNING;
        }
        else {
            this.codErrore = this.codGravDatiIncoerenti;
        }               
        // With controlli the shared campoObbligatorio check is used; without it, a missing
        // DA001001 reports 6505 directly.
        if(controlli) {
            rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"001",modulo,cfDip,this.codErrore));
        }
        else{
            if(!dich.esisteCampo(quadro,riga,"001",modulo))
                rc=Diagnostici.DIA(rc,this.codErrore,codFiscDichiarante,"6505",quadro+riga+"001"+modulo,"","","",cfDip); 
        }

        // Column 010 set to Z1 is accepted only for the literal dichiarante code above; any other
        // dichiarante gets 1012.
        if(S(quadro+riga+"010"+modulo).equals("Z1") && !codFiscDichiarante.equals("80078750587"))
            rc=Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1012",quadro+riga+"010"+modulo,"","","",cfDip);

        // The personal-data checks are skipped only for a numeric cfDip whose column 010 is Z;
        // every other combination runs them.
        if(!Util.isNumericoAssoluto(cfDip) || (Util.isNumericoAssoluto(cfDip) && !S(quadro+riga+"010"+modulo).equals("Z")))
        {
            // Controllo campi obbligatori: 
            // COGNOME DIPENDENTE
            // NOME DIPENDENTE
            // SESSO DIPENDENTE
            // COMUNE DI NASCITA
            // DATA DI NASCITA DIPENDENTE
            for (int col=2;col<=6;col++) {
                colonna = Util.formNum(3,col);
                rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,colonna,modulo,cfDip,codGravDatiIncoerenti));
            }

            // Controlli campi relativi alla data di nascita e sesso
            campo = quadro + riga + "007" + modulo;
            // Column 005 is the birth date as ddmmyyyy and 007 is checked against "EE" and "0"
            // before the CF comparison.
            campo1 = quadro + riga + "005" + modulo;

            // This local codErrore hides the field: incoherent-data severity in assistance,
            // confirmation severity otherwise.
            int codErrore = 0;
            if(assistenza){
                codErrore = this.codGravDatiIncoerenti;
            } else{
                codErrore = this.codGravConferma;
            }

            // Column 005 has to be at least eight characters here, since it is cut into day (0-2),
            // month (2-4) and year (4-8); "15031980" gives day 15, month 3, year "1980".
            if (!S(campo).trim().equals("EE") && !S(campo).trim().equals("0") && L(campo1)>0)
            {
                CF c = new CF(S(quadro+riga+"001"+modulo),
                        S(quadro+riga+"002"+modulo),
                        S(quadro+riga+"003"+modulo),
                        S(quadro+riga+"005"+modulo).substring(4,8),
                        Integer.parseInt(S(quadro+riga+"005"+modulo).substring(2,4)),
                        Integer.parseInt(S(quadro+riga+"005"+modulo).substring(0,2)),
                        S(quadro+riga+"004"+modulo));
                // Cognome dip. incoerente con CF dip.
                if(c.getCfCodiceRitorno()==5)
                    rc=Diagnostici.DIA(rc,codErrore,codFiscDichiarante,"6119",quadro+riga+"002"+modulo,
                            S(quadro+riga+"002"+modulo),"","",cfDip);
                // Nome dip. incoerente con CF dip.
                if(c.getCfCodiceRitorno()==6)
                    rc=Diagnostici.DIA(rc,codErrore,codFiscDichiarante,"6120",quadro+riga+"003"+modulo,
                            S(quadro+riga+"003"+modulo),"","",cfDip);
                // Data di nascita incoerente con CF dipendente 
                if(c.getCfCodiceRitorno()==7)
                    rc=Diagnostici.DIA(rc,codErrore,codFiscDichiarante,"6121",quadro+riga+"005"+modulo,
                            S(quadro+riga+"004"+modulo),"","",cfDip);
            }
        }

        // Controlli campi 012-014 se presenti i quadri DB o DD
        boolean esisteDB = dich.esisteQuadroModulo("DB",modulo);
        // Columns 012-014 become required when 010 is not Z, DB001005 is present, and DB or DD
        // exists in the module.
        boolean esisteDD = dich.esisteQuadroModulo("DD",modulo);
        if(!S(quadro+riga+"010"+modulo).equals("Z") && dich.esisteCampo("DB001005"+modulo)
                && (esisteDB || esisteDD))
        {
            for (int col=12;col<=14;col++) {
                colonna = Util.formNum(3,col);
                rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,colonna,modulo,cfDip,codGravConferma));
            }

            // Controllo campo codice catastale se presente
            if(dich.esisteCampo(quadro+riga+"014"+modulo)){
                String codCat = S(quadro+riga+"014"+modulo).trim();
                // A codice catastale must be exactly four characters (6318). Four-character codes
                // missing from ComuniProvincia report 6191 at the lower severity.
                if(codCat.length()!=4) {
                    rc = Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6318",quadro+riga+"014"+modulo,codCat,"","",cfDip);
                }
                else {
                    if(!ComuniProvincia.esisteCodCat(codCat))
                    {
                        // Codice catastale non presente in archivio
                        rc = Diagnostici.DIA(rc,codGravConferma, codFiscDichiarante, "6191", quadro+riga+"014"+modulo, codCat, "", "",cfDip);
                    }
                }
            }
        }

        // campo 016 obbligatorio se presente il campo 015
        if(dich.esisteCampo(quadro+riga+"015"+modulo))
        	rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"016",modulo,cfDip,codGravConferma));
        else if(dich.esisteCampo(quadro+riga+"016"+modulo))
        	rc=Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6348",quadro+riga+"015"+modulo,"","","",cfDip);  
        // campo 011 assente con annotazione "AA" presente
        if(!dich.esisteCampo(quadro+riga+"011"+modulo)) {
        	String annotazione = "AA";
        	 // The AA search covers DB rows 1 to the DA row count set above, columns 249-295.
        	 if(isAnnotazionePresente(annotazione,1,numMaxRighi,modulo))
        		rc=Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6183",quadro+riga+"011"+modulo,S(quadro+riga+"011"+modulo),"","",cfDip); 
        }
           
        // campo 018 obbligatorio se presente il campo 017
        if(dich.esisteCampo(quadro+riga+"017"+modulo)){
        	rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"018",modulo,cfDip,codGravConferma));
        }
        else if(dich.esisteCampo(quadro+riga+"018"+modulo)){
        	rc=Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6348",quadro+riga+"017"+modulo,"","","",cfDip);    	
        }
        
        // Se presente il campo 017 è obbligatorio e va controllato il codice catastale (campo 019)
        if(dich.esisteCampo(quadro+riga+"017"+modulo)) {
        	// When 017 is present, column 019 is required and gets the same length and archive
        	// checks as 014.
        	rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"019",modulo,cfDip,codGravConferma));

            String codCat = S(quadro+riga+"019"+modulo).trim();
            if(codCat.length()!=4) {
                rc = Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6318",quadro+riga+"019"+modulo,codCat,"","",cfDip);
            }
            else {
                if(!ComuniProvincia.esisteCodCat(codCat))
                {
                    // Codice catastale non presente in archivio
                    rc = Diagnostici.DIA(rc,codGravConferma, codFiscDichiarante, "6191", quadro+riga+"019"+modulo, codCat, "", "",cfDip);
                }
            }
        }
        
        
        // Codice sede
        
        
        String codSede=S(quadro+riga+"020"+modulo).trim();
        
        // The codice sede in 020 must be all digits (1011) and exactly three characters (1012).
        // "12" reports 1012 and "1A3" reports 1011.
        if(dich.esisteCampo(quadro,riga,"020",modulo)) 
        {
        	
        	if(!Util.isNumericoAssoluto(codSede))
        	{
        		rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1011", quadro+riga+"020"+modulo, codSede, "", "",cfDip); 
        	}
        	else if (codSede.length()!=3)
        	{
        		rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1012", quadro+riga+"020"+modulo, codSede, "", "",cfDip); 
        	}
        }
                
        // Counts DA modules for the record B comparison with BI(76) or BL(92).
        varGlob.addizionaImporto("numCertLavoroDipendente",1.0);
        // Ultimo modulo DA elaborato
        varGlob.scriviImporto("prevModDip", modCorrente);

        return rc;
    }

	private int liquidaDBFiscali(String modulo) {
		int rc = 0;
		String quadro = "DB";
		// usati per controllare troncamenti
		StringBuffer sommatoria113 = new StringBuffer(90);
		StringBuffer sommatoria114 = new StringBuffer(90);
		StringBuffer sommatoria115 = new StringBuffer(90);
		StringBuffer sommatoria116 = new StringBuffer(90);
		StringBuffer sommatoria117 = new StringBuffer(90);
		StringBuffer sommatoria127 = new StringBuffer(90);
		StringBuffer sommatoria128 = new StringBuffer(90);
		StringBuffer sommatoria129 = new StringBuffer(90);
		StringBuffer sommatoria130 = new StringBuffer(90);
		boolean esisteRigo1 = false;
		boolean conguagli = false;
		boolean tassazioneSeparata = false;
		boolean titoloImposta = false;
		boolean titoloImpostaAll = false;
		boolean redditoEstero = false;
		boolean conguagliAll = false;
		boolean tassazioneSeparataAll = false;
		boolean redditoEsteroAll = false;
		boolean straordinariAll = false;
		boolean straordinari = false;
		double somma127 = 0;
		double somma128 = 0;
		double somma129 = 0;
		double somma130 = 0;
		double somma113 = 0;
		double somma114 = 0;
		double somma115 = 0;
		double somma116 = 0;
		double somma117 = 0;
		Dichiarazione77S12 dichS = (Dichiarazione77S12) dich;
		// The shared numMaxRighi becomes the DB row count; esisteCFFamiliari, called later in this
		// method, loops over it.
		numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro, modulo);
		// A new table per call keeps 081/082 sums from leaking between modules.
		sommaDB77_76 = new TabellaRiassuntivi12();
		int tolleranza = 0;
		// numero massimo di righe per ciascuna colonna
		int numMaxRighiCol113 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "113", modulo);
		int numMaxRighiCol114 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "114", modulo);
		int numMaxRighiCol115 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "115", modulo);
		int numMaxRighiCol116 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "116", modulo);
		int numMaxRighiCol117 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "117", modulo);
		int numMaxRighiCol127 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "127", modulo);
		int numMaxRighiCol128 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "128", modulo);
		int numMaxRighiCol129 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "129", modulo);
		int numMaxRighiCol130 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "130", modulo);
		boolean prevCompl = false;
		// Column 057 on row 001 allows 058 on any row; without it every 058 reports 6350.
		if (dich.esisteCampo(quadro, "001", "057", modulo))
			prevCompl = true;
		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
			String riga = Util.formNum(3, indriga);
			String quadroRiga = quadro + riga;
			if (!prevCompl) {
				if (dich.esisteCampo(quadro, riga, "058", modulo))
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"6350", "DB" + riga + "058" + modulo,
							S("DB" + riga + "058" + modulo), "", "", cfDip);
			}
			/* verifico esistenza indicatori */
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "048",
					"049","050" }, modulo)) {
				// Each group has a per-row flag, reset on every row, and an All flag that stays
				// true once any row sets it.
				redditoEsteroAll = true;
				redditoEstero = true;
			} else {
				redditoEstero = false;
			}
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "078",
					"079", "080", "081", "082", "083", "084", "085", "086",
					"087", "088", "089", "090", "091", "092", }, modulo)) {
				conguagliAll = true;
				conguagli = true;
			} else {
				conguagli = false;
			}
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "102",
					"103", "104", "105", "106" }, modulo)) {
				straordinariAll = true;
				straordinari = true;
			} else {
				straordinari = false;
			}

			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "112",
					"113", "114", "115", "116", "117", "A18", "B18", "119" },
					modulo)) {
				titoloImpostaAll = true;
				titoloImposta = true;
			} else {
				titoloImposta = false;
			}
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "127",
					"128", "129", "130", "131", "132", "133", }, modulo)) {
				tassazioneSeparataAll = true;
				tassazioneSeparata = true;
			} else {
				tassazioneSeparata = false;
			}
			if (indriga == 1) {
				if (conguagli || tassazioneSeparata || straordinari
						|| redditoEstero || titoloImposta) {
					// Row 001 counts as present when it has any of the five groups of data; the
					// All flags are acted on only when it does not.
					esisteRigo1 = true;
				}
			}
			/*
			 * 6348 Se e' stato compilato il campo 047 occorre indicare anche i
			 * campi 048, 049 e 050
			 */
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				if (dich.esisteCampo(quadro, riga, "047", modulo)) {
					if (!dich.esisteCampo(quadro, riga, "048", modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6348", "DB" + riga
										+ "048" + modulo, S("DB" + riga + "048"
										+ modulo), "", "", cfDip);
					}
				}
				if (dich.esisteCampo(quadro, riga, "047", modulo)) {
					if (!dich.esisteCampo(quadro, riga, "049", modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6348", "DB" + riga
										+ "049" + modulo, S("DB" + riga + "049"
										+ modulo), "", "", cfDip);
					}
				}
				if (dich.esisteCampo(quadro, riga, "047", modulo)) {
					if (!dich.esisteCampo(quadro, riga, "050", modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6348", "DB" + riga
										+ "050" + modulo, S("DB" + riga + "050"
										+ modulo), "", "", cfDip);
					}
				}
				/* 6351 Il campo 048 non puo' essere successivo al 2010 */
				if (L(quadro + riga + "048" + modulo) > 2010)
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6351", "DB" + riga + "048"
									+ modulo, S("DB" + riga + "048" + modulo),
							"", "", cfDip);

				// superioreA compares 050 with 049 of the same row at the confirmation severity.
				rc = Util.aggRc(rc, superioreA(quadroRiga + "050" + modulo,
						quadroRiga + "049" + modulo, cfDip, codGravConferma));

				// Column 062 on any row needs DB001061 in row 001 (6524).
				if (dich.esisteCampo(quadro, riga, "062", modulo)) {
					if (!dich.esisteCampo("DB001061" + modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6524", "DB" + riga + "062"
										+ modulo, S("DB" + riga + "062"
										+ modulo), "", "", cfDip);
					}
				}
				// Controllo 6491
				if (I(quadro + riga + "079" + modulo) == 8) {
					// Value 8 in column 079 excludes every other conguaglio column of the row
					// (6491).
					if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {
							"078", "080", "081", "082", "083", "084", "085",
							"086", "087", "088", "089", "090", "091", "092" },
							modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6491", "DB" + riga + "079"
										+ modulo, S(quadro + riga + "079"
										+ modulo), "", "", cfDip);
					}
				}

				// CONTROLLO 6269
				// Se ci sono conguagli e' obbligatorio il codice fiscale
				if (conguagli && !dich.esisteCampo(quadro, riga, "078", modulo)) {
					// Conguagli without the CF in 078 report 6269, unless 079 is 8.
					if (I(quadro + riga + "079" + modulo) != 8) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6269", "DB" + riga + "078"
										+ modulo, S(quadro + riga + "078"
										+ modulo), "", "", cfDip);
					}
				}

				/*
				 * CONTROLLO 6272 Se presente e' obbligatorio contenere un CF di
				 * altro soggetto
				 */
				if (dich.esisteCampo(quadro, riga, "078", modulo)) {
					// Column 078 may not repeat the dichiarante's own code (6272); the same rule
					// follows for 102, 119 and 133.
					if (S(quadro + riga + "078" + modulo).equals(
							codFiscDichiarante))
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6272", "DB" + riga + "078"
										+ modulo, S("DB" + riga + "078"
										+ modulo), "", "", cfDip);

				}

				// The pairs 084/083, 086/085, 088/087, 091/090 and 092/089 go through superioreA,
				// each left field checked against the right one.
				rc = Util.aggRc(rc, superioreA(quadroRiga + "084" + modulo,
						quadroRiga + "083" + modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "086" + modulo,
						quadroRiga + "085" + modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "088" + modulo,
						quadroRiga + "087" + modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "091" + modulo,
						quadroRiga + "090" + modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "092" + modulo,
						quadroRiga + "089" + modulo, cfDip, codGravConferma));
				if (straordinari) {
					if (!dich.esisteCampo(quadro, riga, "102", modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6348", "DB" + riga + "102"
										+ modulo, S(quadro + riga + "102"
										+ modulo), "", "", cfDip);
					}
				}

				/*
				 * CONTROLLO 6272 Se presente e' obbligatorio contenere un CF di
				 * altro soggetto
				 */
				if (dich.esisteCampo(quadro, riga, "102", modulo)) {
					if (S(quadro + riga + "102" + modulo).equals(
							codFiscDichiarante))
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6272", "DB" + riga + "102"
										+ modulo, S("DB" + riga + "102"
										+ modulo), "", "", cfDip);

				}

				// Row values 103, 104 and 105 are checked against the row-001 totals 093, 094 and
				// 095, and 105 also against 104 of the same row.
				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "103" + modulo,
								quadro + "001" + "093" + modulo, cfDip,
								codGravConferma));

				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "104" + modulo,
								quadro + "001" + "094" + modulo, cfDip,
								codGravConferma));

				rc = Util.aggRc(rc, superioreA(quadroRiga + "105" + modulo,
						quadroRiga + "104" + modulo, cfDip, codGravConferma));

				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "105" + modulo,
								quadro + "001" + "095" + modulo, cfDip,
								codGravConferma));

				// Column 103 above 6000 reports 6472.
				if (L(quadroRiga + "103" + modulo) > 6000) {
					rc = Diagnostici.DIA(rc, codGravConferma,
							codFiscDichiarante, "6472", quadroRiga + "103"
									+ modulo, S(quadroRiga + "103" + modulo),
							"", "", cfDip);
				}
				// Columns 104 and 106 together report 6473.
				if (dich.esisteCampo(quadroRiga + "104" + modulo)) {
					if (dich.esisteCampo(quadroRiga + "106" + modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6473", quadroRiga + "104"
										+ modulo, S(quadroRiga + "104"
										+ modulo), "", "", cfDip);
					}
				}

				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "116" + modulo,
								quadroRiga + "114" + modulo, cfDip,
								codGravDatiIncoerenti));

				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "117" + modulo,
								quadroRiga + "115" + modulo, cfDip,
								codGravDatiIncoerenti));
				// 6320 Se il titolo (campo 112) e' "3" occorre compilare il
				// campo A18 o il campo B18
				if (I(quadroRiga + "112" + modulo) == 3) {
					// Title value 3 in column 112 requires A18 or B18 (6320).
					if (!dich.esisteCampo(quadro, riga, "A18", modulo)
							&& !dich.esisteCampo(quadro, riga, "B18", modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6320", quadro + riga
										+ "A18" + modulo, S(quadro + riga
										+ "A18" + modulo), "", "", cfDip);
					}
				}
				// 6272 Il codice fiscale del campo 119 deve essere diverso da
				// quello del dichiarante
				if (dich.esisteCampo(quadro, riga, "119", modulo)) {
					if (S(quadro + riga + "119" + modulo).equals(
							codFiscDichiarante))
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
								codFiscDichiarante, "6272", "DB" + riga + "119"
										+ modulo, S("DB" + riga + "119"
										+ modulo), "", "", cfDip);
				}

				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "130" + modulo,
								quadroRiga + "129" + modulo, cfDip,
								codGravDatiIncoerenti));

				// Separate-taxation data requires 127 or 128; their absence reports 1012 on 128.
				if (tassazioneSeparata) {
					if (!dich.esisteCampo(quadro, riga, "128", modulo)
							&& !dich.esisteCampo(quadro, riga, "127", modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "1012", "DB" + riga + "128"
										+ modulo, S("DB" + riga + "128"
										+ modulo), "", "", cfDip);
					}
				}
				if (dich.esisteCampo(quadro, riga, "133", modulo)) {
					if (S(quadro + riga + "133" + modulo).equals(
							codFiscDichiarante))
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
								codFiscDichiarante, "6272", "DB" + riga + "133"
										+ modulo, S("DB" + riga + "133"
										+ modulo), "", "", cfDip);

				}

				// 6275
				// Il campo 131 non puo' superare la somma dei campi 127 e 128
				long sommaDetr = L(quadroRiga + "128" + modulo)
						+ L(quadroRiga + "127" + modulo);

				// Column 131 may exceed 127 plus 128 by at most 1 (6275).
				if (L(quadroRiga + "131" + modulo) > sommaDetr + 1)
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6275", quadroRiga + "131"
									+ modulo,
							S(quadroRiga + "131" + modulo), sommaDetr, "",
							cfDip);

				if (dich.esisteCampo(quadroRiga + "131" + modulo)) {
					if (!dich.esisteCampo(quadroRiga + "132" + modulo)) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
								codFiscDichiarante, "6348", quadroRiga + "132"
										+ modulo, S(quadroRiga + "132"
										+ modulo), "", "", cfDip);
					}

				}

				// CONTROLLO 6353
				if (I(quadroRiga + "132" + modulo) >= 2010)
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6353", quadroRiga + "132"
									+ modulo, S(quadroRiga + "132" + modulo),
							"", "", cfDip);

				// Columns 081 and 082 of every row are summed into one key with one positive term
				// each. The later comparison with row 001 columns 076 and 077 can then allow one
				// unit per term.
				if (dich.esisteCampo("DB" + riga + "081" + modulo)) {

					String codice_campo_DB77_76 = "DB001076";
					String CFSostituto = "";
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					valori[TabellaRiassuntivi12.IMPORTO] = L("DB" + riga + "081"
							+ modulo);
					valori[TabellaRiassuntivi12.POSITIVI] = 1;
					valori[TabellaRiassuntivi12.NEGATIVI] = 0;
					valori[TabellaRiassuntivi12.TROVATO_SS] = 0;

					sommaDB77_76.aggiornaValori(CFSostituto,
							codice_campo_DB77_76, valori);
				}

				if (dich.esisteCampo("DB" + riga + "082" + modulo)) {

					String codice_campo_DB77_76 = "DB001076";
					String CFSostituto = "";
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					valori[TabellaRiassuntivi12.IMPORTO] = L("DB" + riga + "082"
							+ modulo);
					valori[TabellaRiassuntivi12.POSITIVI] = 1;
					valori[TabellaRiassuntivi12.NEGATIVI] = 0;
					valori[TabellaRiassuntivi12.TROVATO_SS] = 0;

					sommaDB77_76.aggiornaValori(CFSostituto,
							codice_campo_DB77_76, valori);
				}

				// somma per controlli troncamento

				if (dich.esisteCampo(quadro, riga, "113", modulo)) {
					// Each row holding the column appends its code to the formula and adds its
					// value to the numeric sum used for the tolerance test.
					sommatoria113.append(quadro).append(riga).append("113");
					if (indriga <= numMaxRighiCol113)
						sommatoria113.append("+");
					somma113 += D("DB" + riga + "113" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "114", modulo)) {
					sommatoria114.append(quadro).append(riga).append("114");
					if (indriga <= numMaxRighiCol114)
						sommatoria114.append("+");
					somma114 += D("DB" + riga + "114" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "115", modulo)) {
					sommatoria115.append(quadro).append(riga).append("115");
					if (indriga <= numMaxRighiCol115)
						sommatoria115.append("+");
					somma115 += D("DB" + riga + "115" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "116", modulo)) {
					sommatoria116.append(quadro).append(riga).append("116");
					if (indriga <= numMaxRighiCol116)
						sommatoria116.append("+");
					somma116 += D("DB" + riga + "116" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "117", modulo)) {
					sommatoria117.append(quadro).append(riga).append("117");
					if (indriga <= numMaxRighiCol117)
						sommatoria117.append("+");
					somma117 += D("DB" + riga + "117" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "127", modulo)) {
					sommatoria127.append(quadro).append(riga).append("127");
					if (indriga <= numMaxRighiCol127)
						sommatoria127.append("+");
					somma127 += D("DB" + riga + "127" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "128", modulo)) {
					sommatoria128.append(quadro).append(riga).append("128");
					if (indriga < numMaxRighiCol128)
						sommatoria128.append("+");
					somma128 += D("DB" + riga + "128" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "129", modulo)) {
					sommatoria129.append(quadro).append(riga).append("129");
					if (indriga < numMaxRighiCol129)
						sommatoria129.append("+");
					somma129 += D("DB" + riga + "129" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "130", modulo)) {
					sommatoria130.append(quadro).append(riga).append("130");
					if (indriga < numMaxRighiCol130)
						sommatoria130.append("+");
					somma130 += D("DB" + riga + "130" + modulo);
				}
			}
		}
		// Without row 001 data, each group seen in some other row reports its own module error at
		// severity 16: 6061, 6062, 6063, 6471 and 6470.
		if (!esisteRigo1) {
			if (conguagliAll)
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "6061", "DB      "
						+ modulo, "", "", "", cfDip);
			if (tassazioneSeparataAll)
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "6062", "DB      "
						+ modulo, "", "", "", cfDip);
			if (redditoEsteroAll)
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "6063", "DB      "
						+ modulo, "", "", "", cfDip);
			if (straordinariAll)
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "6471", "DB      "
						+ modulo, "", "", "", cfDip);

			if (titoloImpostaAll)
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "6470", "DB      "
						+ modulo, "", "", "", cfDip);
		}
		// 6208
		// La somma dei campi 003 e 004 non puo' essere maggiore di 365 giorni
		long sommaGG = L("DB" + "001" + "003" + modulo)
				+ L("DB" + "001" + "004" + modulo);

		// Days in columns 003 and 004 together may not exceed 365. For example 200 and 170 give
		// 370 and report 6208.
		if (sommaGG > 365)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
					"6208", "DB" + "001" + "003" + modulo, "", "", "", cfDip);
		// 6083 Il campo 008 non puo' essere superiore al campo 006
		if (dich.esisteCampo("DB" + "001" + "008" + modulo)) {
			// Row 001 column 008 may not exceed 006 (6083).
			if (L(quadro + "001" + "008" + modulo) > L(quadro + "001" + "006"
					+ modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6083", "DB" + "001" + "008" + modulo, "", "", "", cfDip);
			}
		}

		// 6081 Il campo 012 non puo' essere superiore al campo 011
		if (dich.esisteCampo("DB" + "001" + "012" + modulo)) {
			// Row 001 column 012 may not exceed 011 (6081).
			if (L(quadro + "001" + "012" + modulo) > L(quadro + "001" + "011"
					+ modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6081", "DB" + "001" + "012" + modulo, "", "", "", cfDip);
			}
		}

		// array gestione campi con controllo mesi

		String[] codiceCampo = { "001" + "014", "001" + "015", "001" + "017",
				"001" + "018", "001" + "020", "001" + "025" };

		// array gestione campi con controllo mesi
		String[] codiceCampoNonSuperiore = { "001" + "005", "001" + "006",
				"001" + "010", "001" + "011", "001" + "010", "001" + "024" };
		// array gestione campi con controllo mesi
		String[] codiceErrore = { "6036", "6038", "6046", "6050", "6067",
				"6069" };

		// CONTROLLO ogni campo non puo' essere superiore al campo corrispondente
		for (int i = 0; i < codiceCampo.length; i++) {
			// The three arrays run in parallel. For each index, the field in codiceCampo may not
			// exceed the one in codiceCampoNonSuperiore: 014 against 005 gives 6036 and 025
			// against 024 gives 6069.
			if (L("DB" + codiceCampo[i] + modulo) > L("DB"
					+ codiceCampoNonSuperiore[i] + modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						codiceErrore[i], "DB" + codiceCampo[i] + modulo, "",
						"", "", cfDip);
			}
		}

		/*
		 * Il campo 016 non puo' superare la somma dei campi 007 e 008
		 * maggiorata di 1
		 */
		long somma = L("DB" + "001" + "007" + modulo)
				+ L("DB" + "001" + "008" + modulo);
		// Column 016 may exceed 007 plus 008 by at most 1 (6165); 019 against 009 plus 012 and 023
		// against 021 plus 022 follow the same rule.
		if (L("DB" + "001" + "016" + modulo) > somma + 1)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6165", "DB" + "001" + "016" + modulo, S("DB" + "001" + "016"
							+ modulo), "", "", cfDip);

		/*
		 * Il campo 019 non puo' superare la somma dei campi 009 e 012
		 * maggiorata di 1
		 */
		somma = L("DB" + "001" + "009" + modulo) + L("DB" + "001" + "012" + modulo);
		if (L("DB" + "001" + "019" + modulo) > somma + 1)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6150", "DB" + "001" + "019" + modulo, S("DB" + "001" + "019"
							+ modulo), "", "", cfDip);

		/*
		 * Il campo 023 non puo' superare la somma dei campi 021 e 022
		 * maggiorata di 1
		 */
		somma = L("DB" + "001" + "021" + modulo) + L("DB" + "001" + "022" + modulo);
		if (L("DB" + "001" + "023" + modulo) > somma + 1)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6008", "DB" + "001" + "023" + modulo, S("DB" + "001" + "023"
							+ modulo), "", "", cfDip);

		// Outside codes Z and Z1 the check below runs.
		if (!S("DA" + "001" + "010" + modulo).equals("Z")
				&& !S("DA" + "001" + "010" + modulo)
						.equals("Z1")) {

			String codCampo01 = "DB" + "001" + "001" + modulo;
			String codCampo02 = "DB" + "001" + "002" + modulo;
			String codCampo34 = "DB" + "001" + "034" + modulo;

			// Column 034 is capped at 43% of 001 plus 002, in integer arithmetic, plus one. With
			// 001=20000 and 002=5000 the cap is 10750, so 10751 passes and 10752 reports 6255.
			long operaz = ((L(codCampo01) + L(codCampo02)) * 43) / 100;
			if (L(codCampo34) > (operaz + 1))
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6255", codCampo34, L(codCampo34), operaz, "", cfDip);
		}
		// 6469 Se esiste questo campo e' obbligatorio il codice fiscale di un
		// familiare
		if (L("DB" + "001" + "035" + modulo) > 0) {
			// A positive 035 needs at least one family member's CF in columns 297, 301 or 308 of
			// any row (6469).
			if (!esisteCFFamiliari(modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6469", "DB" + "001" + "035" + modulo, L("DB" + "001"
								+ "035" + modulo), "", "", cfDip);
			}
		}

		// Column 036 requires the percentage in 312 (6107).
		if (dich.esisteCampo("DB" + "001" + "036" + modulo)) {
			if (!dich.esisteCampo("DB" + "001" + "312" + modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6107", "DB" + "001" + "036" + modulo, L("DB" + "001"
								+ "036" + modulo), "", "", cfDip);
			}
		}

		// Columns 036, 037 and 038 together may not exceed 1200 scaled by the 312 percentage;
		// 312=50 caps them at 600 (6363).
		if (dich.esisteCampo("DB" + "001" + "312" + modulo)) {
			// 6363 La somma dei campi 036, 037 e 038 non puo' superare 1.200
			// Euro rapportati alla percentuale del campo 312
			if ((D("DB" + "001" + "036" + modulo) + D("DB" + "001" + "037"
					+ modulo) + D("DB" + "001" + "038" + modulo)) > (1200 * D("DB"
					+ "001" + "312" + modulo)) / 100) {
				rc = Diagnostici
						.DIA(rc, codGravConferma, codFiscDichiarante, "6363",
								"DB" + "001" + "036" + modulo,
								(D("DB" + "001" + "036" + modulo)
										+ D("DB" + "001" + "037" + modulo) + D("DB"
										+ "001" + "038" + modulo)), "", "",
								cfDip);
			}
		}
		// Without 312, each of 037 and 038 present reports 6107.
		if (!dich.esisteCampo("DB" + "001" + "312" + modulo)) {
			// 6107 I campi 037 e 038 non possono essere compilati se non e'
			// stato compilato il campo 312
			if (dich.esisteCampo("DB" + "001" + "037" + modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6107", "DB" + "001" + "037" + modulo, L("DB" + "001"
								+ "037" + modulo), "", "", cfDip);
			}
			if (dich.esisteCampo("DB" + "001" + "038" + modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6107", "DB" + "001" + "038" + modulo, L("DB" + "001"
								+ "038" + modulo), "", "", cfDip);
			}
		}
		// CONTROLLI CAMPI CON %
		// 6384 Il campo 040 non puo' superare 1840
		if (L("DB" + "001" + "040" + modulo) > 1840) {
			// Column 040 above 1840 reports 6384.
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6384", "DB" + "001" + "040" + modulo, "", "", "", cfDip);
		}
		// 6385 La somma degli elementi richiesti nei campi 42,43,44 non
		// possono essere superiori a 991
		long canoniLocazioni = L("DB" + "001" + "042" + modulo)
				+ L("DB" + "001" + "043" + modulo) + L("DB" + "001" + "044"
				+ modulo);
		// Columns 042, 043 and 044 together above 991 report 6385.
		if (canoniLocazioni > 991) {
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6385", "DB" + "001" + "042" + modulo, canoniLocazioni, "",
					"", cfDip);
		}

		long sommaDetr = 0;
		String codCampoCorrente = "";
		String valoreCampoCorrente = "";
		codCampoCorrente = "DB" + "001" + "046" + modulo;
		valoreCampoCorrente = S(codCampoCorrente);
		// The detraction total is 035 + 036 + 040 + 041 + 042 + 051 from row 001.
		sommaDetr = L("DB" + "001" + "035" + modulo)
				+ L("DB" + "001" + "036" + modulo) + L("DB" + "001" + "040"
				+ modulo) + L("DB" + "001" + "041" + modulo) + L("DB" + "001"
				+ "042" + modulo) + L("DB" + "001" + "051" + modulo);
		// When the detractions are below the gross tax in 034, column 046 is tested for truncation
		// against their sum, passing 5 positive terms. Otherwise 046 must equal 034 exactly: with
		// 034=1000 and detractions 1200 it has to be 1000 (6364).
		if (sommaDetr < L("DB" + "001" + "034" + modulo)) {
			long[] limitiDetr = restituisciLimitiTroncamento(L(codCampoCorrente),
					sommaDetr, 5, 0);
			if (limitiDetr != null) {
				if (limitiDetr[0] == limitiDetr[1]) // un solo troncamento
					// plausibile
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limitiDetr[0], "", cfDip);
				else
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limitiDetr[0], limitiDetr[1], cfDip);
			}
		} else if (L("DB" + "001" + "046" + modulo) != L("DB" + "001" + "034"
				+ modulo)) {
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6364", "DB" + "001" + "046" + modulo, L("DB" + "001" + "046"
							+ modulo), L("DB" + "001" + "034" + modulo), "", cfDip);
		}

		// Column 051 above 150 reports 6506.
		if (L("DB" + "001" + "051" + modulo) > 150) {
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6506", "DB" + "001" + "051" + modulo, "", "", "", cfDip);
		}

		// 1019 Non devono essere compilati i campi 34 e 5 se il campo 65 vale
		// "A"
		if (dich.prendiValoreCampo("DB" + "001" + "065" + modulo).equals("A")) {
			// Value A in column 065 excludes columns 005 and 034 (1019).
			if (dich.esisteCampo("DB" + "001" + "005" + modulo)
					|| dich.esisteCampo("DB" + "001" + "034" + modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"1019", "DB" + "001" + "065" + modulo, "", "", "", cfDip);
			}
		}

		codCampoCorrente = "DB" + "001" + "068" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "067"
				+ modulo, cfDip, codGravConferma));

		// 6377 L'anno non puo' essere successivo al 2010
		if (dich.esisteCampo("DB" + "001" + "071" + modulo)) {
			// Column 071 after 2010 reports 6377.
			if (D("DB" + "001" + "071" + modulo) > 2010) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6377", "DB" + "001" + "071" + modulo, S("DB" + "001"
								+ "071" + modulo), "", "", cfDip);
			}
		}

		codCampoCorrente = "DB" + "001" + "073" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "005"
				+ modulo, cfDip, codGravConferma));

		codCampoCorrente = "DB" + "001" + "075" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "005"
				+ modulo, cfDip, codGravConferma));

		// Column 075 is refused when the dichiarante code is not all digits (6004).
		if (!Util.isNumericoAssoluto(codFiscDichiarante)) {
			if (dich.esisteCampo("DB" + "001" + "075" + modulo))
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6004", "DB" + "001" + "075" + modulo, S("DB" + "001"
								+ "075" + modulo), "", "", cfDip);
		}

		codCampoCorrente = "DB" + "001" + "076" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "001"
				+ modulo, cfDip, codGravConferma));

		codCampoCorrente = "DB" + "001" + "077" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "002"
				+ modulo, cfDip, codGravConferma));

		// 6472 Importo lavoro straordinario<= 6000
		if (L("DB" + "001" + "093" + modulo) > 6000) {
			// Column 093 above 6000 reports 6472, the same limit applied to row values of 103.
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6472", "DB" + "001" + "093" + modulo, S("DB" + "001" + "093"
							+ modulo), "", "", cfDip);
		}

		// 6473 Se 96 diverso da vuoto 94 deve essere obbligatoriamente vuoto
		if (dich.esisteCampo("DB" + "001" + "096" + modulo)) {
			// Columns 096 and 094 together report 6473.
			if (dich.esisteCampo("DB" + "001" + "094" + modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6473", "DB" + "001" + "094" + modulo, S("DB" + "001" + "094"
								+ modulo), "", "", cfDip);
			}
		}

		codCampoCorrente = "DB" + "001" + "095" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "094"
				+ modulo, cfDip, codGravConferma));

		// 6526 Verifica redditi precedenti attivita' <= 3000
		long sommaRedditi2008 = L("DB" + "001" + "097" + modulo)
				+ L("DB" + "001" + "098" + modulo);
		// Each limit applies to its own pair: 097 plus 098 up to 3000 (6526), 099 plus 100 up to
		// 6000 (6527), and 101 alone up to 6000 (6528).
		if (sommaRedditi2008 > 3000) {
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6526", "DB" + "001" + "097" + modulo, S("DB" + "001" + "097"
							+ modulo), sommaRedditi2008, "", cfDip);
		}
		long sommaRedditi2009 = L("DB" + "001" + "099" + modulo)
				+ L("DB" + "001" + "100" + modulo);
		if (sommaRedditi2009 > 6000) {
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6527", "DB" + "001" + "099" + modulo, S("DB" + "001" + "099"
							+ modulo), sommaRedditi2009, "", cfDip);
		}

		long Redditi2010 = L("DB" + "001" + "101" + modulo);
		if (Redditi2010 > 6000) {
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6528", "DB" + "001" + "101" + modulo, S("DB" + "001" + "101"
							+ modulo), Redditi2010, "", cfDip);
		}
		codCampoCorrente = "DB" + "001" + "121" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "120"
				+ modulo, cfDip, codGravConferma));

		// 6529 Importo detassabile<=149,50
		if (L("DB" + "001" + "123" + modulo) > 149.5) {
			// L returns a long, so against 149.5 a value of 150 is reported and 149 is not.
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6529", "DB" + "001" + "123" + modulo, S("DB" + "001" + "123"
							+ modulo), "", "", cfDip);
		}
		// somma dei campi 120 e 122
		long sommaCompensi = L("DB" + "001" + "120" + modulo)
				+ L("DB" + "001" + "122" + modulo);
		// Column 124 may exceed 120 plus 122 by at most 1 (6297).
		if (L("DB" + "001" + "124" + modulo) > sommaCompensi + 1)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6297", "DB" + "001" + "124" + modulo, S("DB" + "001" + "124"
							+ modulo), sommaCompensi, "", cfDip);

		codCampoCorrente = "DB" + "001" + "125" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "124"
				+ modulo, cfDip, codGravDatiIncoerenti));

		// 6377 L'anno non puo' essere successivo al 2010
		if (dich.esisteCampo(quadro, "001", "126", modulo)) {

			// Column 126 from 2011 on reports 6377.
			if (D("DB" + "001" + "126" + modulo) >= 2011) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6377", "DB" + "001" + "126"
								+ modulo, S("DB" + "001" + "126" + modulo), "",
						"", cfDip);
			}
		}

		if (dich.esisteCampo(quadro, "001", "126", modulo)) {
			// Column 126 outside codes Z and Z1 reports 6378.
			if (!S("DA" + "001" + "010" + modulo).equals("Z")
					&& !S("DA" + "001" + "010" + modulo).equals(
							"Z1")) {

				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6378", "DB" + "001" + "126" + modulo, S("DB" + "001"
								+ "126" + modulo), "", "", cfDip);
			}

		}

		// The accumulated 081/082 entry is read and written back before the comparison; the table
		// is used only when some row had one of those columns.
		if (sommaDB77_76.size() != 0) {
			String CFSostituto = "";
			String codice_campo = "";
			codice_campo = "DB" + "001" + "076";
			long valori[] = sommaDB77_76.leggiValori(CFSostituto, codice_campo);
			sommaDB77_76.inserisciValori(CFSostituto, codice_campo, valori);
			// The absolute value of row-001 columns 076 plus 077 is compared with the row sum,
			// using its positive count as the truncation allowance. 6501 carries no percipient CF.
			long diff76_77 = Math.abs(L(codice_campo + modulo)
					+ L("DB" + "001" + "077" + modulo));
			long[] limiti = this.restituisciLimitiTroncamento(diff76_77,
					valori[TabellaRiassuntivi12.IMPORTO],
					valori[TabellaRiassuntivi12.POSITIVI],
					valori[TabellaRiassuntivi12.NEGATIVI]);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici
					.DIA(rc, codGravConferma, codFiscDichiarante,
							"6501", codice_campo + modulo, diff76_77,
							limiti[0], "", "");
				else {
					rc = Diagnostici.DIA(rc, codGravConferma,
							codFiscDichiarante, "6501", codice_campo + modulo,
							diff76_77, limiti[0], limiti[1], "");
				}
			}
		}

		codCampoCorrente = "DB" + "001" + "107" + modulo;
		// With no row holding 113, the formula falls back to DB001113 alone.
		String sommatoriaCampi = sommatoria113.length() > 0 ? sommatoria113
				.toString() : sommatoria113.append("DB001113").toString();
		valoreCampoCorrente = S(codCampoCorrente);

		// The tolerance is the last row holding 113, plus one. With three such rows, 107=1000
		// against a sum of 995 differs by 5, above 4, so tronca is consulted.
		tolleranza = numMaxRighiCol113 + 1;
		if (Math.abs(D("DB" + "001" + "107" + modulo) - somma113) > tolleranza) {
			// tronca returns null when the total can be explained; only a non-null result produces
			// 1018.
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], "", cfDip);
				else
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], limiti[1], cfDip);
			}
		}
		// The same total check pairs 108 with 114, 109 with 115, 110 with 116 and 111 with 117.
		codCampoCorrente = "DB" + "001" + "108" + modulo;

		sommatoriaCampi = sommatoria114.length() > 0 ? sommatoria114.toString()
				: sommatoria114.append("DB001114").toString();
		valoreCampoCorrente = S(codCampoCorrente);

		tolleranza = numMaxRighiCol114 + 1;
		if (Math.abs(D("DB" + "001" + "108" + modulo) - somma114) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], "", cfDip);
				else
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], limiti[1], cfDip);
			}
		}

		codCampoCorrente = "DB" + "001" + "109" + modulo;
		sommatoriaCampi = sommatoria115.length() > 0 ? sommatoria115.toString()
				: sommatoria115.append("DB001115").toString();
		valoreCampoCorrente = S(codCampoCorrente);

		tolleranza = numMaxRighiCol115 + 1;
		if (Math.abs(D("DB" + "001" + "109" + modulo) - somma115) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], "", cfDip);
				else
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], limiti[1], cfDip);
			}
		}
		codCampoCorrente = "DB" + "001" + "110" + modulo;
		sommatoriaCampi = sommatoria116.length() > 0 ? sommatoria116.toString()
				: sommatoria116.append("DB001116").toString();
		valoreCampoCorrente = S(codCampoCorrente);

		tolleranza = numMaxRighiCol116 + 1;
		if (Math.abs(D("DB" + "001" + "110" + modulo) - somma116) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], "", cfDip);
				else
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], limiti[1], cfDip);
			}
		}

		codCampoCorrente = "DB" + "001" + "111" + modulo;
		sommatoriaCampi = sommatoria117.length() > 0 ? sommatoria117.toString()
				: sommatoria117.append("DB001117").toString();
		valoreCampoCorrente = S(codCampoCorrente);

		tolleranza = numMaxRighiCol117 + 1;
		if (Math.abs(D("DB" + "001" + "111" + modulo) - somma117) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], "", cfDip);
				else
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], limiti[1], cfDip);
			}
		}
		// The four totals 120, 122, 124 and 125 use this severity: confirmation in assistance,
		// incoherent data otherwise.
		int coderr = 0;
		if (assistenza)
			coderr = codGravConferma;
		else
			coderr = codGravDatiIncoerenti;

		// Column 120 is compared with the sum of 127, and likewise 122 with 128, 124 with 129 and
		// 125 with 130.
		codCampoCorrente = "DB" + "001" + "120" + modulo;
		sommatoriaCampi = sommatoria127.length() > 0 ? sommatoria127.toString()
				: sommatoria127.append("DB001127").toString();
		valoreCampoCorrente = S(codCampoCorrente);

		tolleranza = numMaxRighiCol127 + 1;
		if (Math.abs(D("DB" + "001" + "120" + modulo) - somma127) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							"", cfDip);
				else
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							limiti[1], cfDip);
			}
		}
		codCampoCorrente = "DB" + "001" + "122" + modulo;
		valoreCampoCorrente = S(codCampoCorrente);
		sommatoriaCampi = sommatoria128.length() > 0 ? sommatoria128.toString()
				: sommatoria128.append("DB001128").toString();

		tolleranza = numMaxRighiCol128 + 1;
		if (Math.abs(D("DB" + "001" + "122" + modulo) - somma128) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							"", cfDip);
				else
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							limiti[1], cfDip);
			}
		}
		codCampoCorrente = "DB" + "001" + "124" + modulo;
		valoreCampoCorrente = S(codCampoCorrente);
		sommatoriaCampi = sommatoria129.length() > 0 ? sommatoria129.toString()
				: sommatoria129.append("DB001129").toString();

		tolleranza = numMaxRighiCol129 + 1;
		if (Math.abs(D("DB" + "001" + "124" + modulo) - somma129) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							"", cfDip);
				else
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							limiti[1], cfDip);
			}
		}

		codCampoCorrente = "DB" + "001" + "125" + modulo;
		valoreCampoCorrente = S(codCampoCorrente);
		sommatoriaCampi = sommatoria130.length() > 0 ? sommatoria130.toString()
				: sommatoria130.append("DB001130").toString();

		tolleranza = numMaxRighiCol130 + 1;
		if (Math.abs(D("DB" + "001" + "125" + modulo) - somma130) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							"", cfDip);
				else
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							limiti[1], cfDip);
			}
		}
		return rc;
	}

	private boolean esisteCFFamiliari(String modulo) {
		// Loops over the shared numMaxRighi, which liquidaDBFiscali has just set to the DB row
		// count, and returns on the first row holding 297, 301 or 308.
		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
			String riga = Util.formNum(3, indriga);
			if (dich.esisteCampo("DB", riga, "297", modulo))
				return true;
			if (dich.esisteCampo("DB", riga, "301", modulo))
				return true;
			if (dich.esisteCampo("DB", riga, "308", modulo))
				return true;
		}
		return false;
	}

	/**
	 * 
	 * DB TFR
	 * 
	 * @param modulo
	 */
	private int liquidaDBTfr(String modulo)
	{
		int rc = 0; // return code

		String quadro = "DB";
		String riga = "";

		// A local row count hides the field, so this method's loop does not change the value used
		// by esisteCFFamiliari.
		int numMaxRighi = ((Dichiarazione77S12) dich).maxRigaDaQuadroModulo(quadro, modulo);          //numero righi quadro db
		for (int indriga = 1; indriga <= numMaxRighi; indriga++)
		{
			riga = Util.formNum(3, indriga);

			//qualunque tfr (134-141)
			String colOperaStrDel[] = { "134", "135", "136", "137", "138", "139", "140", "141" };
			// isTfr covers columns 134-141 and is not part of isTfrAll, though isTfrCompleto
			// includes both.
			boolean isTfr = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//TITOLO DICHIARANTE(147-148) + T. D.
			String colTitolo[] = {"142","143","144","145","146"};
			colTitolo = new String[] {"147", "148", "149", "150","151","152"};
			// Columns 147-152 of the row count as employment-relationship data.
			boolean isRappLavoro = dich.esisteAlmenoUnCampo(quadro, riga, colTitolo, modulo);

			//presenza isIndennita (153-160)
			colOperaStrDel = new String[] { "A53", "B53", "A54", "B54", "A55", "B55", "156", "157", "158", "159", "160" };
			// The group flags below are stored in fields because the helper methods called later
			// for this row read them directly.
			isIndennita = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//presenza altre operazioni (161-165)
			colOperaStrDel = new String[] { "161", "162", "163", "164", "165" };
			isAltre = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//presenza TFR ed anticipazioni al 31_12_2000 (166-185)
			colOperaStrDel = new String[] { "A66", "B66", "A67", "B67", "A68", "B68", "169", "170", "171", "172", "173", "174", "175", "176", "177", "178", "179", "180", "181", "182", "183", "184", "185" };
			boolean isTfrAl31_12_2000 = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//presenza TFR ed anticipazioni dal 01_01_2001 (186-203)
			colOperaStrDel = new String[] { "A86", "B86", "A87", "B87", "A88", "B88", "189", "190", "191", "192", "193", "194", "195", "196", "197", "198", "199", "200", "201", "202", "203" };
			boolean isTfrDal1_1_2001 = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//presenza dettaglio prestazioni al 31_12_2000
			colOperaStrDel = new String[] { "204", "A05", "B05", "206", "207", "208", "209", "210", "211", "212" };
			isPrestazioni31_12_2000 = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//presenza dettaglio prestazioni dal 01_01_2001/al 31_12_2006
			colOperaStrDel = new String[] { "A13", "B13", "214", "215", "216", "217", "218", "219" };
			isPrestazioni1_1_2001_al_31_12_2006 = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//presenza dettaglio prestazioni  dal 01_01_2007
			colOperaStrDel = new String[] { "C20", "D20", "221", "222", "223", "224" };
			isPrestazioni1_1_2007 = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//presenza altri dati (225-245)
			colOperaStrDel = new String[] { "225", "226", "227", "228", "229", "230", "A31", "B31", "A32", "B32", "233", "234", "235", "236", "237", "238", "239", "240", "241", "242", "243", "244", "245" };
			boolean isResto = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);
			boolean isTfrAll = false;
			isTfrAll = isIndennita || isAltre || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007 ||
					isPrestazioni31_12_2000 || isRappLavoro || isTfrAl31_12_2000 || isTfrDal1_1_2001 || isResto;

			boolean isTfrCompleto = false;
			// Any TFR-related data on the row enables the detailed block further down, unless 247
			// or a straordinaria operation excludes it.
			isTfrCompleto  = isTfrAll || isTfr;

			// indennita o altre operazioni incompatibili con TFR e prestazioni
			if ((isIndennita || isAltre) &&
					(isTfrAl31_12_2000 || isTfrDal1_1_2001 
							|| isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007) ) {
				// Indemnity or other operations on the same row as TFR or benefit data report
				// 6014. The same row usually also reports 6151 or 6015 below, since each rule is
				// tested separately.
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6014",
						quadro + riga +"   "+modulo, "", "", "", cfDip);	
			}

			// TFR incompatibile con indennita, altre operazioni e prestazioni
			if ((isTfrAl31_12_2000 || isTfrDal1_1_2001) &&
					(isIndennita || isAltre || 
							isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007)
					) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6151",
						quadro + riga +"   "+modulo, "", "", "", cfDip);	
			}

			// prestazioni
			if ((isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007)  
					&& (isIndennita || isAltre || isTfrAl31_12_2000 || isTfrDal1_1_2001)) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6015",
						quadro + riga +"   "+modulo, "", "", "", cfDip);
			}
 
			//operazione straordinaria
			boolean opStra = false;
			String colTfr2000OpStr[] = { "A66", "B66", "A67", "B67", "A68", "B68", "169", "170", "171", "172", "174", "175", "176", "177", "178", "179", "180", "181", "182", "183", "184", "185"};
			String colTfr2001OpStr[] = { "A86", "B86", "A87", "B87", "A88", "B88", "189", "190", "191", "192", "194", "195", "196", "197", "198", "199", "200", "201", "202", "203"};
			// A straordinaria operation needs column 152, at least one of 173, 193 or 239, and
			// none of the listed TFR period and amount columns, as esistenzaTuttiCampi with false
			// reports.
			if (dich.esisteCampo(quadro, riga, "152", modulo)) {
				if (dich.esisteAlmenoUnCampo(quadro, riga, new String[]{ "173", "193", "239" }, modulo) && dich.esistenzaTuttiCampi(quadro, riga, colTfr2000OpStr, modulo, false) && dich.esistenzaTuttiCampi(quadro, riga, colTfr2001OpStr, modulo, false))
					opStra = true;
			}

			// The detailed row checks are skipped when column 247 is filled or the row is a
			// straordinaria operation.
			if (isTfrCompleto && !dich.esisteCampo(quadro, riga, "247", modulo) && !opStra)
			{	
				// se annotazione BE o BF siamo in presenza di riscatto anni di serv.
				isRiscatto = isAnnotazionePresente("BE", indriga, indriga, modulo) || isAnnotazionePresente("BF", indriga, indriga, modulo);

				// Outside a riscatto, 170 differing from 175 or 190 differing from 195 requires
				// 134 (6278).
				if( isTfrCompleto && !isRiscatto &&
						( L(quadro + riga + "170" + modulo) != L(quadro + riga + "175" + modulo) ||
								L(quadro + riga + "190" + modulo) != L(quadro + riga + "195" + modulo) ) &&    
								!dich.esisteCampo(quadro, riga, "134", modulo) ) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6278", //-	6278
							quadro + riga + "134" + modulo, S(quadro + riga + "134" + modulo), "", "", cfDip);
				}

				// 135 richiesto se presenti gli importi elencati
				if (!dich.esisteCampo(quadro, riga, "135", modulo) &&
						(dich.esisteCampo(quadro, riga, "159", modulo) || 
								dich.esisteCampo(quadro, riga, "163", modulo) ||
								dich.esisteCampo(quadro, riga, "173", modulo) ||
								dich.esisteCampo(quadro, riga, "180", modulo) ||
								dich.esisteCampo(quadro, riga, "184", modulo) ||
								dich.esisteCampo(quadro, riga, "193", modulo) ||
								dich.esisteCampo(quadro, riga, "198", modulo) ||
								dich.esisteCampo(quadro, riga, "202", modulo) ||
								dich.esisteCampo(quadro, riga, "208", modulo) && !isAnnotazionePresente("BE", indriga, indriga, modulo) ||
								dich.esisteCampo(quadro, riga, "216", modulo) ||
								dich.esisteCampo(quadro, riga, "228", modulo))) {
					// Column 135 is required when any of the listed amounts exists. The operator
					// precedence means 208 counts only when the row has no BE annotation.
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6323",
							quadro + riga + "135" + modulo, S(quadro + riga + "135" + modulo), "", "", cfDip);
				}

				// 136 richiede 134
				if (dich.esisteCampo(quadro, riga, "136", modulo) &&
						!dich.esisteCampo(quadro, riga, "134", modulo))
				{
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6068",
							quadro + riga + "136"+modulo, S(quadro + riga + "136"+modulo), "", "", cfDip);
				}

				// 137 richiede 134
				if (dich.esisteCampo(quadro, riga, "137", modulo) && !dich.esisteCampo(quadro, riga, "134", modulo)) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6068",
							quadro + riga + "137"+modulo, S(quadro + riga + "137"+modulo), "", "", cfDip);
				}

				// 138 non superiore a 137
				if (L(quadro + riga + "138" + modulo) > L(quadro + riga + "137" + modulo)) {
					// Column 138 may not exceed 137 (6321), and 140 may not exceed 139 below
					// (6386).
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6321",
							quadro + riga + "138"+modulo, S(quadro + riga + "138"+modulo), "", "", cfDip);
				}

				// 139 richiede 135
				if (dich.esisteCampo(quadro, riga, "139", modulo) && !dich.esisteCampo(quadro, riga, "135", modulo)) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6051",
							quadro + riga + "139"+modulo, S(quadro + riga + "139"+modulo), "", "", cfDip);
				}

				// 140 non superiore a 139
				if (L(quadro + riga + "140" + modulo) > L(quadro + riga + "139" + modulo)) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6386", //- 6386	
							quadro + riga + "140"+modulo, S(quadro + riga + "140"+modulo), "", "", cfDip);
				}

				// 141 richiede 134 o 135
				if (dich.esisteCampo(quadro, riga, "141", modulo) &&
						!dich.esisteCampo(quadro, riga, "134", modulo) &&
						!dich.esisteCampo(quadro, riga, "135", modulo)) {
					// Column 141 needs 134 or 135 (6043).
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6043",
							quadro + riga + "141"+modulo, S(quadro + riga + "141"+modulo), "", "", cfDip);
				}

				// Gestione Titolo dichiarante
				String dataMax = "01012011";
				String dataMax1="18122010";
				dataInizio= S(quadro + riga + "147"+modulo);
				//Data inizio
				if (!codFiscDichiarante.equals("80078750587")) {
					// Except for the literal dichiarante code above, both dates 147 and 148 are
					// required (6348).
					if (!dich.esisteCampo(quadro, riga, "147", modulo)) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", 		// 6348
								quadro + riga + "147"+modulo, S(quadro + riga + "147"+modulo), "", "", cfDip);
					}
					if (!dich.esisteCampo(quadro, riga, "148", modulo)) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", 		// 6348
								quadro + riga + "148"+modulo, S(quadro + riga + "148"+modulo), "", "", cfDip);
					}
				}

				if (dich.esisteCampo(quadro, riga, "147", modulo)) {
					// A start date on or after 01012011 reports 6192. One between 18122010 and
					// 31122010 reports the confirmation-level 6193; for example 20122010 gives
					// 6193.
					if (Util.isData1minoreUgualeData2(dataMax,dataInizio)){
						rc=Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6192",
								quadro + riga + "147"+modulo,dataInizio,"","",cfDip);
					}
					else if (Util.isData1minoreUgualeData2(dataMax1,dataInizio)) {
						rc=Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6193",
								quadro + riga + "147"+modulo,dataInizio,"","",cfDip);	
					}
				}
				
				//data fine di competenza
				dataFine = S(quadro + riga + "148"+modulo);
				if (dich.esisteCampo(quadro, riga, "148", modulo)) {
					// An end date before the start reports 6203. Otherwise an end on or after
					// 01012011 reports 6192.
					if (! Util.isData1minoreUgualeData2(dataInizio, dataFine)) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6203", 	//- 6203	
								quadro + riga + "148"+modulo, dataFine, "", "", cfDip);
					}
					else if (Util.isData1minoreUgualeData2(dataMax, dataFine)){
						rc=Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6192",
								quadro + riga + "148"+modulo,dataFine,"","",cfDip);
					}
				}
				
				// 149 non superiore a 170
				long quotaEcc = L(quadro+riga+ "149" + modulo);
				long tfrMaturato = L(quadro+ riga + "170" + modulo);
				// Column 149 may not exceed the TFR accrued in 170 (6178).
				if (quotaEcc > tfrMaturato) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6178", 		// 6178
							quadro + riga + "149"+modulo, S(quadro + riga + "149"+modulo), "", "", cfDip);
				}

				//151-152 (T/D) 
				String data2001 = "31122000";			
				// Column 151 with an end date on or before 31122000 reports 6064.
				if (dich.esisteCampo(quadro, riga, "151", modulo) && Util.isData1minoreUgualeData2(dataFine, data2001)) 
				{
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6064",
							quadro + riga + "151"+modulo, S(quadro + riga + "151"+modulo), "", "", cfDip);
				} 
				// Column 152 equal to the trimmed BS(2) reports 6080.
				if (dich.esisteCampo(quadro, riga, "152", modulo) && S(quadro + riga + "152" + modulo).equals(BS(2).trim())) 
				{
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6080",
							quadro + riga + "152"+modulo, S(quadro + riga + "152"+modulo), "", "", cfDip);
				}

				// data fine di competenza non successiva al 01011974
				String data74 = "01011974";          
				// The 1974 and 2010 flags are stored for this row before the helper methods read
				// them.
				isDataMin1974 = dich.esisteCampo(quadro+ riga + "148" + modulo) &&
						Util.isData1minoreUgualeData2(dataFine, data74);

				String dataMin = "01012010";    
				// data inizio maggiore o uguale 01012010
				isDataNoMin2010 = Util.isData1minoreUgualeData2(dataMin,dataInizio);
				//titolo G, H o L
				String titolo = S(quadro + riga + "197"+modulo);
				// Title G, H or L in column 197 sets isTitoloGHL for the helpers.
				if (titolo.equals("G") || titolo.equals("H") || titolo.equals("L")) {
					isTitoloGHL = true;
				}
				else
					isTitoloGHL = false;

				//lavoratori con periodi di anzianita' pregressi al 01011974
				if (isDataMin1974) {
					// With an end date on or before 01011974, each data group present gets its own
					// code, from 6016 to 6389.
					if (isIndennita) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6016",
								quadro + riga + "   " + modulo, "", "", "", cfDip);

					}
					if (isAltre) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6031",
								quadro + riga + "   " + modulo, "", "", "", cfDip);
					}

					if (isTfrAl31_12_2000)
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6030",
								quadro + riga + "   " + modulo, "", "", "", cfDip);

					if (isTfrDal1_1_2001)
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6079",
								quadro + riga + "   " + modulo, "", "", "", cfDip);

					if (isPrestazioni31_12_2000) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6026",
								quadro + riga + "   " + modulo, "", "", "", cfDip);
					}
					if (isPrestazioni1_1_2001_al_31_12_2006) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6035",
								quadro + riga + "   " + modulo, "", "", "", cfDip); 
					}
					if (isPrestazioni1_1_2007) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6389",
								quadro + riga + "   " + modulo, "", "", "", cfDip);
					}
				}

				// When sostPNF is false, indemnity data reports 6276 and benefit data reports
				// 6277.
				if (!sostPNF) {
					if (isIndennita || isAltre)
					{
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6276",
								quadro + riga + "   " + modulo, "", "", "", cfDip);
					}
					if (isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007 ) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6277",
								quadro + riga + "   " + modulo, "", "", "", cfDip);
					}
				}

				// Helpers run only for groups present on the row, each returning its own code
				// merged into rc.
				if (isIndennita || isAltre)
				{
					rc = Util.aggRc(rc, liquidaDBTfrIndennita(quadro, riga, modulo));               //gestisco indennita
				}

				if (isTfrAl31_12_2000)
				{
					rc = Util.aggRc(rc, liquidaDBTfrAl31_12_2000(quadro,riga,modulo));
				}

				if (isTfrDal1_1_2001)
				{
					rc = Util.aggRc(rc, liquidaDBTfrDal1_1_2001(quadro,riga,modulo));
				}

				if (isPrestazioni31_12_2000)
				{
					rc = Util.aggRc(rc, liquidaDBTfrPrestal31_12_2000(quadro,riga,modulo));
				}

				if (isPrestazioni1_1_2001_al_31_12_2006)
				{
					rc = Util.aggRc(rc, liquidaDBTfrPrestDal1_1_2001_Al_31_12_2006(quadro,riga,modulo));
				}

				if (isPrestazioni1_1_2007)
				{
					rc = Util.aggRc(rc, liquidaDBTfrPrestDal1_1_2007(quadro,riga,modulo));
				}

				boolean retribMedia;
				boolean aliquota;
				retribMedia = dich.esisteCampo (quadro, riga, "225", modulo);
				aliquota = dich.esisteCampo( quadro, riga, "226", modulo);
				// Columns 225 and 226 are accepted only with an end date on or before 01101985,
				// because isDateCongruenti is called with that date as the later one. An end of
				// 30091985 passes.
				boolean dataCongruente = dich.esisteCampo(quadro, riga, "148", modulo) && isDateCongruenti(dataFine,"01101985");

				if (retribMedia && !dataCongruente)
				{
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6094",
							quadro + riga + "225" + modulo, S(quadro + riga + "225" + modulo),"","",cfDip);
				}

				if (aliquota && !dataCongruente)
				{
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6094",
							quadro + riga + "226" + modulo, S(quadro + riga + "226" + modulo),"","",cfDip);
				}

				// Columns 225 and 226 must be present together; either alone reports 6095.
				if ((retribMedia && !aliquota) || (aliquota && !retribMedia))
				{
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6095",
							quadro + riga +"225" + modulo, S(quadro + riga + "225" + modulo),"","",cfDip);
				}

				// Columns 227 and 228 require the pre-1974 end date (6089).
				if (!isDataMin1974 &&
						(dich.esisteCampo(quadro, riga, "227", modulo) || 
								dich.esisteCampo(quadro, riga, "228", modulo)))
				{
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6089",
							quadro + riga + "227" + modulo, "","","",cfDip);
				}

				// Column 227 requires 228 (6097), and 228 may not be below 227 (6096).
				if (dich.esisteCampo(quadro, riga, "227", modulo))
				{
					if (!dich.esisteCampo(quadro, riga, "228", modulo))
					{
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6097",
								quadro + riga + "228" + modulo, S(quadro + riga + "228" + modulo),"","",cfDip);
					}
					else if (L(quadro + riga + "228" + modulo) < L(quadro + riga + "227" + modulo))
					{
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6096",
								quadro + riga + "228" + modulo, S(quadro + riga + "228" + modulo),"","",cfDip);
					}
				}

				// chiamata controlli riepilogativi
				rc = Util.aggRc(rc, liquidaDBTfrRiepilogativi(quadro, riga,modulo));
			}

			// 246 incompatibile con 247 e 248
			if (dich.esisteCampo(quadro, riga, "246", modulo) &&
					(dich.esisteCampo( quadro, riga, "247", modulo) || 
							dich.esisteCampo( quadro, riga, "248", modulo))) 
			{
				// Column 246 excludes 247 and 248 (6329).
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6329",
						quadro + riga + "246" + modulo, S(quadro + riga + "246" + modulo),"","",cfDip);
			}

			//Codice Trattamento Previdenziale
			if (!dich.esisteCampo(quadro, riga, "246", modulo) && S(quadro+riga+ "211" +modulo).equals("2")) 
			{
				//se 211 = 2 e' necessario compilare anche 246
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6214", 
						quadro + riga + "246" + modulo, S(quadro + riga + "246" + modulo), "", "", cfDip);
			}

			// 247 incompatibile con i dati TFR
			if (dich.esisteCampo(quadro, riga, "247", modulo) && isTfrAll)
			{
				// Column 247 on a row with any other TFR data reports 6194; 247 without 248
				// reports 6117.
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6194",
						quadro + riga + "247" + modulo, S(quadro + riga + "247" + modulo),"","",cfDip);
			}

			if (dich.esisteCampo(quadro, riga, "247", modulo) && !dich.esisteCampo(quadro, riga, "248", modulo))
			{
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6117",
						quadro + riga + "248" + modulo, S(quadro + riga + "248" + modulo),"","",cfDip);
			}

			// annotazione AA senza DA001011
			if (!dich.esisteCampo("DA001011"+modulo) &&
					isAnnotazionePresente("AA", 1, numMaxRighi, modulo))
			{

				// This AA test sits inside the row loop, so it is evaluated once per DB row and
				// can report 6523 several times for one module.
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6523",
						"DB001249"+modulo, "", "", "", cfDip);
			}
		} //loop for


		return rc;
	}

	private boolean isCodiceAnnotazioni(String codAnn) {
		// Membership is a linear scan over the fixed list; any other two-letter value returns
		// false.
		final String[] codiciAnnotazioni = {
				"AA", "AB",
				"AE", "AF", "AG", "AH", "AI", "AJ", "AK", "AL",
				"AM", "AN", "AO", "AP", "AR", "AS", "AT", "AU", "AV", "AW",
				"AZ", "BA", "BB", "BC", "BG", "BH", "BI", "BL", "BN", "BO",
				"BP", "BR", "BS", "BT", "BU", "BV", "BW", "BX", "BY", "ZZ"};
		for (int i = 0; i < codiciAnnotazioni.length; i++) {
			if (codAnn.equals(codiciAnnotazioni[i])) {
				return true;
			}
		}
		return false;
	}

	private int liquidaDBTfrAl31_12_2000(String quadro, String riga, String modulo) {
		int rc = 0;
		// One of A66 or B66 is required (6348).
		if ((dich.esisteCampo(quadro, riga, "A66", modulo) ||
				dich.esisteCampo(quadro, riga, "B66", modulo))
				== false)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
					quadro + riga + "A66" + modulo, "", "", "",
					cfDip);
		// periods are compared in months (years * 12 + months)
		long mesiComm = L(quadro + riga + "B66" + modulo);
		// Periods are turned into months. A66=10 with B66=6 gives 126, so the converted period in
		// A67/B67 must be below that; 126 reports 6280.
		long anniComm = L(quadro + riga + "A66" + modulo);
		long mesiConv = L(quadro + riga + "B67" + modulo);
		long anniConv = L(quadro + riga + "A67" + modulo);
		long periodoComm = mesiComm + anniComm * 12;
		long periodoConv = mesiConv + anniConv * 12;
		if ((periodoComm != 0) && (periodoConv >= periodoComm))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6280",
					quadro + riga + "A67" + modulo, periodoConv, "", "",
					cfDip);
		// the partial period and field 169 must be both present or both absent
		if ((dich.esisteCampo(quadro, riga, "A68", modulo) ||
				dich.esisteCampo(quadro, riga, "B68", modulo)) !=
				dich.esisteCampo(quadro, riga, "169", modulo))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6161",
					quadro + riga + "A68" + modulo, "", "", "",
					cfDip);
		// The partial period may not exceed the full commercial period (6300).
		if (dich.esisteCampo(quadro, riga, "A68", modulo) ||
				dich.esisteCampo(quadro, riga, "B68", modulo)) {
			long mesiParz = L(quadro + riga + "B68" + modulo);
			long anniParz = L(quadro + riga + "A68" + modulo);
			long periodoParz = mesiParz + anniParz * 12;
			if (periodoParz > periodoComm)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6300",
						quadro + riga + "A68" + modulo, periodoParz, "", "",
						cfDip);
		}
		// The TFR accrued in 170 must cover 171 + 173 + 175 (6354).
		long somma = L(quadro + riga + "171" + modulo) +
				L(quadro + riga + "173" + modulo) +
				L(quadro + riga + "175" + modulo);
		long tfrMaturato = L(quadro + riga + "170" + modulo);
		if (tfrMaturato < somma)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6354",
					quadro + riga + "170" + modulo, S(quadro + riga + "170" + modulo), somma, "",
					cfDip);
		// Columns 171 and 172 go together: 172 alone reports 6144, 171 alone reports 6146.
		if (dich.esisteCampo(quadro, riga, "172", modulo) && (dich.esisteCampo(quadro, riga, "171", modulo) == false))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144",
					quadro + riga + "172" + modulo, S(quadro + riga + "172" + modulo), "", "",
					cfDip);
		if ((dich.esisteCampo(quadro, riga, "172", modulo) == false) && dich.esisteCampo(quadro, riga, "171", modulo))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146",
					quadro + riga + "172" + modulo, S(quadro + riga + "172" + modulo), "", "",
					cfDip);
		// Column 172 differing from 192 reports 6508 at the confirmation severity.
		if (dich.esisteCampo(quadro, riga, "172", modulo) && dich.esisteCampo(quadro, riga, "192", modulo) &&
				(S(quadro + riga + "172" + modulo).equals(S(quadro + riga + "192" + modulo)) == false))
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6508",
					quadro + riga + "172" + modulo, S(quadro + riga + "172" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "173", modulo) && isDataNoMin2010)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140",
					quadro + riga + "173" + modulo, S(quadro + riga + "173" + modulo), "", "",
					cfDip);
		// A year above 2009 in 174 reports 6141; 174 without 173 reports 6142.
		if (L(quadro + riga + "174" + modulo) > 2009)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141",
					quadro + riga + "174" + modulo, S(quadro + riga + "174" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "174", modulo) && (dich.esisteCampo(quadro, riga, "173", modulo) == false))
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6142",
					quadro + riga + "174" + modulo, S(quadro + riga + "174" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro + riga + "176" + modulo) && (dich.esisteCampo(quadro + riga + "175" + modulo) == false))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6147",
					quadro + riga + "176" + modulo, S(quadro + riga + "176" + modulo), "", "",
					cfDip);
		if ((dich.esisteCampo(quadro + riga + "175" + modulo) == false) && dich.esisteCampo(quadro + riga + "176" + modulo))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146",
					quadro + riga + "175" + modulo, S(quadro + riga + "175" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro + riga + "177" + modulo) && (dich.esisteCampo(quadro + riga + "175" + modulo) == false))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6147",
					quadro + riga + "177" + modulo, S(quadro + riga + "177" + modulo), "", "",
					cfDip);
		// Column 177 may not exceed 175 (6379).
		if (L(quadro + riga + "177" + modulo) > L(quadro + riga + "175" + modulo))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6379",
					quadro + riga + "177" + modulo, S(quadro + riga + "177" + modulo),
					L(quadro + riga + "175" + modulo), "", cfDip);
		if (dich.esisteCampo(quadro, riga, "179", modulo) && (dich.esisteCampo(quadro, riga, "178", modulo) == false))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144",
					quadro + riga + "179" + modulo, S(quadro + riga + "179" + modulo), "", "",
					cfDip);
		if ((dich.esisteCampo(quadro, riga, "179", modulo) == false) && dich.esisteCampo(quadro, riga, "178", modulo))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146",
					quadro + riga + "179" + modulo, S(quadro + riga + "179" + modulo), "", "",
					cfDip);
		// With both 197 and 179, a G/H/L title reports 6509, and differing values report 6510.
		if (dich.esisteCampo(quadro, riga, "197", modulo) && dich.esisteCampo(quadro, riga, "179", modulo)) {
			if (isTitoloGHL)
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6509",
						quadro + riga + "179" + modulo, S(quadro + riga + "179" + modulo), "", "",
						cfDip);
			if (S(quadro + riga + "179" + modulo).equals(S(quadro + riga + "197" + modulo)) == false)
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6510",
						quadro + riga + "179" + modulo, S(quadro + riga + "179" + modulo), "", "",
						cfDip);
		}
		// Value D, E or F in column 179 with 170 present reports 6511.
		if (dich.esisteCampo(quadro, riga, "179", modulo) && dich.esisteCampo(quadro, riga, "170", modulo)) {
			if (S(quadro + riga + "179" + modulo).equals("D") ||
					S(quadro + riga + "179" + modulo).equals("E") ||
					S(quadro + riga + "179" + modulo).equals("F"))
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6511",
						quadro + riga + "179" + modulo, S(quadro + riga + "179" + modulo), "", "",
						cfDip);
		}
		if (dich.esisteCampo(quadro, riga, "180", modulo) && isDataNoMin2010)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140",
					quadro + riga + "180" + modulo, S(quadro + riga + "180" + modulo), "", "",
					cfDip);
		if (L(quadro + riga + "181" + modulo) > 2009)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141",
					quadro + riga + "181" + modulo, S(quadro + riga + "181" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "181", modulo) && (dich.esisteCampo(quadro, riga, "180", modulo) == false))
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6142",
					quadro + riga + "181" + modulo, S(quadro + riga + "181" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "183", modulo) && (dich.esisteCampo(quadro, riga, "182", modulo) == false))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144",
					quadro + riga + "183" + modulo, S(quadro + riga + "183" + modulo), "", "",
					cfDip);
		if ((dich.esisteCampo(quadro, riga, "183", modulo) == false) && dich.esisteCampo(quadro, riga, "182", modulo))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146",
					quadro + riga + "183" + modulo, S(quadro + riga + "183" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "183", modulo) && dich.esisteCampo(quadro, riga, "201", modulo) &&
				(S(quadro + riga + "183" + modulo).equals(S(quadro + riga + "201" + modulo)) == false))
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6512",
					quadro + riga + "183" + modulo, S(quadro + riga + "183" + modulo), "", "",
					cfDip);
		if (dich.esisteCampo(quadro, riga, "184", modulo) && isDataNoMin2010)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140",
					quadro + riga + "184" + modulo, S(quadro + riga + "184" + modulo), "", "",
					cfDip);
		// Column 185 may not be the dichiarante's code (6001). It also needs one of 178, 180, 182,
		// 184 and none of 171, 173 (6368).
		if (dich.esisteCampo(quadro, riga, "185", modulo)) {
			if (S(quadro + riga + "185" + modulo).equals(codFiscDichiarante))
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6001",
						quadro + riga + "185" + modulo, S(quadro + riga + "185" + modulo), "", "",
						cfDip);
			if ((dich.esisteCampo(quadro, riga, "178", modulo) == false && dich.esisteCampo(quadro, riga, "180", modulo) == false &&
					dich.esisteCampo(quadro, riga, "182", modulo) == false && dich.esisteCampo(quadro, riga, "184", modulo) == false) ||
					dich.esisteCampo(quadro, riga, "171", modulo) || dich.esisteCampo(quadro, riga, "173", modulo))
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6368",
						quadro + riga + "185" + modulo, S(quadro + riga + "185" + modulo), "", "",
						cfDip);
		}
		return rc;
	}

	// Checks the TFR (severance pay) fields accrued from 1/1/2001 and records diagnostics for inconsistent values
	private int liquidaDBTfrDal1_1_2001(String quadro, String riga, String modulo) {
		
	    int rc = 0;
	    
	    // Both A86 and B86 absent report 6355 unless the title is G, H or L.
	    if(!( dich.esisteCampo(quadro, riga, "A86", modulo) || dich.esisteCampo(quadro, riga, "B86", modulo)))
			if(!isTitoloGHL)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6355", quadro+riga+"A86"+modulo, "",  "",  "", cfDip);
		long periodoComm = L(quadro+riga+"B86"+modulo) + 12L*L(quadro+riga+"A86"+modulo);  // in mesi
		long periodoConv = L(quadro+riga+"B87"+modulo) + 12L*L(quadro+riga+"A87"+modulo);
		// Here the converted period must be strictly greater to report 6280, so equal periods
		// pass.
		if(periodoComm!=0 && periodoConv>periodoComm)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6280", quadro+riga+"A86"+modulo, periodoConv, "", "", cfDip);
		// Reports 6161 whenever the partial period A88/B88 and column 189 are not both present or
		// both absent.
		if(!( dich.esisteCampo(quadro, riga, "A88", modulo)  ||  dich.esisteCampo(quadro, riga, "B88", modulo))
	        &&  dich.esisteCampo(quadro, riga, "189", modulo)								    ||
			(dich.esisteCampo(quadro, riga, "A88", modulo)  ||  dich.esisteCampo(quadro, riga, "B88", modulo)) &&
		    !dich.esisteCampo(quadro, riga, "189", modulo))
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,  "6161", quadro+riga+"A88"+modulo, "", "", "", cfDip);  
		if(dich.esisteCampo(quadro, riga, "A88", modulo) || dich.esisteCampo(quadro, riga, "B88", modulo))
		{
			long periodoParz = L(quadro+riga+"B88" +modulo) + 12*L(quadro+riga+"A88" +modulo);
			if(periodoParz>periodoComm)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,  "6300", quadro+riga+"A88"+modulo, periodoParz, "", "", cfDip);  
		}
		// The 6356 coverage check, 190 against 191 + 193 + 195, is skipped when 192 is A.
		if(!S(quadro+riga+"192"+modulo).equals("A"))
		{	
			long somma = L(quadro+riga+"191"+modulo) + L(quadro+riga+"193"+modulo) + L(quadro+riga+"195"+modulo);	
			long tfrMaturato_1_1_2001 = L(quadro+riga+"190"+modulo);
			if(tfrMaturato_1_1_2001<somma)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,"6356", quadro+riga+"190"+modulo, S(quadro+riga+"190"+modulo), somma,"",cfDip);
		}
		
		if(dich.esisteCampo(quadro, riga, "192", modulo) && !dich.esisteCampo(quadro, riga, "191", modulo))
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+"192" + modulo, S(quadro+riga+"192"+modulo), "", "", cfDip);

		if(!dich.esisteCampo(quadro, riga, "192", modulo) && dich.esisteCampo(quadro, riga, "191", modulo))
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro+riga+"192" + modulo, S(quadro+riga+"192"+modulo), "", "", cfDip);			
		// Column 192 differing from 172 reports 6513, the mirror of 6508.
		if(dich.esisteCampo(quadro, riga, "192", modulo) && dich.esisteCampo(quadro, riga, "172", modulo) && 
			!S(quadro+riga+"192"+modulo).equals(S(quadro+riga+"172"+modulo)))
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6513", quadro+riga+"192" + modulo, S(quadro+riga+"192"+modulo), "", "", cfDip);	

		if(dich.esisteCampo(quadro, riga, "193", modulo) && isDataNoMin2010)
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+"193"+modulo, S(quadro+riga+"193"+modulo), "", "", cfDip); 
			if(L(quadro+riga+"194"+modulo) > 2009)
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro+riga+"194"+modulo, S(quadro+riga+"194"+modulo), "", "", cfDip);
				if(dich.esisteCampo(quadro, riga, "194", modulo) && 
						!dich.esisteCampo(quadro, riga, "193", modulo))
						rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6142", quadro+riga+"194"+modulo, S(quadro+riga+"194"+modulo), "", "", cfDip);
		
		if(dich.esisteCampo(quadro, riga, "197", modulo) && !dich.esisteCampo(quadro, riga, "196", modulo))
	    	rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+"197"+modulo, S(quadro+riga+"197"+modulo), "", "", cfDip);	

	    if(!dich.esisteCampo(quadro, riga, "197", modulo) && dich.esisteCampo(quadro, riga, "196", modulo))
	     	rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro+riga+"197"+modulo, S(quadro+riga+"197"+modulo), "", "", cfDip);			
	    
	    // Columns 197 and 179 must match unless the title is G, H or L (6514).
	    if(dich.esisteCampo(quadro, riga, "197", modulo) && dich.esisteCampo(quadro, riga, "179", modulo) && !isTitoloGHL &&
	       !S(quadro+riga+"197"+modulo).equals(S(quadro+riga+"179"+modulo)))
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6514", quadro+riga+"197" + modulo, S(quadro+riga+"197"+modulo), "", "", cfDip);	

	    if(dich.esisteCampo(quadro, riga, "197", modulo) && dich.esisteCampo(quadro, riga, "190", modulo) &&
	      (S(quadro+riga+"197"+modulo).equals("D") || S(quadro+riga+"197"+modulo).equals("E") || S(quadro+riga+"197"+modulo).equals("F")))
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6515", quadro+riga+"197" + modulo, S(quadro+riga+"197"+modulo), "", "", cfDip);	    
	    if(dich.esisteCampo(quadro, riga, "198", modulo) && isDataNoMin2010)				
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+"198"+modulo, S(quadro+riga+"198"+modulo), "", "", cfDip);
	    if(L(quadro+riga+"199"+modulo) > 2009)					
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro+riga+"199"+modulo, S(quadro+riga+"199"+modulo), "", "", cfDip);					
	    if(dich.esisteCampo(quadro, riga, "199", modulo) && !dich.esisteCampo(quadro, riga, "198", modulo))
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6142", quadro+riga+"199"+modulo, S(quadro+riga+"199"+modulo), "", "", cfDip);
	    
	    if(dich.esisteCampo(quadro, riga, "201", modulo) && !dich.esisteCampo(quadro, riga, "200", modulo))
	    	rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+"201"+modulo, S(quadro+riga+"201"+modulo), "", "", cfDip);

	    if(!dich.esisteCampo(quadro, riga, "201", modulo) && dich.esisteCampo(quadro, riga, "200", modulo))
	    	rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro+riga+"201"+modulo, S(quadro+riga+"201"+modulo), "", "", cfDip);

	    if(dich.esisteCampo(quadro, riga, "201", modulo) && dich.esisteCampo(quadro, riga, "183", modulo) &&
	       !S(quadro+riga+"201"+modulo).equals(S(quadro+riga+"183"+modulo)))
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6516", quadro+riga+"201" + modulo, S(quadro+riga+"183"+modulo), "", "", cfDip);

	    if(dich.esisteCampo(quadro, riga, "202", modulo) && isDataNoMin2010)					
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+"202"+modulo, S(quadro+riga+"202"+modulo), "", "", cfDip);			
	    
	    if(dich.esisteCampo(quadro, riga, "203", modulo) )
	    {
	    	if(S(quadro+riga+"203" + modulo).equals(codFiscDichiarante))
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6001", quadro+riga+"203" + modulo, S(quadro+riga+"203"+modulo), "", "", cfDip);
			// Operator precedence makes this report 6380 when none of 196, 198, 200, 202 is
			// present, or when 191 or 193 is.
			if(!dich.esisteCampo(quadro, riga, "196", modulo) && 
			   !dich.esisteCampo(quadro, riga, "198", modulo) &&
			   !dich.esisteCampo(quadro, riga, "200", modulo) &&
			   !dich.esisteCampo(quadro, riga, "202", modulo)            ||
			   dich.esisteCampo(quadro, riga, "191", modulo) ||
			   dich.esisteCampo(quadro, riga, "193", modulo))
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6380", quadro+riga+"203" + modulo, S(quadro+riga+"203"+modulo), "", "", cfDip);
	    }

		return rc;
	}

	private int liquidaDBTfrIndennita(String quadroP, String rigoP, String modP){
		int rc = 0;
		// The first block runs only when isIndennita was set for this row by liquidaDBTfr.
		if (isIndennita) {
			//controllo 15
			if (!dich.esisteCampo(quadroP, rigoP, "A53", modP)&&
					!dich.esisteCampo(quadroP, rigoP, "B53", modP))
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6348", quadroP+rigoP+"A53"+modP, "", "", "",
						cfDip);
			//10E
			long mesiInps = L(quadroP+rigoP+"B53"+modP);
			// Months of INPS service are compared with the congruous period: 5 years 0 months is
			// 60, so a congruous 60 or more reports 6280.
			long aaInps = L(quadroP+rigoP+"A53"+modP);
			long mesiCong = L(quadroP+rigoP+"B54"+modP);
			long aaCong = L(quadroP+rigoP+"A54"+modP);
			long dataLavInps = mesiInps +12 * aaInps ;
			long dataLavCong = mesiCong +12 * aaCong;
			if (dataLavInps != 0 && dataLavCong >= dataLavInps) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6280", quadroP+rigoP+"A54"+modP, dataLavCong,
						"", "", cfDip);
			}
			//controllo 16,17,18
			if (!dich.esisteCampo(quadroP, rigoP, "A55", modP)&&
					!dich.esisteCampo(quadroP, rigoP, "B55", modP)&&
					dich.esisteCampo(quadroP, rigoP, "156", modP)||
					((dich.esisteCampo(quadroP, rigoP, "A55", modP) ||
					dich.esisteCampo(quadroP, rigoP, "B55", modP)) &&
					!dich.esisteCampo(quadroP, rigoP, "156", modP)))
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6161", quadroP+rigoP+"B55"+modP, "", "", "",
						cfDip);
			//10EL
			if (dich.esisteCampo(quadroP, rigoP, "A55", modP) || dich.esisteCampo(quadroP, rigoP, "B55", modP)) {
				// The net period in A55/B55 may not exceed the INPS period (6300).
				long  mesiLavNet = L(quadroP+rigoP+"B55"+modP);
				long  aaLavNet = L(quadroP+rigoP+"A55"+modP);
				long DALAvNet = mesiLavNet +12 * aaLavNet ;
				if(DALAvNet > dataLavInps) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6300", quadroP+rigoP+"A55"+modP, DALAvNet,
							"", "", cfDip);
				}
			}
			//controllo 19
			if (!dich.esisteCampo(quadroP, rigoP, "161", modP) &&
					!dich.esisteCampo(quadroP, rigoP, "157", modP)) {
				// Both 161 and 157 absent report 6223 inside this block, and the unconditional
				// test below reports 6143 for the same case.
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6223", quadroP+rigoP+"157"+modP, S(quadroP+rigoP+"157"+modP), "", "",
						cfDip);
			}
			//controllo 21,22,23
			if (dich.esisteCampo(quadroP, rigoP, "158", modP)&&
					!dich.esisteCampo(quadroP, rigoP, "157", modP)) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6144", quadroP+rigoP+"158"+modP, S(quadroP+rigoP+"158"+modP), "", "",
						cfDip);
			}
			//controllo 20
			if (!dich.esisteCampo(quadroP, rigoP, "158", modP)&&
					dich.esisteCampo(quadroP, rigoP, "157", modP)) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6146", quadroP+rigoP+"158"+modP, S(quadroP+rigoP+"158"+modP), "", "",
						cfDip);
			}
			//controllo 24
			if (dich.esisteCampo(quadroP, rigoP, "159", modP)&&
					isDataNoMin2010) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6140", quadroP+rigoP+"159"+modP, S(quadroP+rigoP+"159"+modP), "", "",
						cfDip);
			}
			//controllo 25
			if (L(quadroP+rigoP+"160"+modP)> 2009) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6141", quadroP+rigoP+"160"+modP, S(quadroP+rigoP+"160"+modP), "", "",
						cfDip);
			}
			//controllo 25
			if (dich.esisteCampo(quadroP, rigoP, "160", modP)&&
					!dich.esisteCampo(quadroP, rigoP, "159", modP)) {
				rc = Diagnostici.DIA(rc, codGravConferma,
						codFiscDichiarante, "6142", quadroP+rigoP+"160"+modP, S(quadroP+rigoP+"160"+modP), "", "",
						cfDip);
			}
		}
		//controllo 26,27
		if(!dich.esisteCampo(quadroP, rigoP, "161", modP) &&
				!dich.esisteCampo(quadroP, rigoP, "157", modP)) {
			// This test runs whether or not the row has indemnity data.
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6143", quadroP+rigoP+"161"+modP, S(quadroP+rigoP+"161"+modP), "", "",
					cfDip);
		}
		// The second block applies to other operations, isAltre.
		if (isAltre) {
			//controllo 28,29,30
			if (dich.esisteCampo(quadroP, rigoP, "162", modP)&&
					!dich.esisteCampo(quadroP, rigoP, "161", modP)) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6144", quadroP+rigoP+"162"+modP, S(quadroP+rigoP+"162"+modP), "", "",
						cfDip);
			}
			//controllo 31
			if (!dich.esisteCampo(quadroP, rigoP, "162", modP)&&
					dich.esisteCampo(quadroP, rigoP, "161", modP)) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6146", quadroP+rigoP+"162"+modP, S(quadroP+rigoP+"162"+modP), "", "",
						cfDip);
			}
			//controllo 32
			if ((dich.esisteCampo(quadroP, rigoP, "157", modP)||
					dich.esisteCampo(quadroP, rigoP, "159", modP))&&
					(S(quadroP+rigoP+"162"+modP).equals("D") ||
					S(quadroP+rigoP+"162"+modP).equals("E")||
					S(quadroP+rigoP+"162"+modP).equals("F"))){
				// Value D, E or F in 162 with 157 or 159 present reports 6507.
				rc = Diagnostici.DIA(rc, codGravConferma,
						codFiscDichiarante, "6507", quadroP+rigoP+"162"+modP, S(quadroP+rigoP+"162"+modP), "", "",
						cfDip);
			}
			//controllo 33
			if(dich.esisteCampo(quadroP, rigoP, "163", modP)&&
				isDataNoMin2010) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6140", quadroP+rigoP+"163"+modP, S(quadroP+rigoP+"163"+modP), "", "",
						cfDip);
			}
			//controllo 34
			if(L(quadroP+rigoP+"164"+modP) >2009) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6141", quadroP+rigoP+"164"+modP, S(quadroP+rigoP+"164"+modP), "", "",
						cfDip);
			}
			//controllo 35
			if (dich.esisteCampo(quadroP, rigoP, "164", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "163", modP)) {
				rc = Diagnostici.DIA(rc, codGravConferma,
						codFiscDichiarante, "6142", quadroP+rigoP+"164"+modP, S(quadroP+rigoP+"164"+modP), "", "",
				cfDip);
			}
			//controllo 36,37,38
			if(dich.esisteCampo(quadroP, rigoP, "165", modP)) {
				if(S(quadroP+rigoP+"165"+modP).equals(codFiscDichiarante)) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6001", quadroP+rigoP+"165"+modP, S(quadroP+rigoP+"165"+modP), "", "",
							cfDip);
				}
				// Column 165 needs 161 or 163, and refuses 157 and 159 (6012).
				if((!dich.esisteCampo(quadroP, rigoP, "161", modP)&&
						!dich.esisteCampo(quadroP, rigoP, "163", modP))||
						dich.esisteCampo(quadroP, rigoP, "157", modP)||
						dich.esisteCampo(quadroP, rigoP, "159", modP)) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6012", quadroP+rigoP+"165"+modP, S(quadroP+rigoP+"165"+modP), "", "",
							cfDip);
				}
			}
		}
		return rc;
	}

	private int liquidaDBTfrPrestal31_12_2000(String quadroP, String rigoP, String modP){
		int rc = 0;
		//controllo 39
		if (!dich.esisteCampo(quadroP, rigoP, "A05", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "B05", modP)) {
			// One of A05 or B05 is required (6348).
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6348", quadroP+rigoP+"A05"+modP, "", "", "",
					cfDip);
		}
		//controllo 40
		if (!dich.esisteCampo(quadroP, rigoP, "206", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "208", modP)) {
			// One of 206 or 208 is required (6381).
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6381", quadroP+rigoP+"206"+modP, S(quadroP+rigoP+"206"+modP), "", "",
					cfDip);
		}
		//controllo 41,42,43
		if (dich.esisteCampo(quadroP, rigoP, "207", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "206", modP)) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6144", quadroP+rigoP+"207"+modP, S(quadroP+rigoP+"207"+modP), "", "",
					cfDip);
		}
		//controllo 44
		if (!dich.esisteCampo(quadroP, rigoP, "207", modP)&&
				dich.esisteCampo(quadroP, rigoP, "206", modP)) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6146", quadroP+rigoP+"207"+modP, S(quadroP+rigoP+"207"+modP), "", "",
					cfDip);
		}
		//controllo 45
		if (dich.esisteCampo(quadroP, rigoP, "208", modP)&&
				isDataNoMin2010) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6140", quadroP+rigoP+"208"+modP, S(quadroP+rigoP+"208"+modP), "", "",
					cfDip);
		}
		//controllo 46
		if (L(quadroP+rigoP+"209"+modP) >2009) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6141", quadroP+rigoP+"209"+modP, S(quadroP+rigoP+"209"+modP), "", "",
					cfDip);
		}
		//controllo 47
		if (dich.esisteCampo(quadroP, rigoP, "209", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "208", modP)) {
			rc = Diagnostici.DIA(rc, codGravConferma,
					codFiscDichiarante, "6142", quadroP+rigoP+"209"+modP, S(quadroP+rigoP+"209"+modP), "", "",
					cfDip);
		}
		//controllo 48
		if (!dich.esisteCampo(quadroP, rigoP, "210", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "211", modP)) {
			// One of 210 or 211 is required (6357).
			rc = Diagnostici.DIA(rc, codGravConferma,
					codFiscDichiarante, "6357", quadroP+rigoP+"210"+modP, S(quadroP+rigoP+"210"+modP), "", "",
					cfDip);
		}
		//controllo 50
		if (dich.esisteCampo(quadroP, rigoP, "212", modP) &&
				(!(I(quadroP+rigoP+"204"+modP)==1)||
				!S(quadroP+rigoP+"207"+modP).equals("D"))) {
			// Column 212 is accepted only when 204 is 1 and 207 is D; anything else reports 6382.
			rc = Diagnostici.DIA(rc, codGravConferma,
					codFiscDichiarante, "6382", quadroP+rigoP+"212"+modP, S(quadroP+rigoP+"212"+modP), "", "",
					cfDip);
		}
		return rc;
	}

	private int liquidaDBTfrPrestDal1_1_2001_Al_31_12_2006(String quadroP, String rigoP, String modP) {
		int rc = 0;
		//controllo 51
		if (!dich.esisteCampo(quadroP, rigoP, "A13", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "B13", modP)) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6348", quadroP+rigoP+"A13"+modP, "", "", "",
					cfDip);
		}
		// Without prestazioni up to 2000, column 214 is always required. With them it is required
		// unless 207 is B, C or E, and reports 6442 instead.
		if (!isPrestazioni31_12_2000) {
			//controllo 52
			if(!dich.esisteCampo(quadroP, rigoP, "214", modP)){
				rc = Diagnostici.DIA(rc, codGravConferma,
						codFiscDichiarante, "6348", quadroP+rigoP+"214"+modP, "", "", "",
						cfDip);
			}
		}else {
			//controllo 53
			boolean titoloBoEoC = S(quadroP+rigoP+"207"+modP).equals("B") ||
					S(quadroP+rigoP+"207"+modP).equals("C") ||
					S(quadroP+rigoP+"207"+modP).equals("E") ;
			if (!dich.esisteCampo(quadroP, rigoP, "214", modP)&&
					!titoloBoEoC) {
				rc = Diagnostici.DIA(rc, codGravConferma,
						codFiscDichiarante, "6442", quadroP+rigoP+"214"+modP,"", "", "",
						cfDip);
			}
		}
		//controllo 54,55,56
		if (dich.esisteCampo(quadroP, rigoP, "215", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "214", modP)) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6144", quadroP+rigoP+"215"+modP, S(quadroP+rigoP+"215"+modP), "", "",
					cfDip);
		}
		//controllo 57
		if (!dich.esisteCampo(quadroP, rigoP, "215", modP)&&
				dich.esisteCampo(quadroP, rigoP, "214", modP)) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6146", quadroP+rigoP+"215"+modP, S(quadroP+rigoP+"215"+modP), "", "",
					cfDip);
		}
		//controllo 58
		if (dich.esisteCampo(quadroP, rigoP, "216", modP) &&
				isDataNoMin2010) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6140", quadroP+rigoP+"216"+modP, S(quadroP+rigoP+"216"+modP), "", "",
					cfDip);
		}
		//controllo 59
		if(L(quadroP+rigoP+"217"+modP) >2009) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6141", quadroP+rigoP+"217"+modP, S(quadroP+rigoP+"217"+modP), "", "",
					cfDip);
		}
		//controllo 60
		if (dich.esisteCampo(quadroP, rigoP, "217", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "216", modP)) {
			rc = Diagnostici.DIA(rc, codGravConferma,
					codFiscDichiarante, "6142", quadroP+rigoP+"217"+modP, S(quadroP+rigoP+"217"+modP),"", "",
					cfDip);
		}
		//controllo 62
		if (dich.esisteCampo(quadroP, rigoP, "219", modP)&&
				isPrestazioni1_1_2007) {
			// Column 219 with prestazioni from 2007 reports 6387.
			rc = Diagnostici.DIA(rc, codGravConferma,
					codFiscDichiarante, "6387", quadroP+rigoP+"219"+modP, S(quadroP+rigoP+"219"+modP), "", "",
					cfDip);
		}
		return rc;
	}

	private int liquidaDBTfrPrestDal1_1_2007(String pagina, String ril, String sez) {
		// The parameters pagina, ril and sez carry the quadro, row and module that the other
		// helpers call quadro, riga and modulo.
		int nTotDiagn = 0;
		//	IF C20=0 AND D20=0
		if (!dich.esisteCampo(pagina, ril, "C20", sez) && !dich.esisteCampo(pagina, ril, "D20", sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6348", pagina + ril + "C20" + sez, "", "", "", cfDip); // e' necessaria l artecipazione ad almeno uno dei fondi
		}

		//	IF 221=0
		if (!dich.esisteCampo(pagina, ril, "221", sez)) {
			// Column 221 is required only when neither earlier prestazioni group is present. It is
			// also required when the 2001-2006 group has 223 without 219.
			if (!isPrestazioni31_12_2000 && !isPrestazioni1_1_2001_al_31_12_2006) {
				nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravConferma, codFiscDichiarante, "6348", pagina + ril + "221" + sez, S(pagina + ril + "221" + sez), "", "", cfDip); // va indicato l'importo pensionabile
			}
			// IF 221=0 AND 219=0 AND 223<>0 Prestazioni dal 01/01/2001 al 31/12/2006
			if (isPrestazioni1_1_2001_al_31_12_2006 && !dich.esisteCampo(pagina + ril + "219" + sez) && dich.esisteCampo(pagina + ril + "223" + sez)) {
				nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravConferma, codFiscDichiarante, "6348", pagina + ril + "221" + sez, S(pagina + ril + "221" + sez), "", "", cfDip); // va indicato l'importo pensionabile
			}
		}
		//	IF 222<>0 AND 221=0
		if (dich.esisteCampo(pagina, ril, "222", sez) && !dich.esisteCampo(pagina, ril, "221", sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6144", pagina + ril + "222" + sez, S(pagina + ril + "222" + sez), "", "", cfDip); // non va indicato il reddito pensionabile relativo all anno
		}
		//	IF 222=0 AND 221<>0
		if (!dich.esisteCampo(pagina, ril, "222", sez) && dich.esisteCampo(pagina, ril, "221", sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6146", pagina + ril + "222" + sez, S(pagina + ril + "222" + sez), "", "", cfDip); // va indicato il reddito pensionabile relativo all anno
		}
		//	IF 223<>0 AND 219<>0
		if (dich.esisteCampo(pagina, ril, "223", sez) && dich.esisteCampo(pagina, ril, "219", sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravConferma, codFiscDichiarante, "6388", pagina + ril + "223" + sez, S(pagina + ril + "223" + sez), "", "", cfDip); // va indicato o 223 o 219
		}
		return nTotDiagn;
	}

	private int liquidaDBTfrRiepilogativi(String pagina, String ril, String sez) {
		long i, d3;
		double d, d1, d2;
		int nTotDiagn = 0;
		//	IF 229<>0 AND Titolo_GHL
		if (dich.esisteCampo(pagina, ril, "229", sez) && isTitoloGHL) {
			// Column 229 with a G/H/L title reports 6042, like 234 below.
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6042", pagina + ril + "229" + sez, S(pagina + ril + "229" + sez), "", "", cfDip); // non compilare la sezione 2 per la trattenuta sulle amnistie fiscali
		}

		//	IF 204<>1 AND A31<>0 AND A32<>0
		if (L(pagina + ril + "204" + sez) != 1 && dich.esisteCampo(pagina + ril + "A31" + sez) && dich.esisteCampo(pagina + ril + "A32" + sez)) {
			// Unless 204 is 1, A31 and A32 may not both be present (6390).
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6390", pagina + ril + "A31" + sez, "", "", "", cfDip); // La misura della contribuzione agevolata deve essere stabilita da un unica aliquota
		}

		//	IF B31<>0 AND A31=0
		if (dich.esisteCampo(pagina + ril + "B31" + sez) && !dich.esisteCampo(pagina + ril + "A31" + sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6391", pagina + ril + "B31" + sez, S(pagina + ril + "B31" + sez), "", "", cfDip); // non indicare l'importo dell'agevolazione
		}

		//	IF B32<>0 AND A32=0
		if (dich.esisteCampo(pagina + ril + "B32" + sez) && !dich.esisteCampo(pagina + ril + "A32" + sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6391", pagina + ril + "B32" + sez, S(pagina + ril + "B32" + sez), "", "", cfDip); // non indicare l'importo dell'agevolazione
		}

		//	IF 233 <> 0 AND Prestazioni Non dal 01/01/2007
		if (dich.esisteCampo(pagina + ril + "233" + sez) && !isPrestazioni1_1_2007) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6392", pagina + ril + "233" + sez, S(pagina + ril + "233" + sez), "", "", cfDip); // non indicare l'aliquota di riferimento dell'agevolazione
		}

		//	IF 234<>0 AND Titolo_GHL
		if (dich.esisteCampo(pagina, ril, "234", sez) && isTitoloGHL) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6042", pagina + ril + "234" + sez, S(pagina + ril + "234" + sez), "", "", cfDip); // non compilare la sezione 2 per la trattenuta sulle amnistie fiscali
		}	
		//	IF 235<>0 AND contributo base agevolato eccedente
		if ( dich.esisteCampo(pagina + ril + "235" + sez) ) {
			// d is the total of the listed base contributions minus 234, floored at zero.
			d = Math.max(0, 0	//	Contributo base complessivo
					+(D(pagina + ril + "157" + sez))
					+(D(pagina + ril + "159" + sez))
					+(D(pagina + ril + "161" + sez))
					+(D(pagina + ril + "163" + sez))

					+(D(pagina + ril + "171" + sez))
					+(D(pagina + ril + "173" + sez))
					+(D(pagina + ril + "178" + sez))
					+(D(pagina + ril + "180" + sez))

					+(D(pagina + ril + "182" + sez))
					+(D(pagina + ril + "184" + sez))
					+(D(pagina + ril + "191" + sez))
					+(D(pagina + ril + "193" + sez))

					+(D(pagina + ril + "196" + sez))
					+(D(pagina + ril + "198" + sez))
					+(D(pagina + ril + "200" + sez))
					+(D(pagina + ril + "202" + sez))

					+(D(pagina + ril + "206" + sez))
					+(D(pagina + ril + "208" + sez))
					+(D(pagina + ril + "214" + sez))
					+(D(pagina + ril + "216" + sez))

					+(D(pagina + ril + "221" + sez))
					-(D(pagina + ril + "234" + sez))); //	Fine contributo base complessivo

			// Column 235 may exceed d by up to 8. With d=1000, 1009 reports 6369.
			if (L(pagina + ril + "235" + sez) > d+8) {
				nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6369", pagina + ril + "235" + sez, S(pagina + ril + "235" + sez), d, "", cfDip); // la differenza tra contributo convalidato e il contributo base complessivo eccede 8 euro
			}
		}
		//	Controllo della coerenza tra l'aliquota della contribuzione agevolata indicata in 236,
		//	l'aliquota indicata in A31 (o A32) e l'aliquota indicata in 233

		//	IF 211=0 AND 204<>1

		if (!dich.esisteCampo(pagina, ril, "211", sez)
				&& I(pagina + ril + "204" + sez) != 1) {
			// The expected value of 236 is the excess of 235 over 221 at the A31 rate, plus 221 at
			// the 233 rate, rounded down. With 235=1500, 221=1000, A31=10 and 233=20 this gives
			// floor(50 + 200) = 250, and 236 must be within 1 of it.
			d = D( pagina + ril + "235" + sez) - D(pagina + ril + "221" + sez);//	La differenza tra l'operatore contributivo e il reddito pensionabile 
			d1 = Math.floor(((d * D(pagina + ril + "A31" + sez)/100) + (D(pagina + ril + "221" + sez) * (D(pagina + ril + "233" + sez)/100))));
			d2 = Math.floor(((d * D(pagina + ril + "A32" + sez)/100) + (D(pagina + ril + "221" + sez) * (D(pagina + ril + "233" + sez)/100))));

			// The check applies only when 235 is at least 221; A31 is used when present, otherwise
			// A32.
			if (d>=0) {
				if (dich.esisteCampo(pagina + ril + "A31" + sez)) {
					if (Math.abs(D(pagina + ril + "236" + sez) - d1) > 1) {
						nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "1018", pagina + ril + "236" + sez, S(pagina + ril + "236" + sez), d1, "", cfDip); // aliquota della contribuzione agevolata non coerente
					}
				} else if(dich.esisteCampo(pagina + ril + "A32" + sez)) {
					if (Math.abs(D(pagina + ril + "236" + sez) - d2) > 1) {
						nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "1018", pagina + ril + "236" + sez, S(pagina + ril + "236" + sez), d2, "", cfDip); // aliquota della contribuzione agevolata non coerente
					}
				}
			}
		}

		//	IF 237<>0 AND (191=0 AND 193=0 OR 192="A")
		if ((!dich.esisteAlmenoUnCampo(pagina, ril, new String[] {"191", "193"}, sez) || S(pagina +ril + "192" + sez).equals("A")) && dich.esisteCampo(pagina + ril + "237" + sez)) {
			// Column 237 needs 191 or 193, and is refused when 192 is A (6085).
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6085", pagina + ril + "237" + sez, S(pagina + ril + "237" + sez), "", "", cfDip); // non indicare il credito per imposte ed addizionali annualmente versate
		}
		//	IF 238<>136
		if (L(pagina + ril + "238" + sez) != L(pagina + ril + "136" + sez) ) {
			// Column 238 must equal 136 (6482).
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravConferma, codFiscDichiarante, "6482", pagina + ril + "238" + sez, L(pagina + ril + "238" + sez), L(pagina + ril + "136" + sez), "", cfDip); // l'importo riportato e' diverso da 136
		}
		//	IF 240 > 239
		if (L(pagina + ril + "240" + sez) > L(pagina + ril + "239" + sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6091", pagina + ril + "240" + sez, S(pagina + ril + "240" + sez), "", "", cfDip); // l'importo eccede l'ammontare della contribuzione complessiva
		}

		// The row code is parsed back to a number, so "003" searches row 3 only.
		boolean areBEorBF = isAnnotazionePresente("BE", Integer.parseInt(ril), Integer.parseInt(ril),sez) || isAnnotazionePresente("BF", Integer.parseInt(ril), Integer.parseInt(ril),sez);

		// The two versamento checks apply only when neither 247 nor 248 is present.
		if ((!dich.esisteCampo(pagina + ril + "247" + sez)) && (!dich.esisteCampo(pagina + ril + "248" + sez))) {
			//	IF 135=0 AND 239<>0 AND nota BE e nota BF Non valorizzate
			if (!dich.esisteCampo(pagina + ril + "135" + sez) && !areBEorBF) {
				if (dich.esisteCampo(pagina + ril + "239" + sez)) {
					nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravConferma, codFiscDichiarante, "6483", pagina + ril + "239" + sez, S(pagina + ril + "239" + sez), "", "", cfDip); // non effettuare il versamento
				}
			}

			//	IF 134=0 AND 241<>0
			if ((!dich.esisteCampo(pagina + ril + "134" + sez)) && dich.esisteCampo(pagina + ril + "241" + sez)) {
				nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravConferma, codFiscDichiarante, "6088", pagina + ril + "241" + sez, S(pagina + ril + "241" + sez), "", "", cfDip); // non effettuare il versamento (residuo arrotondamento)
			}
		}

		//	IF 242>241
		if (L(pagina + ril + "242" + sez) > L(pagina + ril + "241" + sez)) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6092", pagina + ril + "242" + sez, S(pagina + ril + "242" + sez), "", "", cfDip); // l'importo eccede il totale dovuto per l'arrotondamento a C/C a debito
		}

		//	IF 243<>0 AND nota BE e nota BF Non valorizzate
		if (dich.esisteCampo(pagina + ril + "243" + sez) && !areBEorBF) {
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6099", pagina + ril + "243" + sez, S(pagina + ril + "243" + sez), "", "", cfDip); // lo spazio non e' riservato alla tua collocazione
		}

		//	IF 243 > ((239+241) - 236) + 1   
		d3 = Math.max(0L, (L(pagina + ril + "239" + sez) + L(pagina + ril + "241" + sez)) - L(pagina + ril + "236" + sez));
		i = L(pagina + ril + "243" + sez);
		if (i > d3+1) {
			// Column 243 may exceed max(0, 239 + 241 - 236) by at most 1. With 239=100, 241=20 and
			// 236=110 the limit is 10, so 12 reports 6084.
			nTotDiagn = Diagnostici.DIA(nTotDiagn, codGravDatiIncoerenti, codFiscDichiarante, "6084", pagina + ril + "243" + sez, i, d3, "", cfDip); // l'importo a saldo debito per l'arrotondamento euro supera la parte decimale da versare
		}
		return nTotDiagn;
	}

    private int liquidaConiugeFamiliariCarico(String quadro, String riga, String modulo)
    {
        int rc = 0;

        // Columns 297 or 298 require 296 (6348, incoherent data). Columns 296 or 297 then require
        // 298 at the confirmation severity.
        if ((dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"297", "298"}, modulo))
                && (!dich.esisteCampo(quadro+riga+"296"+modulo)))
        {
            rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadro+riga+"296"+modulo, S(quadro+riga+"296"+modulo), "", "", cfDip);
        }

        if ((dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"296", "297"}, modulo))
                && (!dich.esisteCampo(quadro+riga+"298"+modulo)))
        {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+"298"+modulo, S(quadro+riga+"298"+modulo), "", "", cfDip);
        }

        // With child data, exactly one of 299 or 300 must be present; both or neither report 6393.
        if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"301", "302", "303", "C04", "D04"}, modulo))
        {
            if (dich.esisteCampo(quadro+riga+"299"+modulo) && dich.esisteCampo(quadro+riga+"300"+modulo))
            {
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6393", quadro+riga+"299"+modulo, S(quadro+riga+"299"+modulo), "", "", cfDip);
            }
            else if (!dich.esisteCampo(quadro+riga+"299"+modulo) && !dich.esisteCampo(quadro+riga+"300"+modulo))
            {
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6393", quadro+riga+"299"+modulo, S(quadro+riga+"299"+modulo), "", "", cfDip);
            }
        }

        if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"299", "300", "301", "303", "C04", "D04"}, modulo)
                && !dich.esisteCampo(quadro+riga+"302"+modulo)){
            rc =  Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+"302"+modulo, S(quadro+riga+"302"+modulo), "", "", cfDip);
        }

        // Column 303 may not exceed 302 (6395), as 310 may not exceed 309 below.
        if (L(quadro+riga+"303"+modulo) > L(quadro+riga+"302"+modulo))
        {
            rc =  Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6395", quadro+riga+"303"+modulo, S(quadro+riga+"303"+modulo), "", "", cfDip);
        }

        // Exactly one of C04 or D04 is needed: both report 6440, neither reports 6441.
        if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"299", "300", "301", "302", "303"}, modulo))
        {
            if (dich.esisteCampo(quadro+riga+"C04"+modulo) && dich.esisteCampo(quadro+riga+"D04"+modulo))
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6440", quadro+riga+"D04"+modulo, S(quadro+riga+"D04"+modulo), "", "", cfDip);
            }
            else if (!dich.esisteCampo(quadro+riga+"C04"+modulo) && !dich.esisteCampo(quadro+riga+"D04"+modulo))
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6441", quadro+riga+"C04"+modulo, S(quadro+riga+"D04"+modulo), "", "", cfDip);
            }
        }

        // Exactly one of 305, 306 or 307 is needed. The else-if chain reports 6394 only for the
        // first conflict found.
        if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"308", "309", "310", "C11", "D11"}, modulo))
        {
            if (dich.esisteCampo(quadro+riga+"305"+modulo) && dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"306", "307"}, modulo))
            {
                rc =  Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6394", quadro+riga+"305"+modulo, "", "", "", cfDip);
            }
            else if(dich.esisteCampo(quadro+riga+"306"+modulo) && dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"305", "307"}, modulo))
            {
                rc =  Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6394", quadro+riga+"306"+modulo, "", "", "", cfDip);
            }
            else if(dich.esisteCampo(quadro+riga+"307"+modulo) && dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"305", "306"}, modulo))
            {
                rc =  Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6394", quadro+riga+"307"+modulo, "", "", "", cfDip);
            }
            else if(!dich.esisteCampo(quadro+riga+"305"+modulo) && !dich.esisteCampo(quadro+riga+"306"+modulo) && !dich.esisteCampo(quadro+riga+"307"+modulo))
            {
                rc =  Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6394", quadro+riga+"305"+modulo, "", "", "", cfDip);
            }
        }
        if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"305", "306", "307", "308", "310", "C11", "D11"}, modulo)
                && !dich.esisteCampo(quadro+riga+"309"+modulo)){
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+"309"+modulo, S(quadro+riga+"309"+modulo), "", "", cfDip);
        }
        if (L(quadro+riga+"310"+modulo) > L(quadro+riga+"309"+modulo))
        {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6395", quadro+riga+"310"+modulo, S(quadro+riga+"310"+modulo), "", "", cfDip);
        }
        // D11 together with 306 reports 6398.
        if (dich.esisteCampo(quadro+riga+"D11"+modulo) && dich.esisteCampo(quadro+riga+"306"+modulo))
        {
            rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6398", quadro+riga+"D11"+modulo, S(quadro+riga+"D11"+modulo), "", "", cfDip);
        }
        if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"305", "306", "307", "308", "309", "310"}, modulo))
        {
            if (dich.esisteCampo(quadro+riga+"C11"+modulo) && dich.esisteCampo(quadro+riga+"D11"+modulo))
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6397", quadro+riga+"C11"+modulo, "", "", "", cfDip);
            }
            else if (!dich.esisteCampo(quadro+riga+"C11"+modulo) && !dich.esisteCampo(quadro+riga+"D11"+modulo))
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6397", quadro+riga+"C11"+modulo, "", "", "", cfDip);
            }
        }

        int maxRighe = dich.maxRigaDaQuadroModulo(quadro, modulo);
        int righiFamiliari = 0;

        // Across all rows of the module, each row adds up to three: one for 296, one for 299/300
        // and one for 305-307.
        for (int r = 1; r <= maxRighe; r++)
        {
            String[] colonna1 = {"296"};
            String[] colonna2 = {"299", "300"};
            String[] colonna3 = {"305", "306", "307"};
            String rigaR = Util.formNum(3, r);

            if (dich.esisteAlmenoUnCampo(quadro, rigaR, colonna1, modulo))
            {
                righiFamiliari++;
            }
            if (dich.esisteAlmenoUnCampo(quadro, rigaR, colonna2, modulo))
            {
                righiFamiliari++;
            }
            if (dich.esisteAlmenoUnCampo(quadro, rigaR, colonna3, modulo))
            {
                righiFamiliari++;
            }
        }

        // Column 312 on this row needs at least four counted entries. Three rows carrying 296, 299
        // and 305 one each give 3 and report 6399.
        if (dich.esisteCampo(quadro+riga+"312"+modulo) && righiFamiliari < 4)
        {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6399", quadro+riga+"312"+modulo, S(quadro+riga+"312"+modulo), "", "", cfDip);
        }

        return rc;
    }

    private int controlloSX_certificazioni()
    {
        int rc = 0;

        // Both SX amounts are read from module 00000001 by building the suffix with formNum.
        String modulo = Util.formNum(8, 1);
        long[] limiti;
        String codice_campo = "";


        codice_campo = "SX038" + "002" + modulo;
        // The SX038002 value is compared with the DB credit sum, using the number of contributing
        // modules as the positive-term count and zero negatives.
        limiti = restituisciLimitiTroncamento(SX_credito_famiglie_recup, credito_famiglie_recup, numeroCreditoFamiglieRecup, 0L);

        if (limiti != null)
        {
            if (limiti[0] == limiti[1])
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6479", codice_campo, SX_credito_famiglie_recup, limiti[0], "", "");
            }
            else
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6479", codice_campo, SX_credito_famiglie_recup, limiti[0], limiti[1], "");
            }
        }

        codice_campo = "SX039" + "002" + modulo;
        // Same comparison for SX039002 against the rent credit sum, reporting 6481.
        limiti = restituisciLimitiTroncamento(SX_credito_locazioni_recup, credito_locazioni_recup, numeroCreditoLocazioniRecup, 0L);

        if (limiti != null)
        {
            if (limiti[0] == limiti[1])
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6481", codice_campo, SX_credito_locazioni_recup, limiti[0], "", "");
            }
            else
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6481", codice_campo, SX_credito_locazioni_recup, limiti[0], limiti[1], "");
            }
        }

        return rc;
    }

    private int liquidaDBAnnotazioniFamiliariBassoreddito(String modulo)
    {
        String quadro = "DB";
        String riga = "";
        int rc = 0;
        // The cast assumes dich is a Dichiarazione77S12 for this model. Any other type throws
        // ClassCastException.
        int numMaxRighi = ((Dichiarazione77S12) dich).maxRigaDaQuadroModulo(quadro, modulo);

        // Each DB row is checked for misplaced annotations and, when it has family data, passed to
        // liquidaConiugeFamiliariCarico.
        for (int indriga = 1; indriga <= numMaxRighi; indriga++)
        {

            riga = Util.formNum(3, indriga);

            String[] cols = { "296", "297", "298", "299", "300", "301", "302", "303", "C04", "D04",
            "305", "306", "307", "308", "309", "310", "C11", "D11", "312"};

            boolean isDatiRelativiAlConiugeFamiliariCarico = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            for (int colonna = 249; colonna <= 295; colonna++)
            {

                // A recognised annotation code in columns 249-295 of any row other than 001
                // reports 6402; integer colonna concatenates to three digits such as "249".
                if (!riga.equals("001") && dich.esisteCampo(quadro+riga+colonna+modulo) && isCodiceAnnotazioni(S(quadro+riga+colonna+modulo)))
                {
                    rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6402", quadro+riga+colonna+modulo, S(quadro+riga+colonna+modulo), "", "", cfDip);
                }
            }

            if (isDatiRelativiAlConiugeFamiliariCarico)
            {
                rc = Util.aggRc(rc, liquidaConiugeFamiliariCarico(quadro, riga, modulo));
            }
        }

        return rc;
    }

    private int liquidaDC(String modulo)
    {

        int rc = 0;
        String quadro = "DC";

        // Array sizes for the column groups built below.
        final int MAX_COLONNE_INPS_NO_COCOCO_COCOPRO = 11;
        final int MAX_COLONNE_INPS = 17;
        final int MAX_COLONNE_INPDAP = 19;
        final int MAX_COLONNE_IPOST = 47;
        final int MAX_COLONNE_INAIL = 6;

        int numMaxRighi = ((Dichiarazione77S12) dich).maxRigaDaQuadroModulo(quadro, modulo);
        String riga = "";
        String[] colINPSnocococo = new String[MAX_COLONNE_INPS_NO_COCOCO_COCOPRO];
        String[] colINPS = new String[MAX_COLONNE_INPS];
        // Both INPS lists hold columns 001-008, 010 and 011, leaving out 009; the full list adds
        // 012-017.
        for (int i = 1; i <= 8; i++)
        {
            colINPSnocococo[i] = Util.formNum(3, i);
            colINPS[i] = Util.formNum(3, i);
        }
        for (int i = 10; i <= 11; i++)
        {
            colINPSnocococo[i - 1] = Util.formNum(3, i);
            colINPS[i - 1] = Util.formNum(3, i);
        }
        for (int i = 12; i <= 17; i++)
        {
            colINPS[i - 1] = Util.formNum(3, i);
        }

        // INPDAP columns are 018-021, A22, B22 and 023-035.
        String[] colINPDAP = new String[MAX_COLONNE_INPDAP];
        colINPDAP[0] = "018";
        colINPDAP[1] = "019";
        colINPDAP[2] = "020";
        colINPDAP[3] = "021";
        colINPDAP[4] = "A22";
        colINPDAP[5] = "B22";
        for (int i = 23; i <= 35; i++)
        {
            colINPDAP[i - 17] = Util.formNum(3, i);
        }

        String[] colIPOST = new String[MAX_COLONNE_IPOST];
        // IPOST takes 037-081, then slots 41-43, which held 078-080, are replaced by A36, B36 and
        // C36.
        for (int i = 37; i <= 81; i++)
        {
            colIPOST[i - 37] = Util.formNum(3, i);
        }
        colIPOST[41] = "A36";
        colIPOST[42] = "B36";
        colIPOST[43] = "C36";

        String[] colINAIL = new String[MAX_COLONNE_INAIL];
        for (int i = 83; i <= 88; i++)
        {
            colINAIL[i - 83] = Util.formNum(3, i);
        }

        // Each flag is what esistenzaTuttiCampi with false reports for row 001 over that group.
        // The block method for the group reads it once per module.
        mancaRigo1INPS = dich.esistenzaTuttiCampi(quadro, "001", colINPS, modulo, false);

        mancaRigo1INPDAP = dich.esistenzaTuttiCampi(quadro, "001", colINPDAP, modulo, false);

        mancaRigo1IPOST = dich.esistenzaTuttiCampi(quadro, "001", colIPOST, modulo, false);

        mancaRigo1INAIL = dich.esistenzaTuttiCampi(quadro, "001", colINAIL, modulo, false);

        for (int indriga = 1; indriga <= numMaxRighi; indriga++)
        {
            riga = Util.formNum(3, indriga);
            // The INPS block is entered through the list without 012-017, while its missing-row
            // flag was computed on the full list.
            if (dich.esisteAlmenoUnCampo(quadro, riga, colINPSnocococo, modulo))
            {
                rc = Util.aggRc(rc, liquidaDCInps(quadro, riga, modulo));
            }
            if (dich.esisteAlmenoUnCampo(quadro, riga, colINPDAP, modulo))
            {
                rc = Util.aggRc(rc, liquidaDCInpdapBlok(quadro, riga, modulo));
            }
            if (dich.esisteAlmenoUnCampo(quadro, riga, colIPOST, modulo))
            {
                rc = Util.aggRc(rc, liquidaDCIpostBlok(quadro, riga, modulo));
            }
            if (dich.esisteAlmenoUnCampo(quadro, riga, colINAIL, modulo))
            {
                rc = Util.aggRc(rc, liquidaDCInailBlok(quadro, riga, modulo));
            }
        }

        return rc;
    }

//DC  INAIL
private int liquidaDCInailBlok(String quadro, String riga, String campo)
{
  int rc = 0;
  String quadroRiga = quadro + riga;
  String codCat="";
  String codDataInizio="";
  String codDataFine="";
  String  codiceComune="";
  String ValComune="";
  boolean datiINAIL;
  boolean isCodCom;
  boolean isPers;


  // INAIL data in 085-088 requires the matricola in 084.
  datiINAIL= dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"085","086","087","088"}, campo);

  // The missing-row-1 error 6057 is reported once and the flag cleared, so later rows of the
  // module do not repeat it.
  if (mancaRigo1INAIL)
  {
    rc = Diagnostici.DIA(rc,16, codFiscDichiarante, "6057", ("DC      "+campo), "","","",cfDip);
    mancaRigo1INAIL = false;
  }  
  
  if (datiINAIL)
  {
   if (!dich.esisteCampo(quadro, riga, "084", campo))     
      rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6288", (quadroRiga + "084" + campo),"","","",cfDip);      
   // controllaMatricolaINAIL verifies the matricola check digits whenever data exists.
   rc = Util.aggRc( rc, controllaMatricolaINAIL(quadroRiga + "084" + campo, cfDip));         
  }     
    
  // 08 INAIL  
   if (dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"083","084","085","086","087","088"}, campo))
   {
     codDataInizio=quadroRiga + "085" +  campo;     
     codDataFine=quadroRiga + "086" + campo;     

     // Start and end in 085 and 086 are compared as day-month values only when both are present.
     if ((dich.esisteCampo(quadro, riga, "085", campo)) && (dich.esisteCampo(quadro, riga, "086", campo)))
     	rc = Util.aggRc(rc, congruenzaGiorniMesi(codDataInizio, codDataFine, cfDip, codGravDatiIncoerenti));
     
     //controllo comune
     codiceComune=quadroRiga + "087" +  campo;
     ValComune = S(codiceComune);
     isCodCom=dich.esisteCampo(quadro, riga, "087", campo);     
     isPers=dich.esisteCampo(quadro, riga, "088", campo);     
     
     //il comune (campo 087) deve essere un codice catastale esistente,
     //salvo i codici che iniziano con Z
     
     if (isCodCom)
     {
       // Codes starting with Z skip the archive lookup; every other code must exist in
       // ComuniProvincia or reports 1012.
       codCat = ValComune.substring(0,1);       
       if (!(codCat.equals("Z")))
         if (!(ComuniProvincia.esisteCodCat(ValComune)))         
           rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1012", codiceComune,ValComune,"","",cfDip);

     }           
     //se campi 087 e 088 entrambi presenti
     if ( (isCodCom) && (isPers))
       rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6336", quadroRiga + "087" + campo,S(quadroRiga + "087" + campo),"","",cfDip);                 
     //se né campo 087 né campo 088 presenti
     if ( (!isCodCom) && (!isPers))
       rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6337", quadroRiga + "088" + campo,"","","",cfDip);                 
       
      
   }
   // FINE 08 INAIL   
  
  return rc;
}

//DC  INPDAP
private int   liquidaDCInpdapBlok(String quadro, String riga, String campo)
{
  int rc = 0;
  String quadroRiga = quadro + riga;
  String codINPDAP="";
  String codCampo;

 
  // The INPDAP missing-row-1 error 6054 is reported once per module.
  if (mancaRigo1INPDAP)
  {
    rc = Diagnostici.DIA(rc,16, codFiscDichiarante, "6054", ("DC      "+campo), "","","",cfDip);
    mancaRigo1INPDAP = false;
  }

 // 018 obbligatorio
 if (!dich.esisteCampo(quadro, riga, "018", campo))     
      rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", (quadroRiga + "018" + campo),"","","",cfDip);
 
 
 // 019
 if (!dich.esisteCampo(quadro, riga, "019", campo))     
      rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", (quadroRiga + "019" + campo),"","","",cfDip);
 else
 {
    // Everything from here down runs only when 019 is present. The code must be five characters
    // and all digits (6201).
    codCampo = quadro + riga + "019" + campo;  
    codINPDAP=S(codCampo);
    if ((codINPDAP.trim().length()!=5) || (!Util.isNumericoAssoluto(codINPDAP)))    
       rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6201", (quadroRiga + "019" + campo),codINPDAP,"","",cfDip);
        
    // se 019 indicato
    // per A22 deve essere B22   
    if ( (dich.esisteCampo(quadro, riga, "A22", campo)) && (!dich.esisteCampo(quadro, riga, "B22", campo)))
    {
          // A22 and B22 must be present together: A22 alone reports 6189, B22 alone 6190.
          rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6189", (quadroRiga + "B22" + campo),"","","",cfDip);            
    }
    // per B22 deve essere A22
    else if ((!dich.esisteCampo(quadro, riga, "A22", campo)) && (dich.esisteCampo(quadro, riga, "B22", campo)))
    {  
          rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6190", (quadroRiga + "B22" + campo),S(quadroRiga + "B22" + campo),"","",cfDip);    
    }     
    
     //** se 019 indicato: 025 obbligatorio e non oltre il 2010
     if (!dich.esisteCampo(quadro, riga, "025", campo))     
      rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", (quadroRiga + "025" + campo),"","","",cfDip);
     else if (I(quadro + riga + "025" + campo) > 2010)
     { 
        // The year in 025 after 2010 reports 6351. A year of exactly 2010 makes 026, 032 and 034
        // required when their partner columns are present.
        rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6351", (quadroRiga + "025" + campo),S(quadroRiga + "025" + campo),"","",cfDip);        
     }
     //** se 019 indicato: se presenti 026 o 027 deve essere presente anche 021
     if (!dich.esisteCampo(quadro, riga, "021", campo))
     {         
      // Columns 026 or 027 without 021 report 6370.
      if (     (dich.esisteCampo(quadro, riga, "026", campo))   ||
               (dich.esisteCampo(quadro, riga, "027", campo)))    
          rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6370", (quadroRiga + "021" + campo),"","","",cfDip);
     }          
     //con 021 e anno 2010 deve essere indicato 026
     if ((!dich.esisteCampo(quadro, riga, "026", campo))     && 
          (dich.esisteCampo(quadro, riga, "021", campo)) &&
          (I(quadro + riga + "025" + campo) == 2010))
         rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6335", (quadroRiga + "026" + campo),"","","",cfDip); 
     // se 026 deve esserci 027
     if (dich.esisteCampo(quadro, riga, "026", campo))
     { 
       if (!dich.esisteCampo(quadro, riga, "027", campo))    
          rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334", (quadroRiga + "027" + campo),"","","",cfDip);
     }
    
    //se 019 indicato
    //se presenti 028, 029, 030 o 031 deve essere presente A22
    if (!dich.esisteCampo(quadro, riga, "A22", campo))
    {         
      // Any of 028-031 without A22 reports 6371; A22 then needs 028 or 030 (6331).
      if (     (dich.esisteCampo(quadro, riga, "028", campo))   ||
               (dich.esisteCampo(quadro, riga, "030", campo))   ||
               (dich.esisteCampo(quadro, riga, "029", campo))   ||
               (dich.esisteCampo(quadro, riga, "031", campo)))    
          rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6371", (quadroRiga + "A22" + campo),"","","",cfDip);
    }
    //se A22 
    //obbligatorio 028 oppure 030:
    if ((dich.esisteCampo(quadro, riga, "A22", campo))  &&   
       (!dich.esisteCampo(quadro, riga, "028", campo)) &&
       (!dich.esisteCampo(quadro, riga, "030", campo)))
      rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6331", (quadroRiga + "028" + campo),"","","",cfDip);     
    //se 028 allora 029 obbligatorio, salvo B22 uguale a 2:
    if ((dich.esisteCampo(quadro, riga, "028", campo))    &&      
        (!dich.esisteCampo(quadro, riga, "029", campo)))      
      if (I(quadro + riga + "B22" + campo) != 2)
        rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6376", (quadroRiga + "029" + campo),"","","",cfDip); 
    //se 030 deve esserci 031  
     if (dich.esisteCampo(quadro, riga, "030", campo))
     {
       if (!dich.esisteCampo(quadro, riga, "031", campo))  
         rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334", (quadroRiga + "031" + campo),"","","",cfDip);
     }      
      
      
    //se 019 indicato
    //se presenti 032 o 033 deve essere presente 023
    if (!dich.esisteCampo(quadro, riga, "023", campo))
    {         
      // Columns 032 or 033 need 023 (6372), and 032 needs 033.
      if (     (dich.esisteCampo(quadro, riga, "032", campo))   ||
               (dich.esisteCampo(quadro, riga, "033", campo)))
          rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6372", (quadroRiga + "023" + campo),"","","",cfDip);
    }
    //se 023 e anno 2010 allora 032 obbligatorio
     if (dich.esisteCampo(quadro, riga, "023", campo))
       if (!dich.esisteCampo(quadro, riga, "032", campo))
         if (I(quadro + riga + "025" + campo) == 2010)
           rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6332", (quadroRiga + "032" + campo),"","","",cfDip);
    //se 032 allora deve esserci 033
     if (dich.esisteCampo(quadro, riga, "032", campo))
       if (!dich.esisteCampo(quadro, riga, "033", campo)) 
         rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334", (quadroRiga + "033" + campo),"","","",cfDip);

    //se 019 indicato
    //se presenti 034 o 035 deve essere presente 024
    if (!dich.esisteCampo(quadro, riga, "024", campo))
    {         
      // Columns 034 or 035 need 024 (6373), and 034 needs 035.
      if (     (dich.esisteCampo(quadro, riga, "034", campo))   ||
               (dich.esisteCampo(quadro, riga, "035", campo)))
          rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6373", (quadroRiga + "024" + campo),"","","",cfDip);
    }
    //se 024 e anno 2010 allora 034 obbligatorio
     if (dich.esisteCampo(quadro, riga, "024", campo))
       if (!dich.esisteCampo(quadro, riga, "034", campo))
         if (I(quadro + riga + "025" + campo) == 2010)
           rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6333", (quadroRiga + "034" + campo),"","","",cfDip);

    //se 034 allora deve esserci 035
     if (dich.esisteCampo(quadro, riga, "034", campo))
       if (!dich.esisteCampo(quadro, riga, "035", campo)) 
         rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334", (quadroRiga + "035" + campo),"","","",cfDip);

  }  
  return rc;
}

//DC  INPS
private int    liquidaDCInps(String quadro, String riga, String campo)
{
  int rc = 0;
  String quadroRiga = quadro + riga;
  String codCampoCorrente;
  String matricolaINPS="";
  double comodo=0;
  boolean matricolaErrata=false;
  
  String M1="";
  String M2="";
  String M3="";
  String M4="";
  String M5="";
  String M6="";
  String M7="";
  String M8="";
  String M9="";
  String M10="";
  String M1_2="";
  String M3_8="";


 // The INPS missing-row-1 error 6053 is reported once per module.
 if (mancaRigo1INPS)
 {
   rc = Diagnostici.DIA(rc,16, codFiscDichiarante, "6053", ("DC      "+campo), "","","",cfDip);
   mancaRigo1INPS = false;
 }

 
 //Numero Matricola INPS
 codCampoCorrente = quadroRiga + "001" + campo;
 
 
  matricolaINPS = S(codCampoCorrente);       
  // A matricola of "0" reports 6018; any non-digit value reports 1011.
  if (matricolaINPS.equals("0")) 
      rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6018", codCampoCorrente,"","","",cfDip);
  else       
   {
 // matricolaINPS lunga 10
   // controllo valore INPS:
   matricolaErrata=false;
   if (!matricolaINPS.equals("0"))       
   {  
     if (Util.isNumericoAssoluto(matricolaINPS))
     {
       // Shorter numbers are padded through formNum to ten positions. Digits 1-2 must be 01-95 and
       // digits 3-8 must not all be zero.
       if (matricolaINPS.length()<10)
          matricolaINPS = Util.formNum(10, matricolaINPS);
         
       M1_2 = matricolaINPS.substring(0, 2);
       M3_8 = matricolaINPS.substring(2, 8);
       M1 = matricolaINPS.substring(0, 1);
       M2 = matricolaINPS.substring(1, 2);
       M3 = matricolaINPS.substring(2, 3);
       M4 = matricolaINPS.substring(3, 4);
       M5 = matricolaINPS.substring(4, 5);
       M6 = matricolaINPS.substring(5, 6);
       M7 = matricolaINPS.substring(6, 7);
       M8 = matricolaINPS.substring(7, 8);
       M9 = matricolaINPS.substring(8, 9);
       M10 = matricolaINPS.substring(9, 10);

       //controllo intervallo provincia
       if ((Util.valoreDouble(M1_2) > 95) || (Util.valoreDouble(M1_2) == 0))        
           matricolaErrata=true;     

       //controllo M3-M8 diverso da zeri    
       if (Util.valoreDouble(M3_8) == 0)        
           matricolaErrata=true;


       // controllo primo carattere di controllo:

       comodo = Util.valoreDouble(M1) + Util.valoreDouble(M3) + Util.valoreDouble(M5) + Util.valoreDouble(M7);
       // Digit 9 must equal the sum of digits 1, 3, 5, 7 modulo 10, and digit 10 the sum of digits
       // 2, 4, 6, 8. For 1234567860 the sums 16 and 20 give 6 and 0, matching.
       if (comodo > 9)
         comodo = comodo % 10;
       if (comodo != Util.valoreDouble(M9))         
           matricolaErrata=true;     

       // controllo secondo carattere di controllo:
       comodo = Util.valoreDouble(M2) + Util.valoreDouble(M4) + Util.valoreDouble(M6) + Util.valoreDouble(M8);
       if (comodo > 9)
         comodo = comodo % 10;
       if (comodo != Util.valoreDouble(M10))                   
           matricolaErrata=true;     


       // Any failed rule reports 6019 once, with the padded matricola.
       if (matricolaErrata)
           rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6019", codCampoCorrente,matricolaINPS,"","",cfDip);                         
     }
     else
       rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1011", codCampoCorrente,matricolaINPS,"","",cfDip);     
   }
   
 }
 
  return rc;
}

	private int liquidaDCIpostBlok( String quadro, String riga, String modulo ) {
		int rc = 0;
		String quadroRiga = quadro + riga;

   		// IPOST keeps its own flag, but reports the same code 6054 as INPDAP.
   		if (mancaRigo1IPOST) {
			rc = Diagnostici.DIA( rc, 16, codFiscDichiarante, "6054", "DC      " + modulo, "", "", "", cfDip );
			mancaRigo1IPOST = false;
		}
			                              
           // When 037 holds one literal code, A36, B36 and C36 are all required (6221) and then
           // checked by liquidaDCRGS. Any other code refuses them (6228).
           if (S(quadroRiga + "037" + modulo).trim().equals("80017390586") ){
				if ( dich.esisteCampo( quadroRiga + "A36" + modulo ) && dich.esisteCampo( quadroRiga + "B36" + modulo ) && dich.esisteCampo( quadroRiga + "C36" + modulo ) ) {
					rc = Util.aggRc( rc, liquidaDCRGS( quadro, riga, modulo ) );
				} else {
					if ( !dich.esisteCampo( quadroRiga + "A36" + modulo ))
						rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6221", quadroRiga + "A36" + modulo, "", "", "", cfDip );
					if ( !dich.esisteCampo( quadroRiga + "B36" + modulo ))
						rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6221", quadroRiga + "B36" + modulo, "", "", "", cfDip );
					if ( !dich.esisteCampo( quadroRiga + "C36" + modulo ))
						rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6221", quadroRiga + "C36" + modulo, "", "", "", cfDip );
				}
			} else {
				if ( dich.esisteCampo( quadroRiga + "A36" + modulo ) ) {
					rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6228", quadroRiga + "A36" + modulo, S(quadroRiga + "A36" + modulo), "", "", cfDip );
				}
				if ( dich.esisteCampo( quadroRiga + "B36" + modulo ) ) {
					rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6228", quadroRiga + "B36" + modulo, S(quadroRiga + "B36" + modulo), "", "", cfDip );
				}
				if ( dich.esisteCampo( quadroRiga + "C36" + modulo ) ) {
					rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6228", quadroRiga + "C36" + modulo, S(quadroRiga + "C36" + modulo), "", "", cfDip );
				}
			}

		   // Column 037 is required (6348).
		   if ( !dich.esisteCampo( quadro, riga, "037", modulo )) {
			  rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadroRiga + "037" + modulo, "", "", "", cfDip );
		   }

	         if ( dich.esisteCampo( quadro, riga, "038", modulo )) {
		         String dataDecor = S(quadroRiga + "038" + modulo);
		         String dataIni = S(quadroRiga + "039"+ modulo);
		         // The 038 date must not be after 039, checked only when both are eight characters
		         // (6224).
		         if ( dataIni.length() == 8 && dataDecor.length() == 8 ) {
		            if ( !Util.isData1minoreUgualeData2(dataDecor, dataIni) ) {
		                rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6224", quadroRiga + "038" + modulo, dataDecor, "", "", cfDip );
	              	}
	           	}
 			}
    		// These locals hide the fields of the same name, so the TFR dates of liquidaDBTfr are
    		// not altered.
    		String dataInizio = S(quadroRiga + "039"+ modulo);
    		String dataFine   = S(quadroRiga + "040"+ modulo);
		String annoInizio = "0";
		String annoFine   = "0";
		// Years are compared only when both dates are eight characters; otherwise both stay "0"
		// and match.
		if ( dataInizio.length() == 8 && dataFine.length() == 8 ) {
			annoInizio = dataInizio.substring(4,8);
			annoFine   = dataFine.substring(4,8);
		}
            // l'anno della data di inizio deve essere uguale a quello della data di fine

           if ( ! annoInizio.equals(annoFine) ) {
               rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6324", quadroRiga + "039" + modulo, annoInizio, annoFine, "", cfDip );
           }
    
    		// An end before the start reports 6338. For example 01022010 to 31012010 gives
    		// 20100131, below 20100201.
    		if ( ! isDateCongruenti(dataInizio,dataFine) ) {
               rc = Diagnostici.DIA( rc, codGravConferma, codFiscDichiarante, "6338", quadroRiga + "040" + modulo, S(quadroRiga + "040"+ modulo), "", "", cfDip );
       		}

	    	// Column 045 is required, and each of 047, 049, 051 and 053 needs the next column
	    	// (6090).
	    	if ( !dich.esisteCampo( quadro, riga, "045", modulo )) {
		        rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadroRiga + "045" + modulo, "", "", "", cfDip );
	    	}

	    if ( dich.esisteCampo( quadro, riga, "047", modulo ) && !dich.esisteCampo( quadro, riga, "048", modulo )) {
		    rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6090", quadroRiga + "048" + modulo, "", "", "", cfDip );
	    }
               if ( dich.esisteCampo( quadro, riga, "049", modulo ) && !dich.esisteCampo( quadro, riga, "050", modulo )) {
		    rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6090", quadroRiga + "050" + modulo, "", "", "", cfDip );
	    }
               if ( dich.esisteCampo( quadro, riga, "051", modulo ) && !dich.esisteCampo( quadro, riga, "052", modulo )) {
		    rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6090", quadroRiga + "052" + modulo, "", "", "", cfDip );
	    }
               if ( dich.esisteCampo( quadro, riga, "053", modulo ) && !dich.esisteCampo( quadro, riga, "054", modulo )) {
		    rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6090", quadroRiga + "054" + modulo, "", "", "", cfDip );
	    }
 
		return rc;
	}     

    private int liquidaDCRGS( String quadro, String riga, String modulo ) {
		int rc = 0;
		String quadroRiga = quadro + riga;

           String codComparto = quadroRiga + "A36" + modulo;

			// Compartment A36 and sub-compartment B36 must be two characters after trimming
			// (6343).
			if( dich.esisteCampo( codComparto ) && S(codComparto).trim().length() != 2)    {
	   			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6343", quadroRiga + "A36" + modulo, S(quadroRiga + "A36" + modulo), "", "", cfDip);
			}

           String codSottoComp = quadroRiga + "B36" + modulo;

			if( dich.esisteCampo( codSottoComp ) && S(codSottoComp).trim().length() != 2)   {
	   			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6343", quadroRiga + "B36" + modulo, S(quadroRiga + "B36" + modulo), "", "", cfDip);
			}

           String codQual = quadroRiga + "C36" + modulo;

			// Qualification C36 must be six characters (6344).
			if( dich.esisteCampo( codQual ) && S(codQual.trim()).length() != 6) { 
	   			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6344", quadroRiga + "C36" + modulo, S(quadroRiga + "C36" + modulo), "", "", cfDip);
			}

		return rc;
   }

   /**
    * Liquidazione del quadro DD. Crea un quadro DD, lo prepara per la
    * liquidazione e lo liquida.
    */
private int liquidaDD( String modulo ){

    	ContenutoDocumento doc;
		// The DD checks run through a separate quadro object built on record B and dich. The
		// return code comes from Costanti.restituisciRC rather than from quadroDD.liquida.
		doc = new ContenutoDocumento(recordB,dich);
		QuadroDD quadroDD = new QuadroDD(doc, "DD");
		LiquidaQuadroDD liquidazioneDD = new LiquidaQuadroDD(doc, quadroDD.getQuadro(), modulo);
		quadroDD.aggiungi(liquidazioneDD);
		quadroDD.liquida();
		return Costanti.restituisciRC();

}

    // Record B: sezione firma
    private int liquidaRecBSezFirma(boolean SSliquidato, boolean non_parziale) {

        int rc=0;

        // SS is checked on module 00000001 when the loop skipped it and the declaration is
        // complete.
        if (!SSliquidato && non_parziale) {
            if( AI(7)==AI(8) )
                rc = Util.aggRc(rc, liquidaSS("00000001"));
        }

        // These values were accumulated in varGlob by the quadro methods during the module loop.
        double prospSS = varGlob.ricavaImporto("prospSS");
        double prospST = varGlob.ricavaImporto("prospST");
        double prospSX = varGlob.ricavaImporto("prospSX");
        double prospSV = varGlob.ricavaImporto("prospSV");
        double prospSY = varGlob.ricavaImporto("prospSY");
        double numCertDip = varGlob.ricavaImporto("numCertLavoroDipendente");
        double numCertAut = varGlob.ricavaImporto("numCertLavoroAutonomo");

        int SS=0, ST=0, SV=0, SX=0, SY=0;
        long LavDip=0, LavAut=0;


        // BI(54) of zero reports warning 1016.
        if( BI(54) == 0 )
		    rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1016", "XXB54", "", "");

	     rc = Util.aggRc(rc, verificaTipoDichiarazione() );

            // Record B flags for each prospetto and the DA and AU counts, compared below with what
            // the modules produced.
            SS = BI(78);
            ST = BI(79);
            SV = BI(80);
            SX = BI(81);
            SY = BI(82);
            LavDip = BI(76);
            LavAut = BI(77);

        /* controlli per dichiarazioni di merito */
       if (AI(7) == 0 && AI(8) == 0 && BL(85)==0 && BL(86)==0) {
            // In merit declarations each flag of 1 needs the prospetto, and each flag of 0 refuses
            // it; the SS pair reports 1321 and 1322.
            if (SS == 1 && prospSS == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1321", "XXB78", SS, "");

            if (SS == 0 && prospSS == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1322", "XXB78", SS, "");

            if (ST == 1 && prospST == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB79", ST, "");

            if (ST == 0 && prospST == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB79", ST, "");

            if (SV == 1 && prospSV == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB80", SV, "");

            if (SV == 0 && prospSV == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB80", SV, "");

            if (SX == 1 && prospSX == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6186", "XXB81", SX, "");

            if (SX == 0 && prospSX == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6187", "XXB81", SX, "");

            if (SY == 1 && prospSY == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB82", SY, "");

            if (SY == 0 && prospSY == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB82", SY, "");

            // The declared counts must match the DA and AU modules counted by liquidaDA and
            // liquidaAU.
            if (LavDip != numCertDip)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6104", "XXB76", LavDip, numCertDip);

            if (LavAut != numCertAut)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6105", "XXB77", LavAut, numCertAut);
        }

        /* controlli per dichiarazioni di correzione */
        if (AI(7)!=0 && AI(8) != 0 || BL(85)!=0 || BL(86)!=0) {
            // For corrections the same comparisons use fields 87-93. The condition is true when
            // both AI values are non-zero, or when either record B value is.
            int B87 = BI(87);
            if (B87 == 1 && prospSS == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB87", B87, "");

            if (B87 == 0 && prospSS == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB87", B87, "");

            int B88 = BI(88);
            if (B88 == 1 && prospST == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB88", B88, "");

            if (B88 == 0 && prospST == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB88", B88, "");

            int B89 = BI(89);
            if (B89 == 1 && prospSV == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB89", B89, "");

            if (B89 == 0 && prospSV == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB89", B89, "");

            int B90 = BI(90);
            if (B90 == 1 && prospSX == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB90", B90, "");

            if (B90 == 0 && prospSX == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB90", B90, "");

            int B91 = BI(91);
            if (B91 == 1 && prospSY == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB91", B91, "");

            if (B91 == 0 && prospSY == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB91", B91, "");

            long B92 = BL(92);
            if (B92 != numCertDip)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6104", "XXB92", B92, numCertDip);

            long B93 = BL(93);
            if (B93 != numCertAut)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6105", "XXB93", B93, numCertAut);
        }

        // A merit declaration may not fill any of fields 87-93 (6101).
        if ( AI(7)==0 && AI(8) == 0 && BL(85)==0 && BL(86)==0
                && Util.esisteAlmenoUnCampo(recordB, 87, 93) )
        rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6101", "XXB", "", "");

        // When AI(7) is neither 0 nor 1 and AI(8) is set, each present ST, SV or SX prospetto
        // gives warning 6458.
        if ( !(AI(7)==0 || AI(7)==1) && AI(8) != 0 )  {
            if( prospST == 1) { rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "6458", "ST", "", ""); }
            if( prospSV == 1) { rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "6458", "SV", "", ""); }
            if( prospSX == 1) { rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "6458", "SX", "", ""); }
        }

        return rc;

    }

	// controlli di coerenza tra il tipo dichiarazione (B75) e gli altri campi del record B
	private int verificaTipoDichiarazione() {
		int rc = 0;

		// Each rule pairs a BI(75) value with a field that must be zero. With controlli the
		// field-level code is reported, otherwise the TT-level one.
		if (BI(75) == 4 && BI(76) != 0) {
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6294", "XXB76", BI(76), "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6301", "TT", "", "");
		}

		if (BI(75) == 3 && BI(77) != 0) {
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6295", "XXB77", BI(77), "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6302", "TT", "", "");
		}

		if (BI(75) == 2 && BI(79) != 0) {
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB79", BI(79), "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6303", "TT", "", "");
		}

		if ((BI(75) == 2 || BI(75) == 4) && BI(80) != 0) {
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB80", BI(80), "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6303", "TT", "", "");
		}

		if (BI(75) == 2 && BI(81) != 0) {
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB81", BI(81), "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6303", "TT", "", "");
		}

		if (BI(75) == 2 && BI(83) != 0) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB83", BI(83), "");
		}

		// Types 3 and 4 require field 84 non-blank, and other types require it blank.
		if ((BI(75) == 3 || BI(75) == 4) && BS(84).trim().length() == 0) { // B84 è BLANK
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
		}

		if (BI(75) != 3 && BI(75) != 4 && BS(84).trim().length() != 0) { // B84 non è BLANK
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", "XXB84", BS(84), "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6306", "XXB84", "", "");
		}

		// Type 1 with a prospetto among fields 78-80 needs at least one certificate count (6459).
		// Type 2 needs one in any case (6460).
		if (BI(75) == 1 && Util.esisteAlmenoUnCampo(recordB, 78, 80) && BI(76) == 0
				&& BI(77) == 0) { // c'è un prospetto tra B78 e B80 e B76 e B77 sono uguali a zero
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6459", "XXB76", BI(76), "");
		}

		if (BI(75) == 2 && BI(76) == 0
				&& BI(77) == 0) { // B76 e B77 sono uguali a zero
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6460", "XXB76", BI(76), "");
		}

		// Types 3 and 4 with a prospetto need the DA or AU count respectively (6461).
		if (BI(75) == 3 && Util.esisteAlmenoUnCampo(recordB, 78, 80)
				&& BI(76) == 0) { // c'è un prospetto tra B78 e B80 e B76 è uguale a zero
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6461", "XXB76", BI(76), "");
		}

		if (BI(75) == 4 && Util.esisteAlmenoUnCampo(recordB, 78, 80)
				&& BI(77) == 0) { // c'è un prospetto tra B78 e B80 e B77 è uguale a zero
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6461", "XXB77", BI(77), "");
		}

		return rc;
	}

	private int congruenzaGiorniMesi(String codDataInizio, String codDataFine, String cfPerc, int codGrav) {
		int rc = 0;

		int dataInizio = 0;
		int dataFine = 0;
		String mm, gg;

		String valDataInizio = dich.prendiValoreCampo(codDataInizio);
		String valDataFine = dich.prendiValoreCampo(codDataFine);

		if (!valDataInizio.equals("0") && !valDataFine.equals("0"))
		{
			// Four-character ddmm values are reordered as mmdd numbers: "1503" becomes 315 and
			// "2802" becomes 228. A start of 1503 with an end of 2802 therefore reports 6338.
			if (valDataInizio.length() == 4) {
				gg = valDataInizio.substring(0, 2);
				mm = valDataInizio.substring(2, 4);
				dataInizio = Integer.parseInt(mm + gg);
			}

			if (valDataFine.length() == 4) {
				gg = valDataFine.substring(0, 2);
				mm = valDataFine.substring(2, 4);
				dataFine = Integer.parseInt(mm + gg);
			}

			if (dataInizio > dataFine)
			{
				rc = Diagnostici.DIA(rc, codGrav, codFiscDichiarante, "6338", codDataFine, "", "", "", cfPerc);
			}
		}

		return rc;
	}

	private int controllaMatricolaINAIL(String codCampoInail, String cfPerc)
	{
		int rc = 0;

		boolean esisteCampo = dich.esisteCampo(codCampoInail);
		String valoreCampo = S(codCampoInail);

		// Only a present, all-digit matricola is checked; it is padded to ten digits, and the last
		// two are the declared check digits.
		if (esisteCampo && Util.isNumericoAssoluto(valoreCampo))
		{

			String matINAIL = Util.formNum(10, valoreCampo);
			String controcodiceDic = matINAIL.substring(8);
			// The first eight digits are weighted 7, 1, 3, 5, 7, 1, 3, 5. For 12345678 the
			// weighted sum is 140.
			int sp = Integer.parseInt(matINAIL.substring(0, 1)) * 7 + Integer.parseInt(matINAIL.substring(1, 2))
					+ Integer.parseInt(matINAIL.substring(2, 3)) * 3 + Integer.parseInt(matINAIL.substring(3, 4)) * 5
					+ Integer.parseInt(matINAIL.substring(4, 5)) * 7 + Integer.parseInt(matINAIL.substring(5, 6))
					+ Integer.parseInt(matINAIL.substring(6, 7)) * 3 + Integer.parseInt(matINAIL.substring(7, 8)) * 5;

			String spString = String.valueOf(sp);
			int spLength = spString.length();
			int spU2 = -1;
			// The last two digits of the sum are taken; a one-digit sum such as 5 is used whole.
			if (spLength == 1) {
				spU2 = Integer.parseInt(spString.substring(spLength - 1));
			} else if (spLength > 1) {
				spU2 = Integer.parseInt(spString.substring(spLength - 2));
			}

			// The first check digit is the last digit of 100 minus those two digits, and the
			// second is that value modulo 11, with 10 written as 1. Sum 140 gives 60, hence "05".
			String complemento = String.valueOf(100 - spU2);
			int primaCifra = Integer.parseInt(complemento.substring(complemento.length() - 1));
			int secondaCifra = Integer.parseInt(complemento) % 11;
			if (secondaCifra == 10) {
				secondaCifra = 1;
			}
			String controCodice = Integer.toString(primaCifra) + Integer.toString(secondaCifra);
			// When the sum ends in 00 the complement is 100, and either "00" or "01" is accepted.
			if (complemento.equals("100") && (controcodiceDic.equals("00") || controcodiceDic.equals("01"))) {

				controCodice = controcodiceDic;
			}
			if (!controCodice.equals(controcodiceDic))
			{
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6352", codCampoInail, valoreCampo, "", "", cfPerc);
			}

		}

		return rc;
	}

	private boolean isAnnotazionePresente(String annotazione, int primaRiga, int maxRighe, String modulo) {

		// Rows primaRiga to maxRighe inclusive are scanned; passing the same number twice searches
		// a single row.
		for(int r = primaRiga; r <= maxRighe ; r++ ) {

			String riga = Util.formNum(3, r) ;

			for(int col = 249; col <= 295 ; col++) {

				String colonna = Util.formNum(3, col) ;
				if(S("DB" + riga + colonna + modulo).equals(annotazione))
				{
					return true ;
				}
			}
		}

		return false;

	}

	private boolean isDateCongruenti(String data1, String data2){

		int dataInizio = 0, dataFine = 0;

		String valDataInizio = data1;
		String valDataFine = data2;

		// Eight-character ddmmyyyy values become yyyymmdd integers; any other length counts as 0.
		// The result is true when data2 is on or after data1, e.g. 31122010 then 01012011.
		if (valDataInizio.length() == 8) {
			dataInizio = Integer.parseInt(valDataInizio.substring(4,8)+valDataInizio.substring(2,4)+valDataInizio.substring(0,2));
		}
		if (valDataFine.length() == 8) {
			dataFine = Integer.parseInt(valDataFine.substring(4,8)+valDataFine.substring(2,4)+valDataFine.substring(0,2));
		}
		if (dataFine >= dataInizio)
			return true;

		return false;

	}

	private int liquidaSS(
			String modulo)
	{
		int rc = 0;
		long[] valori;
		long[] limiti;

		String quadro = "SS";
		String CFSostituto = S(quadro + "001001" + modulo);

		// The SS CF check runs before any total is compared.
		rc = Util.aggRc(rc,confrontaCF("SS",modulo,"","001001"));


		if(CFSostituto.equals("0"))
			CFSostituto = "";

		// Columns SS002001-038 are compared only when SS001001 is empty, matching the empty key
		// under which aggiorna_riassuntivi stored the DB and DD totals.
		if(CFSostituto.equals("")) {
			for (int indcol = 1; indcol <= 38; indcol++) {

				String codice_campo = "SS002" + (Util.formNum(3, indcol));

				valori = riassuntivi.leggiValori(CFSostituto, codice_campo) ;
				// TROVATO_SS is set to 1 and the entry written back, marking it as read by SS.
				valori[TabellaRiassuntivi12.TROVATO_SS] = 1;
				// inserisco i riassuntivi nella tabella.
				riassuntivi.inserisciValori(CFSostituto, codice_campo, valori) ;

				// controllo sull'errore di troncamento

				limiti = restituisciLimitiTroncamento(L(codice_campo + modulo), valori[TabellaRiassuntivi12.IMPORTO], valori[TabellaRiassuntivi12.POSITIVI], valori[TabellaRiassuntivi12.NEGATIVI]);

				// A null result means the declared value fits the total within its term counts.
				// Otherwise 1018 reports one or two plausible values.
				if (limiti != null)
				{

					if (limiti[0] == limiti[1])
					{
						rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo, L(codice_campo + modulo), limiti[0], "", "");
					}
					else
					{
						rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo, L(codice_campo + modulo), (limiti[0]), (limiti[1]), "");
					}
				}

			}
		}

		// SS003001-006 are compared under the SS CF, the same key the AU totals were stored under.
		for (int indcol = 1; indcol <= 6; indcol++) {

			String codice_campo = "SS003" + (Util.formNum(3, indcol));

			valori = riassuntivi.leggiValori(CFSostituto, codice_campo);
			valori[TabellaRiassuntivi12.TROVATO_SS] = 1;
			// inserisco i riassuntivi nella tabella.
			riassuntivi.inserisciValori(CFSostituto, codice_campo, valori);

			// controllo sull'errore di troncamento

			limiti = restituisciLimitiTroncamento(L(codice_campo + modulo), valori[TabellaRiassuntivi12.IMPORTO], valori[TabellaRiassuntivi12.POSITIVI], valori[TabellaRiassuntivi12.NEGATIVI]);

			if (limiti != null)
			{

				if (limiti[0] == limiti[1])
				{
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo, L(codice_campo + modulo), limiti[0], "", "");
				}
				else
				{
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo, L(codice_campo + modulo), (limiti[0]), (limiti[1]), "");
				}
			}
		}


		if (dich.esisteQuadro("SS")) {
			varGlob.scriviImporto("prospSS", 1.0);
		}

		return rc;
	}

	private void sommaSX(String modulo) {



		// Only positive credits are added, and each one counts as one term for the later
		// tolerance.
		if(L("DB001039" + modulo) > 0) {

			credito_famiglie_recup += L("DB001039" + modulo);
			numeroCreditoFamiglieRecup += 1;

		}


		if(L("DB001045" + modulo) > 0) {

			credito_locazioni_recup += L("DB001045" + modulo);
			numeroCreditoLocazioniRecup += 1;

		}

	}

	private void controlloRimborsoAssistenza(){

		String quadro = "DB" ;
		String modulo = "";

		// The DB sums restart from zero, the SX values come from module 1, and every DB module is
		// summed again before the comparison. The comparison's return code is not kept.
		credito_famiglie_recup = 0;

		numeroCreditoFamiglieRecup = 0;

		SX_credito_famiglie_recup = L("SX038002" + mod(1));

		credito_locazioni_recup = 0;

		numeroCreditoLocazioniRecup = 0;

		SX_credito_locazioni_recup = L("SX039002" + mod(1));


		// sommo i crediti

		for (int i = 1; i <= dich.maxModuliDaQuadro(quadro); i++) {

			modulo = Util.formNum(8, i);

			sommaSX(modulo);

		}

		controlloSX_certificazioni();

	}

	@Override
	public int liquidaTRecBAssistenza()
	{
		// The superclass checks run first; the field-84 rules of verificaTipoDichiarazione are
		// then repeated for the assistance record B.
		int rc = super.liquidaTRecBAssistenza();

		if ((BI(75) == 3 || BI(75) == 4) && BS(84).trim().length() == 0) { // B84 è BLANK
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
		}

		if (BI(75) != 3 && BI(75) != 4 && BS(84).trim().length() != 0) { // B84 non è BLANK
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", "XXB84", BS(84), "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6306", "XXB84", "", "");
		}


		return rc;

	}

	private int liquidaSSAssistenza()
	{
		int rc = 0;

		// A fresh table is filled from every module before SS is compared. The return codes of
		// liquidaSS are not kept, and 0 is returned.
		riassuntivi = new TabellaRiassuntivi12();

		for (int i = 1; i <= dich.maxModuli(); i++) {
			aggiorna_riassuntivi(Util.formNum(8, i));
		}

		for (int i = 1; i <= dich.maxModuliDaQuadro("SS"); i++) {
			liquidaSS(Util.formNum(8, i));
		}


		return rc;

	}

	@Override
	protected int liquidaSXmodulo1(String modulo)
	{
		int rc = super.liquidaSXmodulo1(modulo);


		// In assistance, processing module 00000001 also runs the DB credit comparison against SX.
		if(assistenza && modulo.equals("00000001")) {

			controlloRimborsoAssistenza();

		}

		return rc;
	}

	protected int liquidaTT()
	{
		int rc = 0;
		String prospSt = "";
		String prospSx = "";
		String prospSs = "";
		String prospSv = "";
		String prospSy = "";
		int certDA;
		int certAU;
		String modulo1 = "00000001";

		// Totals-level checks run in this order before record B is rewritten.
		controlloSX_SVSTAssistenza();

		liquidaSSAssistenza();

		sommaProspettoSX();

		if(dich.esisteQuadro("SX"))
			controlloRimborsoAssistenza();

		certDA = dich.maxModuliDaQuadro("DA");
		certAU = dich.maxModuliDaQuadro("AU");

		// No DA and no AU certificate without an SX quadro reports 6374, as do zero TT counts
		// without SX.
		if ((certDA == 0) && (certAU == 0) && !dich.esisteQuadro("SX"))
		{
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6374", "TT", "", "");
		}

		if (L("TT00100100000001") == 0 && L("TT00100200000001") == 0 && !dich.esisteQuadro("SX"))
		{
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6374", "TT", "", "");

		}

		if (dich.esisteQuadro("SX"))
			prospSx = "1";
		else
			prospSx = "0";
		if (dich.esisteQuadro("SY"))
			prospSy = "1";
		else
			prospSy= "0";
		if (dich.esisteQuadro("ST"))
			prospSt = "1";
		else
			prospSt = "0";
		if (dich.esisteQuadro("SV"))
			prospSv = "1";
		else
			prospSv = "0";
		if (dich.esisteQuadro("SS"))
			prospSs = "1";
		else
			prospSs = "0";

		// Record B counters and flags are first reset to zero at their full widths, then rewritten
		// with the counts and the presence flags 0 or 1.
		recordB.impostaValore(Util.formNum(8, 0), 76);
		recordB.impostaValore(Util.formNum(8, 0), 77);
		recordB.impostaValore("0", 78);
		recordB.impostaValore("0", 79);
		recordB.impostaValore("0", 80);
		recordB.impostaValore("0", 81);
		recordB.impostaValore("0", 82);
		recordB.impostaValore("0", 54);
		recordB.impostaValore("0", 57);
		recordB.impostaValore("0", 59);
		recordB.impostaValore(Util.formNum(17, 0), 85);
		recordB.impostaValore(Util.formNum(6, 0), 86);
		recordB.impostaValore("0", 87);
		recordB.impostaValore("0", 88);
		recordB.impostaValore("0", 89);
		recordB.impostaValore("0", 90);
		recordB.impostaValore("0", 91);
		recordB.impostaValore(Util.formNum(8, 0), 92);
		recordB.impostaValore(Util.formNum(8, 0), 93);

		recordB.impostaValore(Util.formNum(8, certDA), 76); // certificazioni quadro DA
		recordB.impostaValore(Util.formNum(8, certAU), 77); // certificazioni quadro AU
		recordB.impostaValore(prospSs, 78); // iProspettoRiepilogativoSS
		recordB.impostaValore(prospSt, 79); // iProspettoRiepilogativoST
		recordB.impostaValore(prospSv, 80); // iProspettoRiepilogativoSV
		recordB.impostaValore(prospSx, 81); // iProspettoRiepilogativoSX
		recordB.impostaValore(prospSy, 82); // iProspettoRiepilogativoSY

		// Field 54 is set to 1; fields 57 and 59 are set only when fields 55 and 58 are not blank.
		recordB.impostaValore("1", 54);
		if (BS(55).trim().length() > 0)
			recordB.impostaValore("1", 57);
		if (BS(58).trim().length() > 0)
			recordB.impostaValore("1", 59);

		verificaSTRedazioneDichiarazione("ST");

		verificaSXRedazioneDichiarazione(modulo1);

		verificaTipoDichiarazione();

		return rc;
	}

	public void impostaNumeroCertificazioni(String maxCertDip, String maxCertAut) {

		// TT001001 and TT001002 of module 1 take the counts that liquidaTT later reads for 6374.
		// TT002001-005 flag ST, SV, SX, SS and SY in that order, as 1.0 or 0.0.
		dich.scriviValoreCampo("TT00100100000001", maxCertDip);
		dich.scriviValoreCampo("TT00100200000001", maxCertAut);

		if (dich.esisteQuadro("ST")) {
			dich.scriviValoreCampo("TT00200100000001", 1.0);
		}
		else {
			dich.scriviValoreCampo("TT00200100000001", 0.0);
		}
		if (dich.esisteQuadro("SV")) {
			dich.scriviValoreCampo("TT00200200000001", 1.0);
		}
		else {
			dich.scriviValoreCampo("TT00200200000001", 0.0);
		}
		if (dich.esisteQuadro("SX")) {
			dich.scriviValoreCampo("TT00200300000001", 1.0);
		}
		else {
			dich.scriviValoreCampo("TT00200300000001", 0.0);
		}

		if (dich.esisteQuadro("SY")) {
			dich.scriviValoreCampo("TT00200500000001", 1.0);
		}
		else {
			dich.scriviValoreCampo("TT00200500000001", 0.0);
		}

		if (dich.esisteQuadro("SS")) {
			dich.scriviValoreCampo("TT00200400000001", 1.0);
		}
		else {
			dich.scriviValoreCampo("TT00200400000001", 0.0);
		}

	}
}
