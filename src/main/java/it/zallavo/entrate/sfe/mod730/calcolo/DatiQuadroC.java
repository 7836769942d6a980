package it.zallavo.entrate.sfe.mod730.calcolo;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Reads income totals of the employment and pension section from the form document, summing rows 1
 * to 3 (and 6 to 8) across every filled module of the given section code.
 */
public class DatiQuadroC
{
	// il documento corrente a partire dal quale ricavare i dati
	private ContenutoDocumento documento;

	public DatiQuadroC ( ContenutoDocumento aDocumento )
	{	super ( );
		documento = aDocumento;
	}
	
	/**
	 * Somma dei redditi della sezione 1 (righi da 1 a 3, campo 3)
	 */
	public long calcTotaleRedditiSezI ( String quadroC ) 
	{	// per ogni modulo: il totale e' la somma
		// dei righi che vanno da 1 a 3 
		// mentre il totale generale  e' la somma dei totali
	
		// determino l'indice maximo del modulo compilato
		int numMaxMod = documento.dich.maxModuliDaQuadro ( quadroC );
		
		long retValue = 0;
		// Modules are numbered from 1; when maxModuliDaQuadro returns 0 the loop does not run and
		// the total is 0.
		for ( int indmod = 1; indmod <= numMaxMod; indmod++ )
		{	// determino il totale per il singolo modulo
			// Each key is section code + 3-digit row + 3-digit field + 8-digit module; for section
			// "C", row 2, module 1 the key is "C" + formNum(3,2) + "003" + formNum(8,1). Field 003
			// holds the amount.
			for ( int indriga = 1; indriga <= 3; indriga++ )
				retValue += documento.L ( quadroC + 
											Util.formNum (3, indriga ) +
											"003" +
											Util.formNum(8, indmod ) );
		}
		return retValue;
	}
	
    /**
     * Totale redditi di lavoro dipendente 
     * e assimilati (tipo reddito = 0 o 2), piu' la quota
     * dei redditi da frontalieri (tipo reddito = 4) eccedente 6700
     */
    public long calcTotaleRedditiLavoroDip ( String quadroC ) 
    {	// per ogni modulo: il totale e' la somma
        // delle righi che vanno da 1 a 3 
        // mentre il totale generale  e' la somma dei totali
	
        // determino l'indice maximo del modulo compilato
        int numMaxMod = documento.dich.maxModuliDaQuadro ( quadroC );
		
        long retValue = 0;
        long frontalieri = 0;
        
        for ( int indmod = 1; indmod <= numMaxMod; indmod++ ) 
        {
            String mioModello = Util.formNum (8, indmod );
            for ( int indriga = 1; indriga <= 3; indriga++ ) 
            {	
                String miaRiga = Util.formNum (3, indriga );
                // Field 001 of the same row holds the income type that decides which total the
                // amount of field 003 goes into.
                int tipoReddito =  
                	documento.I ( quadroC + 
                						miaRiga +
                						"001" +
                						mioModello );

                long reddito = 
                	documento.L ( quadroC +
                						miaRiga + 
                						"003" +
                						mioModello );
                
                // Types 0 and 2 count in full; type 4 is collected apart because only its part
                // above the allowance counts.
                if (tipoReddito == 0 || tipoReddito == 2 ) 
                    retValue += reddito;
                
                // redditi da frontalieri
                if ( tipoReddito == 4 ) 
                	frontalieri += reddito;
            }
        }
        
        // ai redditi da frontalieri si sottrae la franchigia di 6700
        frontalieri = frontalieri - 6700;
        
        // Cross-border income below the allowance adds nothing instead of lowering the total: 5000
        // gives 0, 9000 gives 2300.
        if ( frontalieri < 0 )
        	frontalieri = 0;
        
        // Type 1 and 3 rows never reach this total; they are summed by the pension and LSU
        // methods.
        retValue = retValue + frontalieri;
        return retValue;
    }

