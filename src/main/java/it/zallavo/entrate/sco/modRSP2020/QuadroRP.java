/*
 * Checks rows 1 to 30 of the RP section in each module, raising blocking diagnostics through DIA
 * and writing no fields. A present column 001 needs a nonzero sum of the expense columns. Columns
 * 004 and 005 must be filled together, and column 007 is capped at 3000.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRP extends Quadro {

	@Override
	protected void liquidaComponente() {
	    String modulo;
	    int  indRiga;
	    
		for (int indmod = 1 ; indmod <= getNumMaxMod(); indmod++) {
	     	modulo = Util.formNum(8, indmod);
		
	     	for (indRiga = 1; indRiga <= 30; indRiga++) {
	     		String rigaCorrente = Util.formNum(3, indRiga);
				// Column 004 is left out of the sum; it is checked in pairing with column 005
				// below.
				long sommaSpese = L(quadro + rigaCorrente + "002" + modulo) + 
						         L(quadro + rigaCorrente + "003" + modulo) +
						         L(quadro + rigaCorrente + "005" + modulo) +
						         L(quadro + rigaCorrente + "006" + modulo) +
						         L(quadro + rigaCorrente + "007" + modulo);
					
				if (doc.esisteCampo(quadro + rigaCorrente + "001" + modulo) && (sommaSpese == 0 )) 
					DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", quadro + rigaCorrente + "001" + modulo, "",""); 
	      		
				// The check and the one after it mirror each other: either column present with the
				// other zero raises 5267 or 5268 on the zero one.
				if (doc.esisteCampo(quadro + rigaCorrente + "005" + modulo) &&
						 L(quadro + rigaCorrente + "004" + modulo)== 0) 
					DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5267", quadro + rigaCorrente + "004" + modulo, "",""); 
		 
				if (doc.esisteCampo(quadro + rigaCorrente + "004" + modulo) && 
				    (L(quadro + rigaCorrente + "005" + modulo)== 0) )
					DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5268", quadro + rigaCorrente + "005" + modulo, "",""); 
					
				// la colonna 007 non può superare 3000
				String codice = quadro + rigaCorrente + "007" + modulo;
				// The value 3000 is accepted and 3001 raises 1027, with the limit passed as the
				// expected value.
				if( L(codice) > 3000 )
		      		DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 3000L);
				
	     	}
			
	     }	
	}

	public QuadroRP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RP", quadroDaLiquidare);
	}
}
