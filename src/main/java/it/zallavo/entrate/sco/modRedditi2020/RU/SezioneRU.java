/*
 * Abstract base for the checks and computations on the RU section of the tax return, keeping the
 * helpers shared by its subclasses. Field codes are built as quadro + row + column (each through
 * Util.formNum to 3 positions) + an 8-position module, then read with S/L and written with
 * inserisciCampo. Most helpers loop over every module and a fixed block of rows, matching a credit
 * code (and optionally year and nature) before summing the amount column. handleSezione drives the
 * work: if any row in the section's range exists, preliquidaComponente runs and then the
 * subclass's liquidaComponente. tipoMod, set once in the constructor, picks the model variant
 * (RSC, RNC, RSP, RPF) through startsWith tests, which in turn select error codes, code lists,
 * columns and rows.
 */
package it.zallavo.entrate.sco.modRedditi2020.RU;

import it.zallavo.entrate.dic.common.v4.ModelloInfo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

//due modalita' di codifica dei quadri RU, nella regola inserita di qualita vengono trattate come un unico quadro
// 1- codifica standardizzata
// 2- codifica mutuata dalla SEZ I
public abstract class SezioneRU extends Sezione {

	/**
	 * First received-credit row; the received helpers scan it and the next four rows (501..505),
	 * the last being primaRigaTrasferitiRU - 1.
	 */
	protected int primaRigaRicevutiRU = 501;
	/**
	 * First transferred-credit row; getSommaCreditiCeduti scans it through row +4 (506..510), and
	 * getMapTrasferiti uses it as the RU table start for RSP models.
	 */
	protected int primaRigaTrasferitiRU = 506;
	/**
	 * Row that receives the computed compensation totals in
	 * liquidaTotaliDaUtilInCompensazione_SEZ_VI_C: only column 1 for RSP, columns 1, 2 and 3
	 * otherwise.
	 */
	protected int rigaTotaleCreditiCompensazione = 522;
	/**
	 * Tested with startsWith by the isModello* methods and handed to ModelloInfo by the getters at
	 * the end of the class; must be non-null because the constructor calls equals on it.
	 */
	protected String tipoMod; // RSC, RNC, RSP, RPF
	protected String[] codiciCreditoMonomodulo = { "23", "62", "76", "99" };
	protected final String codiceErroreRicevutiCapitaleInteressi = "3809";
	protected final String codiceErroreResidui = "3810";
	protected String codiceErroreTrasferiti = "3811"; // 3858 per RSP

	protected Hashtable<String, String> codiciRic; // hashtable dei codici ricevuti
	/**
	 * Looked up with containsKey only; null is allowed and is checked for before use in
	 * esisteAlmenoUnCodiceInTutteLeSezioni.
	 */
	protected Hashtable<String, String> codiciSezioniPresenti;
	int confermaRC; // rc personalizzata di conferma

	// MappingRigaCreditiImposta
	protected enum MappingRigaCreditiImposta {
		/**
		 * Each constant holds the column number of one logical field of a credit row: code 1,
		 * nature 2, year 3, tax code 4, amount 5.
		 */
		CODICE_CREDITO(1), NATURA_CESSIONE(2), ANNO_RIFERIMENTO(3), CODICE_FISCALE_SOGGETTO(4), IMPORTO(5);

		// Valore di default
		private int colonna = -1;

		MappingRigaCreditiImposta(int colonna) {
			this.colonna = colonna;
		}

		/**
		 * Example: CODICE_CREDITO.getCodiceCampo("RU", 501, "00000001") joins "RU", formNum(3,
		 * 501), formNum(3, 1) and "00000001"; the empty string adds nothing.
		 */
		public String getCodiceCampo(String quadro, int numRiga, String mod) {
			return quadro + Util.formNum(3, numRiga) + "" + Util.formNum(3, this.colonna) + mod;
		}

		public int getColonna() {
			return this.colonna;
		}
	}

	/**
	 * The caller owns both hashtables; they are stored by reference, not copied.
	 */
	public SezioneRU(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti,
			int confermaRC, Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, String tipoMod) {

		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.codiciRic = codiciRic;
		this.codiciSezioniPresenti = codiciSezioniPresenti;
		this.confermaRC = confermaRC;
		this.tipoMod = tipoMod;
		// Only an exact "RSP" swaps the transferred-credit error code, while isModelloUSP matches
		// any value starting with "RSP".
		if (tipoMod.equals("RSP"))
			this.codiceErroreTrasferiti = "3858";
	}

	/**********************************************************************/
	/** STRUTTURA CLASSE PRELICENZA E LICENZA QUADRO RU **/
	/**********************************************************************/

	// liquida
	@Override
	protected abstract void liquidaComponente();

	/**********************************************************************/
	/** LICENZA E LIQUIDAZIONE **/
	/**********************************************************************/
	// attiva derivata
	public void handleSezione() {
		// When no row exists, neither preliquidaComponente nor liquidaComponente runs, so no field
		// is written and no diagnostic is raised.
		boolean esisteSezione = esisteSezione();
		if (esisteSezione) {
			preliquidaComponente();
			liquidaComponente();
		}
	}

