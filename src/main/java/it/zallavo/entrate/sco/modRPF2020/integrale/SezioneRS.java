/*
 * Runs presence and consistency checks on quadro RS once per module, from 1 to getNumMaxMod. Each
 * code is the quadro, a three-digit row, a three-digit column and the eight-digit module. Rows
 * that require RS001001 come first, then rows 6 and 7 with their column-4 total, then checks tied
 * to LM. After that SezionePatentBox runs, followed by required columns in rows 33, 148 and 371 to
 * 373 and the row 382 check.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.SezionePatentBox;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRS extends Sezione {

	public SezioneRS(Trace d, ContenutoDocumento doc, long numMaxMod) {
		super(d, doc, "RS", numMaxMod);
	}

	@Override
	protected void liquidaComponente() {
		// This severity applies to 4554 and 4558. It is CONFERMA normally and 4 when ASSISTENZA is
		// set.
		int rcAppoggio = d.getInf().CONFERMA;
		if(d.getInf().ASSISTENZA) rcAppoggio = 4;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			boolean flagRS1 = false;
			// Rows 8 to 13 are skipped, so only rows 2-7 and 14-20 make RS001001 required, and any
			// one of them is enough.
			for (int indriga = 2; indriga <= 20; indriga++) {
				if ((indriga <= 7 || indriga > 13) && 
						doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, indriga), modulo))
					flagRS1 = true;
			}
			if (flagRS1 && !doc.dich.esisteCampo("RS001001" + modulo))
				DIA(d.getInf().CONFERMA, "1016", "RS001001" + modulo, "");
			if (doc.dich.esisteCampo("RS001001" + modulo) && !doc.dich.esisteQuadro(S("RS001001" + modulo)))
				DIA(rcAppoggio, "4554", quadro + "001001" + modulo, S(quadro + "001001" + modulo));
			// Any of rows 2 to 5 requires RS001001 to hold RF or RG; otherwise 4555 is raised as a
			// warning.
			if ((doc.dich.esisteQuadroRigaModello(quadro + "002" + modulo) || 
					doc.dich.esisteQuadroRigaModello(quadro + "003" + modulo) || 
					doc.dich.esisteQuadroRigaModello(quadro + "004" + modulo) ||
					doc.dich.esisteQuadroRigaModello(quadro + "005" + modulo)) &&
					!S("RS001001" + modulo).equals("RF") && !S("RS001001" + modulo).equals("RG"))
				DIA(d.getInf().WARNING_CONTROLLI, "4555", quadro + "001001" + modulo, S(quadro + "001001" + modulo));
			// This test ignores the module. 4556 is raised when neither row 6 nor row 7 exists
			// anywhere while LM row 3 column 1 is nonzero.
			if (!doc.dich.esisteQuadroRiga(quadro + "006") && 
					!doc.dich.esisteQuadroRiga(quadro + "007") && L("LM00000300000001") != 0)
				DIA(4, "4556", quadro + "001001" + modulo, S(quadro + "001001" + modulo));
			
			long totQuotaRedditoEsente_ZFU = 0;
			for (int indriga = 6; indriga <= 7; indriga++) {
				String riga = Util.formNum(3, indriga);
				
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					
					if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modulo, "");
					if (D(quadro + riga + "002" + modulo) > 50)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + riga + "002" + modulo, S(quadro + riga + "002" + modulo));
					// A negative column 3 passes only when column 2 is exactly 50. Column 2 above
					// 50 already gets 1027.
					if (D(quadro + riga + "002" + modulo) != 50 && D(quadro + riga + "003" + modulo) < 0)
						DIA(d.getInf().BLOCCANTE_NO_BP, "4557", quadro + riga + "003" + modulo, S(quadro + riga + "003" + modulo));
					if (D(quadro + riga + "005" + modulo) < D(quadro + riga + "006" + modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1410", quadro + riga + "005" + modulo, S(quadro + riga + "006" + modulo));
					// The values are added, so when both rows 006 and 007 exist
					// column 4 of both rows is counted.
					totQuotaRedditoEsente_ZFU += L(quadro + riga + "004" + modulo);
				}
			}
			if (totQuotaRedditoEsente_ZFU > 0) {
				String codice;
				// The diagnostic points to row 6 column 4 when that field exists, otherwise to row
				// 7 column 4.
				if(doc.dich.esisteCampo(quadro + "006004" + modulo))
					codice = quadro + "006004" + modulo;
				else
					codice = quadro + "007004" + modulo;
				String valore_totale = Util.format(totQuotaRedditoEsente_ZFU);
				// The total is compared with row 284 column 6 of module 1, so 300 against 250
				// reports 4558.
				if (totQuotaRedditoEsente_ZFU > D(quadro + "284006" + "00000001"))
					DIA(rcAppoggio, "4558", codice, valore_totale, S(quadro + "284004" + "00000001"));
			}

			if (doc.esisteQuadro("LM")) {
				for (int indriga = 8; indriga <= 9; indriga++) {
					for (int indcolonna = 1; indcolonna <= 5; indcolonna++) {
						// Columns 1 to 5 of rows 8 and 9 are reported one by one whenever LM
						// exists. These codes always use module 00000001.
						String codice = quadro + Util.formNum(3, indriga) + Util.formNum(3, indcolonna) + "00000001";
						if (doc.esisteCampo(codice))
							DIA(d.getInf().CONFERMA, "4559", codice, S(codice));
					}
				}
			}
			
			String riga = "033";
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo) && !doc.dich.esisteCampo(quadro + riga + "001" + modulo))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modulo, "");
			
			riga = "040";
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo) && !doc.esisteQuadro("LM"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4560", quadro + riga + "001" + modulo, "");

			// SezionePatentBox receives the quadro and rows 142, 146 and 147 but no module, and it
			// is rebuilt and run on every pass.
			Sezione sez = new SezionePatentBox(d, doc, quadro, 142, 146, 147);
			sez.liquida();

			String codice = quadro + "148001" + modulo;
			if (!doc.esisteCampo(codice) && doc.esisteQuadroRigaModello(quadro, "148", modulo))
				DIA(d.getInf().CONFERMA, "1016", quadro + "148001" + modulo, "");
			
			for (int r = 371; r <= 373; r++) {
				riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modulo, "");
					if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + modulo, "");
				}
			}
			
			riga = "382";
			// 1812 needs both row 382 column 000 and esisteSezione("RS", 375, 381).
			if(doc.dich.esisteCampo(quadro + riga + "000" + modulo) &&
					doc.esisteSezione("RS", 375, 381))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1812", quadro + riga + "000" + modulo, "");
					
		}
	}
	
}
