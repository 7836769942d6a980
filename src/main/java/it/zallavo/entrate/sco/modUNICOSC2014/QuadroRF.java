/*
 * Checks and computes the RF frame. The first constructor keeps the default error level; the
 * second also sets tipoErrore and usaWarning. liquidaComponente runs a fixed chain of sections,
 * then checks RF050002 and RF058001/RF058003 against RS totals. It then runs the ordinary
 * business-income section and derives RF063001, RF066003 and RF067003, with rules that depend on
 * the TRUST value. Sections that read fields written earlier rely on this order.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneRedditoSIIQ;
import it.zallavo.entrate.sco.modUNICOSC2016.ProspettoInteressi;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2014.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.ProspettiRideterminazione;
import it.zallavo.entrate.sco.modUNICO2016.RedditoPerditaTrasparenza;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;

public class QuadroRF extends Quadro{
	
	/**
	 * Only the value 4 lets the assistance flag change the severity passed to sections; any other
	 * value replaces CONFERMA outright.
	 */
	int tipoErrore = 4;
	
    public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "RF", quadroDaLiquidare);
    }
    
    /**
     * usaWarning set here is the first argument of the DIA calls for 5084, 5601 and 5602.
     */
    public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,int tipoErrore,boolean usaWarning) {
        super(d, doc, "RF", quadroDaLiquidare);
        this.tipoErrore = tipoErrore;
        this.usaWarning =usaWarning;
    }
    
    protected void preliquidaComponente() {
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	protected void liquidaComponente() {
		// The default tipoErrore 4 keeps CONFERMA outside assistance and becomes 4 under assistance;
		// any other tipoErrore is used as it stands.
		int rcAppoConferma = ((InfUnico) d.getInf()).CONFERMA;

		if(((InfUnico) d.getInf()).ASSISTENZA && (tipoErrore==4))
			rcAppoConferma = 4;
		else if (tipoErrore!=4)
			rcAppoConferma = tipoErrore;
		
		Sezione sez = new SezCodAtt(d, doc, quadro);
        sez.liquida();

        // ParametriStudiCause and RedditoPerditaTrasparenza both get rcAppoConferma, so their
        // diagnostics share the severity chosen above.
        sez = new ParametriStudiCause(d, doc, quadro, 1, "B15", "B16", "B17", "B180", rcAppoConferma);
        sez.liquida();
        
        // Sezione 3 righi composti da campi con due occorrenze      
    	sez = new ProspettiRideterminazione(d, doc, quadro, getNumMaxMod(), 84, 90);
    	sez.liquida();
    	
    	sez = new RedditoPerditaTrasparenza(d, doc, "RF", "RF090001", "RF05800200000001",  "RF05900200000001",  rcAppoConferma);
    	sez.liquida();
    	
    	sez = new ProspettiRideterminazione(d, doc, quadro, 1L, 91, 95);
    	sez.liquida();
  
      	sez = new ProspettoInteressi(d, doc, quadro, 118, "00000001");
        sez.liquida();
      	
        String codice = "RF05000200000001";
              
        long reddito_esente = L("RF05000100000001");
       
        // Exempt income adds the RS rows 070 to 072, column 006, from every RS module. The
        // RF050002 field may not be below this sum.
        for(int m=1;m<=doc.dich.maxModuliDaQuadro("RS");m++){
        	
        	reddito_esente+=
        		L("RS070006"+Util.formNum(8, m))+
        		L("RS071006"+Util.formNum(8, m))+
        		L("RS072006"+Util.formNum(8, m));
        }
        
        // Example: RF050001 = 100 and one RS module with 20, 0 and 30 gives 150, so an RF050002 of
        // 120 raises blocking 5084.
        if(L(codice)< reddito_esente) 
        	DIA(usaWarning, d.getInf().BLOCCANTE_NO_BP, "5084", codice, S(codice), reddito_esente);
        
        codice = "RF05800100000001";
        
        // RF058001 may not be below RS100002, and RF058003 may not be below RS100001; a smaller
        // value raises 5601 or 5602.
        if(L(codice)<L("RS10000200000001"))
        	DIA(usaWarning, d.getInf().CONFERMA, "5601", codice, S(codice), L("RS10000200000001"));
        	
        codice = "RF05800300000001";
        
        if(L(codice)<L("RS10000100000001"))
        	DIA(usaWarning, d.getInf().CONFERMA, "5602", codice, S(codice), L("RS10000100000001")); 
        
        // RF060002 and RF061001 are read below, so this section has to run before that check.
        sez = new DeterminazioneReddito_ImpresaOrdinaria_SC(d, doc);
        sez.liquida();
        
		codice = "RF06300100000001";

		// RF063001 is only compared, not written, against RF060002 minus RF061001, and a mismatch
		// is blocking. Example: 1000 - 400 gives 600.
		long calcolato = L("RF06000200000001")-L("RF06100100000001");

		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		
	 	codice = "RF06600300000001";
	 	
	 	// For TRUST 3, RF066003 is overwritten with RF063001 before it is compared against
	 	// RF066001 plus RF066002.
	 	if(((InfUnico) d.getInf()).TRUST==3) {
		 	inserisciCampo(codice,L("RF06300100000001"));
		 	
		 	if (L(codice) != L("RF06300100000001"))
	    		DIA(((InfUnico) d.getInf()).CONFERMA, "5497", codice, S("RF06300100000001"), calcolato);
    	}
	 		
	    	// A mismatch is reported as 5639 on RF066002. Example: RF063001 = 500 with RF066001 =
	    	// 300 and RF066002 = 200 passes. Outside TRUST 3, any positive RF066003 raises 5486
	    	// instead.
	    	if(((InfUnico) d.getInf()).TRUST==3) {
				calcolato = L("RF06600100000001")+
				 	L("RF06600200000001");
		 	
				if (L(codice) != calcolato)
	    			DIA(((InfUnico) d.getInf()).CONFERMA, "5639", "RF06600200000001", String.valueOf(calcolato), S("RF06300100000001"));
    	
	 	} else 
	 		if (L(codice)>0)
	    		DIA(((InfUnico) d.getInf()).CONFERMA, "5486", codice, S(codice), "");
		
		// Outside TRUST 3, any positive value in RF067001 through RF067003 raises 5486. For TRUST
		// 3, RF067003 is written as the sum of RF067001 and RF067002.
		if(((InfUnico) d.getInf()).TRUST!=3) {
			
			codice = "RF06700100000001";
			
			if (L(codice)>0)
				DIA(((InfUnico) d.getInf()).CONFERMA, "5486", codice, S(codice), "");
			
			codice = "RF06700200000001";
			
			if (L(codice)>0)
				DIA(((InfUnico) d.getInf()).CONFERMA, "5486", codice, S(codice), "");
		}
		
		codice = "RF06700300000001";
		
		
		// Example: RF067001 = 300 and RF067002 = 200 give 500, which becomes RF067003 only for
		// TRUST 3.
		calcolato = L("RF06700100000001")+L("RF06700200000001");

    	if(((InfUnico) d.getInf()).TRUST!=3) {

    		if (L(codice)>0)
    			DIA(((InfUnico) d.getInf()).CONFERMA, "5486", codice, S(codice), "");
    	
    	} else {
    		
    		inserisciCampo(codice, calcolato);
    		
    		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
    	}	
    	    	
    	// RF060001 is read here, after the ordinary-income section, and passed as a value to the
    	// amateur sports section.
    	sez = new SocietaSportiveDilettantistiche(d, doc, quadro, 70, L("RF06000100000001"));
        sez.liquida();
        
    	sez = new SezioneRedditoSIIQ(d, doc, 96, 7, 31, 34, 53);
        sez.liquida();
	}
}
