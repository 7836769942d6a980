/*
 * Runs the GC section's checks and imputation sections on top of QuadroLiquidazioneG. Taxable
 * income is fixed at zero and the loss check is left empty. After liquidation, postliquida runs
 * two sections in turn, each with a return code taken from InfRedditi. A separate method validates
 * the GC016012 column against GC016010 for each module and against the GN totals.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroLiquidazioneG;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modRedditiSC2020.SezioneEccedenzeTrasferiteConsolidato;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroGCGenerale extends QuadroLiquidazioneG
{
	@Override
	protected void determinaREDDITO_IMP() {
		// GC forces taxable income to zero whatever the document holds.
		REDDITO_IMP = 0;

	}

	protected void liquidaCalcolati() {

	}

	@Override
	public void postliquida() {
		// The return code is CONFERMA unless ASSISTENZA is set, in which case it is 4.
		int rc = ((InfRedditi)d.getInf()).CONFERMA;
		if (((InfRedditi)d.getInf()).ASSISTENZA)
			rc = 4;
		
		Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(d, doc, quadro,getNumMaxMod(),12,14,rc);
		sez.liquida();
		
		rc = ((InfRedditi)d.getInf()).CONFERMA;
		if (((InfRedditi)d.getInf()).ASSISTENZA)
			rc = 4;
		
		// The second section covers columns 23 to 26 and also receives DATA_FINE.
		sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, getQuadro() , getNumMaxMod(), 23,26,rc,((InfRedditi)d.getInf()).DATA_FINE);
		sez.liquida();
	}

	public QuadroGCGenerale(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "GC", quadroDaLiquidare);
	}

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	
	@Override
	protected void controllaPerditaRiportabile(long perdita) {
		
		
	}

	/**
	 * For each module, GC016012 must be present when GC016010 exists and absent otherwise; the
	 * module suffix comes from Util.formNum(8, m).
	 */
	protected void controllaRicaricaVeicoliElettriciSpesaS_GC016012(){
		String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			this.codiceCampo = "GC016012" + mod;
			if (doc.esisteCampo("GC016010" + mod)) {
				controllaPresenza(codiceCampo, 
						d.getInf().BLOCCANTE_NO_BP);
			} else {
				controllaAssenza(codiceCampo, 
						d.getInf().BLOCCANTE_NO_BP);
			}
		}
		// The total check reports on the first module's field; with a GC total of 100 and a GN
		// total of 150, diagnostic 5358 reports "100.0" against ">= 150.0".
		this.codiceCampo = "GC01601200000001";
		double calcolatoGN = sum("GN016012");
		double calcolatoGC = sum("GC016012");
		if (calcolatoGC < calcolatoGN)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5358", codiceCampo, String.valueOf(calcolatoGC),
					">= " + String.valueOf(calcolatoGN));
	}
}
