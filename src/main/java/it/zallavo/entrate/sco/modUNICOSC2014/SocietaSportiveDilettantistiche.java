/*
 * Computes and checks a four-row section of a quadro whose field codes the constructor builds from
 * primaRiga. In liquidaComponente, reddito is derived first, because the later steps use it. The
 * bound on perdite_scomputabili, the non-compensated losses and the imponibile are then derived in
 * that order. Each computed value is inserted and then compared with the document's value at the
 * CONFERMA level, except reddito, which uses BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class SocietaSportiveDilettantistiche extends Sezione {
	
	private String proventi    			= "";
	private String reddito     			= "";
	private String plusvalenze 			= "";
	private String perdite_scomputabili = "";
	private String perdite_non_compensate = "";
	private String imponibile			= "";
	/**
	 * Supplied by the caller. It is both the upper bound for perdite_scomputabili and the base of
	 * the non-compensated losses.
	 */
	private long   perdite_non_compensate_analitica = 0;		

	
	public SocietaSportiveDilettantistiche(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, long perdite_non_compensate_analitica) {
		super(d, doc, quadro, primaRiga);
	
		// Layout: row primaRiga holds columns 1 and 2, rows +1 and +2 hold column 1, and row +3
		// holds columns 1 and 2.
		proventi 		   	  = quadro + Util.formNum(3, primaRiga)   + "001" + "00000001";
		reddito  		   	  = quadro + Util.formNum(3, primaRiga)   + "002" + "00000001";
		plusvalenze        	  = quadro + Util.formNum(3, primaRiga+1) + "001" + "00000001";
		perdite_scomputabili  = quadro + Util.formNum(3, primaRiga+2) + "001" + "00000001";
		perdite_non_compensate= quadro + Util.formNum(3, primaRiga+3) + "001" + "00000001"; 
		imponibile			  = quadro + Util.formNum(3, primaRiga+3) + "002" + "00000001"; 
		
		this.perdite_non_compensate_analitica = perdite_non_compensate_analitica;
	}
		
	protected void liquidaComponente() {
		
		double calcolato = 0;
		String codice = this.reddito; 
		// Three percent of proventi, rounded: 10000 gives 300.
		calcolato = Math.round(D(this.proventi) * 0.03);
					
		inserisciCampo(codice, calcolato);
		
		// A difference of up to 1 passes without a check, which allows for rounding.
		if (Math.abs(D(codice) - calcolato) > 1){
			controllaMoltiplicazione(codice, calcolato, ((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP);
		}
		
		codice = this.perdite_scomputabili; 
		// perdite_scomputabili must not exceed reddito plus plusvalenze. For example, 300 + 200 =
		// 500, so a declared 600 gives message 5484.
		calcolato = L(this.reddito) + L(this.plusvalenze);
		
		if (L(codice) > calcolato) {
			DIA(((InfUnico)this.d.getInf()).CONFERMA, "5484", codice,S(codice), calcolato);
		}
		
		calcolato = this.perdite_non_compensate_analitica;
		if (L(codice) > calcolato) {
			DIA(((InfUnico)this.d.getInf()).CONFERMA, "5485", codice, S(codice), calcolato);
		}
		
		calcolato = 0;
		codice = this.perdite_non_compensate; 
		// Without positive income the field stays 0. Otherwise, analytic 1000 and scomputabili 400
		// give 600, while scomputabili 1200 gives 0 through Math.max.
		if ((L(this.reddito) + L(this.plusvalenze))>0){
			calcolato = Math.max(0L,this.perdite_non_compensate_analitica - L(this.perdite_scomputabili));
		}
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)this.d.getInf()).CONFERMA);
		
		codice = this.imponibile; 
		// Not clamped at zero: 300 + 200 - 400 = 100, but 300 + 0 - 400 = -100.
		calcolato = L(this.reddito) + L(this.plusvalenze) - L(this.perdite_scomputabili);
		inserisciCampo(codice, calcolato);
		// A mismatch is reported with message 1018 instead of through controllaUguaglianza.
		if (L(codice) != calcolato) {
			DIA(((InfUnico)this.d.getInf()).CONFERMA, "1018", codice, S(codice), calcolato);
		}
		
	}
	
}
