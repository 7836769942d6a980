/*
 * Liquidates the RD section. It checks the losses used in RD015 column 1 against the year's losses
 * drawn from RH, RF and RG, then checks the prior-year loss columns. Next it computes the RD015004
 * loss total and the RD016002 net income after ACE. preliquidaComponente zeroes both computed
 * fields before liquidation. ctrlConferma is the severity for controls 1027 and the ACE check.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoAttivitaAgricoleSP extends Sezione {

	int ctrlConferma,ctrlBloccante;

	public RedditoAttivitaAgricoleSP(Trace d, ContenutoDocumento doc, int ctrlBloccante, int ctrlConferma) {
		super(d, doc, "RD");
		this.ctrlBloccante=ctrlBloccante;
		this.ctrlConferma=ctrlConferma;
	}

	@Override
	protected void preliquidaComponente(){
		inserisciCampo("RD01500400000001",0.0);
		inserisciCampo("RD01600200000001",0.0);		
	}
	
	
	@Override
	protected void liquidaComponente() {
		// Reddito ACE
		long perdite_RH=0,perdite_anno=0,calcolato=0;
		long perdite_RF=0,perdite_RG=0;
		
		perdite_RH=L("RH00900100000001")+L("RH00900200000001");
		// When RG034001 is negative its absolute value is the RG loss, so -500 counts as 500;
		// otherwise RG028001 is used. RF follows the same rule with RF066001 and RF060001.
		if (L("RG03400100000001")<0) {
			perdite_RG=Math.abs(L("RG03400100000001"));
		} else {
			perdite_RG=L("RG02800100000001");
		}
		if (L("RF06600100000001")<0) {
			perdite_RF=Math.abs(L("RF06600100000001"));
		} else {
			perdite_RF=L("RF06000100000001");
		}
		
		perdite_anno=perdite_RH+perdite_RF+perdite_RG
				-L("RH01000100000001")
				-L("RF06400100000001")
				-L("RG03200100000001");

		// RD015001 may not exceed min(perdite_anno, RD014001) floored at 0. With perdite_anno 300
		// and RD014001 1000 the cap is 300.
		if (L("RD01500100000001")>
				Math.max(0,Math.min(perdite_anno,L("RD01400100000001")))) 
			DIA(ctrlConferma, "1027", "RD01500100000001", S("RD01500100000001"),Math.max(0,Math.min(perdite_anno,L("RD01400100000001"))));

		// The income still left after the column 1 losses is the base against which columns 2 and
		// 3 are checked.
		calcolato = L(quadro+"014001" +"00000001")
				-L(quadro+"015001" +"00000001");

		PerditePregresseRSP sez = new PerditePregresseRSP(d, doc,quadro);
		sez.controllaPerditePregresse("RD01500200000001", "RD01500300000001", calcolato,0);

		String codice=quadro+"015"+"004"+"00000001";
		calcolato = L("RD01500100000001")
				+L("RD01500200000001")
				+L("RD01500300000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		calcolato = L(quadro+"014001" +"00000001") - L(quadro+"015004" +"00000001");

		sez.controllaACE(calcolato, quadro+"016001" +"00000001",ctrlConferma);

		codice=quadro+"016002" +"00000001";
		// calcolato still holds RD014001 - RD015004 here, so RD016002 becomes that amount minus
		// RD016001.
		calcolato -= L(quadro+"016001" +"00000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
	
}
