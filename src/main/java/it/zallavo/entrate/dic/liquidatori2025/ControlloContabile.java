package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * ControlloContabile
 * controlli di coerenza sui soggetti indicati nel record B
 */
public  class ControlloContabile extends Sezione {
    /**
     * Five subjects are checked, each one a triple of fields starting at progrPrimoSoggetto:
     * subject type, then CF, then the signature flag.
     */
    int progrPrimoSoggetto;
	protected void liquidaComponente() {
		String codiceSoggetto = "";
		String codiceCF = "";
		String codiceFirma = "";
		boolean soggetto1 = false;
		boolean soggetto2 = false;
		boolean soggetto3 = false;
		boolean soggetto4 = false;
		// For example, with progrPrimoSoggetto 10 the loop reads B10/B11/B12 up to B22/B23/B24.
		for (int i = progrPrimoSoggetto; i < progrPrimoSoggetto+15; i+=3) {
			codiceSoggetto = "B"+i;
			codiceCF = "B"+String.valueOf(i+1);
			codiceFirma = "B"+String.valueOf(i+2);
			// Valore in codiceSoggetto
			int valCodiceSoggetto = I(codiceSoggetto);
			String valCodiceCF = S(codiceCF);
			// These flags record which subject types appeared in any of the five triples. They
			// drive the cross checks after the loop.
			if (!soggetto1 && valCodiceSoggetto == 1)
				soggetto1 = true;
			if (!soggetto2 && valCodiceSoggetto == 2)
				soggetto2 = true;
			if (!soggetto3 && valCodiceSoggetto == 3)
				soggetto3 = true;
			if (!soggetto4 && valCodiceSoggetto == 4)
				soggetto4 = true;
			
			// Se codiceSoggetto = 0 allora non deve essere presente neanche CF
			if (valCodiceSoggetto == 0 && valCodiceCF.trim().length() != 0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceSoggetto),"");
			
			// Se codice soggetto o codiceFirma sono valorizzati allora deve essere presente anche il CF
			if ((valCodiceSoggetto != 0 || I(codiceFirma) != 0) && valCodiceCF.trim().length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceCF),"");
			
			// se codiceSoggetto = 3 allora il CF deve essere numerico
			if (valCodiceSoggetto == 3 && !Util.isNumericoAssoluto(valCodiceCF))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1478",restituisciCodiceCampo(codiceCF),valCodiceCF);
			
			//  Se codiceSoggetto diverso da 3  il CF deve essere un CF 
			// controllo solo se valCodicesoggetto dichiarato valorizzato
			if (valCodiceSoggetto != 3 && valCodiceSoggetto != 0 && !Util.isCFPFlegacy(valCodiceCF))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1312",restituisciCodiceCampo(codiceCF),valCodiceCF);
			
			// SE codiceSoggetto è presente allora il flag impegno per la presentazione telematica deve
			// essere valorizzato
			if (valCodiceSoggetto != 0 && valCodiceSoggetto != 3 && I(codiceFirma) == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceFirma),"");

			// SE codiceSoggetto vale 3  allora il flag impegno per la presentazione telematica NON deve
			// essere valorizzato
			if (valCodiceSoggetto == 3 && I(codiceFirma) != 0) 
				DIA(d.getInf().BLOCCANTE_NO_BP,"1300",restituisciCodiceCampo(codiceFirma),"");
		} // finefor
		
		// Se è presente 4 non possono essere presenti nè 1 nè 2 nè 3
		if (soggetto4 && (soggetto1 || soggetto2 || soggetto3))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1477",restituisciCodiceCampo("B"+progrPrimoSoggetto),"");
		
		// Se è presente 2 deve essere presente anche 3
		if (soggetto2 && !soggetto3)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1476",restituisciCodiceCampo("B"+progrPrimoSoggetto),"");
		
		// Se è presente 3 deve essere presente anche 2
		if (soggetto3 && !soggetto2)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1869",restituisciCodiceCampo("B"+progrPrimoSoggetto),"");
	}

	/**
	 * Costruttore: Instanza un oggetto ControlloContabile .
	 * @param trace  			componente con cui vengono lette le informazioni per la liquidazione.
	 * @param doc    			dichiarazione da liquidare.
	 * @param quadro 			nome del quadro della sezione ControlloContabile.
	 * @param progrPrimoSoggetto progressivo del primo soggetto da analizzare
	 */
	public ControlloContabile(Trace trace,ContenutoDocumento doc, String quadro, int  progrPrimoSoggetto) {
		super(trace, doc, quadro);
		this.progrPrimoSoggetto = progrPrimoSoggetto;
	} // finemetodo
	
	
} // finequadro
