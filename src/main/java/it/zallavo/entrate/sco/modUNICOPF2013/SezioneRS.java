/*
 * Validates section RS module by module, from 1 up to getNumMaxMod(), with every field key ending
 * in the eight-character module number. For each module it checks RS1 column 1 against the other
 * rows filled, requires or forbids columns in rows 6, 7, 27, 31 and 33, and compares values within
 * rows 6 and 7. Nothing is computed or written; each finding is reported with DIA at a severity
 * taken from d.getInf() or given as 4.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneRS extends Sezione {

	public SezioneRS(Trace trace, ContenutoDocumento doc, long numMaxMod) {
		super(trace, doc, "RS", numMaxMod);
	}

	protected void liquidaComponente() {
		
    	
    	// Severity for the 4325 check: CONFERMA normally, 4 when ASSISTENZA is set.
    	int rcAppoggio = d.getInf().CONFERMA;
		if(d.getInf().ASSISTENZA) rcAppoggio = 4;
				
		// Quadri RS
		for( int indmod = 1; indmod <= getNumMaxMod(); indmod++ ) 
		{
			String modello = Util.formNum(8, indmod);
			boolean flagRS1 = false;
			// Verifica se esiste almeno un rigo compilato tra RS2 e RS20, esclusi RS8-RS13
			for(int indriga = 2; indriga <= 20; indriga++ )
			{
				if (
						(indriga > 7 && indriga <= 13) 
						|| !doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, indriga), modello)
					)
            		continue;
				flagRS1 = true;
				break;
			}
			if ( flagRS1 && !doc.dich.esisteCampo("RS001001" + modello) )
				DIA(d.getInf().CONFERMA, "1016", "RS001001" + modello, "");

			// RS1 column 1 must hold the name of a quadro present in the return.
			if( doc.dich.esisteCampo("RS001001" + modello) &&
					!doc.dich.esisteQuadro(S("RS001001" + modello + "")))  // RS/1/1/modello
				DIA(rcAppoggio, "4325", quadro + "001" + "001" + modello, S(quadro + "001" + "001" + modello));

			// Se esiste uno dei righi RS2-RS5 il rigo RS1 deve valere RF o RG, altrimenti warning 4347
			if( ((doc.dich.esisteQuadroRigaModello (quadro + "002" + modello )) ||
				 (doc.dich.esisteQuadroRigaModello (quadro + "003" + modello )) ||
				 (doc.dich.esisteQuadroRigaModello (quadro + "004" + modello )) ||
				 (doc.dich.esisteQuadroRigaModello (quadro + "005" + modello ))) &&
					!S("RS001001" + modello).equals("RF") && !S("RS001001" + modello).equals("RG"))
			{
				DIA(d.getInf().WARNING_CONTROLLI, "4347", quadro + "001" + "001" + modello,S(quadro + "001" + "001" + modello));
			}

			// This condition does not depend on modello, so every module gets the same outcome,
			// reported against its own RS1 column 1.
			if ((!doc.dich.esisteQuadroRiga(quadro + "006") && 
					 !doc.dich.esisteQuadroRiga(quadro + "007") ) &&
				L("LM00000300000001") != 0)
			{
				DIA( 4, "4267", quadro + "001" + "001" + modello, S(quadro + "001" + "001" + modello));
			}

			// righi RS6, RS7
			// vRS/6,7/+/1/1
			for(int indriga = 6; indriga <= 7; indriga++ )
			{
					String riga = Util.formNum(3, indriga);
					if( doc.dich.esisteQuadroRigaModello(quadro + riga + modello) )  
					{ 
							if (!doc.dich.esisteCampo(quadro + riga + "001" + modello))
								DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modello, "");
							// RS/6,7/2/+ non possono essere maggiori di 50
							if (D(quadro + riga + "002" + modello) > 50)
								DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + riga + "002" + modello, S(quadro + riga + "002" + modello));
							// Column 3 may be negative only when column 2 is exactly 50.
							if (D(quadro + riga + "002" + modello) != 50 && D(quadro + riga + "003" + modello) < 0)
								DIA(d.getInf().BLOCCANTE_NO_BP, "4116", quadro + riga + "003" + modello, S(quadro + riga + "003" + modello));
							
							if (D(quadro + riga + "004" + modello) < D(quadro + riga + "005" + modello))
								DIA(d.getInf().BLOCCANTE_NO_BP, "1409", quadro + riga + "004" + modello, S(quadro + riga + "004" + modello));
					}
			}

			// Dati RS27
			String riga = "027";
			// Columns 5 and 6 of RS27 are allowed only when column 4 is present.
			if ((!doc.dich.esisteCampo( quadro + riga + "004" + modello))) // vRS/27/4/+
			{
            		if (doc.dich.esisteCampo(quadro + riga + "005" + modello)) // vRS/27/5/+
            			DIA(d.getInf().BLOCCANTE_NO_BP, "4310", quadro + riga + "005" + modello, "");
            		if (doc.dich.esisteCampo(quadro + riga + "006" + modello))
            			DIA(d.getInf().BLOCCANTE_NO_BP, "4310", quadro + riga + "006" + modello, "");
            }

			// Dati RS31
			riga = "031";
          if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello) )
          { 
          		if (!doc.dich.esisteCampo(quadro + riga + "002" + modello))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + modello, "");
					
					if (!doc.dich.esisteCampo(quadro + riga + "003" + modello))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "003" + modello, "");
          }

			// Dati RS33
		  riga = "033";
          if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello) )
          { 
            boolean blRitenute = true;
            
            // Only the first module is exempt, and only when I("B169") equals 1; there RS33 column
            // 1 must be absent (4194), while everywhere else it is required (4195).
            if(indmod == 1 && (I("B169") == 1))
            	blRitenute = false;
            
           	if (!doc.dich.esisteCampo(quadro + riga + "001" + modello) && blRitenute)
					DIA(d.getInf().BLOCCANTE_NO_BP, "4195", quadro + riga + "001" + modello, "");
           	else
           		if (doc.dich.esisteCampo(quadro + riga + "001" + modello) && !blRitenute)
           			DIA(d.getInf().BLOCCANTE_NO_BP, "4194", quadro + riga + "001" + modello, "");
          }
		}
    }
}
