/*
 * Specialises the 2016 Unico model for supply U5016. impostaCostanti fills the start and end
 * dates, the studi and parametri flags and the model name on the shared InfUnico. liquidaRXPrepara
 * calls it first and then settles quadro RX through QuadroRXPrepara. createModelloUnico makes
 * LiquidatoreU50 the liquidator, and resetSezioneIntermediario rewrites the intermediary fields of
 * record B.
 */
package it.zallavo.entrate.sco.modUNICOSP;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico16;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICOSP2014.LiquidatoreU50;
import it.zallavo.entrate.sco.modUNICOSP2014.QuadroRXPrepara;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ModelloU5016 extends ModelloUnico16 implements Assistenza{

	public String getVersione() {
		return "1.0.6";
	}
	
	@Override
	protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
		super.impostaCostanti(assistenza, studi, parametri);
		// When BL(63) is 0, the end date is the fixed prefix 3112 followed by the reference year;
		// otherwise the value stored at 63 is copied.
		if (BL(63) == 0) {
			((InfUnico) d.getInf()).DATA_FINE = "3112" + d.getInf().getAnnoRiferimento();
		}
		else {
			((InfUnico) d.getInf()).DATA_FINE = BS(63);  // data particolare di fine invii (RX)
		}
		((InfUnico) d.getInf()).DATA_INIZIO = BS(62);
		((InfUnico) d.getInf()).studi = studi;
		((InfUnico) d.getInf()).parametri = parametri;
		((InfUnico) d.getInf()).setNomeModello("U5016");
	}

	@Override
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro, int tipo_fornitore,
			String cf_fornitore, int prog_invio, int num_invio) {
		return new LiquidatoreU50(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}


	public boolean liquidaRXStudiAnnotazioniParametri() {
		// Returns false only when the declaration has none of the RE, RF and RG quadri.
		if ( (!dich.esisteQuadro("RE")) && (!dich.esisteQuadro("RF")) && (!dich.esisteQuadro("RG"))  ) {
			return false;
		}
		return true;
	}
	
	/**
	 * datiIntermediario needs at least two entries: index 1 holds the intermediary's tax code and
	 * index 0 holds a code compared with "10".
	 */
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
		recB.impostaValore(datiIntermediario[1], 201); 					//  Codice fiscale dell'intermediario
		recB.impostaValore("0", 202);
		recB.impostaValore("0", 203); 									//  valore fisso (comunicazione successiva)
		recB.impostaValore("", 204); 									// Data inizio incarico
		recB.impostaValore("0", 158); 									//  DICH_ING - nessun impegno
		recB.impostaValore("0", 170); 									//  DICH_AM
		recB.impostaValore("0", 171); 									//  DICH_TRI
		// For code 10 the fields 206 to 213 are left untouched; any other code blanks all eight of
		// them.
		if ((datiIntermediario[0]).equals("10")) {
			return;
		}
		else {
			for (int i = 206; i <= 213; i++) {
				recB.impostaValore("", i); 								// comunicazione di incarico successivo
			}
		}
	}
	
	
	@Override
	public int liquidaRXPrepara(boolean flagSett, boolean flagParametri) {
		// Constants are set first, with assistance on and both flags passed through; the method
		// returns 0 whatever the quadro does.
		impostaCostanti(true, flagSett, flagParametri);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Quadro RX = new QuadroRXPrepara(d, doc,"RX");
		RX.liquida();
		return 0;
	}
	
} // fine classe ModelloU5016
