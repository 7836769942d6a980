package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Checks the earthquake-zone building expenses in the RS rows 150-151, together with the
 * renovation rows starting from primaRiga.
 */
public class SezioneSpeseEdificiZoneSismiche extends LiquidazioneGenerale {

	public SezioneSpeseEdificiZoneSismiche(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}


	@Override
	protected void preliquidaComponente() {
		
		for (int m=1; m<=getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			
			for (rigaI=150; rigaI<=151; rigaI++) {
				riga = getRiga(rigaI);
				
				codiceCampo = "RS" + riga + "006" + mod;
				if (checkPresente(D("RS" + riga + "003" + mod))) {
					// When 003 is present, the cap of 96000 is scaled by 004/003 and the lower of
					// 004 and the scaled cap is used, then divided by 10. Example: 004 = 50000,
					// 003 = 100000 gives min(50000, 48000) = 48000, which becomes 4800.
					calcolato= round(min(D("RS" + riga + "004" + mod), 96000.0*D("RS" + riga + "004" + mod)/ D("RS" + riga + "003" + mod))  / 10.0);
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);
				}
				else {
					// Without 003 the full cap of 96000 applies: 004 = 120000 gives 9600.
					calcolato= round(min(D("RS" + riga + "004" + mod), 96000.0) / 10.0);
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}
	}

	@Override
	protected void liquidaComponente() {
		String nRiga;
		String nRiga1;
		String numOrdineImmobile;
		String condominio;
		String[] arrayCodColonne;
		String[] arrayCodCampiConduttore;
		String[] arrayCodCampiObbligatori;
		String codice;
		
		long valoreCampo = 0;
		boolean esiteCodImmobile = false;
		
		nRiga = Util.formNum(3, primaRiga);
		nRiga1 = Util.formNum(3, primaRiga+1);
		String nRiga2 = Util.formNum(3, primaRiga+2);
		String nRiga5 = Util.formNum(3, primaRiga+5);
		
		
		String codiceQR = null;// codice quadro +riga
		
		/*
		 * Ciclo sui moduli
		 */
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			
			controllaEdificiInZoneSismiche(modulo);
			
			/*
			 * Ciclo sulle righe primaRiga+3 e primaRiga+4
			 */
			for (int i = 3; i < 5; i++) {
				// Rows primaRiga+3 and primaRiga+4 are renovation rows; each is checked against
				// the property numbers in column 007 of the first two rows.
				controllaRistrutturazioneEdilizia(nRiga, nRiga1, getRiga(primaRiga+i), modulo);
			}
			
			numOrdineImmobile = quadro+ nRiga5+"001"+modulo;

			//controlli sul numero d'ordine dell'immobile
			if (isPresenteDatoNelRigo(quadro+nRiga5, modulo)) {

				if (!doc.dich.esisteCampo(numOrdineImmobile)) {
					/*
					 * [Msg.1811][CONFERMA] (Sezione) :(riga).(codice quadro).(modulo) - Obbligatorio se presente il rigo (riga).(codice quadro).(modulo) - [Importo indicato: (importo indicato)] deve essere (pari a costante) 
					 */					
					DIA(d.getInf().CONFERMA,"1811", numOrdineImmobile,"","");
				}
				
				valoreCampo = L(numOrdineImmobile);
								
				esiteCodImmobile = false;
				
				// The property number is looked up in column 007 of the first two rows across all
				// modules, not only the current one.
				for (int indmodulo = 1; indmodulo <= getNumMaxMod(); indmodulo++) {
					String mod = Util.formNum(8, indmodulo);
					// A missing property number reads as 0 here, so it can match any module whose
					// 007 is also empty.
					if (L(quadro + nRiga + "007" + mod) == valoreCampo 
							|| L(quadro + nRiga1 + "007" + mod) == valoreCampo) {
						esiteCodImmobile = true;
					}
				}
				
				if (!esiteCodImmobile) {
					/*
					 * [Msg.5900][CONFERMA] (Sezione) :(riga).(codice quadro).(modulo) - Controllo L!=L* fallito - [Importo indicato: (importo indicato)] deve essere presente in (riga).(codice quadro).001.(modulo)
					 */
					DIA(d.getInf().CONFERMA,"5900", numOrdineImmobile,"","");
				}
				
			}
			
			//controlli su dati condominio
			condominio = quadro+ nRiga5+"002"+modulo;
			// If the condominium box is ticked, none of these columns may be filled.
			arrayCodColonne = new String[] {"003", "004", "A05", "B05", "006", "007", "008", "009" };
			controllaCasellaCondominio(condominio, modulo, arrayCodColonne);
			
			//controlli su dati conduttore
			codiceQR = quadro+ nRiga5;
			arrayCodCampiConduttore = new String[] {codiceQR +"003", codiceQR + "004", codiceQR + "A05", codiceQR + "B05", codiceQR + "006"};
			// Column B05 counts toward triggering the tenant check but is not itself required.
			arrayCodCampiObbligatori = new String[] {codiceQR + "003", codiceQR + "004", codiceQR + "A05", codiceQR + "006"};
			
			controllaDatiConduttore(modulo, arrayCodCampiObbligatori, arrayCodCampiConduttore);
			
			//controlli sulle colonne 007-009: obbligatorie se ne è presente almeno una
			arrayCodColonne = new String[] {codiceQR + "007", codiceQR + "008", codiceQR +"009"};
		
			controllaCampiObbligatoriSePresenteAlmenoUnCampo(modulo, arrayCodColonne);

		}

		/*
		 * Somma della colonna 006 delle prime due righe su tutti i moduli
		 */
		codice = quadro + nRiga2 + "001" + "00000001";
		String[] campiDaSommare = new String[] {
			quadro+ nRiga+"006",
			quadro+ nRiga1+"006"
		};
		// Column 006 of the first two rows is summed over all modules and stored only in the first
		// module of row primaRiga+2.
		long somma = sommaCampiSuTuttiIModuli (getNumMaxMod(), campiDaSommare);
		inserisciCampo(codice, somma);
		controllaUguaglianza(codice, somma, d.getInf().BLOCCANTE_NO_BP);
		
	}
	

