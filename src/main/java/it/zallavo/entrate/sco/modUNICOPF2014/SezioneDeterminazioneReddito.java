/*
 * Computes a quadro's income after losses, with every field code fixed to module 1 by the
 * "00000001" suffix. preliquidaComponente zeroes the income field. liquidaComponente then checks
 * the losses against the gross income and writes gross minus losses, or just the gross when it is
 * not positive. Last, it compares that value with the field through controllaUguaglianza.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneDeterminazioneReddito extends Sezione {

	String reddito_lordo_perdite,
		   perdite_pregresse,
		   perdite,
		   reddito;
		
	public SezioneDeterminazioneReddito(Trace d, ContenutoDocumento doc, String quadro, String _reddito_lordo_perdite, String _perdite_pregresse, String _reddito){
		// The shorter constructor uses the prior-losses field as the losses field too, so check
		// 1401 can never fire.
		this(d,doc, quadro,_reddito_lordo_perdite, _perdite_pregresse, _perdite_pregresse,_reddito);
	}
	
	public SezioneDeterminazioneReddito(Trace d, ContenutoDocumento doc, String quadro, String _reddito_lordo_perdite, String _perdite_pregresse,String _perdite, String _reddito){
		super(d,doc,quadro);
		
		reddito_lordo_perdite    = _reddito_lordo_perdite + "00000001";
		perdite_pregresse      = _perdite_pregresse + "00000001";
		perdite                = _perdite + "00000001";
		reddito                = _reddito + "00000001";
	}
	
	protected void preliquidaComponente() {
		inserisciCampo(reddito, 0.0);
	}
	
	protected void liquidaComponente() {
		String codice;
		long calcolato;

		// Losses are rejected when there is no positive gross (4476), when they exceed the gross
		// (4483), or when they are below the prior losses (1401).
		if (L(reddito_lordo_perdite) <= 0 && L(perdite) > 0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4476", perdite, S(perdite), ""); 

		if (L(reddito_lordo_perdite) > 0 && L(perdite) > L(reddito_lordo_perdite))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4483", perdite, S(perdite), L(reddito_lordo_perdite)); 

		if (L(perdite) < L(perdite_pregresse))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1401", perdite, S(perdite), ""); 

		codice = reddito;
		// For example gross 5000 with losses 2000 gives 3000, while gross −300 stays −300, or
		// becomes 0 for quadro RD.
		if (L(reddito_lordo_perdite) > 0) 
			calcolato = L(reddito_lordo_perdite) - L(perdite);
		else 
			calcolato = L(reddito_lordo_perdite);
		
		// per il quadro RD il reddito non puo' essere negativo
		if (quadro.equals("RD") && calcolato < 0) calcolato = 0;
		
		inserisciCampo(codice,  calcolato);
		// The comparison runs after the computed value has been written with inserisciCampo.
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
}
