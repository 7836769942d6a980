/*
 * Validates and partly computes the tax-credit section of a declaration, one credit code per
 * module, with each module's fields addressed as rows offset from primaRiga and columns read
 * through getCodice. liquidaComponente first gathers every module's credit code and builds
 * per-code totals across all modules for the received amount (primaRiga + 2) and the transferred
 * amount (primaRiga + 9). It then runs cross-module code checks and walks the modules in order
 * through a fixed sequence of per-row checks, ending with the residual credit it writes. The codes
 * each field admits, and several limits, depend on the model flags isModelloUSC, UPF, USP and ENC
 * and on the solare flag. Problems are reported through DIA with a diagnostic code, a focus field
 * and arguments, and computed values are written back with inserisciCampo.
 */
package it.zallavo.entrate.sco.modUNICO2016;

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
	
	/**
	 * Set only by the constructor. When true, the cross-module check rejects the codes in its
	 * solar list, and the DLGS and riversato checks reject a non-zero amount for certain codes.
	 */
	boolean solare = false;
	
	/**
	 * Passes every argument except solare straight to SezioneRU, whose quadro, row range, module
	 * count and document are used by every check here.
	 */
	public SezioneRUCreditiImpostaImprese(
			Hashtable<String, String> codiciRic, 
			Hashtable<String, String> codiciSezioniPresenti, int confermaRC, 
			Trace d, ContenutoDocumento doc, 
			String quadro, 
			long numMaxMod, 
			int primaRiga, int ultimaRiga, 
			String tipoMod,
			boolean solare) {
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
		this.solare = solare;
	}

	/**
	 * Field code of the credit-code cell (row primaRiga, column 1 of module mod); nearly every
	 * check reads the module's code through it.
	 */
	private String getCampoCodiceCredito(String mod) {
		return getCodice(quadro,  primaRiga, 1, mod);
	}
	
	@Override
	protected void preliquidaComponente() {
		// Seeds with 0 the field built from quadro, ultimaRiga formatted to three places by
		// Util.formNum, column 001 and module 00000001.
		inserisciCampo(quadro + Util.formNum(3, ultimaRiga) + "001" + "00000001", 0D);
	}
	
	/**
	 * Field of the given column on the row rigaTotaleCreditiCompensazione, always on module
	 * 00000001. Columns 1, 2 and 3 cap the IRES/IRPEF acconti, the IVA acconti and the imposta
	 * sostitutiva uses.
	 */
	private String getCodiceTotaleCreditiCompensazione(int colonna) {
		return getCodice(quadro, rigaTotaleCreditiCompensazione, colonna, "00000001");
	}
	
	@Override
	protected void liquidaComponente() {
		
		// Called before the per-module loop, so anything it writes is in place when the
		// compensation caps are read.
		liquidaTotaliDaUtilizzare();
		
		// Map from module key to that module's code, in module order from 1 to getNumMaxMod(),
		// with an entry for every module, including those whose code is empty.
		LinkedHashMap<String, String> codiciPresenti = getCodiciPresenti();
		String[] arrayCodiciPresenti = valuesToArray(codiciPresenti);

		// Totals are computed once over all modules before the loop, so each module of a
		// multi-module code is compared against the full sum rather than a partial one.
		HashMap<String,Long> totaleRicevutiSuPiuModuli = getTotaleRicevutiMap(arrayCodiciPresenti);
		
		// Transferred-credit row, shared by the totals map and both transfer checks so they read
		// the same cells.
		int rigaCreditiTrasferiti = primaRiga + 9;
		HashMap<String,Long> totaleTrasferitiSuPiuModuli = getTotaleTrasferitiMap(arrayCodiciPresenti, rigaCreditiTrasferiti);
				
		// Cross-module rules run once here, not inside the loop, because they look at every
		// module's code together.
		controllaCodiciSuPiuModuli(codiciPresenti);
		
		// Each module goes through the same order: code and header cells, prior residual, entitled
		// amount, the uses in row 6, riversato, ceduto, trasferito, rimborso, and last the
		// residual, which reads most of the rows checked before it.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);

			controllaCIRicevuto(mod, totaleRicevutiSuPiuModuli, codiciPresenti);
			
			liquidaCodiceCredito(mod);
			liquidaCodiceRegione(mod);
			liquidaAnnoPresentazione(mod);
			
			liquidaCIresiduoPrecDic(mod);

			liquidaCreditoSpettante(mod);
			
			liquidaCreditoUtilizzatoDLGS24197(mod);
			// ENC skips the ritenute check and USP skips the IRES/IRPEF check. IRAP and ceduto
			// column 2 run only for USC, and USP gets a combined ceduto/trasferito check in place
			// of the USC/ENC transfer check.
			if (!isModelloENC())
				liquidaCreditoUtilizzatoAiFiniRitenute(mod);
			
			liquidaCreditoUtilizzatoAiFiniIVA(mod);
			if (!isModelloUSP())
				liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(mod);
			liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(mod);
			if (isModelloUSC())
				liquidaCreditoUtilizzatoAiFiniIRAP(mod);
			
			liquidaCreditoRiversato(mod);
			
			liquidaCreditoCeduto(mod);
			
			if (isModelloUSC())
				liquidaCreditoCedutoCol2(mod);

			if (isModelloUSC() || isModelloENC())
				liquidaCreditoTrasferito(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli, rigaCreditiTrasferiti);

			if (isModelloUSP())
				liquidaCreditoCedutoTrasferitoUSP(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli, rigaCreditiTrasferiti);
			
			liquidaCreditoRichiestoRimborso(mod);
			
			liquidaCreditoResiduoDaRiportarareSuccDich(mod);
		}
	}

	/**
	 * Copies the map values in module order with duplicates kept; count relies on this to tell how
	 * many modules carry a code.
	 */
	private String[] valuesToArray(HashMap<String, String> codiciPresenti) {
		int size = codiciPresenti.values().size();
		return codiciPresenti.values().toArray(new String[size]); 
	}

	private void controllaCodiciSuPiuModuli(LinkedHashMap<String, String> codiciPresenti) {
		// Loops over every module, so a rule broken by a code on two modules is raised once for
		// each of those modules. Both raises carry the same focus field from
		// getCampoFocusDaCodiceCredito.
		Iterator<String> codici = codiciPresenti.keySet().iterator();
		while (codici.hasNext()) {
			String mod = codici.next();
			String codiceCredito = codiciPresenti.get(mod);

			String campo = getCampoCodiceCredito(mod);

			// regola per i codici dei crediti solari
			String[] codiciCreditoAmmessi = getCodici(new String[] {"B1", "C1", "C3", "C4", "C5"}, new int[] {78, 84, 96, 97, 98});
			if (isModelloENC()) 
				codiciCreditoAmmessi = getCodici(new String[] {"C1", "C4", "C5", "C6"}, new int[] {84, 96, 97, 98});
			
			// Only when solare is set: a code in the list raises 4875 on the code cell of the last
			// module carrying that code.
			if (solare)
				if (codicePresentabileSoloPerAnnoNonSolare(S(campo), codiciCreditoAmmessi)) {
					String campoFocus = getCampoFocusDaCodiceCredito(1, 1, mod, codiciPresenti);
					DIA(d.getInf().BLOCCANTE_NO_BP ,"4875", campoFocus, "", ""); 
				}

			// Number of modules whose code equals this one. For example, "20" on modules 1 and 3
			// gives 2, and because "20" is not allowed on several modules, 4732 is raised.
			int codiceCount = count(valuesToArray(codiciPresenti) , codiceCredito);
			// Null, empty and "0" codes pass puoEsserePresenteSuPiuModuli, so blank modules never
			// raise 4732 however many there are.
			boolean nonDisponibileSuPiuModuli = (!puoEsserePresenteSuPiuModuli(codiceCredito)) && codiceCount > 1;
			if (nonDisponibileSuPiuModuli) {
				String campoFocus = getCampoFocusDaCodiceCredito(1, 1, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP ,"4732", campoFocus,"",""); 
			}

			// Code 82 on several modules needs differing regions. When more than one of them has a
			// region and all regions match, 4878 goes on the region cell (column 2) of the last
			// module with 82.
			boolean regionePresentePiuModuli82 = 
					codiceCredito.equals("82") 
					&& codiceCount > 1 
					&& stessoCodiceRegioneSuPiuModuli(codiceCredito);
			if (regionePresentePiuModuli82) {
				String campoFocus = getCampoFocusDaCodiceCredito(1, 2, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP ,"4878", campoFocus, S(campoFocus), ""); // regione
			}

			// Same rule for code 79 on the year cell (column 3): two modules with 79 and the same
			// year raise 4772.
			boolean piuDiUnAnnoPresente = 
					codiceCredito.equals("79") 
					&& codiceCount > 1 
					&& esisteSuPiuAnni(codiceCredito);
			if (piuDiUnAnnoPresente) {
				String campoFocus = getCampoFocusDaCodiceCredito(1, 3, mod, codiciPresenti); 
				DIA(d.getInf().BLOCCANTE_NO_BP ,"4772", campoFocus, S(campoFocus), ""); // anno
			}
		}
	}

	/**
	 * Builds the focus field at (riga, colonna) on the last module carrying the same code as mod,
	 * found by getModuloDellUltimo over the module-ordered map. When only one module carries the
	 * code, that module is mod itself.
	 */
	private String getCampoFocusDaCodiceCredito(int riga, int colonna, String mod, LinkedHashMap<String, String> mappaCodici) {
		String campoOriginale = getCampoCodiceCredito(mod);
		String codiceCredito = S(campoOriginale);
		String moduloNuovo = getModuloDellUltimo(codiceCredito, mappaCodici, true);
		return getCodice(quadro, riga, colonna, moduloNuovo);
	}
	
	/**
	 * Computes the residual to carry forward into primaRiga + 11, writes it with inserisciCampo
	 * and compares the declared value with controllaUguaglianza. The residual is the base sum plus
	 * riversato (row 7), minus the DLGS use (row 5), all seven row 6 uses, both ceduto columns
	 * (row 8), both row 9 columns and rimborso (row 10).
	 */
	private void liquidaCreditoResiduoDaRiportarareSuccDich(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		// For 06, 38 and 82 the residual is forced to 0 whatever the sum; UPF, USP and ENC drop 06
		// from that list.
		String[] codiciNonAmmessi = new String[] {"06", "38", "82"};
		if (isModelloUPF() || isModelloUSP() || isModelloENC())
			codiciNonAmmessi = new String[] {"38", "82"};
		
		String campo = getCodice(quadro, primaRiga + 11, 1, mod);
		
		long controllo = 
				getSommaSommaCrediti(mod, false) + 
				L(getCodice(quadro, primaRiga + 7, 1, mod)) - 
				(L(getCodice(quadro, primaRiga + 5, 1, mod)) + 
				L(getCodice(quadro, primaRiga + 6, 1, mod)) + 
				L(getCodice(quadro, primaRiga + 6, 2, mod)) + 
				L(getCodice(quadro, primaRiga + 6, 3, mod)) + 
				L(getCodice(quadro, primaRiga + 6, 4, mod)) + 
				L(getCodice(quadro, primaRiga + 6, 5, mod)) + 
				L(getCodice(quadro, primaRiga + 6, 6, mod)) + 
				L(getCodice(quadro, primaRiga + 6, 7, mod)) + 
				L(getCodice(quadro, primaRiga + 8, 1, mod)) + 
				L(getCodice(quadro, primaRiga + 8, 2, mod)) + 
				L(getCodice(quadro, primaRiga + 9, 1, mod)) + 
				L(getCodice(quadro, primaRiga + 9, 2, mod)) + 
				L(getCodice(quadro, primaRiga + 10, 1, mod)));
		// Example: base 350, riversato 0, DLGS 30, row 6 uses 120, ceduto 50 and the rest 0 give
		// 350 - 200 = 150. The code override below comes after, so for the listed codes the result
		// is 0 even when the sum is positive.
		controllo = getValoreSePositivo(controllo);

		if (esiste_almeno_un_codice(codiciNonAmmessi, codice))
			controllo = 0L;
		
		inserisciCampo(campo, controllo);
		controllaUguaglianza(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Rimborso (primaRiga + 10) is admitted only for per-model codes. It must not exceed the base
	 * sum plus riversato minus the DLGS use, less the model's uses.
	 */
	private void liquidaCreditoRichiestoRimborso(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 10, 1, mod);

		String[] codiciAmmessi = new String[] {"01", "05", "80", "90"};

		if (isModelloUPF() || isModelloUSP())
			codiciAmmessi = new String[] {"01", "05"};
		if (isModelloENC())
			codiciAmmessi = new String[] {"01"};

		controllaAmmesso(codiciAmmessi, codice, campo);
	
		
		// The uses of the form type are summed in utilizzati, which lowers the spettante ceiling.
		long spettante =
				getSommaSommaCrediti(mod, false) + 
				L(getCodice(quadro, primaRiga + 7, 1, mod)) - 
				L(getCodice(quadro, primaRiga + 5, 1, mod)); 

		long utilizzati = 0L;
		if (isModelloENC()) {
			utilizzati = utilizzati +
					L(getCodice(quadro, primaRiga + 8, 1, mod)) +
					L(getCodice(quadro, primaRiga + 9, 1, mod));
		}
		else if (isModelloUSP()) {
			utilizzati = L(getCodice(quadro, primaRiga + 9, 1, mod));
		}
		else if (isModelloUSC()) {
			utilizzati = 
					L(getCodice(quadro, primaRiga + 6, 1, mod)) +
					L(getCodice(quadro, primaRiga + 6, 2, mod)) +
					L(getCodice(quadro, primaRiga + 6, 3, mod)) +
					L(getCodice(quadro, primaRiga + 6, 4, mod)) +
					L(getCodice(quadro, primaRiga + 6, 5, mod)) +
					L(getCodice(quadro, primaRiga + 6, 6, mod)) +
					L(getCodice(quadro, primaRiga + 6, 7, mod)) +

					L(getCodice(quadro, primaRiga + 8, 2, mod)) +
					L(getCodice(quadro, primaRiga + 9, 1, mod));
		}
	
		// Example for USC: base 350 plus riversato 0 minus DLGS 30 gives 320. With row 6 uses of
		// 120, ceduto column 2 of 20 and trasferito 0, the cap is 320 - 140 = 180. For UPF no
		// branch matches, so utilizzati stays 0.
		spettante = spettante - utilizzati;
		controllaMinoreUgualeNP(campo, spettante, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Runs for USC and ENC. The transfer cell is capped by getTotaleCreditoImpostaSenzaIres. For
	 * codes other than 79 and 82, this module's transfer is then compared with
	 * liquidaRUCreditiTrasferiti for the code; 79 and 82 go to the all-modules comparison.
	 */
	private void liquidaCreditoTrasferito(String mod, String[] arrayCodiciPresenti, HashMap<String, Long> totaleTrasferitiSuPiuModuli, int rigaCreditiTrasferiti) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);
		String[] codiciCampoNonAmm = new String[] {"94"};

		if (isModelloUSC()) {
			// Code 94 is refused on the transfer cell only for USC.
			controllaNonAmmesso(codiciCampoNonAmm, codice, campo);
		}
		
		long controllo = getTotaleCreditoImpostaSenzaIres(mod);
		controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
		
		boolean codiceSuUnSoloModulo = isCodiceDaIndicareSuUnSoloModulo(codice);
		if (codiceSuUnSoloModulo) {
			// e cosa succede se viene indicato sull altro modulo???
			long totaleTrasferiti = liquidaRUCreditiTrasferiti(codice);
			valoreUgualeRispettoAlControllo(L(campo), totaleTrasferiti, campo, codiceErroreTrasferiti);
		}
		else {
			liquidaCreditoTrasferitoSuTuttiModuli(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli, rigaCreditiTrasferiti);
		}
	}

	/**
	 * Runs over every code in the totals map, not only the current module's. For each code it
	 * compares the transfer sum across modules with liquidaRUCreditiTrasferiti for that code.
	 */
	private void liquidaCreditoTrasferitoSuTuttiModuli(String modCorrente, String[] codiciCreditoPresenti, HashMap<String, Long> totaleTrasferitiSuPiuModuli, int rigaCreditiTrasferiti) {
		// getCodiciPresenti adds one entry per module, so the array is empty only when
		// getNumMaxMod() is below 1.
		if (codiciCreditoPresenti != null && codiciCreditoPresenti.length != 0) {
			Iterator<String> codici = totaleTrasferitiSuPiuModuli.keySet().iterator();
			while (codici.hasNext()) {
				String codice = codici.next();
				
				long totalePerCodice = totaleTrasferitiSuPiuModuli.get(codice);
				long totaleTrasferiti = liquidaRUCreditiTrasferiti(codice);
				
				// il focus va sul campo del primo modulo che riporta questo codice
				String campoFocus = "";
				// The scan stops at the first match. Because the map keys came from the modules'
				// own codes, a module carrying the code is found.
				for (int m = 1; m <= getNumMaxMod(); m++) {
					String mod = Util.formNum(8, m);
					String codiceCampo = getCampoCodiceCredito(mod);
					String localCodice = S(codiceCampo);
					if (codice.equals(localCodice)) {
						campoFocus = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);
						break;
					}
				}
				
				valoreUgualeRispettoAlControllo(totalePerCodice, totaleTrasferiti, campoFocus, codiceErroreTrasferiti);
			}
		}
	}
	
	/**
	 * Ceduto column 1 (primaRiga + 8) is admitted for a per-model list of codes. For an admitted
	 * code it is capped by getTotaleCreditoImpostaCeduto and must match the ceded total for the
	 * code, with 4890/4897, or 4892/4895 for USC.
	 */
	private void liquidaCreditoCeduto(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		int colonna = 1;
		String campo = getCodice(quadro, primaRiga + 8, colonna, mod);

		String[] codiciAmmessi = new String[] {
				"20", "28", "41", "42", "43", "44", "45", "57", "58", "59", "60", "68", "69", "70", 
				"71", "72", "73", "85", "88", "89", "A1", "A4"
		};

		if (isModelloUPF() || isModelloUSP())
			codiciAmmessi = new String[] {
				"20", "28", "41", "42", "43", "44", "45", "57", "58", "59", "60", "68", "69", "70", 
				"71", "72", "73", "85", "A4"
		};

		if (isModelloENC())
			codiciAmmessi = new String[] {
				"28", "68", "A4", "C6"
		};

		controllaAmmesso(codiciAmmessi, codice, campo);
		
		// Only USC passes a natura: "01" for column 1, while liquidaCreditoCedutoCol2 uses "02".
		String natura = null;
		String codErrore = "4890";
		String codErroreNonParametrico = "4897";
		long ceduti = 0L;
		if (isModelloUSC()) {
			natura = "01";
			codErrore = "4892";
			codErroreNonParametrico = "4895";
			
			ceduti = getSommaCreditiCedutiUSC(codice, null, natura, colonna);
		}
		else {
			ceduti = getSommaCreditiCeduti(codice);
		}
		
		// Codes outside the admitted list get only the 4880 from controllaAmmesso, not the cap or
		// the sum comparison.
		if (esiste_almeno_un_codice(codiciAmmessi, codice)) {
			long controllo = getTotaleCreditoImpostaCeduto(mod);

			controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
			
			if (isModelloUSP()) {
				// per USP il confronto comprende anche il credito trasferito
				String campoRiga10 = getCodice(quadro, primaRiga + 9, colonna, mod);
				// Example for USP: ceduto 40 plus trasferito 60 against a ceded total of 100
				// passes; ceduto 40 with trasferito 0 raises codErrore.
				if (L(campo) + L(campoRiga10) != ceduti) {
					// The arguments are the field, the module-1 cells of primaRigaTrasferitiRU and
					// of the row four below it, and the code; USC also adds natura.
					String[] args = new String[] {
							campo, 
							getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"), 
							getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"), 
							codice};

					DIA(confermaRC ,codErrore , campo, S(campo), String.valueOf(ceduti), getCodiceModelloCCCYY(), args, codErroreNonParametrico); 
				}
			}
			else {
				if (L(campo) != ceduti) {
					String[] args = new String[] {
							campo, 
							getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"), 
							getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"), 
							codice};
					
					if (isModelloUSC())
						args = new String[] {
							campo, 
							getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"), 
							getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"), 
							codice,
							natura};

					DIA(confermaRC ,codErrore , campo, S(campo), String.valueOf(ceduti), getCodiceModelloCCCYY(), args, codErroreNonParametrico); 
				}
			}
		}
	}

	/**
	 * USC-only ceduto column 2, admitted for 80, 88, 89 and A1. It is capped by the base sum plus
	 * riversato minus the DLGS use, trasferito, rimborso and ceduto column 1, then compared with
	 * the natura "02" ceded sum under 4892/4896.
	 */
	private void liquidaCreditoCedutoCol2(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		int colonna = 2;
		String campo = getCodice(quadro, primaRiga + 8, colonna, mod);
		
		String[] codiciAmmessi = new String[] {"80", "88", "89", "A1"};
	
		String natura = "02";
		
		controllaAmmesso(codiciAmmessi, codice, campo);
		
		// Example: 350 + 0 - 30 - 0 - 0 - 50 = 270 is the highest value column 2 may hold.
		long controllo = 
				getSommaSommaCrediti(mod, false) + 
				L(getCodice(quadro, primaRiga + 7, 1, mod)) - 
				L(getCodice(quadro, primaRiga + 5, 1, mod)) -
				L(getCodice(quadro, primaRiga + 9, 1, mod)) - 
				L(getCodice(quadro, primaRiga + 10, 1, mod)) - 
				L(getCodice(quadro, primaRiga + 8, 1, mod)); 
		
		controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);

		long ceduti = getSommaCreditiCedutiUSC(codice, null, natura, colonna);
		if (L(campo) != ceduti) {
			String[] args = new String[] {
					campo, 
					getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"), 
					getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"), 
					codice,
					natura};

			DIA(confermaRC ,"4892" , campo, S(campo), String.valueOf(ceduti), getCodiceModelloCCCYY(), args, "4896"); 
		}
	}
	
	/**
	 * USP's replacement for the transfer check. A9 is refused in ceduto and trasferito is capped
	 * as in liquidaCreditoTrasferito. For codes other than 79 and 82, ceduto plus trasferito must
	 * equal getSommaCreditiCeduti for the code, or 5215 is raised.
	 */
	private void liquidaCreditoCedutoTrasferitoUSP(String mod, String[] arrayCodiciPresenti, HashMap<String, Long> totaleTrasferitiSuPiuModuli, int rigaCreditiTrasferiti) {
		String codice = S(getCampoCodiceCredito(mod));

		// ceduto
		String campoCeduto = getCodice(quadro, primaRiga + 8, 1, mod);
		String[] codiciCampoNonAmm = new String[] {"A9"};
		controllaNonAmmesso(codiciCampoNonAmm, codice, campoCeduto);

		// trasferito
		String campoTrasferito = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);
		long controllo2 = getTotaleCreditoImpostaSenzaIres(mod);
		controllaMinoreUgualeNP(campoTrasferito, controllo2, d.getInf().BLOCCANTE_NO_BP);

		boolean codiceSuUnSoloModulo = isCodiceDaIndicareSuUnSoloModulo(codice);
		if (codiceSuUnSoloModulo) {
			// e cosa succede se viene indicato sull altro modulo???
			long ceduti = getSommaCreditiCeduti(codice);

			long totale = L(campoCeduto) + L(campoTrasferito);
			if (totale != ceduti) {
				String campoFocus = campoCeduto;
				// The focus moves to the transfer cell when the module has no ceduto value.
				if (!doc.esisteCampo(campoCeduto))
					campoFocus = campoTrasferito;
				DIA(d.getInf().BLOCCANTE_NO_BP ,"5215" , campoFocus, String.valueOf(totale), ceduti); 
			}
		}
		else {
			liquidaCreditoTrasferitoSuTuttiModuli(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli, rigaCreditiTrasferiti);
		}
	}
	
	/**
	 * Row 8 columns 1 and 2 are subtracted and columns 4 and 5 of row 6 are left out; the other
	 * row 6 columns are summed as uses and reduce the result.
	 */
	private long getTotaleCreditoImpostaSenzaIres(String mod) {
		long creditoUtilizzato =
				L(getCodice(quadro, primaRiga + 6, 1, mod)) +
				L(getCodice(quadro, primaRiga + 6, 2, mod)) +
				L(getCodice(quadro, primaRiga + 6, 3, mod)) +
				L(getCodice(quadro, primaRiga + 6, 6, mod)) +
				L(getCodice(quadro, primaRiga + 6, 7, mod));
		// ENC leaves out every row 6 use.
		if (isModelloENC())
			creditoUtilizzato = 0;

		// Example: base 350 + riversato 0 - DLGS 30 - uses 100 - ceduto 50 - 20 - rimborso 0 gives
		// a transfer cap of 150.
		long controllo = 
				getSommaSommaCrediti(mod, false) + 
				L(getCodice(quadro, primaRiga + 7, 1, mod)) - 
				L(getCodice(quadro, primaRiga + 5, 1, mod)) - 

				creditoUtilizzato -
				L(getCodice(quadro, primaRiga + 8, 1, mod)) -
				L(getCodice(quadro, primaRiga + 8, 2, mod)) - 

				L(getCodice(quadro, primaRiga + 10, 1, mod)); 
		return controllo;
	}
	
	/**
	 * Same pattern as getTotaleCreditoImpostaSenzaIres but including columns 4 and 5 and
	 * subtracting row 9 instead of row 8 column 1.
	 */
	private long getTotaleCreditoImpostaCeduto(String mod) {
		long creditoUtilizzato =
				L(getCodice(quadro, primaRiga + 6, 1, mod)) +
				L(getCodice(quadro, primaRiga + 6, 2, mod)) +
				L(getCodice(quadro, primaRiga + 6, 3, mod)) +
				L(getCodice(quadro, primaRiga + 6, 4, mod)) +
				L(getCodice(quadro, primaRiga + 6, 5, mod)) +
				L(getCodice(quadro, primaRiga + 6, 6, mod)) +
				L(getCodice(quadro, primaRiga + 6, 7, mod));
		// ENC leaves out every row 6 use here too.
		if (isModelloENC())
			creditoUtilizzato = 0;

		// Example: base 350 - DLGS 30 - all row 6 uses 120 - trasferito 0 - rimborso 0 - ceduto
		// column 2 of 20 gives a ceduto column 1 cap of 180.
		long controllo = 
				getSommaSommaCrediti(mod, false) + 
				L(getCodice(quadro, primaRiga + 7, 1, mod)) - 
				L(getCodice(quadro, primaRiga + 5, 1, mod)) - 

				creditoUtilizzato -
				L(getCodice(quadro, primaRiga + 9, 1, mod)) -
				L(getCodice(quadro, primaRiga + 10, 1, mod)) - 

				L(getCodice(quadro, primaRiga + 8, 2, mod)); 
		return controllo;
	}

	/**
	 * Besides the per-model refusal list, when solare is set under USC or ENC, a code from the
	 * checked list with a non-zero riversato raises 1012, with "0" as the expected value.
	 */
	private void liquidaCreditoRiversato(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 7, 1, mod);
		String[] codiciNonAmmessi = new String[] {"90", "94", "B1", "B9"};
	
		if (isModelloUPF() || isModelloUSP())
			codiciNonAmmessi = new String[] {"86", "A3", "A9"};
		if (isModelloENC())
			codiciNonAmmessi = new String[] {"B9"};
		if (isModelloUPF() || isModelloUSP())
			codiciNonAmmessi = new String[] {"93", "A3", "A4", "A6", "A7", "A8", "A9", "B3", "B9", "C2"};
		
		controllaNonAmmesso(codiciNonAmmessi, codice, campo);
		
		boolean condizioneCodice = false;
		if (isModelloUSC())
			condizioneCodice = verificaCondizioneCodice(new String[]{"93", "A4", "A6", "A7", "A8", "A9", "B3", "C2"}, codice);
		else if (isModelloENC())
			condizioneCodice = verificaCondizioneCodice(new String[]{"93", "A4", "A9", "B3", "C2"}, codice);

		if ((isModelloUSC() || isModelloENC()) && condizioneCodice && solare && L(campo) != 0)
			DIA(d.getInf().BLOCCANTE_NO_BP ,"1012", campo, S(campo), "0"); // importo
	}

	/**
	 * USC only: IRAP use (row 6, column 7) is admitted for 90, 94 and B1 and capped by the base
	 * sum at the confermaRC level rather than as blocking.
	 */
	private void liquidaCreditoUtilizzatoAiFiniIRAP(String mod) {
		if (isModelloUSC()) {
			String codice = S(getCampoCodiceCredito(mod));

			String campo = getCodice(quadro, primaRiga + 6, 7, mod);
			String[] codiciAmmessi = new String[] {"90", "94", "B1"};
	
			controllaAmmesso(codiciAmmessi, codice, campo);
			long controllo = getSommaSommaCrediti(mod, false);
			controllaMinoreUguale(campo, controllo, confermaRC);
		}
	}
	
	/**
	 * Column 6 is admitted for 17 and 20 (only 17 for ENC). It is capped both by the base sum and
	 * by compensation total column 3, so the smaller of the two binds.
	 */
	private void liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(String mod) {
		String codice = S(getCampoCodiceCredito(mod));

		String campo = getCodice(quadro, primaRiga + 6, 6, mod);
		String[] codiciAmmessi = new String[] {"17", "20"};

		if (isModelloENC())
			codiciAmmessi = new String[] {"17"};
		
		controllaAmmesso(codiciAmmessi, codice, campo);

		long controllo = getSommaSommaCrediti(mod, false);
		controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
		
		// non deve superare il totale da utilizzare in compensazione (colonna 3)
		long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(3));
		controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Columns 4 and 5 of row 6. Column 4 is capped by the base sum. Column 5 is capped by the base
	 * sum minus the RU007004 field of the same module and by compensation column 1; for example,
	 * base 350 and RU007004 of 100 give 250.
	 */
	private void liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(String mod) {
		String codice = S(getCampoCodiceCredito(mod));

		int[] colonne = new int[] {4, 5};
		
		for (int i = 0; i < colonne.length; i++) {
			String campo = getCodice(quadro, primaRiga + 6, colonne[i], mod);
			String[] codiciAmmessi = new String[] {"17", "20", "85", "90", "94", "B1"};
			if (isModelloUPF())
				codiciAmmessi = new String[] {"17", "20", "85"};
			if (isModelloUSP())
				codiciAmmessi = new String[] {};
			if (isModelloENC())
				codiciAmmessi = new String[] {"17"};
	
			controllaAmmesso(codiciAmmessi, codice, campo);

			boolean acconti = (colonne[i] == 5);
			// The caps apply only when the field holds a value.
			if (doc.dich.esisteCampo(campo)) {
				long controllo = 0;

				if (acconti) {
					controllo = getSommaSommaCrediti(mod, false) - (L("RU007004" + mod));
					controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
					
					// non deve superare il totale da utilizzare in compensazione (colonna 1)
					long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(1));				
					controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione, d.getInf().BLOCCANTE_NO_BP);
				}
				else {
					controllo = getSommaSommaCrediti(mod, false);
					controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}
	}

	/**
	 * Columns 2 and 3 of row 6. The column 3 cap takes column 2 off the base, so base 350 and
	 * column 2 of 80 allow at most 270.
	 */
	private void liquidaCreditoUtilizzatoAiFiniIVA(String mod) {
		String codice = S(getCampoCodiceCredito(mod));

		int[] colonne = new int[] {2, 3};

		for (int i = 0; i < colonne.length; i++) {
			String campo = getCodice(quadro, primaRiga + 6, colonne[i], mod);

			String[] codiciAmmessi = null;
			if (isModelloUSC())
				codiciAmmessi = new String[] {"02", "17", "20", "85", "94"};
			if (isModelloUPF() || isModelloUSP())
				codiciAmmessi = new String[] {"02", "17", "20", "85"};
			if (isModelloENC())
				codiciAmmessi = new String[] {"02", "17"};

			controllaAmmesso(codiciAmmessi, codice, campo);

			int tipoDiagnostico =  d.getInf().BLOCCANTE_NO_BP;
			
			// senza dati IVA la diagnostica è solo in conferma
			if (!esisteIVA())
				tipoDiagnostico = d.getInf().CONFERMA;
			
			boolean ivaAcconti = (colonne[i] == 3);
			if (doc.dich.esisteCampo(campo)) {
				long controllo = getSommaSommaCrediti(mod, ivaAcconti);

				controllaMinoreUguale(campo, controllo, tipoDiagnostico);
				
				boolean casellaIVAbarrata = (L("#B11") == 1L);
				// Only when #B11 reads 1 is column 3 also held to compensation column 2, and that
				// check stays blocking even without IVA data.
				if (ivaAcconti && casellaIVAbarrata) {
					// non deve superare il totale da utilizzare in compensazione (colonna 2)
					long totaleDaUtilizzareInCompensazioneIVA = L(getCodiceTotaleCreditiCompensazione(2));
					controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazioneIVA, d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}
	}
	
	/**
	 * Base for most caps: prior residual (primaRiga + 1), received amount (+2) and amount entitled
	 * in the period (+4, column 3), added by somma. With sottraiIVAAcconti, IVA column 2 is taken
	 * off; for example, 100 + 50 + 200 = 350, or 270 after subtracting 80.
	 */
	private long getSommaSommaCrediti(String mod, boolean sottraiIVAAcconti) {
		// questo controllo viene ripetuto piu volte
		String[] campi = new String[] {
				getCodice(quadro, primaRiga + 1, 1, mod),
				getCodice(quadro, primaRiga + 2, 1, mod),
				getCodice(quadro, primaRiga + 4, 3, mod)

		};
		long controllo = somma(campi);
		if (sottraiIVAAcconti)
			controllo = controllo - (
					L(getCodice(quadro, primaRiga + 6, 2, mod)));
		return controllo;
	}

	/**
	 * Ritenute use (row 6, column 1) is admitted for 20 and 85 and capped by the same three-cell
	 * sum as getSommaSommaCrediti, at CONFERMA level only.
	 */
	private void liquidaCreditoUtilizzatoAiFiniRitenute(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 6, 1, mod);
		String[] codiciAmmessi = new String[] {"20", "85"};

		if (isModelloENC())
			codiciAmmessi = new String[] {};
		
		controllaAmmesso(codiciAmmessi, codice, campo);
		
		if (doc.dich.esisteCampo(campo)) {
			String[] campi = new String[] {
					getCodice(quadro, primaRiga + 1, 1, mod),
					getCodice(quadro, primaRiga + 2, 1, mod),
					getCodice(quadro, primaRiga + 4, 3, mod)
			};
			controllaMinoreUguale(campo, somma(campi), d.getInf().CONFERMA);
		}
	}

	/**
	 * DLGS use (primaRiga + 5) is refused for B9 under ENC, for 90, 94, B1 and B9 under USC, and
	 * for the longer list otherwise. The solare 1012 rule mirrors liquidaCreditoRiversato.
	 */
	private void liquidaCreditoUtilizzatoDLGS24197(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 5, 1, mod);
		String[] codiciNonAmmessi = new String[] {"86", "A3", "A9"};
		if (isModelloENC())
			codiciNonAmmessi = new String[] {"B9"};
		else if (isModelloUSC())
			codiciNonAmmessi = new String[] {"90", "94", "B1", "B9"};
		else 
			codiciNonAmmessi = new String[] {"93", "A4", "A6", "A7", "A8", "A9", "B3", "B9", "C2"};
		
		controllaNonAmmesso(codiciNonAmmessi, codice, campo);
		
		boolean condizioneCodice = false;
		if (isModelloUSC())
			condizioneCodice = verificaCondizioneCodice(new String[]{"93", "A4", "A6", "A7", "A8", "A9", "B3", "C2"}, codice);
		else if (isModelloENC())
			condizioneCodice = verificaCondizioneCodice(new String[]{"93", "A4", "A9", "B3", "C2"}, codice);

		if ((isModelloUSC() || isModelloENC()) && condizioneCodice && solare && L(campo) != 0)
			DIA(d.getInf().BLOCCANTE_NO_BP ,"1012", campo, S(campo), "0"); // importo
	}

	/**
	 * Case-insensitive membership test that stops at the first match; an empty list gives false.
	 */
	private boolean verificaCondizioneCodice(String[] codici, String codice) {
		boolean condizioneCodice = false;
		for (String cod : codici) {
			if (codice.equalsIgnoreCase(cod)) {
				condizioneCodice = true;
				break;
			}
		}
		return condizioneCodice;
	}
	
	// campi di focus: col. 1, col. 1 bis (solo USC), col. 3
	private void liquidaCreditoSpettante(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String spettanteDiCui = getCodice(quadro, primaRiga + 4, 1, mod);
		String spettanteDiCuiBis = getCodice(quadro, primaRiga + 4, 2, mod);
		String spettantePeriodo = getCodice(quadro, primaRiga + 4, 3, mod);
		
		String[] codiciAmmessi = null;
		if (isModelloUSC())
			codiciAmmessi = new String[] {"01", "80"};
		if (isModelloUPF() || isModelloENC() || isModelloUSP())
			codiciAmmessi = new String[] {"01"};
		
		// Column 1 is admitted for 01 (USC also for 80). Column 2 is admitted only for USC code
		// 80; other models admit nothing there, so any value raises 4880.
		controllaAmmesso(codiciAmmessi, codice, spettanteDiCui);

		if (isModelloUSC())
			codiciAmmessi = new String[] {"80"};
		else
			codiciAmmessi = new String[] {};
		
		controllaAmmesso(codiciAmmessi, codice, spettanteDiCuiBis);
		
		long sommaDiCui = L(spettanteDiCui) + L(spettanteDiCuiBis);
		// Column 3 must be at least column 1 plus column 2; for example, 30 and 20 require at
		// least 50.
		controllaMaggioreUguale(spettantePeriodo, sommaDiCui, d.getInf().BLOCCANTE_NO_BP);

		// When column 3 holds a value, the per-model list names codes that may not have an
		// entitled amount.
		if (doc.dich.esisteCampo(spettantePeriodo)) {
			String[] codiciNonAmmessi = new String[]{
					"03", "09", "VS", "TS",
					"20", "41", "42", "43", "44", "45", "48", "49", "50", "51", 
					"53", "54", "55", "57", "58", "59", "60", "63", "69", "70", 
					"71", "72", "73", "74", "75", "77", "79", "81", "85"
			};
			if (isModelloUPF())
				codiciNonAmmessi = new String[]{
						"03", "09", "VS", "TS",
						"20", "30", "41", "42", "43", "44", "45", "48", "49", "50", "51", 
						"53", "54", "55", "57", "58", "59", "60", "63", "69", "70", 
						"71", "72", "73", "74", "75", "77", "79", "81", "85"
				};
			if (isModelloENC())
				codiciNonAmmessi = new String[]{
						"03", "09", "TS", "48", "49", "51", "50", "53", "55", "63", "74", "75", "77", "79", "81",
						"A2"
				};
			
			controllaNonAmmesso(codiciNonAmmessi, codice, spettantePeriodo);
		}
	}

	private void liquidaAmmontareCostiSostenuti(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		
		String complessivo = getCodice(quadro, primaRiga + 3, 1, mod);
		boolean esisteComplessivo = doc.dich.esisteCampo(complessivo);
		String[] codiciAmmessiComplessivo = new String[] {"79"};

		String agevolato = getCodice(quadro, primaRiga + 3, 2, mod);
		boolean esisteAgevolato = doc.dich.esisteCampo(agevolato);
		String[] codiciAmmessiAgevolato = new String[] {"79"};

		controllaAmmesso(codiciAmmessiComplessivo, codice, complessivo);
		controllaAmmesso(codiciAmmessiAgevolato, codice, agevolato);

		if (esiste_almeno_un_codice(codiciAmmessiComplessivo, codice) ||
				esiste_almeno_un_codice(codiciAmmessiAgevolato, codice)) {

			boolean esisteCreditoSpettanteNelPeriodo = doc.dich.esisteCampo(getCodice(quadro, primaRiga + 4, 3, mod));
			if (esisteCreditoSpettanteNelPeriodo && !esisteAgevolato)
				DIA(d.getInf().BLOCCANTE_NO_BP ,"1016", agevolato, "", ""); // costi agevolati

			if (!codice.equals("83")) {
				if (!esisteComplessivo && esisteAgevolato)
					DIA(d.getInf().BLOCCANTE_NO_BP ,"1016", complessivo, "", ""); // agevolato ma non complessivo

				if (esisteAgevolato)
					if (esiste_almeno_un_codice(codiciAmmessiComplessivo, codice))
						controllaMinoreUguale(agevolato, L(complessivo), d.getInf().BLOCCANTE_NO_BP);
			}
		}
	}


	
	// *******************
	
	private long getTotaleRicevutiSuPiuModuli(String codice) {
		long ricevuti = 0L;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			if (S(getCampoCodiceCredito(mod)).equals(codice))
				ricevuti = ricevuti + L(getCodice(quadro, primaRiga + 2, 1, mod));
		}
		return ricevuti;
	}
	
	/**
	 * Runs only when the code cell exists. It refuses a received amount for per-model codes, with
	 * focus on the last module carrying the same code. The inherited controllaCIRicevuto then
	 * checks this module's amount under 4879 for single-module codes, or the all-modules total
	 * under 4877 for 79 and 82.
	 */
	private void controllaCIRicevuto(String mod, HashMap<String,Long> totaleRicevutiSuPiuModuli, LinkedHashMap<String, String> codiciPresenti) {
		String codiceCredito = S(getCampoCodiceCredito(mod));
		if (doc.esisteCampo(getCampoCodiceCredito(mod))) {
			int riga = primaRiga + 2;
			int colonna = 1;
			String campo = getCodice(quadro, riga, colonna, mod);
			
			String campoFocus = getCampoFocusDaCodiceCredito(riga, colonna, mod, codiciPresenti);
			
			if (isModelloUSC())
				controllaNonAmmesso(new String[]{"03", "06", "38", "94"}, codiceCredito, campoFocus);
			else if (isModelloUSP())
				controllaNonAmmesso(new String[]{"03", "38"}, codiceCredito, campoFocus);
			else
				controllaNonAmmesso(new String[]{"06", "38"}, codiceCredito, campoFocus);
			
			boolean codiceSuUnSoloModulo = isCodiceDaIndicareSuUnSoloModulo(codiceCredito);
			if (codiceSuUnSoloModulo)
				controllaCIRicevuto(L(campo), campoFocus, "4879", codiceCredito); // CI ricevuto
			else {
				// The map was built from the same per-module codes, so the lookup finds this
				// code's entry.
				long sommaRicevutiSuTuttiIModuli = totaleRicevutiSuPiuModuli.get(codiceCredito);
				controllaCIRicevuto(sommaRicevutiSuTuttiIModuli, campoFocus, "4877", codiceCredito);
			}
		}
	}

	// *******************
	
	private void liquidaCIresiduoPrecDic(String mod) {
		String campo = getCampoCodiceCredito(mod);
		String codice = S(campo);

		String[] codiciCreditoNonDisponibili = null;
		if (isModelloUSC()) 
			codiciCreditoNonDisponibili = getCodici(new String[] {"B1", "B5", "B6", "B7", "B8", "B9", "C1", "C2", "C3", "C4", "C5", "06"}, new int[] {38, 78, 84, 96, 97, 98});
		if (isModelloUPF() || isModelloUSP())
			codiciCreditoNonDisponibili = new String[] {"38", "87", "93", "A4", "A5", "A6", "A7", "A8", "B2", "B3", "B5", "B6", "B7", "B8", "B9", "C2"};
		if (isModelloENC()) 
			codiciCreditoNonDisponibili = new String[] {"38", "78", "84", "96", "97", "98", "B5", "B6", "B7", "B8", "B9", "C1", "C2", "C4", "C5", "C6"};
		
		String ciResiduo = getCodice(quadro, primaRiga + 1, 1, mod);

		if (esiste_almeno_un_codice(codiciCreditoNonDisponibili, codice))
			if (doc.dich.esisteCampo(ciResiduo))
				DIA(d.getInf().BLOCCANTE_NO_BP ,"1012", ciResiduo, "", ""); // importo
	}
	

	// *******************
	private void liquidaAnnoPresentazione(String mod) {
		String codiceCampoCredito = getCampoCodiceCredito(mod);
		String codice = S(codiceCampoCredito);
		String anno = getCodice(quadro, primaRiga, 3, mod);
		// The year (column 3) is required for code 79 (1016), and the line below admits it only
		// for 79 (4880).
		if (codice.equals("79") && !doc.dich.esisteCampo(anno))
			DIA(d.getInf().BLOCCANTE_NO_BP ,"1016", anno, "", ""); // anno
		
		controllaAmmesso(new String[]{"79"}, codice, anno);
	}
	
	private void liquidaCodiceRegione(String mod) {
		// se codice è 82 allora riportare l'indicazione della regione
		String codice = S(getCampoCodiceCredito(mod));
		String regione = getCodice(quadro, primaRiga, 2, mod);
		if (codice.equals("82") && !doc.dich.esisteCampo(regione))
			DIA(d.getInf().BLOCCANTE_NO_BP ,"1016", regione, "", ""); // regione
		
		// The region is admitted only with 82, so a region under any other code raises 4880.
		controllaAmmesso(new String[]{"82"}, codice, regione);
	}
	
	/**
	 * Keys are the module keys from 1 to getNumMaxMod() in order; getModuloDellUltimo depends on
	 * this order to find the last module.
	 */
	private LinkedHashMap<String, String> getCodiciPresenti() {
		LinkedHashMap<String, String> lista = new LinkedHashMap<String, String>();
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codice = getCampoCodiceCredito(mod);
			lista.put(mod, S(codice));
		}
		return lista;
	}
	
	/**
	 * The code cell and the section rows primaRiga + 1 to ultimaRiga must both be present or both
	 * be absent: a code without a section raises 4882, and a section without a code raises 1016.
	 * The code description, cut to 26 characters, then goes into MU001001 of the same module.
	 */
	private void liquidaCodiceCredito(String mod) {
		String codiceCampo = getCampoCodiceCredito(mod);

		boolean esisteCampo = doc.dich.esisteCampo(codiceCampo);
		boolean esisteSezione = esisteSezioneRU(primaRiga + 1, ultimaRiga, mod);
		if (esisteCampo && !esisteSezione)
			DIA(d.getInf().BLOCCANTE_NO_BP ,"4882", codiceCampo, "", ""); // campo senza sezione visuale
		if (!esisteCampo && esisteSezione)
			DIA(d.getInf().BLOCCANTE_NO_BP ,"1016", codiceCampo, "", ""); // sezione senza campo obbligatorio
		
		String valore = getDescrizioneCodice(codiceCampo, 26);
		inserisciCampo("MU001001" + mod, valore);
	}
	
	/**
	 * Looks up the description in a resource named from "U", the value of getAnnoImpostaYY and
	 * "_codiciCreditiImposta". A missing description gives "", and a maxLength of -1 turns
	 * shortening off.
	 */
	private String getDescrizioneCodice(String codiceCampo, int maxLength) {
		String anno = getAnnoImpostaYY();
		UtilizzaRisorsa r = new UtilizzaRisorsa("U" + anno + "_codiciCreditiImposta");
		String desc = r.getDescrizione(S(codiceCampo));
		
		if (desc == null)
			desc = "";
		
		
		if (maxLength != -1)
			if (desc.length() > maxLength)
				desc = Util.accorciaFrase(desc, maxLength, 6);
		
		return desc;
	}

	
	// **********************
	
	private  String[] getCodici(int codiceDa, int codiceA) {
		ArrayList<String> lista = new ArrayList<String>();
		for (int codice = codiceDa; codice < codiceA; codice++) {
			lista.add(String.valueOf(codice));
		}
		return lista.toArray(new String[lista.size()]); 
	}
	
	/**
	 * Appends the strings and then the numbers as strings, keeping order: ({"A"}, 1, 2) gives
	 * {"A", "1", "2"}.
	 */
	private String[] getCodici(String[] codiciString, int ... codice) {
		ArrayList<String> lista = new ArrayList<String>();
		for (int i = 0; i < codiciString.length; i++)
			lista.add(codiciString[i]);
		for (int i = 0; i < codice.length; i++) 
			lista.add(String.valueOf(codice[i]));
		
		return lista.toArray(new String[lista.size()]);
	}

	private String[] getCodici(int ... codice) {
		ArrayList<String> lista = new ArrayList<String>();
		for (int i = 0; i < codice.length; i++)  
			lista.add(String.valueOf(codice[i]));
		return lista.toArray(new String[lista.size()]);
	}

	/**
	 * Exact equals membership test over the given list.
	 */
	private boolean codicePresentabileSoloPerAnnoNonSolare(String codiceCredito, String[] codiciSolari) {
		for (int i = 0; i < codiciSolari.length; i++) {
			String codice = codiciSolari[i];
			if (codice.equals(codiceCredito))
				return true;
		}
		return false;
	}
	
	/**
	 * Collects the regions of modules that carry the code and have a region cell, then inverts
	 * them to region → module. It is true only when at least two modules have a region and all
	 * regions are equal: "05" and "05" give sizes 2 and 1, so true; "05" and "07" give false; a
	 * module without a region is ignored.
	 */
	private boolean stessoCodiceRegioneSuPiuModuli(String codiceCredito) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codiceCampo = getCampoCodiceCredito(mod);
			String codiceRegione = getCodice(quadro, primaRiga, 2, mod);
			if (S(codiceCampo).equals(codiceCredito)) 
				if (doc.dich.esisteCampo(codiceRegione))
					map.put(mod, S(codiceRegione));
		}
		
		Iterator<String> it1 = map.keySet().iterator();
		HashMap<String, String> regioni = new HashMap<String, String>();
		while (it1.hasNext())  {
			String key = it1.next();
			String regione = map.get(key);
			regioni.put(regione, key);
		}
			
		if (map.size() > 1 && regioni.size() == 1)
			return true;
		else 
			return false;
	}

	/**
	 * With filtering, keeps only the modules whose code equals codiceCredito, in insertion order.
	 * Returns the last key left, or "" when none is left.
	 */
	private String getModuloDellUltimo(String codiceCredito, LinkedHashMap<String, String> map, boolean filtraPerCodiceCredito) {
		
		Iterator<String> it1 = map.keySet().iterator();
		if (filtraPerCodiceCredito) {
			// crea una nuova lista
			LinkedHashMap<String, String> newMap = new LinkedHashMap<String, String>();
			while (it1.hasNext())  {
				String modulo = it1.next();
				String value = map.get(modulo);
				if (value.equals(codiceCredito))
					newMap.put(modulo, value);
			}
			map = newMap;
		}

		it1 = map.keySet().iterator();
		String modulo = "";
		while (it1.hasNext())  {
			modulo = it1.next();
		}
		return modulo;
	}

	/**
	 * Same shape as stessoCodiceRegioneSuPiuModuli, applied to the year cell: true only when two
	 * or more modules with the code have a year and all years are equal.
	 */
	private boolean esisteSuPiuAnni(String codiceCredito) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codiceCampo = getCampoCodiceCredito(mod);
			String anno = getCodice(quadro, primaRiga, 3, mod);
			if (S(codiceCampo).equals(codiceCredito)) 
				if (doc.dich.esisteCampo(anno))
					map.put(mod, S(anno));
		}

		Iterator<String> it1 = map.keySet().iterator();
		HashMap<String, String> listaAnni = new HashMap<String, String>();
		while (it1.hasNext())  {
			String key = it1.next();
			String anno = map.get(key);
			listaAnni.put(anno, key);
		}

		if (map.size() > 1 && listaAnni.size() == 1)
			return true;
		else
			return false;
	}

	/**
	 * Null, blank and "0" count as allowed on several modules, so blank modules do not trip 4732;
	 * any other code must be in the list.
	 */
	private boolean puoEsserePresenteSuPiuModuli(String codiceCredito) {
		if (codiceCredito == null ||
				codiceCredito.trim().equals("0") ||
				codiceCredito.trim().equals(""))
			return true;
		else {
			String[] piuDiUnModulo = new String[] {"79", "80", "81", "81", "82"};
			for (int j = 0; j < piuDiUnModulo.length; j++) {
				if (piuDiUnModulo[j].equals(codiceCredito))
					return true;
			}
			return false;
		}
	}

	/**
	 * Counts exact equals matches; codice is the receiver of equals, so it must not be null.
	 */
	private int count(String[] codiciPresenti, String codice) {
		int count = 0;
		for (int i = 0; i < codiciPresenti.length; i++)
			if (codice.equals(codiciPresenti[i]))
				count++;
		return count;
	}

	
	// **********************************************
	
	
	private void controllaNonAmmesso(String[] codiciNonAmmessi, String codice, String campo) {
		// Acts only when the field holds a value: a listed code raises 4880 with the code as
		// argument.
		if (doc.dich.esisteCampo(campo))
			if (esiste_almeno_un_codice(codiciNonAmmessi, codice))
				DIA(d.getInf().BLOCCANTE_NO_BP ,"4880" , campo, S(campo), "" , getCodiceModelloCCCYY(), new String[] {codice}, "1012");
	}

	private void controllaAmmesso(String[] codiciAmmessi, String codice, String campo) {
		// Mirror of controllaNonAmmesso: raises 4880 when the code is not in the list, so an empty
		// list refuses every present field.
		if (doc.dich.esisteCampo(campo))
			if (!esiste_almeno_un_codice(codiciAmmessi, codice))
				DIA(d.getInf().BLOCCANTE_NO_BP ,"4880" , campo, S(campo), "" , getCodiceModelloCCCYY(), new String[] {codice}, "4880");
	}

	/**
	 * One entry per code. A code on several modules is recomputed and stored again with the same
	 * total, and the empty code gets an entry too.
	 */
	private HashMap<String, Long> getTotaleRicevutiMap(String[] codiciPresenti) {
		HashMap<String, Long> map = new HashMap<String, Long>();
		for (int i = 0; i < codiciPresenti.length; i++) {
			String codice = codiciPresenti[i];
			long ricevuti = getTotaleRicevutiSuPiuModuli(codice);
			map.put(codice, ricevuti);
		}
		return map;
	}

	/**
	 * Generic form of getTotaleRicevutiSuPiuModuli: sums column 1 of any row over the modules
	 * carrying the code.
	 */
	private long getTotaleCampoSuPiuModuli(String codice, int riga) {
		long ricevuti = 0L;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			if (S(getCampoCodiceCredito(mod)).equals(codice))
				ricevuti = ricevuti + L(getCodice(quadro, riga, 1, mod));
		}
		return ricevuti;
	}

	private HashMap<String, Long> getTotaleTrasferitiMap(String[] codiciPresenti, int rigaTrasferiti) {
		HashMap<String, Long> map = new HashMap<String, Long>();
		for (int i = 0; i < codiciPresenti.length; i++) {
			String codice = codiciPresenti[i];
			long tot = getTotaleCampoSuPiuModuli(codice, rigaTrasferiti);
			map.put(codice, tot);
		}
		return map;
	}

	/**
	 * Null, empty and every code other than 79 and 82 count as single-module.
	 */
	private boolean isCodiceDaIndicareSuUnSoloModulo(String codice) {
		return !isCodiceCreditoMultiModulo(codice);
	}
	
	private boolean isCodiceCreditoMultiModulo(String codice) {
		// The comparison trims and ignores case, so " 79" and "79" both count as multi-module.
		if (codice != null && codice.length() > 0) {
			String[] codiciMultiModulo = new String[] {"79", "82"};
			for (int i = 0; i < codiciMultiModulo.length; i++)
				if (codice.trim().equalsIgnoreCase(codiciMultiModulo[i]))
					return true;
			return false;
		}
		else
			return false;
	}
}
