/*
 * Computes and checks rows RQ082 to RQ085 of module 1. Column 3 of RQ082 and of RQ083 is column 1
 * minus column 2; RQ084 col. 1 sums them, the substitute tax applies to that sum, and RQ085 col. 2
 * is 13% of col. 1. Every mismatch is reported at severity rc.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Sezione Assegnazione Beni 
 * (Righi RQ082 - RQ083 - RQ084 - RQ085)
 */
public class SezioneAssegnazioneBeniSoci extends Sezione{

	int rc;
	
	public SezioneAssegnazioneBeniSoci(Trace d, ContenutoDocumento doc, String quadro, int rc) {
		super(d, doc, quadro);
		this.rc=rc;
	}
	

	@Override
	protected void preliquidaComponente() {
		// The three derived fields start at zero before the computation fills them in.
		inserisciCampo("RQ08200300000001",0.0);
		inserisciCampo("RQ08300300000001",0.0);
		inserisciCampo("RQ08400100000001",0.0);
	}

	//
	// Controlli: righi RQ082, RQ083, RQ084 e RQ085
	//
	@Override
	protected void liquidaComponente() {
	
		// RQ082 col. 3 **********************
		String codice = "RQ08200300000001";
		long calcolato = L("RQ08200100000001") - L("RQ08200200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,rc);
	
		// RQ083 col. 3 **********************
		codice = "RQ08300300000001";
		calcolato=  L("RQ08300100000001") - L("RQ08300200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,rc);
		
		// RQ084 col. 1 **********************
		codice = "RQ08400100000001";
		// The sum is floored at zero, e.g. RQ082 col. 3 -500 and RQ083 col. 3 200 gives 0.
		calcolato=  Math.max(0, L("RQ08200300000001") + L("RQ08300300000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,rc);
		
		// RQ084 col. 3: imposta sostitutiva (10,5% se presente col. 2, altrimenti 8%) **********************
		double imposta_sostitutiva = 0;
		// The rate depends only on whether col. 2 exists, e.g. 10000 gives 1050 with it and 800
		// without; the result is not rounded here.
		if( doc.dich.esisteCampo("RQ08400200000001") )
			imposta_sostitutiva = D("RQ08400100000001") * 0.105;
		else imposta_sostitutiva = D("RQ08400100000001") * 0.08;
			
		codice = "RQ08400300000001";
		inserisciCampo(codice, imposta_sostitutiva);
		controllaMoltiplicazione(codice, imposta_sostitutiva,rc);
		
		// RQ085 col. 2 **********************
		codice = "RQ08500200000001";
		// Rounded to a whole amount, e.g. 1000 gives 130.
		calcolato= Math.round (L("RQ08500100000001") * 0.13);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,rc);
		

	}
	
	
}
