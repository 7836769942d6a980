package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.sco.common.v3.Util;
import it.zallavo.entrate.sco.liquidatori.v3.ModelloLiquidazione;

public class ModelloIVA21 extends ModelloLiquidazione implements Assistenza {
	boolean assistenza = false;
	public static String mod1 = "00000001";

	//quadro VK
	private int liquidaVK(String mm){
		String nMod = Util.formNum(8,mm);
		int rc = 0;
		long importoLong;
		int flagControllante = 0;
		int g_mesiDiControllo = 0;

		//azzera i calcolati del VK
		if (assistenza){
			azzeraCalcolatiVK(mm);
		}

		// Read before the VK presence checks; a missing field reads as 0, which is later treated
		// as a full year.
		g_mesiDiControllo = I("VK001002"+nMod);

		if (dich.esisteQuadro("VK")){
			if (!dich.esisteCampo("VK001001"+nMod)){
				//mancata indicazione PIVA Liquidazione IVA di Gruppo
				rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "1096", "VK001001"+nMod, "", "");
			}
		}

		flagControllante = 1;
		String pIva = getPartitaIVA();

		// flagControllante ends as 2 when the group VAT number differs from the declarant's, or
		// from VA001001 when that field is present; only code 3294 uses it.
		if (!pIva.trim().equals(S("VK001001"+nMod).trim())) flagControllante = 2;

		if (pIva.trim().equals(S("VK001001"+nMod).trim()) && dich.esisteCampo("VA001001"+nMod)) {
			if (!S("VA001001"+nMod).trim().equals(S("VK001001"+nMod).trim())) flagControllante = 2;
		}

