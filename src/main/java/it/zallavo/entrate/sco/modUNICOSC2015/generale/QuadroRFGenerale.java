/*
 * Checks and completes the RF section by running sub-sections and field checks in a fixed order.
 * The order is activity codes, parameter studies, re-determination rows 84–90, transparency income
 * or loss, rows 91–95 and the interest prospectus at row 118. Then come checks on exempt income
 * and on RF058 against RS100, followed by income determination. After that it checks RF063,
 * handles RF066 and RF067 according to TRUST, and runs the sports-club and SIIQ sections. Most
 * checks use rcAppoConferma or the flags of the trace as severity, and usaWarning for the warning
 * form.
 */
package it.zallavo.entrate.sco.modUNICOSC2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2014.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.ProspettiRideterminazione;
import it.zallavo.entrate.sco.modUNICO2015.RedditoPerditaTrasparenza;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;
import it.zallavo.entrate.sco.modUNICOSC2016.DeterminazioneReddito_ImpresaOrdinaria_SC;
import it.zallavo.entrate.sco.modUNICOSC2016.ProspettoInteressi;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneRedditoSIIQ;
import it.zallavo.entrate.sco.modUNICOSC2015.SocietaSportiveDilettantistiche;

public class QuadroRFGenerale extends LiquidazioneGenerale {
	/**
	 * Diagnostic level used as rcAppoConferma; the first constructor keeps the default of 4.
	 */
	int tipoErrore = 4;
	public QuadroRFGenerale(Trace d,
                                ContenutoDocumento doc,
                                String quadroDaLiquidare) {

		super(d, doc, "RF",quadroDaLiquidare);
		
	}
        /**
         * Unlike the first constructor, this one also sets the inherited usaWarning flag from its
         * argument.
         */
        public QuadroRFGenerale(Trace d,
                                 ContenutoDocumento doc,
                                 String quadroDaLiquidare,
                                 int tipoErrore,
                                 boolean usaWarning) {

         super(d, doc, "RF",quadroDaLiquidare);
         this.tipoErrore = tipoErrore;
         this.usaWarning=usaWarning;
         
     }

	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	protected void liquidaComponente() {
		int rcAppoConferma=((InfUnico)d.getInf()).CONFERMA;
		// Outside assistance the default tipoErrore 4 keeps the CONFERMA value; otherwise tipoErrore is used.
		if(((InfUnico)d.getInf()).ASSISTENZA || tipoErrore!=4){
			rcAppoConferma=tipoErrore;
		}
		Sezione sez = new SezCodAtt(d,doc,quadro);
                sez.liquida();
                sez = new ParametriStudiCause(d,
                                              doc,
                                              quadro,
                                              1,
                                              "B15",
                                              "B16",
                                              "B17",
                                              "B180",
                                              rcAppoConferma);
                sez.liquida();
                sez = new ProspettiRideterminazione(d,doc,quadro,getNumMaxMod(),84,90);
		sez.liquida();
                sez = new RedditoPerditaTrasparenza(d, 
                                                    doc, 
                                                    "RF", 
                                                    "RF090001", 
                                                    "RF05800200000001", 
                                                    "RF05900200000001",
                                                    rcAppoConferma);
		sez.liquida();
        sez = new ProspettiRideterminazione(d,doc,quadro,1L,91,95);
                sez.liquida();
		sez = new ProspettoInteressi(d,doc,quadro,118,"00000001");
		sez.liquida();

		String codice="RF05000200000001";
		
		// Exempt income is RF050001 plus, for each RS module m, RS070006 + RS071006 + RS072006
		// with the module suffix from Util.formNum; with RF050001 = 500 and one module of 100, 0
		// and 50 it is 650. With no RS modules the loop does not run and only RF050001 counts.
		long reddito_esente=L("RF05000100000001");
        for(int m=1; m<=doc.dich.maxModuliDaQuadro("RS");
          m++){
          reddito_esente +=L("RS070006"+Util.formNum(8,m))
        +L("RS071006"+Util.formNum(8,m))
        +L("RS072006"+Util.formNum(8,m));
        }
          
		
		// RF050002 below that sum, e.g. 600 against 650, raises blocking 5084.
		if(L(codice)<reddito_esente){
			DIA(usaWarning,
                            d.getInf().BLOCCANTE_NO_BP,
				"5084",codice,S(codice),reddito_esente);
		}
		
		// RF058001 must be at least RS100002 and RF058003 at least RS100001; a smaller value
		// raises 5601 or 5602 at confirmation level.
		codice="RF05800100000001";
		if(L(codice)<L("RS10000200000001")){
			DIA(usaWarning,
                            d.getInf().CONFERMA,
				"5601",codice,S(codice),L("RS10000200000001"));
		}
		codice="RF05800300000001";
		if(L(codice)<L("RS10000100000001")){
			DIA(usaWarning,
                            d.getInf().CONFERMA,
				"5602",codice,S(codice),L("RS10000100000001"));
		}

		// Income determination runs only after the exempt-income and RS comparisons above.
		sez = new DeterminazioneReddito_ImpresaOrdinaria_SC(d,doc);
		sez.liquida();
		
		codice="RF06300100000001";
		// RF063001 must equal RF060002 - RF061001, e.g. 8000 - 3000 = 5000, or a blocking
		// diagnostic is raised.
		long calcolato =
		L("RF06000200000001")-L("RF06100100000001");
		controllaUguaglianza(codice,
				calcolato,
                                ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		
		codice="RF06600300000001";
		// With TRUST 3, RF066003 is filled from RF063001 and then must equal RF066001 + RF066002,
		// or 5639 is raised; with any other TRUST a positive RF066003 raises 5486.
		if(((InfUnico)d.getInf())
			   .TRUST==3){
			inserisciCampo(codice,
                        L("RF06300100000001"));
                if(L(codice) != L("RF06300100000001")){
                    DIA(((InfUnico)d.getInf()).CONFERMA,
                       "5497",codice,S("RF06300100000001"),calcolato);
                }
	    }
            if(((InfUnico)d.getInf())
                       .TRUST==3){
                calcolato =
                L("RF06600100000001")+L("RF06600200000001");
                if(L(codice) != calcolato){
                    DIA(((InfUnico)d.getInf())
                        .CONFERMA,
                        "5639",
                        "RF06600200000001",
                        String.valueOf(calcolato),
                        S("RF06300100000001"));
                }
            }else{
              if(L(codice)>0){
                  DIA(((InfUnico)d.getInf()).CONFERMA,
                     "5486",codice,S(codice),"");
              }
            }
            // Outside TRUST 3, positive RF067001 or RF067002 raises 5486.
            if(((InfUnico)d.getInf()).TRUST!=3){
                codice="RF06700100000001";
                if(L(codice)>0){
                 DIA(((InfUnico)d.getInf()).CONFERMA,
                    "5486",codice,S(codice),"");    
                }
                codice="RF06700200000001";
                if(L(codice)>0){
                 DIA(((InfUnico)d.getInf()).CONFERMA,
                    "5486",codice,S(codice),"");    
                }
             }
             codice="RF06700300000001";
              // The sum is always computed, but it is written and checked only for TRUST 3, e.g.
              // 200 + 300 = 500 into RF067003; otherwise a positive RF067003 raises 5486.
              calcolato =
               L("RF06700100000001")+L("RF06700200000001");
             if(((InfUnico)d.getInf()).TRUST!=3){
                 if(L(codice)>0){
                  DIA(((InfUnico)d.getInf()).CONFERMA,
                     "5486",codice,S(codice),"");    
                 }
             }else{
               inserisciCampo(codice,calcolato);  
               controllaUguaglianza(codice,
                         calcolato,
                         ((InfUnico)d.getInf()).CONFERMA);
                 }
               
                 // The sports-club section gets row 70 and the current RF060001 value, read after
                 // income determination has run.
                 sez = new SocietaSportiveDilettantistiche (d,doc,quadro,70, L("RF06000100000001"));
                 sez.liquida();
                 sez = new SezioneRedditoSIIQ(d,doc,96,7,31,34,53);
                 sez.liquida();
		}

}
