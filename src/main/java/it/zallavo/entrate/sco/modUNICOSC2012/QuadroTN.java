package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroTN extends QuadroLiquidazione {
    protected void determinaREDDITO_IMP () {
    	
		// Takes the larger of TN001002 minus TN003001 and TN004001. For example, 1000 minus 300 is
		// 700, against 800, giving 800.
		long A = L ("TN00100200000001") - L ("TN00300100000001");
		REDDITO_IMP = Math.max (A, L ("TN00400100000001"));
		
    }
    
/**
 * Zeroes the computed TN fields and removes quadri RN, PN, GN and GC whatever they contain.
 */
protected void preliquidaComponente () {
		
    	// Quadro TN
		inserisciCampo("TN00100200000001", 0.0);
		inserisciCampo("TN00200200000001", 0.0);
		
		inserisciCampo("TN00400100000001", 0.0);
		inserisciCampo("TN00400200000001", 0.0);
		inserisciCampo("TN00400300000001", 0.0);
		inserisciCampo("TN00400400000001", 0.0);

		inserisciCampo("TN00900100000001", 0.0);
		inserisciCampo("TN01600300000001", 0.0);
		inserisciCampo("TN01600400000001", 0.0);
		
		// Quadri RN - PN - GN - GC
		doc.dich.eliminaQuadro ("RN");
		doc.dich.eliminaQuadro ("PN");
		doc.dich.eliminaQuadro ("GN");
		doc.dich.eliminaQuadro ("GC");
		
	}		// preliquidaComponente

	protected void liquidaComponente () {
		// Dichiarazione di variabili orientate a marcatura
		double calcolato=0;
		
		// Anomalia, soggetto non in regime di trasparenza
		if (!((InfUnico) d.getInf ()).TRASPARENZA)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5074", "TN", "", "");

		impostaREDDITO_PERDITA ();
	    impostaTOT_REDDITO_DA_TRASPARENZA ();
		
		// PRIMA PAGINA - COLONNA B
		
	    // TN000001
	    String codice="TN00000100000001";
	    // Anomalia, dati mancanti
	    if (L(codice) == 0)
	    	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");	
	    
	    // Anomalia, limite liberalita'
	    controllaLiberalita("TN00100100000001");
	    	
		// TN001002 
	    // Reddito - TN001001 - Erogazioni liberali
	    codice="TN00100200000001";
	    // For example, REDDITO 500 with liberalità 700 gives 0, not -200.
	    calcolato = REDDITO - L("TN00100100000001");
	    // Se negativo, impostare 0
	    	if (calcolato < 0)
	    		calcolato = 0;
	    inserisciCampo(codice, calcolato);
	    controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
	    
	    // SECONDA PAGINA - COLONNA B

		// TN002002 --> Perdita dell'esercizio
	    calcolato = 0;
	    codice="TN00200200000001";
	    calcolato = determinaPerditaEsercizio();
		inserisciCampo(codice, calcolato);
		// Unlike TN001002, a mismatch here is blocking.
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		
		// Confronti
		// TN002001: Perdite compensate ex art. 84 TUIR
	    // non deve essere superiore a TN002002: Perdita dell’esercizio
	    codice="TN00200100000001";
	    if(L(codice) > L("TN00200200000001"))
	        DIA(((InfUnico) d.getInf()).CONFERMA, "4063", codice, S(codice),L("TN00200200000001"));
	    
	    // TN002003: Perdite compensabili nell’esercizio dai soci ex art. 8, c. 3-bis, TUIR
	    codice="TN00200300000001";
	    // TN002003 is required when there is a loss and refused without one.
	    if(L(codice) == 0 && L("TN00200200000001") != 0)
	        DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, S(codice), "");
	    // se e' compilata deve esserci la perdita TN002002
	    if(L(codice) != 0 && L("TN00200200000001") == 0)
	        DIA(((InfUnico) d.getInf()).CONFERMA, "5046", codice, S(codice), "");
	    
	    // Confronti
	    // TN002004: Perdite compensate nell'esercizio dai soci ex art. 8, c. 3-bis, TUIR
	    // non deve essere superiore al minore tra TN002002: Perdita del periodo e TN002003: Perdite compensabili nell’esercizio dai soci ex art. 8, c. 3-bis, TUIR
	    codice = "TN00200400000001";
	    // For example, a loss of 1000 with 400 compensable caps TN002004 at 400. With TN002003 at
	    // 0, TN002004 must be 0.
	    if(L("TN00200300000001")> 0) {
	        calcolato = Math.min(L("TN00200200000001"),L("TN00200300000001"));
	        if(L(codice) > calcolato)
	            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
	    } else {
	        if(L(codice) != 0)
	        	DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice));
	    }
	    
	    // Perdita riportabile
	    long perdita = 0;
	    // For example, a loss of 1000 less 400 compensated leaves 600 to carry.
	    perdita = L("TN00200200000001") - L("TN00200400000001");
	    // Se TN030001 non e' valorizzato, la perdita va azzerata
	    if(L("TN03000100000001") == 0 )
	    	perdita = 0;
	    
	    controllaPerditaRiportabile(perdita);
	    
		// TN003001 --> Perdita oggetto di riporto
	    codice = "TN00300100000001";
	    controllaPerditePrecedenti("TN003001","TN003002","TN001002");

	    // TERZA PAGINA - COLONNA B
	    
	    // TN004001
	    codice = "TN00400100000001";
	    // TN004001 must be stored before determinaREDDITO_IMP reads it at 511.
	    calcolato = calcolaRedditoMinimo();
	    inserisciCampo(codice, calcolato);
	    controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP); 
	    
	    // TN004002
	    codice = "TN00400200000001";
	    determinaREDDITO_IMP();
	    calcolato = REDDITO_IMP;
	    inserisciCampo(codice, calcolato);
	    controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
	    
	    // Confronti ACE
	    // TN004003 non deve essere superiore a TN004002
	    // TN004004 non deve essere superiore a TN004002
	    controllaACE ("TN004002", "TN004003","TN004004");
	    
	   
	    // TN005
    		int rcAppo = ((InfUnico) d.getInf ()).CONFERMA;
	    	if (((InfUnico )d.getInf ()).ASSISTENZA)
	    		rcAppo = 4;
	    	
	    	
	    	Sezione imputazioneSoci = new SezioneImputazioneSoci(d, doc, quadro, getNumMaxMod(), 30, 33, rcAppo);
	    	imputazioneSoci.liquida();
	    // Controlli sulle eccedenze
	    controllaEccedenza("TN00500100000001");
	    controllaProspettoEccedenze(5);	
	    
	    // Spese per il risparmio energetico (rigo 11)
		Riga spese = new RigaSpeseRisparmioEnergetico(d, doc, quadro, 11, getNumMaxMod());
		spese.liquida();
	    
	 // QUARTA PAGINA - COLONNA B
	    
	    // TN012001 - Ammontare crediti d’imposta per i redditi prodotti all’estero:
	    // non deve essere minore delle somme degli importi CR021005: Credito d’imposta spettante per l’esercizio corrente dei quadri CR
	    codice = "TN01200100000001";
	    calcolato = calcolaCreditiImpostaEstere();
	    if(L(codice) < calcolato)
	        DIA(((InfUnico) d.getInf()).CONFERMA, "5469", codice, S(codice), calcolato);
	    
	    // Controllo crediti d'imposta su fondi
	    controllaCreditoFondi("TN01300100000001");
	    
	    //Controllo crediti d'imposta su fondi Abruzzo
	    controllaCreditiAbruzzo("TN01400100000001");
	    
	    //Controllo altri crediti
	    controllaAltriCrediti("TN01400200000001");
	    
	    // TN015001
	    controllaRitenute("TN01500100000001");
	    
	    
		// TN016002 --> Acconti versati
	    controllaAccontiVersati("TN01600200000001");
		
		// TN016003
	    controllaAccontiCeduti("TN01600300000001");
	    
	    // TN016004 --> LIMITE
	    codice = "TN01600400000001";
	    // For example, 1000 + 200 - 300 = 900; a negative result becomes 0.
	    calcolato = Math.max(0L, L("TN01600100000001") + L("TN01600200000001") - L("TN01600300000001"));
	    // Se negativo, impostare 0
	    inserisciCampo(codice, calcolato);
	    if (L(codice) != calcolato)
	        DIA(((InfUnico) d.getInf()).CONFERMA, "5412", codice, S(codice),calcolato);
	    
	    // Quadro TN, colonna 2 - TR
	    controllaACE ("TN004002","TN017001");
	    
	    // Confronti   
	    coerenzaQuadri ();
		   
	}	// liquidaComponente

    public QuadroTN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) { 
        super(d, doc, "TN", quadroDaLiquidare);
        
    }
    
    
    protected void setIsAggiungibile () {
    	// The quadro can be added for a TRASPARENZA subject or when TN already exists.
    	if (((InfUnico) d.getInf ()).TRASPARENZA || doc.esisteQuadro ("TN"))
        	isAggiungibile = true;
	}
    
    /**
     * Besides returning the loss for TN002002, this sets PERDITE_NON_COMPENSATE to RF059001 minus
     * RF072001 and writes the MN flag as "X" or " ".
     */
    protected long determinaPerditaEsercizio () {
    	
    	long perdita_esercizio = 0l;
    	
    	PERDITE_NON_COMPENSATE = L ("RF05900100000001") - L ("RF07200100000001");
    	
    	if (isSoggettoOperativo ()) {
    		inserisciCampo("MN00000000000001", "X");
    		if (!doc.esisteQuadro ("RF"))
    			perdita_esercizio = PERDITA;
    		else {
    			// Without REDDITO_MINIMO_PARTECIPAZIONE, PERDITA is used; otherwise the
    			// uncompensated RF loss is used. Either way TN002001 is deducted and the result
    			// floors at 0.
    			if (L (REDDITO_MINIMO_PARTECIPAZIONE) == 0)
    				perdita_esercizio = Math.max (0, PERDITA - L ("TN00200100000001"));
    			else
    				perdita_esercizio = Math.max (0, PERDITE_NON_COMPENSATE - L ("TN00200100000001"));
    		}
    	}
    	else {
    		inserisciCampo("MN00000000000001", " ");
    		// A loss arises here only for a negative REDDITO_IMPONIBILE_MINIMO with zero
    		// REDDITO_MINIMO_PARTECIPAZIONE and a positive PERDITA; otherwise it is 0.
    		if ((L(REDDITO_IMPONIBILE_MINIMO) < 0) && (L (REDDITO_MINIMO_PARTECIPAZIONE) == 0) && PERDITA > 0) {
    			long A = Math.max (0, PERDITA - L ("TN00200100000001"));
				long B=Math.abs (L ("RF08300100000001"));
				// For example, PERDITA 1000, TN002001 200 and RF083001 -500 give min(800, 500) =
				// 500.
				perdita_esercizio = Math.min (A, B);
    		}
    	} // if ... else
    	
    	return perdita_esercizio;
    } // determinaPerditaEsercizio
    
    
}