		if (dich.esisteQuadro("VK")){
			// Gestisco i mesi di funzionamento del Gruppo.
			if (!dich.esisteCampo("VK001002"+nMod)){
				rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "1016", "VK001002"+nMod, "", "");
			}
			else {
				if (!pIva.trim().equals(S("VK001001"+nMod).trim()) && g_mesiDiControllo == 13){
					rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "1012", "VK001002"+nMod, "", "");
				}
				else {
					// 12 or 13 months is accepted only on the first module.
					if (((g_mesiDiControllo == 12) || (g_mesiDiControllo == 13)) && !nMod.equals(mod1)){
						rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3374", "VK001002"+nMod, "", "");
					}
				}
			}
		}

		// Compared with a literal equal to mod1; module 1 must leave VK001004 empty, other modules
		// need it before rows 30-36 may be filled.
		if (nMod.equals("00000001")){
			if (dich.esisteCampo("VK001004"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3418", "VK001004"+nMod,"", "");
		}
		else {
			if (I("VK001002"+nMod) > 11) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3432", "VK001004"+nMod,"", "");
			if (!dich.esisteCampo("VK001004"+nMod)){
				if (dich.esisteCampo("VK030001"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3433", "VK030001"+nMod, "", "");
				if (dich.esisteCampo("VK031001"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3433", "VK031001"+nMod, "", "");
				if (dich.esisteCampo("VK032001"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3433", "VK032001"+nMod, "", "");
				if (dich.esisteCampo("VK033001"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3433", "VK033001"+nMod, "", "");
				if (dich.esisteCampo("VK034001"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3433", "VK034001"+nMod, "", "");
				if (dich.esisteCampo("VK035001"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3433", "VK035001"+nMod, "", "");
				if (dich.esisteCampo("VK036001"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3433", "VK036001"+nMod, "", "");
			}
		}

		if ((g_mesiDiControllo == 13) && (flagControllante == 2)){
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3294", "VK001002"+nMod, String.valueOf(g_mesiDiControllo), "");
		}

		//mesi non indicati o oltre 12: si considera l'anno intero
		if (g_mesiDiControllo == 0 || g_mesiDiControllo >= 13){
			g_mesiDiControllo = 12;
		}

		// A negative difference (VK020001 above VK021001) is split out: its absolute value goes to
		// VK023001 and VK022001 gets 0; e.g. 100 - 250 gives VK022001 = 0, VK023001 = 150.
		importoLong = L("VK021001"+nMod) - L("VK020001"+nMod);
		long g_nreportI = 0;

		if (importoLong < 0){
			g_nreportI = Math.abs(importoLong);
			importoLong = 0;
		}

		String t = "VK022001"+nMod;
		inserisciCampo(t, importoLong);
		long impo = L(t);

		// The computed value is written first and read back; a mismatch means the declared figure
		// differed from the computed one, reported with both values as code 1018.
		if (impo != importoLong)
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "1018", t, impo, importoLong);

		t = "VK023001"+nMod;
		inserisciCampo(t, g_nreportI);
		impo = L(t);

		if (impo != g_nreportI)
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "1018", t, impo, g_nreportI);

		//Proseguo quadro VK
		//il credito non può essere superiore a quello della dichiarazione
		if (L("VK024001"+nMod) > L("VK023001"+nMod))
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3215", "VK024001"+nMod, L("VK024001"+nMod), L("VK023001"+nMod));

		// The second amount may not exceed what remains after the first: VK025001 must be at most
		// VK023001 minus VK024001.
		if (L("VK025001"+nMod) > (L("VK023001"+nMod) - L("VK024001"+nMod)))
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3222", "VK025001"+nMod, L("VK025001"+nMod), (L("VK023001"+nMod) - L("VK024001"+nMod)));

		if (dich.esisteCampo("VK028001"+nMod) && (g_mesiDiControllo != 12) ){
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3419", "VK028001"+nMod, "", "");
		}

		//campi da 30 in poi
		if (g_mesiDiControllo == 12) {
			String riga = "";

			for (int r = 30; r < 37; r++) {
				riga = Util.formNum(3, r);
				if (dich.esisteCampo("VK" + riga + "001" + nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3223", "VK" + riga + "001" + nMod, "", "");
			}

			long zero = 0;
			inserisciCampo("VK000001"+nMod, zero);
			if (dich.esisteCampo("VK000001"+nMod)) rc = d.DIA(rc, this.codGravConferma, this.codFiscDichiarante, "3223", "VK000001"+nMod, "", "");
		}

		// Row 36 is expected only with exactly 11 months; otherwise it is a warning, not an error.
		if (dich.esisteCampo("VK036001"+nMod) && (g_mesiDiControllo != 11)){
			rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, this.codFiscDichiarante, "3255", "VK036001"+nMod, "", "");
		}

		return rc;
	}

	//quadro VO
	private int liquidaVO(String mm){
		int rc = 0;
		String riga, nMod = Util.formNum(8,mm);
		// Rows whose columns 1 and 2 are mutually exclusive; filling both gives warning 3239.
		int[] nRighe = {2,4,5,6,7,8,12,14,20,21,22,23,25,30,31,32,40,50};

		for (int rr=0;rr<nRighe.length;rr++){
			riga = Util.formNum(3,nRighe[rr]);
			if (dich.esisteCampo("VO"+riga+"001"+nMod) && dich.esisteCampo("VO"+riga+"002"+nMod))
				rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, this.codFiscDichiarante, "3239", "VO"+riga+"001"+nMod, "", "");
		}

		//campo 3  controllo incrociato > 1
		if ((dich.esisteCampo("VO003001"+nMod) && dich.esisteCampo("VO003002"+nMod)) ||
			(dich.esisteCampo("VO003003"+nMod) && dich.esisteCampo("VO003004"+nMod)) ||
			(dich.esisteCampo("VO003005"+nMod) && dich.esisteCampo("VO003006"+nMod)))
			rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, this.codFiscDichiarante, "3239", "VO003   "+nMod, "", "");
		//campo 9
		if ((dich.esisteCampo("VO009001"+nMod) && dich.esisteCampo("VO009004"+nMod)) ||
			(dich.esisteCampo("VO009003"+nMod) && dich.esisteCampo("VO009005"+nMod)))
			rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, this.codFiscDichiarante, "3239", "VO009   "+nMod, "", "");

		//campo 10
		for (int cc=1;cc<29;cc++){
			// Column cc of row 10 excludes the same column of row 11, for columns 1 to 28.
			if (dich.esisteCampo("VO010"+Util.formNum(3,cc)+nMod) && dich.esisteCampo("VO011"+Util.formNum(3,cc)+nMod))
				rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, this.codFiscDichiarante, "3244", "VO010"+Util.formNum(3,cc)+nMod, "", "");
		}

		return rc;
	}

	//quadro VS
	private int liquidaVS(){
		//azzera i calcolati del VS
		if (assistenza) azzeraCalcolatiVS();

		// Every VS module is scanned, but the total and the following checks only use module
		// 00000001.
		int maxMod = dich.maxModuliDaQuadro("VS");
		int rc = 0;
		long sommaColonna = 0l;

		for (int i = 1; i <= maxMod; i++) {
			String nMod = Util.formNum(8, i);
			String riga = "";

			for (int rr = 1; rr < 13; rr++) {
				riga = Util.formNum(3, rr);
				if (dich.esisteQuadroRigaModello("VS" + riga + nMod)) {
					if (!dich.esisteCampo("VS" + riga + "001" + nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3272", "VS" + riga + "001" + nMod, "", "");
					if (!dich.esisteCampo("VS" + riga + "003" + nMod)) rc = d.DIA(rc, this.codGravConferma, this.codFiscDichiarante, "3274", "VS" + riga + "003" + nMod, "", "");
					if (!dich.esisteCampo("VS" + riga + "010" + nMod) && dich.esisteCampo("VS" + riga + "009" + nMod)) rc = d.DIA(rc, this.codGravConferma, this.codFiscDichiarante, "3278", "VS" + riga + "009" + nMod, "", "");
					if ((L("VS" + riga + "011" + nMod) == 6) && !dich.esisteCampo("VS" + riga + "012" + nMod)) rc = d.DIA(rc, this.codGravConferma, this.codFiscDichiarante, "3387", "VS" + riga + "009" + nMod, "", "");
					// Column 10 is summed over every present row of every module, in any order,
					// into the total written to VS020001.
					sommaColonna += L("VS" + riga + "010" + nMod);
				}
			}
		}

		inserisciCampo("VS020001"+"00000001",sommaColonna);
		if(L("VS020001"+"00000001") != sommaColonna) {
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "1018",  "VS020001"+"00000001", L("VS020001"+"00000001"), sommaColonna);
		}

		// A value of 0 or 1 (or an absent field) triggers code 3250.
		if (L("VS021001"+"00000001") <= 1) {
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3250", "VS021001"+"00000001",
					L("VS021001"+"00000001"), "");
		}

		String quadroRigo = "VS023";
		rc = controllaCodiciImportiSospesi(mod1,rc, quadroRigo);

		return rc;
	}

	//quadro VV
	private int liquidaVV(){
		// This local flag hides the field of the same name and is set only from the current
		// system.
		boolean assistenza = (d.getInf().currentSystem == 0);
		boolean esisteR = false;
		int rc = 0;

		for (int rr=1;rr<17;rr++){
			String riga = Util.formNum(3,rr);

			if (dich.esisteQuadroRigaModello("VV", riga, "00000001")) esisteR = true;

			//campo 1 e 2
			if (L("VV"+riga+"001"+"00000001") > 0  && L("VV"+riga+"002"+"00000001") > 0){
				rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3197", "VV"+riga+"001"+"00000001", "", "");
			}
		}

		//precompilo VV con i dati del VP
		if (dich.esisteQuadro("VP")) precompilaVVdaVP();

		//le colonne 1 e 2 della riga 17 vanno indicate insieme
		if (L("VV017001"+"00000001") == 0 && L("VV017002"+"00000001") > 0){
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3182", "VV017002"+"00000001", "", "");
		}
		if (L("VV017001"+"00000001") > 0 && L("VV017002"+"00000001") == 0){
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3183", "VV017001"+"00000001", "", "");
		}

		//controllo se esiste la riga 017
		if (dich.esisteQuadroRigaModello("VV","017","00000001")) esisteR = true;
		if (assistenza && esisteR && dich.esisteCampo("VV000001"+"00000001")){
			 rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3431", "VV000001"+"00000001", "", "");
		}

		return rc;
	}

	//somma del VQ di gruppo
	private long sommaVQGruppo(){
		int maxMod = dich.maxModuliDaQuadro("VQ");
		String nMod = "";
		long calcolato = 0;
		String nCampo = null;

		for (int mm=1;mm<=maxMod;mm++){
			nMod = Util.formNum(8, mm);

			for (int rr=1;rr<=5;rr++){
				String riga = Util.formNum(3,rr);

				nCampo = "VQ" + riga + nMod;

				if (dich.esisteQuadroRigaModello(nCampo)) {
					// Only rows whose column 11 equals 1 add their column 8 amount; absent rows
					// add nothing and no modules give 0.
					if (I("VQ" + riga + "011" + nMod) == 1) {
						calcolato += L("VQ" + riga + "008" + nMod);
					}
				}
			}
		}

		return(calcolato);
	}
}
