package it.zallavo.entrate.sfe.mod73021.compilazione;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod730.Modello73021;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroE;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexSoggettoAss;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroContabile;

/**
 * Fills record B and the document before checking: the assistance data, the delivery date and the
 * flags for the withholding agent.
 */
public class DocInit implements Costanti730, IndexSoggettoAss, IndexCasella {


	
	
	/**
	 * Imposta nel record B il soggetto che assiste alla compilazione e la data di consegna
	 * @param contenutoDocumento
	 */
	public void impostaSoggettoAssistenza(ContenutoDocumento contenutoDocumento) {		
		
		RecordParser recordB = contenutoDocumento.getRecB();
		// The delivery date is written first, then positions 171 and 195, so one call leaves all
		// three fields set.
		impostaDataConsegnaAgenzia(contenutoDocumento);
		/* Tipo soggetto che assiste alla compilazione */
		recordB.impostaValore(String.valueOf(5), 171);
		// Goes with the type code above; changing one without the other leaves record B
		// inconsistent.
		recordB.impostaValore("1", 195);


	}

	/**
	 * Imposta nel record B la data corrente come data di consegna
	 * @param contenutoDocumento
	 */
	public void impostaDataConsegnaAgenzia(ContenutoDocumento contenutoDocumento) {
		
		RecordParser recordB = contenutoDocumento.getRecB();
		// Today's date on every call, so calling it again overwrites any earlier delivery date.
		recordB.impostaValore(Util.getDataCorrente(), 170);
	}
	
	/**
	 * Imposta i campi del record B che indicano la presenza del sostituto di imposta
	 * @param contenutoDocumento
	 * @param presenzaSostituto
	 */
	public void impostaPresenzaSostituto(ContenutoDocumento contenutoDocumento, boolean presenzaSostituto) {
		
		// Defaults for when the withholding agent is present: "0" at position 147 and an empty
		// value at 146.
		String dnascosto = "0";
	
		String fNoSost = "";	


		// Without an agent both fields change together: "1" at 147 and "A" at 146.
		if (!presenzaSostituto) {
			dnascosto = "1";
			fNoSost = "A";

		}
		RecordParser recordB = contenutoDocumento.getRecB();
		recordB.impostaValore(dnascosto, 147);
		recordB.impostaValore(fNoSost,  146);
	}


	/**
	 * Creazione degli oneri
	 * @param contenuto contenuto del documento
	 * @param soggetto dichiarante/conguaglio
	 */
	public void preparaOneri (ContenutoDocumento contenuto, Soggetto soggetto) {
	
		// The frame code depends on the subject, so the declarant and the adjustment subject get
		// different E-frame data.
		String quadroE = QuadroContabile.QUADROE.getValore(soggetto);		
		DatiQuadroE datiQuadroE = new DatiQuadroE(contenuto, quadroE);
		datiQuadroE.initOneri();
	}
	
	/**
	 * Imposta lo spazio utente agenzia
	 * @param contenutoDocumento
	 */
	public void impostaSpazioUtenteAgenzia(ContenutoDocumento contenutoDocumento) {
		
		RecordParser recordB = contenutoDocumento.getRecB();
		// Writes a fixed value at position 6 of record B, the same for every document.
		recordB.impostaValore("KB9P85Z3", 6);		
	}

	/**
	 * @param contenuto
	 * @return
	 */
	public Modello73021 initModello(ContenutoDocumento contenuto) {
		// Builds the model from the document; the declarant's tax code is trimmed and reused as
		// the supplier's code.
		Modello73021 modello = new Modello73021();
		modello.setVarGlob(new Globali());
		modello.setCodGrav12(16);
		// Throws a NullPointerException if the document has no declarant tax code.
		String codFisc = contenuto.getCfDichiarante().trim();
		modello.setcodFiscDichiarante(codFisc);
		modello.setTipoFornitore(2);
		modello.setCodFiscFornitore(codFisc);
		modello.setRecordB(contenuto.getRecB());
		modello.setDichiarazione(contenuto.getDich());
		
		return modello;
	}
	

	/**
	 * @param contenuto
	 */
	public void initContenuto(ContenutoDocumento contenuto) {
		
		// The order matters: assistance and date first, then the withholding-agent flags, always
		// set as absent here.
		impostaSoggettoAssistenza(contenuto);	
		impostaPresenzaSostituto(contenuto, false);	
	}
	
}
