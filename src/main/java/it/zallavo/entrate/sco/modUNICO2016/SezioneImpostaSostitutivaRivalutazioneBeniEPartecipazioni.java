package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni extends Sezione {

	
	/**
	 * All rows and percentages are fixed in code; only module 1 is read.
	 */
	public SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni(Trace d,ContenutoDocumento doc) {
		super(d, doc, "RQ");
	}

	
	protected void liquidaComponente(){
		
		// Controllo:  RQ071002 = 16% di RQ071001
		controllaImpostaSostitutiva("RQ071002", "RQ071001", 16);
		// Controllo:  RQ072002 = 12% di RQ072001
		controllaImpostaSostitutiva("RQ072002", "RQ072001", 12);
		// Controllo:  RQ073002 = 12% di RQ073001
		controllaImpostaSostitutiva("RQ073002", "RQ073001", 12);
		// Controllo:  RQ074002 = 16% di RQ074001
		controllaImpostaSostitutiva("RQ074002", "RQ074001", 16);
		// Controllo:  RQ075002 = 12% di RQ075001
		controllaImpostaSostitutiva("RQ075002", "RQ075001", 12);
		// Controllo:  RQ076002 = 12% di RQ076001
		controllaImpostaSostitutiva("RQ076002", "RQ076001", 12);
		// Controllo: RQ077002 = SOMMA RQ071002, RQ072002, RQ073002, RQ074002, RQ075002, RQ076002
		String codice;
		// Kept as double so the six already rounded taxes sum without truncation before the
		// equality check.
		double calcolato;
		codice = "RQ07700200000001";
		calcolato =
				D("RQ07100200000001") + D("RQ07200200000001") + D("RQ07300200000001")
						+ D("RQ07400200000001") + D("RQ07500200000001") + D("RQ07600200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		// Controllo: RQ077001 = RQ077002 / 3
		controllaImporto("RQ077001","RQ077002");
		// RQ078002 = 10% di RQ078001
		controllaImpostaSostitutiva("RQ078002","RQ078001",10);
		// Controllo: RQ079001 = RQ078002 / 3
		controllaImporto("RQ079001","RQ078002");
		
	}
	
	// Controllo: codiceCampo = fattoreMoltiplicativo% di codiceCampoParam
	private void controllaImpostaSostitutiva(String codiceCampo, String codiceCampoParam, int fattoreMoltiplicativo) {
		String codice = codiceCampo + "00000001";
		// Multiplying before dividing keeps the fraction for rounding, e.g. 1005 at 16 gives
		// 160.8, stored as 161.
		long calcolato =
				Math.round(D(codiceCampoParam + "00000001")
						* fattoreMoltiplicativo / 100);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
	}
	
	// Controllo: codiceCampo = codiceCampoParam / 3
	private void controllaImporto(String codiceCampo, String codiceCampoParam) {
		String codice = codiceCampo + "00000001";
		// D returns a double, so the division is not integer division, e.g. 100 / 3 gives 33.33,
		// stored as 33.
		long calcolato = Math.round((D(codiceCampoParam + "00000001") / 3));
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
	}
	 
}
