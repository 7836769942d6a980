/*
 * Runs the IRAP liquidation of one document in two modes. liquida and liquidaAssistenza each
 * install a fresh Inf, set its flags and levels, then build a LiquidatoreIRAP and run it. The
 * liquidator's constructor reads those flags to choose its sections, and liquida also returns the
 * trace's code. resetSezioneIntermediario separately rewrites the intermediary fields of a record.
 */
package it.zallavo.entrate.sfe.modIRA;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2014.Inf;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.sfe.main.MIRA14;
import it.zallavo.entrate.sfe.modIRA2014.Frontespizio;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIC;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIE;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIK;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIP;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIQ;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIR;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIS;
import it.zallavo.entrate.sfe.modIRA2014.QuadroIX;

public class ModelloIRA14 extends ModelloLiquidazione implements Assistenza {

	/**
	 * Wraps the model's recordB and dich in one ContenutoDocumento and registers the frontispiece
	 * and quadri in a fixed order; QuadroIX is added only when the current Inf has ASSISTENZA set,
	 * so the flag must be set before construction.
	 */
	private class LiquidatoreIRAP extends Liquidatore {

		public LiquidatoreIRAP(Trace d, String quadroDaLiquidare, int tipoFornitore, String cfFornitore){

            super(d, new ContenutoDocumento(recordB, dich));

            this.d = d;

            aggiungi(new Frontespizio(d, doc, quadroDaLiquidare, tipoFornitore, cfFornitore));
            aggiungi(new QuadroIQ(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIP(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIC(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIE(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIK(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIR(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIS(d, doc, quadroDaLiquidare));
	        if(d.getInf().ASSISTENZA){
	            aggiungi(new QuadroIX(d, doc, quadroDaLiquidare));
	        }
	        // Called after every section is registered and before liquida runs; liquida later
	        // reads the code back through restituisciRC.
	        d.azzeraRC();
		}
	}

	public static final String riepilogoAssistenza = "IX";

    public Information newInf() {
        Inf inf = new Inf();
        // Derives the model name from the runtime class name, so ModelloIRA14 gives IRA14.
        inf.setNomeModello(this.getClass().getSimpleName().replace("Modello", ""));
        return inf;
    }

    @Override
	protected String getVersione(){
        return MIRA14.versione;
    }

	public void liquidaAssistenza(String quadroDaLiquidare, String modulo) {
		// A new Inf replaces any previous one, so the flag and levels below must be set after this
		// call and before the liquidator is built.
		d.setInf(newInf());

        d.getInf().ASSISTENZA=true;
		d.getInf().WARNING_CONTROLLI = 16;
		d.getInf().CONFERMA = 16;
		d.getInf().BLOCCANTE_NO_BP = 16;

		LiquidatoreIRAP li = new LiquidatoreIRAP(d, quadroDaLiquidare, 1, "XXXXXXXXXXX");
		li.liquida();
	}

	public int liquida() {
		d.setInf(newInf());

        d.getInf().ASSISTENZA=false;
		d.getInf().CONFERMA = (BI(8) == 1) ? 8 : 14;

		String cfFornitore = "";
		int tipoFornitore = 0;

		d.getInf().BLOCCANTE_NO_BP = (tipoFornitore == 7 && BI(151) == 1 ) ? 4 : 16;

		LiquidatoreIRAP li = new LiquidatoreIRAP(d, "", tipoFornitore, cfFornitore);
		li.liquida();

		return d.restituisciRC();
	}

	public void resetSezioneIntermediario(RecordParser recordB, String[] datiIntermediario) {
		// datiIntermediario needs at least three entries: entries 1 and 2 go to fields 131 and
		// 132, and entry 0 only decides whether field 135 ends as 0 or, for "13", the current
		// date.
		recordB.impostaValore(datiIntermediario[1], 131);
		recordB.impostaValore(datiIntermediario[2], 132);
		recordB.impostaValore("0", 133);
		recordB.impostaValore("0", 135);
		recordB.impostaValore("1", 136);
		recordB.impostaValore("", 137);
		recordB.impostaValore("", 138);
		recordB.impostaValore("", 139);
		recordB.impostaValore("0", 140);
		recordB.impostaValore("0", 63);
		recordB.impostaValore("0", 134);
		if (datiIntermediario[0].equals("13"))
			recordB.impostaValore(Util.getDataCorrente(), 135);
	}
}
