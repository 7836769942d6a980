package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

/**
 *    * Controllo della data di inizio e fine del modello rispetto al periodo di imposta*
 *    * Estensione di Date.java*   
 */


public class DatePeriodoImposta extends Date {
	int anno_modello;
	boolean USP;
	
	public DatePeriodoImposta(Trace d,ContenutoDocumento doc,String quadro,String dataInizio,String datafine,int anno_modello) {
		this(d,doc,quadro,dataInizio,datafine,anno_modello,false);
    }
	
	public DatePeriodoImposta(Trace d,ContenutoDocumento doc,String quadro,String dataInizio,String datafine,int anno_modello,boolean USP) {
		   super(d,doc,quadro,dataInizio,datafine);
		   this.anno_modello=anno_modello;
		   this.USP=USP;
	}

	protected void liquidaComponente() {

		// Unlike the parent, both dates are always mandatory here.
		if (L(dataInizio)==0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",("XX"+dataInizio),"");
		if (L(dataFine)==0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",("XX"+dataFine),"");

		super.liquidaComponente();

		// USP skips the period-of-tax checks.
		if (!USP) {
		 // End date must not be after 30 December of anno_modello.
		 if (!Util.isData1minoreUgualeData2(S(dataFine),"3012"+anno_modello))
			  DIA(d.getInf().BLOCCANTE_NO_BP,"1367","XX"+dataFine,S(dataFine),"");
		 // An end on or before 30 December of the previous year is reported at level 4 instead of
		 // blocking.
		 if (Util.isData1minoreUgualeData2(S(dataFine),"3012"+(anno_modello - 1)))
			  DIA(4,"1367","XX"+dataFine,S(dataFine),"");
		}
	}
}