	/**
	 * Returns a one-entry map from the quadro holding the transferred-credits table to its first
	 * row. Quadri are tried in order GC, GN (row 23), TN (row 18), PN (row 15), and the first
	 * present wins. If none is present and the model is not RSP, the single entry is null -> -1.
	 */
	protected HashMap<String, Integer> getMapTrasferiti() {

		// individua il quadro che contiene la tabella dei crediti trasferiti
		// e la sua prima riga
		int primaRigaTrasferiti = -1;
		String quadroTrasferiti = null;
		if (doc.esisteQuadro("GC")) {
			primaRigaTrasferiti = 23;
			quadroTrasferiti = "GC";
		} else if (doc.esisteQuadro("GN")) {
			primaRigaTrasferiti = 23;
			quadroTrasferiti = "GN";
		} else if (doc.esisteQuadro("TN")) {
			primaRigaTrasferiti = 18;
			quadroTrasferiti = "TN";
		} else if (doc.esisteQuadro("PN")) {
			primaRigaTrasferiti = 15;
			quadroTrasferiti = "PN";
		}
		// For RSP models RU replaces whatever quadro was found above, even when GC, GN, TN or PN
		// also exist.
		if (isModelloUSP()) {
			primaRigaTrasferiti = primaRigaTrasferitiRU;
			quadroTrasferiti = "RU";
		}

		HashMap<String, Integer> map = new HashMap<String, Integer>();
		map.put(quadroTrasferiti, primaRigaTrasferiti);
		return map;
	}

	/**
	 * Returns 0 when there is no table. With no quadro found the key is null, getQuadroTrasferiti
	 * turns it into "", map.get("") gives null, and unboxing throws; the catch turns that into 0.
	 * Callers read 0 as "no transferred table".
	 */
	protected int getPrimaRigaQuadroTrasferiti() {
		int re = -1;
		try {
			re = getMapTrasferiti().get(getQuadroTrasferiti());
			if (re == -1) {
				re = 0;
			}
		} catch (Exception e) {
			return 0;
		}
		return re;
	}

	/**
	 * Returns the map's only key, or "" when that key is null or any step fails.
	 */
	protected String getQuadroTrasferiti() {
		String q = "";
		try {
			HashMap<String, Integer> map = getMapTrasferiti();
			q = map.keySet().toArray(new String[map.size()])[0];
			if (q == null) {
				q = "";
			}
		} catch (Exception e) {
			return "";
		}
		return q;
	}

	/******************************************************************/
	/*** UTILITY METHOD E RELATIVO OVERLOADING **/
	/******************************************************************/

	// cerca all'interno del quadro RU
	protected long getValore(int riga, int colonna) {
		// Always reads the first module ("00000001") of this section's quadro.
		final String codice = this.quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + "00000001";

		return L(codice);
	}

	protected String getCodice(int riga, int colonna) {
		return getCodice(this.quadro, riga, colonna, "00000001");
	}

	// codice del campo in un quadro e modulo dati
	protected String getCodice(String quadro, int riga, int colonna, String modulo) {
		return quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + modulo;
	}

	/**
	 * Keeps the first 8 characters (two-letter quadro plus 3-position row and 3-position column)
	 * and appends the given module, so any module suffix already present is replaced. Codes
	 * shorter than 8 characters make substring throw.
	 */
	protected String getCodice(String codiceCampo, String modulo) {
		if (codiceCampo.length() == 8) {
			return codiceCampo + modulo;
		} else {
			return codiceCampo.substring(0, 8) + modulo;
		}
	}

	// interne al quadro RU a colonna data
	// formo l'elenco delle righe e chiamo l'overload
	protected long somma(int inizio, int fine, int colonna) {
		// Builds the inclusive range inizio..fine; with fine < inizio the array is empty and the
		// sum is 0.
		ArrayList<Integer> lista = new ArrayList<Integer>();
		for (int i = inizio; i <= fine; i++)
			lista.add(i);
		int[] listaInt = new int[lista.size()];
		for (int i = 0; i < lista.size(); i++) {
			listaInt[i] = lista.get(i);
		}
		return somma(listaInt, colonna, this.quadro, "00000001");
	}

	/**
	 * Example: campi {501, 502}, colonna 5, quadro "RU", mod "00000001" gives the two field codes
	 * for rows 501 and 502 in column 5, which are then summed.
	 */
	protected long somma(int[] campi, int colonna, String quadro, String mod) {
		String[] campiStr = new String[campi.length];
		for (int i = 0; i < campi.length; i++) {
			campiStr[i] = quadro + Util.formNum(3, campi[i]) + Util.formNum(3, colonna) + mod;
		}
		return somma(campiStr);
	}

	/**
	 * Adds L of each field code; an empty array yields 0, and the long sum has no overflow guard.
	 */
	protected long somma(String[] campi) {
		long controllo = 0;
		for (int i = 0; i < campi.length; i++) {
			long campo = L(campi[i]);
			controllo += campo;
		}
		return controllo;
	}

	// interne al quadro RU a colonna data
	protected long sottrai(int[] campi, int colonna) {
		String[] campiStr = new String[campi.length];
		for (int i = 0; i < campi.length; i++) {
			campiStr[i] = this.quadro + Util.formNum(3, campi[i]) + Util.formNum(3, colonna) + "00000001";
		}
		return sottrai(campiStr);
	}

	/**
	 * Starts from 0 and subtracts each value, so the result is never the difference between a
	 * first field and the rest.
	 */
	protected long sottrai(String[] campi) {
		long controllo = 0;
		for (int i = 0; i < campi.length; i++) {
			long campo = L(campi[i]);
			controllo -= campo;
		}
		return controllo;
	}

