package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.BaseTelem;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2011.PrevidenzaComplementare;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Ristrutturazione;
import it.zallavo.entrate.sco.liquidatori2011.SezioneSpeseRiqualificazioneEnergetica;

public class Modello73011 extends ModelloLiquidazione implements Assistenza {
	ContenutoDocumento doc;
	private int liquidaESezI(String quadro) {
		int rc=0;
		String mod1 = "00000001";
		String mod2 = "00000002";
		String mod3 = "00000003";
		int[] contatore = new int[16];
		float comodo = 0;
		float limite = 0;
		String codice = "";
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		/* somma dei righi 001 col. 1 e 2, 002 e 003 del primo modulo;
		   nel sistema 0 i primi tre importi sono ridotti di 129 */
		float sommaE1_E3 = 0;
		// In system 0 each of the first three amounts is reduced by 129 and floored at zero before
		// summing, while row 003 is added as is. For example 500 counts as 371 and 100 counts as
		// 0.
		if (BaseTelem.currentSystem == 0)
			sommaE1_E3 = Math.max(0, F(quadro + "001" + "001" + mod1) - 129) +
						 Math.max(0, F(quadro + "001" + "002" + mod1) - 129) +
						 Math.max(0, F(quadro + "002" + "001" + mod1) - 129) +
						   + F(quadro + "003" + "001" + mod1);
		else
			sommaE1_E3 = F(quadro + "001" + "001" + mod1) +
					 	 F(quadro + "001" + "002" + mod1) +
					 	 F(quadro + "002" + "001" + mod1) +
					 	   + F(quadro + "003" + "001" + mod1);

		/* il limite sale a 15494 se i righi 001 e 002 sono privi di importi */
		if (F(quadro+"001"+"001"+mod1) == 0 && F(quadro+"001"+"002"+mod1) == 0
		&&  F(quadro+"002"+"001"+mod1) == 0)
			limite = 15494;
		else
			limite = 15365;
		// The limit used here depends on whether rows 001 and 002 of the first module are all
		// empty: it is 15494 if they are, otherwise 15365.
		if (F(quadro + "000" + mod1) != 0 && sommaE1_E3 <= limite)
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2979",quadro+"000","","");
		/* righi vari */
		codice = quadro + "002" + "001";
		if (F(codice + mod1) > 6197)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)6197);
		/* cons 2859 sui primi tre moduli */
		codice = quadro + "006" + "001";
		if (F(codice + mod1) > 0 && F(codice + mod1) < 15366)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2859",codice + mod1,F(codice + mod1),(double)15366);
		if (F(codice + mod2) > 0 && F(codice + mod2) < 15366)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2859",codice + mod2,F(codice + mod2),(double)15366);
		if (F(codice + mod3) > 0 && F(codice + mod3) < 15366)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2859",codice + mod3,F(codice + mod3),(double)15366);
		codice = quadro + "007" + "001";
		if (F(codice + mod1) > 4000)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)4000);
		/* il rigo 008 non puo' superare la differenza tra 2066 e il rigo 007 */
		codice = quadro + "008" + "001";
		float c008001 = F(codice + mod1);
		float c007001 = F(quadro + "007" + "001"+mod1);
		// The cap for row 008 is 2066 minus row 007. If row 007 is 1500, row 008 may be at most
		// 566; once row 007 reaches 2066, any nonzero row 008 is flagged against 0.
		if (c007001 >= 2066)
		{
			if (c008001 != 0)
				rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,c008001, (double)0);
		} else {
			comodo = 2066 - c007001;
			if (c008001 > comodo)
				rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,c008001, comodo);
		}
		codice = quadro + "009" + "001";
		if (F(codice + mod1) > 2582)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)2582);
		codice = quadro + "010" + "001";
		if (F(codice + mod1) > 2582)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)2582);

		/* il rigo 011 non puo' superare la somma dei campi PL001 e PL002 */
		String colonna;
		// Quadro ED reads column 001 of PL and any other quadro reads column 002, and the same
		// choice is repeated below.
		if (quadro.equals("ED"))
			colonna = "001";
		else
			colonna = "002";
		comodo = F("PL" + "001" + colonna + mod1)
			   + F("PL" + "002" + colonna + mod1);
		codice = quadro + "011" + "001";
		// This check is skipped in system 0, where isAssistenza() is true.
		if (!isAssistenza())
			if (F(codice + mod1) > comodo)
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2860",codice + mod1,F(codice + mod1), comodo);

		comodo = 1291;
		codice = quadro + "012" + "001";
		if (F(codice + mod1) > 1291)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)1291);
		codice = quadro + "015" + "001";
		if (F(codice + mod1) > 2100)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)2100);
		codice = quadro + "017" + "001";
		if (F(codice + mod1) > 1000)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)1000);
		codice = quadro + "018" + "001";
		if (F(codice + mod1) > 2633)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)2633);
		/* contatori su righe vari */
		float[] cod = new float [35];
		for (int indmod=1;indmod <= numMaxMod;indmod++)
		{   String mioModello = Util.formNum(8,indmod);
			// Row 006 is allowed only in the first three modules, matching the 2859 checks above.
			// From the fourth module on, any positive amount is flagged.
			if (F(quadro+"006"+"001"+mioModello) > 0 && indmod > 3)
				rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2982",quadro+"006"+"001"+mioModello,"","");
			codice = quadro + "004" + "001"+mioModello;
			comodo = F(codice);
			if (comodo > 18076)
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"1027",codice, comodo, (double)18076);
			for (int indriga=19;indriga <= 21;indriga++)
			{	String miaRiga = Util.formNum(3,indriga);
				String quadroRiga = quadro + miaRiga;
			    int codice_onere = I(quadroRiga + "001" + mioModello);
				long importo = L(quadroRiga + "002" + mioModello);
				if (codice_onere != 0 && importo == 0)
					rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2946",quadroRiga + "   " + mioModello,"","");
				if (codice_onere == 0 && importo != 0)
					rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2947",quadroRiga + "   " + mioModello,"","");
				// The onere code is shifted so that code 19 lands in slot 0. Code 0, meaning the
				// row is empty, and codes below 19 give a negative index and are not counted.
				int indice = codice_onere - 19;
				if (indice >= 0) contatore[indice]++;
				// The totals are kept with the array index equal to the onere code, so cod[20]
				// holds the sum of all code 20 amounts across modules and rows 019 to 021.
				for (int i=19;i < cod.length;i++)
					if (codice_onere == i) cod[i] = cod[i] + importo;
			}
		} //fine for dei modelli
		for (int i=0; i < contatore.length; i++)
		{
		// Each slot maps to its own diagnostic 2600 plus slot: code 19 repeated gives "2600" and
		// code 21 gives "2602".
		String diagn = Util.formNum(4,2600+i);
			if (contatore[i] > 1)
				rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,diagn,quadro,"","");
		}
		// A nonzero code 19 total must lie between 52 and 103291 inclusive. A zero total passes.
		if (cod[19] != 0 && (cod[19] < 52 || cod[19] > 103291))
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2861",quadro,cod[19],"");
		if (cod[20] > 2066)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2869",quadro,cod[20], (double)2066);
		if (cod[21] > 1500)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2882",quadro,cod[21], (double)1500);
		if (cod[22] > 1291)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2883",quadro,cod[22], (double)1291);
		if (cod[23] > 2066)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2884",quadro,cod[23], (double)2066);
		if (quadro.equals("ED")) colonna = "001"; else colonna = "002";
		float PL011 = F("PL" + "011" + colonna + "00000001");
		// The limit is 30% of PL011 rounded to a whole number, with one unit of tolerance in the
		// comparison. For PL011 = 20000 the limit is 6000, and only totals above 6001 are flagged.
		comodo = (long)Math.round(PL011 * 0.3);
		if (!isAssistenza() && cod[24] > comodo + 1)
		{rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2885",quadro,cod[24],comodo);}
		// Unlike code 24, the code 28 check also runs in system 0 and reuses the same 30% limit.
		if (cod[28] > comodo + 1)
		{rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2938",quadro,cod[28],comodo);}
		// The limit is 2% of PL011. For PL011 = 20000 that is 400, and totals above 401 are
		// flagged.
		comodo = (long)Math.round(PL011 * 0.02);
		if (!isAssistenza()) if (cod[27] > comodo + 1)
		{rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2937",quadro,cod[27],comodo);}
		if (cod[29] > 387)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2962",quadro,cod[29], (double)387);

		return rc;
	}

	/**
	 * True only when the current system is 0, which disables several income-based checks.
	 */
	private boolean isAssistenza()
	{
		if (BaseTelem.currentSystem == 0)
		{
			return true;
		}
		return false;
	}

	private int liquidaESezII(String quadro) {
		int rc=0;
		String mod1 = "00000001";
		// Codes 1 to 5 of row 027 are counted in slots 0 to 4 and reported as diagnostics 2848 to
		// 2852 when repeated.
		int[] contatore = new int[5];
		float comodo = 0;
		String codice = "";
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		String colonna;
		if (quadro.equals("ED")) colonna = "001"; else colonna = "002";
		String quadroC;
		if (quadro.equals("ED")) {quadroC = "CD";} else {quadroC = "CC";}
		String XC;
		if (quadro.equals("ED")) {XC = "XC";} else {XC = "YC";}
		float PL011 = F("PL" + "011" + colonna + "00000001");
		codice = quadro + "024" + "001";
		if (F(codice + mod1) > 1549)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)1549);
		codice = quadro + "025" + "001";
		if (F(codice + mod1) > 7231)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)7231);
		float[] cod = new float [6];
		for (int indmod=1;indmod <= numMaxMod;indmod++)
		{  String mioModello = Util.formNum(8,indmod);
		   // A positive amount in column 002 of row 023 needs column 001 to be present in the same
		   // module.
		   if ( F(quadro+"023"+"002"+mioModello) > 0 && ! dich.esisteCampo(quadro+"023"+"001"+mioModello))
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2211",quadro+"023"+"   "+mioModello,"","");
			int codice_onere = I(quadro+"027"+"001"+mioModello);
			float importo = F(quadro+"027"+"002"+mioModello);
			if (codice_onere != 0 && importo == 0)
				rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2946",quadro+"027"+"   "+mioModello,"","");
			if (codice_onere == 0 && importo != 0)
				rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2947",quadro+"027"+"   "+mioModello,"","");
			for (int i=1;i <= cod.length;i++)
				if (codice_onere == i) cod[i] = cod[i] + importo;
			int indice = codice_onere - 1;
			if (indice >= 0) contatore[indice]++;
		} //fine for dei modelli
		if (cod[1] > 3615)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2964",quadro,cod[1],(double)3615);
		if (!isAssistenza())
		{	comodo = (long)Math.round(PL011 * 0.02) + 1;
			if (cod[2] > comodo )
				rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2965",quadro,cod[2],comodo);
			/* limite pari al 10% del reddito, al massimo 70000 */
			comodo = (long)Math.round(PL011 * 0.1) + 1;
			comodo = Math.min(70000, comodo);
			if (cod[3] > comodo )
			{rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2120",quadro,cod[3],comodo);}
		}
		for (int i=0; i < contatore.length; i++)
		{
			String diagn = Util.formNum(4,2848+i);
			if (contatore[i] > 1)
				rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,diagn,quadro,"","");
		}
		long redditoComplessivo = L("PL"+"011"+colonna+"00000001");
		// LSU income counts unless field 005001 of XC, for ED, or YC, for other quadri, equals
		// exactly 1.
		boolean LSU_concorre = L(XC+"005001"+"00000001") != 1;
		PrevidenzaComplementare pc = new PrevidenzaComplementare(doc, quadro, 28, redditoComplessivo, L("PL"+"012"+colonna+"00000001"), BI("Casella Soggetto fiscalmente a carico di altri"), quadroC, 1, 3, LSU_concorre, 5);
		pc.liquida();
		// Local diagnostics are merged into the shared return code, so the value returned also
		// includes what PrevidenzaComplementare.liquida() recorded.
		Costanti.aggiornaRC(rc);
	    return Costanti.restituisciRC();
	}

	private int liquidaESezIII(String quadro) {
		int eta = 0;
		String data_nascita;
		if (quadro.equals("ED"))
			data_nascita = BS("Data di nascita Dic").trim();
		else
			data_nascita = BS("Data di nascita Con").trim();

		// The birth date must be 8 characters, with the year in positions 5 to 8. For "15031950"
		// the year read is 1950. Any other length leaves the age at 0.
		if (data_nascita.length() == 8)
			eta = (int) (Costanti.ANNO_RIFERIMENTO - Util.valoreInt(data_nascita.substring(4,8)));
		// An implausible age above 150 is reset to 0 rather than passed to Ristrutturazione.
		if (eta > 150) eta = 0;
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		for (int indmod=1;indmod <= numMaxMod;indmod++)
		{   String mioModello = Util.formNum(8,indmod);
			for (int indriga=33;indriga <= 36;indriga++)
			{   String miaRiga = Util.formNum(3,indriga);
				String quadroRiga = quadro + miaRiga;
				// Only rows 033 to 036 that actually exist in the module are liquidated.
				if (dich.esisteQuadroRigaModello(quadroRiga+mioModello))
				{
					Riga riga = new Ristrutturazione(doc, quadro, indriga, indmod, eta);
					riga.liquida();
				}
			}
		} //fine for dei modelli
		// Nothing is merged locally, so the shared return code from the Ristrutturazione rows is
		// returned.
		return Costanti.restituisciRC();
	}

	private int liquidaESezV(String quadro)
	{
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = new SezioneSpeseRiqualificazioneEnergetica(doc, quadro, numMaxMod, 38, true);
		sezioneSpeseRiqEnerg.liquida();

		return Costanti.restituisciRC();
	}

}
