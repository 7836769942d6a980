/*
 * Adds up column 6 of every CR module whose column 1 equals 6, caps that total at the supplied
 * capacity, and stores and checks the result as the credit used. It then stores and checks the
 * rest of the total as the residual credit.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoAlloggiSociali extends Sezione {
	
	private long capienza;
	private int rc;
	public SezioneCreditoAlloggiSociali(Trace d, ContenutoDocumento doc,
			String quadro, long capienza, int rc) {
		super(d, doc, quadro);
		this.capienza=capienza;
		this.rc=rc; 	
	}

	@SuppressWarnings("unused")
	@Override
	protected void liquidaComponente() {
		
		long calcolato=0;
		DatiComuniIrpef qn=new DatiComuniIrpef(doc,quadro);
		long credito_spettante=0;
		/* totalizzazione CR */
		String modulo;
		int numMaxMod =doc.dich.maxModuliDaQuadro("CR");
		for(int indmod=1; indmod<=numMaxMod; indmod++)
		{
			// Each module is addressed by an eight-digit suffix, so module 2 gives "00000002".
			modulo=Util.formNum(8, indmod);
			/* Totalizzazione */
			if(L("CR031001"+modulo)==6)
				credito_spettante+=L("CR031006"+modulo);
		}
		String codice = qn.creditoAlloggiSocialiUtilizzato;
		// For example, a total of 1000 with capacity 600 gives 600 used and 400 residual.
		calcolato = Math.min(credito_spettante,capienza);
		inserisciCampo(codice, calcolato); 	
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		codice = qn.creditoResiduo42;
		// The residual is read back from the field just inserted, so this step must follow the
		// used-credit insertion.
		calcolato = credito_spettante-L(qn.creditoAlloggiSocialiUtilizzato);
		inserisciCampo(codice, calcolato); 	
		// The residual check uses a different severity than the used-credit check.
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
	}

}
