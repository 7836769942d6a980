/*
 * Checks and fills the PN section for TRUST modes 2 and 3. preliquidaComponente initialises the
 * output fields and removes the TN, GN and GC sections. liquidaComponente then derives each PN
 * field from other PN fields and from RF, RN, RS and CE fields. Computed totals are stored with
 * inserisciCampo, and mismatches or excess amounts are reported through DIA and the controlla*
 * checks. The steps run in sequence because later formulas reuse fields computed earlier, such as
 * PN00100200000001 and PN00300300000001. Shareholder imputation is delegated to
 * SezioneImputazioneSociTrust once PN00400400000001 is set, and coerenzaQuadri runs last.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImputazioneSociTrust;

public class QuadroPN extends QuadroLiquidazione{
	
	/**
	 * The taxable result is PN001002 minus PN002001 minus PN003001; for example 1000 - 0 - 800 =
	 * 200.
	 */
	protected void determinaREDDITO_IMP(){
		REDDITO_IMP=L("PN00100200000001")-L("PN00200100000001")-L("PN00300100000001");
	}
	

	protected void controllaPerditaRiportabile(long perdita){
		// The diagnostic code switches from 5496 to 5495 when ASSISTENZA is set, and the check
		// fires only when PERDITE_ESERCIZIO is nonzero.
		String diagn1 = "5496";
		if (((InfUnico) d.getInf()).ASSISTENZA)
			diagn1 = "5495";
			
		if (L(PERDITE_ESERCIZIO) != 0)
			DIA(((InfUnico) d.getInf()).CONFERMA, diagn1, PERDITE_ESERCIZIO, S(PERDITE_ESERCIZIO));
	}
	
    protected void preliquidaComponente() {
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
        doc.dich.eliminaQuadro("TN");
        doc.dich.eliminaQuadro("GN");
        doc.dich.eliminaQuadro("GC");
    }

	protected void liquidaComponente(){
		
        double calcolato = 0;
        String codice;

		// Any TRUST value other than 2 or 3 raises diagnostic 5070 on TN at BLOCCANTE_NO_BP level,
		// but the rest of the liquidation still runs.
		if (((InfUnico) d.getInf()).TRUST!=2 && ((InfUnico) d.getInf()).TRUST!=3) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5070", "TN", "", "");
		}
			
		impostaREDDITO_PERDITA();

		controllaLiberalita("PN00100100000001", REDDITO);
		
		codice = "PN00100200000001";
		// PN001002 is the positive RF result (RF063 in mode 2, RF066 in mode 3) less PN001001,
		// floored at zero. For example, RF 5000 and PN001001 1200 give 3800. With any other TRUST
		// value it stays 0.
		if(((InfUnico) d.getInf()).TRUST==2) {
			if (L("RF06300100000001") > 0)
				calcolato = L("RF06300100000001") - L("PN00100100000001");
		} else if (((InfUnico) d.getInf()).TRUST==3) {
			if (L("RF06600100000001") > 0)
				calcolato = L("RF06600100000001") - L("PN00100100000001");
		}
			
		if (calcolato < 0)
			calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
		
		codice = "PN00200100000001";
		calcolato = 0;
		// PN002001 takes the magnitude of a negative RF result, so for a given mode at most one of
		// PN001002 and PN002001 is nonzero; for example, RF -700 gives 700.
		if(((InfUnico) d.getInf()).TRUST==2) {
			if (L("RF06300100000001") < 0)
				calcolato = Math.abs(L("RF06300100000001"));
		} else if (((InfUnico) d.getInf()).TRUST==3) {
			if (L("RF06600100000001") < 0)
				calcolato = Math.abs(L("RF06600100000001"));
		}
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
		
		codice = "PN00300100000001";
		
			
		// The deductible share is 80 percent, raised to 100 percent when B66 equals 3.
		double percentuale = 0.80;
		if (I("B66") == 3)
			percentuale = 1;
		
		// Mode 2 caps PN003001 at the rounded share of PN001002, and mode 3 also caps it at RF067.
		// For example, 3800 at 0.80 gives 3040, and with RF067 at 2000 mode 3 allows 2000. The cap
		// is only compared, not stored.
		if(((InfUnico) d.getInf()).TRUST==2) {
			calcolato = Math.round(L("PN00100200000001") * percentuale);
		} else if (((InfUnico) d.getInf()).TRUST==3) {
			calcolato = Math.round(Math.min( 
					L("PN00100200000001") * percentuale,
					L("RF06700100000001")));
		} else 
			calcolato = 0;

		controllaMinoreUguale(codice, calcolato, d.getInf().CONFERMA);
		
		codice = "PN00300200000001";
		
		// The PN003002 cap is what remains of PN001002 (or of the RF067 ceiling in mode 3) after
		// PN003001, never below zero.
		if(((InfUnico) d.getInf()).TRUST==2) {
			calcolato = L("PN00100200000001")-L("PN00300100000001");
		} else if (((InfUnico) d.getInf()).TRUST==3) {		
			calcolato = Math.min( 
					L("PN00100200000001"), 
					L("RF06700100000001"))-L("PN00300100000001");
		} else 
			calcolato = 0;
		calcolato = getValoreSePositivo(calcolato);

		controllaMinoreUguale(codice, calcolato, d.getInf().CONFERMA);		
		codice = "PN00300300000001";
		calcolato = L("PN00300100000001")+L("PN00300200000001");

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
			
		
		//dilazione pag debiti per accollo
		codice = "PN00400100000001";
			
		// The PN004001 cap is the smaller of RS173004 less RN006003 and the income left after
		// PN003003, floored at zero. A higher declared value raises 5609.
		calcolato = getValoreSePositivo(Math.min(
				L("RS17300400000001")-L("RN00600300000001"),
				L("PN00100200000001")-L("PN00300300000001")));
		
		if(L(codice)>calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5609", codice, S(codice), calcolato);
		
		//iscrizione tra i proventi al rientro di beni ceduti in godimento
		codice = "PN00400200000001";
		
		// PN004002 follows the same pattern, using the income left after PN004001 and RS113012
		// less RN006004.
		calcolato = getValoreSePositivo(Math.min(
				L("PN00100200000001")-L("PN00300300000001")-L("PN00400100000001"),
				L("RS11301200000001")-L("RN00600400000001")));

		if(L(codice)>calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5609", codice, S(codice), calcolato);
 	
		//emersione plusvalenze latenti

		codice = "PN00400300000001";
		
		// PN004003 may not exceed the loss in PN002001.
		if(L(codice)>L("PN00200100000001"))
			DIA(((InfUnico) d.getInf()).CONFERMA, "4063", codice, S(codice), L("PN00200100000001"));

		codice = "PN00400400000001";
		
		// PN004004 is the net result after all deductions plus PN004003. It may be negative, and
		// it feeds the shareholder imputation and controllaPlusvalenzaAttribuita.
		calcolato = L("PN00100200000001")
				-L("PN00200100000001") 
				-L("PN00300300000001")
				-L("PN00400100000001")
				-L("PN00400200000001")
				+L("PN00400300000001");
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
		
		
		
		// rcAppo is passed as 4 when ASSISTENZA is set, otherwise as 0.
		int rcAppo = 0;
		if (((InfUnico) d.getInf()).ASSISTENZA)
			rcAppo = 4;
		
    	Sezione imputazioneSoci = new SezioneImputazioneSociTrust(d, doc, quadro, getNumMaxMod(), 27, 30, "PN004004", "004", rcAppo);
    	imputazioneSoci.liquida();

    	//quota non deducibile del reddito di impresa

    	codice = "PN00500200000001";
		calcolato = 0;
		
		if(((InfUnico) d.getInf()).TRUST==2 || ((InfUnico) d.getInf()).TRUST==3) {

			calcolaCreditiImpostaEstere();
			
	    	// The PN005002 cap sums CE026001, RF068003 and, for every RS module, columns 8 and 9
	    	// of rows RS075 and RS076.
	    	calcolato = L("CE02600100000001")+L("RF06800300000001");
	    	
	    	for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RS"); m++) {
	    		
	    		String modulo =  Util.formNum(8, m);
	    		
	    		calcolato+=
	    			L("RS075008"+modulo)+
	    			L("RS075009"+modulo)+
	    			L("RS076008"+modulo)+
	    			L("RS076009"+modulo);
	    	}
	    	
			if(((InfUnico) d.getInf()).TRUST==3) {
		    	// Mode 3 subtracts RN013001 before flooring at zero.
		    	calcolato-=L("RN01300100000001");
			}
			
			calcolato = getValoreSePositivo(calcolato);
			if(L(codice)>calcolato)
				DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
		}
			
		// Outside mode 3, PN006001, PN007001 and PN009002 must be zero (5486). In mode 3, PN006002
		// and PN007002 are derived residues, and PN011001, PN012001 and PN014001 must be zero
		// (5487).
		if (((InfUnico) d.getInf()).TRUST!=3) {
			
			String[] codici = {"PN006001", "PN007001", "PN009002"};
			
			for (int i=0; i<codici.length; i++) {
				codice = codici[i] + "00000001";
		
				if (L(codice)!=0)
					DIA(((InfUnico) d.getInf()).CONFERMA, "5486", codice, S(codice), calcolato);
			}
			
		} else {
		
			codice = "PN00600200000001";
			
			// The residue is PN006001 less RN003001, floored at zero; for example, 500 and 800
			// give 0.
			calcolato = Math.max(0, L("PN00600100000001")-L("RN00300100000001"));
			
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
			
			codice = "PN00700200000001";
			
			calcolato = Math.max(0, L("PN00700100000001")-L("RN01400200000001"));
			
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
			
			codice = "PN00900300000001";
					
			// The PN009003 cap is PN009001 less RN022006, floored at zero.
			calcolato = getValoreSePositivo(L("PN00900100000001")-L("RN02200600000001"));
			
			if(((InfUnico) d.getInf()).TRUST==3)
				controllaMinoreUguale(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
			
			String[] codici = {"PN011001", "PN012001", "PN014001"};
			
			for (int i=0; i<codici.length; i++) {
				codice = codici[i] + "00000001";
		
				if (L(codice)!=0)
					DIA(((InfUnico) d.getInf()).CONFERMA, "5487", codice, S(codice), calcolato);
			}
		}
				
			codice = "PN01000100000001";
			
			// PN010001 is the part of RS113012 not absorbed by the income left after PN003003 and
			// PN004001. For example, 1000 and 600 give 400. Mode 3 also subtracts RN006004, then
			// the result is floored at zero.
			calcolato = L("RS11301200000001")-
				Math.min(
					L("PN00100200000001") -
					L("PN00300300000001") -
					L("PN00400100000001"),
					L("RS11301200000001"));

			if(((InfUnico) d.getInf()).TRUST==3)
				calcolato-=L("RN00600400000001");
			if(calcolato<0)
				calcolato=0;

			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
			
			codice = "PN01000200000001";
		
			// PN010002 is the part of RS173004 not covered by the income after PN003003, less
			// RN006003, floored at zero.
			calcolato = getValoreSePositivo(L("RS17300400000001") -
					Math.min(L("RS17300400000001"),
					L("PN00100200000001") - L("PN00300300000001"))
					- L("RN00600300000001"));
				
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
			
			
			controllaPlusvalenzaAttribuita("PN010003", "TR003001" );

			controllaPlusvalenzaAttribuita("PN010004", "TR003002" );
			
			codice = "PN01300100000001";
		
			if(((InfUnico) d.getInf()).TRUST==2) {
				//calcola l’ulteriore importo massimo di costi non ammessi in deduzione (A - B)
				calcolato = Math.max(0, L("PN01100100000001")-L("PN01200100000001"));
			
				if (L(codice) > calcolato)
					DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
			} else if (((InfUnico) d.getInf()).TRUST==3) {
				//UTILI NON TASSABILI 
				calcolato = L("RN02100100000001");
				
				inserisciCampo(codice, calcolato);
				
				if (L(codice)!=calcolato)
					DIA(((InfUnico) d.getInf()).CONFERMA, "5488", codice, S(codice), calcolato);
			}
			
			codice = "PN01400100000001";
			
			// PN014001 is reset to zero first, so in any mode other than 2 it ends as zero.
			inserisciCampo("PN01400100000001", 0.0);

			if(((InfUnico) d.getInf()).TRUST==2) {
				//calcola l’ammontare delle somme soggette ad imposta (A - B)
				calcolato = Math.max(0, L("PN01100100000001")
					- L("PN01200100000001")
					- L("PN01300100000001"));
			
				inserisciCampo(codice, calcolato);
			
				if (L(codice)!=calcolato)
					DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), calcolato);
			}
			
			
		coerenzaQuadri();
	}

    /**
     * The attributed gain is the smaller of the TR total and the positive part of PN004004; for
     * example, TR 300 and PN004004 -50 give 0. Only mode 2 stores it and checks equality at
     * BLOCCANTE_NO_BP level.
     */
    private void controllaPlusvalenzaAttribuita(String codiceCampo, String codiceTotale) {
    	
    	long calcolato =  
    			Math.min(
    					L(codiceTotale+"00000001"),
    					getValoreSePositivo(L("PN00400400000001")));
    	
    	if(((InfUnico) d.getInf()).TRUST==2) {
    	
    		inserisciCampo(codiceCampo+"00000001",calcolato);
	
    		controllaUguaglianza(codiceCampo+"00000001", calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    	}
	}

	public QuadroPN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare){
		super(d,doc, "PN", quadroDaLiquidare);
	}
	
	protected void setIsAggiungibile(){
		
		// The section can be added in modes 2 and 3 or when a PN section already exists. Otherwise
		// isAggiungibile is left unchanged.
		if(((InfUnico) d.getInf()).TRUST==2 || ((InfUnico) d.getInf()).TRUST==3 || doc.esisteQuadro("PN"))
			isAggiungibile = true;
		
	}
	
}
