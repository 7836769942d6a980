/*
 * Validates the RU tax-credit section of a return module by module, raising diagnostics through
 * DIA and writing computed values back into the document. liquidaComponente first runs the part II
 * checks of a SezioneRULimiteUtilizzo over rows 511 to 534. It then builds a module-to-code map
 * and per-code totals of received and transferred amounts across all modules, runs the
 * cross-module code rules, and walks modules 1 to getNumMaxMod through a fixed sequence of checks.
 * Every check reads the credit code from column 1 of row primaRiga of its module. Admitted or
 * excluded code lists are chosen by return type (USC, UPF, USP, ENC) and, for some checks, by the
 * solare flag. Offsets from primaRiga locate the amounts: rows +1, +2 and +4 col 3 form the
 * available credit, +7 is added back, +5, +6 and +8 to +10 are uses, ceded, transferred and
 * refunded amounts, and +11 holds the residue.
 */
package it.zallavo.entrate.sco.modRedditi2020.RU;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

public class SezioneRUCreditiImpostaImprese extends SezioneRU {

	
	/**
	 * Costruttore del componente per i crediti di imposta RU.
	 */
	public SezioneRUCreditiImpostaImprese(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti,int confermaRC,Trace d,ContenutoDocumento doc,String quadro,long numMaxMod,int primaRiga,int ultimaRiga,String tipoMod,boolean solare) {
		// Every argument except solare goes to the SezioneRU constructor unchanged; quadro,
		// primaRiga, ultimaRiga and tipoMod become the coordinates used by every field lookup
		// below.
		super(codiciRic,codiciSezioniPresenti,confermaRC,d,doc,quadro,numMaxMod,primaRiga,ultimaRiga,tipoMod);
		// The field initializer on the declaration below runs after super() and before this
		// assignment, so the value passed here is the one that stays.
		this.solare=solare;
	}

	/**
	 * Set only by the constructor and never changed afterwards. It enables the solar-year-only
	 * rules (3819 and the 1012 checks on G7/G8/G9 and related codes) for USC and ENC returns.
	 */
	boolean solare=false;

	
	/**
	 * Builds the field code of the credit code (row primaRiga, column 1) for a module string such
	 * as "00000001". Nearly every check starts by reading this field.
	 */
	private String getCampoCodiceCredito(String mod) {
		return getCodice(quadro, primaRiga, 1,mod);
	}
	


	
	/**
	 * Nothing is computed before liquidation for this section; all work happens in
	 * liquidaComponente.
	 */
	@Override
	protected void preliquidaComponente() {
	}


	@Override
	protected void liquidaComponente() {
		
		// The usage-limit section is built with rows 511 to 534, the document's module count for
		// this quadro and a null codes table, and its part II runs before any per-module check
		// here.
		SezioneRULimiteUtilizzo sezioneLimitiUtilizzo=new SezioneRULimiteUtilizzo(null,codiciSezioniPresenti,confermaRC,d,doc,quadro,doc.dich.maxModuliDaQuadro(quadro),511,534,tipoMod,solare);
		sezioneLimitiUtilizzo.liquidaParteII();
		
		// mappa modulo -> codice credito
		LinkedHashMap<String, String> codiciPresenti=getCodiciPresenti();
		
		// The array follows module order and keeps duplicates and empty codes, one entry per
		// module.
		String[] arrayCodiciPresenti=valuesToArray(codiciPresenti);
		// Computed once before the loop, so the per-module checks work from totals taken before
		// this method inserts any fields.
		HashMap<String, Long> totaleRicevutiSuPiuModuli=getTotaleRicevutiMap(arrayCodiciPresenti);				
		// Transferred credits live on row primaRiga+9; the same row number is passed to the map
		// builder and to both transfer checks so they read one column.
		int rigaCreditiTrasferiti=primaRiga+9;		
		HashMap<String, Long> totaleTrasferitiSuPiuModuli=getTotaleTrasferitiMap(arrayCodiciPresenti,rigaCreditiTrasferiti);		
		
		// Cross-module rules (forbidden codes, 3819, 3875, F7 presence, duplicates 3820) run once
		// here, not once per module.
		controllaCodiciSuPiuModuli(codiciPresenti);		
		
		String codCreditoValue=null;
		
		for (int m = 1; m <= getNumMaxMod(); m++) {
			
			// Module keys have the same form as the literal "00000001" used elsewhere for module
			// 1, so they match the keys of codiciPresenti.
			String mod = Util.formNum(8, m);
			
			// The received-credit check comes first in the sequence and uses the totals prepared
			// above.
			controllaCIRicevuto(mod,totaleRicevutiSuPiuModuli,codiciPresenti);
			
			liquidaCodiceCredito(mod);
			
			liquidaCIresiduoPrecDic(mod);
			
			// From here on, each check compares one use column against a ceiling built from the
			// spettante fields validated here.
			liquidaCreditoSpettante(mod);
			
			//Controlli sugli utilizzi 			
			liquidaCreditoUtilizzatoDLGS24197(mod);
			
			liquidaCreditoUtilizzatoAiFiniRitenute(mod);
			
			liquidaCreditoUtilizzatoAiFiniIVA(mod);
			
			// USP returns skip the IRES/IRPEF columns (row +6, cols 4 and 5); inside that method
			// USP would also admit no code.
			if(!isModelloUSP()) {
				liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(mod);
				
			}
			
			liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(mod);
			
			// The IRAP column (row +6, col 7) is checked only on USC returns.
			if(isModelloUSC()) {
				liquidaCreditoUtilizzatoAiFiniIRAP(mod);				
			}
			

			//Controlli sul riversato
			liquidaCreditoRiversato(mod);
			
			//Controlli su ceduto/trasferito
			liquidaCreditoCeduto(mod);
			
			// Only USC has a second ceded column with natura "02".
			if(isModelloUSC()) {
				liquidaCreditoCedutoCol2(mod);
			}
			
			// USC and ENC check the transferred row on its own, while USP checks ceded and
			// transferred together in one combined comparison.
			if(isModelloUSC()||isModelloENC()) {
				liquidaCreditoTrasferito(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli, rigaCreditiTrasferiti);				
			}

			
			if(isModelloUSP()) {
				liquidaCreditoCedutoTrasferitoUSP(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli, rigaCreditiTrasferiti);
			}
			
			
			//Controlli su richiesta a rimborso
			liquidaCreditoRichiestoRimborso( mod);

			
			//Controlli su eccedenze
			liquidaCreditoResiduoDaRiportarareSuccDich(mod);

		}
		
	}

	
	
	/**
	 * Copies the map values in iteration order; with a LinkedHashMap that is module order, e.g.
	 * {00000001:"20", 00000002:"85", 00000003:"20"} gives ["20","85","20"].
	 */
	private String[] valuesToArray(HashMap<String, String> codiciPresenti) {
		
		int size=codiciPresenti.values().size();
		return codiciPresenti.values().toArray(new String[size]);
	}



