/*
 * Abstract base for the frame checks of this model: it adds to Quadri770 the employee fiscal code
 * (cfDip) and a row limit (numMaxRighi), which subclasses fill in before their checks run. It also
 * offers a scan of the DB rows for a given annotation code.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod7702015.Quadri770;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public abstract class Quadri77S extends Quadri770 {

	protected String cfDip = null;
	protected int numMaxRighi;

	protected Quadri77S(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA, 
			RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore, String cfDip, int numMaxRighi) {		
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
		this.cfDip = cfDip;
		this.numMaxRighi = numMaxRighi;
	}
	
	/**
	 * Walks rows primaRiga through maxRighe inclusive and, for each, columns 601 to 654, building
	 * keys such as "DB001601"+modulo. It returns true at the first exact match and false when none
	 * matches or maxRighe is below primaRiga.
	 */
	protected boolean isAnnotazionePresente(String annotazione, int primaRiga, int maxRighe , String modulo) {	
		for (int r=primaRiga;r<=maxRighe;r++) {		
			String riga = Util.formNum(3, r);		
			for (int col=601;col<=654;col++) {
				String colonna = Util.formNum(3,col);
				String rigaCol = "DB"+riga+colonna+modulo;
				if (S(rigaCol).equals(annotazione))				
					return true;			
			}
		}
		return false;
	}
	
	public String getCfDip() {
		return cfDip;
	}
}
