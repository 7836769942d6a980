/*
 * Extends QuadroRH so the RH quadro is fully checked only when isEnteNonResPost() holds; otherwise
 * RH has to be absent. It also checks RH010001 of module 1 against a bound built from RH009, RH007
 * and the RN005 fields, and that check depends on soggettoOperativo.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRH;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRH_SC extends QuadroRH {

	@Override
	protected void liquidaComponente() {
		// In the other case the absence check stands in for the whole superclass run, and the
		// early return skips it.
		if (!isEnteNonResPost()) {
			controllaAssenzaQuadro("RH");
			return;
		}
		super.liquidaComponente();
	}

	protected void checkPerditeImpresaCO() {
		String codiceCampo = "RH01000100000001";
		// Example: RH009002 = 1000 and RH007001 = 300 give limite 700.
		long limite = getValoreSePositivo(L("RH00900200000001")-L("RH00700100000001"));
		// RH010001 being filled in while RH009002 is zero gets its own message, apart from the
		// bound checks below.
		if (L("RH00900200000001")==0 && L("RH01000100000001")>0)
			//RH01000100000001 compilato senza RH00900200000001
			DIA(((InfUnico) d.getInf()).CONFERMA,"1027",codiceCampo,S(codiceCampo),0L);
		long calcolatoTot = 0;
			//Caso per enti societa operative 
			if(soggettoOperativo) { 
				calcolatoTot = getValoreSePositivo(Math.min(limite,L("RN00500300000001")));
				//RH01000100000001<(NP)=MIN((RH00900200000001-RH00700100000001);RN00500300000001)
				controllaMinoreUguale(usaWarning,codiceCampo,"NP", calcolatoTot,d.getInf().CONFERMA);
			
			//Caso per enti societa non operative
			} else if(!soggettoOperativo && L("RN00500100000001")!= 0) {
				// A non-operative entity with a nonzero RN005001 may not fill in RH010001 at all.
				controllaAssenza(usaWarning,codiceCampo, d.getInf().CONFERMA);

			} else  if(!soggettoOperativo && L("RN00500100000001") == 0) {
				//RH01000100000001<(NP)=MIN((RH00900200000001-RH00700100000001);RN00500300000001)
				calcolatoTot = getValoreSePositivo(Math.min(limite,L("RN00500300000001"))); 
				controllaMinoreUguale(usaWarning,codiceCampo,"NP", calcolatoTot,d.getInf().CONFERMA);
			} 

		}
	
	public QuadroRH_SC(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, boolean soggettoOperativo, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, soggettoOperativo);
		// The flag is also passed to the superclass constructor, and this class's own check reads
		// this field.
		this.soggettoOperativo = soggettoOperativo;
		this.usaWarning=usaWarning;
	}
	
}