	private void controllaRistrutturazioneEdilizia(String nRiga, String nRiga1, String nRiga3, String modulo) {
		if (!isPresenteDatoNelRigo(quadro+ nRiga3, modulo)) {
			return;
		}
			
		//numero d'ordine obbligatorio se presente il rigo
		controllaCampoObbligatorioSePresenteDatoNelRigo(quadro + nRiga3+"001", quadro + nRiga3, modulo);
			
		String numOrdineImmobile = quadro+ nRiga3+"001"+modulo;
		long valoreCampo = L(numOrdineImmobile);

		//controlli sul numero d'ordine dell'immobile
		if (valoreCampo !=0
				&& L(quadro + nRiga + "007" + modulo) != valoreCampo
				&& L(quadro + nRiga1 + "007" + modulo) != valoreCampo) {
					/*
					 * [Msg.5900][CONFERMA] (Sezione) :(riga).(codice quadro).(modulo) - Controllo L!=L* fallito - [Importo indicato: (importo indicato)] deve essere presente in (riga).(codice quadro).001.(modulo)
					 */
					DIA(d.getInf().CONFERMA,"5900", numOrdineImmobile,"","");
		}
			
		//controlli su dati condominio
		String condominio = quadro+ nRiga3+"002"+modulo;
		String[] arrayCodColonne = new String[] {"003", "004", "005", "006", "007", "A08", "B08", "009"};
			
		controllaCasellaCondominio(condominio, modulo, arrayCodColonne);
			
		//controlli su codice comune
		String codComune = quadro+ nRiga3+"003"+modulo;

		// The municipality code is required and validated only when the condominium box is not
		// ticked.
		if (L(condominio) == 0) {
			controllaCampoObbligatorio(codComune);
			controllaCodiceComune(codComune);
		}

		//controlli su dati obbligatori se la casella condominio NON è barrata
		String[] codiciCampo = new String[] {
				quadro + nRiga3+"004"+modulo, 
				quadro + nRiga3+"007"+modulo, 
				quadro + nRiga3+"A08"+modulo
				};
			
		controllaDatiObblSENonEBarrataLaCasella(condominio, codiciCampo);		
			
	}
	
	

