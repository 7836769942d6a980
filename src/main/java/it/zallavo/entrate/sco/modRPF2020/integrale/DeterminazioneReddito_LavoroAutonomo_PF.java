/*
 * Adds model-specific checks to the self-employment income section: it compares ME amounts with
 * their RE counterparts and derives RE021 from two ME amounts.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.DeterminazioneReddito_LavoroAutonomo;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Sezione di determinazione del reddito di lavoro autonomo per pf.
 */
public class DeterminazioneReddito_LavoroAutonomo_PF extends DeterminazioneReddito_LavoroAutonomo {

String colonna;
	public DeterminazioneReddito_LavoroAutonomo_PF(Trace d, ContenutoDocumento doc  ){
		super(d, doc, 1, d.getInf().BLOCCANTE_NO_BP);
		
		colonna_compensi = "002";
		colonna_totale = "003"; 
		
	}
	
	
	@Override
	protected void controlliParticolari() {
		
		// An ME amount larger than its RE counterpart raises only the confirmation-level message
		// 1416, not a blocking one.
		if (L("ME00600100000001") > L("RE00600100000001")) {
			DIA(d.getInf().CONFERMA, "1416", "ME00600100000001", "");
		}
		if (L("ME02000100000001") > L("RE02000100000001")) {
			DIA(d.getInf().CONFERMA, "1416", "ME02000100000001", "");
		}
		
		// RE021 is the difference floored at zero: ME006 500 and ME020 700 give -200, which is
		// stored as 0.
		long calcolato = L("ME00600100000001") -  L("ME02000100000001");
		if (calcolato<0) calcolato = 0;
		
		inserisciCampo("RE02100100000001",calcolato);
		
		String codice = "RE02100200000001";
		if(doc.esisteCampo(codice) && !doc.esisteCampo("RE00000100000001")) DIA(d.getInf().CONFERMA,"4403",codice,"");  //se il quadro è mancante si dà solo warning
		
	}
		

}
