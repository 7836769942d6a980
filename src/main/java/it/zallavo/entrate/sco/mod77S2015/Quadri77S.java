/*
 * Abstract base for the per-section validators that extends Quadri770 with two fields, the
 * employee tax code and the highest row number, which subclasses fill in while checking. It also
 * gives them a shared search for annotation codes in the DB section.
 */
package it.zallavo.entrate.sco.mod77S2015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod7702015.Quadri770;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public abstract class Quadri77S extends Quadri770{
	protected String cfDip=null;
	protected int numMaxRighi; 
	protected Quadri77S(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA,
			RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore, String cfDip, int numMaxRighi) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza,
				controlli, codErrore);
		this.cfDip=cfDip;
		this.numMaxRighi=numMaxRighi;
	}

	
	/**
	 * Builds each key as "DB", the row and the column, both passed through Util.formNum(3, ...),
	 * and the modulo, for rows primaRiga to maxRighe inclusive and columns 601 to 649. It returns
	 * true at the first exact match. It always looks in DB, whatever section the caller belongs
	 * to, and returns false at once when primaRiga is greater than maxRighe.
	 */
	protected boolean isAnnotazionePresente(String annotazione, int primaRiga, int maxRighe, String modulo){
		for(int r=primaRiga;r<=maxRighe;r++){
			String riga=Util.formNum(3, r);
			for(int col=601;col<=649;col++){
				String colonna=Util.formNum(3, col);
				if(S("DB"+riga+colonna+modulo).equals(annotazione))
					return true;
			}
		}
      return false;
	}



	public String getCfDip() {
		return cfDip;
	}

	
}
