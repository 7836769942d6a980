package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.Trust;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Controlli sulle opzioni di consolidato, trasparenza e trust.
 */
public class ConsolidatoTrasparenza extends Sezione{

	private String  casellaConsolidato;
	private String  casellaTrasparenza;
	private String  casellaTrust;	
	private String  casella_GN;
	private String  casella_TN;
	private String  casella_PN;
	private String  casella_RN;
	

	public ConsolidatoTrasparenza(Trace d, ContenutoDocumento doc, String quadro, String casellaConsolidato, String casellaTrasparenza, String casellaTrust, String casella_GN, String casella_TN, String casella_PN, String casella_RN){
		super(d, doc, quadro);
		this.casellaConsolidato = casellaConsolidato;
		this.casellaTrasparenza = casellaTrasparenza;
		this.casellaTrust       = casellaTrust;
		this.casella_GN         = casella_GN;
		this.casella_TN         = casella_TN;
		this.casella_PN         = casella_PN;
		this.casella_RN         = casella_RN;
	}
	
	@Override
	protected void liquidaComponente() {
		String codice;

		// The first three checks all raise 5095, on the consolidato box or the trasparenza box.
		// Consolidato and trasparenza each use an exact value of 1, but any non-zero trust value
		// counts as filled.
		codice = casellaConsolidato;
		//Consolidato e trasparenza non possono essere entrambi presenti
		if (L(casellaConsolidato) == 1 && L(casellaTrasparenza) == 1){
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5095", restituisciCodiceCampo("XX" + casellaConsolidato), "");
		}
		
		codice = casellaConsolidato;
		//Controllo se la presenza del consolidato preclude la compilazione del trust
		if (L(casellaConsolidato) == 1 && L(casellaTrust) != 0){
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5095", restituisciCodiceCampo("XX" + casellaConsolidato), "");
		}

		codice = casellaTrasparenza;
		//Controllo se la presenza della trasparenza preclude la compilazione del trust
		if (L(casellaTrasparenza) == 1 && L(casellaTrust) != 0){
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5095", restituisciCodiceCampo("XX" + casellaTrasparenza), "");
		}
		
		// With consolidato set, the GN box must not be zero, or error 5096 is raised with the
		// consolidato value and "0".
		codice = casellaConsolidato;
		//Con il consolidato deve essere compilata la casella del quadro GN
		if (L(codice) == 1 && L(casella_GN) == 0){
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5096", restituisciCodiceCampo("XX" + codice), S(codice), "0");
		}
		
		// With trasparenza set, the TN box must not be zero, or error 5097 is raised.
		codice = casellaTrasparenza;
		//Con la trasparenza deve essere compilata la casella del quadro TN
		if (L(codice) == 1 && L(casella_TN) == 0){
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5097", restituisciCodiceCampo("XX" + codice), S(codice), "0");
		}

		//Controllo l'opzione trust
		Trust tr = new Trust(d, doc, quadro, casellaTrust, casella_PN, casella_RN);
		tr.liquida();
	}
}
