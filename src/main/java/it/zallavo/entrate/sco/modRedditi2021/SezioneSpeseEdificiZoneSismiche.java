package it.zallavo.entrate.sco.modRedditi2021;

import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Checks on the seismic-zone building section, the RS150 and RS151 rows, the
 * building-identification rows, and a total of column 8 across all modules.
 */
public class SezioneSpeseEdificiZoneSismiche extends LiquidazioneGenerale{

	public SezioneSpeseEdificiZoneSismiche(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		super( d, doc, quadro, numMaxMod, primaRiga);
	}

	/*
	 * Metodo con il quale vengono cancellati tutti i campi che sono calcolati
	 */
	@Override
	protected void preliquidaComponente() {
		// Nothing is cleared beforehand, because the only computed total is overwritten by
		// inserisciCampo.
		return;
	}

	/*
	 * Metodo con il quale vengono calcolati e verificati tutti i campi automatici
	 */
	@Override
	protected void liquidaComponente() {
		
			long valoreCampo = 0;
			String condominio = null;
			String numOrdineImmobile = null;

			String[] arrayCodColonne = null;
			String[] arrayCodCampiConduttore = null;
			String[] arrayCodCampiObbligatori = null;

			String codice = null;
			String nRiga = Util.formNum(3, primaRiga);
			
			String nRiga1 = Util.formNum(3, primaRiga+1);
			String nRiga2 = Util.formNum(3, primaRiga+2);
			String nRiga5 = Util.formNum(3, primaRiga+5);
			String codiceQR = null;
			boolean esiteCodImmobile = false;
			
			// for modulo
			for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
				String modulo = Util.formNum(8, indmod);
				
				
				
				controllaEdificiInZoneSismiche( modulo);
				
				// Rows primaRiga+3 and primaRiga+4 are checked against column 9 of the first two
				// rows of the same module.
				for(int i=3; i<5; i++)
					controllaRistrutturazioneEdilizia(nRiga, nRiga1, getRiga(primaRiga+i), modulo);
				
				/*
		   		 * controllare la coerenza tra il codice dell'immobile indicato nella sezione prima
				 * e lo stesso codice nella sezione seconda
				 */
				numOrdineImmobile = quadro + nRiga5 + "001" + modulo;
				// The order number in row primaRiga+5 must match column 9 of row primaRiga or
				// primaRiga+1 in some module, not necessarily the current one.
				if(isPresenteDatoNelRigo( quadro + nRiga5, modulo))
				{
					if( !doc.dich.esisteCampo(numOrdineImmobile)){
						DIA(d.getInf().CONFERMA, "1811", numOrdineImmobile, "", "");
					}
					// A missing order number reads as 0 here, so it only matches a column 9 that
					// is also 0.
					valoreCampo = L(numOrdineImmobile);
					esiteCodImmobile = false;
					//ciclo i moduli e verifico se il codice immobile è corretto
					for (int indmodulo = 1; indmodulo <= getNumMaxMod(); indmodulo++) {
						String mod = Util.formNum(8, indmodulo);
						
						if( L(quadro + nRiga + "009" + mod)==valoreCampo ||
							L(quadro + nRiga1 + "009" + mod)==valoreCampo ){
							esiteCodImmobile = true;
						}
						
					}
					
					if(!esiteCodImmobile){
						DIA(d.getInf().CONFERMA, "3611", numOrdineImmobile, "", "");
					}
				}
					
					
				/* Per ogni modulo si controlla che barrando il campo condominio (QZ***002) non siano barratti gli altri 
				 * campi della stessa sezione (QZ***003, QZ***004, QZ***A05 QZ***B05, QZ***006, QZ***007, QZ***008, QZ***009).
				 */
			
				condominio = quadro + nRiga5 + "002" + modulo;
				arrayCodColonne = new String[] {"003", "004", "A05", "B05", "006", "007", "008", "009"};
				controllaCasellaCondominio(condominio, modulo, arrayCodColonne);
					
				
				//Controllare che sia valorizzato il codice fiscale (o, in alternativa, la 
				//partita IVA) del conduttore (o detentore)
				//Controllare che in caso di presenza di un codice fiscale (o partita IVA) siano valorizzati 
				//la data di inizio detenzione e il regime di utilizzo
				codiceQR = quadro + nRiga5;
				// Column B05 counts as a tenant field, but it is not required once the others are
				// present.
				arrayCodCampiConduttore = new String[] {codiceQR + "003", codiceQR + "004", codiceQR + "A05", codiceQR + "B05", codiceQR + "006"};
				//campi obbligatori se presente almeno un campo del conduttore
				arrayCodCampiObbligatori = new String[] {codiceQR + "003", codiceQR + "004", codiceQR + "A05", codiceQR + "006"};
				controllaDatiConduttore(modulo, arrayCodCampiObbligatori, arrayCodCampiConduttore);
				
				//Le colonne 7, 8 e 9 sono obbligatorie se ne è valorizzata almeno una
				arrayCodColonne = new String[] {codiceQR + "007", codiceQR + "008", codiceQR + "009"};
				controllaCampiObbligatoriSePresenteAlmenoUnCampo( modulo, arrayCodColonne);
				
			}
			
