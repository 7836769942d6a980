/*
 * Builds one module-1 field code from quadro, row and column, and reports 4141 at the caller's
 * severity rc when L of that field is positive while field B170 does not exist.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaImpatriati extends Riga {

	private String codice;
	int rc;

	public RigaImpatriati(Trace d, ContenutoDocumento doc, String quadro,
			int n_riga, int n_colonna, int rc)
	{
		super(d, doc, quadro, n_riga);
		this.codice=quadro+Util.formNum(3, n_riga)+Util.formNum(3, n_colonna)+"00000001";
		this.rc=rc;
	}

	@Override
	protected void liquidaComponente() {
		if(L(codice)>0 && !doc.esisteCampo("B170") )
			DIA(rc,"4141",codice.substring(0,8),S(codice));
	}

}
