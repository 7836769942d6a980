package it.zallavo.entrate.sco.modRPF2019;

import it.zallavo.entrate.sco.calcolo2020.DatiFamiliariAcarico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2019.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Limits how many rows may carry codes 12, 16 and 33 against the family data; the counts are fixed
 * at construction.
 */
public class SezioneOneriDetraibiliFamiliari extends Sezione {

    /**
     * Only the last row found per code is kept, and messages point to it.
     */
    String codice12="", codice16="", codice33="";
	int nRighiCodice12=0, nRighiCodice16=0, nRighiCodice33=0;

	protected void liquidaComponente() {

    	// Limite sul numero di righi per codice in base ai familiari a carico
		// 	n.12	spese per la frequenza di istituti di istruzione, spese per la frequenza di attivita parascolastiche
		// 	n.16	spese per lo svolgimento attività sportiva
		// 	n.33	spese per asili nido

    	DatiFamiliariAcarico datFamiliari= new DatiFamiliariAcarico(doc,"FA",false);
    	
    	long limite;
    	
    	// il valore per il controllo e' il numero di familiari a carico + 1
    	
    	// n.12 
    	limite=datFamiliari.restituisciNumeroFamiliariACarico()+1;
        if (nRighiCodice12>limite)
			DIA(d.getInf().CONFERMA,"4901",codice12,Util.format(nRighiCodice12));

        // n.16
    	limite=datFamiliari.restituisciNumeroFamiliariAttivitaSportive(d.getInf().getAnnoRiferimento());

    	// se il contribuente ha tra i 5 e i 18 anni scatta un margine di tolleranza
    	DatiFrontespizio f=new DatiFrontespizio(doc);
		int eta_contribuente=f.calcolaEtaContribuente(d.getInf().getAnnoRiferimento());
    	// Between 5 and 18 years inclusive the taxpayer may add one own code-16 row.
    	if (eta_contribuente>=5 && eta_contribuente<=18) {
    		limite++;
    	}

        if (nRighiCodice16>limite)
			DIA(d.getInf().CONFERMA,"4902",codice16,Util.format(nRighiCodice16));

    	// n.33
        limite=datFamiliari.restituisciNumeroFigliAsiliNido(d.getInf().getAnnoRiferimento());
        if (nRighiCodice33>limite)
			DIA(d.getInf().CONFERMA,"4903",codice33,Util.format(nRighiCodice33));
	}
	
	/**
	 * Scans rows 8 to 13 in every module here, so counts reflect the document as it stands when
	 * the section is built.
	 */
	public SezioneOneriDetraibiliFamiliari(Trace d,ContenutoDocumento doc, String quadro) {
		super(d,doc,quadro);

		long lTmp;
    	String modello,riga,quadroRiga;
    	
    	for(int indmod=1;indmod<=getNumMaxMod();indmod++) {
			modello=Util.formNum(8,indmod);
			
    		for(int indriga=8;indriga<=13;indriga++) {
				riga=Util.formNum(3,indriga);
    			
    			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					quadroRiga=quadro+riga;
					lTmp=L(quadroRiga+"001"+modello);
					if (lTmp==12) {
						codice12=quadroRiga+"001"+modello;
						nRighiCodice12++;
					}
					else if (lTmp==16) {
						codice16=quadroRiga+"001"+modello;
						nRighiCodice16++;
					} else if (lTmp==33) {
						codice33=quadroRiga+"001"+modello;
						nRighiCodice33++;
					}
    			}
    		}
    	}    	
	}
}
