/*
 * Runs front-page consistency checks among the consolidato, trasparenza and trust boxes and the
 * boxes declaring quadri GN and TN. The constructor only stores the box codes. liquidaComponente
 * reads them, reports each conflict through DIA at the BLOCCANTE_NO_BP level, and ends by building
 * a Trust check on the trust, PN and RN boxes and running it. LiquidatoreU60 wires it with B18,
 * B19, B12, B139, B138, B156 and B120.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.Trust;

public class ConsolidatoTrasparenza extends Sezione {

	private String casellaConsolidato;
	private String casellaTrasparenza;
	private String casellaTrust;
	private String casella_GN;
	private String casella_TN;
	private String casella_PN;
	private String casella_RN;


	public ConsolidatoTrasparenza(Trace d,ContenutoDocumento doc,String quadro,String casellaConsolidato, String casellaTrasparenza, String casellaTrust, String casella_GN, String casella_TN, String casella_PN, String casella_RN){
		super(d,doc,quadro);
		this.casellaConsolidato = casellaConsolidato;
		this.casellaTrasparenza = casellaTrasparenza;
		this.casellaTrust = casellaTrust;
		this.casella_GN = casella_GN;
		this.casella_TN = casella_TN;
		this.casella_PN = casella_PN;
		this.casella_RN = casella_RN;
	}

	protected void liquidaComponente(){
		String codice; 
		codice = casellaConsolidato;
		// Code 5095 is raised once for each clashing pair, so consolidato, trasparenza and a
		// nonzero trust together yield three reports: two on the consolidato box and one on the
		// trasparenza box.
		if(L(casellaConsolidato)==1 && L(casellaTrasparenza)==1){
			// The argument to restituisciCodiceCampo is "XX" followed by the box code, e.g.
			// "XXB18" with the wiring used by LiquidatoreU60.
			DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5095",restituisciCodiceCampo("XX" + casellaConsolidato ),"");
		}

		codice = casellaConsolidato;
		// The trust box counts as set for any nonzero value, not only for 1.
		if(L(casellaConsolidato)==1 && L(casellaTrust)!=0){
			DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5095",restituisciCodiceCampo("XX" + casellaConsolidato ),"");
		}

		codice = casellaTrasparenza;
		if(L(casellaTrasparenza)==1 && L(casellaTrust)!=0){
			DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5095",restituisciCodiceCampo("XX" + casellaTrasparenza ),"");
		}

		//se e' barrata la casella consolidato bisogna verificare se ha il quadro GN
		codice = casellaConsolidato;
		if(L(codice)==1 && L(casella_GN)==0){				
			// Besides the field code, 5096 and 5097 carry the S value of the ticked box and the
			// literal "0".
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,
				"5096",
				restituisciCodiceCampo("XX" + codice),S(codice),"0");
		}

		//se e' barrata la casella trasparenza bisogna verificare se ha il quadro TN
		codice = casellaTrasparenza;
		if(L(codice)==1 && L(casella_TN)==0){				
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,
				"5097",
				restituisciCodiceCampo("XX" + codice),S(codice),"0");
		}

		/* Controllo caselle trust */

		Trust tr = new Trust(d,doc,quadro, casellaTrust, casella_PN, casella_RN);
		tr.liquida();			
	}
	
}
