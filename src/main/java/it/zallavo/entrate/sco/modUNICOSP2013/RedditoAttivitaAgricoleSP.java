/*
 * Validates and fills the RD section. It checks the loss offset in RD015001 against the year's
 * income RD014001 and against the losses available from the RH section. It hands the prior-years
 * loss and ACE checks to one PerditePregresseU50 helper, then computes the RD015004 total and the
 * net RD016002. The steps keep their order because each computed field is read back by a later
 * step.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/* *******************************************************************************
 * Redditi quadro RD - Redditi da attivita' agricole
 ********************************************************************************/
public class RedditoAttivitaAgricoleSP extends Sezione {

	public RedditoAttivitaAgricoleSP(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RD");
	}
	
	@Override
	protected void preliquidaComponente() {
		
		// Resets the two fields that liquidaComponente computes, RD015004 and RD016002.
		inserisciCampo("RD01500400000001", 0d);
		
		inserisciCampo("RD01600200000001", 0d);
	}

	@Override
	protected void liquidaComponente() {
		long perdite_RH  = 0;
		long perdite_anno= 0;
		long calcolato=0;

		// With no positive income, any offset in RD015001 is reported (5189); otherwise the offset
		// may not exceed the income (5145) or the losses available from RH (1027).
		if (L("RD01400100000001")<=0) {
			if (L("RD01500100000001")>0)
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5189","RD01500100000001",S("RD01500100000001") ,"");
		} else {
			if (L("RD01500100000001")>L("RD01400100000001")) 
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5145","RD01500100000001","","");

			perdite_RH=L("RH00900100000001");
			perdite_anno=L("RD01500100000001");
			// perdite RH calcolate incrociando con proventi soggetti a ordinaria :per la parte non compensata e non riportata a nuovo
			if ( L("RH00700100000001") == 0 ) {
				perdite_RH=L("RH00800100000001")-L("RH00700200000001");
				if (perdite_RH <0) perdite_RH=0;
			}
			if (perdite_anno>perdite_RH){
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1027","RD01500100000001","","");
			}
		}

		//RD001500x
		//Controllo perdite pregresse
		calcolato=L(quadro + "01400100000001") - L(quadro + "01500100000001");
		// The same helper instance is reused for the ACE check below; calcolato is the income left
		// after the current-year offset.
		PerditePregresseU50 sez = new PerditePregresseU50(d, doc, quadro, calcolato);
		sez.controllaPerditePregresse("RD01500200000001", "RD01500300000001", calcolato, 0);
		
		// RD015004
		String codice =quadro + "015" + "004" + "00000001";
		calcolato= L("RD01500100000001") + L("RD01500200000001") + L("RD01500300000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// RD016001 - controllo ACE
		//controllo presenza agevolazioni ACE nel campo 1 del quadro RD
		calcolato= L(quadro + "01400100000001") - L(quadro + "01500400000001");
		sez.controllaACE(calcolato, quadro + "01600100000001");
		
		codice = quadro +"01600200000001";
		// RD016002 = [RD014001 - RD015004 - RD016001], zero se RD014001 <= 0
		if (L("RD01400100000001")<=0){ 
			calcolato=0;
		} else {
			calcolato-=L(quadro + "01600100000001");
		}
		inserisciCampo(codice,calcolato);	
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
}
