/*
 * Works out the pension reintegration credit: CR012004 minus CR012005 is summed over every CR
 * module, the credit already used in earlier sections is subtracted, and the result is floored at
 * zero. The cap applies only when the quadro is CM. The computed value is then written, and code
 * 1027 is reported if the stored value is greater than it.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneCreditoReintegro extends Sezione{
	private String creditoReintegro ;
	private long creditoReintegro_altro_quadro ;  //crediti sezioni precedenti 
	private long tetto ;
	private int rc ;
	
	public SezioneCreditoReintegro(ContenutoDocumento doc, String quadro, String creditoReintegro, long creditoReintegro_altro_quadro, int rc) {
		// This form sets tetto to 0, so under quadro CM the computed credit is always capped to 0.
		this(doc,quadro,creditoReintegro,creditoReintegro_altro_quadro,0,rc) ;
	}
	
	public SezioneCreditoReintegro(ContenutoDocumento doc, String quadro, String creditoReintegro, long creditoReintegro_altro_quadro, long tetto, int rc) {
		super(doc,quadro) ;
		this.creditoReintegro = creditoReintegro ;
		this.creditoReintegro_altro_quadro = creditoReintegro_altro_quadro ;
		this.tetto = tetto ;
		this.rc = rc ;
	}
	
	protected void liquidaComponente() {
		int indmod ;
		String mioModello ;
		long calcolato ; 
		String codice ;
		long creditoReintegroPensione = 0 ;

		//Lettura elementi provenienti dai diversi moduli
		int numMaxMod = doc.dich.maxModuliDaQuadro("CR") ;
		for (indmod = 1; indmod <= numMaxMod; indmod++) {
			mioModello = Util.formNum(8, indmod) ;
			creditoReintegroPensione = creditoReintegroPensione + L("CR012004"+mioModello) - L("CR012005"+mioModello) ;			
		}
		
		//creditoReintegro
		codice = creditoReintegro ;
		// Example: 3000 summed over modules minus 1000 used elsewhere gives 2000; 500 minus 1000
		// would become 0.
		calcolato = creditoReintegroPensione - creditoReintegro_altro_quadro  ;
		if (calcolato < 0) calcolato = 0 ;
		// controllo e applicazione del tetto solo per il quadro CM
		if (quadro.equals("CM")) {
			if (!Costanti.ASSISTENZA && D(codice)>tetto) DIA(Costanti.BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice),calcolato) ;
			if (calcolato > tetto) calcolato = tetto ;
		}
		inserisciCampo(codice, calcolato) ;
		// Only an excess is reported; a stored value below the computed one raises nothing.
		if (L(codice)>calcolato) DIA(rc, "1027", codice.substring(0,8), S(codice),calcolato) ;
	}
}
