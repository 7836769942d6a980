/*
 * Checks the SP section of one module. After the tax code comparison, rows SP2 to SP11 have their
 * withholding 004 compared with 002 × 003 / 100 rounded to two decimals (code 1018). Row 025 is
 * checked for the link between column 001 and columns 002–005 (codes 6060 and 6348), and the
 * recipient in row 026 goes through liquidaAnaPerc. rc is passed through each check and returned.
 * Globali receives totRighiSP, which is 1 when row 026 exists and 0 otherwise, plus quadroSP =
 * 1.0.
 */
package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class QuadroSP extends Quadri770 {
	public QuadroSP(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza,controlli, codErrore);
	}
	
	public int liquidaComponente (String modulo,Globali varGlob) {
		int     indriga;
		int     rc           = 0;
		String  riga         = "";
		String  quadroRiga   = "";
		String	cfPerc;
		double 	op,aliquota,ritenute;
		int     contatorePercSP = 0;

		String quadro = "SP";

		// confronto del codice fiscale 001001
		rc=Util.aggRc(rc,confrontaCF (quadro,modulo,"","001001"));

		// Controllo sui righi
		for (indriga=2;indriga<=11;indriga++){
			riga 			 = Util.formNum (3,indriga);
			quadroRiga		 = quadro+riga;
			// se ho il quadro/rigo
			if (dich.esisteQuadroRigaModello(quadro,riga,modulo)) {
				aliquota = D(quadroRiga+"003"+modulo);
				// Unlike SM, no rate whitelist is applied here; for example, 002 = 500 at a rate
				// of 20 gives 100.00.
				op = Util.arrotondaDecimali((D (quadroRiga+"002"+modulo) * aliquota) / 100,2);
				ritenute = D(quadroRiga+"004"+modulo);
				if (Util.isDiffMaggioreDi1(ritenute, op)) {
					rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",quadroRiga+"004"+modulo,ritenute,op,"","");
				}
			}
		}
		
		// controllo 025
		if (dich.esisteCampo     (quadro,"025","001",modulo) &&
			!dich.esistenzaTuttiCampi (quadro,"025",new String[] {"002","003","004","005"},modulo,true)   ) {
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6060",quadro + "025   "+modulo,"","","","");
		}

		// Conversely, a row 025 that exists without 001 gives code 6348 on 025001.
		if (dich.esisteQuadroRigaModello (quadro,"025",modulo)
			&& !dich.esisteCampo(quadro,"025","001",modulo)) {
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6348",quadro + "025001"+modulo,"","","","");
		}
		// Codice fiscale percipiente 026001
		cfPerc = S(quadro + "026001"+modulo);
		if (dich.esisteQuadroRigaModello(quadro,"026",modulo)) {
			contatorePercSP++;
			rc=Util.aggRc(rc,liquidaAnaPerc(quadro,"026",modulo,cfPerc));
		}
		
		varGlob.addizionaImporto("totRighiSP",contatorePercSP);
		varGlob.scriviImporto ("quadroSP",1.0);
		return rc;
	}
}
