package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class VistoConformita extends Sezione {

	private String CF_resp_CAF;
	private String CF_CAF;
	private String CF_prof;
	private String firma;
	boolean banchePoste = false;
	
	public VistoConformita(ContenutoDocumento doc, String quadro,
			String CF_resp_CAF, String CF_CAF, String CF_prof, String firma, int tipoFornitore) {
		super(doc, quadro);
		this.CF_resp_CAF = CF_resp_CAF;
		this.CF_CAF = CF_CAF;
		this.CF_prof = CF_prof;
		this.firma = firma;
		// Provider types 7 and 8 are handled as Banche/Poste, which must leave the visto empty.
		if ((tipoFornitore == 7) || (tipoFornitore == 8) ) {
			banchePoste = true;
		}
	}

	protected void liquidaComponente() {
		
		//Se i 4 campi sono tutti nulli, non è obbligatoria la firma, quindi non facciamo alcun controllo
		if (S(CF_resp_CAF).equals("") && L(CF_CAF) == 0 && S(CF_prof).equals("") && L(firma) == 0) {
			return;
		}
		
		//Controllo sul visto
		if (banchePoste) {
			//Per le Banche/Poste il visto non deve essere compilato
			DIA(16,"1397","XXB","");
			return;
		}

		String codice = CF_resp_CAF;

		// A filled CF_CAF requires CF_resp_CAF; a filled CF_resp_CAF that is fully numeric gives
		// 1013.
		if ( (L(CF_CAF) != 0) && (S(codice).length() == 0) ) {
			DIA(16,"1016",restituisciCodiceCampo("XX" + codice),"");
		} else if ( Util.isNumericoAssoluto(S(codice) ) ) 
				DIA(16,"1013",restituisciCodiceCampo("XX" + codice),S(codice)) ;

		codice = firma;
		//Campo vuoto
		if (L(codice) == 0) {
			DIA(Costanti.WARNING_CONTROLLI,"1310", restituisciCodiceCampo("XX" + codice), "");
		} else {
			//Se ha compilato la firma (il quadro deve essere stato sicuramente compilato) allora controllo che abbia compilato almeno un CF
			if ((S(CF_resp_CAF).length() == 0) && (S(CF_prof).length() == 0)) {
				DIA(16,"1016",restituisciCodiceCampo("XX" + CF_resp_CAF),"");					
			}
		}
		
		// The reverse pairing: CF_resp_CAF requires CF_CAF.
		codice = CF_CAF;
		if ( (S(CF_resp_CAF).length() != 0) && (L(codice) == 0) ) {
			DIA(16,"1016",restituisciCodiceCampo("XX" + codice),"");
		}
		
		codice = CF_prof;
		// CF_prof excludes the CAF fields; both 1365 and the numeric check below can fire for the
		// same value.
		if ( ((S(CF_resp_CAF).length() != 0) || (L(CF_CAF) != 0)) && (S(codice).length() != 0) ) {
			DIA(16,"1365",restituisciCodiceCampo("XX" + codice),"");
		}
		
		if ( (S(codice).length() != 0) && Util.isNumericoAssoluto(S(codice)) ) 
				DIA(16,"1013",restituisciCodiceCampo("XX" + codice),S(codice)) ;

	}

}
