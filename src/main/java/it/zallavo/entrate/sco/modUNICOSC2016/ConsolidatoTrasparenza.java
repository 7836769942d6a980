/*
 * Cross-checks three boxes of one quadro: consolidato, trasparenza and trust. It raises diagnostic
 * 5095 when they are combined, and 5096 or 5097 when consolidato or trasparenza is set while its
 * count box (GN or TN) is zero. After that it hands the trust box, together with the PN and RN
 * codes, to a Trust component. The constructor only stores box codes; all reading happens in
 * liquidaComponente.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.Trust;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ConsolidatoTrasparenza extends Sezione {
	
	/**
	 * Codice casella "Consolidato nazionale"
	 */
	private String casellaConsolidato;
	/**
	 * Codice casella "Opzione per la trasparenza"
	 */
	private String casellaTrasparenza;
	/**
	 * Codice casella "Trust"
	 * 
	 */
	private String casellaTrust;
	
	/**
	 * Codice casella "n° di società/ente... soggetti al consolidato nazionale trasmessi nello specifico riquadro"
	 */
	private String casella_GN;
	
	/**
	 * Codice casella "n° di società/ente... che partecipano in trasparenza trasmessi nello specifico riquadro"
	 */
	private String casella_TN;
	
	/**
	 * Codice casella del quadro PN
	 * 
	 */
	private String casella_PN;
	
	/**
	 * Codice casella del quadro RN
	 * 
	 */
	private String casella_RN;
	
	/**
	 * All arguments are box codes, not values; they are read only later, when liquidaComponente
	 * runs.
	 */
	public ConsolidatoTrasparenza(Trace d, ContenutoDocumento doc,
			String quadro, String casellaConsolidato, String casellaTrasparenza, String casellaTrust, String casella_GN, String casella_TN, String casella_PN, String casella_RN) {
		super(d, doc, quadro);
		
		this.casellaConsolidato = casellaConsolidato;
		this.casellaTrasparenza = casellaTrasparenza;
		this.casellaTrust = casellaTrust;
		this.casella_GN = casella_GN;
		this.casella_TN = casella_TN;
		this.casella_PN = casella_PN;
		this.casella_RN = casella_RN;
	}
	
	/**
	 * Runs the five checks in order, each at the BLOCCANTE_NO_BP level from the shared InfUnico,
	 * and then runs the trust checks.
	 */
	protected void liquidaComponente() {
		String codice = casellaConsolidato;
		
		// Both consolidato and trasparenza set to 1 is reported once, against the consolidato box.
		if (L(casellaConsolidato)==1 && L(casellaTrasparenza)==1)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5095", restituisciCodiceCampo("XX" + casellaConsolidato), "");
		
		codice = casellaConsolidato;
		// Any nonzero trust value conflicts here, not only 1; for example consolidato 1 with trust
		// 2 still raises 5095.
		if (L(casellaConsolidato)==1 && L(casellaTrust)!=0)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5095", restituisciCodiceCampo("XX" + casellaConsolidato), "");
		
		codice = casellaTrasparenza;
		// The same trust conflict for trasparenza is reported against the trasparenza box instead.
		if (L(casellaTrasparenza)==1 && L(casellaTrust)!=0)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5095", restituisciCodiceCampo("XX" + casellaTrasparenza), "");
		
		codice = casellaConsolidato;
		// For example, with the codes LiquidatoreU60 passes (B18 and B139): B18 = 1 and B139 = 0
		// raises 5096, with the box value and the expected "0" as extra arguments.
		if (L(codice)==1 && L(casella_GN)==0)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5096", restituisciCodiceCampo("XX" + codice), S(codice), "0");
		
		codice = casellaTrasparenza;
		// Mirrors the 5096 check, pairing trasparenza with the TN count box and raising 5097.
		if (L(codice)==1 && L(casella_TN)==0)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5097", restituisciCodiceCampo("XX" + codice), S(codice), "0");
		
		// Trust receives the same quadro and the trust, PN and RN codes, and is run at once, so
		// its checks come after all of the above.
		Trust tr = new Trust(d, doc, quadro, casellaTrust, casella_PN, casella_RN);
		tr.liquida();
	}
}
