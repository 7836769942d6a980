/*
 * Liquidates section RN. Preliquidation initialises outputs and removes TN and GC, plus GN unless
 * isEnteNonResPost holds. liquidaComponente sets the income or loss and the transparency total,
 * and liquidaCalcolati issues 5071 for certain B12, B18 and B19 values when B20 is zero.
 * postliquida runs the coherence checks, the RS loss checks and the net tax checks on RN015.
 */
package it.zallavo.entrate.sco.modRedditiSC2019.generale;

import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroLiquidazioneG;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditiSC2019.QuadroRS;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRNGenerale extends QuadroLiquidazioneG {

	@Override
	protected void determinaREDDITO_IMP() {				
	}

	
	@Override	
	protected void preliquidaComponente() {
	    // preassegna sempre il max mod.
	    inizializzaCampiOutput(this.getQuadro(),this.getNumMaxMod());	 
	    doc.dich.eliminaQuadro("TN");
	    if(!isEnteNonResPost())
	        doc.dich.eliminaQuadro("GN");
	    doc.dich.eliminaQuadro("GC");
	}


	protected void liquidaCalcolati() {
	    double calcolato = 0.0;
	    // With B20 zero, a qualifying entity triggers 5071 for B12 equal to 2 or B19 equal to 1,
	    // and any other entity also triggers it for B18 equal to 1.
	    if(L("B20")==0) {
	        if(isEnteNonResPost() && (L("B12")==2 || L("B19")==1)) {
	            DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP,"5071","RN","","");
	        }
	        else if(!isEnteNonResPost() && (L("B19")==1 || L("B18")==1 || L("B12")==2)) {
	            DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP,"5071","RN","","");
	        }
	    }
	}

	
	@Override
	protected void liquidaComponente() {
		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();
	}
	
	
	/***************************
	 *          Costruttore 
	 ****************************/

	public QuadroRNGenerale(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,boolean usaWarning) {
		
			super(d,doc,"RN",quadroDaLiquidare);
			
		
	}
	@Override
	protected void setIsAggiungibile() {
		// RN is addable when already present, or when neither CONSOLIDATO nor TRASPARENZA is set
		// and TRUST is not 2.
		if (this.doc.esisteQuadro("RN") || (!((InfRedditi) this.d.getInf()).CONSOLIDATO && !((InfRedditi) this.d.getInf()).TRASPARENZA && ((InfRedditi) this.d.getInf()).TRUST != 2)) {
			this.isAggiungibile = true;
		}
	}
	
	
	@Override
	public void postliquida() {
		coerenzaQuadri();
		// PERDITA RS
		QuadroRS q;
		if(doc.esisteQuadro("RS")) {
			// RS is not liquidated here before its loss checks run.
			q=new QuadroRS(d,doc,"RS",false);
			
			q.controllaPerditaLimitata();
			q.controllaPerditaPiena();
		}
		
		String codiceDati="";
		double importo=0;
		
		// IMPOSTA NETTA (RN015)
		codiceCampo="RN01500100000001";
		codiceDati="RN02300300000001";
		// Any code in RN023 column 3 requires RN015 column 1 to be absent; otherwise column 1 is
		// limited by column 2 passed through sePositivo and round, reported as 7224.
		if(checkPresente(D(codiceDati))) { // se presente un qualunque codice
			// controllo assenza imposta
			controllaAssenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP); 
		} else {
			// rigo RN015 col.1 <= rigo RN015 col.2 (se positivo)
			importo=D("RN01500200000001");
			calcolato=round(sePositivo(importo));
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"7224",d.getInf().BLOCCANTE_NO_BP);
		}
	}
	

}
