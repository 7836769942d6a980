/*
 * Validates quadro NR by reading its fields through doc, L and S, and reports each breach with
 * DIA, a severity and a message code. Field codes are built from the quadro, a three-digit row, a
 * three-digit column and an eight-digit module. Row 001 column 007 acts as a switch: when it is
 * zero, columns of rows 001, 002, 005 and 008 to 027 become mandatory. Rows 003 and 004 are
 * checked together, and rows 028 and 029 are checked for each module, including a congruence test
 * of the tax code against the personal data.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroNR extends Quadro{

	public QuadroNR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "NR", quadroDaLiquidare);
	}

	
	@Override
	protected void liquidaComponente() {
		String riga ="001";
		// Codes join quadro, row, column and module, e.g. NR + 001 + 001 + 00000001 gives
		// NR00100100000001; the checks on rows 001 to 027 only look at the first module.
		String codice = quadro+riga+"001" + "00000001";
		if (!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
		
		codice = quadro+riga+"002" + "00000001";
		// Column 002 is required only when column 001 holds exactly 2.
		if (L(quadro+riga+"001" + "00000001")==2) {
			 if (!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
		}
		
		
		// With the switch at zero, columns 003 and 004 are required, and at least one of columns
		// 005 or 006 must be present.
		if (L(quadro+riga+"007" + "00000001")==0) {
			for (int c=3; c<=4; c++) {
				codice = quadro+riga+Util.formNum(3,c) + "00000001";
				if (!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			}
			codice = quadro+riga+"005" + "00000001";
			if (!doc.esisteCampo(codice) && !doc.esisteCampo(quadro+riga+"006" + "00000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
		 }
		
		codice = quadro+riga+"003" + "00000001";
		if (doc.esisteCampo(codice) && L(codice)<2017) DIA(d.getInf().CONFERMA, "1012", codice, S(codice));
		
		codice = quadro+riga+"004" + "00000001";
		// Column 004 may lag column 003 by at most two: with 003 = 2019, a value of 2016 asks for
		// confirmation while 2017 passes.
		if (doc.esisteCampo(codice) && L(codice)<L(quadro+riga+"003" + "00000001")-2) DIA(d.getInf().CONFERMA, "1012", codice, S(codice));
		
		
		codice = quadro+riga+"005" + "00000001";
		// Le colonne 5 e 6 sono alternative
		if (doc.esisteCampo(codice) && doc.esisteCampo(quadro+riga+"006" + "00000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4011", codice, S(codice));

		
		riga="002";
		if (L(quadro+"001007" + "00000001")==0) {
			codice = quadro+riga+"001" + "00000001";
			if (!doc.esisteCampo(codice) && !doc.esisteCampo(quadro+riga+"002" + "00000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice));
		 }
		
		codice = quadro+riga+"001" + "00000001";
		if (doc.esisteCampo(codice) && doc.esisteCampo(quadro+riga+"002" + "00000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4011", codice, S(codice));
		
		// Le righe 003 e 004 non possono essere presenti entrambe
		riga="003";
		if (doc.esisteQuadroRiga(quadro,riga))
			if (doc.esisteQuadroRiga(quadro,"004")) DIA(d.getInf().BLOCCANTE_NO_BP, "4012", codice,"");
		
		// For rows 003 and 004, columns 001 and 002 are exclusive; with neither, columns 003 and
		// 004 must be empty (4013), otherwise both are required (1016); column 005 is required
		// exactly when column 002 is present and must be empty otherwise (4014).
		for (int r=3; r<=4; r++) {
			riga= Util.formNum(3,r);
			codice = quadro+riga+"001" + "00000001";
			if (doc.esisteCampo(codice) && doc.esisteCampo(quadro+riga+"002" + "00000001"))	DIA(d.getInf().BLOCCANTE_NO_BP, "4011", codice, S(codice));
			if (!doc.esisteCampo(codice) && !doc.esisteCampo(quadro+riga+"002" + "00000001")){
				codice =quadro+riga+"003" + "00000001";
				if (doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "4013", codice, S(codice));
				codice =quadro+riga+"004" + "00000001";
				if (doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "4013", codice, S(codice));
			}else {
				codice =quadro+riga+"003" + "00000001";
				if (!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				codice =quadro+riga+"004" + "00000001";
				if (!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			}
			if (doc.esisteCampo(quadro+riga+"002" + "00000001")) {
				codice =quadro+riga+"005" + "00000001";
				if (!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			}else {
				codice =quadro+riga+"005" + "00000001";
				if (doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "4014", codice, S(codice));
			}
		}
		
		
		
		
		if (L(quadro+"001007" + "00000001")==0) {
			riga="005";
			codice = quadro+riga+"001" + "00000001";
			if (!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
		}
		// Rows 008 to 027 need column 001 or column 002 (4015), never both (4011), but only when
		// the switch is zero; otherwise the loop reports nothing.
		for (int r=8; r<=27; r++) {	
			riga = Util.formNum(3,r);
			if (L(quadro+"001007" + "00000001")==0) {
				codice = quadro+riga+"001" + "00000001";
				if (!doc.esisteCampo(codice) &&  !doc.esisteCampo(quadro+riga+"002" + "00000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4015", codice, "");
				if (doc.esisteCampo(codice)) {
					if (doc.esisteCampo(quadro+riga+"002" + "00000001")) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4011", codice, S(codice));
					}
				}
			}
		}
		
		// Unlike the rows above, rows 028 and 029 are checked per module, from 1 to getNumMaxMod,
		// with the module number as the eight-digit suffix.
		for (int m=1; m<=getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			riga ="028";	//Riga dati anagrafici
			if (doc.dich.esisteQuadroRigaModello(quadro,riga,modello)) {
				// On an existing row 028, columns 001 to 007 are mandatory, except column 005.
				for (int c=1; c<=7; c++) {
					if (c!=5) {
						codice = quadro+riga+Util.formNum(3, c) + modello;
						if (!doc.esisteCampo(codice)) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice,"");
						}
					}
				}
				
				controllaCongruenzaCFDatiAnagrafici(modello);
				
			}
			riga ="029";
			if (doc.dich.esisteQuadroRigaModello(quadro,"028",modello)) {
				// This reads the current module for both column 8 and row 029.
				if (L(quadro+"028008" + modello)==0) {
					codice =quadro+riga+"001" + modello;
					if (!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016",  codice,"");
				}
			}
		}
	}

	/**
	 * Builds a CF from row 028 of one module (columns 001, 002 and 003, the birth date in 006, a
	 * derived sex, then 004 and 005) and maps its return code to a warning: codes 5, 6 and 7
	 * always, codes 10 and 11 only in assistance.
	 */
	private void controllaCongruenzaCFDatiAnagrafici(String modello) {
		// Congruenza del codice fiscale con i dati anagrafici della riga 028
		String cfNr = S("NR028001" + modello);
		String dataNr = S("NR028006" + modello);
		if (cfNr.length() < 11 || dataNr.length() < 8
				|| !Util.isNumericoAssoluto(cfNr.substring(9, 11)) || !Util.isNumericoAssoluto(dataNr.substring(0, 4))) return;
		String sesso = "M";
			  // Tax-code digits 9 and 10 above 40 mean female, following the tax-code rule that
			  // adds 40 to a woman's birth day: 45 gives F and 12 gives M.
			  if (Integer.parseInt(S("NR028001" + modello).substring(9, 11)) >40 )   sesso = "F";
		// NR028006 is read as ddmmyyyy, so day, month and year come from positions 0-2, 2-4 and
		// 4-8. Strings shorter than 11 or 8 characters, or not numeric there, are skipped above.
		CF c = new CF(S("NR028001" + modello), S("NR028002" + modello), S("NR028003" + modello), 
				      S("NR028006" + modello).substring(4,8), 
			Integer.parseInt(S("NR028006" + modello).substring(2,4)), Integer.parseInt(S("NR028006" + modello).substring(0,2)),
			sesso,S("NR028004" + modello),S("NR028005" + modello));
		if (c.getCfCodiceRitorno() ==5 ) DIA(d.getInf().WARNING_CONTROLLI, "1385", "NR028002" + modello, "", "");
		if (c.getCfCodiceRitorno() ==6 ) DIA(d.getInf().WARNING_CONTROLLI, "1383", "NR028002" + modello, "", "");
		if (c.getCfCodiceRitorno() ==7 ) DIA(d.getInf().WARNING_CONTROLLI, "1384", "NR028006" + modello, "", "");
		if (d.getInf().ASSISTENZA) {
			if (c.getCfCodiceRitorno() ==10 ) DIA(d.getInf().WARNING_CONTROLLI, "1386", "NR028004" + modello, "", "");
			if (c.getCfCodiceRitorno() ==11 ) DIA(d.getInf().WARNING_CONTROLLI, "1387", "NR028005" + modello, "", "");
		}
	}

	
}
