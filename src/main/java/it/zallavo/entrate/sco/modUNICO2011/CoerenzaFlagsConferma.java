package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class CoerenzaFlagsConferma extends Sezione {
	private String[][] caselleDichiarazioni = new String[3][];
	private String casella_conferma;

	/**
	 * Row offsets from primaRiga and indexes into caselleDichiarazioni; the three constructor
	 * arrays must keep this order.
	 */
	private static int REDDITI = 0;
	private static int IVA = 1;
	private static int STUDI = 2;
	
	
	public CoerenzaFlagsConferma(ContenutoDocumento doc, String quadro, String casella_conferma, int primoCampoFlagConferma, int ultimoCampoFlagConferma, String[] CaselleRedditi, String[] CaselleIVA, String[] CaselleStudi) {
		super(doc, quadro, primoCampoFlagConferma, ultimoCampoFlagConferma);
		
		this.casella_conferma = casella_conferma;
		
		caselleDichiarazioni[REDDITI] = CaselleRedditi;
		caselleDichiarazioni[IVA] = CaselleIVA;
		caselleDichiarazioni[STUDI] = CaselleStudi;
	}

	/**
	 * Checks in both directions that the confirmation box and the flags from primaRiga to
	 * ultimaRiga agree, then checks each declaration type flag against its boxes.
	 */
	protected void liquidaComponente() {
		/* Verifica reciproca della coerenza tra flag di conferma e i campi ad essi associati */
		String codice = casella_conferma;
		// se è espressa la volontà di confermare la dichiarazione
		if ( (L(codice) == 1) && (!Util.esisteAlmenoUnCampo(doc.recB, primaRiga, ultimaRiga)) ) {
			// ma non c'è alcun valore nei flag da primaRiga a ultimaRiga --> DIAGN 1357, blocc
			DIA(Costanti.BLOCCANTE_NO_BP, "1357", restituisciCodiceCampo("XX" + codice), S(codice));
		}
		// se la volontà è di lasciare la dichiarazione non firmata
		if ( (L(codice) == 0) && (Util.esisteAlmenoUnCampo(doc.recB, primaRiga, ultimaRiga)) ) {
			// ma c'è un valore in qualche flag fra primaRiga e ultimaRiga --> DIAGN 1358, blocc
			DIA(Costanti.BLOCCANTE_NO_BP, "1358", restituisciCodiceCampo("XX" + codice), S(codice));
		}
		
		// se è espressa la volontà di presentare un quadro del dichiarativo
		for (int i=0; i<caselleDichiarazioni.length; i++) {
			// Flag for declaration type i is read from row B(primaRiga + i), so the flags must sit
			// on consecutive rows in REDDITI, IVA, STUDI order.
			codice = "B" + (primaRiga + i);
			if ( (L(codice) == 1) && (!presenzaTipoDichiarazione(caselleDichiarazioni[i], i)) ) {
				// ma nell'apposita sezione non c'è alcun valore, DIAGN 1356, blocc
				DIA(Costanti.BLOCCANTE_NO_BP, "1356", restituisciCodiceCampo("XX" + codice), S(codice));
			}
		}
	}

	/**
	 * True if any box holds 1 or 2; an empty array or any other value gives false. The index i is
	 * not used.
	 */
	private boolean presenzaTipoDichiarazione(String[] caselle, int i) {
		
		for (int j=0; j<caselle.length; j++) {
			if ( (L(caselle[j]) == 1) || (L(caselle[j]) == 2) )
				return true;
		}
		
		return false;
	}

}
