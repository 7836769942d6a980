package it.zallavo.entrate.sfe.mod73020.compilazione;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod730.Modello73020;
import it.zallavo.entrate.sfe.mod73020.calcolo.DatiQuadroE;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.IndexSoggettoAss;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroContabile;

public class DocInit implements Costanti730,IndexSoggettoAss,IndexCasella {
	
	
	/**
	 * Inserimento dati relativi al soggetto che presta assistenza
	 */
	public void impostaSoggettoAssistenza(final ContenutoDocumento contenutoDocumento) {
		// Record B is shared through the document, so the values set here are written straight
		// into the document.
		final RecordParser recordB = contenutoDocumento.getRecB();

		//data di consegna all'agenzia
		impostaDataConsegnaAgenzia(contenutoDocumento);

		//tipo soggetto che presta l'assistenza fiscale
		recordB.impostaValore(String.valueOf(5), 171);

		//modalita' di prestazione dell'assistenza
		recordB.impostaValore("1", 195);
	}


	/**
	 * Imposta data di consegna all'agenzia ad oggi
	 */
	public void impostaDataConsegnaAgenzia(final ContenutoDocumento contenutoDocumento) {
		final RecordParser recordB = contenutoDocumento.getRecB();
		recordB.impostaValore(Util.getDataCorrente(), 170);
	}


	/**
	 * Gestione casella presenza sostituto d'imposta
	 */
	public void impostaPresenzaSostituto(final ContenutoDocumento contenutoDocumento, final boolean presente) {

		// With a withholding agent present, position 147 is "0" and 146 is empty; without one they
		// are "1" and "A".
		String casellaDipNoSost = "0";
		String casellaModNoSost = "";

		if (!presente) {
			casellaDipNoSost = "1";
			casellaModNoSost = "A";
		} 
		final RecordParser recordB = contenutoDocumento.getRecB();
		recordB.impostaValore(casellaDipNoSost, 147);
		recordB.impostaValore(casellaModNoSost, 146);
	}
	
	public void preparaOneri(final ContenutoDocumento contenuto, final Soggetto soggetto) {
		final String quadroE = QuadroContabile.QUADROE.getValore(soggetto);
		// This recomputes the section totals of the subject's quadro E in module 1, overwriting
		// what was there.
		new DatiQuadroE(contenuto, quadroE).initOneri();
	}

	/**
	 * Inserimento codice utente servizi telematici entrate
	 */
	public void impostaSpazioUtenteAgenzia(final ContenutoDocumento contenutoDocumento) {
		final RecordParser recordB = contenutoDocumento.getRecB();
		//codice UTENTE SERVIZI TELEMATICI ENTRATE
		recordB.impostaValore("UTENTE01", 6);

	}

	/**
	 * Procedure inizializzazione modello per la generazione del documento con valori di default
	 * 
	 * @param contenuto
	 * @return il modello inizializzato
	 */
	public Modello73020 initModello(final ContenutoDocumento contenuto) {
		final Modello73020 modello = new Modello73020();
		
		//inizializza il nuovo modello con un insieme di parametri di base relativi alla SCO
		modello.setVarGlob(new Globali());
						
		//imposto il codice gravame ad inizio processo
		modello.setCodGrav12(16);
		
		//assegno il codice fiscale del dichiarante
		final String codFisc = contenuto.getCfDichiarante().trim();
		modello.setcodFiscDichiarante(codFisc);
		
		modello.setTipoFornitore(2);
		modello.setCodFiscFornitore(codFisc);
		
		// The model keeps references to record B and the declaration of the same content, so later
		// changes to either one are seen by both.
		modello.setRecordB(contenuto.getRecB());

		modello.setDichiarazione(contenuto.getDich());
		
		return modello;
	}

	/**
	 * Procedure impostazioni iniziali per il documento xml
	 * 
	 * @param contenuto
	 */
	public void initContenuto(final ContenutoDocumento contenuto) {
		impostaSoggettoAssistenza(contenuto);
		// A document starts out flagged as having no withholding agent; callers that have one must
		// call impostaPresenzaSostituto again with true.
		impostaPresenzaSostituto(contenuto, false);
	}

}
