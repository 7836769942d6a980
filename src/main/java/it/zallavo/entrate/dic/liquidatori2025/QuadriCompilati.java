package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class QuadriCompilati extends Sezione {
	String[] quadri;
	private int prog_invio;
	private int num_invio;
				
	public QuadriCompilati(Trace trace,ContenutoDocumento doc, String quadro, String[] quadri, int primoCampo, int ultimoCampo, int prog_invio, int num_invio){
		super(trace, doc, quadro, primoCampo, ultimoCampo);
		this.quadri = quadri;
		this.prog_invio = prog_invio;
		this.num_invio = num_invio;
	}

	@Override
	protected void liquidaComponente() {
		// && binds tighter than ||, so this holds for prog_invio 1, or for both counters 0; for
		// example prog_invio 0 with num_invio 2 skips every row.
		if (prog_invio == 0 && num_invio == 0 || prog_invio == 1)
		{
			for (int ind = primaRiga; ind <= ultimaRiga; ind++) {
				String codice = "B" + ind;
				boolean quadro_presente;
				// quadri is read from index zero, so row primaRiga maps to quadri[0] and the array
				// needs at least ultimaRiga - primaRiga + 1 entries.
				if (doc.esisteQuadro(quadri[ind-primaRiga]))
					quadro_presente = true;
				else
					quadro_presente = false;
				if (quadro_presente)
					inserisciCampo(codice, "1");
				else
					inserisciCampo(codice, "0");
				// 1322 covers a present quadro whose field L gives 0; 1321 below is the reverse
				// case.
				if ((L(codice) == 0) && quadro_presente) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1322", restituisciCodiceCampo("XX" + codice), S(codice));
				}
				if ((L(codice) == 1) && !quadro_presente) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1321", restituisciCodiceCampo("XX" + codice), S(codice));
				}
			}			
		}
	}


}
