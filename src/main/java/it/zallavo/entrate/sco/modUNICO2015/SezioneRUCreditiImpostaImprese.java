package it.zallavo.entrate.sco.modUNICO2015;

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

/**
 * Checks the repeatable RU credit sections, one module per credit code. The solare flag marks a
 * tax period that matches the calendar year, and it switches on the extra year-based checks.
 */
public class SezioneRUCreditiImpostaImprese extends SezioneRU {
	boolean solare = false;
	
	public SezioneRUCreditiImpostaImprese(Hashtable<String,String> codiciRic, Hashtable<String,String> codiciSezioniPresenti, int confermaRC, Trace t, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod, boolean solare){
		super(codiciRic, codiciSezioniPresenti, confermaRC, t, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
		this.solare = solare;
	}
	
	private String getCampoCodiceCredito(String mod) {
		/** campo del codice credito: prima riga, colonna 1 **/
		return getCodice(quadro, primaRiga, 1, mod);
	}

	@Override
	protected void preliquidaComponente() {
		// Seeds column 1 of the last row of module 1 with zero before the liquidation runs. The
		// key is quadro + 3-digit row + "001" + 8-digit module. For example, "RU", row 12 gives
		// "RU012001" + "00000001".
		inserisciCampo(quadro+Util.formNum(3, ultimaRiga) + "001" + "00000001",0.0);
	}
	
	
	private String getCodiceTotaleCreditiCompensazione(int colonna) {
		return getCodice(quadro, rigaTotaleCreditiCompensazione, colonna, "00000001");
	}

	@Override
	protected void liquidaComponente() {
		// Runs before the per-module loop so that the compensation totals exist when columns 3, 5
		// and IVA are compared against them.
		liquidaTotaliDaUtilizzare();
		
		/** Mappa del codice di ogni modulo ripetitivo, differenziato x modulo **/
		LinkedHashMap<String, String> codiciPresenti = getCodiciPresenti();
		/** array senza specifica del codice modulo **/
		String[] arrayCodiciPresenti = valuesToArray(codiciPresenti);
		
		/** Mappa codice credito-totale ricevuti **/
		HashMap<String, Long> totaleRicevutiSuPiuModuli = getTotaleRicevutiMap(arrayCodiciPresenti);
		// The transferred-credit row is the ninth row after the code row. The totals map and every
		// transferred check must use this same row.
		int rigaCreditiTrasferiti = primaRiga + 9;
		/** Mappa codice credito-totale trasferiti **/
		HashMap<String, Long> totaleTrasferitiSuPiuModuli = getTotaleTrasferitiMap(arrayCodiciPresenti,rigaCreditiTrasferiti);
		
		/** controlli univoci per codici credito - dipendenti da piu d un modulo **/
		controllaCodiciSuPiuModuli(codiciPresenti);
		
		/** ciclo sui moduli ripetitivi esistenti **/
		for (int m = 1; m <= getNumMaxMod(); m++) {
			// The module key is the 8-digit zero-padded index, for example 3 becomes "00000003".
			// Field codes are built by appending it.
			String mod = Util.formNum(8, m);
			
			liquidaCodiceCredito(mod);
			liquidaCodiceRegione(mod);
			liquidaAnnoPresentazione(mod);
			liquidaCIresiduoPrecDic(mod);
			liquidaCIricevuto(mod,totaleRicevutiSuPiuModuli,codiciPresenti);
			liquidaAmmontareCostiSostenuti(mod);
			liquidaCreditoSpettante(mod);
			liquidaCreditoUtilizzatoDLGS24197(mod);
			// Each model (USC, UPF, USP, ENC) only has some of the columns, so the calls below are
			// gated by model.
			if (!isModelloENC()) {
				liquidaCreditoUtilizzatoAiFiniRitenute(mod);	
			}
			liquidaCreditoUtilizzatoAiFiniIVA(mod);
			if (!isModelloUSP()) {
				liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(mod);
			}
			liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(mod);
			if (isModelloUSC()) {
				liquidaCreditoUtilizzatoAiFiniIRAP(mod);	
			}
			liquidaCreditoRiversato(mod);
			if (!isModelloUSP()) {
				liquidaCreditoCeduto(mod);
			}
			if (isModelloUSC()) {
				liquidaCreditoCedutoCol2(mod);
			}
			
			// USC and ENC check the transferred credit on its own. USP checks ceded + transferred
			// together in one combined rule.
			if (isModelloUSC() || isModelloENC()) {
				liquidaCreditoTrasferito(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli, rigaCreditiTrasferiti);
			}
			if (isModelloUSP()) {
				liquidaCreditoCedutoTrasferitoUSP(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli,rigaCreditiTrasferiti);
			}
			liquidaCreditoRichiestoRimborso(mod);
			liquidaCreditoResiduoDaRiportarareSuccDich(mod);
		}// fine ciclo i moduli presenti

	}// f componente

	
	private String[] valuesToArray(HashMap<String, String> codiciPresenti) {
		int size = codiciPresenti.values().size();
		return codiciPresenti.values().toArray(new String[size]);   
	}


	private void controllaCodiciSuPiuModuli(LinkedHashMap<String, String> codiciPresenti) {
		Iterator<String> codici = codiciPresenti.keySet().iterator();
		/** mappa che ha come chiave il modulo indicato **/
		while (codici.hasNext()) {
			/** prendo il modulo **/
			String mod=codici.next();
			/** prendo il codice credito del modulo **/
			String codiceCredito = codiciPresenti.get(mod);
			String campo = getCampoCodiceCredito(mod);
			
			
			/** codici non presentabili se il periodo d'imposta coincide con l'anno solare **/
			String[] codiciCreditoAmmessi = getCodici(new String[]{"A4","A5","A6","A7","A8","B1","B2","B3"}, new int[]{78,84,87,93,96,97,98});
			if (isModelloENC()) {
				codiciCreditoAmmessi = getCodici(new int[]{84,86,87,91,92});
			}
			
			// Calendar-year check. The flag is raised when the code is one of those the list
			// allows only outside the calendar year.
			if (solare && codicePresentabileSoloPerAnnoNonSolare(S(campo), codiciCreditoAmmessi)) {
				String campoFocus = getCampoFocusDaCodiceCredito(1, 1, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4875", campoFocus, "","");	
			}
			
			/** x ogni modulo mi conto quante volte è presente quel codice in tutto il dichiarativo **/
			int codiceCount = count(valuesToArray(codiciPresenti), codiceCredito);
			boolean nonDisponibileSuPiuModuli = !puoEsserePresenteSuPiuModuli(codiceCredito) && codiceCount>1;
			if (nonDisponibileSuPiuModuli) {
				String campoFocus = getCampoFocusDaCodiceCredito(1, 1, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4732", campoFocus, "","");
			}
			
			
			/** controlli riguardanti la stessa regione indicata su piu moduli per il credito 82 **/
			boolean regionePresentePiuModuli82 = codiceCredito.equals("82") && codiceCount>1 && stessoCodiceRegioneSuPiuModuli(codiceCredito);
			if (regionePresentePiuModuli82) {
				String campoFocus = getCampoFocusDaCodiceCredito(1, 2, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4878", campoFocus, S(campoFocus),"");
			}
			
			/** piu moduli del credito 79 con lo stesso anno **/
			boolean piuDiUnAnnoPresente = codiceCredito.equals("79") && codiceCount>1 && esisteSuPiuAnni(codiceCredito);
			if (piuDiUnAnnoPresente) {
				String campoFocus = getCampoFocusDaCodiceCredito(1,3,mod,codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4772", campoFocus, S(campoFocus),"");			
			}
		}
	}


	private String getCampoFocusDaCodiceCredito(int riga, int colonna, String mod, LinkedHashMap<String, String> mappaCodici) {
		/** recupero campo originale del codice credito **/
		String campoOriginale = getCampoCodiceCredito(mod);
		String codiceCredito  = S(campoOriginale);
		
		/** ottengo il modulo + lontano con quel codice credito **/
		String moduloNuovo = getModuloDellUltimo(codiceCredito, mappaCodici,true);
	
		
		/** compongo il campo focus con il modulo ottenuto**/
		return getCodice(quadro, riga, colonna, moduloNuovo);
	}
	
	
	
	private void liquidaCreditoResiduoDaRiportarareSuccDich(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		/** Questa casella non va compilata per i crediti indicati nei codici 06 e 38 */
		String[] codiciNonAmmessi = {"06","38"};
		
		/** per UPF, USP ed ENC non va compilata per il codice 38 */
		if (isModelloUPF() || isModelloUSP() || isModelloENC()) {
			codiciNonAmmessi = new String[]{"38"};
		}
		String campo = getCodice(quadro, primaRiga+11, 1, mod);
		// Residual = residuo + ricevuto + spettante + riversato (row+7) − all amounts used, ceded,
		// transferred and refunded. Example: 100 + 50 + 0 + 10 − (30 + 20) = 110.
		long controllo = getSommaSommaCrediti(mod, false) 
				+ L(getCodice(quadro, primaRiga+7, 1, mod))
				- ( L(getCodice(quadro, primaRiga+5, 1, mod)) 
						+ L(getCodice(quadro, primaRiga+6, 1, mod)) 
						+ L(getCodice(quadro, primaRiga+6, 2, mod))
						+ L(getCodice(quadro, primaRiga+6, 3, mod))
						+ L(getCodice(quadro, primaRiga+6, 4, mod))
						+ L(getCodice(quadro, primaRiga+6, 5, mod))
						+ L(getCodice(quadro, primaRiga+6, 6, mod))
						+ L(getCodice(quadro, primaRiga+6, 7, mod))
						+ L(getCodice(quadro, primaRiga+8, 1, mod))
						+ L(getCodice(quadro, primaRiga+8, 2, mod))
						+ L(getCodice(quadro, primaRiga+9, 1, mod))
						+ L(getCodice(quadro, primaRiga+9, 2, mod))
						+ L(getCodice(quadro, primaRiga+10, 1, mod)));
		
		
		// The result goes through getValoreSePositivo before anything else. A code from the
		// excluded list then forces the expected value to 0.
		controllo = getValoreSePositivo(controllo);
		if (esiste_almeno_un_codice(codiciNonAmmessi, codice))
			controllo = 0;
		// The value is written first and then compared with itself as declared, so the output
		// field always holds the computed figure.
		inserisciCampo(campo, controllo);
		controllaUguaglianza(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
		
		
	}

	private void liquidaCreditoRichiestoRimborso(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga+10, 1, mod);
		String[] codiciAmmessi = {"01", "05", "80","90"};
		if (isModelloUPF() || isModelloUSP()) {
			codiciAmmessi = new String[]{"01","05"};
		}
		if (isModelloENC()) {
			codiciAmmessi = new String[]{"01"};
		}
		controllaAmmesso(codiciAmmessi, codice, campo);
		// The refund is bounded by the available credit (residuo + ricevuto + spettante +
		// riversato − D.Lgs. 241/97 use), minus what this model counts as used.
		long spettante =  getSommaSommaCrediti(mod, false) 
					+ L(getCodice(quadro, primaRiga+7, 1, mod))
					- L(getCodice(quadro, primaRiga+5, 1, mod));
		/** per UPF sono pari a zero **/
		long utilizzati = 0 ;
		// utilizzati sums the uses of this model, and spettante -= utilizzati removes them.
		if (isModelloENC()) {
			utilizzati += L(getCodice(quadro, primaRiga+8, 1, mod))
					   + L(getCodice(quadro, primaRiga+9, 1, mod));
		} else
		if (isModelloUSP()) {
			utilizzati += L(getCodice(quadro, primaRiga+9, 1, mod));
		} else
		if (isModelloUSC()) {
			// For USC, all the used columns are summed. Example: 50, 10, 20 (others 0) give 80.
			utilizzati =  L(getCodice(quadro, primaRiga+6, 1, mod)) //1
				 		+ L(getCodice(quadro, primaRiga+6, 2, mod)) //2
				 		+ L(getCodice(quadro, primaRiga+6, 3, mod)) //3
						+ L(getCodice(quadro, primaRiga+6, 4, mod)) //4
						+ L(getCodice(quadro, primaRiga+6, 5, mod)) //5
						+ L(getCodice(quadro, primaRiga+6, 6, mod)) //6
						+ L(getCodice(quadro, primaRiga+6, 7, mod))	//7
				 		+ L(getCodice(quadro, primaRiga+8, 2, mod))
						+ L(getCodice(quadro, primaRiga+9, 1, mod));
		}
		spettante -= utilizzati;
		controllaMinoreUgualeNP(campo, spettante	, d.getInf().BLOCCANTE_NO_BP);
	}

	private void liquidaCreditoTrasferito(String mod, String[] arrayCodiciPresenti, HashMap<String, Long> totaleTrasferitiSuPiuModuli, int rigaCreditiTrasferiti) {
		String codice = S(getCampoCodiceCredito(mod));
		/** campo del credito trasferito **/
		String campo = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);

		String[] codiciCampoNonAmm = {"94","A9"};
		if (isModelloENC()) {
			codiciCampoNonAmm = new String[]{"A9"};
		}
		controllaNonAmmesso(codiciCampoNonAmm, codice, campo);
		
		long controllo = getTotaleCreditoImpostaSenzaIres(mod);
		
		controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
		
		/**se è unico confronto il singolo campo, altrimenti il totale su tutti i moduli**/ 
		boolean codiceSuUnSoloModulo = isCodiceDaIndicareSuUnSoloModulo(codice);
		// A single-module code compares its own field with the transferred total for that code. A
		// multi-module code checks every code's total at once.
		if (codiceSuUnSoloModulo) {
			long totaleTrasferiti = liquidaRUCreditiTrasferiti(codice);
			valoreUgualeRispettoAlControllo(L(campo), totaleTrasferiti, campo, codiceErroreTrasferiti);
		} else {
			liquidaCreditoTrasferitoSuTuttiModuli(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli,rigaCreditiTrasferiti);
		}	
	}
		

	private void liquidaCreditoTrasferitoSuTuttiModuli(String modCorrente, String[] codiciCreditoPresenti, HashMap<String, Long> totaleTrasferitiSuPiuModuli, int rigaCreditiTrasferiti) {
		// With no codes present there is nothing to compare.
		if (codiciCreditoPresenti==null || codiciCreditoPresenti.length == 0) {
			return;
		}
		// This runs for every code in the map each time any multi-module module is processed, so
		// the same diagnostic can come up more than once.
		Iterator<String> codici =  totaleTrasferitiSuPiuModuli.keySet().iterator();
		while (codici.hasNext()) {
			/** prendo il codice x tt i moduli **/
			String codice = codici.next();
			/** prendo il totale calcolato prima x tt i moduli **/
			long totalePerCodice = totaleTrasferitiSuPiuModuli.get(codice);
			/** tale totale salvato in mappa deve essere pari al totale dei crediti trasferiti per quel codice **/
			long totaleTrasferiti = liquidaRUCreditiTrasferiti(codice);
			// Stays "" if no module has the code, and the diagnostic is then raised without a
			// field.
			String campoFocus = "";
			for (int m = 1; m <= getNumMaxMod(); m++) {
				String mod = Util.formNum(8, m);
				/** prendo il codice di ogni modulo **/
				String codiceCampo = getCampoCodiceCredito(mod);
				/** estraggo il codice dal campo corrispondente **/
				String localCodice = S(codiceCampo);
				/** confronto il codice della mappa con quello del modulo **/
				if (codice.equals(localCodice)) {
					/** il focus è sul credito trasferito del primo modulo con quel codice **/
					campoFocus = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);
					// The focus is the first module with the code, unlike the received check,
					// which uses the last.
					break;
				}
			}
			
			valoreUgualeRispettoAlControllo(totalePerCodice, totaleTrasferiti, campoFocus, codiceErroreTrasferiti);
			
		}
	}



	private void liquidaCreditoCeduto(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		int colonna = 1;
		String campo = getCodice(quadro, primaRiga+8, colonna, mod);

		String[] codiciAmmessi = {"20", "28", "41", "42", "43", "44", "45", "57", "58", "59", "60",
				"68", "69", "70", "71", "72", "73", "85", "88","89","A1","A4"};
		if (isModelloUPF() || isModelloUSP()){
			codiciAmmessi = new String[]{"28", "41", "42", "43", "44", "45", "57", "58", "59", "60",
					"68", "69", "70", "71", "72", "73", "85"};
		}
		if (isModelloENC()) {
			codiciAmmessi= new String[]{"28","68","A4"};	
		}
		controllaAmmesso(codiciAmmessi, codice, campo);
		
		String natura = null;
		String codErrore = "4890";
		String codErroreNonParametrico = "4897";
		
		long ceduti = 0;
		
		if (isModelloUSC()) {
			/**Colonna 1- Natura 01**/
			natura = "01";
			codErrore = "4892";
			codErroreNonParametrico = "4895";
			// USC compares only the ceded credits of nature 01 in column 1 and uses its own error
			// codes. The other models compare the total ceded for the code.
			ceduti = getSommaCreditiCedutiUSC(codice, null, natura, colonna);
		} else {
			ceduti = getSommaCreditiCeduti(codice);
		}
		
		/**
		 * Se il codice è tra quelli ammessi
		 */		
		if (esiste_almeno_un_codice(codiciAmmessi, codice)) {
			long controllo = getTotaleCreditoImpostaCeduto(mod);
			controllaMinoreUgualeNP(campo, controllo, 
					d.getInf().BLOCCANTE_NO_BP);
			
			// The declared ceded amount must equal the total ceded for the same code. The args
			// carry the first and fifth transferred rows of module 1, so the message can point at
			// them.
			if (L(campo)!=ceduti) {
				String[] args = {campo, getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"), getCodice(quadro, primaRigaTrasferitiRU+4, 1, "00000001"),codice};
				if (isModelloUSC()) {
					// USC adds the nature to the message arguments.
					args = new String[]{campo, getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"), getCodice(quadro, primaRigaTrasferitiRU+4, 1, "00000001"),codice,natura};
				}
				
				DIA(confermaRC, codErrore, campo, S(campo), String.valueOf(ceduti),getCodiceModelloCCCYY(),args,codErroreNonParametrico);
			}
		}
	}

	private void liquidaCreditoCedutoCol2(String mod) {
		/**Colonna 2- Natura 02**/
		String codice = S(getCampoCodiceCredito(mod));
		int colonna = 2;
		String campo = getCodice(quadro, primaRiga+8, colonna, mod);
		
		String[] codiciAmmessi = {"80","88","89","A1"};
		String natura = "02";
		controllaAmmesso(codiciAmmessi, codice, campo);

		// Column 2 (nature 02) is bounded by the available credit minus D.Lgs. 241/97 use,
		// transferred, refunded and column 1 ceded.
		long controllo = getSommaSommaCrediti(mod, false)
				+ L(getCodice(quadro, primaRiga+7, 1, mod))  
				- L(getCodice(quadro, primaRiga+5, 1, mod)) 
				- L(getCodice(quadro, primaRiga+9, 1, mod))
				- L(getCodice(quadro, primaRiga+10, 1, mod))  
				- L(getCodice(quadro, primaRiga+8, 1, mod));
		
		controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);

		/** totale dei crediti ceduti per codice tributo x la natura dichiarata **/
		long ceduti = getSommaCreditiCedutiUSC(codice, null, natura, colonna);
		
		if (L(campo)!=ceduti) {
			String[] args = {campo, getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"),
					getCodice(quadro, primaRigaTrasferitiRU+4, 1, "00000001"),codice,natura};
			
			DIA(confermaRC, "4892", campo, S(campo), String.valueOf(ceduti),getCodiceModelloCCCYY(),args,"4896");	
		}		
	}
	
	private void liquidaCreditoCedutoTrasferitoUSP(String mod, String[] arrayCodiciPresenti,
			HashMap<String, Long> totaleTrasferitiSuPiuModuli, int rigaCreditiTrasferiti) {
		
		/** credito ceduto a terzi + credito trasferito **/		
		String codice = S(getCampoCodiceCredito(mod));

		String campoCeduto = getCodice(quadro, primaRiga+8, 1, mod);	
		String[] codiciCampoNonAmm = {"A9"};
		controllaNonAmmesso(codiciCampoNonAmm, codice, campoCeduto);
		
		String campoTrasferito = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);		
		long controllo2 = getTotaleCreditoImpostaSenzaIres(mod);
		controllaMinoreUgualeNP(campoTrasferito, controllo2, d.getInf().BLOCCANTE_NO_BP);
		
		boolean codiceSuUnSoloModulo = isCodiceDaIndicareSuUnSoloModulo(codice);
		if (codiceSuUnSoloModulo) {
			/** ceduto + trasferito deve essere pari al totale dei crediti ceduti **/
			long ceduti = getSommaCreditiCeduti(codice);
			// USP has one rule for the pair. Example: ceduto 30 + trasferito 20 must equal a ceded
			// total of 50.
			long totale = L(campoCeduto) + L(campoTrasferito);
			if (totale != ceduti) {
				String campoFocus = campoCeduto;
				// If the ceded field is missing, the error is shown on the transferred field
				// instead.
				if (!doc.esisteCampo(campoCeduto)) {
					campoFocus = campoTrasferito;
				}
				DIA(d.getInf().BLOCCANTE_NO_BP, "5215", campoFocus, String.valueOf(totale), ceduti);
			}
		}
		else {
			liquidaCreditoTrasferitoSuTuttiModuli(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli,rigaCreditiTrasferiti);
		}
	}
	

	/**
	 * For ENC the used amount is zero, so only the other deductions apply.
	 */
	private long getTotaleCreditoImpostaSenzaIres(String mod) {
		/** utilizzato: colonne 1, 2, 3, 6 e 7 della riga primaRiga+6 (zero per ENC) **/
		long creditoUtilizzato = 
				  L(getCodice(quadro, primaRiga+6, 1, mod))   //1
				+ L(getCodice(quadro, primaRiga+6, 2, mod))	  //2
				+ L(getCodice(quadro, primaRiga+6, 3, mod))   //3
				+ L(getCodice(quadro, primaRiga+6, 6, mod))   //6
				+ L(getCodice(quadro, primaRiga+6, 7, mod));  //7
		// The used columns only exist for models other than ENC.
		if (isModelloENC()) {
			creditoUtilizzato = 0;
		}
			
		return getSommaSommaCrediti(mod, false)   
				+ L(getCodice(quadro, primaRiga+7, 1, mod))
				- L(getCodice(quadro, primaRiga+5, 1, mod))
				- creditoUtilizzato
	 		 	-(L(getCodice(quadro, primaRiga+8, 2, mod))
				+ L(getCodice(quadro, primaRiga+8, 1, mod))
				+ L(getCodice(quadro, primaRiga+10, 1, mod)));
	}

	private long getTotaleCreditoImpostaCeduto(String mod) {
		long creditoUtilizzato = 
				  (L(getCodice(quadro, primaRiga+6, 1, mod)))   //1
				+ (L(getCodice(quadro, primaRiga+6, 2, mod)))	  //2
				+ L(getCodice(quadro, primaRiga+6, 3, mod))   //3
				+ L(getCodice(quadro, primaRiga+6, 4, mod))   //4
				+ (L(getCodice(quadro, primaRiga+6, 5, mod)))   //5
				+ (L(getCodice(quadro, primaRiga+6, 6, mod)))   //6
				+ L(getCodice(quadro, primaRiga+6, 7, mod));  //7
		
		// Same rule as above: ENC has no used columns to subtract.
		if (isModelloENC()) {
			creditoUtilizzato = 0;
		}
		
		
		return getSommaSommaCrediti(mod, false)   
				+ L(getCodice(quadro, primaRiga+7, 1, mod))
				- L(getCodice(quadro, primaRiga+5, 1, mod))
				- creditoUtilizzato
				- L(getCodice(quadro, primaRiga+9, 1, mod))
				- L(getCodice(quadro, primaRiga+10, 1, mod))
				- L(getCodice(quadro, primaRiga+8, 2, mod)) ;
	}


	private void liquidaCreditoRiversato(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga+7, 1, mod);
		String[] codiciNonAmmessi = {"90", "94", "A3","A9","B1"};
		if (isModelloUPF() || isModelloUSP()) {
			codiciNonAmmessi =  new String[]{"86", "A3","A9"};
		}
		if (isModelloENC()) {
			codiciNonAmmessi =  new String[]{"A3","A9","B4"};
		}
		controllaNonAmmesso(codiciNonAmmessi, codice, campo);
		if (isModelloUSC()	|| isModelloENC()) {
			// Same code-86 calendar-year rule as for the D.Lgs. 241/97 use.
			if ("86".equals(codice)) {
				/*** per il codice 86 nell'anno solare deve essere 0		 */
				if (solare) {
					if (L(campo)!=0L) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012",campo,S(campo),"0");
					}
				}
			}
		}
	}


	private void liquidaCreditoUtilizzatoAiFiniIRAP(String mod) {
		if (isModelloUSC()) {
			String codice = S(getCampoCodiceCredito(mod));
			String campo = getCodice(quadro, primaRiga+6, 7, mod);
			String[] codiciAmmessi = {"90","94","B1"};
			controllaAmmesso(codiciAmmessi, codice, campo);
			long controllo = getSommaSommaCrediti(mod, false);
			controllaMinoreUguale(campo, controllo, confermaRC);
		}
	}



	private void liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga+6, 6, mod);
				
