/*
 * Validates every existing row of each module in the CANONI OD.CONV section and raises diagnostics
 * through DIA, without writing any value back to the document. liquidaComponente walks modules 1
 * to getNumMaxMod() and rows primaRiga to ultimaRiga, keeping only rows the document reports as
 * present. For each row it first points the shared fields Riga and Modulo at the row named in
 * columns 001 and 002. condizione() and the 010 check then read those two fields, so they must be
 * set before either runs. The 007 and 008 columns decide whether the 003 to 006 group is required
 * or forbidden.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * 
 * Controlla la sezione CANONI OD.CONV
 *
 */
public class SezioneCanoniConvenzionali extends Sezione {

	public SezioneCanoniConvenzionali(Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, numMod, primaRiga, ultimaRiga);
	}
	
	/**
	 * Per-row state, overwritten on every row, so condizione() reflects only the row most recently
	 * processed.
	 */
	protected String Riga   = "";
    protected String Modulo = "";


	@Override
	protected void liquidaComponente() {
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
					
					// Missing 001 or 002 raises a blocking diagnostic, but the row is still
					// processed, so the later reference checks run on whatever those columns read.
					if (!doc.dich.esisteCampo(quadro + riga + "001" + modello)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modello, "");
					}
					
			        if (!doc.dich.esisteCampo(quadro + riga + "002" + modello))
			        	DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + modello, "");

		          // Columns 001 and 002 are read as a row number and a module number; Riga and
		          // Modulo then point at that other row, used by condizione() and the 010 check.
		          Riga = Util.formNum(3, I(quadro + riga + "001" + modello));
		          Modulo = Util.formNum(8, I(quadro + riga + "002" + modello));
		          
		          // Example: if the referenced row has type 5 in column 002, condizione() is true
		          // and warning 1663 is raised against column 001.
		          if (D(quadro + riga + "001" + modello) != 0.0 && D(quadro + riga + "002" + modello) != 0.0 && condizione())
		        	  DIA(d.getInf().WARNING_CONTROLLI, "1663", quadro + riga + "001" + modello, "");
		        
		          // Column 003, 004, A05 and 006 are required only when neither 007 nor 008 is
		          // present; otherwise they must be blank and 1194 is raised for each one filled.
		          if(!doc.esisteCampo(quadro + riga + "007" + modello) && !doc.esisteCampo(quadro + riga + "008" + modello) ) {
		        	  
		        	  // The checks on 003 stop at the first failure. The format check runs only
		        	  // under ASSISTENZA; otherwise a badly formed date goes straight to the range
		        	  // check. The upper bound of that range is built from the presentation year
		        	  // plus one.
		        	  if (!doc.dich.esisteCampo(quadro + riga + "003" + modello)) {
		        		  DIA(d.getInf().BLOCCANTE_NO_BP, "1193", quadro + riga + "003" + modello, "");
		        	  } else if (!Util.controlloData(S(quadro + riga + "003" + modello)) 
		        			  && d.getInf().ASSISTENZA) 
		        	  {
		            	DIA(d.getInf().WARNING_CONTROLLI, "1015", quadro + riga + "003" + modello, "");
		        	  } else if (!Util.isData1compresatraData2eData3(S(quadro + riga + "003" + modello),"01011963","3101"+ (d.getInf().getAnnoPresentazione()+1))) {
		        		  DIA(d.getInf().WARNING_CONTROLLI, "1012", quadro + riga + "003" + modello, "");
		        	  }
		            
		        	  // Unlike the other required columns, a missing 004 is raised only at
		        	  // CONFERMA level.
		        	  if (!doc.dich.esisteCampo(quadro + riga + "004" + modello)) {
		        		  DIA(d.getInf().CONFERMA, "1193", quadro + riga + "004" + modello, "");
		        	  }

		            if (!doc.dich.esisteCampo(quadro + riga + "A05" + modello))
		            	DIA(d.getInf().BLOCCANTE_NO_BP, "1193", quadro + riga + "A05" + modello, "");
		            
		            // A present 006 must be exactly three characters long.
		            if (!doc.dich.esisteCampo(quadro + riga + "006" + modello))
		              DIA(d.getInf().BLOCCANTE_NO_BP, "1193", quadro + riga + "006" + modello, "");
		            else if (S(quadro + riga + "006" + modello).length() != 3)
		              DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + "006" + modello, "");
		          } else {
		        	  
		        	  // This branch also rejects B05, which the other branch neither requires nor
		        	  // checks.
		        	  String codice = quadro + riga + "003" + modello;
		        	  if (doc.dich.esisteCampo(codice))
		        	  	DIA(d.getInf().BLOCCANTE_NO_BP, "1194", codice, "");
		        	  codice = quadro + riga + "004" + modello;
		        	  if (doc.dich.esisteCampo(codice))
		        		  DIA(d.getInf().BLOCCANTE_NO_BP, "1194", codice, "");
		        	  codice = quadro + riga + "A05" + modello;
		        	  if (doc.dich.esisteCampo(codice))
		        		  DIA(d.getInf().BLOCCANTE_NO_BP, "1194", codice, "");
		        	  codice = quadro + riga + "B05" + modello;
		        	  if (doc.dich.esisteCampo(codice))
		        		  DIA(d.getInf().BLOCCANTE_NO_BP, "1194", codice, "");
		        	  codice = quadro + riga + "006" + modello;
		        	  if (doc.dich.esisteCampo(codice))
				              DIA(d.getInf().BLOCCANTE_NO_BP, "1194", codice, "");

		        	  // Columns 007 and 008 must not both be present; 1195 is reported against the
		        	  // 006 code held in codice at this point.
		        	  if (doc.esisteCampo(quadro + riga + "007" + modello) &&
		        	      doc.esisteCampo(quadro + riga + "008" + modello))
		        		  DIA(d.getInf().BLOCCANTE_NO_BP, "1195", codice, "");
		          }
		          // A new local variable, since the codice in the else branch is scoped to that
		          // block; this check runs whether or not 007 is the only one present.
		          String codice = quadro + riga + "007" + modello;
		          // A filled 007 must be 16 or 17 characters after trimming.
		          if (doc.esisteCampo(codice) && S(codice).trim().length() != 16 && S(codice).trim().length() != 17)
		            DIA(d.getInf().CONFERMA, "1012", codice, S(codice));
		          
		          // A filled 009 must be a year from 1992 to the presentation year, both
		          // inclusive.
		          if (doc.dich.esisteCampo(quadro + riga + "009" + modello) && 
		            (D(quadro + riga + "009" + modello) < 1992.0 || D(quadro + riga + "009" + modello) > d.getInf().getAnnoPresentazione()))
		            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + "009" + modello, "");

		          // Column 010 is accepted only if the referenced row has type 8 or 12 in column
		          // 002 and 1 in column 011.
		          if (doc.dich.esisteCampo(quadro + riga + "010" + modello) && 
		              ((L(quadro + Riga + "002" + Modulo) != 8L && L(quadro + Riga + "002" + Modulo) != 12L) ||
		            		  L(quadro + Riga + "011" + Modulo) != 1L)) {
		            
		            // The referenced type is compared as a long here, while condizione() compares
		            // it as a double.
		            DIA(d.getInf().BLOCCANTE_NO_BP, "1202", quadro + riga + "010" + modello, "");
		          }
				}	
			}
		}
		
		
	}
	
	  /**
	   * True when column 002 of the referenced row holds none of 3, 4, 8, 11, 12 or 14.
	   */
	  protected boolean condizione()
	  {
	    // Example: a referenced type of 5 returns true, while 8 or 14 returns false.
	    if ((D(quadro + Riga + "002" + Modulo) != 3.0) && 
	      (D(quadro + Riga + "002" + Modulo) != 4.0) && 
	      (D(quadro + Riga + "002" + Modulo) != 8.0) && 
	      (D(quadro + Riga + "002" + Modulo) != 11.0) && 
	      (D(quadro + Riga + "002" + Modulo) != 12.0) && 
	      (D(quadro + Riga + "002" + Modulo) != 14.0))
	      return true;
	    return false;
	  }
	

}
