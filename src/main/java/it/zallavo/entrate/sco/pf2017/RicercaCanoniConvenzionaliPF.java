/*
 * Narrows the parent search over rows and modules through condizione, which accepts a row only
 * when its column 002 is 8, 12 or 14, or its column 011 is 1.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.liquidatori2017.RicercaCanoniConvenzionali;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RicercaCanoniConvenzionaliPF extends RicercaCanoniConvenzionali{

	 /**
	  * Column code of the flat-tax flag, used as the column in condizione.
	  */
	 String s_CedolareSecca = "011";
	 
	public RicercaCanoniConvenzionaliPF(Trace d, ContenutoDocumento doc,  String quadro,  long numMaxMod, int primaRiga,
			int ultimaRiga, int primaRigaCanoni, int ultimaRigaCanoni, int rc) {
		super(d, doc,  quadro, numMaxMod,  primaRiga,
				 ultimaRiga,  primaRigaCanoni,  ultimaRigaCanoni,  rc);	
		
		
		
	}

	/**
	 * miaRiga and mioModello come from the parent search. Column 002 is compared as a double
	 * against exact values.
	 */
	protected boolean condizione (){
		
	// vale se l'utilizzo (colonna 2) e' 8, 12 o 14, oppure se e' barrata la cedolare secca
	 if (D(quadro+miaRiga+"002"+mioModello)!= 8.0 && 
			 D(quadro+miaRiga+"002"+mioModello)!= 12.0 && 
			 D(quadro+miaRiga+"002"+mioModello)!= 14.0 &&
			 I (quadro+miaRiga+s_CedolareSecca+mioModello) != 1)
	return false;
	
	 return true;
	}
}
