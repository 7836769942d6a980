/*
 * Cross-checks the counters in ctrCertOp against the document kind chosen by fields B10 and B11,
 * and only when currentSystem is 1. Each mismatch calls DIA with a blocking code from 8022 to
 * 8027.
 */
package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class CongruenzaCU extends Sezione implements ConstantCUR15{
	
	/**
	 * Kept as passed in, not copied; indices 0, 3, 4 and 5 are read, so it must be non-null with
	 * at least six entries whenever currentSystem is 1.
	 */
	private int[] ctrCertOp = null;
	
	public CongruenzaCU(Trace d,ContenutoDocumento doc,int[] ctrCertOp) {
		super(d, doc, "");
		this.ctrCertOp = ctrCertOp;
	}

	protected void liquidaComponente() {
		if (d.getInf().currentSystem == 1) {
			
			// This check and the next one can both fire: indices 0, 3 and 4 all at 1 give both
			// 8023 and 8022.
			if (ctrCertOp[3] > 0 && (ctrCertOp[4] > 0 || ctrCertOp[5] > 0))
				DIA(d.getInf().BLOCCANTE_NO_BP, "8023", "", "");

			if (ctrCertOp[0] > 0 && (ctrCertOp[4] > 0 || ctrCertOp[5] > 0))
				DIA(d.getInf().BLOCCANTE_NO_BP, "8022", "", "");

			boolean isOrdinaria = false;
			boolean isAnnSost = false;
			boolean isAnnullata = false;
			boolean isSostitutiva = false;
			// Exactly one flag ends true: B10 with B11, B10 alone, B11 alone, or neither. Each
			// kind then needs its own counters positive and the others zero, so B10 alone with
			// index 4 at 2 and indices 3 and 5 at 0 passes.
			if(doc.esisteCampo("B10") && doc.esisteCampo("B11")){
				isAnnSost = true;
			}
			else if(doc.esisteCampo("B10")){
				isAnnullata = true;
			}
			else if(doc.esisteCampo("B11")){
				isSostitutiva = true;
			}
			else
				isOrdinaria = true;
	
			// un file telematico vale come solo modulo ordinario
			if (isOrdinaria && (ctrCertOp[3] < 1 || ctrCertOp[4] > 0 || ctrCertOp[5] > 0))
				DIA(d.getInf().BLOCCANTE_NO_BP, "8024", "", "");
			
			// un file telematico vale come solo modulo annullata
			if (isAnnullata && (ctrCertOp[4] < 1 || ctrCertOp[3] > 0 || ctrCertOp[5] > 0))
				DIA(d.getInf().BLOCCANTE_NO_BP, "8025", "", "");
			
			// un file telematico vale come solo modulo sostitutiva
			if (isSostitutiva && (ctrCertOp[5] < 1 || ctrCertOp[3] > 0 || ctrCertOp[4] > 0))
				DIA(d.getInf().BLOCCANTE_NO_BP, "8026", "", "");
			
			// un file telematico vale come solo modulo sostitutiva e annullata
			if(isAnnSost && (ctrCertOp[4] < 1 || ctrCertOp[5] < 1 || ctrCertOp[3] > 0))
				DIA(d.getInf().BLOCCANTE_NO_BP, "8027", "", "");
		}

	}
}
