package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

/**
 * Checks rows that each hold a tax code in column 001 and an amount in column 002, over all
 * modules and rows.
 */
public class SezioneEccedenzeTrasferiteConsolidato extends Sezione {

	/*
	 * Variabili d'istanza
	 */
	String codice_tributo = "001";	
	String importo = "002";
  /**
   * rc is passed as the severity to the GC-GN comparisons and also decides when ASSISTENZA
   * switches diagnostic 5470 to 5467.
   */
  int rc;
	
	
	/**
	 * COSTRUTTORE
	 */
	public SezioneEccedenzeTrasferiteConsolidato( Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc )
	{
		super( d, doc, quadro, numMaxMod, primaRiga, ultimaRiga );
    this.rc = rc;
	}

	/**
	 * COSTRUTTORE con rc pari a 0
	 */
	public SezioneEccedenzeTrasferiteConsolidato( Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga )
	{
		this( d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, 0 );
	}	  	  	
	

	protected void liquidaComponente()
	{
		
		/*
		 * 	Dichiarazione variabili
		 */
	  String 	codice;
	  String  riga;
	  String 	modello;
		
		// Tabella di appoggio per controllare che non esistano doppioni
		Hashtable<String,String> codici = new Hashtable<String,String>();
			
		// Inizio loop sui moduli	
		for ( int m = 1; m <= getNumMaxMod(); m++ )
		{			 			
		  modello = Util.formNum(8,m);
			
			for ( int r = primaRiga; r <= ultimaRiga; r++ )
			{		  			
			   
     		riga = Util.formNum( 3, r );
     		if ( doc.dich.esisteQuadroRigaModello( quadro, riga, modello) )
     		{
     			
     			codice = quadro + riga + codice_tributo + modello;
     			// A zero code raises 1016; a repeated code raises 5087, since the table keys codes
     			// seen across every module and row.
     			if ( L(codice) == 0 )
            DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "", "" );     				
     			else
     			  if ( codici.containsKey( S(codice) ) )
              DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5087", codice, S(codice)  );     
            else
              codici.put(S(codice), codice );

     			codice = quadro + riga + importo + modello;
     			if ( L(codice) == 0 )
            DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "", "" );
     		}
			}
		}
		
		// Only the GC quadro is compared with the matching GN rows.
		if ( quadro.equals("GC") )
			controllaConEccedenzaGN();
	}

	/**
	 * Restituisce l'importo del rigo GC che riporta il codice tributo indicato
	 * @param codiceTributo codice tributo da cercare
	 * @return l'importo trovato, 0 se nessun rigo riporta il codice tributo
	 */
	private long restituisciEccedenzaGC( String codiceTributo ) 
	{		
		String  riga;
	  String 	modello;
		String	codice;

		// Inizio loop sui moduli	
		for ( int m = 1; m <= getNumMaxMod(); m++ )
		{			 			
		  modello = Util.formNum(8,m);
			
			for ( int r = primaRiga; r <= ultimaRiga; r++ )
			{		  			
			   
     		riga = Util.formNum( 3, r );
     		
     		if ( doc.dich.esisteQuadroRigaModello( quadro, riga, modello) )
     		{
     			// Returns the amount of the first GC row whose code matches; 0 means no match or a
     			// zero amount, and the caller treats both alike.
     			codice = "GC" + riga + codice_tributo + modello;
     			if ( S(codice).equals( codiceTributo ) )
     				return L("GC" + riga + importo + modello );
     		}
			}
		}
		return 0;
	}
	
	/**
	 * Controllo con eccedenza utilizzata tra i crediti del consolidato
	 */
	private void controllaConEccedenzaGN()
	{
		String  riga;
	  String 	modello;
		String	codice;
			    
	  /* Se nel quadro GC non esiste un rigo con lo stesso codice tributo del rigo GN
	   * si controlla il codice tributo; altrimenti, se l'importo GN supera quello GC,
	   * si controlla l'importo.
		*/
		
		String diagn = "5470";
    if ( ((InfUnico) d.getInf()).ASSISTENZA && rc != 4 )
      diagn = "5467";

				
		// Inizio loop sui moduli	
		for ( int m = 1; m <= doc.dich.maxModuliDaQuadro( "GN" ); m++ )
		{			 			
		  modello = Util.formNum(8,m);
			
			for ( int r = primaRiga; r <= ultimaRiga; r++ )
			{		  			
			   
     		riga = Util.formNum( 3, r );

     		if ( doc.dich.esisteQuadroRigaModello( "GN", riga, modello) )
     		{
     			codice = "GN" + riga + importo + modello;
     			
     			// Importo del rigo GC con lo stesso codice tributo del rigo GN
     			long calcolato = restituisciEccedenzaGC( S("GN" + riga + codice_tributo + modello ) );
     			
     			// With no matching GC amount the tax code is checked; with a positive one the GN
     			// amount must not exceed it.
     			if ( L("GN" + riga + codice_tributo + modello) > 0 && calcolato == 0 )
     			   controllaUguaglianza( "GC" + riga + codice_tributo + modello, D("GN" + riga + codice_tributo + modello), rc );
     			else if ( L(codice) > calcolato && calcolato > 0 )
     				controllaMinoreUguale( codice, calcolato, rc );	
     		}
			}
		}
 	}
 	 
}
