/*
 * Adapts the inherited buildings section to this model. The constructor reads the column codes
 * from the resource named by file, leaves the IMU-exemption, cedolare secca and non-let codes
 * empty, and sets ires. inserisciImporti is overridden so that only the taxable-base column is
 * computed and checked.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.liquidatori2020.SezioneFabbricati;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneFabbricatiSC extends SezioneFabbricati {
 
	
	/* Variabili d'istanza */
	private String s_Natura_Giuridica; 
	
	/**
	 * COSTRUTTORE 
	 */
	public SezioneFabbricatiSC( Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String file, String data_fine_periodo_imposta )
	{
		super( d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, data_fine_periodo_imposta );
		// Called before the leggiRisorse lookups below, which read the resource this call
		// initialises.
		inizializzaRisorse( file );
		
		s_Rendita		         = leggiRisorse( "s_Rendita" );	
	  s_Utilizzo			     = leggiRisorse( "s_Utilizzo" );		
		s_Giorni				     = leggiRisorse( "s_Giorni" );				
		s_Percentuale			   = leggiRisorse( "s_Percentuale" );
		s_Canone				     = leggiRisorse( "s_Canone" );		
		s_CasiPart 				   = leggiRisorse( "s_CasiPart" );
		s_Continuazione			 = leggiRisorse( "s_Continuazione" );
		s_Imponibile  			 = leggiRisorse( "s_Imponibile" );
		s_Cod_Comune			   = leggiRisorse( "s_Cod_Comune" );
		// These three codes are set to empty strings rather than read from the resource.
		s_EsenzioneIMU	   	 = "";
		s_Natura_Giuridica   = leggiRisorse( "s_Natura_Giuridica" );
		s_CedolareSecca		   = "";
		s_ImmobiliNonLocati	 = "";
		s_Immobili_storici	 = leggiRisorse( "s_Immobili_storici" );
		
		ires = true;
		return;
	}
	
	
	/**
	 * Of the amounts passed in, only tassazione_ordinaria and immobili_non_locati affect the
	 * result; the cedolare and main-dwelling amounts are ignored.
	 */
	protected void inserisciImporti( String riga, String modello, int tolleranza, long tassazione_ordinaria, long immobili_non_locati, long cedolare_21, long cedolare_15, long abitazione_principale_IMU, long abitazione_principale_NO_IMU )
	{
		// Base imponibile
    String codice = quadro + riga + s_Imponibile + modello;
    // The ordinary-taxation amount wins whenever it is positive. For example, 800 and 500 give
    // 800, while 0 and 500 give 500.
    long calcolato = immobili_non_locati;
    if ( tassazione_ordinaria > 0 ) 
    	calcolato = tassazione_ordinaria;		 	
    
   	inserisciCampo( codice, calcolato );
     // The check uses the caller's tolerance at CONFERMA level.
     controllaMoltiplicazione( codice, calcolato, d.getInf().CONFERMA, tolleranza );     	
	}
	
}
