/*
 * Checks and fills the TN section of the declaration held in doc by reading field values through L
 * and reporting mismatches through DIA at different severities. preliquidaComponente clears the
 * output fields and removes the RN, PN, GN and GC sections. liquidaCalcolati writes TN001002 and
 * TN002002 from inherited totals. liquidaComponente then checks the entered values, the losses to
 * attribute, the limited and full loss fields, partner imputation and tax credits. The methods
 * share inherited state such as REDDITO, PERDITA, REDDITO_IMP, calcolato and
 * PERDITE_NON_COMPENSATE, which determinaPerditaEsercizio sets.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneImputazioneSoci;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTNGenerale extends QuadroLiquidazioneG {
	
	@Override
	protected void determinaREDDITO_IMP() {
        // REDDITO_IMP is the larger of TN001002 minus TN003003 and TN004001; for example, 1000
        // minus 300 against 500 gives 700.
        long A = L("TN00100200000001")-L("TN00300300000001");
        REDDITO_IMP = Math.max(A,L("TN00400100000001"));
	}
	
	
	@Override
	protected void preliquidaComponente() {
		
		//--------------------------------------------------------
		//inizializza i campi di output del quadro
		//--------------------------------------------------------
        inizializzaCampiOutput(getQuadro(),getNumMaxMod());
        doc.dich.eliminaQuadro("RN");
        doc.dich.eliminaQuadro("PN");
        doc.dich.eliminaQuadro("GN");
        doc.dich.eliminaQuadro("GC");
	}	
	
	protected void liquidaCalcolati() {
		
		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();
		
		String codice;
			
		codice = "TN00100200000001";
		// The result is floored at zero, so a REDDITO of 500 with TN001001 at 800 stores 0.
		calcolato = REDDITO-L("TN00100100000001");
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);			
		controllaUguaglianza(codice,calcolato,d.getInf().CONFERMA);
		
		codice = "TN00200200000001";
		calcolato = 0;
		// The loss value comes from determinaPerditaEsercizio, and a mismatch here is blocking
		// rather than a confirmation.
		calcolato = determinaPerditaEsercizio();
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
			
	}

	/**
	 * Reads the odd columns 1, 3 and so on up to 35 of row RF031, and returns true at the first
	 * value equal to 34.
	 */
	private boolean esisteCodice34inRF31(){
		String colonna = "";
		for (int i=1;i<37;i+=2) {
			colonna = getColonna(i);
			if (L("RF031"+colonna+"00000001")==34)
				return true;
		}
		return false;
	}
	
	
	@Override
	protected void liquidaComponente() {
			
        double calcolato=0;
        
        if (!((InfUnico) d.getInf()).TRASPARENZA)
            DIA(d.getInf().BLOCCANTE_NO_BP,"5074","TN","","");

        impostaREDDITO_PERDITA();
        impostaTOT_REDDITO_DA_TRASPARENZA();
        
        String codice;
        
        codice = "TN00000100000001";
        // A zero TN000001 raises 1016 at blocking level.
        if (L(codice) == 0)
            DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");

        // Controlli aggiuntivi
        controllaLiberalita("TN00100100000001",REDDITO);
        
        codice = "TN00200100000001";
        // TN002001 may not exceed TN002002.
        if (L(codice)>L("TN00200200000001")) 
            DIA(d.getInf().CONFERMA,"4063",codice,S(codice),L("TN00200200000001"));
        
        // TN002003 and TN002002 must be either both zero or both non-zero; each direction has its
        // own diagnostic.
        codice = "TN00200300000001";
        if (L(codice)==0 && L("TN00200200000001")!=0)
            DIA(d.getInf().CONFERMA,"1016",codice,S(codice),"");
		if (L(codice)!=0 && L("TN00200200000001")==0)
		    DIA(d.getInf().CONFERMA,"5046",codice,S(codice),"");
        
        calcolaPerditeDaAttribuire("TN00200400000001");

        // Each of these two checks skips its own test when the other field is non-zero and reports
        // 5431 instead.
        controllaPerditaLimitata("RS04400300000001","RS04500300000001");
        controllaPerditaPiena("RS04500300000001","RS04400300000001");
        
		// Partner imputation runs at confirmation severity, or at severity 4 under ASSISTENZA.
		int rcAppo=d.getInf().CONFERMA;
        if (d.getInf().ASSISTENZA)
            rcAppo = 4;
                
        // Imputazione ai soci
        SezioneImputazioneSoci imputazioneSoci = 
        	new SezioneImputazioneSoci(
        			d,doc,
        			quadro,
        			getNumMaxMod(),
        			30,
        			33,
        			rcAppo);
        imputazioneSoci.liquida();
        
        // Crediti d'imposta da imputare
        Sezione sez =
			new SezioneCreditiImpostaImpreseDaImputare(
			d,
			doc,
			getQuadro(),
			getNumMaxMod(),
			4+14,
			4+14+3,
			((InfUnico) d.getInf()).DATA_FINE);
		// The bounds 4+14 and 4+14+3 evaluate to 18 and 21.
		sez.liquida();

		// Altri controlli    
  	 	coerenzaQuadri();
		
	}
		
	@Override
	public void postliquida(){
	}
	
	protected void controllaAltriDatiStartUP_TN(String codiceCampo,
			String redditoImponibile,
			int tipoErrore) {

		// The deductible part is getValoreSePositivo of the smaller of RS173004 and the given
		// income minus RS184001; the stored value is getValoreSePositivo of RS173004 minus that
		// part.
		long agev_deducibile = getValoreSePositivo(
				Math.min(
						L("RS17300400000001"), 
						L(redditoImponibile) - L("RS18400100000001")));

		long calcolato = getValoreSePositivo(L("RS17300400000001") - agev_deducibile);
		
		inserisciCampo(codiceCampo,calcolato);
		controllaUguaglianza(codiceCampo,calcolato,tipoErrore);
	}

	/**
	 * The three parameters are field prefixes, and the suffix 00000001 is appended to each. The
	 * deductible ACE is capped by the income left after StartUp and RS184001.
	 */
	protected void controllaACEImputabileTN(String codiceCampo,
			String reddito_imponibile,
			String StartUp) {

		// quota ACE deducibile nei limiti del reddito imponibile
		long ace_deducibile = getValoreSePositivo(Math.min(L(String.valueOf(reddito_imponibile)+"00000001")
				-L(String.valueOf(StartUp)+"00000001")-L("RS18400100000001"),
				L("RS11301200000001")));

		String codice = String.valueOf(codiceCampo)+"00000001";
		long calcolato = 0;

		// When RS113011 exists and exceeds the deductible ACE, the result is RS113012 minus
		// RS113011; otherwise it is RS113012 minus the deductible ACE. For example, with RS113011
		// absent, RS113012 at 800 and a deductible of 500, the result is 300.
		if (doc.dich.esisteCampo("RS11301100000001") && L("RS11301100000001")>ace_deducibile) {
			if (L("RS11301100000001")>ace_deducibile) {
				calcolato = L("RS11301200000001")-L("RS11301100000001");
			}
		}
		else
			calcolato = L("RS11301200000001")-ace_deducibile;
		
		calcolato = getValoreSePositivo(calcolato);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
	}

	/**
	 * When the full-loss field is zero, codice may be non-zero only if B19 is positive, TN030 is
	 * zero and TN000001 equals 2, and then it is capped at the remaining loss. In every case, B12
	 * equal to 2 flags a non-zero codice with 5613.
	 */
	private void controllaPerditaLimitata(String codice, String codicePerditaPiena) {

		String diagn1 = "5454";
			if (d.getInf().ASSISTENZA)
			{
				diagn1 = "5452";
			}
        		
			// The remaining loss is getValoreSePositivo of TN002002 minus TN002004.
			long perdita = getValoreSePositivo(L("TN00200200000001")-L("TN00200400000001"));
    		boolean eseguiControllo = L(codicePerditaPiena)==0;
    		if (eseguiControllo)
    		{
    			boolean soggettoEnti = L("B19")>0 && L("TN03000000000001")==0;
    			boolean soggettoOpzione = L("TN00000100000001")==2;
    			if (soggettoEnti && soggettoOpzione)
    			{
    				if (L(codice)>perdita)
    				{
                        DIA(d.getInf().CONFERMA,diagn1,codice,S(codice),perdita);
    				}
    			}
    			else if (L(codice) != 0){
					DIA(d.getInf().CONFERMA,"5613",codice, S(codice),0L);
				}
    				
    		}
    		else{
    			if (L(codice)!= 0)
    				DIA(d.getInf().CONFERMA,"5431",codice,"");
    		}
    		
    	if (L("B12")==2 && L(codice)!=0)
    		DIA(d.getInf().CONFERMA,"5613",codice, S(codice),0L);

	}

	/**
	 * This mirrors controllaPerditaLimitata, but here eligibility needs B19 to be positive and
	 * either TN030 or TN000001 to equal 1.
	 */
	private void controllaPerditaPiena(String codice, String codicePerditaLimitata) {

		String diagn1 = "5454";
		if (d.getInf().ASSISTENZA)
		{
			diagn1 = "5452";
		}
			
		long perdita = getValoreSePositivo(L("TN00200200000001")-L("TN00200400000001"));
		boolean eseguiControllo = L(codicePerditaLimitata)==0;
		if (eseguiControllo)
		{
			boolean soggettoEnti = L("B19")>0;
			boolean soggettoProvento = L("TN03000000000001")==1 || L("TN00000100000001")==1;
			if (soggettoEnti && soggettoProvento)
			{
				if (L(codice)>perdita)
				{
                    DIA(d.getInf().CONFERMA,diagn1,codice,S(codice),perdita);
				}
			}
			else if (L(codice) != 0){
				DIA(d.getInf().CONFERMA,"5613",codice, S(codice),0L);
			}
		}
		else{
			if (L(codice)!= 0) DIA(d.getInf().CONFERMA,"5431",codice,"");
		}
		
		if (L("B12")==2 && L(codice)!=0)
    		DIA(d.getInf().CONFERMA,"5613",codice, S(codice),0L);

	}

	private void calcolaPerditeDaAttribuire(String codice) {

		//Calcolo perdite da attribuire a terzi
		if (!isSoggettoOperativo()
				&& (L(REDDITO_IMPONIBILE_MINIMO)>=0 || L(REDDITO_MINIMO_PARTECIPAZIONE)!=0 || PERDITA<=0))
		{
			if (L("RS18400500000001") != 0)
			{
				inserisciCampo(codice, L("RS18400500000001"));
				controllaUguaglianza(
                        codice,
						L("RS18400500000001"),
						d.getInf().BLOCCANTE_NO_BP);
			}
			else
				controllaAssenza(codice,d.getInf().BLOCCANTE_NO_BP);
		}
		else
		{
            if (L("TN00200300000001")>0)
            {
                // Each term adds RS184005, so the cap is RS184005 plus the smaller of TN002002 and
                // TN002003.
                double calcolato = Math.min(
                        L("TN00200200000001")+L("RS18400500000001"),
                        L("TN00200300000001")+L("RS18400500000001"));
                
                if (L(codice)>calcolato) 
                    DIA(d.getInf().CONFERMA,"1027",codice,S(codice),calcolato);
            }
            else if (L("TN00200300000001")<0)
            {
            	// A negative TN002003 requires codice to equal RS184005 exactly.
            	if (L(codice) != L("RS18400500000001"))
            		DIA(d.getInf().CONFERMA,"1018",codice,S(codice));
            }
		}

		int toll = 0;
		// Controllo dettagli perdite	
        if (L("RS18400100000001")==0 && L("TN00400100000001")==0)
		{        	
    		// The tolerance is one euro for each listed column that is present. NP is compared
    		// with abs(seNegativo(...)) of the sum of the 004 columns of TN030 to TN033.
    		toll = getTolleranza1EuroPerOgniCampoPresente(new String[]
   			{"TN030004", "TN031004", "TN032004", "TN033004"});
   			calcolato = abs(seNegativo(
   				sum("TN030004")+sum("TN031004")+sum("TN032004")+sum("TN033004")));
			controllaUguaglianzaConToll(
                usaWarning, codice,"NP", calcolato, toll, "5643",d.getInf().CONFERMA);
		}
		
		//se il codice 34 è presente in RF31 non eseguo i controlli seguenti
		boolean codice34Presente = esisteCodice34inRF31();
		
		// The check on the 006 columns runs only without code 34 in RF031, and only when TN004001
		// or RS184001 is non-zero.
		if(!codice34Presente){
			if (L("TN00400100000001")!=0 || L("RS18400100000001")!=0)
			{
				toll = getTolleranza1EuroPerOgniCampoPresente(new String[]
				{"TN030006", "TN031006", "TN032006", "TN033006"});
				calcolato = getValoreSePositivo(sum("TN030006")+sum("TN031006")+sum("TN032006")+sum("TN033006"));
				controllaUguaglianzaConToll(
						usaWarning, codice,"NP", calcolato, toll, "5644",d.getInf().CONFERMA);
			}
		}
	}
	
    public QuadroTNGenerale(
		Trace d,
		ContenutoDocumento doc,
		String quadroDaLiquidare,
		boolean usaWarning)
	{
    	// The constructor passes TN as the section code to the parent class.
    	super(d,doc, "TN", quadroDaLiquidare);
    	
    }
	
	protected void setIsAggiungibile()
	{
		// The flag is only ever set to true here, and it is left unchanged otherwise.
		if (((InfUnico) d.getInf()).TRASPARENZA || doc.esisteQuadro("TN"))
			isAggiungibile = true;
	}
	
	protected long determinaPerditaEsercizio(){
		
        String codiceCampo="";
        long perdita_esercizio=0;
        long A;
        long B;
		
        // This is recomputed on every call as RF060001 minus RF072001, and it is used only when
        // REDDITO_MINIMO_PARTECIPAZIONE is non-zero.
        PERDITE_NON_COMPENSATE = L("RF06000100000001")-L("RF07200100000001");
		
        if (isSoggettoOperativo())
        {
            // MN000000 is set to X for an operative subject and to a blank otherwise.
            inserisciCampo("MN00000000000001","X");

            if (!doc.esisteQuadro("RF"))
                perdita_esercizio = PERDITA;
            else
            {
                // Both branches subtract TN002001 and floor the result at zero; they differ only
                // in whether PERDITA or PERDITE_NON_COMPENSATE is the base.
                if (L(REDDITO_MINIMO_PARTECIPAZIONE)==0)
                    perdita_esercizio = Math.max(0L,PERDITA-L("TN00200100000001"));
                else
                    perdita_esercizio = Math.max(0L,PERDITE_NON_COMPENSATE-L("TN00200100000001"));
            }
        }
        else // Se soggetto non operativo
        {
            inserisciCampo("MN00000000000001"," ");

            if (L(REDDITO_IMPONIBILE_MINIMO)<0 && L(REDDITO_MINIMO_PARTECIPAZIONE)==0 && PERDITA>0)
            {
                // For example, a PERDITA of 1000, TN002001 of 200 and RS125001 of -500 give
                // min(800, 500), which is 500.
                A = Math.max(0L,PERDITA-L("TN00200100000001"));
                B = Math.abs(L("RS12500100000001"));
                perdita_esercizio = Math.min(A,B);
            }
            else 
            {
                codiceCampo = "TN00200200000001";
                // In this case TN002002 is zeroed, both loss fields must be absent, and the method
                // returns 0.
                inserisciCampo(codiceCampo,0.0);
                controllaAssenza(codiceCampo,d.getInf().BLOCCANTE_NO_BP);
                codiceCampo = "TN00200300000001";
                controllaAssenza(codiceCampo,d.getInf().BLOCCANTE_NO_BP);
            }
        }
				
		return perdita_esercizio;
	}
	
	
}
