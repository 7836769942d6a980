/*
 * Checks the rows of a tax-credit section that can repeat across numbered modules of a
 * declaration, and computes part of them. liquidaComponente first builds a map from each module to
 * its credit code and sums the received amounts per code. It then runs the cross-module checks and
 * walks the modules from 1 to getNumMaxMod(), checking rows primaRiga to primaRiga+11 in that
 * order. Every field is addressed through getCodice with the section, a row offset from primaRiga,
 * a column and the formatted module. The model flags (USC, UPF, USP, ENC) pick the admitted or
 * excluded code lists, and most upper bounds start from the base sum built by
 * getSommaSommaCrediti.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class SezioneRUCreditiImpostaImprese extends SezioneRU {
	
	/**
	 * Read only by check 4875. When true, a module whose code is in the admitted list (84 to 92,
	 * or the ENC subset) leads to DIA with 4875.
	 */
	boolean solare = false;
	
	/**
	 * Passes the section bounds and shared tables unchanged to SezioneRU and keeps only the solare
	 * flag for itself.
	 */
	public SezioneRUCreditiImpostaImprese(Hashtable<String, String> codiciRic,
			Hashtable<String, String> codiciSezioniPresenti, Trace trace,
			ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, String tipoMod, boolean solare) {
		super(codiciRic, codiciSezioniPresenti, trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
		this.solare = solare;
	}

	
	
	/**
	 * Credit code field of a module, at row primaRiga, column 1. Its value selects which code
	 * lists and checks apply to every other row of the same module.
	 */
	private String getCampoCodiceCredito(String mod) {
		return getCodice(quadro, primaRiga, 1, mod);	// prima riga, 1^ col.
	}

	@Override
	protected void preliquidaComponente() {
		// Writes 0.0 into column 001 of row ultimaRiga for module 00000001 only. No other module
		// gets such an entry here.
		inserisciCampo(quadro + Util.formNum(3, ultimaRiga) + "001" + "00000001", 0.0);	// QU:ultimaRiga:001:00000001
	}
	
	/**
	 * Callers use column 1 to cap the IRES/IRPEF payments on account, column 2 the VAT payments on
	 * account, and column 3 the substitute tax. The row is always read from module 00000001.
	 */
	private String getCodiceTotaleCreditiCompensazione(int colonna) {	// TOTALE DI CUI DA UTILIZZARE IN COMPENSAZIONE, QU:rigaTotaleCreditiCompensazione:colonna:00000001
		return getCodice(quadro, rigaTotaleCreditiCompensazione, colonna, "00000001");
	}

	@Override
	protected void liquidaComponente() {
		
		liquidaTotaliDaUtilizzare();
		
		// Built once and shared by the checks below. LinkedHashMap keeps module order, so "the
		// last module with a code" later means the highest module number carrying it.
		LinkedHashMap<String, String> codiciPresenti = getCodiciPresenti();
		
		// One total per distinct code, summed over all modules. Only codes 79 and 82 read it
		// later, in liquidaCIricevuto.
		HashMap<String, Long> totaleRicevutiSuPiuModuli = getTotaleRicevutiMap(valuesToArray(codiciPresenti));
		
		// Runs before the per-module loop, so each cross-module check sees the codes of all
		// modules at once.
		controllaCodiciSuPiuModuli(codiciPresenti);
		
		// Module numbers are 1-based and go through the same Util.formNum(8, m) formatting used
		// for the keys of codiciPresenti.
		for (int m=1; m<=getNumMaxMod(); m++) {
			
			String mod = Util.formNum(8, m);
			
			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			// ----------------------------------------------------------------------  RU2 -----------------------------------------------------------------------
			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			
			liquidaCodiceCredito(mod);
			
			liquidaCodiceRegione(mod);

			liquidaAnnoPresentazione(mod);
			
			liquidaCIresiduoPrecDic(mod);
			
			liquidaCIricevuto(mod, totaleRicevutiSuPiuModuli, codiciPresenti);

			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			// ----------------------------------------------------------------------  RU3 -----------------------------------------------------------------------
			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			
			liquidaAmmontareCostiSostenuti(mod);
			
			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			// ----------------------------------------------------------------------  RU4  ----------------------------------------------------------------------
			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			
			liquidaCreditoSpettante(mod);
			
			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			// ----------------------------------------------------------------------  RU5 -----------------------------------------------------------------------
			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			
			liquidaCreditoUtilizzatoDLGS24197(mod);
			
			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			// ----------------------------------------------------------------------  RU6 -----------------------------------------------------------------------
			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			
			if (!isModelloENC())
				liquidaCreditoUtilizzatoAiFiniRitenute(mod);
			
			liquidaCreditoUtilizzatoAiFiniIVA(mod);

			// USP models skip IRES/IRPEF columns 4 and 5 of row +6.
			if (!isModelloUSP())
				liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(mod);
			
			liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(mod);
			
			// IRAP column 7 is checked only for USC and ENC models.
			if (isModelloUSC() || isModelloENC()) 
				liquidaCreditoUtilizzatoAiFiniIRAP(mod);
			
			
			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			// ----------------------------------------------------------------------  RU7 -----------------------------------------------------------------------
			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			
			liquidaCreditoRiversato(mod);
			
			// These three branches split rows +8 and +9. UPF checks only row +8. USP gets a
			// combined check of both rows in liquidaCreditoCedutoUSP. Other models check row +8
			// and row +9 separately.
			if (!isModelloUSP())
				liquidaCreditoCeduto(mod);
			
			if (!isModelloUPF() && !isModelloUSP())
				liquidaCreditoTrasferito(mod);

			if (isModelloUSP())
				liquidaCreditoCedutoUSP(mod);
			
			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			// ----------------------------------------------------------------------  RU8 -----------------------------------------------------------------------
			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			
			liquidaCreditoRichiestoRimborso(mod);

			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			// ----------------------------------------------------------------------  RU9 -----------------------------------------------------------------------
			// ---------------------------------------------------------------------------------------------------------------------------------------------------
			
			liquidaCreditoResiduoDaRiportarareSuccDich(mod);
						
		}
		
	}

	/**
	 * Snapshot of the module codes in module order, with duplicates kept. count and
	 * getTotaleRicevutiMap rely on one entry per module.
	 */
	private String[] valuesToArray(HashMap<String, String> codiciPresenti) {
		int size = codiciPresenti.values().size();
		String[] codiciPresentiArray = codiciPresenti.values().toArray(new String[size]);
		return codiciPresentiArray;
	}

	/**
	 * Controlli 4875, 4732, 4878, 4772 sui codici credito presenti su più moduli.
	 * 
	 * @param codiciPresenti
	 */
	private void controllaCodiciSuPiuModuli(LinkedHashMap<String, String> codiciPresenti) {

		// Iterates the modules in ascending order. When a code appears on several modules, each of
		// those modules repeats the same checks, but all of them point at the focus field of the
		// last module with that code.
		Iterator<String> codici = codiciPresenti.keySet().iterator();
		while(codici.hasNext()) {
			String mod = codici.next();
			String codiceCredito = codiciPresenti.get(mod);
			
			String campo = getCampoCodiceCredito(mod);
			// The range is half-open, so this yields the nine codes "84" to "92".
			String[] codiciCreditoAmmessi = getCodici(84, 93); // 84...92
			
			if (isModelloENC())
				codiciCreditoAmmessi = getCodici(84, 86, 87, 91, 92); // 84, 86, 87, 91, 92
			
			// 4875 (Blocc no BP)
			if (solare && codicePresentabileSoloPerAnnoNonSolare(S(campo), codiciCreditoAmmessi)) {
				// Focus goes to column 1 of row 1 of the last module carrying this code. The value
				// 1 is passed to getCodice as a row number as it is, not as an offset from
				// primaRiga.
				String campoFocus = getCampoFocusDaCodiceCredito(1, 1, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4875", campoFocus, "", "");
			}
			
			// 4732 (Blocc no BP)
			int codiceCount = count(valuesToArray(codiciPresenti), codiceCredito);
			// Null, blank and "0" codes always count as repeatable, so empty modules never trigger
			// 4732. Any code other than 79, 80, 81 and 82 found on two modules does. For example,
			// "17" on modules 1 and 2 gives a count of 2, and both iterations call DIA with 4732.
			boolean nonDisponibileSuPiuModuli = !puoEsserePresenteSuPiuModuli(codiceCredito) && codiceCount > 1;
			if (nonDisponibileSuPiuModuli) {
				String campoFocus = getCampoFocusDaCodiceCredito(1, 1, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4732", campoFocus, "", "");
			}
			
			// 4878 (Blocc no BP)
			boolean regionePresentePiuModuli82 = codiceCredito.equals("82") && codiceCount > 1 && stessoCodiceRegioneSuPiuModuli(codiceCredito);
			// Code 82 on two or more modules is blocked only when every module with a filled
			// region holds the same region. For example, two modules with region "R" trigger 4878,
			// while regions "R" and "S" do not.
			if (regionePresentePiuModuli82) {
				String campoFocus = getCampoFocusDaCodiceCredito(1, 2, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4878", campoFocus, S(campoFocus), "");
			}

			// 4772 (Blocc no BP)
			boolean piuDiUnAnnoPresente = codiceCredito.equals("79") && codiceCount > 1 && esisteSuPiuAnni(codiceCredito);
			// Same pattern for code 79, using the year in column 3. Two modules with code 79 and
			// the same year trigger 4772; different years do not.
			if (piuDiUnAnnoPresente) {
				String campoFocus = getCampoFocusDaCodiceCredito(1, 3, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4772", campoFocus, S(campoFocus), "");
			}

		}
	}

	/**
	 * Reads the code of the given module, finds the last module in mappaCodici with the same code,
	 * and builds the field at riga and colonna of that module. Every module sharing a code
	 * therefore points at one focus field.
	 */
	private String getCampoFocusDaCodiceCredito(int riga, int colonna, String mod, LinkedHashMap<String, String> mappaCodici) {
		String campoOriginale = getCampoCodiceCredito(mod);
		String codiceCredito = S(campoOriginale);
		String moduloNuovo = getModuloDellUltimo(codiceCredito, mappaCodici, true);
		
		String campoFocus = getCodice(quadro, riga, colonna, moduloNuovo);
		return campoFocus;
	}
	
	/**
	 * Calcola e controlla il credito residuo da riportare nella successiva dichiarazione.
	 * 
	 * @param mod
	 */
	private void liquidaCreditoResiduoDaRiportarareSuccDich(String mod) {
		
		String codice = S(getCampoCodiceCredito(mod));
		// Codes whose residual is forced to 0. The UPF/USP/ENC list drops 06.
		String[] codiciNonAmmessi = new String[]{"04", "06", "38"};
		
		if (isModelloUPF() || isModelloUSP() || isModelloENC()) 
			codiciNonAmmessi = new String[]{"04", "38"};
		
		String campo = getCodice(quadro, primaRiga+11, 1, mod);
		// The residual is the base (rows +1, +2 and row +4 column 2) plus the returned row +7,
		// minus row +5, all seven columns of row +6, and rows +8, +9 and +10. Example: base 1000,
		// row +7 100, row +5 200, row +6 column 2 300, others 0 gives 600.
		long controllo = getSommaSommaCrediti(mod, false) + 
				 L(getCodice(quadro, primaRiga+7, 1, mod)) -
				 (L(getCodice(quadro, primaRiga+5, 1, mod)) + 
				  L(getCodice(quadro, primaRiga+6, 1, mod)) + 
				  L(getCodice(quadro, primaRiga+6, 2, mod)) + 
				  L(getCodice(quadro, primaRiga+6, 3, mod)) + 
				  L(getCodice(quadro, primaRiga+6, 4, mod)) + 
				  L(getCodice(quadro, primaRiga+6, 5, mod)) + 
				  L(getCodice(quadro, primaRiga+6, 6, mod)) + 
				  L(getCodice(quadro, primaRiga+6, 7, mod)) + 
				  L(getCodice(quadro, primaRiga+8, 1, mod)) + 
				  L(getCodice(quadro, primaRiga+9, 1, mod)) +
				  L(getCodice(quadro, primaRiga+10, 1, mod)));
		
		// A negative result, where the uses exceed what is available, becomes 0. For example, a
		// base of 500 against uses of 700 gives 0, not -200.
		controllo = Math.max(0, controllo);
		
		// Runs after the clamp, so excluded codes always end with 0 whatever the amounts are.
		if (esiste_almeno_un_codice(codiciNonAmmessi, codice))
			controllo = 0;
		
		// The same computed value is first written to row +11 and then passed to
		// controllaUguaglianza for that field at level BLOCCANTE_NO_BP.
		inserisciCampo(campo, controllo);
		controllaUguaglianza(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
	}
	
	/**
	 * Dipende da: codice credito
	 * 
	 * @param mod
	 */
	private void liquidaCreditoRichiestoRimborso(String mod) {
		
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga+10, 1, mod);
		// Refund row +10 admits four codes by default, 01 and 05 for UPF/USP, and 01 alone for
		// ENC. ENC is assigned last, so it wins if several flags hold.
		String[] codiciAmmessi = new String[]{"01", "05", "80", "90"};

		if (isModelloUPF() || isModelloUSP()) 
			codiciAmmessi = new String[]{"01", "05"};

		if (isModelloENC())
			codiciAmmessi = new String[]{"01"};
		
		controllaAmmesso(codiciAmmessi, codice, campo);
		
		// The bound starts as the base plus row +7 minus row +5. Further uses are subtracted
		// below, depending on the model.
		long controllo = getSommaSommaCrediti(mod, false) + 
				L(getCodice(quadro, primaRiga+7, 1, mod)) - 
				L(getCodice(quadro, primaRiga+5, 1, mod));
		
		long sottrazione = 0;
		
		// ENC and USP subtract only the transferred row +9. USC subtracts row +6 columns 1 to 7,
		// row +8 and row +9. UPF subtracts nothing more. USC example: base 1000, row +5 100, row
		// +6 column 4 200, row +8 100 caps the refund at 600.
		if (isModelloENC() || isModelloUSP()) 
			sottrazione += L(getCodice(quadro, primaRiga+9, 1, mod));
		else if (isModelloUSC()) 
			sottrazione = L(getCodice(quadro, primaRiga+6, 1, mod)) +
					L(getCodice(quadro, primaRiga+6, 2, mod)) +
					L(getCodice(quadro, primaRiga+6, 3, mod)) +
					L(getCodice(quadro, primaRiga+6, 4, mod)) +
					L(getCodice(quadro, primaRiga+6, 5, mod)) +
					L(getCodice(quadro, primaRiga+6, 6, mod)) +
					L(getCodice(quadro, primaRiga+6, 7, mod)) +
					L(getCodice(quadro, primaRiga+8, 1, mod)) +
					L(getCodice(quadro, primaRiga+9, 1, mod));
		controllo -= sottrazione;
		controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
	}
	
	/**
	 * Dipende da: ==
	 * 
	 * @param mod
	 */
	private void liquidaCreditoTrasferito(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga+9, 1, mod);
		// The transfer bound is the base plus row +7, minus row +5, row +6 columns 1, 2, 3, 6 and
		// 7, row +8 and row +10. Columns 4 and 5 are not subtracted, so a base of 800 with 300 in
		// row +6 column 4 still leaves 800 here.
		long controllo = getSommaSommaCrediti(mod, false) + 
				 L(getCodice(quadro, primaRiga+7, 1, mod)) -
				 L(getCodice(quadro, primaRiga+5, 1, mod)) -
				 L(getCodice(quadro, primaRiga+6, 1, mod)) -
				 L(getCodice(quadro, primaRiga+6, 2, mod)) -
				 L(getCodice(quadro, primaRiga+6, 3, mod)) -
				 L(getCodice(quadro, primaRiga+6, 6, mod)) -
				 L(getCodice(quadro, primaRiga+6, 7, mod)) -
				 L(getCodice(quadro, primaRiga+8, 1, mod)) -
				 L(getCodice(quadro, primaRiga+10, 1, mod));

		controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
		// After the bound, the field is passed to valoreUgualeRispettoAlControllo together with
		// the total from liquidaRUCreditiTrasferiti for this code and codiceErroreTrasferiti.
		long totaleTrasferiti = liquidaRUCreditiTrasferiti(codice);
		valoreUgualeRispettoAlControllo(L(campo), totaleTrasferiti, campo, codiceErroreTrasferiti);
	}
	
	/**
	 * Dipende da: ==
	 * 
	 * @param mod
	 */
	private void liquidaCreditoCeduto(String mod){
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga+8, 1, mod);
		// Ceded row +8 admits the 19-code list by default, a 15-code list for UPF/USP, and only 68
		// for ENC.
		String[] codiciAmmessi = new String[]{"41", "42", "43", "44", "45", "57", "58", "59", "60", "69", "70", "71", "72", "73", "68", "80", "88", "89", "93"}; 

		if (isModelloUPF() || isModelloUSP()) 
			codiciAmmessi = new String[]{"41", "42", "43", "44", "45", "57", "58", "59", "60", "68", "69", "70", "71", "72", "73"};
		
		if (isModelloENC())
			codiciAmmessi = new String[]{"68"};
		
		controllaAmmesso(codiciAmmessi, codice, campo);

		// Codes outside the list stop after the 4880 check. The bound and the comparison with
		// liquidaRUCreditiCeduti run only for admitted codes.
		if (esiste_almeno_un_codice(codiciAmmessi, codice)) {
			// The bound is the base plus row +7, minus row +5, the transferred row +9 and the
			// refund row +10. The uses in row +6 are not subtracted here.
			long controllo = getSommaSommaCrediti(mod, false) + 
					L(getCodice(quadro, primaRiga+7, 1, mod)) - 
					L(getCodice(quadro, primaRiga+5, 1, mod)) - 
					L(getCodice(quadro, primaRiga+9, 1, mod)) -
					L(getCodice(quadro, primaRiga+10, 1, mod));
			
			controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
			
			// Ceded total for this code, requested with a null second argument. It is compared for
			// equality with row +8 at level BLOCCANTE_NO_BP.
			long ceduti = liquidaRUCreditiCeduti(codice, null);
			controllaUguaglianza(campo, ceduti, d.getInf().BLOCCANTE_NO_BP);
		}
		
		
	}
	
	/**
	 * Differisce dal modello 'normale' in quanto include anche il credito trasferito oltre al credito ceduto.
	 * 
	 * @param mod
	 */
	private void liquidaCreditoCedutoUSP(String mod){
		
		String codice = S(getCampoCodiceCredito(mod));
		
		// Both rows are handled here because USP skips liquidaCreditoTrasferito in
		// liquidaComponente.
		String campoCeduto = getCodice(quadro, primaRiga+8, 1, mod);
		String campoTrasferito = getCodice(quadro, primaRiga+9, 1, mod);
		
		// This method is only called when isModelloUSP() holds, so the UPF/USP list applies unless
		// isModelloENC() is also true.
		String[] codiciAmmessi = new String[]{"41", "42", "43", "44", "45", "57", "58", "59", "60", "69", "70", "71", "72", "73", "68", "80", "88", "89", "93"};

		if (isModelloUPF() || isModelloUSP()) 
			codiciAmmessi = new String[]{"41", "42", "43", "44", "45", "57", "58", "59", "60", "68", "69", "70", "71", "72", "73"};
		
		if (isModelloENC())
			codiciAmmessi = new String[]{"68"};
		
		controllaAmmesso(codiciAmmessi, codice, campoCeduto);

		if (esiste_almeno_un_codice(codiciAmmessi, codice)) {
			
			long controllo = getSommaSommaCrediti(mod, false) + 
					L(getCodice(quadro, primaRiga+7, 1, mod)) - 
					L(getCodice(quadro, primaRiga+5, 1, mod)) - 
					L(getCodice(quadro, primaRiga+9, 1, mod)) - 
					L(getCodice(quadro, primaRiga+10, 1, mod));
			
			// Ceded and transferred are each checked against the bound. The bound subtracts
			// row +9, so for the transferred field itself that row is added back.
			controllaMinoreUgualeNP(campoCeduto, controllo, d.getInf().BLOCCANTE_NO_BP);
			controllaMinoreUgualeNP(campoTrasferito, controllo + L(campoTrasferito), d.getInf().BLOCCANTE_NO_BP);
			
			long ceduti = liquidaRUCreditiCeduti(codice, null);
			
			// The sum of both rows, not row +8 alone, must match the ceded total. For example, 300
			// ceded plus 200 transferred against 500 skips the call. Against 450, it calls DIA
			// with 1018, "500" and 450.
			long totale = L(campoCeduto) + L(campoTrasferito);
			if (totale != ceduti)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", campoCeduto, String.valueOf(totale), ceduti);
		}
		
	}
	
	/**
	 * Controllo dei codici non ammessi per il credito riversato.
	 * 
	 * @param mod
	 */
	private void liquidaCreditoRiversato(String mod) {
		
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga+7, 1, mod);
		
		// Returned row +7 must stay empty for codes 90 and 91, or only for 91 under ENC.
		// controllaNonAmmesso acts only when the field exists.
		String[] codiciNonAmmessi = new String[]{"90", "91"};
		
		if (isModelloENC()) 
			codiciNonAmmessi = new String[]{"91"};
		
		controllaNonAmmesso(codiciNonAmmessi, codice, campo);
		
	}
	
	/**
	 * Dipende da: <=
	 * 
	 * @param mod
	 */
	private void liquidaCreditoUtilizzatoAiFiniIRAP(String mod){
		String codice = S(getCampoCodiceCredito(mod));
		
		String campo = getCodice(quadro, primaRiga+6, 7, mod);
		
		// IRAP column 7 admits 90 and 91, or only 91 for ENC. The caller already limits this
		// method to USC and ENC.
		String[] codiciAmmessi = new String[]{"90", "91"};

		if (isModelloENC()) 
			codiciAmmessi = new String[]{"91"};
		
		controllaAmmesso(codiciAmmessi, codice, campo);
		
		// The bound is the module base alone, at level CONFERMA rather than BLOCCANTE_NO_BP. It is
		// called whether or not the field exists.
		long controllo = getSommaSommaCrediti(mod, false);
		controllaMinoreUguale(campo, controllo, d.getInf().CONFERMA);
	}

	/**
	 * Dipende da: <=
	 * 
	 * @param mod
	 */
	private void liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(String mod) {
		
		String codice = S(getCampoCodiceCredito(mod));
		
		String campo = getCodice(quadro, primaRiga+6, 6, mod);
		
		// Substitute-tax column 6 admits 17 and 20, or only 17 for ENC.
		String[] codiciAmmessi = new String[]{"17", "20"};
		
		if (isModelloENC())
			codiciAmmessi = new String[]{"17"};
		
		controllaAmmesso(codiciAmmessi, codice, campo);
		
		// Two independent bounds apply at the same level: the module base and column 3 of the
		// compensation row, so the smaller one is the effective limit. Example: base 1000 and
		// total 400 means a value of 500 fails only the second check.
		long controllo = getSommaSommaCrediti(mod, false);
		controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
		
		// Controllo col totale da utilizzare in compensazione
		long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(3)); 
		controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione, d.getInf().BLOCCANTE_NO_BP);
		
	}

	/**
	 * Per gli acconti si controlla anche il 'totale di cui da utilizzare in compensazione'.
	 * 
	 * @param mod
	 */
	private void liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(String mod){
		
		String codice = S(getCampoCodiceCredito(mod));
		
		// Column 5 is treated as the payments on account (acconti). Only that column gets the
		// extra compensation bound.
		int[] colonne = new int[]{4, 5};
		
		for (int i=0; i<colonne.length; i++) {
			
			String campo = getCodice(quadro, primaRiga+6, colonne[i], mod);

			// Rebuilt on each pass but the same for both columns: 17, 20, 85, 90 and 91, or 17 and
			// 91 for ENC.
			String[] codiciAmmessi = new String[]{"17", "20", "85", "90", "91"};
			
			if (isModelloENC()) 
				codiciAmmessi = new String[]{"17", "91"};
			
			controllaAmmesso(codiciAmmessi, codice, campo);

			boolean acconti = colonne[i] == 5;
			
			// Both bounds run only when the field exists, unlike in the IRAP and substitute-tax
			// methods.
			if (doc.dich.esisteCampo(campo)) {
			
				long controllo = getSommaSommaCrediti(mod, false); 
				controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
				
				if (acconti) {
					
					// Column 1 of the compensation row caps column 5, independently of the module
					// base.
					long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(1));
					controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione, d.getInf().BLOCCANTE_NO_BP);
				}
				
			}
			
		}

	}

	/**
	 * Per gli acconti IVA, se la casella #B11 è barrata, si controlla anche il 'totale di cui da utilizzare in compensazione'.
	 * 
	 * @param mod
	 */
	private void liquidaCreditoUtilizzatoAiFiniIVA(String mod){
		String codice = S(getCampoCodiceCredito(mod));
		
		int[] colonne = new int[]{2, 3};
		
		for (int i=0; i<colonne.length; i++) {
			
			String campo = getCodice(quadro, primaRiga+6, colonne[i], mod);
			
			// Stays null when none of the four model flags holds. Compared with UPF/USP, USC also
			// admits 85 and ENC drops 20.
			String[] codiciAmmessi = null;
			
			if (isModelloUSC()) 
				codiciAmmessi = new String[]{"02", "17", "20", "85"};
				
			if (isModelloUPF() || isModelloUSP()) 
				codiciAmmessi = new String[]{"02", "17", "20"};
			
			if (isModelloENC()) 
				codiciAmmessi = new String[]{"02", "17"};
			
			controllaAmmesso(codiciAmmessi, codice, campo);
			
			int tipoDiagnostico = d.getInf().BLOCCANTE_NO_BP;
			
			// Senza IVA il diagnostico è di conferma
			if (!esisteIVA())
				tipoDiagnostico = d.getInf().CONFERMA;
		
			// Column 3 holds the VAT payments on account, and its base is reduced by column 2.
			// Together with the column 2 bound, this keeps columns 2 and 3 within the base.
			// Example: base 1000 and column 2 at 700 cap column 3 at 300.
			boolean ivaAcconti = colonne[i] == 3;
			
			if (doc.dich.esisteCampo(campo)) {
			
				long controllo = getSommaSommaCrediti(mod, ivaAcconti);
				controllaMinoreUguale(campo, controllo, tipoDiagnostico);
				
				// #B11 is read directly by name, and only the value 1 enables this bound. The
				// bound always uses level BLOCCANTE_NO_BP, even when the check above was set to
				// CONFERMA because no VAT exists.
				boolean casellaIVAbarrata = L("#B11") == 1;
				
				if (ivaAcconti && casellaIVAbarrata) {
					
					long totaleDaUtilizzareInCompensazioneIVA = L(getCodiceTotaleCreditiCompensazione(2));
					controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazioneIVA, d.getInf().BLOCCANTE_NO_BP);
				}
				
			}
			
		}
	}

	/**
	 * Base shared by most bounds: row +1, row +2 and row +4 column 2 of the module. With
	 * sottraiIVAAcconti, row +6 column 2 is also subtracted; only the VAT payments-on-account
	 * check asks for this. Example: 200 + 300 + 500 = 1000, minus 400 gives 600.
	 */
	private long getSommaSommaCrediti(String mod, boolean sottraiIVAAcconti) {		
		String[] campi = new String[]{
				getCodice(quadro, primaRiga+1, 1, mod),	// rigaK01i
				getCodice(quadro, primaRiga+2, 1, mod),	// rigaK02i
				getCodice(quadro, primaRiga+4, 2, mod)
		};
		long controllo = somma(campi); 
		if (sottraiIVAAcconti) {
			controllo -= L(getCodice(quadro, primaRiga+6, 2, mod));
		}
		return controllo;
	}

	/**
	 * Controllo del credito utilizzato ai fini delle ritenute.
	 * 
	 * @param mod
	 */
	private void liquidaCreditoUtilizzatoAiFiniRitenute(String mod) {
		
		String codice = S(getCampoCodiceCredito(mod));
		
		String campo = getCodice(quadro, primaRiga+6, 1, mod);
		
		// Stays null when neither USC, UPF nor USP holds. The caller already skips ENC.
		String[] codiciAmmessi = null;
		
		if (isModelloUSC()) 
			codiciAmmessi = new String[]{"20", "85"};

		if (isModelloUPF() || isModelloUSP()) 
			codiciAmmessi = new String[]{"20"};
		
		controllaAmmesso(codiciAmmessi, codice, campo);

		if (doc.dich.esisteCampo(campo)) {
			// Same three fields as getSommaSommaCrediti without the VAT subtraction, so the bound
			// equals the module base, at level CONFERMA.
			String[] campi = new String[]{
					getCodice(quadro, primaRiga+1, 1, mod),
					getCodice(quadro, primaRiga+2, 1, mod),
					getCodice(quadro, primaRiga+4, 2, mod)
			};
			controllaMinoreUguale(campo, somma(campi), d.getInf().CONFERMA);
		}
		
	}

	/**
	 * Controllo dei codici non ammessi per il credito utilizzato (D.Lgs. 241/97).
	 * 
	 * @param mod
	 */
	private void liquidaCreditoUtilizzatoDLGS24197(String mod) {
		
		String codice = S(getCampoCodiceCredito(mod));
		
		String campo = getCodice(quadro, primaRiga+5, 1, mod);
		
		// The USC branch repeats the default, so only ENC changes the list, to 91 alone.
		String[] codiciNonAmmessi = new String[]{"90", "91"};

		if (isModelloENC()) 
			codiciNonAmmessi = new String[]{"91"};
		else if (isModelloUSC()) 
			codiciNonAmmessi = new String[]{"90", "91"};
		
		controllaNonAmmesso(codiciNonAmmessi, codice, campo);
		
	}

	/**
	 * Controlli con diagnostici per il 'credito spettante'.
	 */
	private void liquidaCreditoSpettante(String mod) {
		
		String codice = S(getCampoCodiceCredito(mod));
		// Column 1 is the "di cui" part of the period credit in column 2 and may not exceed it.
		// Only code 01 may fill column 1, plus 80 under USC.
		String spettanteDiCui = getCodice(quadro, primaRiga+4, 1, mod);
		String spettantePeriodo = getCodice(quadro, primaRiga+4, 2, mod);
		
		String[] codiciAmmessi = null;
		
		if (isModelloUSC()) 
			codiciAmmessi = new String[]{"01", "80"};
		
		if (isModelloUPF() || isModelloENC() || isModelloUSP()) 
			codiciAmmessi = new String[]{"01"};
		
		controllaAmmesso(codiciAmmessi, codice, spettanteDiCui);
		
		controllaMinoreUguale(spettanteDiCui, L(spettantePeriodo), d.getInf().BLOCCANTE_NO_BP);
		
		// The next checks run only when column 2 is filled. ENC uses a shorter 13-code exclusion
		// list. Code 83 with a filled residual in row +1 calls DIA with 1012 at level CONFERMA.
		if (doc.dich.esisteCampo(spettantePeriodo)) {
			
			String[] codiciNonAmmessi = new String[]{"03", "04", "09", "VS", "TS", "41", "42", "43", "44", "45", "48", "49", "51", "53", "54", "55", "57", "58", "59", "60", "63", "69", "70", "71", "72", "73", "74", "75", "77"};
			if (isModelloENC()) 
				codiciNonAmmessi = new String[]{"03", "04", "09", "TS", "48", "49", "51", "53", "55", "63", "74", "75", "77"};
			controllaNonAmmesso(codiciNonAmmessi, codice, spettantePeriodo);
			
			// Controllo 1012
			if (codice.equals("83") && doc.dich.esisteCampo(getCodice(quadro, primaRiga+1, 1, mod)))
				DIA(d.getInf().CONFERMA, "1012", spettantePeriodo, "", "");
			
			// Controllo 4745
			double controllo = Math.round(L(getCodice(quadro, primaRiga+3, 2, mod))*0.9);
			if (codice.equals("81") && L(spettantePeriodo) > controllo)
				DIA(d.getInf().CONFERMA, "4745", spettantePeriodo, S(spettantePeriodo), controllo);
			
		}
		
	}

	/**
	 * Controlli sull'ammontare complessivo e agevolato dei costi sostenuti.
	 * 
	 * @param mod
	 */
	private void liquidaAmmontareCostiSostenuti(String mod){
		
		String codice = S(getCampoCodiceCredito(mod));
		
		String complessivo = getCodice(quadro, primaRiga+3, 1, mod);
		boolean esisteComplessivo = doc.dich.esisteCampo(complessivo);
		// Total costs in column 1 admit 50, 79 and 81. Eligible costs in column 2 admit the same
		// codes plus 83.
		String[] codiciAmmessiComplessivo = new String[]{"50", "79", "81"};
		
		String agevolato = getCodice(quadro, primaRiga+3, 2, mod);
		boolean esisteAgevolato = doc.dich.esisteCampo(agevolato);
		String[] codiciAmmessiAgevolato = new String[]{"50", "79", "81", "83"};
		
		controllaAmmesso(codiciAmmessiComplessivo, codice, complessivo);
		controllaAmmesso(codiciAmmessiAgevolato, codice, agevolato);
		
		// Codes in neither list stop after the two 4880 checks above.
		if (esiste_almeno_un_codice(codiciAmmessiComplessivo, codice) || esiste_almeno_un_codice(codiciAmmessiAgevolato, codice)) {

			boolean esisteCreditoSpettanteNelPeriodo = doc.dich.esisteCampo(getCodice(quadro, primaRiga+4, 2, mod));

			// A filled period credit (row +4 column 2) requires the eligible amount for every
			// listed code, 83 included.
			if (esisteCreditoSpettanteNelPeriodo && !esisteAgevolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", agevolato, "", "");
			
			
			// For codes other than 83, the eligible amount needs the total costs and may not
			// exceed them. For 83, which is not admitted in the total column, a filled eligible
			// amount together with a filled row +1 calls DIA with 4881 at level CONFERMA.
			if (!codice.equals("83")) {
				
				if (!esisteComplessivo && esisteAgevolato)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", complessivo, "", "");
				
				// Inside this branch the code is always 50, 79 or 81, so the list test is always
				// true and only the existence of the eligible field matters.
				if (esisteAgevolato && esiste_almeno_un_codice(codiciAmmessiComplessivo, codice)) {
					controllaMinoreUguale(agevolato, L(complessivo), d.getInf().BLOCCANTE_NO_BP);
				}
				
			} else if (esisteAgevolato && doc.dich.esisteCampo(getCodice(quadro, primaRiga+1, 1, mod)))
				DIA(d.getInf().CONFERMA, "4881", agevolato, "", "");
		}
		
	}
	
	/**
	 * Somma il credito ricevuto di tutti i moduli con il codice credito indicato.
	 * 
	 * @param codice
	 * @return somma
	 */
	private long getTotaleRicevutiSuPiuModuli(String codice) {

		// Scans all modules on each call. Example: code 79 on modules 1 and 3 with received
		// amounts of 100 and 250 gives 350. getTotaleRicevutiMap calls this once per module, so
		// the work grows with the square of the module count.
		long ricevuti = 0;
		for (int m=1; m<=getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			
			if (S(getCampoCodiceCredito(mod)).equals(codice)) {
				ricevuti += L(getCodice(quadro, primaRiga+2, 1, mod));
			}
		}
		return ricevuti;
	}
	
	private void liquidaCIricevuto(String mod, HashMap<String, Long> totaleRicevutiSuPiuModuli, LinkedHashMap<String, String> codiciPresenti) {
		String codiceCredito = S(getCampoCodiceCredito(mod));	

		int riga = primaRiga+2;
		int colonna = 1;
		
		String campo = getCodice(quadro, riga, colonna, mod);
		
		/*
		 * L'errore va mostrato sull'ultimo modulo con lo stesso codice credito.
		 */
		String campoFocus = getCampoFocusDaCodiceCredito(riga, colonna, mod, codiciPresenti);

		// Only codes 79 and 82 are checked as a total across modules. Every other code, blank
		// included, is checked against the module's own row +2, so the else-if below covers
		// exactly those two codes.
		boolean codiceSuUnSoloModulo = !codiceCredito.equals("79") && !codiceCredito.equals("82");
		
		if (codiceSuUnSoloModulo) {
			
			// 4879 (Blocc no BP)
			
			liquidaCIRicevuto(L(campo), campoFocus, "4879", codiceCredito);
			
		} else if (codiceCredito.equals("79") || codiceCredito.equals("82")) {	

			// 4877: il codice credito può essere presente su più moduli.

			long sommaRicevutiSuTuttiIModuli = totaleRicevutiSuPiuModuli.get(codiceCredito); 
			// Every module carrying the code uses the same total and the same focus on the last
			// such module. For code 79 on modules 1 and 3, the value 350 is checked twice against
			// the field of module 3.
			liquidaCIRicevuto(sommaRicevutiSuTuttiIModuli, campoFocus, "4877", codiceCredito);
		}
	}
	
	private void liquidaCIresiduoPrecDic(String mod) {
		
		String campo = getCampoCodiceCredito(mod);
		String codice = S(campo);
		
		// Codes for which the residual row +1 must stay empty. The list depends on the model and
		// stays null when no flag holds.
		String[] codiciCreditoNonDisponibili = null;
		
		if (isModelloUSC()) 
			codiciCreditoNonDisponibili = new String[]{"06", "38", "78", "84", "85", "86", "87", "88", "89", "90", "91", "92", "93"};
		
		if (isModelloUPF() || isModelloUSP()) 
			codiciCreditoNonDisponibili = new String[]{"38", "82"};
		
		if (isModelloENC())
			codiciCreditoNonDisponibili=  new String[]{"38", "78", "84", "86", "87", "91", "92"};
		
		String ciResiduo = getCodice(quadro, primaRiga+1, 1, mod);
		// 1012 is passed to DIA only when the residual field exists and the code is in the list.
		if (esiste_almeno_un_codice(codiciCreditoNonDisponibili, codice) && doc.dich.esisteCampo(ciResiduo)) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", ciResiduo, "", "");
		
	}
	
	private void liquidaAnnoPresentazione(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String anno = getCodice(quadro, primaRiga, 3, mod);
		
		// Code 79 needs the year in column 3, giving 1016 when it is missing. Any other code must
		// leave the year empty, giving 4880 through controllaAmmesso.
		if (codice.equals("79") && !doc.dich.esisteCampo(anno)) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", anno, "", "");

		controllaAmmesso(new String[]{"79"}, codice, anno);
		
	}

	private void liquidaCodiceRegione(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String regione = getCodice(quadro, primaRiga, 2, mod);
		
		// Same rule for the region in column 2, tied to code 82.
		if (codice.equals("82") && !doc.dich.esisteCampo(regione)) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", regione, "", "");
		
		controllaAmmesso(new String[]{"82"}, codice, regione);
	}
	
	/**
	 * Mappa modulo -> codice credito, per tutti i moduli.
	 */
	private LinkedHashMap<String, String> getCodiciPresenti() {
		
		LinkedHashMap<String, String> lista = new LinkedHashMap<String, String>();
		
		for (int m=1; m<=getNumMaxMod(); m++) {
			
			String mod = Util.formNum(8, m);
			
			String codice = getCampoCodiceCredito(mod);

			lista.put(mod, S(codice));
		}
		return lista;
	}
	
	/**
	 * Controlla il codice credito e ne inserisce la descrizione.
	 */
	private void liquidaCodiceCredito(String mod) {

		String codiceCampo = getCampoCodiceCredito(mod);
		// A filled code field for which esisteSezioneRU is false over rows primaRiga+1 to
		// ultimaRiga calls DIA with 4882.
		if (doc.dich.esisteCampo(codiceCampo) && !esisteSezioneRU(primaRiga + 1, ultimaRiga))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4882", codiceCampo, "", "");
		
		// Description cut to 26 characters. It is written for every module under MU001001 followed
		// by the module, and is empty when the code is not found.
		String valore = getDescrizioneCodice(codiceCampo, 26);
		
		inserisciCampo("MU001001" + mod, valore);
	}
	
	private String getDescrizioneCodice(String codiceCampo, int maxLength) {
		
		// The resource name is built from getAnnoImpostaYY(), so each year reads its own code
		// table.
		String anno = getAnnoImpostaYY();
		UtilizzaRisorsa risorsa = new UtilizzaRisorsa("UNI" + anno +  "_codiciCreditiImposta");
		
		String desc = risorsa.getDescrizione(S(codiceCampo));
		if (desc == null)
			desc = "";
		
		// A maxLength of -1 turns truncation off. Longer texts go through Util.accorciaFrase with
		// a third argument of 6.
		if (maxLength != -1) {
			if (desc.length() > maxLength) {
				desc = Util.accorciaFrase(desc, maxLength, 6);
			}
		}
		return desc;
	}
	
	/**
	 * Half-open range, so codiceA is excluded. Codes come from String.valueOf without padding, so
	 * a range below 10 would give "5", not "05".
	 */
	private String[] getCodici(int codiceDa, int codiceA) {
		ArrayList<String> lista = new ArrayList<String>();
		
		for (int codice = codiceDa; codice < codiceA; codice++) {
			
			lista.add(String.valueOf(codice));
		}
		
		return lista.toArray(new String[lista.size()]);
	}
	
	/**
	 * Varargs form for sparse lists, with the same unpadded rendering.
	 */
	private String[] getCodici(int... codice) {
		ArrayList<String> lista = new ArrayList<String>();
		
		for (int i=0; i<codice.length; i++) 
			lista.add(String.valueOf(codice[i]));
		
		return lista.toArray(new String[lista.size()]);
	}
	
	/**
	 * Plain membership test on the given list. The caller combines it with solare to decide on
	 * 4875.
	 */
	private boolean codicePresentabileSoloPerAnnoNonSolare(String codiceCredito, String[] codiciSolari) {
		for (int i=0; i<codiciSolari.length; i++) {
			String codice = codiciSolari[i];
			
			if (codice.equals(codiceCredito))
				return true;
		}
		return false;
	}

	/**
	 * Collects the region of each module that has the code and a filled region, then inverts the
	 * map to region-to-module. Returns true only if at least two modules have a region and all
	 * share it. Modules without a region are ignored, so code 82 on three modules with one region
	 * filled returns false.
	 */
	private boolean stessoCodiceRegioneSuPiuModuli(String codiceCredito) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int m=1; m<=getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codiceCampo = getCampoCodiceCredito(mod);
			String codiceRegione = getCodice(quadro, primaRiga, 2, mod);
			
			if (S(codiceCampo).equals(codiceCredito) && doc.dich.esisteCampo(codiceRegione))					
				map.put(mod, S(codiceRegione));
		}
		Iterator<String> it1 = map.keySet().iterator();
		HashMap<String, String> regioni = new HashMap<String, String>();
		while (it1.hasNext()) {
			String key = it1.next();
			String regione = map.get(key);
			
			regioni.put(regione, key);
		}

		if (map.size() > 1 && regioni.size() == 1) {
			// più moduli con lo stesso codice credito, ma un solo codice regione
			return true;
		}
		
		return false;
	}

	/**
	 * Ritorna il modulo dell'ultimo modulo compilato dall'utente.
	 * 
	 * @param map
	 * @return chiave dell'ultimo elemento della mappa.
	 */
	private String getModuloDellUltimo(String codiceCredito, LinkedHashMap<String, String> map, boolean filtraPerCodiceCredito) {
		// With the filter on, keeps only the entries whose value equals codiceCredito and returns
		// the last key in iteration order. For the map from getCodiciPresenti, that is the highest
		// module number. Example: modules 1, 2 and 3 with codes 79, 17 and 79, looked up with
		// "79", give module 3. No match returns "".
		Iterator<String> it1 = map.keySet().iterator();
		
		if (filtraPerCodiceCredito) {
			LinkedHashMap<String, String> newMap = new LinkedHashMap<String, String>();
			
			while (it1.hasNext()) {
				String modulo = it1.next();
				String value = map.get(modulo);
				if (value.equals(codiceCredito)) {
					newMap.put(modulo, value);
				}
			}
			
			map = newMap;
		}
		
		it1 = map.keySet().iterator();
		String modulo = "";
		while (it1.hasNext()) {
			modulo = it1.next();
		}

		return modulo;
	}

	/**
	 * Same inversion as stessoCodiceRegioneSuPiuModuli, keyed on the year in column 3. It is true
	 * when two or more modules with the code and a year all share one year.
	 */
	private boolean esisteSuPiuAnni(String codiceCredito) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int m=1; m<=getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codiceCampo = getCampoCodiceCredito(mod);
			String anno = getCodice(quadro, primaRiga, 3, mod);
			
			if (S(codiceCampo).equals(codiceCredito) && doc.dich.esisteCampo(anno)) 					
				map.put(mod, S(anno));
		}

		Iterator<String> it1 = map.keySet().iterator();
		HashMap<String, String> listaAnni = new HashMap<String, String>();
		while (it1.hasNext()) {
			String key = it1.next();
			String anno = map.get(key);
			
			listaAnni.put(anno, key);
		}

		if (map.size() > 1 && listaAnni.size() == 1) {
			// più moduli con lo stesso codice credito, ma un solo anno
			return true;
		}
		
		return false;
	}

	/**
	 * True se non specificato. E' DEFAULT.
	 * 
	 * @param codice
	 * @return si/no
	 */
	private boolean puoEsserePresenteSuPiuModuli(String codice) {
		
		// Null, blank and "0" codes count as repeatable, so empty modules never add to 4732.
		if (codice == null || codice.trim().equals("0") || codice.trim().equals(""))
			return true;
		
		// Only these codes may repeat across modules. Any other code on two modules is blocked by
		// 4732.
		String[] piuDiUnModulo = new String[]{"79", "80", "81", "81", "82"};
		
		for (int j=0; j<piuDiUnModulo.length; j++) {
			if (piuDiUnModulo[j].equals(codice))
				return true;
		}
		return false;
	}
	
	/**
	 * Counts exact matches. codice must be non-null, since equals is called on it.
	 */
	private int count(String[] codiciPresenti, String codice) {
		int count = 0;
		for (int i=0; i<codiciPresenti.length; i++) {
			if (codice.equals(codiciPresenti[i])) 
				count++;
		}
		return count;
	}
	
	private void controllaNonAmmesso(String[] codiciNonAmmessi, String codice, String campo) {
		
		// 4880 (Blocc no BP)
		if (doc.dich.esisteCampo(campo) && esiste_almeno_un_codice(codiciNonAmmessi, codice)) {
			// Acts only when the field exists. The fourth argument passed to DIA is S(campo),
			// whereas controllaAmmesso passes "".
			DIA(d.getInf().BLOCCANTE_NO_BP, "4880", campo, S(campo), "");
		}
	}
	
	private void controllaAmmesso(String[] codiciAmmessi, String codice, String campo) {
		
		// 4880 (Blocc no BP)
		if (doc.dich.esisteCampo(campo) && !esiste_almeno_un_codice(codiciAmmessi, codice)) {
			// The inverse test: a filled field whose code is missing from codiciAmmessi calls DIA
			// with 4880.
			DIA(d.getInf().BLOCCANTE_NO_BP, "4880", campo, "", "");
		}
	}

	/**
	 * Keyed by code. A code found on several modules is recomputed for each of them and stored
	 * again with the same value.
	 */
	private HashMap<String, Long> getTotaleRicevutiMap(String[] codiciPresenti) {
		HashMap<String, Long> map = new HashMap<String, Long>();
		
		for (int i=0; i<codiciPresenti.length; i++) {
			String codice = codiciPresenti[i];
			long ricevuti = getTotaleRicevutiSuPiuModuli(codice);
			map.put(codice, ricevuti);			
		}
		
		return map;
	}

	
}