	/**
	 * Iterates every module, including those with no code, so each rule can fire once per module;
	 * for a duplicated code every copy reports at the focus of the last module with that code.
	 */
	private void controllaCodiciSuPiuModuli(LinkedHashMap<String, String> codiciPresenti) {		
		
		Iterator<String> codici = codiciPresenti.keySet().iterator();
		while (codici.hasNext()) {
			String mod = codici.next();
			String codiceCredito = codiciPresenti.get(mod);
			String campo = getCampoCodiceCredito(mod);
			// Row and column 1 here are absolute, not offsets from primaRiga, and the module is
			// the last one carrying the same code.
			String campoFocus = getCampoFocusDaCodiceCredito(1, 1, mod, codiciPresenti);
			String[] codiciCreditoNonAmmessi = new String[]{"G5", "H1", "H2", "H5", "G8", "G9", "G7","H6", "H7"};
			Vector<String> vetCodiciCreditoNonAmmessi = new Vector<>(Arrays.asList(codiciCreditoNonAmmessi));
			// Codes G5, H1, H2, H5, G7, G8, G9, H6 and H7 are rejected outright with 1012.
			if (vetCodiciCreditoNonAmmessi.contains(S(campo))) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", campoFocus, "", "");
			}
			
			
			//3819
			String[] codiciCreditoAmmessiPerICavalli;
			// The numeric code 78 is appended to the letter codes by the String[]/int... overload
			// of getCodici; ENC uses the same list without B1.
			codiciCreditoAmmessiPerICavalli = getCodici(new String[] { "B1",  "E6", "E8", "F6", "G7", "G8", "G9", "H3", "H4","H5", "H6", "H7" }, new int[] { 78 });
			if(isModelloENC()) {
				codiciCreditoAmmessiPerICavalli = getCodici(new String[] { "E6", "E8", "F6", "G7", "G8", "G9", "H3", "H4","H5", "H6", "H7" }, new int[] { 78 });
			}
			// Fires only for USC or ENC returns with solare set and an exact, case-sensitive match
			// against that list.
			if ((isModelloENC()||isModelloUSC())&&solare && codicePresentabileSoloPerAnnoNonSolare(S(campo), codiciCreditoAmmessiPerICavalli)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "3819", campoFocus, "", "");
			}
			
			//3875
			if (S(campo).equalsIgnoreCase("B9") && L("RU005003" + mod) != 0) {
				if (!doc.esisteCampo(campo))
					DIA(true, d.getInf().BLOCCANTE_NO_BP, "3875", "RU10000200000001", "", "");
				boolean esiste = controllaEsistenzaDiAlmenoUnCampo("00000001", "RU100002", "RU100004", "RU100005");
				if(isModelloUSC()) {
					// The USC call replaces the earlier result rather than combining with it, so
					// for USC only the wider five-field check decides.
					esiste = controllaEsistenzaDiAlmenoUnCampo("00000001", "RU100002", "RU100004", "RU100005","RU100007");					
				}
				if (esiste == false)
					DIA(true, d.getInf().BLOCCANTE_NO_BP, "3875", "RU10000200000001", "", "");
			}
			
			// Code F7 with a nonzero RU005003 requires both fields of module 1 to be present, each
			// checked with controllaPresenza.
			if (S(campo).equalsIgnoreCase("F7") && L("RU005003" + mod) != 0) {
				controllaPresenza("RU11000100000001", d.getInf().BLOCCANTE_NO_BP);
				controllaPresenza("RU11000200000001", d.getInf().BLOCCANTE_NO_BP);
			}
						