	// tipo di modello
	protected boolean isModelloUSC() {
		// startsWith lets any tipoMod value beginning with the model prefix count as that model.
		return this.tipoMod.startsWith("RSC");
	}

	protected boolean isModelloENC() {
		return this.tipoMod.startsWith("RNC");
	}

	protected boolean isModelloUSP() {
		return this.tipoMod.startsWith("RSP");
	}

	protected boolean isModelloUPF() {
		return this.tipoMod.startsWith("RPF");
	}

	// cerca in tutta la sezione
	public boolean esisteSezione() {
		String riga = "";
		for (int rigaInt = this.primaRiga; rigaInt <= this.ultimaRiga; rigaInt++) {
			riga = Util.formNum(3, rigaInt);
			if (this.doc.dich.esisteQuadroRiga("RU" + riga)) {
				return true;
			}
		}
		return esisteSezioneRU(this.primaRiga, this.ultimaRiga);
	}

	// cerca in un range della sezione ru
	protected boolean esisteSezioneRU(int primaRiga, int ultimaRiga) {
		String riga = "";
		for (int rigaInt = primaRiga; rigaInt <= ultimaRiga; rigaInt++) {
			riga = Util.formNum(3, rigaInt);
			if (this.doc.dich.esisteQuadroRiga("RU" + riga)) {
				return true;
			}
		}
		return false;
	}

	// cerca in un range della sezione RU di un dato modulo
	protected boolean esisteSezioneRU(int primaRiga, int ultimaRiga, String mod) {
		String riga = "";
		for (int rigaInt = primaRiga; rigaInt <= ultimaRiga; rigaInt++) {
			riga = Util.formNum(3, rigaInt);
			if (this.doc.dich.esisteQuadroRigaModello("RU", riga, mod)) {
				return true;
			}
		}
		return false;
	}

	// cerco un codice credito nelle codifiche ricevuti
	protected boolean esisteCodiceCreditoRU(String codiceCredito) {
		if (codiceCredito.equals("23")) {
			return esisteSezioneRU(21, 28);
		}

		if (codiceCredito.equals("62")) {
			return true;
		}

		if (codiceCredito.equals("76")) {
			return esisteSezioneRU(31, 37);
		}

		Vector<String> altriCodiciCreditoRicevuti = new Vector<>(Arrays.asList(getArrayAltriCodiciCreditoRicevuti()));
		if (altriCodiciCreditoRicevuti.contains(codiceCredito)) {
			return true;
		}

		// nella sezione i
		for (int numMod = 1; numMod <= this.doc.dich.maxModuliDaQuadro(this.quadro); numMod++) {
			String modello1 = Util.formNum(8, numMod);
			String codiceCreditoSezI = getCodice(this.quadro, 1, MappingRigaCreditiImposta.CODICE_CREDITO.getColonna(),
					modello1);
			if (codiceCredito.equals(S(codiceCreditoSezI))) {
				return true;
			}
		}
		return false;
	}

	// verifica se esiste ALMENO UNO dei codici credito dati nelle sezioni presenti,
	// nei codici ricevuti o nella sezione I
	protected boolean esisteAlmenoUnCodiceInTutteLeSezioni(String[] elenco_codici) {
		for (int i = 0; i < elenco_codici.length; i++) {
			if (codiciSezioniPresenti != null && codiciSezioniPresenti.containsKey(elenco_codici[i])) {
				return true;
			}
			if (codiciRic != null && codiciRic.containsKey(elenco_codici[i])) {
				return true;
			}
			if (esisteAlmenoUnCodiceCreditoSezI(elenco_codici)) {
				return true;
			}
		}
		return false;
	}

