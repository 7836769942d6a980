/*
 * Drives liquidation for the U50 variant. It sets shared InfUnico constants from record B and
 * builds a LiquidatoreU50 as the liquidator. It also offers helpers to decide whether RX-related
 * processing applies, to rewrite the intermediary positions and to run only the RX preparation
 * pass.
 */
package it.zallavo.entrate.sco.modUNICOSP;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico13;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICOSP2012.LiquidatoreU50;
import it.zallavo.entrate.sco.modUNICOSP2012.QuadroRXPrepara;
import it.zallavo.entrate.sco.resources.RecordParser;

public class ModelloU5013 extends ModelloUnico13 implements Assistenza {

	@Override
	public String getVersione() {
		return "1.0.4";
	}

	@Override
	protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
		super.impostaCostanti(assistenza, studi, parametri);
		// When BL(63) is zero, DATA_FINE is built from day 31, month 12 and the reference year;
		// otherwise BS(63) is used as it is.
		if(BL(63) == 0)
			((InfUnico)d.getInf()).DATA_FINE = "31"+"12"+d.getInf().ANNO_RIFERIMENTO;
		else
			((InfUnico)d.getInf()).DATA_FINE = BS(63);
		((InfUnico)d.getInf()).DATA_INIZIO = BS(62);

		((InfUnico)d.getInf()).studi = studi;
		((InfUnico)d.getInf()).parametri = parametri;
	}

	@Override
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc,
			String quadro, int tipo_fornitore, String cf_fornitore,
			int prog_invio, int num_invio) {
		return new LiquidatoreU50(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}

	public boolean liquidaRXStudiAnnotazioniParametri()
	{
		// RE, RF and RG are tested, so a return
		// of PWPfalse PWPmeans none of those three sections is present.
		if(!dich.esisteQuadro("RE") && !dich.esisteQuadro("RF") && !dich.esisteQuadro("RG"))
			return false;
		return true;
	}

	public void resetSezioneIntermediario(RecordParser recB,
			String[] datiIntermediario)
	{
		//Accesso intermediario
		recB.impostaValore(datiIntermediario[1],201);
		recB.impostaValore(datiIntermediario[2],202);
		recB.impostaValore("0",203);
		recB.impostaValore("0",204);
		recB.impostaValore("",205);
	}

	@Override
	public int liquidaRXPrepara(boolean flagSett, boolean flagParametri) {
		// A fresh InfUnico instance is registered before the constants are set, and the assistenza
		// flag is always passed as true.
		getDiagnostici().newIstance(new InfUnico());
		this.impostaCostanti(true, flagSett, flagParametri);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		// Builds the QuadroRXPrepara imported from modUNICOSP2012 over a document made from
		// recordB and dich; the method always returns 0.
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();
		return 0;
	}

}