	private void controllaEdificiInZoneSismiche(String modulo) {
		for (rigaI = 150; rigaI<=151; rigaI++) {
			riga = getRiga(rigaI);
			// From here on, codiceCampo keeps the 004 code through the 5920 check, so that check
			// applies to column 004, limited by 003.
			codiceCampo = "RS" + riga + "001" + modulo;
			//[Msg.1016][CONFERMA] Riga:(codice).RS.. - Controllo E!=DA fallito
			if (isPresenteDatoNelRigo("RS" + riga, modulo)) {
				double calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "1016", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//[Msg.1016][CONFERMA] Riga:(codice).RS.. - Controllo E!=NP fallito [Importo indicato: vuoto]
			codiceCampo = "RS" + riga + "004" + modulo;
			if (isPresenteDatoNelRigo("RS" + riga, modulo)) {
				double calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "1016", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//[Msg.5920][CONFERMA]
			if (checkPresente(D("RS" + riga + "003" + modulo))) {
				double calcolato= round(D("RS" + riga + "003" + modulo));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "5920", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//[Msg.5990] (Sezione) :(riga).RS.001.(modulo) - Uno della righe successive pari #rset:3#
			codiceCampo = "RS" + riga + "005" + modulo;
			// For start year 2013, column 005 may be 3 or 4 when the date in B63 is after
			// 31/12/2015; otherwise it must equal 3. 2014 allows 2-3 or exactly 2, 2015 allows 1-2
			// or exactly 1, and 2016 is always 1. Any other year is not checked.
			if (L("RS" + riga + "001" + modulo) == 2013 && data1MaggioreDiData2(S("B63"),"31/12/2015")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "5990", d.getInf().BLOCCANTE_NO_BP, new int[] {3,4} );
			} else if (L("RS" + riga + "001" + modulo) == 2013){
				double calcolato = 3.0;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "5991", d.getInf().BLOCCANTE_NO_BP);
			}
			else if (L("RS" + riga + "001" + modulo) == 2014 && data1MaggioreDiData2(S("B63"),"31/12/2015")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "5921", d.getInf().BLOCCANTE_NO_BP, new int[] {2,3} );
			}
			else if (L("RS" + riga + "001" + modulo) == 2014){
				double calcolato = 2.0;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "5922", d.getInf().BLOCCANTE_NO_BP);
			}
			else if (L("RS" + riga + "001" + modulo) == 2015 && data1MaggioreDiData2(S("B63"),"31/12/2015")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "5923", d.getInf().BLOCCANTE_NO_BP, new int[] {1,2} );
			}
			else if (L("RS" + riga + "001" + modulo) == 2015 || L("RS" + riga + "001" + modulo) == 2016){
				double calcolato = 1.0;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "5924", d.getInf().BLOCCANTE_NO_BP);
			}
		}
		
	}
	
	
	protected void controllaDatiObblSENonEBarrataLaCasella(String codiceCasella, String... codiciCampi) {
		
		// Se casella non barrata verifica presenza dati obbligatori
		if (L(codiceCasella) == 0) {
			for (String codiceCampo : codiciCampi) {
				controllaCampoObbligatorio(codiceCampo);
			}		
		} else
			return;
	}
	
	
	
	protected void controllaCasellaCondominio(String condominio, String modulo, String... arrayCodiciColonne) {		
		String codice = null;	//codice del campo in cui si ricava quadro+riga
		
		// The first five characters of the condominium code are taken as the quadro plus row
		// prefix, so the code must begin with a 2-character quadro and a 3-digit row.
		String quadroRiga = condominio.substring(0, 5);
		
		// Only the presence of the box is tested, not its value.
		if (doc.dich.esisteCampo(condominio)) {
			/*
			 *se casella condominio è barrata, dichiarazione errata 
			 */
			for (int c = 0; c < arrayCodiciColonne.length; c++) {
				codice = quadroRiga + arrayCodiciColonne[c] +modulo;
				if (doc.dich.esisteCampo(codice)) {
					//[Msg.1660] Sezione: (sigla sezione) - (quadro)(riga).(codice colonna) (descrizione quadro) - se la casella "condominio" della quadro (quadro)(riga).002.(modulo) è barrata, non può essere compilato il campo (quadro)(riga).(codice colonna) (descrizione quadro).
					DIA(d.getInf().BLOCCANTE_NO_BP, "1660", codice, "");
					
				}
			}	
		} else
			return;
	}
	

	/**
	 * Questo metodo controlla che, nel caso in cui almeno un campo tra quelli del conduttore sia compilato,
	 * siano presenti tutti i dati obbligatori.
	 * 
	 * 
	 * @param modulo
	 * @param arrayDatiObbligatori
	 * @param arrayCodiciCampoConduttore
	 */
	protected void controllaDatiConduttore(String modulo, String[] arrayDatiObbligatori, String... arrayCodiciCampoConduttore) {
		
		// Required fields are enforced only when at least one tenant field is filled; if all are
		// empty, nothing is reported.
		boolean esisteCampo = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCodiciCampoConduttore);

		if (esisteCampo) {
			controllaCampiObbligatori(modulo, arrayDatiObbligatori);
		}		
	}
	
	
}