	/**
	 * Totale redditi di pensione (tipo reddito = 1)
	 */
		public long calcTotaleRedditiPensioni ( String quadroC ) {
			// per ogni modulo: il totale e' la somma
			// delle righi che vanno da 1 a 3 
			// mentre il totale generale  e' la somma dei totali
			
			int numMaxMod = documento.dich.maxModuliDaQuadro ( quadroC );
				
			long retValue = 0;
			for ( int indmod = 1; indmod <= numMaxMod; indmod++ ) {
				String mioModello = Util.formNum (8, indmod );
				for ( int indriga = 1; indriga <= 3; indriga++ ) {	
					String miaRiga = Util.formNum (3, indriga );
					int tipoReddito =  
						documento.I ( quadroC + 
								miaRiga + 
						"001" +
						mioModello );

				// Only type 1 rows are read for the amount, so amounts on other rows are ignored
				// here.
				if ( tipoReddito == 1 )
					retValue += 
						documento.L ( quadroC + 
								miaRiga + 
								"003" +
								mioModello );
				}
			}
			return retValue;
	 	}	

	/**
	 * Totale redditi LSU (tipo reddito = 3)
	 */
	 public long calcTotaleRedditiLsu ( String quadroC ) 
	 {	// per ogni modulo: il totale e' la somma
		// delle righi che vanno da 1 a 3 
		// mentre il totale generale  e' la somma dei totali
		 
		int numMaxMod = documento.dich.maxModuliDaQuadro ( quadroC );
			
		long retValue = 0;
		for ( int indmod = 1; indmod <= numMaxMod; indmod++ ) 
		{
			String mioModello = Util.formNum (8, indmod );
			for ( int indriga = 1; indriga <= 3; indriga++ ) 
			{	
				String miaRiga = Util.formNum (3, indriga );
				int tipoReddito =  
					documento.I ( quadroC + 
							miaRiga + 
					"001" +
					mioModello );
				
				// Only type 3 rows contribute; same key layout as the other row totals.
				if ( tipoReddito == 3 )
					retValue += 
						documento.L ( quadroC + 
								miaRiga + 
								"003" +
								mioModello );
			}
		}
		return retValue;
	 }
 
    /**
     * Somma dei redditi della sezione 2 (righi da 6 a 8, campo 2)
     */
    public long calcTotaleRedditiSezII ( String quadroC ) 
    {	// per ogni modulo: il totale e' la somma
	    // dei righi che vanno da 6 a 8 
	    // mentre il totale generale  e' la somma dei totali
	
	    // determino l'indice maximo del modulo compilato
	    int numMaxMod = documento.dich.maxModuliDaQuadro ( quadroC );
	    
	    long retValue = 0;
	    for ( int indmod = 1; indmod <= numMaxMod; indmod++ ) 
	    {	
		    // determino il totale per il singolo modulo
			for ( int indriga = 6; indriga <= 8; indriga++ )
				retValue += documento.L ( quadroC +
													Util.formNum (3, indriga ) +
													"002" +
													Util.formNum (8, indmod ) );
	    }
	    return retValue;
    }

    /**
     * True as soon as any row 1 to 3 of any module has income type 4; false with no modules.
     */
    public boolean presenzaFrontalieri (  String quadroC  )
    {
        int numMaxMod = documento.dich.maxModuliDaQuadro ( quadroC );
        
        for ( int indmod = 1; indmod <= numMaxMod; indmod++ ) 
        {
	        String mioModello = Util.formNum (8, indmod );
	        for ( int indriga = 1; indriga <= 3; indriga++ ) 
	        {	
		        String miaRiga = Util.formNum (3, indriga );
		        int tipoReddito =  
			        documento.I ( quadroC + 
			        					miaRiga + 
			        					"001" +
			        					mioModello );

		        // redditi da frontalieri
		        if ( tipoReddito == 4 )
		        	return true;
	        }
        }
        
        return false;
    }
}
