/*
 * Specialises the G-quadro liquidation for quadro GC. The carry-forward loss check does nothing,
 * and preliquidation only initialises the output fields. The computed phase runs two sections in
 * turn: excess amounts on rows 12 to 14, then tax credits on rows 23 to 26 using
 * InfUnico.DATA_FINE.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneEccedenzeTrasferiteConsolidato;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroGCGenerale extends QuadroLiquidazioneG
{

	/**
	 * Il reddito imponibile propagato ai quadri successivi e' posto a zero.
	 */
	@Override
	protected void determinaREDDITO_IMP() 
	{
        REDDITO_IMP                 = 0;
        

	}
	
	
	// nessun controllo sulla perdita riportabile
    protected void controllaPerditaRiportabile(long perdita)
    {
    }
    
    

    protected void preliquidaComponente()
    {	
    	// preliquida
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    	
    }
    
    protected void liquidaCalcolati()
    {
		// In assistance mode each section gets severity 4 instead of CONFERMA; rc is recomputed
		// the same way before the second section.
		int rc = ((InfUnico)d.getInf()).CONFERMA;
		if (((InfUnico)d.getInf()).ASSISTENZA) 
			rc = 4;

		Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(d, doc, quadro, getNumMaxMod(), 12, 14, rc);
		sez.liquida();

		rc = ((InfUnico)d.getInf()).CONFERMA;
		if (((InfUnico)d.getInf()).ASSISTENZA) 
			rc = 4;
		
		sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, getQuadro(), getNumMaxMod(), 23,26,  rc, ((InfUnico)d.getInf()).DATA_FINE); 
		sez.liquida();
    }


	public QuadroGCGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) 
	{
		super(d, doc, "GC", quadroDaLiquidare);
	}

    

    

}
