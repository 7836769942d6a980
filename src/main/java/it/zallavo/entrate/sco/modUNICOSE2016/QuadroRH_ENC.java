package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRH;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRH_ENC extends QuadroRH {
	/** Check sulle perdite ripartite nel recupero dell'eccedenza di imposta
	 */
	protected void checkPerditeImpresaCO() {
		String codiceCampo = "RH01000100000001";
		// RH010 <= (RH009 - RH007)
		long limite = getValoreSePositivo(L("RH00900200000001") - L("RH00700100000001"));
		// A positive RH010 when RH009 is zero triggers a separate 1027 confirmation, alongside the
		// bound check that follows.
		if (L("RH00900200000001") == 0 && L("RH01000100000001") > 0 ) {
	 		DIA(((InfUnico)d.getInf()).CONFERMA, "1027", codiceCampo, S(codiceCampo), 0L);
		}
		
		// Somma delle perdite (valori in segno negativo) di RC008 e RF063, piu' RF060 per i soggetti operativi
		long comodo = Math.abs(Math.min(0, L("RC00800100000001")) + Math.min(0, L("RF06300100000001")));
		if (soggettoOperativo)
			comodo += L("RF06000100000001");
	   limite = getValoreSePositivo(Math.min(limite, comodo));
	   controllaMinoreUguale(this.usaWarning, codiceCampo, "NP", limite, d.getInf().CONFERMA);
	}
	
	
	public QuadroRH_ENC(Trace d, ContenutoDocumento doc, 
                 String quadroDaLiquidare, 
                 boolean soggettoOperativo, boolean usaWarning)
	{
		// The quadro code is fixed to "RH"; the quadroDaLiquidare argument is not passed on.
		super(d, doc, "RH", soggettoOperativo);
	
		this.soggettoOperativo=soggettoOperativo;
		this.usaWarning=usaWarning;
	}
	
}
