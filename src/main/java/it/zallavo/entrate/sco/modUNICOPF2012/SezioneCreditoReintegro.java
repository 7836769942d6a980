/*
 * Computes the reintegration credit by summing CR columns 005 plus 004 minus 006 over every CR
 * module, then subtracting the amount from the other quadro and flooring at zero. For quadro CM
 * the result is capped at tetto, and the declared value is checked against that cap. The computed
 * value is then stored, and a larger declared value raises diagnostic 1027 at level rc.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneCreditoReintegro extends Sezione {

	private String 	creditoReintegro;
	private long	creditoReintegro_altro_quadro;
	private long	tetto;
	private int		rc;
	
	public SezioneCreditoReintegro(Trace d, ContenutoDocumento doc, String quadro, String creditoReintegro, long creditoReintegro_altro_quadro, int rc) {
		// Passes tetto 0, so with quadro CM this form always caps the credit at zero.
		this(d, doc, quadro, creditoReintegro, creditoReintegro_altro_quadro, 0, rc);
	}
	
	public SezioneCreditoReintegro(Trace d, ContenutoDocumento doc, String quadro, String creditoReintegro, long creditoReintegro_altro_quadro, long tetto, int rc) {
		super(d, doc, quadro);
		this.creditoReintegro = creditoReintegro;
		this.creditoReintegro_altro_quadro = creditoReintegro_altro_quadro;
		this.tetto = tetto;
		this.rc = rc;
	}
	
	protected void liquidaComponente() {
		
		long 
			creditoReintegroPensione = 0;
		int
			numMaxMod = doc.dich.maxModuliDaQuadro("CR");
		
		for (int indmod=1; indmod <= numMaxMod; indmod++) {
			// Builds, from the module number, the width-8 suffix appended to each CR field code.
			String mioModello = Util.formNum(8, indmod);

			// CR012005 + CR012004 - CR012006 di ogni modulo
			creditoReintegroPensione += L("CR012005" + mioModello) 
			 					 + L("CR012004" + mioModello) -
			 					L("CR012006" + mioModello);				
		}
		
		String codice   = creditoReintegro;
		// Example: modules giving (300+100-50) and (200+0-0) sum to 550; with 150 from the other
		// quadro this is 400, then 250 if quadro is CM and tetto is 250.
		long calcolato = creditoReintegroPensione - creditoReintegro_altro_quadro;
		
		if (calcolato < 0) calcolato = 0;
		
		// il controllo sul tetto viene fatto SOLO per il quadro CM
		if (quadro.equals("CM")) {			
			if (!d.getInf().ASSISTENZA) {
				if (D(codice) > tetto)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1027", codice.substring(0,8), S(codice), calcolato);
			}
			if (calcolato > tetto)
				calcolato = tetto;
		}
		
		inserisciCampo(codice, calcolato); 
				
		if (L(codice) > calcolato)
			DIA(rc,"1027", codice.substring(0,8), S(codice), calcolato);
	}
}
