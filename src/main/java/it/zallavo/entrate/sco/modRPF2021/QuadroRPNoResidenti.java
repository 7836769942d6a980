/*
 * Flags rows of quadro RP when DatiComuniIrpef for RN reports noResidenteSenzaDetrazioni, raising
 * 4961 at the severity rc each time. Rows 1–6, 21–36 except 24 and 26, 71–73 and 81–83 are flagged
 * just for being present. In each module, rows 8–13 are flagged unless column 1 is 11, 24, 25, 26
 * or 27, and rows 41–47 are flagged when column 2 is 12 or 13.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRPNoResidenti extends Quadro {
	/**
	 * Severity supplied by the caller and used for every 4961 raised.
	 */
	int rc;

	@Override
	protected void liquidaComponente() {
        if (new DatiComuniIrpef(doc, "RN").noResidenteSenzaDetrazioni())
        {
        	for (int riga = 1; riga <= 6; riga++)
        		if (doc.esisteQuadroRiga(quadro, Util.formNum(3, riga))) {
            		DIA(rc, "4961", quadro + Util.formNum(3, riga), "");
        		}
        	for (int riga = 21; riga <= 36; riga++) {
        		// Salto le righe 24 e 26
        		if (riga == 24 || riga == 26)
        			continue;
        		
        		if (doc.esisteQuadroRiga(quadro, Util.formNum(3, riga))) {
            		DIA(rc, "4961", quadro + Util.formNum(3, riga), "");
        		}
        	}

        	for (int modulo=1; modulo<=this.getNumMaxMod(); modulo++)
        	{
    			for (int riga=8;riga<=13;riga++)
    			{
    				if (	doc.esisteQuadroRigaModello(quadro, Util.formNum(3, riga), Util.formNum(8, modulo)) &&
    						L(quadro+Util.formNum(3, riga)+"001"+Util.formNum(8, modulo)) != 11 &&
    						L(quadro+Util.formNum(3, riga)+"001"+Util.formNum(8, modulo)) != 24 &&
    						L(quadro+Util.formNum(3, riga)+"001"+Util.formNum(8, modulo)) != 25 &&
    						L(quadro+Util.formNum(3, riga)+"001"+Util.formNum(8, modulo)) != 26 &&
    						L(quadro+Util.formNum(3, riga)+"001"+Util.formNum(8, modulo)) != 27 )
    					DIA(rc, "4961", quadro + Util.formNum(3, riga)+"001" + Util.formNum(8, modulo), "");
    				}

				// Row 26 is left out of the presence loop because here it passes when column 1 is
				// 7, 12 or 21.
				int riga=26;
				if (	doc.esisteQuadroRigaModello(quadro, Util.formNum(3, riga), Util.formNum(8, modulo)) &&
						L(quadro+Util.formNum(3, riga)+"001"+Util.formNum(8, modulo)) != 7 &&
						L(quadro+Util.formNum(3, riga)+"001"+Util.formNum(8, modulo)) != 12 &&
						L(quadro+Util.formNum(3, riga)+"001"+Util.formNum(8, modulo)) != 21 ) 
					DIA(rc, "4961", quadro + Util.formNum(3, riga)+"001" + Util.formNum(8, modulo), "");

				// Column 2 is the one tested, but the diagnostic points at column 1 of the same
				// row and module.
				for (int r=41;r<=47;r++)
    				if (	doc.esisteQuadroRigaModello(quadro, Util.formNum(3, r), Util.formNum(8, modulo)) &&
							(	L(quadro+Util.formNum(3, r)+"002"+Util.formNum(8, modulo)) == 12 ||
								L(quadro+Util.formNum(3, r)+"002"+Util.formNum(8, modulo)) == 13) )
						DIA(rc, "4961", quadro+Util.formNum(3, r)+"001"+Util.formNum(8, modulo), "");
        	}

        	for (int riga=71;riga<=73;riga++)
        		if (doc.esisteQuadroRiga(quadro, Util.formNum(3, riga)))
            		DIA(rc, "4961", quadro+Util.formNum(3, riga), "");
        	for (int riga=81;riga<=83;riga++)
        		if (doc.esisteQuadroRiga(quadro, Util.formNum(3, riga)))
            		DIA(rc, "4961", quadro+Util.formNum(3, riga), "");
        }
	}

	public QuadroRPNoResidenti(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rc) {
		super(d, doc, "RP", quadroDaLiquidare);
		
		this.rc = rc;
	}
	
}
