package it.zallavo.entrate.sco.modUNICOPF2016.integrale;

import it.zallavo.entrate.sco.calcolo2017.DatiImpostaLorda;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICOPF2016.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneZoneFrancheUrbanePF extends Sezione {
    
    // Parametri
	// numero massimo di periodi d'imposta utilizzabili -------------------------------------------------------------
    int n_max_periodi;
	
	// codice della colonna contenente il totale del reddito esente --------------------------------------------------
	String colonna_totale_reddito_esente;
	
    // livelli di blocco dei controlli -------------------------------------------------------------------------------
    int rc_bloccante; 
	int rc_conferma = 0;

	// codice della colonna del codice fiscale nelle righe dati ------------------------------------------------------
	String codice_fiscale = "006"; 
    
    // numero della riga dei totali ---------------------------------------------------------------------------------
    String nRigaTotali = Util.formNum(3, this.primaRiga + 4);

    /** costruttore: */
	public SezioneZoneFrancheUrbanePF(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, 
				int n_max_periodi, String colonna_totale_reddito_esente, int rc_bloccante, int rc_conferma) {
		super(d, doc, quadro, numMaxMod, primaRiga);
		this.n_max_periodi = n_max_periodi;
		this.colonna_totale_reddito_esente = colonna_totale_reddito_esente;
		this.rc_bloccante = rc_bloccante;
		this.rc_conferma = rc_conferma;
	    // The totals row is four rows after the first data row. For example, primaRiga 280 gives
	    // "284", the row the RS284 codes below refer to.
	    this.nRigaTotali = Util.formNum(3, primaRiga + 4);
	    this.codice_fiscale = "006"; 
	}
    // costruttore
	
	
	@Override
	protected void liquidaComponente() {
		
		String codice = null;
		
		// The section spans rows 280 to 347. If it is absent, none of the checks or calculations
		// run.
		if ( !doc.esisteSezione("RS", 280, 347) ) 
			return;
		
		String codiceCampo = null;			
		String nRiga = Util.formNum(3, primaRiga); 
		String nRiga1 = Util.formNum(3, primaRiga+1);
		String nRiga2 = Util.formNum(3, primaRiga+2);
		String nRiga3 = Util.formNum(3, primaRiga+3);
		String nRigaParam = null;
		
	// controlli sulle quattro righe dati ----------------------------------------------------------------------------
		for (int indriga = 0; indriga < 4; indriga++) {
		    // These are the four data rows primaRiga..primaRiga+3, each checked across every
		    // module.
		    nRigaParam = Util.formNum(3, primaRiga + indriga);
		    controlloRigaZonaFranca(nRigaParam, this.nRigaTotali);
		}
	// il totale del reddito esente deve essere la somma della colonna 5 delle righe dati su tutti i moduli
		codiceCampo = quadro + nRigaTotali + colonna_totale_reddito_esente + "00000001";
		// The exempt total on the first module must equal column 5 of all four data rows summed
		// over all modules.
		String[] campiDaSommare = {quadro+nRiga+"005", quadro+nRiga1+"005", quadro+nRiga2+"005", quadro+nRiga3+"005"};
		controllaCampoUgualeASommaSuTuttiImoduli(codiceCampo, d.getInf().BLOCCANTE_NO_BP, getNumMaxMod(), campiDaSommare);
		 
		 
		 // controlli di presenza dei quadri correlati alle colonne della riga dei totali ---------------------------
		 // colonna 1 con RF
		 codice = quadro + nRigaTotali + "001" + "00000001";
		 // Each filled totals column requires its related quadro. Columns 1 and 6 share code 5886,
		 // columns 2 and 7 share 5887, and columns 3, 8 and 9 share 5888.
		 if (!doc.esisteQuadro("RF") && doc.esisteCampo(codice))
		        DIA(d.getInf().BLOCCANTE_NO_BP,"5886", codice, S(codice));
		 // colonna 2 con RG
		 codice = quadro + nRigaTotali + "002" + "00000001";
		 if (!doc.esisteQuadro("RG") && doc.esisteCampo(codice))
		        DIA(d.getInf().BLOCCANTE_NO_BP,"5887", codice, S(codice));
		 // colonna 3 con RH 
		 codice = quadro + nRigaTotali + "003" + "00000001";
		 if (!doc.esisteQuadro("RH") && doc.esisteCampo(codice))
		        DIA(d.getInf().BLOCCANTE_NO_BP,"5888", codice, S(codice));
		 // colonna 6 con RF
		 codice = quadro + nRigaTotali + "006" + "00000001";
		 if (!doc.esisteQuadro("RF") && doc.esisteCampo(codice))
		        DIA(d.getInf().BLOCCANTE_NO_BP,"5886", codice, S(codice));
		 // colonna 7 con RG
		codice = quadro + nRigaTotali + "007" + "00000001";
		if (!doc.esisteQuadro("RG") && doc.esisteCampo(codice))
		        DIA(d.getInf().BLOCCANTE_NO_BP,"5887", codice, S(codice));
		// colonna 8 con RH 
		codice = quadro + nRigaTotali + "008" + "00000001";
		if (!doc.esisteQuadro("RH") && doc.esisteCampo(codice))
		        DIA(d.getInf().BLOCCANTE_NO_BP,"5888", codice, S(codice));
		// colonna 9 con RH
		codice = quadro + nRigaTotali + "009" + "00000001";
		if (!doc.esisteQuadro("RH") && doc.esisteCampo(codice))
		        DIA(d.getInf().BLOCCANTE_NO_BP,"5888", codice, S(codice));
		 
		 
		 
        // Controlli della sezione principale --------		 
		boolean presenza_perdite_semplificata = 
			( doc.esisteCampo("RS" + "284" + "007" + "00000001") ||
			  doc.esisteCampo("RS" + "284" + "009" + "00000001") );		
        
		// Controllo per il rigo x301
		codice = quadro + "301" + "001" + "00000001";
		long calcolato = L("RN" + "001" + "005" + "00000001");
		if ( !presenza_perdite_semplificata && L(codice) < calcolato ){
			DIA(rc_bloccante, "5909", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5889");
		}
		// controllo rispetto al reddito esente
		calcolato = L("RS" + "284"+ "004" + "00000001");
		// x301 below the exempt amount is reported only at confirm level, whether or not losses
		// are present.
		if ( L(codice) < calcolato )   
		   DIA(d.getInf().CONFERMA, "4311", codice, S(codice), calcolato);
		
		// Controllo per il rigo x301 in presenza di perdite
		calcolato = L("RN" + "001" + "005" + "00000001") - L("RS" + "284" + "007" + "00000001") - L("RS" + "284" + "009" + "00000001");
		if(calcolato < 0 ) calcolato = 0;
		if (presenza_perdite_semplificata && L(codice) < calcolato ) {
		    DIA(rc_conferma, "5902", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5882");
		}
        
		// controllo per il rigo x303 ---------------------------------------------------------------
		codice = quadro + "303" + "001" + "00000001";
		
		long totale_deduzioni = L("RN" + "002" + "001" + "00000001") + L("RN" + "003" + "001" + "00000001");
		// The income is floored at 0 so that an exempt amount larger than x301 cannot drive x303
		// negative.
		long reddito_noZFU = L("RS" + "301" + "001" + "00000001") - L("RS" + "284" + "004" + "00000001");
		if ( reddito_noZFU < 0 ) 
			reddito_noZFU = 0;

		// x303 is the deductions, capped by the income without the zone benefit. For example,
		// deductions of 5000 against income of 3000 give 3000.
		calcolato = Math.min( totale_deduzioni, reddito_noZFU );

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, rc_conferma);
		
		// The upper bound on x303 is enforced only without losses.
		if ( (!presenza_perdite_semplificata) && L(codice) > totale_deduzioni )
			DIA(rc_bloccante, "5904", codice, S(codice), Util.format(totale_deduzioni), 
					d.getInf().getNomeModello(), new String[]{codice}, "5884");
		// controllo per il rigo x303 - fine ----------------------------------------------------------
			
		
		// controllo per il rigo x304 --------------------------------------------------------------

		codice = quadro + "304" + "001" + "00000001";
		// When RN001 column 2 is zero, x304 must equal x301 - x303. Otherwise it may lie in [x301
		// - x303, that + RN001 column 2]. For example, 20000 - 3000 with 1500 allows 17000..18500.
		calcolato = L("RS" + "301" + "001" + "00000001") - L("RS" + "303" + "001" + "00000001"); 
		final long limiteSup =L("RS" + "301" + "001" + "00000001") + L("RN" + "001" + "002" + "00000001") - L("RS" + "303" + "001" + "00000001");
		if (L("RN" + "001" + "002" + "00000001") == 0){ 
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, rc_bloccante);
		}else{ 
		    if ( L(codice) < calcolato ){
				DIA(rc_bloccante, "4099", codice, S(codice), calcolato);
			}
			
			if (L(codice) > limiteSup) {
				DIA(rc_bloccante, "4365", codice, S(codice), limiteSup);
			}
		}
				
		// x304 also may not fall below RN004 when there are no losses.
		calcolato = L("RN" + "004" + "001" + "00000001");
		if ( !presenza_perdite_semplificata && L(codice) < calcolato )
			DIA(rc_bloccante, "5909", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5889");
		// controllo per il rigo x304 - fine ---------------------------------------------------------------

	
		// controllo per il rigo x305, con x304 ---------------------------------------------------------------		
	    codice = quadro + "305" + "001" + "00000001";
	    
		long w = 0; //Reddito esente
		long imposta_Lorda_w = 0; //Imposta lorda calcolata su w
	    
	    DatiImpostaLorda il = new DatiImpostaLorda();
	    
		// w is computed only when row 037 exists in the first module. Otherwise w and its tax stay
		// 0, and x305 becomes the plain tax on x304.
		if ( doc.esisteQuadroRigaModello(quadro, "037", "00000001") ){   //Esiste il rigo 037 nel primo modulo
			// w1 is floored at 0, so RS284 column 4 exceeding either term cannot make w negative.
			long w1= Math.max(0, Math.min( L("RS" + "037" + "010" + "00000001") - L("RS" + "284" + "004" + "00000001"),
											L("RN" + "001" + "005" + "00000001") + L("RS" + "037" + "013" + "00000001") - L("RS" + "284" + "004" + "00000001")));
			w = Math.min(w1, L("RS" + "037" + "013" + "00000001")) + L("RS" + "037" + "012" + "00000001");
			
			imposta_Lorda_w = Math.round(il.liquidaImpostaDaScaglioni(w));
		}
		// x305 is the tax on (x304 + w) minus the tax on w alone, so w only moves the income up
		// the brackets. The result is never below RN005.
		long imposta_Lorda_x = Math.round(il.liquidaImpostaDaScaglioni(L("RS" + "304" + "001"+ "00000001") + w));
	    calcolato = imposta_Lorda_x - imposta_Lorda_w;
	    calcolato =  Math.max(calcolato, L("RN" + "005" + "001" + "00000001"));
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, rc_conferma);

		// controllo per il rigo x305 x>=y
		calcolato = L("RN" + "005" + "001" + "00000001");
		if ( !presenza_perdite_semplificata && L(codice) < calcolato ){
			DIA(rc_bloccante, "5909", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5889");
		}
		// controllo per il rigo x305 - fine -----------------------------------------------------------------------
		
		
		// controllo per il rigo x284005 --------------------------------------------
		codice = quadro + "284" + "005" + "00000001";
		long A = L(quadro + "304" + "001" + "00000001") -
						(L(quadro + "301" + "001" + "00000001") - L(quadro + "303" + "001" + "00000001"));
		
		// Taxable income without the zone benefit is the floored x301 - exempt - deductions, plus
		// the extra A that x304 declares beyond x301 - x303. It is taxed the same marginal way as
		// x305.
		long Reddito_Imponibile_Senza_ZFU = Math.max(reddito_noZFU - totale_deduzioni,0) + A;
		long imposta_Lorda_k = Math.round(il.liquidaImpostaDaScaglioni(Reddito_Imponibile_Senza_ZFU + w));
		long Imposta_Lorda_Senza_ZFU = imposta_Lorda_k - imposta_Lorda_w;
		// RS305 is read here, so this step must stay after the x305 step.
		calcolato = L("RS" + "305" + "001" + "00000001") - Imposta_Lorda_Senza_ZFU;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, rc_conferma);
		// controllo per il rigo x284005 - fine -------------------------------------------

		// controllo per il rigo x308 --------------------------------------------------------------------
		codice = quadro + "308" + "001" + "00000001";
		calcolato = L("RN" + "008" + "001" + "00000001");
		if ( L(codice) > calcolato ) {
			DIA(rc_bloccante, "5904", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5884");
		}
		calcolato = L("RS" + "322" + "001" + "00000001");
		if ( L(codice) > calcolato ){
			DIA(rc_bloccante, "5883", codice, S(codice), calcolato);
		}
		// controllo per il rigo x308 - fine ------------------------------------------------------------------
	
		// x322 
		codice = quadro + "322" + "001" + "00000001";
		// The capacity left for credits is x305 minus the RS284 column 5 benefit, floored at 0.
		// x322 takes from it first, then x325 takes what remains.
		long capienza1 = 
			L(quadro + "305" + "001" + "00000001") -
			L(quadro + "284" + "005" + "00000001");
		if ( capienza1 < 0 ) {
			capienza1 = 0;
		}
		// x322 takes the smaller of RN022 and the capacity, and a value above RN022 is then
		// blocking.
		if ( (capienza1 >= L("RN" + "022" + "001")) ) 
			calcolato = Math.min(L("RN" + "022" + "001" + "00000001"), capienza1);
		else calcolato = capienza1;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, rc_conferma);
		calcolato = L("RN" + "022" + "001" + "00000001");
		if ( L(codice) > calcolato )
			DIA(rc_bloccante, "5904", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5884");
			
		// x325 
		codice = quadro + "325" + "001" + "00000001";
		// This depends on x322 already being filled in above, so the order x322, x325, x326 must
		// be kept.
		long capienza2 = 
				capienza1 -
				L(quadro + "322" + "001" + "00000001");
		if ( capienza2 < 0 ) {
			capienza2 = 0;
		}
		if ( (capienza2 >= L("RN" + "025" + "001")) ) 
			calcolato = Math.min(L("RN" + "025" + "001" + "00000001"), capienza2);
		else calcolato = capienza2;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, rc_conferma);
		calcolato = L("RN" + "025" + "001" + "00000001");
		if ( L(codice) > calcolato )
			DIA(rc_bloccante, "5904", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5884");

		// x326 
		codice = quadro + "326" + "001" + "00000001";
		// Whatever is left of x305 after both credits is floored at 0.
		calcolato = 	
				L(quadro + "305" + "001" + "00000001") -
				L(quadro + "322" + "001" + "00000001") -
				L(quadro + "325" + "001" + "00000001");
		if ( calcolato < 0 ) {
			calcolato = 0;
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, rc_conferma);
		calcolato = L("RN" + "026" + "002" + "00000001");
		if ( !presenza_perdite_semplificata && L(codice) < calcolato ) 
			DIA(rc_bloccante, "5909", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5889");
		
		
		// controllo per il rigo x334
		codice = quadro + "334" + "001" + "00000001";
		// The bound for x334 is the difference computed from the RN quadro, which depends on the
		// ASSISTENZA level.
		DatiComuniIrpef qr = new DatiComuniIrpef(doc, "RN");
		calcolato = qr.getDifferenza(d.getInf().ASSISTENZA);
		qr = null;
		
		if ( !presenza_perdite_semplificata && L(codice) < calcolato )     
			DIA(rc_bloccante, "5909", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5889");
		
		// confronto considerando la differenza tra x326 e RN026
		calcolato += L("RS" + "326" + "001" + "00000001") - L("RN" + "026" + "002" + "00000001");
		if ( !presenza_perdite_semplificata && L(codice) < calcolato )
			DIA(rc_conferma, "5909", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5889");
		// controllo minorazioni per il rigo x334	
		calcolato = L(quadro + "326" + "001" + "00000001");
		if ( L(codice) > calcolato )
			DIA(d.getInf().WARNING_CONTROLLI, "1027", codice, S(codice), calcolato);

		// controllo per il rigo x335
		codice = quadro + "335" + "001" + "00000001";
		// x335 may not exceed the tax without the benefit, less both credits and RN033 column 4,
		// floored at 0.
		calcolato = 
				Imposta_Lorda_Senza_ZFU -
				L(quadro + "322" + "001" + "00000001") -
				L(quadro + "325" + "001" + "00000001") -
				L("RN" + "033" + "004" + "00000001");
		if ( calcolato < 0 )
			calcolato = 0;
		if ( L(codice) > calcolato )
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);

		// x335 requires quadro RU to be present.
		if ( !doc.esisteQuadro("RU") && doc.esisteCampo(codice)) 
			DIA(rc_bloccante, "5905", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5885");

		// piccolo controllo per il rigo x347 riga01
		codice = quadro + "347" + "001" + "00000001";
		calcolato = L("RN" + "019" + "001" + "00000001");
		if ( L(codice) > calcolato )
			DIA(rc_conferma, "5904", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5884");
		// piccolo controllo per il rigo x347 riga02
		codice = quadro + "347" + "002" + "00000001";
		calcolato = L("RN" + "020" + "001" + "00000001");
		if ( L(codice) > calcolato )
			DIA(rc_conferma, "5904", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5884");
		// piccolo controllo per il rigo x347 riga03
		codice = quadro + "347" + "003" + "00000001";
		calcolato = L("RN" + "021" + "001" + "00000001");
		if ( L(codice) > calcolato )
			DIA(rc_conferma, "5904", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5884");
		// piccolo controllo per il rigo x347 riga06
		codice = quadro + "347" + "006" + "00000001";
		calcolato = L("RN" + "023" + "001" + "00000001");
		if ( L(codice) > calcolato )
			DIA(rc_conferma, "5904", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5884");
		// piccolo controllo per il rigo x347 riga11
		codice = quadro + "347" + "011" + "00000001";
		calcolato = L("RN" + "024" + "001" + "00000001");
		if ( L(codice) > calcolato )
			DIA(rc_conferma, "5904", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5884");
		// piccolo controllo per il rigo x347 riga12
		codice = quadro + "347" + "012" + "00000001";
		calcolato = L("RN" + "024" + "002" + "00000001");
		if ( L(codice) > calcolato )
			DIA(rc_conferma, "5904", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5884");
		// piccolo controllo per il rigo x347 riga13
		codice = quadro + "347" + "013" + "00000001";
		calcolato = L("RN" + "024" + "003" + "00000001");
		if ( L(codice) > calcolato )
			DIA(rc_conferma, "5904", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5884");
		// piccolo controllo per il rigo x347 riga14
		codice = quadro + "347" + "014" + "00000001";
		calcolato = L("RN" + "024" + "004" + "00000001");
		if ( L(codice) > calcolato )
			DIA(rc_conferma, "5904", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5884");
		// piccolo controllo per il rigo x347 riga15
		codice = quadro + "347" + "015" + "00000001";
		calcolato = L("RN" + "024" + "005" + "00000001");
		if ( L(codice) > calcolato )
			DIA(rc_conferma, "5904", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "5884");

		//Piccolo controllo di capienza per il rigo x347 riga21
		codice = quadro + "347" + "021" + "00000001";
		// The capacity is the sum of CR010 columns 4 and 5 over every CR module, minus LM040
		// column 5. With no CR modules the bound is just -LM040, so any positive value is
		// reported.
		calcolato= -L("LM" + "040" + "005" + "00000001") ;
		for (int indmod = 1; indmod<=doc.dich.maxModuliDaQuadro("CR"); indmod++){	
			String mioModello = Util.formNum(8, indmod);
			calcolato += L("CR" + "010" + "005" + mioModello) + L("CR" + "010" + "004" + mioModello);
		}
		if (L(codice) > calcolato)
			DIA(rc_bloccante, "1027", codice, S(codice), calcolato);

		//Controllo per la presenza di investimenti per il rigo x347 riga26
		codice = quadro + "347" + "026" + "00000001";
		// A third of CR014 column 1 at 65%, plus columns 2 and 3, plus a third of column 4, each
		// third rounded on its own. For example, column 1 = 3000 gives 650 and column 4 = 900
		// gives 300.
		calcolato = Math.round((D("CR" + "014" + "001" + "00000001")*0.65/3))+ L("CR" + "014" + "002" + "00000001")+ L("CR" + "014" + "003" + "00000001")+ Math.round(D("CR" + "014" + "004" + "00000001")/3);
		if ( L(codice) > calcolato ){
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);
		}

		//Controllo per la presenza di investimenti per il rigo x347 riga31
		codice = quadro + "347" + "031" + "00000001";
		calcolato = L("RP" + "034" + "003" + "00000001")+ L("RP" + "034" + "004" + "00000001")+ L("RP" + "034" + "005" + "00000001");
        
		// Rows 031, 032 and 033 together may not exceed RP034 columns 3 to 5. The message is
		// attached to 031.
		if ( (L(codice)+ L(quadro + "347" + "032" + "00000001")+ L(quadro + "347" + "033" + "00000001")) > calcolato )
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);

		//Controllo per la presenza di investimenti per il rigo x347 riga36
		codice = quadro + "347" + "036" + "00000001";
		calcolato = L("RP" + "033" + "003" + "00000001");
		if ( (L(codice)) > calcolato )
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);
	
		// calcolo agevolazione per riga
		calcolaAgevolazioneRiga();
		
	}


	/** 
		calcolo dell'agevolazione per riga
	*/
	void calcolaAgevolazioneRiga() {
		
		for ( int indmod=1; indmod<=getNumMaxMod(); indmod++ ) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = 0; indriga < 4; indriga++) {
				String nRiga = Util.formNum(3, primaRiga + indriga);

				// agevolazione singola riga: quota del totale in proporzione al reddito esente della riga
				String codiceCampo = quadro + nRiga + "007" + modulo;
				// Each row's share of the total benefit is row column 5 / totals column 4 × totals
				// column 5. For example, 2000 / 8000 × 4000 = 1000. The totals are always read
				// from the first module. A zero in totals column 4 leaves no total to share, so
				// the row gets 0.
				long calcolato = L(quadro+nRigaTotali+"004"+"00000001") == 0 ? 0 : Math.round(
						D(quadro + nRiga +"005" + modulo) /
						L(quadro+nRigaTotali+"004"+"00000001")*
						D(quadro+nRigaTotali+"005"+"00000001")
					);
				inserisciCampo(codiceCampo, calcolato);
				controllaMoltiplicazione(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);

				codiceCampo = quadro + nRiga + "009" + modulo;
				// Column 9 keeps only a positive excess of column 8 over the computed column 7.
				calcolato = getValoreSePositivo( 
						L(quadro+nRiga+"008"+modulo) 
						-
						L(quadro+nRiga+"007"+modulo) 
					);
				inserisciCampo(codiceCampo, calcolato);
				controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
			}
		}
		
	}

	 /** 
	   * controllo per singola riga
	  */
	protected void controlloRigaZonaFranca(String nRiga, String nRigaTotali) { 
		String modulo = null;
		String codiceCampo = null;
		String codiceRiga = null;				
		
		double param1 = 0.0;
		double param2 = 0.0;
		
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) { 
			modulo = Util.formNum(8, indmod);
			
			codiceRiga = quadro + nRiga;
    				
			// Checks run only on modules where this row holds some data; empty rows are skipped.
			if(isPresenteDatoNelRigo(codiceRiga, modulo)){
				// codice01
				codiceCampo = quadro + nRiga +"001" + modulo;
				controllaCampoObbligatorio(codiceCampo);
				// codice02 
				codiceCampo = quadro + nRiga +"002" + modulo;
				// When the tax code column is filled, columns 2, 3 and 4 must be empty (4450).
				// Without it, columns 2 and 4 are mandatory and column 2 is capped at
				// n_max_periodi.
				if ( !doc.esisteCampo(quadro + nRiga + codice_fiscale + modulo) ) {
					controllaCampoObbligatorio(codiceCampo);
					controllaMinoreUguale(codiceCampo, n_max_periodi,  d.getInf().BLOCCANTE_NO_BP);
					//controllo per il fatto che un neo costituito non abbia piu' di un annualita'
					//secondo i dati della dichiarazione
					if ( L(quadro + nRiga + "001" + modulo) == 48 && L(codiceCampo) != 1) {
						controllaUguaglianza(codiceCampo, 1.0, d .getInf().CONFERMA);
					}
		      
				} else if ( doc.esisteCampo(codiceCampo) ) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4450", codiceCampo, S(codiceCampo),"");
				}
				// codice03
				codiceCampo = quadro + nRiga +"003" + modulo;
		    	if ( doc.esisteCampo(quadro + nRiga + codice_fiscale + modulo) &&
		    		 doc.esisteCampo(codiceCampo) ) {
		    		DIA(d.getInf().BLOCCANTE_NO_BP, "4450", codiceCampo, S(codiceCampo),"");      
		    	}
		    	// codice04
		    	codiceCampo = quadro + nRiga +"004" + modulo;
		    	if ( !doc.esisteCampo(quadro + nRiga + codice_fiscale + modulo) ) {
		    		controllaCampoObbligatorio(codiceCampo);
		    	} else if ( doc.esisteCampo(codiceCampo) ) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4450", codiceCampo, S(codiceCampo),"");
		    	}
		    	// codice05
		    	codiceCampo = quadro + nRiga +"005" + modulo;
		    	controllaCampoObbligatorio( codiceCampo );
		    	
		    	if(!doc.dich.esisteCampo(quadro + nRiga + codice_fiscale + modulo)){
		    		param1 = D(quadro + nRiga +"004" + modulo);
		    		// Column 5 may not exceed the smaller of column 4 and 100000 + 5000 × column
		    		// 3. For example, column 3 = 2 gives 110000, so with column 4 = 90000 the cap
		    		// is 90000.
		    		param2 = 100000 + (5000 * D(quadro + nRiga +"003" + modulo));
		    		controllaCampoNonSuperioreAlMinoreTra(codiceCampo, param1, param2, d.getInf().BLOCCANTE_NO_BP);
		    	}
			}
		}
	}  //controlloRigaZonaFranca
}
