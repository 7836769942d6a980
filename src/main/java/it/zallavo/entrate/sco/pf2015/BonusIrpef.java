/*
 * Checks the code and amount columns (001 and 002) of one row. When the document has income of the
 * kind DatiLavoroDipAssimilati checks for in the quadro, the code must be non-zero and must agree
 * with whether an amount is present, and amounts above 640 are flagged. Without that income, the
 * row must not appear at all.
 */
package it.zallavo.entrate.sco.pf2015;

import it.zallavo.entrate.sco.calcolo2015.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;

public class BonusIrpef extends Liquidatore {
	private String riga;
	private String quadro;
	public static final int CODICE_EROGATO = 1;
	public static final int CODICE_NON_EROGATO = 2;

	public BonusIrpef(Trace d, ContenutoDocumento doc, String quadro, int riga) {
		super(d, doc);
		this.riga = Util.formNum(3,riga);
		this.quadro = quadro;
	}

	@Override
    protected void liquidaComponente() {
		
		// A fresh DatiLavoroDipAssimilati is built from the document on every call.
		if (new DatiLavoroDipAssimilati(doc).presenzaRedditiDaLavoro(quadro)) {
			String campoCodice = quadro + riga + "001" + "00000001";
            String campoImporto = quadro + riga + "002" + "00000001";
			int valoreCodice = I(campoCodice);
			long valoreImporto = L(campoImporto);
			if (valoreCodice == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1229", campoCodice,"");
			// A positive amount conflicts with code 2 and a non-positive one conflicts with code
			// 1; the over-640 check passes level 4 directly instead of a d.getInf() constant.
			if (valoreImporto > 0) {
                String stringaImporto = String.valueOf(valoreImporto);
				if (valoreCodice == CODICE_NON_EROGATO)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1236",campoImporto, stringaImporto);
                if (valoreImporto > 640)
					DIA(4, "1238",campoImporto, stringaImporto);
			} else // importo non positivo
				if (valoreCodice == CODICE_EROGATO)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1237",campoImporto,"");
		} else {
			// Here the income is absent, so any presence of the row calls DIA with code 1239.
			if (doc.esisteQuadroRiga(quadro, riga))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1239",quadro+riga,"");
		}
	}
			
	
}
