/*
 * Assembles the whole liquidation of the return by registering components with aggiungi in a fixed
 * order: the frontispiece first, then the base and optional integral liquidators with the RN
 * summary, then the RX summary, and finally the compiled-section and RAI boxes. quadroDaLiquidare
 * narrows which components are built, and each condition that tests a specific section also
 * accepts the empty string. In context 1, liquidaComponente removes section RS and raises message
 * 4799 on a fixed list of fields.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.sco.modRPF2019.QuadroRX;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.costanti.AltreCostanti;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.CasellaCanoneRAIRPF;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.CaselleQuadriCompilati;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.FrontespizioRPF;
import it.zallavo.entrate.sco.modRPF2020.integrale.LiquidatoreRPFIntegrale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LiquidatoreRPF extends Liquidatore implements Costanti {
	
	String quadroDaLiquidare;

	public LiquidatoreRPF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		super(d, doc);
		this.quadroDaLiquidare = quadroDaLiquidare;
		
		FrontespizioRPF frontespizio = new FrontespizioRPF(d, doc, quadroDaLiquidare, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
		aggiungi(frontespizio);
		// Runs inside the constructor before the RX summary is created, so everything it adds
		// comes before RX in the registration order.
		liquidaModelloUnico();
		
		QuadroRiepilogativo qr = new QuadroRX(d, doc, quadroDaLiquidare);
		aggiungi(qr);
		
		// && binds tighter than ||, so this reads: RX selected, or context 1 with an empty
		// selection.
		if(quadroDaLiquidare.equals("RX") || d.getInf().currentContext == 1 && quadroDaLiquidare.equals("") ) {

			Sezione sez = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
			aggiungi(sez);
			
			sez = new CasellaCanoneRAIRPF(d, doc);
			aggiungi(sez);
		}
	}
	
	/**
	 * For each code, the message targets a field built by putting "0" in place of the third
	 * character and appending module 00000001. For example, "RN142002" becomes "RN0" + "42002" +
	 * "00000001" = "RN04200200000001". Message 4799 at level 4 is raised only when the original
	 * code's first-module field equals 1.
	 */
	private void impostaMessaggiCorrettivaIntegrativa() {
		String[] codici = { "RN142002",
							"RN142001",

							"RV106002",
							"RV106001",
							
							"RV114002",
							"RV114001",

							"RV117007",
							
							"RM114002",
							
							"RB111010",
							"RB111008" 
		};
		
		for (int i = 0; i < codici.length; i++)
		{
			String codiceCampo = codici[i].substring(0, 2) +
					    		 "0" +
						         codici[i].substring(3, 8) +
						         "00000001";
			
			if(L(codici[i]+"00000001") == 1) {		
				DIA(4, "4799", codiceCampo, "");
			}
		}
	}
	
	@Override
	protected void liquidaComponente() {
		
		if(d.getInf().currentContext == 1) {
			
			doc.dich.eliminaQuadro("RS");
			
			// Only these selections, including the empty one, trigger the correction/integration
			// messages.
			if(	quadroDaLiquidare.equals("RB") ||
				quadroDaLiquidare.equals("RM") ||
				quadroDaLiquidare.equals("") ||
			 	quadroDaLiquidare.equals("CS") ) {
				
				impostaMessaggiCorrettivaIntegrativa();
			}
		}
	}
	
	protected void liquidaModelloUnico() {
		
		doc.dich.eliminaQuadroModuloRiga("RS", "00000000", "401");
		
		Liquidatore base = new LiquidatoreRPFBase(d, doc, quadroDaLiquidare);
		aggiungi(base);

		// AltreCostanti.integrale is a static switch. When it is false, only the base liquidator
		// runs.
		if (AltreCostanti.integrale) {
			
			Liquidatore integrale = new LiquidatoreRPFIntegrale(d, doc, quadroDaLiquidare);
			aggiungi(integrale);
		}	
		
		if(quadroDaLiquidare.equals("RN") || quadroDaLiquidare.equals("") ) {
			
			QuadroRiepilogativo qr = new QuadroRN(d, doc, "RN", quadroDaLiquidare);
			aggiungi(qr);
		}
	}

}
