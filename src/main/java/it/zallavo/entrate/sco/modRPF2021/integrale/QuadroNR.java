/*
 * Checks the fields of the NR quadro and reports each breach through DIA, with a severity taken
 * from d.getInf() and a message code. Field keys are built from the quadro, a three-digit row, a
 * three-digit column and an eight-digit module, so row 001, column 001 of module 1 is
 * "NR00100100000001". When NR001007 reads zero, extra fields in rows 001, 002, 005 and 008-027
 * become mandatory. Rows 001-027 are checked only in module 00000001, while row 028, its tax-code
 * cross-check and row 029 are checked in every module up to getNumMaxMod.
 */
package it.zallavo.entrate.sco.modRPF2021.integrale;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroNR extends Quadro{

	@Override
	protected void liquidaComponente() {
		String riga = "001";
		String codice = quadro + riga + "001" + "00000001"; //NR001001 obbligatorio
		if (!doc.esisteCampo(codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
		}
		codice = quadro + riga + "002" + "00000001"; //NR001002 obbligatorio se NR001001=2
		// The dependent field is required only when NR001001 is exactly 2; any other value leaves
		// NR001002 optional.
		if (L(quadro + riga + "001" + "00000001") == 2 && !doc.esisteCampo(codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
		}
		if(L(quadro + riga + "007" + "00000001") == 0){ // NR001007      -> 0
			// Columns 003 and 004 are tested separately, so a return missing both gets two
			// diagnostics.
			for(int c = 3; c <= 4; c++){
				codice = quadro + riga + Util.formNum(3, c) + "00000001";
				if (!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
			}
			//NR001005 o NR001006 obbligatorio
			codice = quadro + riga + "005" + "00000001";
			// An error is raised only when both 005 and 006 are absent, and it is attached to the
			// 005 key.
			if (!doc.esisteCampo(codice) && !doc.esisteCampo(quadro + riga + "006" + "00000001")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			}
		}
		//NR001003 non inferiore al 2017
		codice = quadro + riga + "003" + "00000001";
		if (doc.esisteCampo(codice)){
			if (L(codice) < 2017)
				DIA(d.getInf().CONFERMA, "1012", codice, S(codice));
		}
		//NR001004 non inferiore di oltre due anni a NR001003
		codice = quadro + riga + "004" + "00000001";
		if (doc.esisteCampo(codice)){
			// Example: with NR001003 at 2020 the floor is 2018, so 2017 is flagged and 2018
			// passes; nothing is checked when NR001004 is absent.
			if (L(codice) < (L(quadro + riga + "003" + "00000001")-2))
				DIA(d.getInf().CONFERMA, "1012", codice, S(codice));
		}
		//NR001005 e NR001006 alternativi
		codice = quadro + riga + "005" + "00000001";
		if (doc.esisteCampo(codice)){
			if (doc.esisteCampo(quadro + riga + "006" + "00000001")){
				DIA(d.getInf().BLOCCANTE_NO_BP, "4011", codice, S(codice));
			}
		}
		//rigo NR002
		riga = "002";
		// Row 001 is named directly here because riga now holds 002.
		if(L(quadro + "001" + "007" + "00000001") ==0){
			//NR002001 o NR002002 obbligatorio
			codice = quadro + riga + "001" + "00000001";
			if (!doc.esisteCampo(codice) && !doc.esisteCampo(quadro + riga + "002" + "00000001")){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice));
			}
		}
		codice = quadro + riga + "001" + "00000001";
		if (doc.esisteCampo(codice) && doc.esisteCampo(quadro + riga + "002" + "00000001")){
			DIA(d.getInf().BLOCCANTE_NO_BP, "4011", codice, S(codice));
		}
		riga = "003";
		// Rows 003 and 004 may not both be present; this is tested at row level rather than field
		// level.
		if (doc.esisteQuadroRiga(quadro, riga) && doc.esisteQuadroRiga(quadro, "004")){
				DIA(d.getInf().BLOCCANTE_NO_BP, "4012", codice, "");
		}		
		// Both rows follow the same rules: at most one of columns 001 and 002, columns 003 and 004
		// required exactly when one of those two is filled, and column 005 present exactly when
		// column 002 is.
		for (int r = 3; r <= 4; r++){
			riga = Util.formNum(3,r);
			//NRxxx001 e NRxxx002 alternativi
			codice = quadro + riga + "001" + "00000001";
			if (doc.esisteCampo(codice) && doc.esisteCampo(quadro + riga + "002" + "00000001")){
				DIA(d.getInf().BLOCCANTE_NO_BP, "4011", codice, S(codice));
			}
			//senza NRxxx001 e NRxxx002 i campi NRxxx003 e NRxxx004 non vanno compilati, altrimenti sono obbligatori
			if (!doc.esisteCampo(codice) && !doc.esisteCampo(quadro + riga + "002" + "00000001")){
				codice = quadro + riga + "003" + "00000001";
				if (doc.esisteCampo(codice)){
					DIA(d.getInf().BLOCCANTE_NO_BP, "4013", codice, S(codice));
				}
				codice = quadro + riga + "004" + "00000001";
				if (doc.esisteCampo(codice)){
					DIA(d.getInf().BLOCCANTE_NO_BP, "4013", codice, S(codice));
				}
			}else{
				codice = quadro + riga + "003" + "00000001";
				if (!doc.esisteCampo(codice)){
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
				codice = quadro + riga + "004" + "00000001";
				if (!doc.esisteCampo(codice)){
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
			}
			
			//Se NRxxx002 e' compilato -> obbligatorieta' di NRxxx005
			if (doc.esisteCampo(quadro + riga + "002" + "00000001")){
				codice = quadro + riga + "005" + "00000001";
				if (!doc.esisteCampo(codice)){
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
			}else{ //Se NRxxx002 non e' compilato -> NRxxx005 non va compilato
				codice = quadro + riga + "005" + "00000001";
				if (doc.esisteCampo(codice)){
					DIA(d.getInf().BLOCCANTE_NO_BP, "4014", codice, S(codice));
				}
			}
		}
		// The literal "001007" addresses NR001007 directly, because riga still holds 004 after the
		// loop.
		if (L(quadro + "001007" + "00000001") == 0){
			//rigo NR005
			riga = "005";
			codice = quadro + riga + "001" + "00000001";
			if (!doc.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
		}
		//righe NR008-NR027
		for (int r = 8; r <= 27; r++){			
			riga = Util.formNum(3,r);
			if (L(quadro + "001007" + "00000001") == 0){

				//NRxxx001 e NRxxx002: uno dei due obbligatorio, non entrambi
				codice = quadro + riga + "001" + "00000001";
				if( !doc.esisteCampo(codice) && !doc.esisteCampo(quadro + riga + "002" + "00000001")){
					DIA(d.getInf().BLOCCANTE_NO_BP, "4015", codice, "");
				}
				if (doc.esisteCampo(codice) && doc.esisteCampo(quadro + riga + "002" + "00000001") ){
					DIA(d.getInf().BLOCCANTE_NO_BP, "4011", codice, S(codice));
				}
			}
		}
		// Module suffixes are built in the same eight-digit form as "00000001", one for each
		// module from 1 to getNumMaxMod.
		for (int m = 1; m <= getNumMaxMod(); m++){
			String modello = Util.formNum(8,m);
			riga = "028";
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)){
				// Columns 001 to 007 of row 028 are required except 005, and the tax-code
				// cross-check runs only for modules that have row 028.
				for (int c = 1; c <= 7; c++)
					if (c != 5){
						codice = quadro + riga + Util.formNum(3, c) + modello;						
						if (!doc.esisteCampo(codice))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					}
				controllaCongruenzaCFDatiAnagrafici(modello);					
			}
			
			riga = "029";
			// The test is on row 028, not 029, so NR029001 can only be demanded in a module that
			// also has row 028.
			if(doc.dich.esisteQuadroRigaModello(quadro, "028", modello)){
				// NR029001 is required when NR028008 of the same module is zero.
				if (L(quadro+"028008"+modello) == 0){
					codice = quadro + riga + "001" + modello;						
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
			}			
		}
	}

	public QuadroNR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "NR", quadroDaLiquidare);
	}

	/**
	 * Cross-checks the tax code in NR028001 against columns 002 to 006 of the same module through
	 * CF and maps return codes to warnings: 5 and 6 go to column 002, 7 to column 006, and, only
	 * under ASSISTENZA, 10 to column 004 and 11 to column 005.
	 */
	private void controllaCongruenzaCFDatiAnagrafici(String modulo) {
		String cfNr = S("NR028001"+modulo);
		String dataNr = S("NR028006"+modulo);
		// A code shorter than 11 characters or non-numeric at the day digits, or a date shorter
		// than 8 characters or non-numeric at day and month, skips the check.
		if (cfNr.length() < 11 || dataNr.length() < 8 || !Util.isNumericoAssoluto(cfNr.substring(9,11)) || !Util.isNumericoAssoluto(dataNr.substring(0,4)))
			return;
		// Example: "45" in those positions exceeds 40 and gives F, while "15" keeps M.
		String sesso = "M";
		// Reads positions 9-10 of the tax code as the day digits; a value above 40 is taken as
		// female.
		if (Integer.parseInt(S("NR028001"+modulo).substring(9,11))> 40)
			sesso = "F";

		// The date in NR028006 is read as day, month, year, so "15031980" yields year "1980",
		// month 3 and day 15.
		CF c = new CF(S("NR028001"+modulo), S("NR028002"+modulo), S("NR028003"+modulo), S("NR028006"+modulo).substring(4,8),
				Integer.parseInt(S("NR028006"+modulo).substring(2,4)), Integer.parseInt(S("NR028006"+modulo).substring(0,2)), 
				sesso, S("NR028004"+modulo), S("NR028005"+modulo));
		if (c.getCfCodiceRitorno()==5)
			DIA (d.getInf().WARNING_CONTROLLI, "1385", "NR028002"+modulo ,"","");

		if (c.getCfCodiceRitorno()==6)
			DIA (d.getInf().WARNING_CONTROLLI, "1383", "NR028002" + modulo ,"","");

		if (c.getCfCodiceRitorno()==7)
			DIA (d.getInf().WARNING_CONTROLLI, "1384", "NR028006" + modulo ,"","");

		if (d.getInf().ASSISTENZA){
			if (c.getCfCodiceRitorno()==10)
				DIA (d.getInf().WARNING_CONTROLLI, "1386", "NR028004" + modulo ,"","");

			if (c.getCfCodiceRitorno()==11)
				DIA (d.getInf().WARNING_CONTROLLI, "1387", "NR028005" + modulo ,"","");
		}
	}	

}
