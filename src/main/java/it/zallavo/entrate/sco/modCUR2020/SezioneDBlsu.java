/*
 * Checks row 001 of module 1 of quadro DB: columns 498 and 499 are blocked when neither 496 nor
 * 497 is present, and 500 and 501 draw a warning when they exceed 498 and 499 by more than one
 * unit.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBlsu extends Sezione {
	
	/**
	 * Percipient identifier passed as the last argument of every DIA call.
	 */
	private String 	valueCfPerc 	= null;
		
	/* ===================================================================== */
	public SezioneDBlsu(Trace d, ContenutoDocumento doc, String percipiente) {
		super(d, doc, "DB");
		this.valueCfPerc = percipiente;
	}
	
	
	/* ===================================================================== */
	@Override
	protected void liquidaComponente()
	{
		// si controlla il solo rigo 001 del quadro DB
		String riga = "001";
		
		if (!doc.dich.esisteCampo(quadro, riga, "496", "00000001") &&
			!doc.dich.esisteCampo(quadro, riga, "497", "00000001")) {
			if (doc.dich.esisteCampo(quadro, riga, "498", "00000001"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "7052", quadro + riga + "498" + "00000001", "", "", "", valueCfPerc);

			if (doc.dich.esisteCampo(quadro, riga, "499", "00000001"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "7053", quadro + riga + "499" + "00000001", "", "", "", valueCfPerc);
		}
		
		// confronto con un margine di 1 euro
		if (D(quadro + riga + "500" + "00000001") > D(quadro + riga + "498" + "00000001") + 1.0)
			DIA(d.getInf().WARNING_CONTROLLI, "5051", quadro + riga + "500" + "00000001", "", "", "", valueCfPerc);
		
		// Same one-unit margin: with 499 at 50.00, column 501 may reach 51.00, while 51.01 raises
		// 5052.
		if (D(quadro + riga + "501" + "00000001") > D(quadro + riga + "499" + "00000001") + 1.0)
			DIA(d.getInf().WARNING_CONTROLLI, "5052", quadro + riga + "501" + "00000001", "", "", "", valueCfPerc);
	}

}
