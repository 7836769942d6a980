/*
 * Checks, for row 001 of every present module of quadro DB, that the six column pairs 341/342
 * through 351/352 are filled together or left empty together, raising blocking 5028 on the odd
 * column of a mismatched pair.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBoneriDetraibili extends Sezione {

	/**
	 * Percipient identifier passed as the last argument of every DIA call.
	 */
	private String 				valueCfPerc 	= null;	
		
	/* ===================================================================== */
	public SezioneDBoneriDetraibili(Trace d, ContenutoDocumento doc, String percipiente) {
		super(d, doc, "DB");
		this.valueCfPerc = percipiente;
	}
	
	
	/* ===================================================================== */
	@Override
	protected void liquidaComponente()
	{
		// si controlla il solo rigo 001 del quadro DB
		final String riga = "001";
		
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
		{
			String modulo = Util.formNum(8, indmod);
			if (doc.dich.esisteModulo(modulo)) {
				// le due colonne di ogni coppia devono essere entrambe presenti o entrambe assenti
				for (int indcol=342; indcol<=352; indcol+=2) {
					// indcol is the even column of a pair and indcol-1 its partner: 342 pairs with
					// 341, and so on up to 352 with 351.
					String colonna = Util.formNum(3, indcol);
					if ((doc.dich.esisteCampo(quadro, riga, colonna, modulo) && 
						!doc.dich.esisteCampo(quadro, riga, Util.formNum(3, indcol-1), modulo)) || 
						(!doc.dich.esisteCampo(quadro, riga, colonna, modulo) && 
						doc.dich.esisteCampo(quadro, riga, Util.formNum(3, indcol-1), modulo)))
						DIA(d.getInf().BLOCCANTE_NO_BP, "5028", quadro + riga + Util.formNum(3, indcol-1) + modulo, "", "", "", valueCfPerc);
				}
			}
		}
		
	}

}
