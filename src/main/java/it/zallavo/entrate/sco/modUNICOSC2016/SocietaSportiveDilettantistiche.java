/*
 * Liquidates a four-row section whose field codes the constructor fixes from quadro, primaRiga and
 * modulo. Proventi and reddito are in row primaRiga, columns 001 and 002. Plusvalenze are in
 * primaRiga+1 and deductible losses in primaRiga+2. Unoffset losses and imponibile are in
 * primaRiga+3, columns 001 and 002. liquidaComponente computes reddito as 3% of proventi and
 * bounds deductible losses by reddito plus plusvalenze and by the caller's analytical losses. It
 * then carries forward the remainder and computes the imponibile.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SocietaSportiveDilettantistiche extends Sezione {
	
	private String proventi = "";
	private String reddito = "";
	private String plusvalenze = "";
	
	
	private String perdite_scomputabili = "";
	private String perdite_non_compensate = "" ;
	
	private String imponibile = "";

	/**
	 * Supplied by the caller; serves both as the upper bound for deductible losses and as the base
	 * of the carried-forward amount.
	 */
	private long perdite_non_compensate_analitica = 0;
	
	
	public SocietaSportiveDilettantistiche(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, long perdite_non_compensate_analitica, String modulo)
	{
		super(d, doc, quadro, primaRiga);
		
		proventi    = quadro + Util.formNum(3,primaRiga)   + "001" + modulo;
		
		reddito    = quadro + Util.formNum(3,primaRiga)   + "002" + modulo;
		plusvalenze    = quadro + Util.formNum(3,primaRiga+1)   + "001" + modulo;
		perdite_scomputabili  = quadro + Util.formNum(3,primaRiga+2)   + "001" + modulo;
		perdite_non_compensate  = quadro + Util.formNum(3,primaRiga+3)   + "001" + modulo;
		
		imponibile = quadro + Util.formNum(3,primaRiga+3)   + "002" + modulo;
		
		this.perdite_non_compensate_analitica =  perdite_non_compensate_analitica;

	}
	
	protected void liquidaComponente()
	{
	
		// calcolo il reddito
		double calcolato=0.0;
		String codice = reddito;
		// E.g. proventi 50000 give 1500; the check runs only when the declared value differs by
		// more than 1.
		calcolato = Math.round(D(proventi)*0.03);
		inserisciCampo(codice, calcolato);
		// tolleranza di 1 euro sul reddito calcolato
		if (Math.abs(D(codice)-calcolato)>1)	
			controllaMoltiplicazione(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		
		// le perdite scomputabili non possono superare reddito e plusvalenze
		codice = this.perdite_scomputabili;
		calcolato = L(reddito) + L(plusvalenze);
		if (L(codice)>calcolato)
			DIA(((InfUnico)d.getInf()).CONFERMA, "5484", codice, S(codice), calcolato);
		
	
		// le perdite scomputabili non possono superare le perdite non compensate
		calcolato = perdite_non_compensate_analitica;
		if (L(codice)>calcolato)
			DIA(((InfUnico)d.getInf()).CONFERMA, "5485", codice, S(codice), calcolato);
		
		
		// riporto in avanti le perdite non scomputate
		calcolato = 0.0;
		codice = this.perdite_non_compensate;
		// The carry-forward is nonzero only if reddito plus plusvalenze is positive; e.g. 10000
		// analytical minus 4000 deducted gives 6000, floored at 0.
		if (L(reddito) + L(plusvalenze) > 0)
			calcolato = Math.max(0, perdite_non_compensate_analitica-L(perdite_scomputabili));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);
		
		
		// liquido l'importo imponibile		
		codice = imponibile;
		// No floor here: reddito 1500, plusvalenze 0 and losses 2000 give -500.
		calcolato = L(reddito) + L(plusvalenze) - L(perdite_scomputabili);
		inserisciCampo(codice, calcolato);
		if (L(codice)!=calcolato)
			DIA(((InfUnico)d.getInf())	.CONFERMA, "1018", codice, S(codice), calcolato);
	}
	
	

}
