/*
 * Section for one production component of a quadro. It is flagged as positive or negative, and its
 * amount is read from column 1 of its last row in the given module.
 */
package it.zallavo.entrate.sfe.modIRA20;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class ComponenteProduzione extends Sezione implements CostantiIRAP {

	protected boolean positivo;

	protected String modulo;

	public ComponenteProduzione(final Trace d, final ContenutoDocumento doc, final String quadro, final int primaRiga, final int ultimaRiga, final boolean positivo, final String modulo) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
		this.positivo = positivo;
		this.modulo = modulo;
		this.d = d;
	}

	public ComponenteProduzione(final Trace d, final ContenutoDocumento doc, final String quadro, final int riga, final boolean positivo, final String modulo) {
		this(d, doc, quadro, riga, riga, positivo, modulo);
	}

	/**
	 * Defaults modulo to 00000001.
	 */
	public ComponenteProduzione(final Trace d, final ContenutoDocumento doc, final String quadro, final int riga, final boolean positivo) {
		this(d, doc, quadro, riga, positivo, "00000001");
	}

	/**
	 * Builds the field code as quadro + three-digit row + 001 + modulo and passes it to L. For
	 * example, quadro IQ, row 5 and the default module give IQ00500100000001.
	 */
	public long getValore() {
		// ultimaRiga corrisponde alla colonna 1
		return L(this.quadro + Util.formNum(3, this.ultimaRiga) + "001" + this.modulo);
	}

	public boolean isPositivo() {
		return positivo;
	}
}
