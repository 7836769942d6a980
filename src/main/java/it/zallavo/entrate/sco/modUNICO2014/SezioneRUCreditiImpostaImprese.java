/*
 * Checks and partly computes a section of tax-credit modules, each holding one credit code, and
 * reports problems through DIA diagnostics. liquidaComponente first calls
 * liquidaTotaliDaUtilizzare. It then builds an ordered map from module to credit code, precomputes
 * the per-code totals of received credit across modules, and runs the cross-module checks once.
 * After that it runs a fixed sequence of per-module checks. Each check reads cells through
 * getCodice using row offsets from the inherited primaRiga, and the isModelloUSC/UPF/USP/ENC
 * predicates select which codes are allowed. The fields quadro, primaRiga, ultimaRiga, doc and
 * solare are shared by all steps, and the only cells written are the ones set by inserisciCampo.
 */
package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.sco.modUNICO2016.SezioneRU;

import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class SezioneRUCreditiImpostaImprese extends SezioneRU {

	// periodo d'imposta coincidente con l'anno solare
	boolean solare = false;

	/**
	 * Passes every argument except solare to the base section. solare is kept for the period
	 * checks that raise 4875 and the column 5 check on code 91.
	 */
	public SezioneRUCreditiImpostaImprese(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, String tipoMod, boolean solare) {
		super(codiciRic, codiciSezioniPresenti, confermaRC, trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
		this.solare = solare;

	}

	/**
	 * Codice credito di imposta (1° col.)
	 */
	private String getCampoCodiceCredito(String mod) {
		// The credit code sits in column 1 of the first row of each module. Almost every check
		// reads it through this method, so moving the code cell only requires a change here.
		return getCodice(quadro, primaRiga, 1, mod);
	}

	/**
	 * Preliquida componente
	 */
	@Override
	protected void preliquidaComponente() {
		// Sets the cell whose code is built from quadro, the last row formatted with
		// Util.formNum(3, ...), "001" and the first-module suffix to 0.0 before liquidation.
		inserisciCampo(quadro + Util.formNum(3, ultimaRiga) + "001" + "00000001", 0.0);
	}

	/**
	 * Codice della cella che somma i Totali
	 * 
	 * @param cComp
	 *            colonna del totale Compensazione da ricavare
	 */
	private String getCodiceTotaleCreditiCompensazione(int cComp) {
		// Always reads the first module's copy of the compensation-total row. Column 1 caps
		// IRES/IRPEF advances, column 2 caps IVA advances and column 3 caps the substitute tax.
		return getCodice(quadro, rigaTotaleCreditiCompensazione, cComp, "00000001");
	}

	/**
	 * Liquida componente
	 */
	@Override
	protected void liquidaComponente() {

		// Runs before any per-module check, ahead of the column checks that read the compensation
		// totals through getCodiceTotaleCreditiCompensazione.
		liquidaTotaliDaUtilizzare();

		// The map is keyed by module in order 1..getNumMaxMod, and modules with no code are
		// included. This insertion order is what getModuloDellUltimo relies on to find the last
		// module with a given code.
		LinkedHashMap<String, String> codiciPresenti = getCodiciPresenti();

		// Totale ricevuto per codice credito su tutti i moduli (usato per i codici 79 e 82)
		HashMap<String, Long> totaleRicevutiSuPiuModuli = getTotaleRicevutiMap(valuesToArray(codiciPresenti));

		// Cross-module checks run once per module entry here, before any per-module step, so their
		// diagnostics come before the column diagnostics.
		controllaCodiciSuPiuModuli(codiciPresenti);

		// Liquidazione vera e propria ogni modulo del quadro RU
		for (int m = 1; m <= getNumMaxMod(); m++) {
			// The module identifier produced by Util.formNum(8, m) is the suffix passed to every
			// getCodice call for this iteration.
			String mod = Util.formNum(8, m);

			liquidaCodiceCredito(mod);

			liquidaCodiceRegione(mod);

			liquidaAnnoPresentazione(mod);

			liquidaCIresiduoPrecDic(mod);

			liquidaCIricevuto(mod, totaleRicevutiSuPiuModuli, codiciPresenti);

			liquidaAmmontareCostiSostenuti(mod);

			liquidaCreditoSpettante(mod);

			liquidaCreditoUtilizzatoDLGS24197(mod);

			// ENC models skip the withholding-tax column entirely, so no allowed-code or cap check
			// is raised on it.
			if (!isModelloENC())
				liquidaCreditoUtilizzatoAiFiniRitenute(mod);

			liquidaCreditoUtilizzatoAiFiniIVA(mod);

			// USP models skip the IRES/IRPEF columns here. Their ceded and transferred rows are
			// handled together further down by liquidaCreditoCedutoTrasferitoUSP.
			if (!isModelloUSP())
				liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(mod);

			liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(mod);

			liquidaCreditoUtilizzatoAiFiniIRAP(mod);

			liquidaCreditoRiversato(mod);

			// Column 1 of the ceded row runs for every model except USP. Column 2 exists only for
			// USC.
			if (!isModelloUSP())
				liquidaCreditoCeduto(mod);

			if (isModelloUSC())
				liquidaCreditoCedutoCol2(mod);

			// The standalone transferred-row check is skipped for UPF and USP. For USP the
			// transferred row is checked by liquidaCreditoCedutoTrasferitoUSP instead.
			if (!isModelloUPF() && !isModelloUSP())
				liquidaCreditoTrasferito(mod);

			if (isModelloUSP())
				liquidaCreditoCedutoTrasferitoUSP(mod);

			liquidaCreditoRichiestoRimborso(mod);

			// Runs last because the residual it writes is derived from every row that the earlier
			// steps have validated.
			liquidaCreditoResiduoDaRiportarareSuccDich(mod);

		}

	}

	/**
	 * Returns the codes in the map's iteration order. A LinkedHashMap gives module order, and
	 * duplicate codes are kept, which count depends on.
	 */
	private String[] valuesToArray(HashMap<String, String> codiciPresenti) {
		int size = codiciPresenti.values().size();
		return codiciPresenti.values().toArray(new String[size]);
	}

	/**
	 * Each module is visited in turn, so when several modules share a code, the same diagnostic is
	 * raised once per such module. Every one of those diagnostics is focused on the last module
	 * carrying the code.
	 */
	private void controllaCodiciSuPiuModuli(LinkedHashMap<String, String> codiciPresenti) {

		Iterator<String> codici = codiciPresenti.keySet().iterator();
		while (codici.hasNext()) {
			// Modulo
			String mod = codici.next();
			// Codice credito nel modulo
			String codiceCredito = codiciPresenti.get(mod);
			// The cell code, not the credit code, is passed through S below to get the value
			// compared against the solar-period list.
			String campo = getCampoCodiceCredito(mod);
			// Codici solari
			String[] codiciCreditoAmmessi = getCodici(new String[] { "A1" }, new int[] { 84, 86, 87, 90, 92, 93, 94, 95, 96, 97, 98 });
			if (isModelloENC())
				codiciCreditoAmmessi = getCodici(new int[] { 84, 86, 87, 91, 92 });
			// Se il modello è solare e il credito presente solo se scindiamo i
			// periodi d'imposta -> Diagnostico
			// 4875
			if (solare && codicePresentabileSoloPerAnnoNonSolare(S(campo), codiciCreditoAmmessi)) {
				String campoFocus = getCampoFocusDaCodiceCredito(1, 1, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4875", campoFocus, "", "");
			}
			// Numero di moduli con lo stesso codice credito
			int codiceCount = count(valuesToArray(codiciPresenti), codiceCredito);
			// Codice non disponibile su piu moduli + ha piu di un modulo ->
			// Diagnostico 4732
			boolean nonDisponibileSuPiuModuli = (!puoEsserePresenteSuPiuModuli(codiceCredito) && codiceCount > 1);
			// For example, three modules with code "17": count is 3 and "17" is not in the
			// multi-module list, so 4732 is raised for each of the three.
			if (nonDisponibileSuPiuModuli) {
				String campoFocus = getCampoFocusDaCodiceCredito(1, 1, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4732", campoFocus, "", "");
			}
			// Codice presente su piu moduli + stessa regione su piu modulo ->
			// Diagnostico 4878
			boolean regionePresentePiuModuli82 = codiceCredito.equals("82") && codiceCount > 1 && stessoCodiceRegioneSuPiuModuli(codiceCredito);
			if (regionePresentePiuModuli82) {
				String campoFocus = getCampoFocusDaCodiceCredito(1, 2, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4878", campoFocus, S(campoFocus), "");
			}
			// Diagnostico 4772: codice 79 presente su piu moduli con lo
			// stesso anno
			boolean piuDiUnAnnoPresente = codiceCredito.equals("79") && codiceCount > 1 && esisteSuPiuAnni(codiceCredito);
			if (piuDiUnAnnoPresente) {
				String campoFocus = getCampoFocusDaCodiceCredito(1, 3, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4772", campoFocus, S(campoFocus), "");
			}

		}

	}

	/**
	 * Funzione di utility che calcola il campo focus di un codice credito,
	 * posizionandolo sull'ultimo modulo che riporta lo stesso codice credito.
	 * 
	 * @param riga
	 *            riga del campo
	 * @param colonna
	 *            colonna da cercare
	 * @param mod
	 *            modulo corrente
	 * @param mappaCodici
	 *            mappa dei codici di tutto il quadro RU
	 * @return campo
	 */
	private String getCampoFocusDaCodiceCredito(int riga, int colonna, String mod, LinkedHashMap<String, String> mappaCodici) {
		// Campo che contiene il codice credito del modulo in input
		String campoOriginale = getCampoCodiceCredito(mod);
		// The code is read again from the document rather than taken from mappaCodici. Both come
		// from the same cell through S, so the filtered lookup below finds at least this module.
		String codiceCredito = S(campoOriginale);
		// Determina come filtrare il modulo in base al codice
		String moduloNuovo = getModuloDellUltimo(codiceCredito, mappaCodici, true);
		// Only the module suffix changes. Row and column are used exactly as passed, so callers
		// give absolute row numbers.
		return getCodice(quadro, riga, colonna, moduloNuovo);
	}

	/**
	 * Credito residuo da riportare a nuovo
	 * 
	 */
	private void liquidaCreditoResiduoDaRiportarareSuccDich(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		// Codes that never carry a residual. For UPF, USP and ENC, "06" is allowed to carry one.
		String[] codiciNonAmmessi = new String[] { "06", "38", "83" };
		if (isModelloUPF() || isModelloUSP() || isModelloENC())
			codiciNonAmmessi = new String[] { "38", "83" };
		String campo = getCodice(quadro, primaRiga + 11, 1, mod);
		// Starts from residual plus received plus period credit, adds the row checked by
		// liquidaCreditoRiversato, then subtracts the DLGS 241/97 row, all seven used columns,
		// both ceded columns, the transferred row and the refund row. For example, 1000 + 0 − (100
		// + 300 + 150 + 0 + 50) = 400.
		long controllo = getSommaSommaCrediti(mod, false) + L(getCodice(quadro, primaRiga + 7, 1, mod)) - (L(getCodice(quadro, primaRiga + 5, 1, mod)) + L(getCodice(quadro, primaRiga + 6, 1, mod))
				+ L(getCodice(quadro, primaRiga + 6, 2, mod)) + L(getCodice(quadro, primaRiga + 6, 3, mod)) + L(getCodice(quadro, primaRiga + 6, 4, mod))
				+ L(getCodice(quadro, primaRiga + 6, 5, mod)) + L(getCodice(quadro, primaRiga + 6, 6, mod)) + L(getCodice(quadro, primaRiga + 6, 7, mod))
				+ L(getCodice(quadro, primaRiga + 8, 1, mod)) + L(getCodice(quadro, primaRiga + 8, 2, mod)) + L(getCodice(quadro, primaRiga + 9, 1, mod))
				+ L(getCodice(quadro, primaRiga + 9, 2, mod)) + L(getCodice(quadro, primaRiga + 10, 1, mod)));
		// Passed through getValoreSePositivo before it is forced to zero for excluded codes and
		// written.
		controllo = getValoreSePositivo(controllo);
		if (esiste_almeno_un_codice(codiciNonAmmessi, codice))
			controllo = 0;
		// The computed value is written into the cell and then compared with what the return
		// declares, so a mismatch is blocking.
		inserisciCampo(campo, controllo);
		controllaUguaglianza(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Credito richiesto a rimborso
	 */
	private void liquidaCreditoRichiestoRimborso(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 10, 1, mod);
		// The default list applies to USC. UPF and USP narrow it to 01 and 05, and ENC narrows it
		// to 01 only.
		String[] codiciAmmessi = new String[] { "01", "05", "80", "90" };
		if (isModelloUPF() || isModelloUSP())
			codiciAmmessi = new String[] { "01", "05" };
		if (isModelloENC())
			codiciAmmessi = new String[] { "01" };
		controllaAmmesso(codiciAmmessi, codice, campo);
		// Available credit is the period credit plus the reversed row, minus the DLGS 241/97 use.
		// What is subtracted afterwards depends on the model, and UPF subtracts nothing more.
		long spettante = getSommaSommaCrediti(mod, false) + L(getCodice(quadro, primaRiga + 7, 1, mod)) - L(getCodice(quadro, primaRiga + 5, 1, mod));
		long utilizzati = 0;
		if (isModelloENC()) {
			// col 1 riga 8 e riga 9
			utilizzati += L(getCodice(quadro, primaRiga + 8, 1, mod)) + L(getCodice(quadro, primaRiga + 9, 1, mod));
		} else if (isModelloUSP()) {
			utilizzati += L(getCodice(quadro, primaRiga + 9, 1, mod));
		} else if (isModelloUSC()) {
			// For USC, the seven used columns, ceded column 2 and the transferred row are
			// deducted. For example, available 800 with used 300, ceded 100 and transferred 50
			// caps the refund at 350.
			utilizzati = L(getCodice(quadro, primaRiga + 6, 1, mod)) + L(getCodice(quadro, primaRiga + 6, 2, mod)) + L(getCodice(quadro, primaRiga + 6, 3, mod))
					+ L(getCodice(quadro, primaRiga + 6, 4, mod)) + L(getCodice(quadro, primaRiga + 6, 5, mod)) + L(getCodice(quadro, primaRiga + 6, 6, mod))
					+ L(getCodice(quadro, primaRiga + 6, 7, mod)) + L(getCodice(quadro, primaRiga + 8, 2, mod)) + L(getCodice(quadro, primaRiga + 9, 1, mod));
		}
		spettante -= utilizzati;
		controllaMinoreUgualeNP(campo, spettante, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Credito trasferito
	 */
	private void liquidaCreditoTrasferito(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 9, 1, mod);
		// Code 94 may not fill the transferred row. Any other code may.
		controllaNonAmmesso(new String[] { "94" }, codice, campo);
		long controllo = getTotaleCreditoImpostaSenzaIres(mod);
		controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
		// Totals the transfer entries declared for this code elsewhere in the section. The value
		// in the cell must equal that total, otherwise codiceErroreTrasferiti is raised.
		long totaleTrasferiti = liquidaRUCreditiTrasferiti(codice);
		valoreUgualeRispettoAlControllo(L(campo), totaleTrasferiti, campo, codiceErroreTrasferiti);
	}

	/**
	 * Credito ceduto
	 */
	private void liquidaCreditoCeduto(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		int colonna = 1;
		String campo = getCodice(quadro, primaRiga + 8, colonna, mod);
		// Default list for USC. UPF and USP drop 88, 89 and A1, and ENC allows only 68.
		String[] codiciAmmessi = new String[] { "41", "42", "43", "44", "45", "57", "58", "59", "60", "68", "69", "70", "71", "72", "73", "85", "88", "89", "A1" };
		if (isModelloUPF() || isModelloUSP())
			codiciAmmessi = new String[] { "41", "42", "43", "44", "45", "57", "58", "59", "60", "68", "69", "70", "71", "72", "73", "85" };
		if (isModelloENC())
			codiciAmmessi = new String[] { "68" };
		controllaAmmesso(codiciAmmessi, codice, campo);

		String natura = null;
		String codErrore = "4890";
		String codErroreNonParametrico = "4897";

		long ceduti = 0;
		// USC reads column 1 transfers of nature "01" and uses the 4892/4895 pair. Other models
		// sum the ceded entries by code alone and use 4890/4897.
		if (isModelloUSC()) {
			// Diag. Bloccante 4892: Non è stato ceduto alcun credito di imposta o il codice credito indicato nel riquadro U non è tra quelli ammessi per
			// la cessione
			natura = "01";
			codErrore = "4892";
			codErroreNonParametrico = "4895";
			ceduti = getSommaCreditiCedutiUSC(codice, null, natura, colonna);
		} else {
			ceduti = getSommaCreditiCeduti(codice);
		}

		// Cap and equality are checked only for allowed codes. Otherwise the controllaAmmesso
		// diagnostic above is the only one raised.
		if (esiste_almeno_un_codice(codiciAmmessi, codice)) {
			long controllo = getTotaleCreditoImpostaCeduto(mod);
			controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);

			if (L(campo) != ceduti) {

				// The arguments name the first and fifth rows of the transfer block in the first
				// module. USC adds the nature so the message can say which kind of cession is
				// missing.
				String[] args = new String[] { campo, getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"), getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"), codice };
				if (isModelloUSC())
					args = new String[] { campo, getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"), getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"), codice, natura };

				DIA(confermaRC, codErrore, campo, S(campo), String.valueOf(ceduti), getCodiceModelloCCCYY(), args, codErroreNonParametrico);

			}

		}
	}

	/**
	 * Credito ceduto col 2
	 */
	private void liquidaCreditoCedutoCol2(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		int colonna = 2;
		String campo = getCodice(quadro, primaRiga + 8, colonna, mod);
		// Only reached for USC, so a single fixed list is enough.
		String[] codiciAmmessi = new String[] { "80", "88", "89", "A1" };

		String natura = "02";
		controllaAmmesso(codiciAmmessi, codice, campo);
		// Cap is the period credit plus the reversed row, minus the DLGS use, the transferred row,
		// the refund row and ceded column 1. For example, 1000 + 0 − 100 − 50 − 50 − 200 = 600.
		long controllo = getSommaSommaCrediti(mod, false) + L(getCodice(quadro, primaRiga + 7, 1, mod)) - L(getCodice(quadro, primaRiga + 5, 1, mod))
				- L(getCodice(quadro, primaRiga + 9, 1, mod)) - L(getCodice(quadro, primaRiga + 10, 1, mod)) - L(getCodice(quadro, primaRiga + 8, 1, mod));
		controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);

		// Nature "02" separates column 2 cessions from the column 1 ones matched with nature "01".
		long ceduti = getSommaCreditiCedutiUSC(codice, null, natura, colonna);

		if (L(campo) != ceduti) {
			String[] args = new String[] { campo, getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"), getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"), codice, natura };
			DIA(confermaRC, "4892", campo, S(campo), String.valueOf(ceduti), getCodiceModelloCCCYY(), args, "4896");

		}

	}

	// Credito ceduto e trasferito per il modello USP
	private void liquidaCreditoCedutoTrasferitoUSP(String mod) {
		// Keeps the method a no-op outside USP even if it is called elsewhere.
		if (!isModelloUSP())
			return;
		String codice = S(getCampoCodiceCredito(mod));
		String campoCeduto = getCodice(quadro, primaRiga + 8, 1, mod);
		String[] codiciAmmessi = new String[] { "41", "42", "43", "44", "45", "57", "58", "59", "60", "68", "69", "70", "71", "72", "73", "85"};
		controllaAmmesso(codiciAmmessi, codice, campoCeduto);

		if (esiste_almeno_un_codice(codiciAmmessi, codice)) {
			// Il credito ceduto indicato non puo' essere maggiore del totale
			// delle colonne imposta presenti nella stessa riga.
			long controllo = getTotaleCreditoImpostaCeduto(mod);
			controllaMinoreUgualeNP(campoCeduto, controllo, d.getInf().BLOCCANTE_NO_BP);
		}

		String campoTrasferito = getCodice(quadro, primaRiga + 9, 1, mod);
		long controllo2 = getTotaleCreditoImpostaSenzaIres(mod);
		controllaMinoreUgualeNP(campoTrasferito, controllo2, d.getInf().BLOCCANTE_NO_BP);

		long ceduti = getSommaCreditiCeduti(codice);
		// The transfer block does not split ceded from transferred for USP, so the two cells are
		// matched as a sum. For example, 300 + 200 must equal the declared 500.
		long totale = L(campoCeduto) + L(campoTrasferito);
		if (totale != ceduti) {
			String campoFocus = campoCeduto;
			// When the ceded cell is absent, the diagnostic points at the transferred cell
			// instead, so the focus is on a field that exists.
			if (!doc.esisteCampo(campoCeduto)) {
				campoFocus = campoTrasferito;
			}
			DIA(d.getInf().BLOCCANTE_NO_BP, "5215", campoFocus, String.valueOf(totale), ceduti);
		}
	}

	/**
	 * Calcola il totale credito imposta disponibile per il credito trasferito
	 */

	private long getTotaleCreditoImpostaSenzaIres(String mod) {
		// Columns 1, 2, 3, 6 and 7 count as used. ENC zeroes this term.
		long creditoUtilizzato = L(getCodice(quadro, primaRiga + 6, 1, mod)) + L(getCodice(quadro, primaRiga + 6, 2, mod))// Col2
				+ L(getCodice(quadro, primaRiga + 6, 3, mod))// Col3
				+ L(getCodice(quadro, primaRiga + 6, 6, mod))// Col6
				+ L(getCodice(quadro, primaRiga + 6, 7, mod));// Col7

		if (isModelloENC()) {
			creditoUtilizzato = 0;
		}

		// Result is the period credit plus the reversed row, minus DLGS, the used columns, both
		// ceded columns and the refund row. For example, 1000 + 0 − 100 − 200 − 150 − 0 − 50 =
		// 500, the cap for the transferred row. The transferred row itself is not subtracted.
		return getSommaSommaCrediti(mod, false) + L(getCodice(quadro, primaRiga + 7, 1, mod)) - L(getCodice(quadro, primaRiga + 5, 1, mod)) - creditoUtilizzato
				- L(getCodice(quadro, primaRiga + 8, 2, mod)) - L(getCodice(quadro, primaRiga + 8, 1, mod)) - L(getCodice(quadro, primaRiga + 10, 1, mod));
	}

	/**
	 * Like getTotaleCreditoImpostaSenzaIres but also counts columns 4 and 5 as used and subtracts
	 * the transferred row.
	 */
	private long getTotaleCreditoImpostaCeduto(String mod) {
		long creditoUtilizzato = L(getCodice(quadro, primaRiga + 6, 1, mod)) + L(getCodice(quadro, primaRiga + 6, 2, mod))// Col2
				+ L(getCodice(quadro, primaRiga + 6, 3, mod))// Col3
				+ L(getCodice(quadro, primaRiga + 6, 4, mod))// Col4
				+ L(getCodice(quadro, primaRiga + 6, 5, mod))// Col5
				+ L(getCodice(quadro, primaRiga + 6, 6, mod))// Col6
				+ L(getCodice(quadro, primaRiga + 6, 7, mod));// Col7

		if (isModelloENC()) {
			creditoUtilizzato = 0;
		}

		// The column 1 ceded cell being capped is not subtracted, but column 2 is. For example,
		// 1000 − 100 − 400 − 50 − 0 − 0 = 450 is the most column 1 may hold.
		return getSommaSommaCrediti(mod, false) + L(getCodice(quadro, primaRiga + 7, 1, mod)) - L(getCodice(quadro, primaRiga + 5, 1, mod)) - creditoUtilizzato
				- L(getCodice(quadro, primaRiga + 9, 1, mod)) - L(getCodice(quadro, primaRiga + 10, 1, mod)) - L(getCodice(quadro, primaRiga + 8, 2, mod));
	}

	/**
	 * Credito riversato
	 */
	private void liquidaCreditoRiversato(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 7, 1, mod);
		// USC rejects 90 and 94, UPF and USP reject 91, and ENC rejects nothing.
		String[] codiciNonAmmessi = new String[] { "90", "94" };
		if (isModelloUPF() || isModelloUSP())
			codiciNonAmmessi = new String[] { "91" };
		if (isModelloENC())
			codiciNonAmmessi = new String[] {};
		controllaNonAmmesso(codiciNonAmmessi, codice, campo);
	}

	/**
	 * Credito utilizzato ai fini Irap
	 */
	private void liquidaCreditoUtilizzatoAiFiniIRAP(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 6, 7, mod);
		String[] codiciAmmessi = new String[] { "90", "91", "94" };
		if (isModelloENC() || isModelloUSP() || isModelloUPF())
			codiciAmmessi = new String[] { "91" };
		controllaAmmesso(codiciAmmessi, codice, campo);
		long controllo = getSommaSommaCrediti(mod, false);
		// The cap uses the confermaRC severity passed to the constructor, not a fixed blocking
		// level.
		controllaMinoreUguale(campo, controllo, confermaRC);
	}

	/**
	 * Credito utilizzato ai fini imposta sostitutiva
	 */
	private void liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 6, 6, mod);
		String[] codiciAmmessi = new String[] { "17", "20" };
		if (isModelloENC())
			codiciAmmessi = new String[] { "17" };

		controllaAmmesso(codiciAmmessi, codice, campo);
		long controllo = getSommaSommaCrediti(mod, false);
		controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
		long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(3));
		// The cell must fit both the module's own available credit and the section-wide
		// compensation total in column 3.
		controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Credito utilizzato ai fini Ires/Irpef
	 */
	private void liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		int[] colonne = { 4, 5 };
		for (int i = 0; i < colonne.length; i++) {

			String campo = getCodice(quadro, primaRiga + 6, colonne[i], mod);
			String[] codiciAmmessi = new String[] { "17", "20", "85", "90", "91", "94" };
			
			if (isModelloUPF())
				codiciAmmessi = new String[] { "17", "20", "85", "91" };

			if (isModelloUSP()) {
				// USP gets an empty list. liquidaComponente already skips this method for USP.
				codiciAmmessi = new String[] {};
			}

			if (isModelloENC())
				codiciAmmessi = new String[] { "17", "91" };
			controllaAmmesso(codiciAmmessi, codice, campo);

			// Column 5 is the advances column, the only one checked against code 91 and the
			// compensation total.
			boolean acconti = colonne[i] == 5;
			if (doc.dich.esisteCampo(campo)) {
				long controllo = getSommaSommaCrediti(mod, false);
				controllaMinoreUguale(campo, controllo,d.getInf().BLOCCANTE_NO_BP);
				if (acconti) {
					// Code 91 in column 5 is rejected when the tax period is not the calendar
					// year, with the same 4880/1012 pair used by controllaNonAmmesso.
					if (codice.equals("91") && !this.solare) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4880", campo, S(campo), "", getCodiceModelloCCCYY(), new String[] { codice }, "1012");
					}
	
					long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(1));
					controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione, d.getInf().BLOCCANTE_NO_BP);
				}
			}
			
		}
	}

	/**
	 * Credito utilizzato ai fini IVA
	 */
	private void liquidaCreditoUtilizzatoAiFiniIVA(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		int[] colonne = { 2, 3 };
		
		for (int i = 0; i < colonne.length; i++) {
			String campo = getCodice(quadro, primaRiga + 6, colonne[i], mod);
			String[] codiciAmmessi = null;
			if (isModelloUSC())
				codiciAmmessi = new String[] { "02", "17", "20", "85", "94" };
			if (isModelloUPF() || isModelloUSP())
				codiciAmmessi = new String[] { "02", "17", "20", "85" };
			if (isModelloENC())
				codiciAmmessi = new String[] { "02", "17" };
			controllaAmmesso(codiciAmmessi, codice, campo);
			// diagnostici
			int tipoDiagnostico = d.getInf().BLOCCANTE_NO_BP;
			// Without IVA data, exceeding the cap only asks for confirmation instead of blocking.
			if (!esisteIVA())
				tipoDiagnostico = d.getInf().CONFERMA;
			boolean ivaAcconti = colonne[i] == 3; 
			if (doc.dich.esisteCampo(campo)) { 
				// Column 3 is capped net of column 2. For example, 1000 available with 300 in
				// column 2 lets column 3 reach 700.
				long controllo = getSommaSommaCrediti(mod, ivaAcconti); 
				controllaMinoreUguale(campo, controllo, tipoDiagnostico); 
				// The compensation cap for the IVA advances column applies only when the field
				// "#B11" holds 1.
				boolean casellaIVAbarrata = (L("#B11") == 1);
				if ((ivaAcconti) && casellaIVAbarrata) {
					long totaleDaUtilizzareInCompensazioneIVA = L(getCodiceTotaleCreditiCompensazione(2)); 
					controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazioneIVA, d.getInf().BLOCCANTE_NO_BP);	
					}
			}
		}
	}


	/**
	 * Somma di credito residuo precedente, credito ricevuto e credito spettante nel periodo
	 */
	private long getSommaSommaCrediti(String mod, boolean sottraiIVAAcconti) {
		String[] campi = new String[] {
		getCodice(quadro, primaRiga + 1, 1, mod), getCodice(quadro, primaRiga + 2, 1, mod), getCodice(quadro, primaRiga + 4, 3, mod) };
		long controllo = somma(campi);
		// When the flag is set, IVA column 2 is deducted. For example, 100 + 50 + 200 = 350, which
		// becomes 320 with 30 in column 2.
		if (sottraiIVAAcconti)
			controllo -= L(getCodice(quadro, primaRiga + 6, 2, mod));
		return controllo;
	}

	/**
	 * Credito utilizzato ai fini ritenute
	 */
	private void liquidaCreditoUtilizzatoAiFiniRitenute(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 6, 1, mod);
		String[] codiciAmmessi = new String[] { "20", "85" };
		if (isModelloENC())
			codiciAmmessi = new String[] {};
	
		controllaAmmesso(codiciAmmessi, codice, campo);
		if (doc.dich.esisteCampo(campo)) {
			String[] campi = new String[] { getCodice(quadro, primaRiga + 1, 1, mod), getCodice(quadro, primaRiga + 2, 1, mod),
					getCodice(quadro, primaRiga + 4, 3, mod) };
			// Same sum as getSommaSommaCrediti without deduction, but exceeding it only asks for
			// confirmation.
			controllaMinoreUguale(campo, somma(campi), d.getInf().CONFERMA);
		}
	}
	

	/**
	 * Credito utilizzato ai fini DLGS 241/97
	 */
	private void liquidaCreditoUtilizzatoDLGS24197(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 5, 1, mod);
		// UPF and USP reject 91, ENC rejects nothing, and USC rejects 90 and 94 instead.
		String[] codiciNonAmmessi = new String[] { "91" };
		if (isModelloENC())
			codiciNonAmmessi = new String[] {};
		else if (isModelloUSC())
			codiciNonAmmessi = new String[] { "90", "94" };

		controllaNonAmmesso(codiciNonAmmessi, codice, campo);
	}

	/**
	 * Credito spettante
	 */
	private void liquidaCreditoSpettante(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String spettanteDiCui = getCodice(quadro, primaRiga + 4, 1, mod);
		String spettanteDiCuiBis = getCodice(quadro, primaRiga + 4, 2, mod);
		String spettantePeriodo = getCodice(quadro, primaRiga + 4, 3, mod);

		String[] codiciAmmessi = null;
		// Column 1 of the period row accepts 01 and 80 under USC and only 01 elsewhere. Column 2
		// accepts only 80 and only under USC.
		if (isModelloUSC()) {
			codiciAmmessi = new String[] { "01", "80" };
		}
		if (isModelloUPF() || isModelloENC() || isModelloUSP()) {
			codiciAmmessi = new String[] { "01" };
		}
		controllaAmmesso(codiciAmmessi, codice, spettanteDiCui);

		if (isModelloUSC()) {
			codiciAmmessi = new String[] { "80" };
		} else {
			codiciAmmessi = new String[] {};
		}
		controllaAmmesso(codiciAmmessi, codice, spettanteDiCuiBis);

		long sommaDiCui = L(spettanteDiCui) + L(spettanteDiCuiBis);
		// The period total must cover both sub-amounts. For example, 30 and 20 require at least
		// 50.
		controllaMaggioreUguale(spettantePeriodo, sommaDiCui, d.getInf().BLOCCANTE_NO_BP);

		if (doc.dich.esisteCampo(spettantePeriodo)) {
			// Codes that cannot claim new credit in the period. The check runs only when the
			// period cell is filled.
			String[] codiciNonAmmessi = new String[] { "03", "09", "VS", "TS", "41", "42", "43", "44", "45", "48", "49", "51", "53", "54", "55", "57", "58", "59", "60", "63", "69", "70", "71", "72", "73", "74", "75", "77", "81" };
			if (isModelloENC())
				codiciNonAmmessi = new String[] { "03", "09", "TS", "48", "49", "51", "53", "55", "63", "74", "75", "77", "81" };
			controllaNonAmmesso(codiciNonAmmessi, codice, spettantePeriodo);
			// codice credito '83' con credito residuo precedente compilato:
			// diagnostico di conferma
			if (codice.equals("83") && doc.dich.esisteCampo(getCodice(quadro, primaRiga + 1, 1, mod))) {
				DIA(d.getInf().CONFERMA, "1012", spettantePeriodo, "", "");
			}
		}
	}

	/**
	 * Ammontare dei costi sostenuti
	 */
	private void liquidaAmmontareCostiSostenuti(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String complessivo = getCodice(quadro, primaRiga + 3, 1, mod);
		boolean esisteComplessivo = doc.dich.esisteCampo(complessivo);
		String[] codiciAmmessiComplessivo = new String[] { "50", "79" };
		String agevolato = getCodice(quadro, primaRiga + 3, 2, mod);
		boolean esisteAgevolato = doc.dich.esisteCampo(agevolato);
		String[] codiciAmmessiAgevolato = new String[] { "50", "79", "83" };

		controllaAmmesso(codiciAmmessiComplessivo, codice, complessivo);
		controllaAmmesso(codiciAmmessiAgevolato, codice, agevolato);

		// The cost checks apply only to codes 50, 79 and 83.
		if (esiste_almeno_un_codice(codiciAmmessiComplessivo, codice) || esiste_almeno_un_codice(codiciAmmessiAgevolato, codice)) {

			boolean esisteCreditoSpettanteNelPeriodo = doc.dich.esisteCampo(getCodice(quadro, primaRiga + 4, 3, mod));
			if (esisteCreditoSpettanteNelPeriodo) {
				// A credit claimed in the period needs the subsidised costs cell.
				if (!esisteAgevolato) {
					// E' NECESSARIO APPONERE IL CAMPO AGEVOLATO "Costi riferiti alle agevolazioni"
					// se esiste il credito spettante.
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", agevolato, "", "");
				}
			}
			if (!codice.equals("83")) {
				// Code 83 may fill subsidised costs alone. Other codes must also give total costs,
				// and for 50 and 79 the subsidised amount cannot exceed the total.
				if (!esisteComplessivo && esisteAgevolato) {
					// E' NECESSARIO APPONERE IL CAMPO COMPLESSIVO
					// se esiste il campo "Costi riferiti alle agevolazioni"
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", complessivo, "", "");
				}
				if (esisteAgevolato && esiste_almeno_un_codice(codiciAmmessiComplessivo, codice)) {
					controllaMinoreUguale(agevolato, L(complessivo), d.getInf().BLOCCANTE_NO_BP);
				}

			} else {
				// codice 83: costi agevolati e credito residuo precedente compilati
				// insieme generano un diagnostico di conferma
				if (esisteAgevolato && doc.dich.esisteCampo(getCodice(quadro, primaRiga + 1, 1, mod))) {
					DIA(d.getInf().CONFERMA, "4881", agevolato, "", "");
				}
			}
		}
	}

	private long getTotaleRicevutiSuPiuModuli(String codice) {
		long ricevuti = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			if (S(getCampoCodiceCredito(mod)).equals(codice)) {
				// Adds the received cell of every module with a matching code. For example,
				// modules 1 and 4 with code "82" holding 100 and 250 give 350.
				ricevuti += L(getCodice(quadro, primaRiga + 2, 1, mod));
			}
		}
		return ricevuti;
	}

	// Controllo sul singolo modulo o sulla somma di tutti i moduli
	private void liquidaCIricevuto(String mod, HashMap<String, Long> totaleRicevutiSuPiuModuli, LinkedHashMap<String, String> codiciPresenti) {
		String codiceCredito = S(getCampoCodiceCredito(mod));

		// Modules without a code cell are skipped, so empty modules raise nothing here.
		if (doc.esisteCampo(getCampoCodiceCredito(mod))) {
			int riga = primaRiga + 2;
			int colonna = 1;
			String campo = getCodice(quadro, riga, colonna, mod);
			// Every diagnostic from this method is placed on the last module carrying the same
			// code.
			String campoFocus = getCampoFocusDaCodiceCredito(riga, colonna, mod, codiciPresenti);
			if (isModelloUSC()) {
				controllaNonAmmesso(new String[] { "06", "38", "83", "94" }, codiceCredito, campoFocus);
			}
			// Codici diversi da 79 e 82: controllo sul solo modulo corrente
			boolean codiceSuUnSoloModulo = !codiceCredito.equals("79") && !codiceCredito.equals("82");
			if (codiceSuUnSoloModulo)
				liquidaCIRicevuto(L(campo), campoFocus, "4879", codiceCredito);
			// Codici 79 e 82: controllo sulla somma dei ricevuti di tutti i moduli
			else if (codiceCredito.equals("79") || codiceCredito.equals("82")) {
				// The key is always present, because the map was built from every module's code.
				long sommaRicevutiSuTuttiIModuli = totaleRicevutiSuPiuModuli.get(codiceCredito);
				// For 79 and 82, the total across all modules is checked again at each such
				// module, with 4877 instead of 4879.
				liquidaCIRicevuto(sommaRicevutiSuTuttiIModuli, campoFocus, "4877", codiceCredito);
			}

		}
	}

	/**
	 * Credito d'imposta di esercizi precedenti residuo indicato nella relativa dichiarazione
	 */

	private void liquidaCIresiduoPrecDic(String mod) {
		String campo = getCampoCodiceCredito(mod);
		String codice = S(campo);

		String[] codiciCreditoNonDisponibili = null;
		if (isModelloUSC()) {
			// For USC the list combines A1, 06 and the numbers. UPF/USP and ENC replace it with
			// their own lists.
			codiciCreditoNonDisponibili = getCodici(new String[] { "A1", "06" }, new int[] { 38, 78, 84, 86, 87, 90, 92, 93, 94, 95, 96, 97, 98 });
		}
		if (isModelloUPF() || isModelloUSP()) {
			codiciCreditoNonDisponibili = new String[] { "38", "85", "91" };
		}
		if (isModelloENC())
			codiciCreditoNonDisponibili = new String[] { "38", "78", "84", "86", "87", "92", "93", "95", "96", "97", "98" };

		String ciResiduo = getCodice(quadro, primaRiga + 1, 1, mod);
		if (esiste_almeno_un_codice(codiciCreditoNonDisponibili, codice) && doc.dich.esisteCampo(ciResiduo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", ciResiduo, "", "");
		}
		String anno = getCodice(quadro, primaRiga, 3, mod);
		// Code 79 with year 2013 cannot carry a prior residual. The message quotes both field
		// names and the year value.
		if (codice.equals("79") && I(anno) == 2013 && doc.esisteCampo(ciResiduo)) {
			String message = new Campo(campo, "").getFriendlyName() + " è uguale a '" + codice + "' e " + new Campo(anno, "").getFriendlyName() + " è uguale a '" + S(anno) + "'";
			DIA(d.getInf().BLOCCANTE_NO_BP, "1825", anno, "", "", getCodiceModelloCCCYY(), new String[] { message }, "1012");
		}
	}

	/**
	 * Anno presentazione dei modelli
	 */
	private void liquidaAnnoPresentazione(String mod) {
		String codiceCampoCredito = getCampoCodiceCredito(mod);
		String codice = S(codiceCampoCredito);
		// Obbligatorio solo per il 79
		String anno = getCodice(quadro, primaRiga, 3, mod);
		// The year is required only for code 79, and controllaAmmesso rejects it for any other
		// code.
		if (codice.equals("79") && !doc.dich.esisteCampo(anno)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", anno, "", "");
		}
		// controllo ammessi solo per 79
		controllaAmmesso(new String[] { "79" }, codice, anno);
	}

	/**
	 * Codice regione
	 */

	private void liquidaCodiceRegione(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		// Obbligatorio solo per il 82
		String regione = getCodice(quadro, primaRiga, 2, mod);
		// The region is required only for code 82 and rejected for any other code.
		if (codice.equals("82") && !doc.dich.esisteCampo(regione)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", regione, "", "");
		}
		// controllo ammessi solo per 82
		controllaAmmesso(new String[] { "82" }, codice, regione);
	}

	private LinkedHashMap<String, String> getCodiciPresenti() {
		LinkedHashMap<String, String> lista = new LinkedHashMap<String, String>();
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codice = getCampoCodiceCredito(mod);
			// Each module gets an entry, even one with no code cell, so valuesToArray and count
			// see every module.
			lista.put(mod, S(codice));
		}
		return lista;
	}

	private void liquidaCodiceCredito(String mod) {
		String codiceCampo = getCampoCodiceCredito(mod);
		boolean esisteCampo = doc.dich.esisteCampo(codiceCampo);
		// Compares the code cell with the rest of the module rows. A code without data raises
		// 4882, and data without a code raises 1016.
		boolean esisteSezione = esisteSezioneRU(primaRiga + 1, ultimaRiga); 
		if (esisteCampo && !esisteSezione) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4882", codiceCampo, "", "");
		}
		if (!esisteCampo && esisteSezione) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceCampo, "", "");
		}
		String valore = getDescrizioneCodice(codiceCampo, 26);
		// Writes the description, shortened to 26 characters, into a cell keyed by module, whether
		// or not the code exists.
		inserisciCampo("MU001" + "001" + mod, valore);
	}

	/**
	 * 
	 * @param codiceCampo
	 * @param maxLength
	 *            massima lunghezza del codice prima di essere accorciato o -1 per evitare di accorciare
	 * @return Descrizione del codice credito espresso nel campo puntato da codiceCampo
	 */
	private String getDescrizioneCodice(String codiceCampo, int maxLength) {
		String anno = getAnnoImpostaYY();
		// The resource name depends on the tax year returned by getAnnoImpostaYY, so each year
		// uses its own code table.
		UtilizzaRisorsa r = new UtilizzaRisorsa("U" + anno + "_" + "codiciCreditiImposta");
		String desc = r.getDescrizione(S(codiceCampo));
		if (desc == null)
			desc = "";
		// A missing description becomes an empty string, and it is shortened only when longer than
		// the limit.
		if (maxLength != -1 && desc.length() > maxLength)
			desc = Util.accorciaFrase(desc, maxLength, 6);
		return desc;
	}

	/**
	 * 
	 * @param codiceDa
	 *            primo codice (incluso)
	 * @param codiceA
	 *            ultimo codice (escluso)
	 * @return codici nell'intervallo
	 */
	private String[] getCodici(int codiceDa, int codiceA) {
		ArrayList<String> lista = new ArrayList<String>();
		// The upper bound is excluded. For example, (84, 87) gives "84", "85", "86". A call with
		// exactly two int arguments resolves to this method, not to the varargs overload.
		for (int codice = codiceDa; codice < codiceA; codice++) {
			lista.add(String.valueOf(codice));
		}
		return lista.toArray(new String[lista.size()]);
	}

	/**
	 * 
	 * @param codiciString
	 *            codici alfanumerici
	 * @param codice
	 *            codici numerici
	 * @return codici alfanumerici seguiti dai codici numerici
	 */
	private String[] getCodici(String[] codiciString, int... codice) {
		// Alphanumeric codes come first, then the numbers as decimal strings. For example,
		// ({"A1"}, 84, 86) gives "A1", "84", "86".
		ArrayList<String> lista = new ArrayList<String>();
		for (int i = 0; i < codiciString.length; i++) {
			lista.add(codiciString[i]);
		}
		for (int i = 0; i < codice.length; i++) {
			lista.add(String.valueOf(codice[i]));
		}
		return lista.toArray(new String[lista.size()]);
	}

	private String[] getCodici(int... codice) {
		ArrayList<String> lista = new ArrayList<String>();

		for (int i = 0; i < codice.length; i++) {
			lista.add(String.valueOf(codice[i]));
		}
		return lista.toArray(new String[lista.size()]);
	}

	/**
	 * 
	 * @param codiceCredito
	 * @param codiciSolari
	 *            codici solari da cui filtrare
	 * @return true Se esiste il codice credito nella lista di codici solari false altrimenti
	 */
	private boolean codicePresentabileSoloPerAnnoNonSolare(String codiceCredito, String[] codiciSolari) {
		// Linear membership test. A null code never matches, because equals returns false for it.
		for (int i = 0; i < codiciSolari.length; i++) {
			String codice = codiciSolari[i];
			if (codice.equals(codiceCredito))
				return true;
		}
		return false;
	}

	private boolean stessoCodiceRegioneSuPiuModuli(String codiceCredito) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codiceCampo = getCampoCodiceCredito(mod);
			String codiceRegione = getCodice(quadro, primaRiga, 2, mod);
			// Se ha il codice credito indicato e la regione è presente
			if (S(codiceCampo).equals(codiceCredito) && doc.dich.esisteCampo(codiceRegione)) {
				map.put(mod, S(codiceRegione));
			}
		}
		Iterator<String> it = map.keySet().iterator();
		// <regione, modulo>
		HashMap<String, String> regioni = new HashMap<String, String>();
		while (it.hasNext()) {
			String key = it.next();
			String regione = map.get(key);
			regioni.put(regione, key);
		}
		// Inverting module→region keeps one entry per distinct region. For example, modules 1 and
		// 3 both with region "05" give sizes 2 and 1, so true. With "05" and "07" the result is
		// false.
		if ((map.size() > 1 && regioni.size() == 1)) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * @param codiceCredito
	 *            codice credito da cercare
	 * @param map
	 *            Mappa modulo -> codice credito
	 * @param filtraPerCodiceCredito
	 *            se considerare solo i moduli con il codice credito indicato
	 * @return ultimo modulo della mappa, o stringa vuota se assente
	 */
	private String getModuloDellUltimo(String codiceCredito, LinkedHashMap<String, String> map, boolean filtraPerCodiceCredito) {
		Iterator<String> it = map.keySet().iterator();
		if (filtraPerCodiceCredito) {
			LinkedHashMap<String, String> newMap = new LinkedHashMap<String, String>();
			while (it.hasNext()) {
				String modulo = it.next();
				String value = map.get(modulo);
				if (value.equals(codiceCredito)) {
					newMap.put(modulo, value);
				}
			}
			// With the flag off, the whole map is used and the last module overall is returned.
			map = newMap;
		}

		it = map.keySet().iterator();
		String modulo = "";
		// Walks to the final key, which for a LinkedHashMap is the highest module inserted. An
		// empty map returns an empty string.
		while (it.hasNext()) {
			modulo = it.next();
		}
		return modulo;
	}

	private boolean esisteSuPiuAnni(String codiceCredito) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codiceCampo = getCampoCodiceCredito(mod);
			String anno = getCodice(quadro, primaRiga, 3, mod);
			
			
			if (S(codiceCampo).equals(codiceCredito) && doc.dich.esisteCampo(anno)) {
				map.put(mod, S(anno));
			}
			
			
		}
		Iterator<String> it = map.keySet().iterator();
		// <anno, modulo>
		HashMap<String, String> listaAnni = new HashMap<String, String>();
		while (it.hasNext()) {
			String key = it.next();
			String anno = map.get(key);
			listaAnni.put(anno, key);
		}
		// For example, two modules with code 79 and year 2012 give sizes 2 and 1, so true.
		// Different years give false.
		if ((map.size() > 1 && listaAnni.size() == 1)) {
			return true;
		}
		return false;
	}

	private boolean puoEsserePresenteSuPiuModuli(String codiceCredito) {
		// Null, "0" or blank codes count as allowed on several modules, so empty modules never
		// trigger 4732.
		if (codiceCredito != null && !codiceCredito.trim().equals("0") && !codiceCredito.trim().equals("")) {
			String[] piuDiUnModulo = new String[] { "79", "80", "81", "81", "82" };
			for (int j = 0; j < piuDiUnModulo.length; j++) {
				String course = piuDiUnModulo[j];
				if (course.equals(codiceCredito)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	private int count(String[] codiciPresenti, String codice) {
		int count = 0;
		for (int i = 0; i < codiciPresenti.length; i++) {
			// Calls equals on codice, so it must not be null. Values coming from S are compared as
			// they are, with no trimming.
			if (codice.equals(codiciPresenti[i]))
				count++;
		}
		return count;
	}

	private void controllaNonAmmesso(String[] codiciNonAmmessi, String codice, String campo) {
		// Fires only when the cell is filled and the code is in the forbidden list. 1012 is passed
		// as the final argument.
		if (doc.dich.esisteCampo(campo) && esiste_almeno_un_codice(codiciNonAmmessi, codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4880", campo, S(campo), "", getCodiceModelloCCCYY(), new String[] { codice }, "1012");
		}
	}

	private void controllaAmmesso(String[] codiciAmmessi, String codice, String campo) {
		// Fires when the cell is filled and the code is missing from the allowed list. It uses
		// 4880 both as the main and the final argument.
		if (doc.dich.esisteCampo(campo) && !esiste_almeno_un_codice(codiciAmmessi, codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4880", campo, S(campo), "", getCodiceModelloCCCYY(), new String[] { codice }, "4880");
		}
	}

	private HashMap<String, Long> getTotaleRicevutiMap(String[] codiciPresenti) {
		HashMap<String, Long> map = new HashMap<String, Long>();
		// Codes repeated across modules are recomputed and overwritten with the same total, so
		// each distinct code ends up with one entry.
		for (int i = 0; i < codiciPresenti.length; i++) {
			String codice = codiciPresenti[i];
			long ricevuti = getTotaleRicevutiSuPiuModuli(codice);
			map.put(codice, ricevuti);
		}
		return map;
	}

}