			//Somma della colonna 8 delle prime due righe su tutti i moduli
			codice =  quadro + nRiga2 + "001" + "00000001";
			String[] campiDaSommare = { quadro + nRiga + "008", quadro + nRiga1 + "008"};
			long somma = sommaCampiSuTuttiIModuli(getNumMaxMod(), campiDaSommare);
			inserisciCampo(codice,  somma);
			// A mismatch here is blocking, unlike the confirmation-level checks above.
			controllaUguaglianza(codice, somma, d.getInf().BLOCCANTE_NO_BP);
				

	}
	
	
	
	
	
	/**
	 * nRiga3 is the row being checked; nRiga and nRiga1 are the rows whose column 9 holds the
	 * building codes.
	 */
	private void controllaRistrutturazioneEdilizia(String nRiga, String nRiga1, String nRiga3, String modulo){
		long valoreCampo = 0;
		String condominio = null, codComune;
		String[] arrayCodColonne = null;
		String numOrdineImmobile = null;
		
		/*
		 * La sezione va controllata solo in presenza di dati nel Rigo
		 */
		if( !isPresenteDatoNelRigo(quadro + nRiga3, modulo)) return;
			
		//Se il Rigo è compilato la colonna 1 è obbligatoria
		controllaCampoObbligatorioSePresenteDatoNelRigo(quadro + nRiga3 + "001", quadro + nRiga3,  modulo);

		/*
   		 * controllare la coerenza tra il codice dell'immobile indicato nella sezione prima
		 * e lo stesso codice nella sezione seconda
		 */
		numOrdineImmobile = quadro + nRiga3 + "001" + modulo;
		valoreCampo = L(numOrdineImmobile);
		// A zero or empty order number skips the match check; the required-field check above
		// reports it instead.
		if(valoreCampo!=0 &&
		   L(quadro + nRiga + "009" + modulo)!=valoreCampo &&
		   L(quadro + nRiga1 + "009" + modulo)!=valoreCampo){				
			
			DIA(d.getInf().CONFERMA, "3611", numOrdineImmobile, "", "");
		}
			
		/*
		 * Se è barrata la casella condominio non devono essere valorizzate
		 * le altre colonne del Rigo
		 */
		condominio = quadro + nRiga3 + "002" + modulo;
		// The column list differs from the one used for row primaRiga+5 because these rows have a
		// different layout (005, A08, B08).
		arrayCodColonne = new String[] {"003", "004", "005", "006", "007", "A08", "B08", "009"};
		controllaCasellaCondominio(condominio, modulo, arrayCodColonne);
			
		// Per ogni modulo, se il Rigo è compilato e se non barrato il campo condominio (QDRR004002)
		if(L(condominio)==0){					

			//Deve essere valorizzato il codice comune (QDRR004003)
			codComune = quadro + nRiga3 + "003" + modulo;
			controllaCampoObbligatorio(codComune);
			
			//Qualora sia valorizzato, si deve verificare che sia un codice inserito in Anagrafica
			controllaCodiceComune(codComune);

		}
		String[] codiciCampo = {quadro + nRiga3 + "004" + modulo, quadro + nRiga3 + "007" + modulo, quadro + nRiga3 + "A08" + modulo};
		controllaDatiObblSENonEBarrataLaCasella(condominio, codiciCampo);
	}
	
	
	
	/**
	 * Controllo sui dati segnalati
	 * @param modulo ordinale modulo
	 */
	private void controllaEdificiInZoneSismiche(String modulo){
		
		
		double calcolato = 0;
		// The cast assumes d.getInf() is an InfRedditi.
		int annoModello = ((InfRedditi)d.getInf()).ANNO_MODELLO;
		
		//RS150 || RS151
		for(rigaI=150; rigaI<=151; rigaI++){
			riga = getRiga( rigaI );
			
			codiceCampo = "RS"+riga+"001" + modulo;
			/*
			 * verificare che sia valorizzato se è compilato il Rigo
			 */
			if(isPresenteDatoNelRigo("RS"+riga+"",  modulo)) {				
				calcolato = 0d;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "1016", d.getInf().BLOCCANTE_NO_BP);
			}
			
			/*
			 * Se la data in B63 è uguale al 31/12 dell'anno precedente all'anno del modello
			 * si controlla la colonna 1 rispetto all'anno del modello
			 */
			if(data1UgualeAData2(S("B63"), "31/12/"+(annoModello-1))){
				calcolato = annoModello;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);
			}
			
			
			/*
			 * Nel caso di anno di realizzazione precedente al 2017 il campo “classe di rischio ante intervento”
			 * QRS****002 non deve essere valorizzato
			 * Nel caso di anno di realizzazione uguale a 2017, il campo “classe di rischio ante intervento”
			 * QRS****002 non può assumere valori superiori a 6
			 * Nei casi di anno di realizzazione successivo al 2017 il campo QRS**002 “classe di rischio ante intervento”
			 * può assumere valori fino a 8
			 * Nei casi di anno di realizzazione successivo al 2019 il campo QRS**002 “classe di rischio ante intervento”
			 * può assumere valori fino ad 11
			 */
			codiceCampo = "RS"+riga+"002" + modulo;
			// For years before 2017, class 2 must be empty. From 2017 the cap is 6, from 2018 to
			// 2019 it is 8, and from 2020 it is 11.
			if (L("RS"+riga+"001" + modulo)<2017) {
				calcolato = 0d;
				controllaUguaglianza(false, codiceCampo, "N1", calcolato, "1812", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS"+riga+"001" + modulo)==2017) {
				controllaMinoreUguale(codiceCampo, 6d, d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS"+riga+"001" + modulo)>2017 && L("RS"+riga+"001" + modulo)<2020) {	
				controllaMinoreUguale(codiceCampo, 8d, d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS"+riga+"001" + modulo)>=2020) {
				controllaMinoreUguale(codiceCampo, 11d, d.getInf().BLOCCANTE_NO_BP);
			}
			
			/*
			 * se il Rigo è compilato la colonna 5 
			 * (importo base della detrazione QRS****005) deve essere valorizzata
			 */
			codiceCampo = "RS"+riga+"005" + modulo;
			if(isPresenteDatoNelRigo("RS"+riga+"", modulo)){
				calcolato = 0d;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "1016", d.getInf().BLOCCANTE_NO_BP);
			}

			/*
			 * se la colonna 4 QRS****004 è valorizzata 
			 * l’importo base della detrazione QRS****005 deve essere inferiore o uguale alla colonna 4
			 */
			if(checkPresente(D("RS"+riga+"004" + modulo))) {
				calcolato = round( sePositivo( D("RS"+riga+"004" + modulo)) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3612", d.getInf().BLOCCANTE_NO_BP);
			}
			
			/*
			 * aliquota della detrazione in base all'anno di realizzazione (QRS****001)
			 * e alla classe di rischio ante intervento (QRS****002)
			 */
			codiceCampo = "RS"+riga+"006" + modulo;
			// The default rate of 0.65 applies to pre-2017 years and to any class not listed
			// below. From 2017 with no class the rate is 0.5.
			ALIQUOTA = 0.65;
			if (L("RS"+riga+"001" + modulo)>=2017 && checkAssente(D("RS"+riga+"002" + modulo))) {
				ALIQUOTA = 0.5d;
			} else if (L("RS"+riga+"001" + modulo)>=2017 && D("RS"+riga+"002" + modulo)==1) {
				ALIQUOTA = 0.7d;
			} else if (L("RS"+riga+"001" + modulo)>=2017 && (D("RS"+riga+"002" + modulo)==2 || D("RS"+riga+"002" + modulo)==5)) {
				ALIQUOTA = 0.75d;
			} else if (L("RS"+riga+"001" + modulo)>=2017 && (D("RS"+riga+"002" + modulo)==3 || D("RS"+riga+"002" + modulo)==7)) {
				ALIQUOTA = 0.8d;
			} else if (L("RS"+riga+"001" + modulo)>=2017 && (D("RS"+riga+"002" + modulo)==4 || D("RS"+riga+"002" + modulo)==6 || D("RS"+riga+"002" + modulo)==8)) {
				ALIQUOTA = 0.85d;
			} else if (L("RS"+riga+"001" + modulo)>=2020 && (D("RS"+riga+"002" + modulo)==9 || D("RS"+riga+"002" + modulo)==10)) {
				ALIQUOTA = 1.1d;
			} else if (L("RS"+riga+"001" + modulo)>=2020 && D("RS"+riga+"002" + modulo)==11) {
				ALIQUOTA = 0.9d;
			}
			
			
			double PERC_SPESA = 1d;

			if( L("RS"+riga+"004" + modulo) > 0) {
				// PERC_SPESA is the share of column 4 claimed in column 5, so 48000 over 96000
				// gives 0.5; it scales the spending cap.
				PERC_SPESA = D("RS"+riga+"005" + modulo) / D("RS"+riga+"004" + modulo);
				
			}
			// Classes 2, 4, 7, 8 and 11 are not capped, so column 6 is column 5 times the rate.
			if(isInclusoNelRange("RS"+riga+"002" + modulo, 2, 4, 7, 8, 11)) {
				calcolato = round( sePositivo(D("RS"+riga+"005" + modulo) * ALIQUOTA) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
			} else if(isInclusoNelRange("RS"+riga+"002" + modulo, 0, 1, 3, 5, 6, 9)){
				// For classes 0, 1, 3, 5, 6 and 9 the cap is 96000 × PERC_SPESA. For example,
				// 120000 with PERC_SPESA 1 and a rate of 0.7 gives 67200.
				calcolato = round( sePositivo( min(D("RS"+riga+"005" + modulo), 96000d * PERC_SPESA ) * ALIQUOTA ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
			} else if(L("RS"+riga+"002" + modulo)==10){
				calcolato = round( sePositivo( min(D("RS"+riga+"005" + modulo), 144000.0000d * PERC_SPESA ) * ALIQUOTA ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
			}
			
			
			/*
			 * calcola la colonna 7 numero rate con la formula  => anno di compilazione del modello - anno di realizzazione 
			 * successivamente si andrà a confrontare il calcolato con l’effettivo valore presente in colonna “numero rate QRS****007”
			 */
			codiceCampo = "RS"+riga+"007" + modulo;
			int numRata = 0;
			// If B63 falls after the reference 31/12, the number of instalments may be n or n+1,
			// where n is annoModello minus the year. If B63 equals the reference date it must be
			// exactly n.
			if(L("RS"+riga+"001" + modulo)==2013 && data1MaggioreDiData2(S("B63"), "31/12/"+(annoModello-1))){
				numRata=annoModello-2013;
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "3896", d.getInf().BLOCCANTE_NO_BP, new int[] { numRata, numRata+1});
			}else if(L("RS"+riga+"001" + modulo)==2013 && data1UgualeAData2(S("B63"), "31/12/"+(annoModello-1))){
				numRata= annoModello-2013;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", numRata, "1020", d.getInf().BLOCCANTE_NO_BP);
			}else if(L("RS"+riga+"001" + modulo)==2014 && data1MaggioreDiData2(S("B63"), "31/12/"+(annoModello-1))){
				numRata= annoModello-2014;
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "3896", d.getInf().BLOCCANTE_NO_BP, new int[] { numRata, numRata+1});
			}else if(L("RS"+riga+"001" + modulo)==2014 && data1UgualeAData2(S("B63"), "31/12/"+(annoModello-1))){
				numRata=annoModello-2014;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", numRata, "1020", d.getInf().BLOCCANTE_NO_BP);
			}else if(L("RS"+riga+"001" + modulo)==2015 && data1MaggioreDiData2(S("B63"), "31/12/"+(annoModello-1))){
				numRata = annoModello-2015;
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "3896", d.getInf().BLOCCANTE_NO_BP, new int[] { numRata, numRata+1});
			}else if(L("RS"+riga+"001" + modulo)==2015 && data1UgualeAData2(S("B63"), "31/12/"+(annoModello-1))){
				numRata = annoModello-2015;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", numRata, "1020", d.getInf().BLOCCANTE_NO_BP);
			}else if(L("RS"+riga+"001" + modulo)==2016 && data1MaggioreDiData2(S("B63"), "31/12/"+(annoModello-1))){
				numRata = annoModello-2016;
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "3896", d.getInf().BLOCCANTE_NO_BP, new int[] { numRata, numRata+1});
			}else if(L("RS"+riga+"001" + modulo)==2016 && data1UgualeAData2(S("B63"), "31/12/"+(annoModello-1))){
				numRata = annoModello-2016;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", numRata, "1020", d.getInf().BLOCCANTE_NO_BP);
			}else if(L("RS"+riga+"001" + modulo)==2017 && data1MaggioreDiData2(S("B63"), "31/12/"+(annoModello-1))){
				numRata = annoModello-2017;
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "3896", d.getInf().BLOCCANTE_NO_BP, new int[] { numRata, numRata+1});
			}else if(L("RS"+riga+"001" + modulo)==2017 && data1UgualeAData2(S("B63"), "31/12/"+(annoModello-1))){
				numRata = annoModello-2017;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", numRata, "1020", d.getInf().BLOCCANTE_NO_BP);
			}else if(L("RS"+riga+"001" + modulo)==2018 && data1MaggioreDiData2(S("B63"), "31/12/"+(annoModello-1))){
				numRata = annoModello-2018;
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "3896", d.getInf().BLOCCANTE_NO_BP, new int[] { numRata, numRata+1});
			}else if(L("RS"+riga+"001" + modulo)==2018) {
				numRata = annoModello-2018;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", numRata, "1020", d.getInf().BLOCCANTE_NO_BP);
			}else if(L("RS"+riga+"001" + modulo)==2019 && data1MaggioreDiData2(S("B63"), "31/12/"+(annoModello-1))){
				numRata = annoModello-2019;
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "3896", d.getInf().BLOCCANTE_NO_BP, new int[] { numRata, numRata+1});
			}else if(L("RS"+riga+"001" + modulo)==2019) {
				numRata = annoModello-2019;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", numRata, "1020", d.getInf().BLOCCANTE_NO_BP);
			}else if(L("RS"+riga+"001" + modulo)==2020 && data1MaggioreDiData2(S("B63"), "31/12/"+(annoModello-1))){
				numRata = annoModello-2020;
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "3896", d.getInf().BLOCCANTE_NO_BP, new int[] { numRata, numRata+1});
			}else if(L("RS"+riga+"001" + modulo)>=2020){
				numRata = annoModello-2020;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", numRata, "1020", d.getInf().BLOCCANTE_NO_BP);
			}
			
			/*
			 * calcola la colonna 8 quota detrazioni detraibili con la formula  => colonna 6 / numero rate (5 o 10)
			 * successivamente si andrà a confrontare il calcolato con l’effettivo valore presente in colonna “quota detrazione annua detraibile QRS****008”
			 */
			codiceCampo ="RS"+riga+"008" + modulo;
			double NUM_RATE = 5d;
			// The operators bind as "before 2017, or (after 2017 and class 7, 8 or 11)", and in
			// those cases 10 instalments apply, otherwise 5. For example, column 6 of 50000 over
			// 10 gives 5000.
			if (L("RS"+riga+"001" + modulo)<2017 || L("RS"+riga+"001" + modulo)>2017 && isInclusoNelRange("RS"+riga+"002" + modulo, 7, 8, 11) ) {
				NUM_RATE = 10d;
			}
			calcolato = round(sePositivo(D("RS"+riga+"006" + modulo) / NUM_RATE));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7375", d.getInf().BLOCCANTE_NO_BP, true);

			
			
		}
		
		
		

	}
	
	
	protected void controllaDatiObblSENonEBarrataLaCasella(String codiceCasella, String... codiciCampi){
		if(L(codiceCasella) == 0) {
			for (String codiceCampo : codiciCampi) {
				controllaCampoObbligatorio(codiceCampo);
			}
		}
	}
	
	/**
	 * The first 5 characters of the code are the quadro and row, so quadro must be 2 characters
	 * long. The check runs only when the box exists, and it reports each other column that is
	 * filled in.
	 */
	protected void controllaCasellaCondominio(String condominio,  String modulo, String... arrayCodiciColonne) {
		String codice=null;
		String quadroRiga = condominio.substring(0, 5);
		
		if(doc.dich.esisteCampo(condominio)){
			for (int c = 0; c < arrayCodiciColonne.length; c++) {
				 codice = quadroRiga + arrayCodiciColonne[c] + modulo;
				 if(doc.dich.esisteCampo(codice)){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1660", codice, "");
					}
			}
		}
		
	}
	
	/**
	 * The required fields are checked only when at least one tenant field is present.
	 */
	protected void controllaDatiConduttore( String modulo, String[] arrayDatiObbligatori, String... arrayCodiciCampoConduttore){
		
		boolean esisteCampo = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCodiciCampoConduttore);
		if(esisteCampo)
			controllaCampiObbligatori(modulo, arrayDatiObbligatori);
		
	}
	
}
