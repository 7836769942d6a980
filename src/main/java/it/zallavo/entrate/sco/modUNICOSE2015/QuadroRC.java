/*
 * Checks and fills RC fields of the first module. Preliquidation only calls inizializzaCampiOutput
 * with the quadro and its maximum module count. liquidaComponente derives fields 3-1, 7-2, 8-1 and
 * 10-1 with inserisciCampo and compares the declared values, while 1-1, 2-2, 7-1 and 9-1 to 9-4
 * are only bounded. Field 8-1 feeds the 9-x caps and 10-1, so it must be set first; the DIA calls
 * cast d.getInf() to InfUnico, which throws ClassCastException for any other type.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class QuadroRC extends Quadro {

	public QuadroRC(Trace d,ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d,doc, "RC", quadroDaLiquidare);
	}

	@Override
	protected void preliquidaComponente(){
		
		
		
		inizializzaCampiOutput(getQuadro(),getNumMaxMod());
		
	}
	
	@Override
	protected void liquidaComponente() {

		String codice;
		long calcolato;
		// Appended to each six-character code, so every read and write targets module 00000001.
		String mod1 = "00000001";
		
		// Field 1-1 may not exceed 1-2 (code 1416), and 2-2 may not fall below 2-1 (code 1401).
		if (L("RC001001"+mod1)>L("RC001002"+mod1)) 
			DIA(((InfUnico) d.getInf()).CONFERMA,"1416","RC001001"+mod1,S("RC001001"+mod1),S("RC001002"+mod1));
		if (L("RC002002"+mod1)<L("RC002001"+mod1)) 
			DIA(((InfUnico) d.getInf()).CONFERMA,"1401","RC002002"+mod1,S("RC002002"+mod1),S("RC002001"+mod1));
		codice = "RC003001"+mod1;
		calcolato = L("RC002002"+mod1)+L("RC001002"+mod1);
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato) DIA(((InfUnico) d.getInf()).CONFERMA,"1018",codice,S(codice),calcolato);
		codice = "RC007002"+mod1;
		calcolato = L("RC004001"+mod1)+L("RC005001"+mod1);
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		// Control of the field 7-1.
		codice = "RC007001"+mod1;
		calcolato = L("RC007002"+mod1);
		if (L(codice)>calcolato) DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1416",codice,S(codice),calcolato);

		// Criteria of derivability of output field 8-1.
		codice = "RC008001"+mod1;
		calcolato = L("RC003001"+mod1) - L("RC007002"+mod1);
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato) DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		
		// Share of field 8-1 allowed in field 9-1, full when B66 is 3.
		double percentuale=0.8;
		if (I("B66")==3) percentuale=1;
		
		// Control of the field 9-1.
		codice = "RC009001"+mod1;
		// Example: 8-1 of 1001 gives Math.round(800.8) = 801, or 1001 when B66 is 3; a negative
		// 8-1 gives a cap of 0.
		calcolato = Math.round(L("RC008001"+mod1) * percentuale);
		if (calcolato<0) calcolato=0;
		if (L(codice) > calcolato) DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5327",codice,S(codice),calcolato);

		// Control of the field 9-2.
		codice = "RC009002"+mod1;
		// Field 9-2 is capped at what 9-1 leaves of 8-1, and 9-3 at what both leave, with
		// negatives floored to 0.
		calcolato = L("RC008001"+mod1) - L("RC009001"+mod1);
		if (calcolato<0) calcolato=0;
		if (L(codice) > calcolato) DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5328",codice,S(codice),calcolato);

		// Control of the field 9-3.
		codice = "RC009003"+mod1;
		calcolato = L("RC008001"+mod1)-L("RC009001"+mod1)-L("RC009002"+mod1);
		if (calcolato<0) calcolato=0;
		if (L(codice) > calcolato) DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5329",codice,S(codice),calcolato);

		// Control of the field 9-4.
		codice = "RC009004"+mod1;
		// Field 9-4 must be at least the sum of 9-1, 9-2 and 9-3.
		calcolato = L("RC009001"+mod1)+L("RC009002"+mod1)+L("RC009003"+mod1);
		if (L(codice) < calcolato) DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5330",codice,S(codice),calcolato);
		
		// Criteria of derivability of output field 10-1.
		codice = "RC010001"+mod1;
		// Example: 8-1 of 1001 and 9-4 of 900 give 101; a 9-4 above 8-1 sets the field to 0.
		calcolato = L("RC008001"+mod1)-L("RC009004"+mod1);
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato) DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		
	}

}
