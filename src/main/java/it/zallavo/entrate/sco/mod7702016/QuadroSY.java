package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

/**
 * Classe: QuadroSY.java
 * 
 */
public class QuadroSY extends Quadri770 {

	/** Campi in input */
	private String tipo_modello;

	/**
	 * Costruttore
	 * 
	 * @param codFiscDichiarante
	 *            codice fiscale dichiarante
	 * @param codGravDatiIncoerenti
	 *            codice errore per dati incoerenti
	 * @param dich
	 *            documento dichiarazione
	 * @param recordA
	 *            dati generali dichiarazione
	 * @param recordB
	 *            dati delle righe del modello
	 * @param codGravConferma
	 *            codice errore necessaria conferma
	 * @param d
	 *            riferimento alla classe per tracciare e gestire gli errori e gli alert riscontrati durante la
	 *            liquidazione
	 * @param assistenza
	 *            sistema assistenza
	 * @param controlli
	 *            sistema controlli
	 * @param codErrore
	 *            codice errore
	 * @param tipo_modello
	 *            tipo modello (770Semplificato 2016/770Ordinario2016)
	 */
	public QuadroSY(final String codFiscDichiarante, final int codGravDatiIncoerenti, final Dichiarazione dich,
			final RecordParser recordA, final RecordParser recordB, final int codGravConferma, final Trace d,
			boolean assistenza, boolean controlli, int codErrore, String tipo_modello) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza,
				controlli, codErrore);

		this.tipo_modello = tipo_modello;

	}

	/**
	 * *****************************************************************************************
	 * 
	 * @name: liquidaComponente
	 * @description: qudro SY
	 * @param String
	 *            modulo, Globali varGlob
	 * @return int rc
	 * ******************************************************************************************
	 */
	public int liquidaComponente(String modulo, Globali varGlob) {
		int rc = 0;
		String quadro = "SY";
		String riga = "";
		int modCorrente = Integer.parseInt(modulo);

		rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));

		// CONTROLLO ASSENZA DATI CODICE FISCALE DICHIARANTE QUADRO 002 CON ASSENZA QUADRO 001
		if (dich.esisteCampo(quadro + "001" + "002" + modulo) && !dich.esisteCampo(quadro + "001" + "001" + modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", quadro + "001" + "002" + modulo, "", "");

		// QUADRO SY-RIGHE DA 12 A 15
		for (int indriga = 12; indriga <= 15; indriga++) {
			riga = Util.formNum(3, indriga);
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				String codice = quadro + riga + "003" + modulo;
				if(dich.esisteCampo(codice))
					if (D(codice) > D(quadro + riga + "002" + modulo) + 0.1)
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6166", codice, "", "");
			}
		}

		// QUADRO SY-RIGHE DA 16 A 20
		for (int indriga = 16; indriga <= 20; indriga++) {
			riga = Util.formNum(3, indriga);
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				String codice = quadro + riga + "001" + modulo; // codice_rapporto

				// Fields 001, 008 and 010 are each mandatory on every row from 16 to 20 that has
				// data; a missing field raises error 1016.
				if (!dich.esisteCampo(codice))
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", codice, "", "");

				// Fields 002, 003 and 004 must be either all filled in or all empty. Error 6035 is
				// raised if one or two of them are present, and it is always reported on field
				// 002, whichever field is missing.
				if ((dich.esisteCampo(quadro + riga + "002" + modulo) && 
						( !dich.esisteCampo(quadro + riga + "003" + modulo) ||     // codice_esaurimento rapporto 
						  !dich.esisteCampo(quadro + riga + "004" + modulo))) || // mese esaurimento rapporto
						
						(dich.esisteCampo(quadro + riga + "003" + modulo) && // codice_esaurimento rapporto;
						 (!dich.esisteCampo(quadro + riga + "002" + modulo) ||     
						  !dich.esisteCampo(quadro + riga + "004" + modulo))) ||  // mese esaurimento rapporto
										
						(dich.esisteCampo(quadro + riga + "004" + modulo) && // mese esaurimento rapporto
						 (!dich.esisteCampo(quadro + riga + "002" + modulo) ||     
						  !dich.esisteCampo(quadro + riga + "003" + modulo))))  // codice_esaurimento rapporto 
					
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6035", quadro + riga + "002"+ modulo, "", "");

				codice = quadro + riga + "008" + modulo; // eccedenza prosento eseguito con CASSA precedente rapporto
				if (!dich.esisteCampo(codice))
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", codice, "", "");

				codice = quadro + riga + "010" + modulo; // eccedenza prosento eseguito con COMPENSAZIONE precedente rapporto
				if (!dich.esisteCampo(codice))
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", codice, "", "");
			}
		}

		// --------------------------------------------------------------------------------------
		// INPUT
		// -----------------------
		if (tipo_modello.equals("77S")) {
			varGlob.scriviImporto("prospSY", 1.0);
			// The module number is written as a number, so "00000002" is stored as 2.
			varGlob.scriviImporto("prevModSY", modCorrente);
		}
		if (tipo_modello.equals("770")) {
			varGlob.scriviImporto("quadroSY", 1.0);
		}

		// --------------------------------------------------------------------------------------

		rc = Util.aggRc(rc, d.restituisciRC());
		return rc;
	}


}
