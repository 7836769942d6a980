package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.CF;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

public class Modello77012 extends ModelloLiquidazione implements Assistenza {
	protected static int CODWARNING = 4;
	protected boolean assistenza = false;

	/**
	 * Each missing mandatory field is reported separately through d.DIA, and rc accumulates the
	 * result of each call.
	 */
	private int liquidaSGSommeAssoggettateRitenutaTitoloAcconto(String quadro, int indriga, String modulo){
		String quadroRiga;
		String riga;
		int rc = 0;

		riga = Util.formNum(3, indriga);
		quadroRiga = quadro + riga;

		if (!dich.esisteCampo(quadro, riga, "001", modulo))
			rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "001" + modulo, "", "", "", "");
		if (!dich.esisteCampo(quadro, riga, "002", modulo))
			rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "002" + modulo, "", "", "", "");
		// The identity fields 003 to 006 and the CF consistency check apply only when field 001
		// holds a 16-character code; any other length skips them entirely.
		if (S(quadroRiga + "001" + modulo).trim().length() == 16){
			int giorno = 0, mese = 0;
			String anno = "";
			String data = S(quadroRiga + "005" + modulo);
			// A date of "0" leaves giorno and mese at 0 and anno empty, and that is how CF
			// receives a missing date.
			if(!data.equals("0")){
				// The date field is read positionally as DDMMYYYY, so any value other than "0"
				// must hold at least 8 characters or substring throws. For example "15031970"
				// gives giorno 15, mese 3, anno "1970".
				giorno =  Integer.parseInt(data.substring(0, 2));
				mese = Integer.parseInt(data.substring(2, 4));
				anno = data.substring(4, 8);
			}
			CF c = new CF(S(quadroRiga + "001" + modulo),S(quadroRiga + "002" + modulo),S(quadroRiga + "003" + modulo), anno , mese ,giorno ,S(quadroRiga + "004" + modulo));
			if (c.getCfCodiceRitorno() == 5)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6119", quadroRiga + "002" + modulo, S(quadroRiga + "002" + modulo), "", "", "");
			if (c.getCfCodiceRitorno() == 6)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6120", quadroRiga + "003" + modulo, S(quadroRiga + "003" + modulo), "", "", "");
			if (c.getCfCodiceRitorno() == 7)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6121", quadroRiga + "005" + modulo, S(quadroRiga + "005" + modulo), "", "", "");
			if (!dich.esisteCampo(quadro, riga, "003", modulo))
				rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "003" + modulo, "", "", "", "");
			if (!dich.esisteCampo(quadro, riga, "004", modulo))
				rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "004" + modulo, "", "", "", "");
			if (!dich.esisteCampo(quadro, riga, "005", modulo))
				rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "005" + modulo, "", "", "", "");
			if (!dich.esisteCampo(quadro, riga, "006", modulo))
				rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "006" + modulo, "", "", "", "");
		}
		if (!dich.esisteCampo(quadro, riga, "008", modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6447", quadroRiga + "008" + modulo, "", "", "", "");
		// Field 010 may be empty only when field 009 is "EE".
		if (!dich.esisteCampo(quadro, riga, "010", modulo) && !S(quadroRiga + "009" + modulo).equals("EE"))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6447", quadroRiga + "010" + modulo, "", "", "", "");
		if (!dich.esisteCampo(quadro, riga, "011", modulo))
			rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "011" + modulo, "", "", "", "");
		if (!dich.esisteCampo(quadro, riga, "012", modulo))
			rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "012" + modulo, "", "", "", "");
		
		
		float aliquota = F(quadroRiga + "014" + modulo);
		// Exact float comparison works because these rates are exactly representable in binary;
		// any other value, including zero or an empty field, triggers 6034.
		if (aliquota != 12.50f && aliquota != 18.00f && aliquota != 23.00f)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6034", quadroRiga + "014" + modulo, "", "", "", "");
		// The +1 tolerance allows a one-unit rounding difference before field 015 is flagged as
		// exceeding field 013.
		if (L(quadroRiga + "015" + modulo) > L(quadroRiga + "013" + modulo)+1)
			rc = d.DIA(rc, 16, codFiscDichiarante, "6446", quadroRiga + "015" + modulo, "", "", "", "");

		return rc;
	}

	private int liquidaSGSezioniMassa(String quadro, int indriga, String modulo){
		String quadroRiga;
		String riga;
		String codCampo2;
		String codCampo3;
		String codCampo4;
		int rc = 0;

		riga = Util.formNum(3, indriga);
		quadroRiga = quadro + riga;

		if (!dich.esisteCampo(quadro, riga, "001", modulo))
			rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "001" + modulo, "", "", "", "");

		codCampo2 = quadroRiga + "002" + modulo;
		codCampo3 = quadroRiga + "003" + modulo;
		codCampo4 = quadroRiga + "004" + modulo;

		long campo2 = L(codCampo2);
		long campo3 = L(codCampo3);
		long campo4 = L(codCampo4);

		// Rows 12 to 14 require a non-increasing chain 002 >= 003 >= 004, while rows 16 to 18
		// check only 003 >= 004; other rows get only the presence check on 001.
		if (indriga >= 12 && indriga <= 14) {
			if (campo3 > campo2+1)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6230", codCampo3, campo3, "", "", "");			
			if (campo4 > campo3+1)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6231", codCampo4, campo4, "", "", "");			
		}	
		if (indriga >= 16 && indriga <= 18) {
			if (campo4 > campo3+1)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6217", codCampo4, campo4, "", "", "");
		}
		
		
		
		return rc;
	}

	private int liquidaSH(String modulo) {
		long op;
		long valCampo=0;
		int indriga;
		String riga = "";
		String quadro = "SH";
		String codCampo;
		String quadroRiga ="";
		int rc = 0;

		// The taxpayer code in SH001001 is compared against the declarant, and the outcome is
		// merged into rc.
		rc = Util.aggRc(rc, confrontaCF("SH", modulo, "", "001001"));

		// The cast truncates toward zero rather than rounding. For example 1000 * 0.27 = 270, and
		// 1001 * 0.27 = 270.27, which becomes 270; isDiffMaggioreDi1 then absorbs the remaining
		// one-unit gap.
		op = (long)(L("SH002001" + modulo) * 0.27);
		codCampo = "SH002003" + modulo;
		valCampo = L(codCampo);
		if (Util.isDiffMaggioreDi1(valCampo, op))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo, op, "", "");

		for (indriga = 3; indriga <= 4; indriga++) {
			riga = Util.formNum(3, indriga);
			quadroRiga = "SH" + riga;
			// Rows absent from this module are skipped, so their fields are never validated.
			if (dich.esisteQuadroRigaModello("SH", riga, modulo)) {
				// Field 002 is a percentage, so it is divided by 100. For example 5000 * 12.5 /
				// 100 = 625.
				op = (long)(L(quadroRiga + "001"+modulo) * D(quadroRiga + "002"+modulo) /100);
				codCampo = quadroRiga + "003"+modulo; 
				valCampo = L(codCampo);
				if (Util.isDiffMaggioreDi1(valCampo, op))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo, op, "", "");
			}
		}

		for (indriga = 5; indriga <= 10; indriga++) {
			riga = Util.formNum(3, indriga);
			quadroRiga = "SH" + riga;
			if (dich.esisteQuadroRigaModello("SH", riga, modulo)) {
				// Rows 5 to 10 accept only the rates 12.5, 27 or 6.25. The expected tax is still
				// computed with the declared rate, so a wrong rate can raise both 6033 and 1018.
				if (!(D(quadroRiga + "002"+modulo) == 12.50 || D(quadroRiga + "002"+modulo) == 27 || D(quadroRiga + "002"+modulo) == 6.25))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6033", quadroRiga + "002"+modulo, S(quadroRiga + "002"+modulo), "", "", "");
				op = (long)(L(quadroRiga + "001"+modulo) * D(quadroRiga + "002"+modulo) /100);
				codCampo = quadroRiga + "003"+modulo; 
				valCampo = L(codCampo);
				if (Util.isDiffMaggioreDi1(valCampo, op))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo, op, "", "");
			}
		}

		for (indriga = 11; indriga <= 12; indriga++) {
			riga = Util.formNum(3, indriga);
			quadroRiga = "SH" + riga;
			if (dich.esisteQuadroRigaModello("SH", riga, modulo)) {
				// Rows 11 and 12 accept only the rates 10, 20 or 25.
				if (!(D(quadroRiga + "002"+modulo) == 10 || D(quadroRiga + "002"+modulo) == 20 || D(quadroRiga + "002"+modulo) == 25))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6032", quadroRiga + "002"+modulo, S(quadroRiga + "002"+modulo), "", "", "");
				op = (long)(L(quadroRiga + "001"+modulo) * D(quadroRiga + "002"+modulo) /100);
				codCampo = quadroRiga + "003"+modulo; 
				valCampo = L(codCampo);
				if (Util.isDiffMaggioreDi1(valCampo, op))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo, op, "", "");
			}
		}
		
		// Rows 13 and 14 use fixed rates, 12.5% and 20%, instead of reading a rate from field 002.
		op = (long)(L("SH013001" + modulo)*0.125);
		codCampo = "SH013003" + modulo;
		valCampo = L(codCampo);
		if (Util.isDiffMaggioreDi1(valCampo, op))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo, op, "", "");

		op = (long)(L("SH014001" + modulo)*0.20);
		codCampo = "SH014003" + modulo;
		valCampo = L(codCampo);
		if (Util.isDiffMaggioreDi1(valCampo, op))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo, op, "", "");

		for (indriga = 15; indriga <= 17; indriga++) {
			riga = Util.formNum(3, indriga);
			quadroRiga = "SH" + riga;
			if (dich.esisteQuadroRigaModello("SH", riga, modulo)) {
				op = (long)(L(quadroRiga + "001"+modulo) * D(quadroRiga + "002"+modulo) /100);
				codCampo = quadroRiga + "003"+modulo; 
				valCampo = L(codCampo);
				if (Util.isDiffMaggioreDi1(valCampo, op))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo, op, "", "");
			}
		}
	
		// Records that quadro SH was processed for this declaration, whatever diagnostics were
		// raised.
		varGlob.scriviImporto("quadroSH", 1.0);
		return rc;
	}
	
	private int liquidaSI(String modulo) {
		long op, ritenute;
		int indriga;
		String riga = "", quadroRiga = "", quadro = "SI";
		int rc = 0;

		double aliquota;

		rc = Util.aggRc(rc, confrontaCF("SI", modulo, "", "001001"));

		for (indriga = 4; indriga <= 8; indriga++) {
			riga = Util.formNum(3, indriga);
			quadroRiga = "SI" + riga;
			if (dich.esisteQuadroRigaModello("SI", riga, modulo)) {
				// Field 003 becomes mandatory only in assistance mode, and only when ritenute in
				// 004 are declared.
				if (assistenza && dich.esisteCampo("SI", riga, "004", modulo)	&& !dich.esisteCampo("SI", riga, "003", modulo))
					rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "003" + modulo, "", "", "", "");

				
				aliquota = D(quadroRiga + "002" + modulo);
				ritenute = L(quadroRiga + "004" + modulo);
				op = (long) (L(quadroRiga + "001" + modulo) *
						aliquota / 100);
				
				// Rates below 10 skip the withholding recomputation entirely, and mismatches are
				// reported at CODWARNING severity instead of codGravConferma.
				if (aliquota >= 10 && Util.isDiffMaggioreDi1(ritenute, op))
					rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1018", quadroRiga + "004" + modulo, ritenute, op, "", "");
			}
		}

		// Rows 9 to 11 are not part of this loop, so SI rows 9 to 11 get no checks here.
		for (indriga = 12; indriga <= 21; indriga++) {
			riga = Util.formNum(3, indriga);
			quadroRiga = "SI" + riga;
			if (dich.esisteQuadroRigaModello("SI", riga, modulo)) {
				if (assistenza && dich.esisteCampo("SI", riga, "004", modulo)	&& !dich.esisteCampo("SI", riga, "003", modulo))
					rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "003" + modulo, "", "", "", "");

				
				aliquota = D(quadroRiga + "002" + modulo);
				ritenute = L(quadroRiga + "004" + modulo);
				op = (long) (L(quadroRiga + "001" + modulo) *
						aliquota / 100);
				if (aliquota >= 10 && Util.isDiffMaggioreDi1(ritenute, op))
					rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1018", quadroRiga + "004" + modulo, ritenute, op, "", "");
			}
		}

		// Records that quadro SI was processed for this declaration.
		varGlob.scriviImporto("quadroSI", 1.0);
		return rc;
	}
}