		String[] codiciAmmessi = {"17", "20"};
		if (isModelloENC()) {
			codiciAmmessi = new String[]{"17"};
		}
		controllaAmmesso(codiciAmmessi, codice, campo);
		long controllo = getSommaSommaCrediti(mod, false);
		controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
		
		/** non deve superare il totale da utilizzare in compensazione (colonna 3) **/
		long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(3));
		controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione , d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Liquida le colonne 4 e 5 del credito utilizzato
	 * @param mod
	 */
	private void liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		int[] colonne = new int[]{4,5};
		for (int i=0; i<colonne.length; i++) {
			String campo = getCodice(quadro, primaRiga+6, colonne[i], mod);
			
			String[] codiciAmmessi = {"17", "20", "85", "90","94", "B1"};
			if (isModelloUPF()) {
				codiciAmmessi = new String[]{"17", "20", "85"};
			}
			if (isModelloUSP()) {
				codiciAmmessi = new String[]{};
			}
			
			if (isModelloENC()) {
				codiciAmmessi = new String[]{"17"};
			}
			
			controllaAmmesso(codiciAmmessi, codice, campo);
			// Column 5 is the advance (acconto). Its bound also removes the fixed field RU007004
			// of the same module, and it must not exceed compensation total column 1.
			boolean acconti = colonne[i] == 5;
			/** se è presente il campo lancio le relative regole dell'acconto e del saldo **/
			if (doc.dich.esisteCampo(campo)) {
				long controllo =0;
				if (acconti) {
					// The field key is built as "RU007004" + the 8-digit module.
					controllo =  getSommaSommaCrediti(mod, false)-L(new StringBuilder("RU007004").append(mod).toString());
					controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
					
					long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(1));
					controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione , d.getInf().BLOCCANTE_NO_BP);
					
				} else {
					controllo =  getSommaSommaCrediti(mod, false);
					controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}
	}

	/**
	 * Liquida le colonne 2 e 3 del credito utilizzato ai fini IVA
	 * @param mod
	 */
	private void liquidaCreditoUtilizzatoAiFiniIVA(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		int[] colonne = new int[]{2,3};
		for (int i=0; i<colonne.length; i++) {
			String campo = getCodice(quadro, primaRiga+6, colonne[i], mod);
			String[] codiciAmmessi = null;
			
			if (isModelloUSC()){
				codiciAmmessi = new String[]{"02", "17", "20", "85", "94"};
			}
			if (isModelloUPF() || isModelloUSP()){
				codiciAmmessi = new String[]{"02", "17", "20", "85"};
			}
			if (isModelloENC()) {
				codiciAmmessi = new String[]{"02", "17"};
			}
			
			controllaAmmesso(codiciAmmessi, codice, campo);
			
			// Without IVA data, an excess on columns 2 and 3 only asks for confirmation and does
			// not block.
			int tipoDiagnostico = d.getInf().BLOCCANTE_NO_BP;
			/** se non esiste l'IVA il diagnostico scende a conferma**/
			if (!esisteIVA()) {
				tipoDiagnostico = d.getInf().CONFERMA;
			}
			boolean ivaAcconti = colonne[i] == 3;
			if (doc.dich.esisteCampo(campo)) {
				// For column 3 the bound is net of column 2. Example: available 100 and column 2 =
				// 40 leave 60.
				long controllo =  getSommaSommaCrediti(mod, ivaAcconti);
				controllaMinoreUguale(campo, controllo, tipoDiagnostico);
				
				// The IVA compensation limit applies only when flag #B11 equals 1.
				boolean casellaIVAbarrata = L("#B11") == 1;
				if (ivaAcconti && casellaIVAbarrata) {
					long totaleDaUtilizzareInCompensazioneIVA = L(getCodiceTotaleCreditiCompensazione(2));
					controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazioneIVA , d.getInf().BLOCCANTE_NO_BP);
				}			
			}
		}
	}
	
	/**
	 * Somma del credito residuo, del ricevuto e dello spettante nel periodo,
	 * eventualmente al netto della colonna 2 del credito utilizzato
	 */
	private long getSommaSommaCrediti(String mod, boolean sottraiIVAAcconti) {
		String[] campi = new String[]{
				getCodice(quadro, primaRiga+1, 1, mod),
				getCodice(quadro, primaRiga+2, 1, mod),
				getCodice(quadro, primaRiga+4, 3, mod)
		};
		long controllo = somma(campi);
		// Only the IVA advance column passes true here.
		if (sottraiIVAAcconti) {
			controllo-=L(getCodice(quadro, primaRiga+6, 2, mod));
		}
		return controllo;
	}

	/**
	 * Colonna 1 del credito utilizzato
	 * @param mod
	 */
	private void liquidaCreditoUtilizzatoAiFiniRitenute(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga+6, 1, mod);
		String[] codiciAmmessi = {"20", "85"};
		if (isModelloENC()) {
			codiciAmmessi = new String[]{};
		}

		controllaAmmesso(codiciAmmessi, codice, campo);

		if (doc.dich.esisteCampo(campo)) {
			String[] campi = new String[]{
					getCodice(quadro, primaRiga+1, 1, mod),
					getCodice(quadro, primaRiga+2, 1, mod),
					getCodice(quadro, primaRiga+4, 3, mod),
			};
			// This check only asks for confirmation. The other used columns block.
			controllaMinoreUguale(campo, somma(campi), d.getInf().CONFERMA);
		}

	}
	
	/**
	 * Credito utilizzato ai sensi del D.Lgs. 241/97
	 * @param mod
	 */
	private void liquidaCreditoUtilizzatoDLGS24197(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga+5, 1, mod);
		String[] codiciNonAmmessi = {"86", "A3","A9"};
		if (isModelloENC()) {
			codiciNonAmmessi = new String[]{"A3","A9","B1"};
		} else 
		if (isModelloUSC()) {
			codiciNonAmmessi = new String[]{"90", "94", "A3","A9","B1"};
		}	
		controllaNonAmmesso(codiciNonAmmessi, codice, campo);	
		
		// Code 86 in a calendar-year period must leave this field at 0 for USC and ENC, otherwise
		// 1012 blocks.
		if (isModelloUSC() || isModelloENC()) {
			if ("86".equals(codice)) {
				/*** per il codice 86 nell'anno solare deve essere 0		 */
				if (solare) {
					if (L(campo)!=0L) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012",campo,S(campo),"0");
					}
				}
			}
		}
	}
	
	

	private void liquidaCreditoSpettante(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		/** spettante colonna 3 **/
		String spettanteDiCui = getCodice(quadro, primaRiga+4, 1, mod);
		String spettanteDiCuiBis = getCodice(quadro, primaRiga+4, 2, mod);
		String spettantePeriodo = getCodice(quadro, primaRiga+4, 3, mod);
		
		String[] codiciAmmessi = null;
		if (isModelloUSC()) {
			codiciAmmessi = new String[]{"01", "80"};
		}
		if (isModelloUPF() || isModelloENC() || isModelloUSP()){
			codiciAmmessi = new String[]{"01"};
		}
		// The first "di cui" column is allowed for 01 (and 80 on USC). The second is allowed only
		// for 80, and only on USC.
		controllaAmmesso(codiciAmmessi, codice, spettanteDiCui);
		if (isModelloUSC()) {
			codiciAmmessi = new String[]{"80"};
		} else {
			/** altri modelli non hanno la seconda colonna del "di cui"**/
			codiciAmmessi = new String[0];
		}
		controllaAmmesso(codiciAmmessi, codice, spettanteDiCuiBis);
		// Both "di cui" amounts together must not exceed the spettante of the period. Example: 30
		// + 20 needs a spettante of at least 50.
		long sommaDiCui = L(spettanteDiCui)+ L(spettanteDiCuiBis);
		/** i "di cui" non possono superare lo spettante nel periodo**/
		controllaMaggioreUguale(spettantePeriodo, sommaDiCui, d.getInf().BLOCCANTE_NO_BP);
		
		// The excluded-code list is checked only when the spettante is declared.
		if (doc.dich.esisteCampo(spettantePeriodo)) {
			/** controllo sullo spettante nel periodo **/
			 String[] codiciNonAmmessi = new String[]{"03","09","VS","TS","41","42","43","44","45","48","49","50","51","53","54","55","57","58","59","60","63","69","70","71","72","73","74","75","77","81"};
				if (isModelloENC()) {
				 codiciNonAmmessi = new String[]{"03","09","TS","48","49","51","50","53","55","63","74","75","77","81"};
			 }
	
			controllaNonAmmesso(codiciNonAmmessi, codice, spettantePeriodo);
		}
	}

	
	/**
	 * Ammontare complessivo e agevolato dei costi sostenuti
	 * **/
	private void liquidaAmmontareCostiSostenuti(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String complessivo = getCodice(quadro, primaRiga+3, 1, mod);
		boolean esisteComplessivo = doc.dich.esisteCampo(complessivo);
		String[] codiciAmmessiComplessivo = {"79"};
		String agevolato = getCodice(quadro, primaRiga+3, 2, mod);
		boolean esisteAgevolato = doc.dich.esisteCampo(agevolato);
		String[] codiciAmmessiAgevolato = {"79"};
		controllaAmmesso(codiciAmmessiComplessivo, codice, complessivo);
		controllaAmmesso(codiciAmmessiAgevolato, codice, agevolato);
		// These checks apply only to code 79.
		if (esiste_almeno_un_codice(codiciAmmessiComplessivo, codice) || 	esiste_almeno_un_codice(codiciAmmessiAgevolato, codice) ) {
			boolean esisteCreditoSpettanteNelPeriodo = doc.dich.esisteCampo(getCodice(quadro, primaRiga+4, 3, mod));
			
			// Once a spettante is declared, the eligible costs become mandatory.
			if (esisteCreditoSpettanteNelPeriodo) {
				if (!esisteAgevolato) {
					//mancano i costi agevolabili
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",agevolato,"","");	
				}
			}
			
			if (!codice.equals("83")) {
				if (!esisteComplessivo) {
					// The total is required only when the eligible amount is given.
					if (esisteAgevolato) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",complessivo,"","");
					}
				}
				
				/** agevolato <= complessivo **/
				if (esisteAgevolato && (esiste_almeno_un_codice(codiciAmmessiComplessivo, codice))) {
					controllaMinoreUguale(agevolato, L(complessivo), d.getInf().BLOCCANTE_NO_BP);	
				}
			}	
		}
		
	}
	
	/**
	 * Totale dei crediti ricevuti per un dato codice su tutti i moduli
	 * @param codice
	 * @return
	 */
		private long getTotaleRicevutiSuPiuModuli(String codice) {
			/** Il totale dei crediti ricevuti per un dato codice **/
			long ricevuti =0;
			for (int m = 1; m <= getNumMaxMod(); m++) {
				/**modulo del ciclo**/
				String mod = Util.formNum(8, m);
				if (S(getCampoCodiceCredito(mod)).equals(codice)) 
					/** se ho trovato il codice credito cumulo il ricevuto **/
					ricevuti+=L(getCodice(quadro, primaRiga+2, 1, mod));
			}
			return ricevuti;
		}
		/**
		 * Il credito d'imposta ricevuto
		 * @param mod
		 */
		private void liquidaCIricevuto(String mod,HashMap<String, Long> totaleRicevutiSuPiuModuli,LinkedHashMap<String, String> codiciPresenti) {
			String codiceCredito = S(getCampoCodiceCredito(mod));
			/** se esiste il codice credito **/
			if (doc.esisteCampo(getCampoCodiceCredito(mod))) {
				/** riga utilizzata per focus su quel modulo **/
				int riga = primaRiga+2;
				int colonna = 1;
				String campo = getCodice(quadro, riga, colonna, mod);
				// The focus goes to the last module that carries the same code. A total across
				// several modules is then reported only once, at that spot.
				String campoFocus = getCampoFocusDaCodiceCredito(riga, colonna, mod, codiciPresenti);
				
				if (isModelloUSC()) {
					/** la colonna 1 non va compilata per i codici 06, 38, 83 e 94 **/
					String[] codiciNonAmmessi = {"06","38","83","94"};
					controllaNonAmmesso(codiciNonAmmessi, codiceCredito, campoFocus);
				}
				
				
				boolean codiceSuUnSoloModulo = isCodiceDaIndicareSuUnSoloModulo(codiceCredito);
				if (codiceSuUnSoloModulo) {
					// Code 79 and 82 use the cross-module total and error 4877. Every other code
					// compares only this module's value and uses 4879.
					liquidaCIRicevuto(L(campo), campoFocus, "4879",codiceCredito);
				} else {
					/** se è su piu moduli uso il totale calcolato su tutti **/
					long sommaRicevutiSuTuttiIModuli = totaleRicevutiSuPiuModuli.get(codiceCredito);
					
					liquidaCIRicevuto(sommaRicevutiSuTuttiIModuli, campoFocus, "4877",codiceCredito);
				}
			}
		}
	
		/**
		 * Regole inerenti il credito residuo della precedente dichiarazione
		 * @param mod
		 */
		private void liquidaCIresiduoPrecDic(String mod) {
			String campo = getCampoCodiceCredito(mod);
			String codice = S(campo);
			String[] codiciCreditoNonDisponibili = null;
			if (isModelloUSC()) {
				codiciCreditoNonDisponibili = getCodici(new String[]{"06","A3","A4","A5","A6","A7","A8","A9","B1","B2","B3"},new int[]{38,78,84,87,93,96,97,98});
			}
			if (isModelloUPF() || isModelloUSP()) {
				codiciCreditoNonDisponibili = new String[]{"38","86","A3","A9"};
			}
			if (isModelloENC()) {
				codiciCreditoNonDisponibili = new String[]{"38","78","84","87","93","96","97","98","A2","A3","A4","A5","A6","A7","A8","A9","B2","B3","B4"};
			}
			/** riga successiva al codice credito **/
			String ciResiduo = getCodice(quadro, primaRiga+1 , 1, mod);
			
			// A residual from the previous return is blocked for codes that cannot carry one on
			// this model.
			if (esiste_almeno_un_codice(codiciCreditoNonDisponibili, codice)) {
				if (doc.dich.esisteCampo(ciResiduo)) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1012",ciResiduo,"","");
				}
			}
			String anno = getCodice(quadro, primaRiga , 3, mod);
			
			/** codice 79 con anno 2014 nell'anno solare: il credito residuo non va compilato **/
			if (codice.equals("79") && I(anno)==2014 && solare) {
				 if (doc.esisteCampo(ciResiduo)) {  	
					 String message = 
							 new Campo(campo,"").getFriendlyName() 
							 + " \u00e8 uguale a '"
							 + codice
							 + "' e "
							 + new Campo(anno,"").getFriendlyName()
							 + " \u00e8 uguale a '"
							 + S(anno)
							 + "'";
					
					DIA(d.getInf().BLOCCANTE_NO_BP,"1825",anno,"","",getCodiceModelloCCCYY(),new String[]{message},"1012");
				}
			}
		}


	/**
	 * colonna 3
	 * @param mod
	 */
	private void liquidaAnnoPresentazione(String mod) {
		String campoCredito = getCampoCodiceCredito(mod);
		String codice = S(campoCredito);
		String anno = getCodice(quadro, primaRiga, 3, mod);
		
		// The year is required for 79, and line 869 allows it only for 79.
		if (codice.equals("79")) {
			if (!doc.dich.esisteCampo(anno)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",anno,"","");
			}

		}
		
		String[] codiciNonAmmessi = {"79"};
		controllaAmmesso(codiciNonAmmessi, codice, anno);
	}


	/**
	 * colonna 2
	 * @param mod
	 */
	private void liquidaCodiceRegione(String mod) {		
		String codice = S(getCampoCodiceCredito(mod));
		String regione = getCodice(quadro, primaRiga, 2, mod);
		
		// The region is required for 82, and line 889 allows it only for 82.
		if (codice.equals("82")) {
			if (!doc.dich.esisteCampo(regione)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",regione,"","");
			}

		}
		
		String[] codiciNonAmmessi = {"82"};
		controllaAmmesso(codiciNonAmmessi, codice, regione);
	}


		/**
		 * Controlla la presenza del codice credito e inserisce la sua descrizione
		 * @param mod
		 */
		private void liquidaCodiceCredito(String mod) {
			
			String campo = getCampoCodiceCredito(mod);
			boolean esisteCampo  = doc.dich.esisteCampo(campo);
			boolean esisteSezione = esisteSezioneRU(primaRiga+1, ultimaRiga, mod);
			// A code with no other row filled gives 4882. Rows with no code give 1016.
			if (esisteCampo && !esisteSezione) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"4882",campo,"","");	
			} 
			if (!esisteCampo && esisteSezione) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",campo,"","");	
			}
			// The description is cut to at most 26 characters and written to MU001001 + module.
			String valore = this.getDescrizioneCodice(campo, 26);
			inserisciCampo("MU001001"+mod, valore);
		}


		/**
		 * restituisce la descrizione corrispondente a quel codice tributo
		 * @param codiceCampo
		 * @param maxLength
		 * @return
		 */
		private String getDescrizioneCodice(String codiceCampo,int maxLength) {
			String anno = this.getAnnoImpostaYY();
			/** prendo il vocabolario x quell'anno su cui sono scritti i codici con descrizione **/
			UtilizzaRisorsa r  = new UtilizzaRisorsa("U"+anno+"_codiciCreditiImposta");
			/** prendo la descrizione corrispondente a quel codice tributo **/
			String desc = r.getDescrizione(S(codiceCampo));
			// An unknown code gives an empty description instead of null.
			if (desc == null) 
				desc="";
			// Passing -1 turns off truncation.
			if (maxLength != -1 &&  desc.length() > maxLength) {
				desc=Util.accorciaFrase(desc, maxLength, 6);
			}
			return desc;
		}
		
		/**
		 * Codici numerici da codiceDa (incluso) a codiceA (escluso)
		 * @param codiceDa
		 * @param codiceA
		 * @return
		 */
		private String[] getCodici(int codiceDa, int codiceA) {
			ArrayList<String> lista = new ArrayList<>();
			
			// The range is half-open. getCodici(84, 87) gives "84", "85" and "86". If codiceDa >=
			// codiceA, the result is empty.
			for (int codice = codiceDa; codice < codiceA; codice++) {
				lista.add(String.valueOf(codice));
			}
			return lista.toArray(new String[lista.size()]);
		}
		

		/**
		 * Unisce i codici alfanumerici e quelli numerici
		 * @param codiciString
		 * @param codice
		 * @return
		 */
		private String[] getCodici(String[] codiciString, int ... codice) {
			ArrayList<String> lista = new ArrayList<>();
			
			for (int i = 0; i < codiciString.length; i++) {
				lista.add(codiciString[i]);
			}
			// Numeric codes become plain decimal text with no leading zero. For example, 6 becomes
			// "6" and 84 becomes "84".
			for (int i = 0; i < codice.length; i++) {
				lista.add(String.valueOf(codice[i]));
			}
			return lista.toArray(new String[lista.size()]);
		}
		
		/**
		 * Converte i codici numerici in stringhe
		 * @param codice
		 * @return
		 */
		private String[] getCodici(int ... codice) {
			ArrayList<String> lista = new ArrayList<>();
			
			for (int i = 0; i < codice.length; i++) {
				lista.add(String.valueOf(codice[i]));
			}
			return lista.toArray(new String[lista.size()]);
		}
		
		
		/**
		 * restituisce true se il codice è presentabile solo x l'anno non solare 
		 * @param codiceCredito
		 * @param codiciSolari
		 * @return
		 */
		private boolean codicePresentabileSoloPerAnnoNonSolare(String codiceCredito,
				String[] codiciSolari) {
			for (int i = 0; i < codiciSolari.length; i++) {
				String codice = codiciSolari[i];
				if (codice.equals(codiceCredito)) {
					return true;
				}
			}
			
			return false;
		}

		private boolean stessoCodiceRegioneSuPiuModuli(String codiceCredito) {
			HashMap<String, String> map = new HashMap<String, String>();
			for (int m = 1; m <= getNumMaxMod(); m++) {
				String mod = Util.formNum(8, m);
				String codiceCampo = getCampoCodiceCredito(mod);
				String codiceRegione = getCodice(quadro, primaRiga, 2, mod);
				if (S(codiceCampo).equals(codiceCredito)) {
					if (doc.dich.esisteCampo(codiceRegione)) {
						map.put(mod, S(codiceRegione));
					}
				}
			}
			Iterator<String> it1 = map.keySet().iterator();
			HashMap<String, String> regioni = new HashMap<String, String>();
			while (it1.hasNext()) {
				String key =  it1.next();
				String regione = map.get(key);
				regioni.put(regione, key);
			}
			// True only when at least two modules of this code carry a region and all of them are
			// the same. Reversing the map keys it by region, so its size is the number of distinct
			// regions. Example: modules 2 and 5 both with "08" give true. "08" and "09" give
			// false. A single module gives false.
			if (map.size() > 1 && regioni.size()==1) {
				return true;
			}
			return false;
		}
		
	/**
	 * Restituisce l'ultimo modulo, eventualmente tra quelli con il codice credito indicato
	 * @param codiceCredito
	 * @param map
	 * @param filtraPerCodiceCredito
	 * @return
	 */
		private String getModuloDellUltimo(String codiceCredito, LinkedHashMap<String, String> map,boolean filtraPerCodiceCredito) {
			// Returns the last module in insertion order, or "" when no module matches. Callers
			// then build a focus field on a blank module.
			Iterator<String> it1 =  map.keySet().iterator();
			if (filtraPerCodiceCredito) {
				/** tengo solo i moduli con il codice credito indicato **/
				LinkedHashMap<String,String> newMap = new LinkedHashMap<String, String>();
				while  (it1.hasNext()) {
					/** prendo il modulo **/
					String modulo = it1.next();
					/** prendo il codice credito x quel modulo **/
					String value = map.get(modulo);
					if (value.equals(codiceCredito)) {
						newMap.put(modulo, value);
					}	
				}
				map = newMap;	
			}
			// The iterator is reopened because the first loop may have used it up, or map may have
			// been replaced by the filtered copy.
			it1 =  map.keySet().iterator();
			String modulo = "";
			/** arrivo all'ultimo modulo della mappa **/
			while  (it1.hasNext()) {
				modulo = it1.next();
			}
			return modulo;
		}

		
		private boolean esisteSuPiuAnni(String codiceCredito) {
			HashMap<String, String> map = new HashMap<String, String>();
			for (int m = 1; m <= getNumMaxMod(); m++) {
				String mod = Util.formNum(8, m);
				String codiceCampo = getCampoCodiceCredito(mod);
				String anno = getCodice(quadro, primaRiga, 3, mod);
				if (S(codiceCampo).equals(codiceCredito)) {
					if (doc.dich.esisteCampo(anno)) {
						map.put(mod, S(anno));
					}
				}
			}
			Iterator<String> it1 =  map.keySet().iterator();
			HashMap<String, String> listaAnni = new HashMap<String, String>();
			while (it1.hasNext()) {
				String key =  it1.next();
				String anno = map.get(key);
				listaAnni.put(anno, key);
			}
			// Same rule as for regions, applied to the year column. Two or more modules with code
			// 79 that all show one single year give true.
			if (map.size() > 1 && listaAnni.size()==1) {
				return true;
			}
			return false;
		}
		
		
		/**
		 * Restituisce true se il codice è vuoto o tra quelli presentabili su piu moduli (79, 80, 81, 82)
		 * @param codiceCredito
		 * @return
		 */
		private boolean puoEsserePresenteSuPiuModuli(String codiceCredito) {
			// A blank code, or one equal to "0", never counts as a duplicate. This keeps modules
			// with no code from raising 4732 against each other.
			if (codiceCredito == null || codiceCredito.trim().equals("0") 
					|| codiceCredito.trim().equals("")) {
				return true;
			}
			
			String[] piuDiUnModulo = {"79","80","81","81","82"};
			/** cerco il codice credito tra quelli presentabili su piu moduli  **/
			for (int j = 0; j < piuDiUnModulo.length; j++) {
				if (piuDiUnModulo[j].equals(codiceCredito))
					return true;
			}
			return false;
		}
		
		/**
		 * ritorna il numero di volte che un codice è usato in quei moduli
		 * @param codiciPresenti
		 * @param codice
		 * @return
		 */
		private int count(String[] codiciPresenti, String codice) {
			int count = 0;
			for (int i = 0; i < codiciPresenti.length; i++) {
				if (codice.equals(codiciPresenti[i])) {
					count+=1;
				}
			}
			return count;
		}
		
		/**Se esiste il campo il codice non deve essere tra quelli della lista. **/
		private void controllaNonAmmesso(String[] codiciNonAmmessi, String codice,String campo) {
			// Both checks act only when the field is present. An excluded code raises 4880 with
			// non-parametric 1012. A code that is not allowed raises 4880 in both slots.
			if (doc.dich.esisteCampo(campo) && esiste_almeno_un_codice(codiciNonAmmessi, codice)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"4880",campo,S(campo),"",getCodiceModelloCCCYY(),new String[]{codice},"1012");
			}
		}
		
		/**Se esiste il campo il codice deve essere almeno uno tra i codiciAmmessi **/
		private void controllaAmmesso(String[] codiciAmmessi, String codice,String campo) {
			// If the allowed list is empty, any code in a present field is blocked.
			if (doc.dich.esisteCampo(campo) && !esiste_almeno_un_codice(codiciAmmessi, codice)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"4880",campo,S(campo),"",getCodiceModelloCCCYY(),new String[]{codice},"4880");
			}
		}
		
		/**
		 * x ogni codice tributo presente calcolo il totale ricevuto su piu moduli
		 * @param codiciPresenti
		 * @return
		 */
		private HashMap<String, Long> getTotaleRicevutiMap(String[] codiciPresenti) {
			HashMap<String, Long> map = new HashMap<String, Long>();
			for (int i = 0; i < codiciPresenti.length; i++) {
				String codice = codiciPresenti[i];
				// A code repeated in several modules is summed once per occurrence and written to
				// the same key, so the stored value stays the same.
				long ricevuti = getTotaleRicevutiSuPiuModuli(codice);
				map.put(codice, ricevuti);
			}
			return map;
		}

		/**
		 * Su qualsiasi riga
		 * @param codice
		 * @param riga
		 * @return
		 */
		private long getTotaleCampoSuPiuModuli(String codice, int riga) {
			// Sums column 1 of the given row over every module whose code matches exactly.
			long ricevuti = 0;
			/** x tutti i moduli **/
			for (int m = 1; m <= getNumMaxMod(); m++) {
				String mod = Util.formNum(8, m);
				if (S(getCampoCodiceCredito(mod)).equals(codice))
					/** se il codice coincide cumulo il valore della riga indicata **/
					ricevuti+=L(getCodice(quadro, riga, 1, mod));
			}
			return ricevuti;
		}
		
		/**
		 * x ogni codice tributo presente calcolo il totale trasferito su piu moduli
		 * @param codiciPresenti
		 * @param rigaTrasferiti
		 * @return
		 */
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
		 * Used by the received and transferred checks. Only 79 and 82 are compared as a total
		 * across modules. Every other code is compared on its own module's value.
		 */
		private boolean isCodiceDaIndicareSuUnSoloModulo(String codice) {
			return !isCodiceCreditoMultiModulo(codice);
		}

		/**
		 * Ritorna true se il codice credito indicato può essere indicato
		 * su più moduli del ripetitivo RU
		 * @param codice
		 * @return
		 */
		private boolean isCodiceCreditoMultiModulo(String codice) {
			// Null or empty gives false, so such a code is treated as single-module. This list
			// differs from the one in puoEsserePresenteSuPiuModuli, which also accepts 80, 81,
			// blank and "0". The two decide different checks and must be kept apart.
			if (codice!=null && codice.length()>0) {
				String[] codiciMultiModulo = {"79","82"};
				
				for (int i = 0; i < codiciMultiModulo.length; i++) {
					if (codice.trim().equalsIgnoreCase(codiciMultiModulo[i])) {
						return true;
					}
				}
			}
			
			return false;
		}



	/**
	 * Module number to the credit code it holds, in module order (as the 2014 and 2016 versions).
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

}// f componente
