/*
 * Assembles the liquidation of a personal income return as a tree of child components registered
 * with aggiungi. The front page comes first, then, through liquidaModelloUnico, the base
 * liquidator, the optional integrale liquidator and the RN summary, then the RX summary. For RX,
 * or for an empty quadro in context 1, the compiled-quadri and RAI licence boxes follow.
 * quadroDaLiquidare narrows which summaries are built, and an empty string gets the same RN and RX
 * treatment as a full run. liquidaComponente then prunes RN and RS data and, in context 1, raises
 * correction notices.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.sco.modRPF2020.QuadroRN;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2021.costanti.AltreCostanti;
import it.zallavo.entrate.sco.modRPF2021.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.CasellaCanoneRAIRPF;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.CaselleQuadriCompilati;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.FrontespizioRPF;
import it.zallavo.entrate.sco.modRPF2021.integrale.LiquidatoreRPFIntegrale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LiquidatoreRPF extends Liquidatore implements Costanti {
	
	String quadroDaLiquidare;
	
	public LiquidatoreRPF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, 
	int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		super(d, doc);
		// Must be set before liquidaModelloUnico runs below, because that method reads it; an
		// unset field there would make equals throw NullPointerException.
		this.quadroDaLiquidare=quadroDaLiquidare;
		Sezione sez;
		FrontespizioRPF frontespizio=new FrontespizioRPF(d, doc, quadroDaLiquidare, tipo_fornitore,
		cf_fornitore, prog_invio, num_invio);
		aggiungi(frontespizio);
		liquidaModelloUnico();
		QuadroRiepilogativo qr;
		qr = new QuadroRX(d, doc, quadroDaLiquidare);
		aggiungi(qr);
		if (quadroDaLiquidare.equals("RX") || (d.getInf().currentContext==1 && quadroDaLiquidare.equals(""))) {
			sez = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
			aggiungi(sez);
			sez = new CasellaCanoneRAIRPF(d, doc);
			aggiungi(sez);
		}
	}
	
	private void impostaMessaggiCorrettivaIntegrativa() {
		String[] codici = {"RN142002", "RN142001", "RV106002", "RV106001",
		"RV114002", "RV114001", "RV117007", "RM114002", "RB111010", "RB111008"};
		String codiceCampo;
		for (int i=0; i<codici.length; i++) {
			// Rebuilds the field code with its third character forced to "0" and module 00000001,
			// so "RN142002" gives "RN0" + "42002" + "00000001". The value tested is the original
			// code in module 00000001, and a value of 1 raises notice 4799 with severity 4.
			codiceCampo=codici[i].substring(0, 2)+"0"+codici[i].substring(3, 8)+"00000001";
			if (L(codici[i]+"00000001")==1) 
				DIA(4, "4799", codiceCampo, "");
		}
	}
	
	protected void liquidaComponente() {
		doc.dich.eliminaQuadroRigaColonna("RN", "015", "002");
		if (d.getInf().currentContext==1) {
			doc.dich.eliminaQuadro("RS");
			if (quadroDaLiquidare.equals("RB")
			|| quadroDaLiquidare.equals("RM")
			|| quadroDaLiquidare.equals("")
			|| quadroDaLiquidare.equals("CS"))
				impostaMessaggiCorrettivaIntegrativa();
		}
	}
	
	protected void liquidaModelloUnico() {
		
		doc.dich.eliminaQuadroModuloRiga("RS", "00000000", "401");
		
		Liquidatore base = new LiquidatoreRPFBase(d, doc, quadroDaLiquidare);
		aggiungi(base);
		
		if (AltreCostanti.integrale) {
			Liquidatore integrale = new LiquidatoreRPFIntegrale(d, doc, quadroDaLiquidare);
			aggiungi(integrale);
		}
		
		QuadroRiepilogativo qr;
		if (quadroDaLiquidare.equals("RN") || quadroDaLiquidare.equals("")) {
			qr = new QuadroRN(d, doc, "RN", quadroDaLiquidare);
			aggiungi(qr);
		} 
	}
}
