/*
 * Redditi PF 2019 model on the 2019 income base. impostaCostanti writes the year-dependent
 * constants into the shared Information object, and liquidaRXPrepara prepares quadro RX with the
 * 2019 RX preparation. resetSezioneIntermediario rewrites the intermediary section of the
 * front-page record, and the liquidator created for the unified model is the 2020 PF one.
 * liquidaRXPrepara calls impostaCostanti before building the RX preparation, so that preparation
 * reads this declaration's constants.
 */
package it.zallavo.entrate.sco.modRPF;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRPF2020.LiquidatoreRPF;
import it.zallavo.entrate.sco.modRPF2019.QuadroRXPrepara;
import it.zallavo.entrate.sco.modRPF2020.costanti.AltreCostanti;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi19;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Redditi PF 2019: the 2020 PF model on the 2019 base, with the 2020 PF liquidator (no 2019 one
 * is in the project), as ModelloRSC19 and ModelloRNC19 are.
 */
public class ModelloRPF19 extends ModelloRedditi19 implements Assistenza {

	@Override
	public int liquidaRXPrepara(boolean isa) {
		// Assistance mode and the ISA flag are set first, so the RX preparation below works on
		// this declaration's dates and years, not on values left over from the previous
		// declaration.
		this.impostaCostanti(true, isa);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();
		// The outcome of the RX preparation is not turned into a return code; the method always
		// returns 0.
		return 0;
	}

	/**
	 * The intermediary's fields of the PF front page, as in ModelloRPF20.
	 */
	@Override
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
		// Fields 157, 158 and 201 to 203 are zeroed, and field 200 takes the intermediary code
		// from datiIntermediario[1]; field 206 is left as it was.
		recB.impostaValore("0", 157);
		recB.impostaValore("0", 158);
		recB.impostaValore(datiIntermediario[1], 200);
		recB.impostaValore("0", 201);
		recB.impostaValore("0", 202);
		recB.impostaValore("0", 203);
		if (datiIntermediario[0].equals("13"))//CAF
			recB.impostaValore(Util.getDataCorrente(), 204);
		else recB.impostaValore("0", 204);
		// Field 205 is set to "1" for every intermediary type, CAF or not.
		recB.impostaValore("1", 205);
		// Unless the intermediary type is "10", fields 207 to 213 are blanked, so nothing compiled
		// for a previous intermediary stays on the record.
		if (!datiIntermediario[0].equals("10"))
			for (int i = 207; i <= 213; i++) recB.impostaValore("", i);
	}

	@Override
	public void impostaCostanti(boolean assistenza, boolean isa) {
		super.impostaCostanti(assistenza, isa);

		// Il nome del questionario prende l'anno dalle ultime due cifre del nome della classe.
		String nomeClasse = this.getClass().getName();
		// ModelloRPF19 yields "19", and a subclass such as ModelloRPF21 yields "21", which then
		// becomes both the model name suffix and Information.ANNO_CORRENTE.
		String annoModello = nomeClasse.substring(nomeClasse.length() - 2);

		// The ISA flag goes both to the static AltreCostanti field, which every model in the JVM
		// shares, and to this declaration's Information.
		AltreCostanti.isa = isa;
		((InfRedditi) d.getInf()).isa = isa;
		// With ANNO_MODELLO 2019 the reference year is 2018, the presentation year 2019 and
		// DATA_FINE "31122018".
		d.getInf().setAnnoRiferimento(((InfRedditi) d.getInf()).ANNO_MODELLO - 1);
		d.getInf().setAnnoPresentazione(((InfRedditi) d.getInf()).ANNO_MODELLO);
		((InfRedditi) d.getInf()).DATA_FINE = "3112" + d.getInf().getAnnoRiferimento();
		d.getInf().setNomeModello("RPF" + annoModello);
		((InfRedditi) d.getInf()).QUADRO_CAMPIONE = "RP";
		((InfRedditi) d.getInf()).RIGO_CAMPIONE = 90;
		Information.ANNO_CORRENTE = annoModello;
	}

	@Override
	protected String getVersione() {
		return "1.1.1";
	}

	@Override
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro,
											 int tipo_fornitore, String cf_fornitore,
											 int prog_invio, int num_invio) {
		return new LiquidatoreRPF(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}
}
