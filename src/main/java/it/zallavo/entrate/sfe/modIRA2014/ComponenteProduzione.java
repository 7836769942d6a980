/*
 * Describes one production component: a quadro row range, whether it counts as positive and the
 * module, with getValore reading the amount of the last row.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class ComponenteProduzione extends Sezione implements CostantiIRAP {

	protected boolean positivo;

	protected String modulo;

	public ComponenteProduzione(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean positivo, String modulo) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
		this.positivo = positivo;
		this.modulo = modulo;
		this.d = d;
	}

	public ComponenteProduzione(Trace d, ContenutoDocumento doc, String quadro, int riga, boolean positivo, String modulo) {
		this(d, doc, quadro, riga, riga, positivo, modulo);
	}

	/**
	 * Single-row form with the default module 00000001.
	 */
	public ComponenteProduzione(Trace d, ContenutoDocumento doc, String quadro, int riga, boolean positivo) {
		this(d, doc, quadro, riga, positivo, "00000001");
	}

	public long getValore() {
		// The field code joins the quadro, the last row formatted to three digits by Util.formNum,
		// the fixed 001 and the module.
		return L(quadro+Util.formNum(3, ultimaRiga)+"001"+modulo); //in questa sezione non dovrebbe occorrere il campo alfaammesso
	}

	public boolean isPositivo() {
		return positivo;
	}

}
