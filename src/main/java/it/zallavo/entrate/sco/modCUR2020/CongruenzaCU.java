/*
 * Runs only when currentSystem is 1. It checks that the certificate counters in ctrCertOp agree
 * with each other and with fields B10 and B11, raising a blocking diagnostic from 8022 to 8027 for
 * each mismatch. Slots 0, 4, 5 and 6 are read, so the caller's array needs at least seven entries.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class CongruenzaCU extends Sezione implements ConstantCUR20{
	private int[] ctrCertOp = null;//array dei contatori dei certificati presenti nel documento
	
	//costruttore
	public CongruenzaCU(Trace d,ContenutoDocumento doc,int[] ctrCertOp){
		super(d,doc, "");
		this.ctrCertOp=ctrCertOp;
	}
	
	@Override
	protected void liquidaComponente() {
		if (d.getInf().currentSystem == 1){
			if( ctrCertOp[4]>0 && (ctrCertOp[5]>0 || ctrCertOp[6]>0)){// CERT. ANNULL./SOST. CON ALTRE TIPOLOGIA CERT.
				DIA(d.getInf().BLOCCANTE_NO_BP,"8023","","");
			}
			if ( ctrCertOp[0] > 0  && (ctrCertOp[5]>0 || ctrCertOp[6]>0))    DIA(d.getInf().BLOCCANTE_NO_BP,"8022","","");// ORDINARIA CON ALTRE TIPOLOGIA CERT. 
			boolean isOrdinaria=false;
			boolean isAnnSost=false;
			boolean isAnnullata=false;
			boolean isSostitutiva=false;
			// Exactly one flag becomes true. B10 with B11 is tested first, so a document carrying
			// both is judged only by the 8027 rule.
			if(doc.esisteCampo("B10") && doc.esisteCampo("B11")) isAnnSost=true;
			else if (doc.esisteCampo("B10")) isAnnullata=true;
			else if (doc.esisteCampo("B11")) isSostitutiva=true;
			else  isOrdinaria=true; 
			// Each case wants its own slot at one or more and the other two of slots 4 to 6 at
			// zero; for example isAnnullata with ctrCertOp[5]=2 and ctrCertOp[6]=1 raises 8025.
			if(isOrdinaria && ( ctrCertOp[4]<1  || ctrCertOp[5]>0 || ctrCertOp[6]>0))    DIA(d.getInf().BLOCCANTE_NO_BP,"8024","","");
			if(isAnnullata && ( ctrCertOp[5]<1  || ctrCertOp[4]>0 || ctrCertOp[6]>0))    DIA(d.getInf().BLOCCANTE_NO_BP,"8025","","");
			if(isSostitutiva && ( ctrCertOp[6]<1  || ctrCertOp[4]>0 || ctrCertOp[5]>0))    DIA(d.getInf().BLOCCANTE_NO_BP,"8026","","");
			if(isAnnSost && (( ctrCertOp[5]<1  || ctrCertOp[6]<1) || ctrCertOp[4]>0))    DIA(d.getInf().BLOCCANTE_NO_BP,"8027","","");//ANN/SOST CON ALTRO TIPO CERT.
		}
	}	
	
}
