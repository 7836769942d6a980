/*
 * Recomputes a section's production value from its components and checks it against the declared
 * one. After the inherited step, each ComponenteProduzione adds its value when positive and
 * subtracts it otherwise. The total is written to column 001 of row ultimaRiga in the section's
 * module, and any difference blocks with 1018.
 */
package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneProduzione extends Sezione  implements CostantiIRAP {

	protected String modulo;

	public String getCodiceValoreProduzione() {
		return quadro+Util.formNum(3,ultimaRiga)+"001"+modulo;
	}

	public SezioneProduzione(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, String modulo) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
		this.d = d;
		this.modulo = modulo;
	}

	public SezioneProduzione(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		// Without a module the section works on module 00000001.
		this(d, doc, quadro, primaRiga, ultimaRiga, "00000001");
	}

	protected void liquidaComponente() {	

		super.liquidaComponente();
		
		// Controllo sul valore della produzione
		long valoreProdCalcolato = 0;
		long valoreComponente = 0;
		for (int i=0; i<componenti.size(); i++) {
			// i componenti che non sono ComponenteProduzione vengono ignorati
			try {
				// Elements that are not ComponenteProduzione fail the cast and are skipped; e.g.
				// 500 positive and 200 negative give 300.
				ComponenteProduzione componente = (ComponenteProduzione)componenti.elementAt(i);
				valoreComponente = componente.getValore();
				if (componente.isPositivo())
					valoreProdCalcolato += valoreComponente;
				else 
					valoreProdCalcolato -= valoreComponente;
			} catch (ClassCastException e) {		
				//Nessuna azione
			}
		}
		String codiceValoreProduzione = getCodiceValoreProduzione();		
		inserisciCampo(codiceValoreProduzione,valoreProdCalcolato);	
		if (L(codiceValoreProduzione)!=valoreProdCalcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",										
					codiceValoreProduzione,S(codiceValoreProduzione),valoreProdCalcolato);
	}
}
