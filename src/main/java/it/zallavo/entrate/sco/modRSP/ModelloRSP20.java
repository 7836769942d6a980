/*
 * Adapts the ModelloRedditi20 flow to the RSP model: it supplies the version and an RSP
 * liquidator, sets dates and the model name in impostaCostanti, and resets the intermediary
 * fields. The one-argument liquidaRXPrepara runs impostaCostanti first and then the RSP RX quadro.
 * liquidaRXStudiAnnotazioniParametri checks whether quadri RE, RF or RG are present.
 */
package it.zallavo.entrate.sco.modRSP;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRSP2020.LiquidatoreRSP;
import it.zallavo.entrate.sco.modRSP2020.QuadroRXPrepara;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi20;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ModelloRSP20 extends ModelloRedditi20 implements Assistenza{


	@Override
	public String getVersione() {
		return "1.1.3";
	}
	
	@Override
	public void impostaCostanti(boolean assistenza, boolean isa) {
		super.impostaCostanti(assistenza, isa);
		String annoCorrente= this.getClass().getName();
		annoCorrente= annoCorrente.substring(annoCorrente.length()-2);
		

		// The default end date uses the reference year already set by the superclass, so with year
		// 2019 it is "31122019". DATA_INIZIO is copied from field 62 with no default.
		if (BL(63)==0)
			((InfRedditi)d.getInf()).DATA_FINE="3112"+d.getInf().getAnnoRiferimento();
		else
			((InfRedditi)d.getInf()).DATA_FINE=BS(63);
		((InfRedditi)d.getInf()).DATA_INIZIO=BS(62);

		((InfRedditi)d.getInf()).isa = isa;
		((InfRedditi)d.getInf()).setNomeModello("RSP"+annoCorrente);
		((InfRedditi)d.getInf()).QUADRO_CAMPIONE="RS";
		((InfRedditi)d.getInf()).RIGO_CAMPIONE=410;
		
	}

	@Override
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc,
			String quadro, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		return new LiquidatoreRSP(d, doc,quadro, tipo_fornitore, cf_fornitore,prog_invio, num_invio);
	}
	
	
	public boolean liquidaRXStudiAnnotazioniParametri() {
		// Returns false only when none of RE, RF and RG is present.
		if (!dich.esisteQuadro("RE") && !dich.esisteQuadro("RF") && !dich.esisteQuadro("RG"))
			return false;
		return true;
	}
	

	@Override
	public void resetSezioneIntermediario(RecordParser recB,
			String[] datiIntermediario) {
		
		// Only indices 0 and 1 are read. Field 200 gets index 1, while fields 201-205, 157 and 158
		// are set to "0".
		recB.impostaValore(datiIntermediario[1], 200);
		recB.impostaValore("0", 201);
		recB.impostaValore("0", 202);
		recB.impostaValore("0", 203);
		recB.impostaValore("0", 204);
		recB.impostaValore("0", 205);
		recB.impostaValore("0", 157);
		recB.impostaValore("0", 158);
	
		
		// Only intermediary type "10" keeps fields 207-213; the others clear them on recB.
		if (!datiIntermediario[0].equals("10")){
			for (int i=207;i<=213;i++) 
				recB.impostaValore("", i);
		}
		
	}

	public int liquidaRXPrepara(boolean settoriali,	boolean isa) {
		return 0;
	}
	
	@Override
	public int liquidaRXPrepara(boolean settoriali) {
		// Same order as the RSC variant, but it uses the RSP QuadroRXPrepara and always returns 0.
		impostaCostanti(true,settoriali);
		ContenutoDocumento doc=new ContenutoDocumento(recordB,dich);
		Quadro RX=new QuadroRXPrepara(d,doc,"RX");
		RX.liquida();
		return 0;
	}

}
