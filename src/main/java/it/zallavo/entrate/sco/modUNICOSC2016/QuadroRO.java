package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroROGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRO extends QuadroROGenerale
{

	/******************************************************************************
	 * Costruttore
	 * 
	 * @param d
	 *            trace relativo al file xml da liquidare
	 * @param doc
	 *            riferimento all'oggetto liquidando xml-like
	 * @param quadroDaLiquidare
	 *            quadro da liquidare
	 * @param usaWarning
	 *            indica se usare i warning
	 ******************************************************************************/
	public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
	{
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente()
	{	
		super.preliquidaComponente();
		
	    
	}

	/******************************************************************************
	 * Metodo per effettuare i calcoli e controlli necessari alla
	 * determinazione del valore dei campi
	 ******************************************************************************/
	@Override
	protected void liquidaCalcolati()
	{
		super.liquidaCalcolati();
		
		inizializzaVariabili();
	}

	/******************************************************************************
	 * Metodo per liquidare le righe dutilizzo
	 ******************************************************************************/
	@Override
	protected void liquidaComponente()
	{
		// liquidaCalcolati runs first so the computed fields are already set when the inherited
		// checks read them.
		liquidaCalcolati();
		
		super.liquidaComponente();
		
		// The shared working variables are reset so the loops below start clean.
		inizializzaVariabili();
		
		// Rows 1 to 13 are visited for every module; getRiga turns the row index into the fragment
		// used to build the field codes.
		for( rigaI = 1; rigaI <= 13; rigaI++ )
		{
		    riga = getRiga(rigaI);
			
    		for( int m = 1; m <= getNumMaxMod(); m++ )
    		{
    		    mod = Util.formNum(8, m);
    		    
    		    // Field codes join quadro, row, column and the 8-digit module number, so module 3
    		    // of row 1 is "RO" + getRiga(1) + "A02" + "00000003".
    		    codiceCampo = "RO" + riga + "A02" + mod;
    		    // Column A02 is checked only when the row holds data in this module, and its value
    		    // must then be 0.00.
    		    if ( isPresenteDatoNelRigo("RO" + riga, mod))
    		    {    		                
                    calcolato = 0.00d; //Controllo sempre 0.00 SE PRESENTE
                    controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato , "7000", d.getInf().CONFERMA);
    		    }
    		                        
    		    codiceCampo = "RO" + riga + "B02" + mod;
    		    if ( isPresenteDatoNelRigo("RO" + riga, mod))
    		    {    		                
                    calcolato = 0.00d; //Controllo sempre 0.00 SE PRESENTE
                    controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato , "7000", d.getInf().CONFERMA);
    		    }    		    
    		                        
    		    codiceCampo = "RO" + riga + "008" + mod;
    		    // Column 008 must be 0.00 only when the row holds data and column 007 of the same
    		    // module is absent.
    		    if ( isPresenteDatoNelRigo("RO" + riga, mod) && checkAssente(S("RO" + riga + "007" + mod)) )
    		    {    		                
                    calcolato = 0.00d; //Controllo sempre 0.00 SE PRESENTE
                    controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato , "7000", d.getInf().CONFERMA);
    		    }
    		}
		}
		
		// Post-processing runs once, after every row of every module has been checked.
		super.postliquida();
	}
}