			//3820						
			if(!isPresenteSoloSuUnModulo(codiceCredito,codiciPresenti)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "3820",campoFocus,"","");
			}
			
		}
		
	}


	/**
	 * Returns the field at the given absolute row and column of the last module whose code equals
	 * this module's code. With codes {01:"20", 02:"85", 03:"20"} and mod 01, the focus moves to
	 * module 03. If no module matches, the module part is the empty string.
	 */
	private String getCampoFocusDaCodiceCredito(int riga, int colonna, String mod,LinkedHashMap<String, String> mappaCodici) {
		
		String campoOriginale = getCampoCodiceCredito(mod);
		
		String codiceCredito = S(campoOriginale);		
		String moduloNuovo = getModuloDellUltimo(codiceCredito,mappaCodici,true);		
		return getCodice(quadro, riga, colonna, moduloNuovo);
	}


	/**
	 * The residue is the available credit (rows +1, +2, +4 col 3) plus row +7, minus row +5, all
	 * seven columns of row +6, row +8 cols 1 and 2, row +9 cols 1 and 2, and row +10. Example:
	 * 1000+200+300+50 minus 400+100+50 gives 1000.
	 */
	private void liquidaCreditoResiduoDaRiportarareSuccDich(String mod) {
		
				
		String codice = S(getCampoCodiceCredito(mod));
				
		// Code 06 has no residue on USC; UPF, USP and ENC pass an empty list, so nothing is
		// excluded there.
		String[] codiciNonAmmessi = new String[] {"06"};
		if(isModelloUPF()||isModelloUSP()||isModelloENC()) {
			codiciNonAmmessi = new String[] {};						
		}
				
		String campoRU012001 = getCodice(quadro, primaRiga + 11, 1, mod);								
		
		
		controllaNonAmmesso(codiciNonAmmessi, codice, campoRU012001);
		
		
		String campoRU012002 = getCodice(quadro, primaRiga + 11, 2, mod);
		long residuo = getSommaSommaCrediti(mod, false)		
				+ L(getCodice(quadro, primaRiga + 7, 1, mod)) - (
										L(getCodice(quadro, primaRiga + 5, 1, mod))+
										L(getCodice(quadro, primaRiga + 6, 1, mod))+
										L(getCodice(quadro, primaRiga + 6, 2, mod))+
										L(getCodice(quadro, primaRiga + 6, 3, mod))+
										L(getCodice(quadro, primaRiga + 6, 4, mod))+
										L(getCodice(quadro, primaRiga + 6, 5, mod))+
										L(getCodice(quadro, primaRiga + 6, 6, mod))+
										L(getCodice(quadro, primaRiga + 6, 7, mod))+
										L(getCodice(quadro, primaRiga + 8, 1, mod))+
										L(getCodice(quadro, primaRiga + 8, 2, mod))+
										L(getCodice(quadro, primaRiga + 9, 1, mod))+
										L(getCodice(quadro, primaRiga + 9, 2, mod))+
										L(getCodice(quadro, primaRiga + 10, 1, mod))
				);

		residuo = getValoreSePositivo(residuo);
		// For an excluded code the residue is forced to zero, and column 1 must then be absent.
		if (esiste_almeno_un_codice(codiciNonAmmessi, codice)) {
			residuo=0;
			controllaAssenza(campoRU012001, d.getInf().BLOCCANTE_NO_BP);
		}

		controllaNonAmmesso(codiciNonAmmessi, codice, campoRU012002);
		
		// A zero residue also forbids column 1.
		if (residuo == 0) {
			controllaAssenza(campoRU012001, d.getInf().BLOCCANTE_NO_BP);
		}

		if (residuo >= 0 && I(campoRU012001) == 0) {
			inserisciCampo(campoRU012002, residuo);
			controllaUguaglianza(campoRU012002, residuo, d.getInf().BLOCCANTE_NO_BP);	
		} else if (residuo > 0 && I(campoRU012001) == 1 && D(campoRU012002) >= residuo) { // 1837
			DIA(d.getInf().BLOCCANTE_NO_BP, "1837", campoRU012002, S(campoRU012002), residuo);
		}
	}

	/**
	 * Checks the refund request (row +10 col 1) against the credit left after row +5 and the uses
	 * counted for the return type.
	 */
	private void liquidaCreditoRichiestoRimborso(String mod) {
		
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 10, 1, mod);
		// USC admits 01, 05, 80, 90 and H1; UPF and USP admit 01 and 05; ENC admits only 01.
		String[] codiciAmmessi = new String[] { "01", "05", "80", "90", "H1" };
		
		if(isModelloUPF()||isModelloUSP()) {
			codiciAmmessi = new String[] { "01", "05"};												
		}
		if(isModelloENC()) {
			codiciAmmessi = new String[] { "01"};												
		}
		controllaAmmesso(codiciAmmessi, codice, campo);

		// The base is the available credit plus row +7 minus row +5. UPF has no branch below, so
		// its ceiling stays at this base.
		long spettante = getSommaSommaCrediti(mod, false)		
				+ L(getCodice(quadro, primaRiga + 7, 1, mod))
				- L(getCodice(quadro, primaRiga + 5, 1, mod));
		long utilizzati = 0;
		// The uses of the form type are summed in utilizzati, which lowers the spettante ceiling.
		if(isModelloENC()) {
			utilizzati = utilizzati 
					+ L(getCodice(quadro, primaRiga + 8, 1, mod))
					+ L(getCodice(quadro, primaRiga + 9, 1, mod));
		}else if(isModelloUSP()) {
			utilizzati = utilizzati 
					+ L(getCodice(quadro, primaRiga + 9, 1, mod));
		} else if(isModelloUSC()) {
			// For USC the whole used total is assigned rather than added, covering row +6 cols 1
			// to 7, ceded col 2 and transferred col 1. Example: base 1000, row +6 uses 300, ceded
			// col 2 100 and transferred 200 give a ceiling of 400.
			utilizzati = L(getCodice(quadro, primaRiga + 6, 1, mod))
					+ L(getCodice(quadro, primaRiga + 6, 2, mod))
					+ L(getCodice(quadro, primaRiga + 6, 3, mod))
					+ L(getCodice(quadro, primaRiga + 6, 4, mod))
					+ L(getCodice(quadro, primaRiga + 6, 5, mod))
					+ L(getCodice(quadro, primaRiga + 6, 6, mod))
					+ L(getCodice(quadro, primaRiga + 6, 7, mod))
					+ L(getCodice(quadro, primaRiga + 8, 2, mod))
					+ L(getCodice(quadro, primaRiga + 9, 1, mod));
		}
		spettante=spettante-utilizzati;
		controllaMinoreUgualeNP(campo, spettante, d.getInf().BLOCCANTE_NO_BP);

	}

	/**
	 * Used for USC and ENC. The row value is capped first, then compared with the per-code
	 * transfer total from liquidaRUCreditiTrasferiti and reported with codiceErroreTrasferiti.
	 */
	private void liquidaCreditoTrasferito(String mod, String[] arrayCodiciPresenti,
			HashMap<String, Long> totaleTrasferitiSuPiuModuli, int rigaCreditiTrasferiti) {		
		
		
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);

		// Ceiling for the transferred amount: the available credit minus uses, row +8 cols 1 and 2
		// and refunds.
		long controllo = getTotaleCreditoImpostaSenzaIres(mod);
		
		controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
		
		// The expected total comes from the code alone, so every module with the same code is
		// compared against one shared total.
		long totaleTrasferiti = liquidaRUCreditiTrasferiti(codice);

		valoreUgualeRispettoAlControlloConWarning(d.getInf().BLOCCANTE_NO_BP, L(campo), totaleTrasferiti, campo, codiceErroreTrasferiti);
		
	}

	// confronta, per ogni codice credito, il totale trasferito su tutti i moduli
	private void liquidaCreditoTrasferitoSuTuttiModuli(String modCorrente,String[] codiciCreditoPresenti, HashMap<String, Long> totaleTrasferitiSuPiuModuli, int rigaCreditiTrasferiti) {
				
		// With no codes at all there is nothing to compare, and the method returns before reading
		// the map.
		if(codiciCreditoPresenti == null || codiciCreditoPresenti.length == 0) {
			return;
		}
		
		Iterator<String> codici = totaleTrasferitiSuPiuModuli.keySet().iterator();		
		while (codici.hasNext()) {
			
			String codice = codici.next();
			// Each map key is a code and each value is the sum of the transferred column over all
			// modules carrying it, as built by getTotaleTrasferitiMap.
			long totalePerCodice = totaleTrasferitiSuPiuModuli.get(codice);
			
			long totaleTrasferiti = liquidaRUCreditiTrasferiti(codice);						
			String campoFocus = "";

			// The focus is the transferred field of the first module carrying the code; if none
			// matches, campoFocus stays empty.
			for (int m = 1; m <= getNumMaxMod(); m++) {
				String mod = Util.formNum(8, m);
				String codiceCampo = getCampoCodiceCredito(mod);
				String localCodice = S(codiceCampo);
				if(codice.equals(localCodice)) {					
					campoFocus = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);
					break;					
				}				
			}
			
			valoreUgualeRispettoAlControlloConWarning(d.getInf().BLOCCANTE_NO_BP, totalePerCodice, totaleTrasferiti, campoFocus, codiceErroreTrasferiti);	
		}
		
	}

	/**
	 * Checks ceded credit (row +8 col 1): the code must be admitted, the amount is capped by
	 * getTotaleCreditoImpostaCeduto, and it must equal the ceded total from getSommaCreditiCeduti.
	 */
	private void liquidaCreditoCeduto(String mod) {
		
		String codice = S(getCampoCodiceCredito(mod));
		int colonna = 1;
		String campo = getCodice(quadro, primaRiga + 8, colonna, mod);
		// The full list applies to USC. UPF and USP drop 88, 89, A1, C9, E2 and G4, and ENC uses
		// its own short list.
		String[] codiciAmmessi = new String[] { "20", "28", "41", "42", "43", "44", "45", "57", "58", "59", "60", "69", "70", "71", "72", "73", "85", "88", "89", "A1", "A4", "C9", "D2", "D3", "D4", "D5", "D6", "D7", "D8","E2","G4" };
		if(isModelloUPF()||isModelloUSP()) {
			codiciAmmessi = new String[] { "20", "28", "41", "42", "43", "44", "45", "57", "58", "59", "60", "69", "70", "71", "72", "73", "85",  "A4",   "D2", "D3", "D4", "D5", "D6", "D7", "D8"};						
		}
		if(isModelloENC()) {
			codiciAmmessi = new String[] { "28", "A4",   "C6",  "D2", "D3", "D4", "D5", "D6", "D7", "D8","E1","F4"};			
		}
		controllaAmmesso(codiciAmmessi, codice, campo);
		
		
		String natura = null;
		// Default codes 3823/3824; USC switches to 3825/3826 and filters ceded credits by natura
		// "01".
		String codErrore = "3823";
		String codErroreNonParametrico = "3824";
		
		long ceduti = 0;
		if(isModelloUSC()) {
			natura = "01";
			codErrore = "3825";
			codErroreNonParametrico = "3826";
			ceduti = getSommaCreditiCeduti(codice,null,natura);			
		}else {
			ceduti = getSommaCreditiCeduti(codice);
		}
		
		
		// The cap and the equality check run only for admitted codes; other codes get just the
		// 3830 raised by controllaAmmesso.
		if (esiste_almeno_un_codice(codiciAmmessi, codice)) {
			long controllo = getTotaleCreditoImpostaCeduto(mod);
			controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
						
			if(isModelloUSP()) {
				//USP
				String campoRiga10 = getCodice(quadro, primaRiga + 9, colonna, mod);								
				// For USP the ceded total must equal col 1 plus the transferred row +9 col 1,
				// because USP reports both under one total. Example: ceded 300 and transferred 200
				// must sum to 500.
				if(L(campo)+L(campoRiga10)!=ceduti) {
					String[] args = new String[] {
							campo,
							getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"),
							getCodice(quadro, primaRigaTrasferitiRU+4, 1, "00000001"),
							codice
					};
					DIA(confermaRC, codErrore, campo, S(campo), String.valueOf(ceduti),getCodiceModelloCCCYY(),args,codErroreNonParametrico);	
				}
			}else {
				//Totale ceduti e detraibili		
				if(L(campo)!=ceduti) {
					String [] args = new String[] {
							campo,
							getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"),
							getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"),
							codice
					};
					
					// USC adds natura as a fifth argument so the message names the "01" part.
					if (isModelloUSC()) {
						args=new String [] {
								campo,
								getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"),
								getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"),
								codice,
								natura
						};
					}
					
				DIA(confermaRC, codErrore, campo, S(campo), String.valueOf(ceduti),getCodiceModelloCCCYY(),args,codErroreNonParametrico);
				}
			}
		}

	}

	/**
	 * USC-only second ceded column with natura "02". The ceiling is the available credit plus row
	 * +7, minus rows +5, +9, +10 and ceded col 1. Any mismatch with the natura "02" total raises
	 * 3825 with non-parametric code 3827.
	 */
	private void liquidaCreditoCedutoCol2(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		int colonna = 2;
		String campo = getCodice(quadro, primaRiga + 8,colonna, mod);
		String[] codiciAmmessi = new String[] { "80", "88", "89", "A1", "C9", "E2", "G4", "H1"};
		String natura = "02";
		
		
		controllaAmmesso(codiciAmmessi, codice, campo);
		
		long controllo = getSommaSommaCrediti(mod, false)
				+ L(getCodice(quadro, primaRiga + 7, 1, mod)) 
				- L(getCodice(quadro, primaRiga + 5, 1, mod)) 
				- L(getCodice(quadro, primaRiga + 9, 1, mod))
				- L(getCodice(quadro, primaRiga + 10, 1, mod))
				- L(getCodice(quadro, primaRiga + 8, 1, mod));
		
		
		controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
		
		
		
		long ceduti = 0;
		
		ceduti = getSommaCreditiCeduti(codice,null,natura);
		
		
		//Totale ceduti e detraibili		
		if(L(campo)!=ceduti) {
			String [] args = new String[] {
					campo,
					getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"),
					getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"),
					codice, 
					natura
			};
			
			DIA(confermaRC, "3825", campo, S(campo), String.valueOf(ceduti),getCodiceModelloCCCYY(),args,"3827");
		}
	}

	/**
	 * USP transfers are capped like USC/ENC transfers. Then ceded col 1 plus transferred must
	 * equal the ceded total, otherwise 3859 is raised. The focus falls back to the transferred
	 * field when the ceded field is absent.
	 */
	private void liquidaCreditoCedutoTrasferitoUSP(String mod, String[] arrayCodiciPresenti, HashMap<String, Long> totaleTrasferitiSuPiuModuli, int rigaCreditiTrasferiti) {
		
		
		String codice = S(getCampoCodiceCredito(mod));
		String campoCeduto = getCodice(quadro, primaRiga + 8, 1, mod);
		String campoTrasferito = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);
		
		
		long controllo2 = getTotaleCreditoImpostaSenzaIres(mod);
		
		controllaMinoreUgualeNP(campoTrasferito, controllo2, d.getInf().BLOCCANTE_NO_BP);
		
		
		
		long ceduti = getSommaCreditiCeduti(codice);
		
		long totale = L(campoCeduto)+L(campoTrasferito);
		
		if(totale!=ceduti) {
			// Focusing on a field that exists keeps the message attached to what the user filled
			// in.
			String campoFocus = campoCeduto;
			if(!doc.esisteCampo(campoCeduto)) {
				campoFocus = campoTrasferito;
			}
			DIA(d.getInf().BLOCCANTE_NO_BP, "3859", campoFocus,String.valueOf(totale),ceduti);	
		}
		
	}

	/**
	 * Same sum as the ceded ceiling, but it leaves out columns 4 and 5 of row +6 and subtracts the
	 * ceded row +8 col 1 instead of the transfers (row +9); for ENC the row +6 uses count as zero.
	 */
	private long getTotaleCreditoImpostaSenzaIres(String mod) {
		long creditoUtilizzato=L(getCodice(quadro, primaRiga + 6, 1, mod)) 
				+L(getCodice(quadro, primaRiga + 6, 2, mod))
				+L(getCodice(quadro, primaRiga + 6, 3, mod))
				+L(getCodice(quadro, primaRiga + 6, 6, mod))
				+L(getCodice(quadro, primaRiga + 6, 7, mod));

		if(isModelloENC()) {
			creditoUtilizzato=0;
		}

		long controllo = getSommaSommaCrediti(mod, false)
				+ L(getCodice(quadro, primaRiga + 7, 1, mod)) 
				- L(getCodice(quadro, primaRiga + 5, 1, mod)) 				
				- creditoUtilizzato
				- L(getCodice(quadro, primaRiga + 8, 2, mod))
				- L(getCodice(quadro, primaRiga + 8, 1, mod))
				- L(getCodice(quadro, primaRiga + 10, 1, mod))
				;
		return controllo;
	}

	/**
	 * Ceiling for ceded col 1: available credit plus row +7, minus row +5, all seven row +6
	 * columns (zero for ENC), transferred row +9, refund row +10 and ceded col 2.
	 */
	private long getTotaleCreditoImpostaCeduto(String mod) {
		long creditoUtilizzato=L(getCodice(quadro, primaRiga + 6, 1, mod)) 
				+L(getCodice(quadro, primaRiga + 6, 2, mod))
				+L(getCodice(quadro, primaRiga + 6, 3, mod))
				+L(getCodice(quadro, primaRiga + 6, 4, mod))
				+L(getCodice(quadro, primaRiga + 6, 5, mod))
				+L(getCodice(quadro, primaRiga + 6, 6, mod))
				+L(getCodice(quadro, primaRiga + 6, 7, mod));
		
		if(isModelloENC()) {
			creditoUtilizzato=0;
		}
		
		
		long controllo = getSommaSommaCrediti(mod, false)
				+ L(getCodice(quadro, primaRiga + 7, 1, mod)) 
				- L(getCodice(quadro, primaRiga + 5, 1, mod)) 				
				- creditoUtilizzato
				- L(getCodice(quadro, primaRiga + 9, 1, mod))
				- L(getCodice(quadro, primaRiga + 10, 1, mod))
				- L(getCodice(quadro, primaRiga + 8, 2, mod))
				;
		return controllo;
	}

	/**
	 * Row +7 col 1 is added back into every ceiling above. Here it is only checked against
	 * excluded codes, and against the solar-year list with 1012.
	 */
	private void liquidaCreditoRiversato(String mod) {
		
		String codice = S(getCampoCodiceCredito(mod));
		
		String campo = getCodice(quadro,primaRiga+7,1,mod);
		
		String[] codiciNonAmmessi=new String[] {"90","94","B1","E8","G7","G8","G9"};				
		if(isModelloENC()) {
			codiciNonAmmessi=new String[] {"E8","G7","G8","G9"};							
		}
		if(isModelloUSP()||isModelloUPF()) {
			codiciNonAmmessi=new String[] {"96","G5","H2"};						
		}
		
		// Java precedence reads this as (not USC and not ENC) or solare or (code not G7/G8/G9).
		// The exclusion check is therefore skipped only for a non-solar USC or ENC return whose
		// code is G7, G8 or G9.
		if (!isModelloUSC() && !isModelloENC() || solare || !codice.equalsIgnoreCase("G7") && !codice.equalsIgnoreCase("G8") && !codice.equalsIgnoreCase("G9")) {
			controllaNonAmmesso(codiciNonAmmessi, codice, campo);			
		}
		
		boolean condizioneCodice=false;
		if(isModelloUSC()) {
			condizioneCodice= verificaCondizioneCodice(new String[] {"96","E6","G7","G8","G9","H2"},codice);	
		}else if(isModelloENC()) {
			condizioneCodice= verificaCondizioneCodice(new String[] {"96","E6","G7","G8","G9","H2"},codice);				
		}
		// On solar-year USC or ENC returns, codes 96, E6, G7, G8, G9 and H2 may not carry a
		// nonzero amount here.
		if(
				(isModelloUSC()||isModelloENC())							
				&&
				condizioneCodice
				&&
				solare
				&&
				L(campo)!=0		
				) {//1012
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012",campo,S(campo),"0");
		}
		
		
		
	}

	private void liquidaCreditoUtilizzatoAiFiniIRAP(String mod) {
		// Repeats the caller's USC test, so the method does nothing if it is called for another
		// return type.
		if(isModelloUSC()) {
			
			String codice = S(getCampoCodiceCredito(mod));
			String campo = getCodice(quadro, primaRiga + 6, 7, mod);
			String[] codiciAmmessi = new String[] { "90", "94", "B1" };
			
			controllaAmmesso(codiciAmmessi, codice, campo);
			
			long controllo=getSommaSommaCrediti(mod, false);
			// Uses confermaRC as the level instead of a fixed severity.
			controllaMinoreUguale(campo, controllo, confermaRC);
		}
	}

	/**
	 * Substitute-tax column (row +6 col 6): admits 17 and 20, or only 17 on ENC. It is capped by
	 * both the available credit and the compensation total.
	 */
	private void liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(String mod) {

		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 6, 6, mod);
		String[] codiciAmmessi = new String[] { "17","20"};
		
		if(isModelloENC()) {
			codiciAmmessi = new String[] { "17"};			
		}
	
		
		controllaAmmesso(codiciAmmessi, codice, campo);
		
		long controllo=getSommaSommaCrediti(mod, false);
		controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
		
		
		// The compensation total is read from column 2 of its row on module 1, and from column 1
		// for USP.
		long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(2));
		if(isModelloUSP()) {
			totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(1));
		}
		
		controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione, d.getInf().BLOCCANTE_NO_BP);

	}
	
	/**
	 * rigaTotaleCreditiCompensazione is inherited; the total always sits on module 1.
	 */
	private String getCodiceTotaleCreditiCompensazione(int colonna) {
		return getCodice(quadro,rigaTotaleCreditiCompensazione,colonna,"00000001");
	}

	/**
	 * Checks row +6 cols 4 and 5. Col 4 is capped by the available credit. Col 5 is capped by the
	 * available credit minus L of the literal field RU007004 of the module, and by column 1 of the
	 * compensation total.
	 */
	private void liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(String mod) {
		
		String codice = S(getCampoCodiceCredito(mod));
		int[] colonne = new int[] { 4,5
		};
		for (int i = 0; i < colonne.length; i++) {
			String campo = getCodice(quadro, primaRiga + 6, colonne[i], mod);
			// UPF narrows the list to 17, 20, 62 and 85, ENC to 17 and 62, and USP admits none, so
			// any filled amount there gets 3830.
			String[] codiciAmmessi = new String[] { "17", "20", "62", "85", "90", "94", "B1"};
			
			if (isModelloUPF()) {
				codiciAmmessi = new String[] { "17", "20", "62", "85"};				
			}
			
			if (isModelloUSP()) {
				codiciAmmessi = new String[] {};				
			}
			
			if (isModelloENC()) {
				codiciAmmessi = new String[] { "17", "62"};				
			}

			
			controllaAmmesso(codiciAmmessi, codice, campo);
			boolean acconti = colonne[i] == 5;

			
			// Ceilings apply only when the field exists, while the admitted-code check above also
			// handles absence itself.
			if (doc.dich.esisteCampo(campo)) {
				long controllo=0;
				if(acconti) {
					controllo = getSommaSommaCrediti(mod, false)-L("RU007004" + mod);
					controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);					
					long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(1));				
					controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione, d.getInf().BLOCCANTE_NO_BP);
				}else {
					controllo = getSommaSommaCrediti(mod, false);
					controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
				}
				
				
			}
		}

	}

	private void liquidaCreditoUtilizzatoAiFiniIVA(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		// Column 2 is IVA, column 3 IVA acconti. Column 3's ceiling excludes what column 2 already
		// used, through sottraiIVAAcconti.
		int[] colonne = new int[] { 2,3
		};
		for (int i = 0; i < colonne.length; i++) {
			String campo = getCodice(quadro, primaRiga + 6, colonne[i], mod);
			// Each return type sets its own list: USC adds 94 to 02, 17, 20 and 85, and ENC keeps
			// only 02 and 17.
			String[] codiciAmmessi = null;
			if (isModelloUSC())
				codiciAmmessi =  new String[] { "02", "17", "20", "85", "94" ,};
			if (isModelloUPF()||isModelloUSP())
				codiciAmmessi = new String[] { "02", "17", "20", "85"};
			if (isModelloENC())
				codiciAmmessi = new String[] { "02", "17"};
			
			controllaAmmesso(codiciAmmessi, codice, campo);
			
			boolean ivaAcconti = colonne[i] == 3;
			if (doc.dich.esisteCampo(campo)) {
				long controllo = getSommaSommaCrediti(mod,ivaAcconti);
				// These IVA ceilings use the CONFERMA level, not the blocking one used by most
				// checks.
				controllaMinoreUguale(campo, controllo, d.getInf().CONFERMA);
			}
		}
	}

	/**
	 * Sums rows +1 col 1, +2 col 1 and +4 col 3. With the flag set it also subtracts row +6 col 2.
	 * Example: 500+200+300 = 1000, minus an IVA use of 400 gives 600 for column 3.
	 */
	private long getSommaSommaCrediti(String mod, boolean sottraiIVAAcconti) {
		
		String[] campi = new String[] { getCodice(quadro, primaRiga + 1, 1, mod),
				getCodice(quadro, primaRiga + 2, 1, mod), getCodice(quadro, primaRiga + 4, 3, mod) };
		long controllo = somma(campi);
		if(sottraiIVAAcconti) {
			controllo-=L(getCodice(quadro, primaRiga + 6, 2, mod));
		}
		return controllo;
	}

	private void liquidaCreditoUtilizzatoAiFiniRitenute(String mod) {
		
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 6, 1, mod);
		// The USC branch repeats the default 20/85 list. ENC gets an empty list, so any filled
		// amount there raises 3830.
		String[] codiciAmmessi = new String[] { "20","85" };
		
		if(isModelloENC()) {
			codiciAmmessi = new String[] {};			
		}else if(isModelloUSC()) {
			codiciAmmessi = new String[] { "20","85" };						
		}
		
		
		controllaAmmesso(codiciAmmessi, codice, campo);
		if (doc.dich.esisteCampo(campo)) {
			// Same three fields as getSommaSommaCrediti without the IVA subtraction, checked at
			// CONFERMA level.
			String[] campi = new String[] { getCodice(quadro, primaRiga + 1, 1, mod),
					getCodice(quadro, primaRiga + 2, 1, mod), getCodice(quadro, primaRiga + 4, 3, mod) };
			controllaMinoreUguale(campo, somma(campi), d.getInf().CONFERMA);
		}
	}

	/**
	 * Row +5 col 1. Each return type has its own excluded list; only these four types set one.
	 */
	private void liquidaCreditoUtilizzatoDLGS24197(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 5, 1, mod);
		
		String[] codiciNonAmmessi=null;
		if(isModelloENC()) {
			codiciNonAmmessi = new String[] {"E8","G7","G8","G9"};
		}else if(isModelloUSC()) {
			codiciNonAmmessi = new String[] {"90","94","B1","E8","G7","G8","G9"};
		}else if(isModelloUSP()) {
			codiciNonAmmessi = new String[] {"96","E5","H2"};
		}else if(isModelloUPF()) {
			codiciNonAmmessi = new String[] {"96","G5","H2"};				
		}
		
		// Same precedence as in liquidaCreditoRiversato: non-solar USC/ENC returns with code G7,
		// G8 or G9 skip the exclusion check.
		if (!isModelloUSC() && !isModelloENC() || solare || !codice.equalsIgnoreCase("G7") && !codice.equalsIgnoreCase("G8") && !codice.equalsIgnoreCase("G9")) {
			controllaNonAmmesso(codiciNonAmmessi, codice, campo);			
		}
		
		
		boolean condizioneCodice=false;
		if(isModelloUSC()) {
			condizioneCodice= verificaCondizioneCodice(new String[] {"96","E6","G7","G8","G9","H2"},codice);	
		}else if(isModelloENC()) {
			condizioneCodice= verificaCondizioneCodice(new String[] {"96","E6","G7","G8","G9","H2"},codice);				
		}
		if(
				(isModelloUSC()||isModelloENC())			
				&&
				condizioneCodice
				&&
				solare
				&&
				L(campo)!=0		
				) {//1012
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012",campo,S(campo),"0");
		}
		
		
	}

	/**
	 * Case-insensitive membership test that stops at the first match; an empty list gives false.
	 */
	private boolean verificaCondizioneCodice(String[] codici, String codice) {
		boolean condizioneCodice=false;
		int length=codici.length;
		for (int i = 0; i < length; i++) {
			String cod=codici[i];
			if(codice.equalsIgnoreCase(cod)) {
				condizioneCodice=true;
				break;
			}			
		}		
		return condizioneCodice;
	}
	
	/**
	 * Validates the spettante breakdown. Row +4 cols 1 and 2 and the B-column field each admit
	 * only certain codes (3830). Their sum is checked against row +4 col 3, which must not carry
	 * the listed excluded codes.
	 */
	private void liquidaCreditoSpettante(String mod) {
		
		String codice = S(getCampoCodiceCredito(mod));
		String annoPresentazione = getCodice(quadro, primaRiga, 2, mod);
		String spettanteDiCui = getCodice(quadro, primaRiga + 4, 1, mod);
		String spettanteDiCuiBis = getCodice(quadro, primaRiga + 4, 2, mod);
		String spettantePeriodo = getCodice(quadro, primaRiga + 4, 3, mod);
		
		
		String codiciAmmessi[] = null;
		if(isModelloUSC()) {
			// Column 1 admits 01 and C4 on every return type, plus 80 on USC.
			codiciAmmessi = new String[] { "01", "80","C4" };			
		}else if(isModelloENC()) {
			codiciAmmessi = new String[] { "01","C4"};						
		}else if(isModelloUPF()||isModelloUSP()) {
			codiciAmmessi = new String[] { "01","C4"};						
		}
		
		controllaCreditoSpettanteAmmesso(codiciAmmessi, codice, spettanteDiCui);
		
		if(isModelloUSC()) {
			codiciAmmessi = new String[] {"80","C4" };			
		}else {
			codiciAmmessi = new String[] { "C4" };			
		}
		
		controllaCreditoSpettanteAmmesso(codiciAmmessi, codice, spettanteDiCuiBis);		
		
		// USC and ENC read the B-column field as RU0050B2, while UPF and USP read RU005B02 below;
		// each type uses only its own variant in the sum and in the code check.
		long sommaDiCui = 
				L(spettanteDiCui)+
				L(spettanteDiCuiBis)+
				L("RU0050B2"+mod);
		
		if(isModelloUPF()||isModelloUSP()) {
			sommaDiCui = L(spettanteDiCui)+
					L(spettanteDiCuiBis)+
					L("RU005B02"+mod);
		}
	
		
		
		// Row +4 col 3 is checked with controllaMaggioreUguale against the sum of its parts; e.g.
		// parts 200+100+50 = 350 must not exceed the period credit.
		controllaMaggioreUguale(spettantePeriodo, sommaDiCui, d.getInf().BLOCCANTE_NO_BP);
		
		if(isModelloUSC()||isModelloENC()) {
			
			String codiceCampoRU5B = "RU0050B2" + mod;
			codiciAmmessi = new String[] { "C4","E3","E5" };					
			controllaCreditoSpettanteAmmesso(codiciAmmessi, codice, codiceCampoRU5B);			
		}
		
		
		if(isModelloUPF()||isModelloUSP()) {
			String codiceCampoRU5B = "RU005B02"+mod;
			codiciAmmessi = new String[] { "C4","E3","E5" };					
			controllaCreditoSpettanteAmmesso(codiciAmmessi, codice, codiceCampoRU5B);			
		}
		
					
		// The excluded list for the period credit applies only when that field exists. USP and UPF
		// drop A1 and C1 (UPF adds 30), and ENC uses a shorter list with A2, B4 and E1.
		if(doc.dich.esisteCampo(spettantePeriodo)) {
			
			String[] codiciNonAmmessi = new String[] {"02", "03", "09","VS","TS","20","41","42","43","44","45","48","49","50","51","53","54","55","57","58","59","60","62","63","69","70","71","72","73","74","75","77","81","85","86","87","89","A1","A4","A5","A6","A7","A8","A9","B2","C1","C3","C5","C7","C8","D1"};
			
			if(isModelloUSP()) {
				 codiciNonAmmessi = new String[] {"02","03","09","VS","TS","20","41","42","43","44","45","48","49","50","51","53","54","55","57","58","59","60","62","63","69","70","71","72","73","74","75","77","81","85","86","87",      "A4","A5","A6","A7","A8","A9","B2",      "C3","C5","C7","C8","D1"};				
			}
			if(isModelloUPF()) {
				codiciNonAmmessi = new String[] {"02","03","09","VS","TS","20","30","41","42","43","44","45","48","49","50","51","53","54","55","57","58","59","60","62","63","69","70","71","72","73","74","75","77","81","85","86","87",  "A4","A5","A6","A7","A8","A9","B2","C3","C5","C7","C8","D1"};				
			}
			if(isModelloENC()) {
				codiciNonAmmessi = new String[] {"02", "03", "09","TS","48","49","51","50","53","55","62","63","74","75","77","81", "A2","A4","86","87","A5","A6","A7","A8","A9","B2","B4","C1","C5","C7","C8","D1","E1"};				
			}
			controllaNonAmmesso(codiciNonAmmessi, codice, spettantePeriodo);
		}

	}
	
	/**
	 * Cost fields (row +3 cols 1 and 2) admit only code 79. For that code, the period credit
	 * requires the agevolato column, the agevolato column requires the complessivo column, and
	 * agevolato may not exceed complessivo.
	 */
	private void liquidaAmmontareCostiSostenuti(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String complessivo = getCodice(quadro, primaRiga + 3, 1, mod);
		boolean esisteComplessivo = doc.dich.esisteCampo(complessivo);
		String[] codiciAmmessiComplessivo = new String[] { "79"};
		String agevolato = getCodice(quadro, primaRiga + 3, 2, mod);
		boolean esisteAgevolato = doc.dich.esisteCampo(agevolato);
		String[] codiciAmmessiAgevolato = new String[] { "79" };

		controllaAmmesso(codiciAmmessiComplessivo, codice, complessivo);
		controllaAmmesso(codiciAmmessiAgevolato, codice, agevolato);

		if (esiste_almeno_un_codice(codiciAmmessiComplessivo, codice) || esiste_almeno_un_codice(codiciAmmessiAgevolato, codice)) {
			
			// Reported as 1016 on the agevolato field when the period credit is filled but
			// agevolato is not.
			boolean esisteCreditoSpettanteNelPeriodo = doc.dich.esisteCampo(getCodice(quadro, primaRiga + 4, 3, mod));
			if (esisteCreditoSpettanteNelPeriodo && !esisteAgevolato) { //1016			
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", agevolato, "", "");
			}
			
			if(!codice.equals("83")){
				if (!esisteComplessivo && esisteAgevolato) { // 1016
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", complessivo, "", "");
				}
				if (esisteAgevolato && esiste_almeno_un_codice(codiciAmmessiComplessivo, codice)) {
					// Solo se "79"
					controllaMinoreUguale(agevolato, L(complessivo), d.getInf().BLOCCANTE_NO_BP);
				}
			}
			
		}
	}

	/**
	 * Adds row +2 col 1 over every module whose code equals the argument; e.g. two "20" modules
	 * with 100 and 50 give 150.
	 */
	private long getTotaleRicevutiSuPiuModuli(String codice) {
		long ricevuti = 0;
		
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codiceModulo = S(getCampoCodiceCredito(mod));
			if(codiceModulo.equals(codice)) {
				ricevuti+=L(getCodice(quadro, primaRiga + 2, 1, mod));
			}
		}
		
		return ricevuti;
	}
	
	/**
	 * Runs only when the module's code field exists. The received amount is passed with the focus
	 * on the last module sharing the code, and with 3828 as the error code.
	 */
	private void controllaCIRicevuto(String mod, HashMap<String, Long> totaleRicevutiSuPiuModuli, LinkedHashMap<String, String> codiciPresenti) {
		
		String codiceCredito = S(getCampoCodiceCredito(mod));
			
		if (doc.esisteCampo(getCampoCodiceCredito(mod))) {
			int riga = primaRiga + 2;
			int colonna = 1;
			String campo = getCodice(quadro, riga, colonna, mod);
			String campoFocus = getCampoFocusDaCodiceCredito(riga, colonna, mod,codiciPresenti);
			
			liquidaCIRicevuto(L(campo), campoFocus, "3828",codiceCredito);
			
		}
	}

	
	/**
	 * Previous-return residue (row +1 col 1) is forbidden for the listed codes (1012). USC and ENC
	 * lists are built with getCodici, so they also contain "78".
	 */
	private void liquidaCIresiduoPrecDic(String mod) {
		String campo = getCampoCodiceCredito(mod);
		String codice = S(campo);
		
		String ciResiduo = null;
		
		String[] codiciCreditoNonDisponibili = null;							
		if (isModelloUSC())
			codiciCreditoNonDisponibili = getCodici(new String[] { "B1",  "E6", "E8", "F6", "G5", "G6", "G7", "G8", "G9", "H1", "H2", "H3", "H4","H5", "H6", "H7","06" }, new int[] { 78 });
		if (isModelloUPF())
			codiciCreditoNonDisponibili = new String[] { "F2", "F9", "G1", "G2", "G3", "G5", "G6", "H2" };
		if (isModelloUSP())
			codiciCreditoNonDisponibili = new String[] { "C8", "F1", "F2", "G1", "G2", "G3", "G5", "G6", "H2" };
		if(isModelloENC()) 
			codiciCreditoNonDisponibili = getCodici(new String[] { "E6", "E8", "F6", "G5", "G6", "G7", "G8", "G9", "H2", "H3", "H4","H5", "H6", "H7" }, new int[] { 78 });

		ciResiduo = getCodice(quadro, primaRiga + 1, 1, mod);
		if (esiste_almeno_un_codice(codiciCreditoNonDisponibili, codice) && doc.dich.esisteCampo(ciResiduo)) { //1012
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", ciResiduo, "", "");
		}

		
		// On solar-year USC returns F9, G2 and G3 may not carry a nonzero residue, and on ENC only
		// F9; each case raises 1012 on the residue field.
		String[] codiciSoloCavalli =new String[] { "F9","G2","G3"};
		boolean isCodCreditoUnoDeiCodiciSoloCavalli= Arrays.asList(codiciSoloCavalli).contains(codice);
		
		if (isModelloUSC() && (solare && isCodCreditoUnoDeiCodiciSoloCavalli && L(ciResiduo) != 0)) { //1012
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", ciResiduo, "", "");
		}
		
		codiciSoloCavalli =new String[] { "F9"};
		isCodCreditoUnoDeiCodiciSoloCavalli= Arrays.asList(codiciSoloCavalli).contains(codice);

		
		if (isModelloENC() && (solare && isCodCreditoUnoDeiCodiciSoloCavalli && L(ciResiduo) != 0) ) { // 1012
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", ciResiduo, "", "");
		}
	}

	/**
	 * Row primaRiga col 3 is required for code 79 (1016) and admitted for no other code (3830).
	 */
	private void liquidaAnnoPresentazione(String mod) {
		String codiceCampoCredito = getCampoCodiceCredito(mod);
		String codice = S(codiceCampoCredito);
		
		String anno = getCodice(quadro, primaRiga, 3, mod);
		if (codice.equals("79") && !doc.dich.esisteCampo(anno))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", anno, "", "");
		controllaAmmesso(new String[] { "79" }, codice, anno);
	}
	
	
	
	/**
	 * One entry per module in ascending order, including modules whose code field is empty; later
	 * checks rely on this order to find the first or last module of a code.
	 */
	private LinkedHashMap<String, String> getCodiciPresenti(){
		
		LinkedHashMap<String, String> lista = new LinkedHashMap<>();
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codice = getCampoCodiceCredito(mod);
			lista.put(mod, S(codice));			
		}
		return lista;
	}


	/**
	 * 3829 when the code exists but no field of rows primaRiga+1 to ultimaRiga does, and 1016 when
	 * the rows have data but the code is missing.
	 */
	private void liquidaCodiceCredito(String mod) {
		
		String codiceCampo = getCampoCodiceCredito(mod);
		
		boolean esisteCampo = doc.dich.esisteCampo(codiceCampo);
		boolean esisteSezione = esisteSezioneRU(primaRiga + 1, ultimaRiga, mod);
		// 3829
		if (esisteCampo && !esisteSezione) { 
			DIA(d.getInf().BLOCCANTE_NO_BP, "3829", codiceCampo, "", "");
		}
		// 1016
		if (!esisteCampo && esisteSezione) {	
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceCampo, "", "");
		}
	
	
		// descrizione del codice credito nel campo MU001001
		String valore = getDescrizioneCodice(codiceCampo, 26);
		// The description, cut to 26 characters, is written to MU001001 of the same module for
		// every module, even when no code is present.
		inserisciCampo("MU001001"+mod, valore);
	}
	
	/**
	 * Looks up the code's text in the resource "R" + tax year + "_codiciCreditiImposta". A missing
	 * description becomes "". A maxLength of -1 disables shortening; otherwise longer text goes
	 * through Util.accorciaFrase.
	 */
	private String getDescrizioneCodice(String codiceCampo, int maxLength) {		
		String anno = getAnnoImpostaYY();
		UtilizzaRisorsa r = new UtilizzaRisorsa("R" + anno + "_codiciCreditiImposta");				
		String desc=r.getDescrizione(S(codiceCampo));
		if(desc==null) {
			desc="";
		}
		if(maxLength!=-1) {
			if(desc.length()>maxLength) {
				desc=Util.accorciaFrase(desc, maxLength, 6);
			}						
		}
		return desc;
	}
	

	/**
	 * Half-open range of numeric codes: (10, 13) gives "10", "11", "12", and codiceDa >= codiceA
	 * gives an empty array.
	 */
	private String[] getCodici(int codiceDa, int codiceA) {
		ArrayList<String> lista = new ArrayList<>(); 
		for (int codice = codiceDa; codice < codiceA; codice++) {
			lista.add(String.valueOf(codice));
		}
		return lista.toArray(new String[lista.size()]);
	}
	
	/**
	 * Keeps the string codes in order and appends each int as text: (["B1","E6"], 78) gives
	 * ["B1","E6","78"].
	 */
	private String[] getCodici(String[] codiciString, int... codice) {
		ArrayList<String> lista = new ArrayList<>(); 
		for (int i=0;i<codiciString.length;i++) {
			lista.add(codiciString[i]);
		}
		for (int i=0;i<codice.length;i++) {
			lista.add(String.valueOf(codice[i]));
		}
		return lista.toArray(new String[lista.size()]);
	}
	private String[] getCodici(int... codice) {
		ArrayList<String> lista = new ArrayList<>(); 
		for (int i=0;i<codice.length;i++) {
			lista.add(String.valueOf(codice[i]));
		}
		return lista.toArray(new String[lista.size()]);
	}
		
	/**
	 * Exact, case-sensitive equality; a null codiceCredito simply never matches.
	 */
	private boolean codicePresentabileSoloPerAnnoNonSolare(String codiceCredito, String[] codiciSolari) {
		for (int i = 0; i < codiciSolari.length; i++) {
			String codice = codiciSolari[i];
			
			if(codice.equals(codiceCredito)) {
				return true;
			}
		}		
		return false;
	}
	
	/**
	 * True only when at least two modules carry the code with the region field (row primaRiga col
	 * 2) present and all of them hold the same value. E.g. two modules both with "05" return true,
	 * while "05" and "07" return false.
	 */
	private boolean stessoCodiceRegioneSuPiuModuli(String codiceCredito) {
		
		HashMap<String,String> map = new HashMap<>();
		
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codiceCampo = getCampoCodiceCredito(mod);			
			String codiceRegione = getCodice(quadro, primaRiga, 2, mod);
			if(S(codiceCampo).equals(codiceCredito)&&doc.dich.esisteCampo(codiceRegione)) {				
				map.put(mod, S(codiceRegione));
			}				
		}	
		
		Iterator<String> it1 = map.keySet().iterator();
		HashMap<String,String> regioni = new HashMap<>();
		while (it1.hasNext()) {
			String key = it1.next();
			String regione = map.get(key);
			// Reversing the map into region-to-module keys collapses equal regions, so its size
			// counts distinct regions.
			regioni.put(regione, key);
		}
		
		if(map.size()>1 && regioni.size()==1) {
			return true;
		}		
		return false;
	}
	

	/**
	 * Returns the last key in iteration order, after optionally keeping only entries equal to the
	 * code. On an empty result it returns "". Values must be non-null, since equals is called on
	 * them.
	 */
	private String getModuloDellUltimo(String codiceCredito , LinkedHashMap<String,String> map,boolean filtraPerCodiceCredito) {
		
		Iterator<String> it1 = map.keySet().iterator();
		if(filtraPerCodiceCredito) {
			LinkedHashMap<String,String>  newMap=new LinkedHashMap<>();
			while (it1.hasNext()) {
				String modulo = it1.next();
				String value = map.get(modulo);
				if(value.equals(codiceCredito)) {
					newMap.put(modulo,value);
				}
			}
			map=newMap;
		}
		
		it1 = map.keySet().iterator();
		String modulo="";
		while (it1.hasNext()) {			
			modulo = it1.next();
		}
		return modulo;
	}
	
	/**
	 * Same scheme as stessoCodiceRegioneSuPiuModuli, but on the year field (row primaRiga col 3):
	 * true when two or more modules with the code all share one year.
	 */
	private boolean esisteSuPiuAnni(String codiceCredito) {
		
		HashMap<String,String> map = new HashMap<>();
		
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codiceCampo = getCampoCodiceCredito(mod);			
			String anno = getCodice(quadro, primaRiga, 3, mod);
			if(S(codiceCampo).equals(codiceCredito)&&doc.dich.esisteCampo(anno)) {				
				map.put(mod, S(anno));
			}				
		}	
		
		Iterator<String> it1 = map.keySet().iterator();
		HashMap<String,String> listaAnni = new HashMap<>();
		while (it1.hasNext()) {
			String key = it1.next();
			String anno = map.get(key);
			listaAnni.put(anno, key);
		}
		
		if(map.size()>1 && listaAnni.size()==1) {
			return true;
		}		
		return false;
	}
	

	/**
	 * Null, "0" and blank codes are treated as unique; any other code is a duplicate when it
	 * appears in more than one module's value.
	 */
	private boolean isPresenteSoloSuUnModulo(String codiceCredito,LinkedHashMap<String,String> codiciPresenti) {

		if(codiceCredito==null||codiceCredito.trim().equals("0")||codiceCredito.trim().equals("")) {
			return true;			
		}

		//conteggio quante volte è presente il codice nei codiciPresenti
		int codiceCount = count(valuesToArray(codiciPresenti), codiceCredito);

		//se  il codice credito è presente più di una volta
		if(codiceCount>1) {
			return false;
		}

		return true;
	}

	/**
	 * Calls equals on the searched code, so the code must be non-null; the caller filters null out
	 * first.
	 */
	private int count(String[] codiciPresenti, String codice) {
		int count = 0;
		for (int i = 0; i < codiciPresenti.length; i++) {
			if(codice.equals(codiciPresenti[i])) {
				count++;
			}			
		}		
		return count;
	}
	
	/**
	 * Raises 1012 only when the field exists and the code is in the excluded list; absent fields
	 * are never reported.
	 */
	private void controllaNonAmmesso(String[] codiciNonAmmessi, String codice, String campo) {

		if (doc.dich.esisteCampo(campo) && esiste_almeno_un_codice(codiciNonAmmessi, codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", campo, S(campo), "");
		}
	}


	/**
	 * Same test as controllaAmmesso, raising 3830 when a filled field carries a code outside the
	 * list.
	 */
	private void controllaCreditoSpettanteAmmesso(String[] codiciAmmessi, String codice, String campo) {
		if (doc.dich.esisteCampo(campo) && !esiste_almeno_un_codice(codiciAmmessi, codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3830", campo, S(campo), "");
		}
	}
	
	
	private void controllaAmmesso(String[] codiciAmmessi, String codice, String campo) {
		if (doc.dich.esisteCampo(campo) && !esiste_almeno_un_codice(codiciAmmessi, codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3830", campo, S(campo), "");
		}
	}

	
	
	/**
	 * One entry per code. A code on several modules is recomputed and overwritten with the same
	 * total, so the map holds each distinct code once.
	 */
	private HashMap<String,Long> getTotaleRicevutiMap(String[] codiciPresenti) {
		HashMap<String,Long> map = new HashMap<>();
		
		for (int i = 0; i < codiciPresenti.length; i++) {
			String codice = codiciPresenti[i];
			
			long ricevuti = getTotaleRicevutiSuPiuModuli(codice);	
			
			map.put(codice, ricevuti);
		}
				
		return map;
	}


	/**
	 * Sums column 1 of the given absolute row over the modules carrying the code, e.g. the
	 * transferred row primaRiga+9.
	 */
	private long getTotaleCampoSuPiuModuli(String codice,int riga) {
		long ricevuti = 0;
		
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codiceModulo = S(getCampoCodiceCredito(mod));
			if(codiceModulo.equals(codice)) {
				ricevuti+=L(getCodice(quadro, riga, 1, mod));
			}
		}
		
		return ricevuti;
	}
	
	
	/**
	 * Same keying as getTotaleRicevutiMap, but over the row passed in; liquidaComponente passes
	 * the transferred row.
	 */
	private HashMap<String, Long> getTotaleTrasferitiMap(String[] codiciPresenti,int rigaTrasferiti) {

		HashMap<String,Long> map = new HashMap<>();
		
		for (int i = 0; i < codiciPresenti.length; i++) {
			String codice = codiciPresenti[i];
			
			long tot = getTotaleCampoSuPiuModuli(codice,rigaTrasferiti);			
			map.put(codice, tot);
		}
				
		return map;
		
	}

	
}
