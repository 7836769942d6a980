/*
 * Checks the front-page fields of the declaration as section "AN". The constructor first attaches
 * three child components: signature field B25, taxpayer registry data and the
 * commitment-to-transmit block. liquidaComponente then tests whether B-fields are present and how
 * they combine, and reports each failed rule through DIA at level 16 against the field's code. The
 * blocks on B8–B12 and on B22/B23 without B21 run only when BaseTelem.currentSystem is 1. B13
 * picks which letters B14 may take.
 */
package it.zallavo.entrate.sco.modBIG2013;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPF_PNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modBIG.ModelloBIG13;

public class FrontespizioBIG extends Sezione {

	/**
	 * quadroDaLiquidare goes only to the registry child; the other two children receive this
	 * section's getQuadro().
	 */
	public FrontespizioBIG(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore) {
		super( d, doc, "AN" );
		
		aggiungi(new FirmaDichiarante(d, doc, getQuadro(), "B25"));
		
		aggiungi(new AnagraficaPF_PNFContribuente(d, doc, quadroDaLiquidare, tipo_fornitore, "BIG13_AnagraficaPF_PNF" ));
		
		aggiungi(new ImpegnoTrasmettere(d, doc, getQuadro(), "BIG13_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "01012013" ));
		
	}

	protected void liquidaComponente() { 
		
		// Stays null unless B14 is present, and is read only inside that branch.
		String[] tipoSoggetto=null;
        
        // B26 must exist and, read as a long, be at least 2012; for example, 2011 reports 5030.
        if( !doc.esisteCampo( "B26" ) )
        	DIA( 16, "1016", restituisciCodiceCampo( "B26" ), "" );
        else 
        	if( L( "B26" ) < 2012L )
            	DIA( 16, "5030", restituisciCodiceCampo( "B26" ), "" );
        
        if( BaseTelem.currentSystem == 1 ) {                     	
	    	// None of B8, B9 or B10 present gives 5010.
	    	if( !doc.esisteCampo( "B8" ) && !doc.esisteCampo( "B9" ) && !doc.esisteCampo( "B10" ) )
	        	DIA( 16, "5010", restituisciCodiceCampo( "B8" ), "" );
	    	
	    	// 5011 fires whenever B10 appears with B8 or B9; the first clause is covered by the
	    	// second. B8 with B9 and no B10 passes this test.
	    	if( (doc.esisteCampo( "B8" ) && doc.esisteCampo( "B9" ) && doc.esisteCampo( "B10" )) ||
	    			(doc.esisteCampo( "B8" ) && doc.esisteCampo( "B10" )) ||
	    			(doc.esisteCampo( "B9" ) && doc.esisteCampo( "B10" )))
	        	DIA( 16, "5011", restituisciCodiceCampo( "B8" ), "" );
	    		
	    	// The else-if chain reports at most one missing field. Only when both B11 and B12
	    	// exist is B11 passed to ModelloBIG13.controlloProtocolloRinuncia.
	    	if( doc.esisteCampo( "B9" ) ||
	    			doc.esisteCampo( "B10" ) ) {
	    		if( !doc.esisteCampo( "B11" ) )
		        	DIA( 16, "5012", restituisciCodiceCampo( "B11" ), "" );
	    		else if( !doc.esisteCampo( "B12" ) )
		        	DIA( 16, "1016", restituisciCodiceCampo( "B12" ), "" );
	    		else 
	    			ModelloBIG13.controlloProtocolloRinuncia(S("B11")); 
	    	}
	    	
	    	// B8 together with B11 or B12 gives 5056, reported on B11.
	    	if( (doc.esisteCampo( "B8" ) && ( doc.esisteCampo( "B11" ) || doc.esisteCampo( "B12" ) ) ) )
	        	DIA( 16, "5056", restituisciCodiceCampo( "B11" ), "" );
    	}
    	
    	if( !doc.esisteCampo( "B13" ) )
        	DIA( 16, "1016", restituisciCodiceCampo( "B13" ), "" );
    	
		if( !doc.esisteCampo("B14") )
        	DIA( 16, "1016", restituisciCodiceCampo( "B14" ), "" );
		else {
        	// The ten-letter list stays in force when B13 is none of 1, 2 or 3.
        	tipoSoggetto =new String[]{ "A","B","C","D","E","F","G","H","I","L" };
			
	    	if( I("B13") == 1 ) 
	    		tipoSoggetto =new String[]{ "A","B","C","D" };
			if( I("B13") == 2 ||
					I("B13") == 3 ) 
				tipoSoggetto =new String[]{ "E","F","G","H","I","L" };
	    								
	    	// Codes are reported only for B13 values 1–3, so another B13 with an unlisted letter
	    	// reports nothing. Example: B13=1 and B14="E" gives 5048.
	    	if( !controllaTipoSoggetto( S("B14"), tipoSoggetto ) ) {
				if( I("B13") == 1 )
					DIA( 16, "5048", restituisciCodiceCampo( "B14" ), "" );
				if( I("B13") == 2 )
					DIA( 16, "5049", restituisciCodiceCampo( "B14" ), "" );
				if( I("B13") == 3 )
					DIA( 16, "5050", restituisciCodiceCampo( "B14" ), "" );
	    	}
		}
		
		// When B22 is set without B23, both this block and the next check can report 1016 on B23.
		if( doc.esisteCampo( "B21" ) && !doc.esisteCampo("B24")) {
			if( !doc.esisteCampo("B22"))
            	DIA( 16, "1016", restituisciCodiceCampo( "B22" ), "" );
			
			if( !doc.esisteCampo("B23"))
            	DIA( 16, "1016", restituisciCodiceCampo( "B23" ), "" );
		}
		
		if( doc.esisteCampo( "B22") && !doc.esisteCampo("B23"))
    		DIA( 16, "1016", restituisciCodiceCampo( "B23" ), "" );
		
		if( doc.esisteCampo( "B23") && !doc.esisteCampo("B22"))
			DIA( 16, "1016", restituisciCodiceCampo( "B22" ), "" );
		
		// On system 1 without B21, each of B22 and B23 that is present gives 5031.
		if( BaseTelem.currentSystem == 1 )
			if( !doc.esisteCampo( "B21" ) ) {
				if( doc.esisteCampo( "B22"  ) )
	            	DIA( 16, "5031", restituisciCodiceCampo( "B22" ), "" );
				if( doc.esisteCampo( "B23"  ) )
	            	DIA( 16, "5031", restituisciCodiceCampo( "B23" ), "" );
        }
        
		}
	
	/**
	 * Linear scan calling equals on tipo, so tipo must not be null.
	 */
	private boolean controllaTipoSoggetto( String tipo, String[] tipoSoggetto ) {
		int i;
		
		for(i=0;i<tipoSoggetto.length; i++)
			if( tipo.equals(tipoSoggetto[i]) )
				return true;
		
		return false;
	}

	}
