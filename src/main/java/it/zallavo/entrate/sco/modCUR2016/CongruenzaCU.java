package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Whole-model consistency check between the header fields B10/B11 and the certification counters;
 * it runs only when currentSystem is 1.
 */
public class CongruenzaCU extends Sezione implements ConstantCUR16
{
	private int[] ctrCertOp = null;
	
	public CongruenzaCU(Trace d, ContenutoDocumento doc, int[] ctrCertOp)
	{
		super(d, doc, "");//perchè non c'è un quadro ma tutto il modello
		this.ctrCertOp = ctrCertOp;
	}
	
	@Override
	protected void liquidaComponente()
	{
		if (d.getInf().currentSystem == 1)
		{
			// The checks read indexes 0, 3, 4 and 5 of ctrCertOp, so the array must not be null
			// and must hold at least six entries, or this throws.
			if (ctrCertOp[3] > 0 && (ctrCertOp[4] > 0 || ctrCertOp[5] > 0))
					//in un modello non possono coesistere certificazioni ordinarie e annullate o sostitutive
				DIA(d.getInf().BLOCCANTE_NO_BP, "8023", "", "");
			if (ctrCertOp[0] > 0 && (ctrCertOp[4] > 0 || ctrCertOp[5] > 0))
				//in un modello non possono coesistere certificazioni di fusione e annullate o sostitutive
				DIA(d.getInf().BLOCCANTE_NO_BP, "8022", "", "");
			// Exactly one of the four flags is set, so only one of the checks below can fire; B10
			// together with B11 takes precedence over either one alone.
			boolean isOrdinaria=false, isAnnSost=false, isAnnullata=false, isSostitutiva=false;
			if (doc.esisteCampo("B10") && doc.esisteCampo("B11"))
				isAnnSost = true;
			else if (doc.esisteCampo("B10"))
				isAnnullata = true;
			else if (doc.esisteCampo("B11"))
				isSostitutiva = true;
			else
				isOrdinaria = true;
			if (isOrdinaria)
			{				
				// An ordinary model needs at least one counter at index 3 and none at 4 or 5; an
				// empty model, with all counters at zero, also raises 8024.
				if (ctrCertOp[3] < 1 || ctrCertOp[4] > 0 || ctrCertOp[5] > 0)
					//se il modello e' ordinario devo avere solo certificazioni ordinarie
					DIA(d.getInf().BLOCCANTE_NO_BP, "8024", "", "");
			}
			if (isAnnullata)
			{				
				if (ctrCertOp[4] < 1 || ctrCertOp[3] > 0 || ctrCertOp[5] > 0)
					//se il modello non e' ordinario e c'e' l'annullamento devo avere solo certificazioni annullate
					DIA(d.getInf().BLOCCANTE_NO_BP, "8025", "", "");
			}
			if (isSostitutiva)
			{				
				if (ctrCertOp[5] < 1 || ctrCertOp[3] > 0 || ctrCertOp[4] > 0)
					//se il modello non e' ordinario e c'e' una quadratura sostitutiva, devo avere solo certificazioni sostitutive
					DIA(d.getInf().BLOCCANTE_NO_BP, "8026", "", "");
			}
			if (isAnnSost)
			{				
				// Both index 4 and index 5 must be non-zero here, while the single-flag cases
				// reject the other non-ordinary counter.
				if (ctrCertOp[4] < 1 || ctrCertOp[5] < 1 || ctrCertOp[3] > 0)
					//se il modello non e' ordinario e c'e' l'annullamento di una quadratura sostitutiva, ci devono stare unicamente certificazioni annullate/sostitutive
					DIA(d.getInf().BLOCCANTE_NO_BP, "8027", "", "");
			}			
		}
	}
}
