/*
 * Extends the earlier-year QuadroRX to run cross-quadro checks and carry-over checks through
 * dedicated section and quadro liquidators. controllaCongruenzeQuadri handles TN, then GC, then
 * RU, each only if that quadro exists in doc.dich. controllaRiporti delegates entirely to
 * QuadroRXPrepara. The constructor hands fixed numeric parameters to the parent.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.ModelloInfo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*******************************************************************************
 * Controlli su quadri:
 * controllaCongruenzeQuadri
 * 
 * Controlli su quadri precedenti:
 * controllaRiporti
 * 
 *******************************************************************************/
public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2016.QuadroRX
{
	
    protected void controllaCongruenzeQuadri()
    {

    	
    	if(doc.dich.esisteQuadro("TN"))
    	{
    		// The number of modules present for the quadro sets how many modules the section
    		// liquidator processes.
    		int numMaxMod = doc.dich.maxModuliDaQuadro("TN");
        	SezioneImputazioneSoci imputazioneSoci = new	SezioneImputazioneSoci(d, doc, "TN", numMaxMod, 30, 33, 16);
        	
        	imputazioneSoci.liquida();
    	}
    	
    	if(doc.dich.esisteQuadro("GC"))
    	{
    		int numMaxMod = doc.dich.maxModuliDaQuadro("GC");
            // A single Sezione variable is reused, so each GC section is created and liquidated in
            // turn.
            Sezione sez = null;  
    		 
            sez = new SezioneEccedenzeTrasferiteConsolidato(d, doc, "GC", numMaxMod, 12, 14, 16);
            sez.liquida(); 

            // Casts d.getInf() to InfUnico to read DATA_FINE; any other runtime type raises a
            // ClassCastException here.
            sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, "GC", numMaxMod, 23, 26, 16, ((InfUnico)d.getInf()).DATA_FINE);
            sez.liquida();
            
            
            // Unlike the sections above, this one receives no module count.
            Sezione opStr = new OpStraordinarieGC(d, doc, "GC", 38, 40);
            opStr.liquida();
            
    	}

        if(doc.dich.esisteQuadro("RU"))
        {
           // Derives the model code from a ModelloInfo built on getTipoMod(), then liquidates RU
           // with it.
           Quadro RU = new QuadroRU(d, doc, "RU", new ModelloInfo(d, getTipoMod()).getCodiceModelloCCCYY(), 16);
           RU.liquida();
        }	        	               
                
    }
    
    /**
	 * Metodo per controllare la compilazione dei riporti
	 */
	protected void controllaRiporti()
	{	   
	   Quadro RX = new QuadroRXPrepara(d, doc, "RX");
	   RX.liquida();
	}
	
	/**
	 * Costruttore
	 * 
	 * @param d
	 *            trace relativo al file da liquidare
	 * @param doc
	 *            riferimento all'oggetto liquidando
	 * @param quadroDaLiquidare
	 *            quadro da liquidare
	 */
	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
	   super(d, doc, quadroDaLiquidare, 31, 32 , 34,new int[] {1}, 41, "U60");
	}   
}
