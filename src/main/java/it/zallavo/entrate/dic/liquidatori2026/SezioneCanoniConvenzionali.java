/*
 * Validates every filled row of a section in each module and reports problems through DIA with a
 * severity, a message code and the offending field code. Field codes join quadro, a three-digit
 * row, a three-character column and an eight-digit module. liquidaComponente first checks the
 * reference columns 001 and 002. It then applies one of two exclusive column sets, chosen by
 * whether column 007 or 008 is present. condizione reads the shared Riga and Modulo fields, so
 * they must be set just before it is called.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class SezioneCanoniConvenzionali extends Sezione {
	
	// riga e modulo indicati nelle colonne 1 e 2, usati da condizione()
	protected String Riga = "";
	protected String Modulo = "";
	
	public SezioneCanoniConvenzionali(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);}

	@Override
	protected void liquidaComponente() {
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			
			String modello = Util.formNum(8, indmod);
			
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				
				String riga = Util.formNum(3, indriga);
				
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
					
					if (!doc.dich.esisteCampo(quadro + riga + "001" + modello))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modello, "");
					
					if (!doc.dich.esisteCampo(quadro + riga + "002" + modello))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + modello, "");
					
					// Columns 001 and 002 name another row and module. They are stored here so
					// condizione can build the code of that row's column 002. The call below only
					// happens when both are non-zero.
					Riga = Util.formNum(3, I(quadro + riga + "001" + modello));
					Modulo = Util.formNum(8, I(quadro + riga + "002" + modello));
					
					if (D(quadro + riga + "001" + modello) != 0 && D(quadro + riga + "002" + modello) != 0) {
						if (condizione())
							DIA(d.getInf().WARNING_CONTROLLI, "1663", quadro + riga + "001" + modello, "");
					}
					
					// When column 007 or 008 is filled, columns 003, 004, A05, B05 and 006 must be
					// empty (1194). Otherwise 003, 004, A05 and 006 are required instead.
					if (doc.esisteCampo(quadro + riga + "007" + modello) || doc.esisteCampo(quadro + riga + "008" + modello)) {
						String codice = quadro + riga + "003" + modello;
						if (doc.dich.esisteCampo(codice))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1194", codice, "");
						codice = quadro + riga + "004" + modello;
						if (doc.dich.esisteCampo(codice))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1194", codice, "");
						codice = quadro + riga + "A05" + modello;
						if (doc.dich.esisteCampo(codice))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1194", codice, "");
						codice = quadro + riga + "B05" + modello;
						if (doc.dich.esisteCampo(codice))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1194", codice, "");
						codice = quadro + riga + "006" + modello;
						if (doc.dich.esisteCampo(codice))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1194", codice, "");
						// Filling both 007 and 008 adds 1195, reported on codice, which still
						// holds the column 006 code here.
						if (doc.esisteCampo(quadro + riga + "007" + modello) && doc.esisteCampo(quadro + riga + "008" + modello)) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1195", codice, "");
						}
					} else {
						// The column 003 checks stop at the first failure. An invalid date warns
						// 1015 only in assistance mode; otherwise it falls through to the range
						// test. That test warns 1012 outside 01011963 to 3101 of the year after
						// presentation, e.g. 31012027 for presentation year 2026.
						if (!doc.dich.esisteCampo(quadro + riga + "003" + modello)) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1193", quadro + riga + "003" + modello, "");
						} else if (!Util.controlloData(S(quadro + riga + "003" + modello)) && d.getInf().ASSISTENZA) {
							DIA(d.getInf().WARNING_CONTROLLI, "1015", quadro + riga + "003" + modello, "");
						} else if (!Util.isData1compresatraData2eData3(S(quadro + riga + "003" + modello), "01011963", "3101" + (d.getInf().getAnnoPresentazione() + 1))) {
							DIA(d.getInf().WARNING_CONTROLLI, "1012", quadro + riga + "003" + modello, "");
						}
						
						if (!doc.dich.esisteCampo(quadro + riga + "004" + modello))
							DIA(d.getInf().CONFERMA, "1193", quadro + riga + "004" + modello, "");
						if (!doc.dich.esisteCampo(quadro + riga + "A05" + modello))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1193", quadro + riga + "A05" + modello, "");
						if (!doc.dich.esisteCampo(quadro + riga + "006" + modello)) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1193", quadro + riga + "006" + modello, "");
						} else if (S(quadro + riga + "006" + modello).length() != 3) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + "006" + modello, "");
						}
					}
					
					String codice = quadro + riga + "007" + modello;
					// Applies in both branches: a filled column 007 must trim to 16 or 17
					// characters.
					if (doc.esisteCampo(codice) && S(codice).trim().length() != 16 && S(codice).trim().length() != 17)
						DIA(d.getInf().CONFERMA, "1012", codice, S(codice));
					// Column 009 must lie between 1992 and the reference year inclusive. With
					// reference year 2025, both 1991 and 2026 are blocking.
					if (doc.dich.esisteCampo(quadro + riga + "009" + modello) && (D(quadro + riga + "009" + modello) < 1992 || D(quadro + riga + "009" + modello) > d.getInf().getAnnoRiferimento())) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + "009" + modello, "");
					}
				}
			}
		}
	}
	
	/**
	 * True when the referenced column 002 holds none of 3, 4, 8, 11, 12 or 14, which makes
	 * liquidaComponente raise warning 1663.
	 */
	protected boolean condizione() {
		
		return D(quadro +  Riga + "002" + Modulo) != 3 && D(quadro +  Riga + "002" + Modulo) != 4 && 
			   D(quadro +  Riga + "002" + Modulo) != 8  && D(quadro +  Riga + "002" + Modulo) != 11 &&
			   D(quadro +  Riga + "002" + Modulo) != 12 && D(quadro +  Riga + "002" + Modulo) != 14;
	}
	
}
