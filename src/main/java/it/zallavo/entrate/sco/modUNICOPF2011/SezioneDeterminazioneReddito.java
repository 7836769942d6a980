/*
 * Works out net income from gross income and losses for module 1 of a quadro. It zeroes the result
 * field before the main pass, checks the declared losses against income and prior losses, and then
 * writes the net result and checks it.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneDeterminazioneReddito extends Sezione{
	String reddito_lordo_perdite ; 
	String perdite_pregresse ; 
	String perdite ; 
	String reddito ;
	
	public SezioneDeterminazioneReddito(ContenutoDocumento doc, String quadro, String _reddito_lordo_perdite, String _perdite_pregresse, String _reddito) {
		// Passes the prior-losses code as the losses code too, so the check for code 1401 compares
		// a field with itself and cannot fire.
		this(doc, quadro, _reddito_lordo_perdite,_perdite_pregresse, _perdite_pregresse, _reddito) ;
	}	
	
	public SezioneDeterminazioneReddito(ContenutoDocumento doc, String quadro, String _reddito_lordo_perdite, String _perdite_pregresse, String _perdite, String _reddito) {
		super(doc,quadro) ;
		// Each field code gets the module-1 suffix, so only the first module is read.
		reddito_lordo_perdite = _reddito_lordo_perdite + "00000001" ;
		perdite_pregresse = _perdite_pregresse + "00000001" ;
		perdite = _perdite + "00000001" ; 
		reddito = _reddito + "00000001" ;
	}
	
	protected void preliquidaComponente() {
		inserisciCampo(reddito,0.0) ;
	}
	
	protected void liquidaComponente() {
		String codice ;
		long calcolato ; 

		// Losses with no positive income report code 4476; losses above a positive income report
		// code 4483.
		if ((L(reddito_lordo_perdite) <=0) && (L(perdite) > 0)) DIA(Costanti.BLOCCANTE_NO_BP, "4476", perdite, S(perdite), ""); 
		if ((L(reddito_lordo_perdite) > 0) && (L(perdite) > L(reddito_lordo_perdite) )) DIA(Costanti.BLOCCANTE_NO_BP, "4483", perdite, S(perdite), L(reddito_lordo_perdite)); 

		if (L(perdite) < L(perdite_pregresse)) DIA(Costanti.BLOCCANTE_NO_BP, "1401", perdite, S(perdite), ""); 

		//reddito netto			
		codice = reddito ;
		// Losses are deducted only from positive income: 10000-3000 gives 7000, while -2000 stays
		// -2000, and under quadro RD it becomes 0.
		calcolato = (L(reddito_lordo_perdite)>0) ? (L(reddito_lordo_perdite) - L(perdite)) :  L(reddito_lordo_perdite) ;	
		if (quadro.equals("RD") &&  calcolato < 0) calcolato = 0 ;
		inserisciCampo(codice,calcolato) ;
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP) ;
	}
}
