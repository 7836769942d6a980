/*
 * Holds the section, row number, module and the row number formatted by Util.formNum, for use by
 * subclasses. The four-argument constructor fixes the module at 1.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class Riga extends Liquidatore {
	protected String quadro;
	protected int nRiga;
	protected long nMod;
	protected String riga;

	public Riga(Trace d, ContenutoDocumento doc, String quadro, int nRiga) {
		this(d, doc, quadro, nRiga, 1);
	}

	public Riga(Trace d, ContenutoDocumento doc, String quadro, int nRiga, long nMod) {
		super(d, doc);

		this.quadro = quadro;
		this.nRiga = nRiga;
		this.nMod = nMod;

		riga = Util.formNum(3, nRiga);
	}
}