	// cerco il primo codice che trovo FRA i codici richiesti, con ricerca nella
	// sezione I
	protected boolean esisteAlmenoUnCodiceCreditoSezI(String[] elenco_codici) {
		if (elenco_codici == null || elenco_codici.length == 0) {
			return false;
		}
		for (int m = 1; m <= this.getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);

			for (int i = 0; i < elenco_codici.length; i++) {
				String codiceSezI = S(getCodice(this.quadro, 1, 1, mod));
				String codiceConfronto = elenco_codici[i];
				if (codiceSezI.equals(codiceConfronto)) {
					return true;
				}
			}
		}
		return false;
	}

	// cerco un codice fra quelli richiesti nella sezione I, in un modulo
	// in cui la riga data e' valorizzata
	protected boolean esisteAlmenoUnCodiceCreditoSezIConRigaValorizzata(Vector vettCodici, int rigaValorizzata) {

		if (vettCodici == null || vettCodici.size() == 0) {
			return false;
		}
		String codiceSezI = null;
		long codiceRigaVal = 0;
		String codiceConfronto = null;
		String mod = null;

		// ciclo nei moduli
		for (int m = 1; m <= this.getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			codiceRigaVal = L(getCodice(this.quadro, rigaValorizzata, 1, mod));
			codiceSezI = S(getCodice(this.quadro, 1, 1, mod));

			// semplicemente controllo per ogni singolo modulo
			// la presenza di codice ammesso nella colonna 1 sezione I
			// e la presenza di un valore positivo nella riga data
			if (vettCodici.contains(codiceSezI) && codiceRigaVal > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Null or empty section code returns false; both sides are trimmed before comparing, so " 88"
	 * matches "88". A null element in the array would throw.
	 */
	protected boolean esiste_almeno_un_codice(String[] elenco_codici, String codiceSezione) {
		if (codiceSezione == null || codiceSezione.equals("")) {
			return false;
		}
		for (int i = 0; i < elenco_codici.length; i++) {

			if (elenco_codici[i].trim().equals(codiceSezione.trim())) {
				return true;
			}
		}
		return false;
	}

	// controllo se nelle righe delle eccedenze del quadro RU sono presenti particolari codici.
	protected boolean esistono_codici_in_eccedenze(String codice1, String codice2, String codice3,
			int prima_riga_eccedenze, int ultima_riga_eccedenze) {
		int ind_riga;
		String mod;

		for (int numMod = 1; numMod <= this.getNumMaxMod(); numMod++) {
			mod = Util.formNum(8, numMod);
			for (ind_riga = prima_riga_eccedenze; ind_riga <= ultima_riga_eccedenze; ind_riga++) {
				String codiceRiga = S("RU" + ind_riga + "001" + mod).trim();
				if (codiceRiga.equals(codice1) || codiceRiga.equals(codice2) || codiceRiga.equals(codice3)) {
					return true;
				}
			}
		}
		return false;
	}

	protected String[] getValoriPossibili(String codice) {
		return Util.getVincoli(getCodice(1, 1));
	}

	/**
	 * Builds a UtilizzaRisorsaDiscr on the given resource and returns the keys of the map it gives
	 * for the current value of field code; the key order follows that map.
	 */
	protected String[] getValoriPossibiliDaRisorseDiscr(String code, String fileRisorse) {
		UtilizzaRisorsaDiscr urd = new UtilizzaRisorsaDiscr(fileRisorse);
		Map<String, String> map = urd.getValori(S(code));
		return map.keySet().toArray(new String[map.size()]);
	}

	// ricerca semplice in trasferiti senza filtro sull'anno
	protected long liquidaRUCreditiTrasferiti(String codiceCredito) {
		// Passing a null year disables the year filter.
		return liquidaRUCreditiTrasferiti(codiceCredito, null);
	}

	// ricerca troncata
	protected long getSommaCreditiCeduti(String codiceCredito) {
		return getSommaCreditiCeduti(codiceCredito, null, null);
	}

	// ricerca troncata
	protected long getSommaCreditiCeduti(String codiceCredito, String natura) {
		return getSommaCreditiCeduti(codiceCredito, null, natura);
	}

	// credito opzionale con/senza natura e con/senza anno
	protected long getSommaCreditiCeduti(String codiceCredito, String anno, String natura) {
		int primaRigaTrasferiti = this.primaRigaTrasferitiRU;
		long importo = 0;
		String miaRiga = "";
		String modello1 = "";
		String colonna_codice_credito = "001";
		String colonna_anno = "002";
		String colonna_importo = "003";
		if (this.quadro.equals("RU")) {
			colonna_codice_credito = Util.formNum(3, MappingRigaCreditiImposta.CODICE_CREDITO.getColonna());
			colonna_anno = Util.formNum(3, MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getColonna());
			colonna_importo = Util.formNum(3, MappingRigaCreditiImposta.IMPORTO.getColonna());
		}
		// Reached only if primaRigaTrasferitiRU has been set to 0; the column choice above has no
		// effect in that case.
		if (primaRigaTrasferiti == 0) { // se non esiste la tabella dei trasferiti
			return 0;
		}

		for (int numMod = 1; numMod <= this.getNumMaxMod(); numMod++) {
			modello1 = Util.formNum(8, numMod);

			for (int ind = primaRigaTrasferiti; ind <= primaRigaTrasferiti + 4; ind++) {
				miaRiga = Util.formNum(3, ind);
				boolean checkAnno = ((anno == null)
						|| S(this.quadro + miaRiga + colonna_anno + modello1).trim().equals(anno.trim()));

				String codiceCampoCredito = this.quadro + miaRiga + colonna_codice_credito + modello1;
				String codiceValue = S(codiceCampoCredito);
				// For RNC models a credit-code field that is absent is treated as code "68", so
				// its amount counts toward that code.
				if (isModelloENC() && !doc.dich.esisteCampo(codiceCampoCredito)) {
					codiceValue = "68";
				}

				boolean naturaOK = true;
				if (natura != null) {
					// Both the requested nature and the stored one go through formNum(2), so "1"
					// and a stored value that formats the same compare equal.
					String normalizedNatura = Util.formNum(2, natura);
					String value = Util
							.formNum(2,
									S(MappingRigaCreditiImposta.NATURA_CESSIONE.getCodiceCampo(this.quadro, ind, modello1)));
					naturaOK = normalizedNatura.equals(value);
				}

				if (codiceValue.trim().equals(codiceCredito.trim()) && checkAnno && naturaOK) {
					importo += L(this.quadro + miaRiga + colonna_importo + modello1);
				}
			}
		}
		return importo;
	}

	/**
	 * Codes 88, 89 and A1 are summed with the nature filter. Other codes drop the nature filter:
	 * with colonna 1 only the listed codes count, with colonna 2 only "80"; any other code or
	 * column gives 0.
	 */
	protected long getSommaCreditiCedutiUSC(String codiceCredito, String anno, String natura, int colonna) {
		String[] codiciNatura_1 = new String[] { "88", "89", "A1" };
		long ceduti = 0;

		if (esiste_almeno_un_codice(codiciNatura_1, codiceCredito)) {
			ceduti = getSommaCreditiCeduti(codiceCredito, anno, natura);

		} else {
			if (colonna == 1) {
				String[] codiciSenzaNatura = new String[] { "20", "28", "41", "42", "43", "44", "45", "57", "58", "59",
						"60", "68", "69", "70", "71", "72", "73", "85", "A4" };

				if (esiste_almeno_un_codice(codiciSenzaNatura, codiceCredito)) {
					ceduti = getSommaCreditiCeduti(codiceCredito, anno, null);
				}
			}

			else {
				if (colonna == 2) {
					String[] codiciSenzaNatura = new String[] { "80" };
					if (esiste_almeno_un_codice(codiciSenzaNatura, codiceCredito)) {
						ceduti = getSommaCreditiCeduti(codiceCredito, anno, null);
					}
				}
			}
		}
		return ceduti;
	}

	// credito con anno opzionale
	protected long liquidaRUCreditiTrasferiti(String codiceCredito, String anno) {
		String quadroTrasferiti = getQuadroTrasferiti();
		int primaRigaTrasferiti = getPrimaRigaQuadroTrasferiti();
		long importo = 0;
		String miaRiga = "";
		String modello1 = "";
		String colonna_codice = "001";
		String colonna_anno = "002";
		String colonna_importo = "003";
		if (quadroTrasferiti.equals("RU")) {
			colonna_codice = Util.formNum(3, MappingRigaCreditiImposta.CODICE_CREDITO.getColonna());
			colonna_anno = Util.formNum(3, MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getColonna());
			colonna_importo = Util.formNum(3, MappingRigaCreditiImposta.IMPORTO.getColonna());
		}
		// A 0 first row, meaning no table or a failed lookup, gives a total of 0 without reading
		// any field.
		if (primaRigaTrasferiti == 0) { // se non esiste la tabella dei trasferiti
			return 0;
		}

		for (int numMod = 1; numMod <= doc.dich.maxModuliDaQuadro(quadroTrasferiti); numMod++) {
			modello1 = Util.formNum(8, numMod);

			for (int ind = primaRigaTrasferiti; ind <= primaRigaTrasferiti + 4; ind++) {
				miaRiga = Util.formNum(3, ind);
				boolean checkAnno = ((anno == null) || S(quadroTrasferiti + miaRiga + colonna_anno + modello1).trim()
						.equals(anno.trim()));
				if (S(quadroTrasferiti + miaRiga + colonna_codice + modello1).trim().equals(codiceCredito.trim())
						&& checkAnno) {
					importo += L(quadroTrasferiti + miaRiga + colonna_importo + modello1);
				}
			}
		}
		return importo;
	}

	/**
	 * Generic filtered sum over rows inizio..fine, every module of this quadro. A null year or
	 * colonna_anno == -1 disables the year check; code and year are trimmed before comparing.
	 */
	protected long liquidaRUImportoCrediti(int inizio, int fine, int colonna_importo, int colonna_codice,
			int colonna_anno, String codiceCredito, String anno) {

		long importo = 0;
		for (int numMod = 1; numMod <= doc.dich.maxModuliDaQuadro(this.quadro); numMod++) {
			String mod = Util.formNum(8, numMod);

			for (int ind = inizio; ind <= fine; ind++) {
				String miaRiga = Util.formNum(3, ind);

				boolean checkAnno = ((anno == null) || (colonna_anno == -1)
						|| S(this.quadro + miaRiga + Util.formNum(3, colonna_anno) + mod).trim().equals(anno.trim()));

				if (S(this.quadro + miaRiga + Util.formNum(3, colonna_codice) + mod).trim().equals(codiceCredito.trim())
						&& checkAnno) {
					importo += L(this.quadro + miaRiga + Util.formNum(3, colonna_importo) + mod);
				}
			}
		}
		return importo;
	}

	protected long liquidaRUCreditiRicevuti(String codiceCrediti) {
		return liquidaRUCreditiRicevuti(codiceCrediti, null);
	}

	/**
	 * Same scan as the transferred helpers, on received rows 501..505, with field codes from the
	 * enum (code column 1, year 3, amount 5).
	 */
	protected long liquidaRUCreditiRicevuti(String codiceCrediti, String anno) {

		long importo = 0;
		for (int numMod = 1; numMod <= this.getNumMaxMod(); numMod++) {
			String modello1 = Util.formNum(8, numMod);

			for (int ind_riga = primaRigaRicevutiRU; ind_riga <= primaRigaRicevutiRU + 4; ind_riga++) {

				String codiceCampoCodiceCredito = MappingRigaCreditiImposta.CODICE_CREDITO.getCodiceCampo(this.quadro,
						ind_riga, modello1);
				String codiceCampoAnno = MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getCodiceCampo(this.quadro, ind_riga,
						modello1);
				String codiceCampoImporto = MappingRigaCreditiImposta.IMPORTO.getCodiceCampo(this.quadro, ind_riga,
						modello1);

				boolean checkAnno = ((anno == null) || S(codiceCampoAnno).trim().equals(anno.trim()));
				if (S(codiceCampoCodiceCredito).trim().equals(codiceCrediti.trim()) && checkAnno) {
					importo += L(codiceCampoImporto);
				}
			}
		}
		return importo;
	}

	/**
	 * Sums the received rows (501..505) for the code in every year and raises codiceErrore at
	 * blocking level if the value passed in differs; no field is written.
	 */
	protected void liquidaCIRicevuto(long valore_campo, String campoFocus, String codiceErrore, String codiceCredito) {

		// var si riferiscono alle righe RU
		int inizio = primaRigaRicevutiRU;
		int fine = primaRigaTrasferitiRU - 1;

		int colonna_codice = MappingRigaCreditiImposta.CODICE_CREDITO.getColonna();
		int colonna_anno = MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getColonna();
		int colonna_importo = MappingRigaCreditiImposta.IMPORTO.getColonna();

		long controllo_crediti_ricevuti = liquidaRUImportoCrediti(inizio, fine, colonna_importo, colonna_codice,
				colonna_anno, codiceCredito, null);

		// check uguaglianza
		valoreUgualeRispettoAlControllo(valore_campo, controllo_crediti_ricevuti, campoFocus, codiceErrore);

	}

	/**
	 * Writes the computed received total into campoFocus first, then compares the field as read
	 * back against that total.
	 */
	protected void controllaCIRicevuto(long valore_campo, String campoFocus, String codiceErrore, String codiceCredito) {

		// var si riferiscono alle righe RU
		int inizio = primaRigaRicevutiRU;
		int fine = primaRigaTrasferitiRU - 1;

		int colonna_codice = MappingRigaCreditiImposta.CODICE_CREDITO.getColonna();
		int colonna_anno = MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getColonna();
		int colonna_importo = MappingRigaCreditiImposta.IMPORTO.getColonna();

		long controllo_crediti_ricevuti = liquidaRUImportoCrediti(inizio, fine, colonna_importo, colonna_codice,
				colonna_anno, codiceCredito, null);

		// aggiorno il campo
		inserisciCampo(campoFocus, controllo_crediti_ricevuti);

		// check uguaglianza
		valoreUgualeRispettoAlControllo(L(campoFocus), controllo_crediti_ricevuti, campoFocus, codiceErrore);
	}

	// somma dei crediti ricevuti con gli altri codici ammessi
	protected void controllaAltriCIRicevuti(long valore_campo, String campoFocus, String codiceErrore) {

		String[] altriCodCreditoRicevuti = getArrayAltriCodiciCreditoRicevuti();

		// var si riferiscono alle righe RU
		int inizio = primaRigaRicevutiRU;
		int fine = primaRigaTrasferitiRU - 1;

		int colonna_codice = MappingRigaCreditiImposta.CODICE_CREDITO.getColonna();
		int colonna_anno = MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getColonna();
		int colonna_importo = MappingRigaCreditiImposta.IMPORTO.getColonna();

		long sommaCreditiRic = 0;
		for (String altroCodCreditoRic : altriCodCreditoRicevuti) {
			sommaCreditiRic += liquidaRUImportoCrediti(inizio, fine, colonna_importo, colonna_codice, colonna_anno,
					altroCodCreditoRic, null);
		}

		inserisciCampo(campoFocus, sommaCreditiRic, d.getInf().CONFERMA);
		valoreUgualeRispettoAlControllo(d.getInf().CONFERMA, L(campoFocus), sommaCreditiRic, campoFocus, codiceErrore);
	}

	// altri codici credito ricevuti ammessi per tipo di modello
	private String[] getArrayAltriCodiciCreditoRicevuti() {
		String[] altriCodCreditoRicevuti = new String[] { "99", "04", "10", "11", "12", "13", "36", "S6", "83", "A2",
				"B4", "C6", "E1", "F4", "F8" };
		if (this.isModelloENC()) {
			altriCodCreditoRicevuti = new String[] { "99", "04", "05", "06", "07", "10", "11", "12", "13", "S6", "VS",
					"20", "36", "41", "42", "43", "44", "45", "54", "57", "58", "59", "60", "69", "70", "71", "72",
					"73", "76", "80", "83", "85", "88", "89", "90", "94", "A1", "B1", "C3", "C9", "E2", "E7", "F3",
					"F5", "G2", "G3", "G4", "H1" };
		}
		if (this.isModelloUSP()) {
			altriCodCreditoRicevuti = new String[] { "99", "04", "06", "07", "10", "11", "12", "13", "S6", "36", "38",
					"76", "80", "83", "88", "89", "90", "94", "A1", "A2", "B4", "C1", "C6", "C9", "E1", "E2", "F4",
					"F5", "H1" };

		}
		if (this.isModelloUPF()) {
			// aggiungo F1
			altriCodCreditoRicevuti = new String[] { "99", "04", "06", "07", "10", "11", "12", "13", "S6", "36", "38",
					"76", "80", "83", "88", "89", "90", "94", "A1", "A2", "B4", "C1", "C6", "C9", "E1", "E2", "F4",
					"F5","F1", "H1" };
		}
		return altriCodCreditoRicevuti;
	}

	/**
	 * Defaults the error code to "1709".
	 */
	protected void valoreDeveEssereInferioreRispettoAlControllo(long valore_campo, long valore_controllo,
			String campoFocus) {
		String codiceErrore = "1709";
		valoreDeveEssereInferioreRispettoAlControllo(valore_campo, valore_controllo, campoFocus, codiceErrore);
	}

	protected void valoreDeveEssereInferioreRispettoAlControllo(long valore_campo, long valore_controllo,
			String campoFocus, String codiceErrore) {
		// Only a strictly greater value raises the error; equal values pass.
		if (valore_campo > valore_controllo)
			DIA(this.d.getInf().BLOCCANTE_NO_BP, codiceErrore, campoFocus, String.valueOf(valore_campo),
					valore_controllo);
	}

	/**
	 * When the error fires, the parametric code, the model name, the extra args and "1709" as the
	 * non-parametric code are all passed to DIA.
	 */
	protected void valoreDeveEssereInferioreRispettoAlControllo(long valore_campo, long valore_controllo,
			String campoFocus, String codiceErroreParam, String[] args) {
		if (valore_campo > valore_controllo) {
			String codiceErroreNonParam = "1709";
			DIA(this.d.getInf().BLOCCANTE_NO_BP, codiceErroreParam, campoFocus, String.valueOf(valore_campo),
					String.valueOf(valore_controllo), this.d.getInf().getNomeModello(), args, codiceErroreNonParam);
		}
	}

	protected void valoreDeveEssereSuperioreRispettoAlControllo(long valore_campo, long valore_controllo,
			String campoFocus) {
		// Defaults the error code to "1710".
		String codiceErrore = "1710";
		valoreDeveEssereSuperioreRispettoAlControllo(valore_campo, valore_controllo, campoFocus, codiceErrore);
	}

	protected void valoreDeveEssereSuperioreRispettoAlControllo(long valore_campo, long valore_controllo,
			String campoFocus, String codiceErrore) {
		// Only a strictly smaller value raises the error; equal values pass.
		if (valore_campo < valore_controllo)
			DIA(this.d.getInf().BLOCCANTE_NO_BP, codiceErrore, campoFocus, String.valueOf(valore_campo),
					valore_controllo);
	}

	/**
	 * Defaults the error code to "1018"; the level is BLOCCANTE_NO_BP.
	 */
	protected void valoreUgualeRispettoAlControllo(long valore_campo, long valore_controllo, String campoFocus) {
		String codiceErrore = "1018";
		valoreUgualeRispettoAlControllo(valore_campo, valore_controllo, campoFocus, codiceErrore);
	}

	protected void valoreUgualeRispettoAlControllo(long valore_campo, long valore_controllo, String campoFocus,
			String codiceErrore) {
		valoreUgualeRispettoAlControllo(d.getInf().BLOCCANTE_NO_BP, valore_campo, valore_controllo, campoFocus,
				codiceErrore);
	}

	/**
	 * Any difference, in either direction, raises the diagnostic at the given return code.
	 */
	protected void valoreUgualeRispettoAlControllo(int rc, long valore_campo, long valore_controllo, String campoFocus,
			String codiceErrore) {
		if (valore_campo != valore_controllo) {
			DIA(rc, codiceErrore, campoFocus, String.valueOf(valore_campo), valore_controllo);
		}
	}

	/**
	 * The level actually reported is the one mapped by getLivelloErroreCongruenza from rc, not rc
	 * itself.
	 */
	protected void valoreUgualeRispettoAlControlloConWarning(int rc, long valore_campo, long valore_controllo,
			String campoFocus, String codiceErrore) {

		int tipoErrore = getLivelloErroreCongruenza(rc);

		if (valore_campo != valore_controllo) {
			DIA(tipoErrore, codiceErrore, campoFocus, String.valueOf(valore_campo), valore_controllo);
		}
	}

	// restituisce il campo con il valore piu grande fra quelli dati
	protected String getCampoFocusValorizzato(String... arg) {
		String focus = "";
		for (int i = 0; i < arg.length; i++) {
			String col = arg[i];

			// The empty focus makes the first argument the starting candidate whatever its value.
			if (focus.equals("") || L(focus) < L(col)) {
				focus = col;
			}
		}

		return focus;
	}

	/**
	 * Raises blocking diagnostic 3812 with the searched value when esisteCodiceCreditoRU does not
	 * find it.
	 */
	protected void controllaPresenzaCodiceCredito(String valoreCampo, String focus) {
		// Presenza
		// ->in tutti i codici ricevuti, anche della sezione I
		boolean found = esisteCodiceCreditoRU(valoreCampo);
		if (!found) {
			DIA(this.d.getInf().BLOCCANTE_NO_BP, "3812", focus, valoreCampo);
		}
	}

	/**
	 * Stops at the first code found; if none is found, or the array is empty, 3812 is raised with
	 * the value read from field codiceCredito.
	 */
	protected void controllaPresenzaCodiciCredito(String[] arrayValoriCampo, String focus, String codiceCredito) {
		boolean found = false;
		for (String valoreCampo : arrayValoriCampo) {
			found = esisteCodiceCreditoRU(valoreCampo);
			if (found)
				break;
		}
		if (!found) {
			DIA(this.d.getInf().BLOCCANTE_NO_BP, "3812", focus, S(codiceCredito));
		}
	}

	// verifica il valore del campo dato, segnalando l'errore sul campo stesso
	protected void controllaPresenzaCodiceCredito(String campo) {
		// Reads the field's value and reports any failure on the same field.
		controllaPresenzaCodiceCredito(S(campo), campo);
	}

	/**
	 * For RSP only column 1 of the totals row is filled: code 17 at column 6 plus row 404 column
	 * 6. Otherwise column 1 gets codes 17 and B1 at column 5 plus row 404 column 5, column 2 gets
	 * code 17 at column 6 plus row 404 column 6, and column 3 gets their sum, which is also
	 * checked against credito_residuo. Example: 300 and 200 put 500 in column 3.
	 */
	protected void liquidaTotaliDaUtilInCompensazione_SEZ_VI_C(double credito_residuo) {
		// tabella B

		// leggo da RU totali a 17 e B1
		// totale in RU

		long totaleCrediti = 0;
		int colonnaSezI = 5;
		int colonnaAltreImposte = 5;
		long totale = 0;
		// The branch is chosen from the model name in d, not from tipoMod.
		if (d.getInf().getNomeModello().startsWith("RSP")) {
			colonnaSezI = 6;
			colonnaAltreImposte = 6;
			totale = getTotaleCreditiAiFini(colonnaSezI, colonnaAltreImposte, new String[] { "17" });
			String codice = getCodice(this.rigaTotaleCreditiCompensazione, 1);
			inserisciCampo(codice, totale, d.getInf().CONFERMA);
			controllaUguaglianza(codice, totale, d.getInf().CONFERMA);
		} else {

			colonnaSezI = 5;
			colonnaAltreImposte = 5;
			totale = getTotaleCreditiAiFini(colonnaSezI, colonnaAltreImposte, new String[] { "17", "B1" });
			String codice = getCodice(this.rigaTotaleCreditiCompensazione, 1);
			inserisciCampo(codice, totale, d.getInf().CONFERMA);
			controllaUguaglianza(codice, totale, d.getInf().CONFERMA);

			totaleCrediti += totale;

			colonnaSezI = 6;
			colonnaAltreImposte = 6;
			totale = getTotaleCreditiAiFini(colonnaSezI, colonnaAltreImposte, new String[] { "17" });
			codice = getCodice(this.rigaTotaleCreditiCompensazione, 2);
			inserisciCampo(codice, totale, d.getInf().CONFERMA);
			controllaUguaglianza(codice, totale, d.getInf().CONFERMA);

			totaleCrediti += totale;
			codice = getCodice(this.rigaTotaleCreditiCompensazione, 3);
			inserisciCampo(codice, totaleCrediti, d.getInf().CONFERMA);
			controllaUguaglianza(codice, totaleCrediti, d.getInf().CONFERMA);
			controllaMinoreUguale(codice, credito_residuo, d.getInf().CONFERMA);
		}

	}

	/**
	 * Adds row 7, column colonnaSezI, of every module whose row 1 column 1 code is allowed, then
	 * adds row 404, column colonna99, of the first module once. Example: code 17 with 100 and code
	 * B1 with 50 plus 20 in row 404 give 170 for {"17","B1"}.
	 */
	private long getTotaleCreditiAiFini(int colonnaSezI, int colonna99, String[] arrayCodiciAmmessiSez1) {
		long totale = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modulo = Util.formNum(8, m);
			String codiceCredito = S(getCodice(quadro, 1, 1, modulo));
			// riga 7 della SEZ I, nella colonna data, per i codici ammessi
			Vector<String> vetCodiciAmmessiSez1 = new Vector<>(Arrays.asList(arrayCodiciAmmessiSez1));
			if (vetCodiciAmmessiSez1.contains(codiceCredito)) {
				long valore = (L(getCodice(quadro, 7, colonnaSezI, modulo)));
				totale += valore;
			}
		}
		// riga 404 nella colonna data
		long valore = L(getCodice(404, colonna99));
		totale += valore;

		return totale;
	}

	/**
	 * Calls the overload without a credit-code override (null).
	 */
	protected Riga getRigaCreditoAnno(int riga, int modulo, int colonnaCredito, int colonnaAnno) {
		return getRigaCreditoAnno(riga, modulo, null, colonnaCredito, colonnaAnno);
	}

	protected Riga getRigaCreditoAnno(int riga, int modulo, String overrideCodiceCredito, int colonnaCredito,
			int colonnaAnno) {
		// RSC and RNC models parse the year from characters 4..7 of field B63; a shorter or
		// non-numeric value makes substring or parseInt throw.
		int anno_riferimento = d.getInf().getAnnoRiferimento();
		if (isModelloUSC() || isModelloENC()) {
			// anno letto dal campo B63
			anno_riferimento = Integer.parseInt(S("B63").substring(4, 8));
		}
		Riga riga_credito_anno = new RigaCreditoAnno(d, doc, quadro, riga, modulo, anno_riferimento, colonnaCredito,
				colonnaAnno, overrideCodiceCredito);
		return riga_credito_anno;
	}

	protected boolean esisteIVA() {
		// True when field B11 equals 1 or quadro VA exists.
		return I("B11") == 1 || doc.dich.esisteQuadro("VA");
	}

	/**
	 * @return the annoImposta
	 */
	public String getAnnoImpostaYYYY() {
		// Each getter builds a new ModelloInfo from d and tipoMod and returns one of its values;
		// nothing is cached between calls.
		return new ModelloInfo(d, tipoMod).getAnnoImpostaYYYY();
	}

	public String getCodiceModelloCCC() {
		return new ModelloInfo(d, tipoMod).getCodiceModelloCCC();
	}

	public String getAnnoImpostaYY() {
		return new ModelloInfo(d, tipoMod).getAnnoImpostaYY();
	}

	public String getCodiceModelloCCCYY() {
		return new ModelloInfo(d, tipoMod).getCodiceModelloCCCYY();
	}

}
