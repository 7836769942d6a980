/*
 * Cross-checks the losses in RS rows 12 and 13 against losses derived from quadri RF, RG, RH and
 * RD. It sums ordinary and simplified losses, derives a residual, and bounds the RS sums with it.
 * The constructor's rc sets the severity of every check except the final two, which use CONFERMA.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezionePerdite extends Sezione {
	
	private int rc;

	public SezionePerdite(Trace d, ContenutoDocumento doc, String quadro, int rc) {
		super(d, doc, quadro, rc);
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente() {
		long perdita_ordinaria = L("RF06000100000001") + L("RH00900200000001");
		long perdita_semplificata = L("RG02800100000001") + L("RH00900100000001");
		long perdite_residue = 0;
		
		// A negative value adds its magnitude: -400 in RF099 column 2 adds 400.
		if (L("RF09900200000001") < 0)
			perdita_ordinaria += Math.abs(L("RF09900200000001"));
		
		if (L("RG03400200000001") < 0)
			perdita_semplificata += Math.abs(L("RG03400200000001"));
		
		// Each bracket is column 4 minus columns 1 to 3 of one row. Losses 1000 + 200 with RF100
		// at 500, 100, 0, 0 give 1200 - 400 = 800.
		perdite_residue = perdita_ordinaria + perdita_semplificata	- 
						 ( L("RF10000400000001") - L("RF10000100000001") - L("RF10000200000001") - L("RF10000300000001") ) -
						 ( L("RG03500400000001") - L("RG03500100000001") - L("RG03500200000001") - L("RG03500300000001") ) -
						 ( L("RD01700400000001") - L("RD01700100000001") - L("RD01700200000001") - L("RD01700300000001") ) -
						 L("RH01000100000001");

		// A negative residual reports 4524 and skips the range check.
		if (perdite_residue < 0)
			DIA(rc, "4524", "RS01200600000001", "");
		else
			if (L("RS01200200000001") + L("RS01200300000001") + L("RS01300100000001") < perdite_residue ||
					L("RS01200200000001") + L("RS01200300000001") + L("RS01300100000001") > perdite_residue + 
							L("RS28400800000001") + L("RS28400900000001") + L("RS28401100000001") + L("RS28401200000001"))
				DIA(rc, "4523", "RS012   00000001", "");
		
		// Column 2 is capped by the simplified loss and column 3 by the ordinary loss.
		String codice = "RS01200200000001";
		if (L(codice) > perdita_semplificata)
			DIA(rc, "4676", codice, S(codice), perdita_semplificata);
		codice = "RS01200300000001";
		if (L(codice) > perdita_ordinaria)
			DIA(rc, "4675", codice, S(codice), perdita_ordinaria);
		
		if (L("RS01200300000001") > L("RS01200400000001"))
			DIA(d.getInf().CONFERMA, "1418", "RS01200300000001", "");
		
		if (L("RS01300100000001") > L("RS01300200000001"))
			DIA(d.getInf().CONFERMA, "1416", "RS01300100000001", "");
	}
	
}
