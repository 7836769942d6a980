/*
 * Runs the B section checks for one subject in a fixed order. SezioneFabbricatiPF runs over rows 1
 * to 7 and SezioneCanoniConvenzionali over row 11, both across all modules. Then
 * ControlloCongrQuadroB runs its congruence checks.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ControlloCongrQuadroB;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2020.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.pf2020.SezioneFabbricatiPF;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

/**
 * 
 * Controlli Quadro B
 *
 */
public class QuadroB extends ControlloQuadro implements Costanti730 {

	public QuadroB(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
		super(d, doc, QuadroContabile.QUADROB,soggetto);
	}

	@Override
	protected void liquidaComponente() {
		int maxModulo=doc.getMaxModulo(quadro);		
		Sezione sez = new SezioneFabbricatiPF(d, doc, quadro, maxModulo, 1, 7); //Sezione I - Fabbricati e altre unità immobiliari a destinazione abitativa
		sez.liquida();
			
		sez = new SezioneCanoniConvenzionali(d, doc, quadro, maxModulo, 11, 11);
		sez.liquida();
		
		// Controlli di congruenza
		int rcAppo = d.getInf().ASSISTENZA ? d.getInf().WARNING_CONTROLLI : d.getInf().CONFERMA;
		new ControlloCongrQuadroB(d, doc, soggetto, rcAppo).liquida();
	}
}
