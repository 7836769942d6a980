package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.mod770.Modello77011;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi11;

public class Modello77S11 extends Modello77011 {

	private long credito_famiglie_recup = 0;

	private long numeroCreditoFamiglieRecup = 0;

	private long SX_credito_famiglie_recup = 0;

	private long credito_locazioni_recup = 0;

	private long numeroCreditoLocazioniRecup = 0;

	private long SX_credito_locazioni_recup = 0;

	// controlli di coerenza tra il tipo dichiarazione (B75) e gli altri campi del record B
	private int verificaTipoDichiarazione() {
		int rc = 0;

		// Each check pairs the declaration type in B75 with a field that must be zero or blank for
		// that type; with controlli the field and value are reported, otherwise a generic TT
		// message is issued.
		if (BI(75) == 4 && BI(76) != 0) {
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6294", "XXB76", BI(76), "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6301", "TT", "", "");
		}

		if (BI(75) == 3 && BI(77) != 0) {
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6295", "XXB77", BI(77), "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6302", "TT", "", "");
		}

		if (BI(75) == 2 && BI(79) != 0) {
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB79", BI(79), "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6303", "TT", "", "");
		}

		if ((BI(75) == 2 || BI(75) == 4) && BI(80) != 0) {
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB80", BI(80), "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6303", "TT", "", "");
		}

		if (BI(75) == 2 && BI(81) != 0) {
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB81", BI(81), "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6303", "TT", "", "");
		}

		if (BI(75) == 2 && BI(83) != 0) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB83", BI(83), "");
		}

		if ((BI(75) == 3 || BI(75) == 4) && BS(84).trim().length() == 0) { // B84 è BLANK
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
		}

		if (BI(75) != 3 && BI(75) != 4 && BS(84).trim().length() != 0) { // B84 non è BLANK
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", "XXB84", BS(84), "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6306", "XXB84", "", "");
		}

		// For type 1, a prospect between B78 and B80 requires at least one of B76 or B77 to be
		// non-zero.
		if (BI(75) == 1 && Util.esisteAlmenoUnCampo(recordB, 78, 80) && BI(76) == 0
				&& BI(77) == 0) { // c'è un prospetto tra B78 e B80 e B76 e B77 sono uguali a zero
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6459", "XXB76", BI(76), "");
		}

		if (BI(75) == 2 && BI(76) == 0
				&& BI(77) == 0) { // B76 e B77 sono uguali a zero
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6460", "XXB76", BI(76), "");
		}

		if (BI(75) == 3 && Util.esisteAlmenoUnCampo(recordB, 78, 80)
				&& BI(76) == 0) { // c'è un prospetto tra B78 e B80 e B76 è uguale a zero
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6461", "XXB76", BI(76), "");
		}

		if (BI(75) == 4 && Util.esisteAlmenoUnCampo(recordB, 78, 80)
				&& BI(77) == 0) { // c'è un prospetto tra B78 e B80 e B77 è uguale a zero
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6461", "XXB77", BI(77), "");
		}

		return rc;
	}

	private int congruenzaGiorniMesi(String codDataInizio, String codDataFine, String cfPerc, int codGrav) {
		int rc = 0;

		int dataInizio = 0;
		int dataFine = 0;
		String mm, gg;

		String valDataInizio = dich.prendiValoreCampo(codDataInizio);
		String valDataFine = dich.prendiValoreCampo(codDataFine);

		// A value of "0" means the date is not filled in, so no comparison is made.
		if (!valDataInizio.equals("0") && !valDataFine.equals("0"))
		{
			// Dates are ggmm; they are rebuilt as mmgg so numeric order matches calendar order,
			// e.g. "3101" becomes 131 and "0102" becomes 201. A value of other length stays 0.
			if (valDataInizio.length() == 4) {
				gg = valDataInizio.substring(0, 2);
				mm = valDataInizio.substring(2, 4);
				dataInizio = Integer.parseInt(mm + gg);
			}

			if (valDataFine.length() == 4) {
				gg = valDataFine.substring(0, 2);
				mm = valDataFine.substring(2, 4);
				dataFine = Integer.parseInt(mm + gg);
			}

			if (dataInizio > dataFine)
			{
				rc = Diagnostici.DIA(rc, codGrav, codFiscDichiarante, "6338", codDataFine, "", "", "", cfPerc);
			}
		}

		return rc;
	}

	private int controllaMatricolaINAIL(String codCampoInail, String cfPerc)
	{
		int rc = 0;

		boolean esisteCampo = dich.esisteCampo(codCampoInail);
		String valoreCampo = S(codCampoInail);

		if (esisteCampo && Util.isNumericoAssoluto(valoreCampo))
		{

			// The matricola is left-padded to 10 digits; digits 1-8 are weighted 7,1,3,5,7,1,3,5
			// and the last two are the check code compared below.
			String matINAIL = Util.formNum(10, valoreCampo);
			String controcodiceDic = matINAIL.substring(8);
			int sp = Integer.parseInt(matINAIL.substring(0, 1)) * 7 + Integer.parseInt(matINAIL.substring(1, 2))
					+ Integer.parseInt(matINAIL.substring(2, 3)) * 3 + Integer.parseInt(matINAIL.substring(3, 4)) * 5
					+ Integer.parseInt(matINAIL.substring(4, 5)) * 7 + Integer.parseInt(matINAIL.substring(5, 6))
					+ Integer.parseInt(matINAIL.substring(6, 7)) * 3 + Integer.parseInt(matINAIL.substring(7, 8)) * 5;

			String spString = String.valueOf(sp);
			int spLength = spString.length();
			int spU2 = -1;
			if (spLength == 1) {
				spU2 = Integer.parseInt(spString.substring(spLength - 1));
			} else if (spLength > 1) {
				spU2 = Integer.parseInt(spString.substring(spLength - 2));
			}

			// Check code from the last two digits of the weighted sum: for sp = 123, spU2 = 23,
			// complemento = "77", first digit 7, second 77 % 11 = 0, expected code "70".
			String complemento = String.valueOf(100 - spU2);
			int primaCifra = Integer.parseInt(complemento.substring(complemento.length() - 1));
			int secondaCifra = Integer.parseInt(complemento) % 11;
			// A remainder of 10 cannot fit in one digit, so it is written as 1.
			if (secondaCifra == 10) {
				secondaCifra = 1;
			}
			String controCodice = Integer.toString(primaCifra) + Integer.toString(secondaCifra);
			// When the last two digits of the sum are 00 the complement is 100; both "00" and "01"
			// are then accepted as declared codes.
			if (complemento.equals("100") && (controcodiceDic.equals("00") || controcodiceDic.equals("01"))) {

				controCodice = "00";
			}
			if (!controCodice.equals(controcodiceDic))
			{
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6352", codCampoInail, valoreCampo, "", "", cfPerc);
			}

		}

		return rc;
	}

	private boolean isAnnotazionePresente(String annotazione, int primaRiga, int maxRighe, String modulo) {

		// Scans rows primaRiga..maxRighe inclusive and columns 249..295 of quadro DB in the given
		// modulo; returns at the first exact match.
		for(int r = primaRiga; r <= maxRighe ; r++ ) {

			String riga = Util.formNum(3, r) ;

			for(int col = 249; col <= 295 ; col++) {

				String colonna = Util.formNum(3, col) ;
				if(S("DB" + riga + colonna + modulo).equals(annotazione))
				{
					return true ;
				}
			}
		}

		return false;

	}

	private boolean isDateCongruenti(String data1, String data2){

		int dataInizio = 0, dataFine = 0;

		String valDataInizio = data1;
		String valDataFine = data2;

		if (valDataInizio.length() == 8) {
			// ggmmaaaa is rebuilt as aaaammgg, e.g. "15032011" becomes 20110315, so the integer
			// comparison follows the calendar. Any other length stays 0, so an empty end date is
			// congruent only if the start date is empty too.
			dataInizio = Integer.parseInt(valDataInizio.substring(4,8)+valDataInizio.substring(2,4)+valDataInizio.substring(0,2));
		}
		if (valDataFine.length() == 8) {
			dataFine = Integer.parseInt(valDataFine.substring(4,8)+valDataFine.substring(2,4)+valDataFine.substring(0,2));
		}
		if (dataFine >= dataInizio)
			return true;

		return false;

	}

	private int liquidaSS(
			String modulo)
	{
		int rc = 0;
		long[] valori;
		long[] limiti;

		String quadro = "SS";
		String CFSostituto = S(quadro + "001001" + modulo);

		rc = Util.aggRc(rc,confrontaCF("SS",modulo,"","001001"));


		// A sostituto code read as "0" is treated as absent, so the SS002 rows below are summed
		// under the empty key.
		if(CFSostituto.equals("0"))
			CFSostituto = "";

		if(CFSostituto.equals("")) {
			for (int indcol = 1; indcol <= 38; indcol++) {

				String codice_campo = "SS002" + (Util.formNum(3, indcol));

				valori = riassuntivi.leggiValori(CFSostituto, codice_campo) ;
				// Marks the row as found in quadro SS before it is written back, so the summary
				// table records the presence.
				valori[TabellaRiassuntivi11.TROVATO_SS] = 1;
				// inserisco i riassuntivi nella tabella.
				riassuntivi.inserisciValori(CFSostituto, codice_campo, valori) ;

				// controllo sull'errore di troncamento

				limiti = restituisciLimitiTroncamento(L(codice_campo + modulo), valori[TabellaRiassuntivi11.IMPORTO], valori[TabellaRiassuntivi11.POSITIVI], valori[TabellaRiassuntivi11.POSITIVI]);

				if (limiti != null)
				{

					// Equal limits mean a single expected value, so only one bound is reported in
					// the message.
					if (limiti[0] == limiti[1])
					{
						rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo, L(codice_campo + modulo), limiti[0], "", "");
					}
					else
					{
						rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo, L(codice_campo + modulo), (limiti[0]), (limiti[1]), "");
					}
				}

			}
		}

		for (int indcol = 1; indcol <= 6; indcol++) {

			String codice_campo = "SS003" + (Util.formNum(3, indcol));

			valori = riassuntivi.leggiValori(CFSostituto, codice_campo);
			valori[TabellaRiassuntivi11.TROVATO_SS] = 1;
			// inserisco i riassuntivi nella tabella.
			riassuntivi.inserisciValori(CFSostituto, codice_campo, valori);

			// controllo sull'errore di troncamento

			limiti = restituisciLimitiTroncamento(L(codice_campo + modulo), valori[TabellaRiassuntivi11.IMPORTO], valori[TabellaRiassuntivi11.POSITIVI], valori[TabellaRiassuntivi11.POSITIVI]);

			if (limiti != null)
			{

				if (limiti[0] == limiti[1])
				{
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo, L(codice_campo + modulo), limiti[0], "", "");
				}
				else
				{
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo, L(codice_campo + modulo), (limiti[0]), (limiti[1]), "");
				}
			}
		}


		if (dich.esisteQuadro("SS")) {
			varGlob.scriviImporto("prospSS", 1.0);
		}

		return rc;
	}

	/**
	 * Only strictly positive amounts are added and counted; zero or negative values leave both the
	 * total and the counter unchanged.
	 */
	private void sommaSX(String modulo) {



		if(L("DB001039" + modulo) > 0) {

			credito_famiglie_recup += L("DB001039" + modulo);
			numeroCreditoFamiglieRecup += 1;

		}


		if(L("DB001045" + modulo) > 0) {

			credito_locazioni_recup += L("DB001045" + modulo);
			numeroCreditoLocazioniRecup += 1;

		}

	}

	/**
	 * Totals are reset before summing, because this runs both from liquidaSXmodulo1 and from
	 * liquidaTT and would otherwise double the amounts.
	 */
	private void controlloRimborsoAssistenza(){

		String quadro = "DB" ;
		String modulo = "";

		credito_famiglie_recup = 0;

		numeroCreditoFamiglieRecup = 0;

		SX_credito_famiglie_recup = L("SX038002" + mod(1));

		credito_locazioni_recup = 0;

		numeroCreditoLocazioniRecup = 0;

		SX_credito_locazioni_recup = L("SX039002" + mod(1));


		// sommo i crediti

		for (int i = 1; i <= dich.maxModuliDaQuadro(quadro); i++) {

			modulo = Util.formNum(8, i);

			// Every DB modulo contributes to the recovered credits before they are checked against
			// the SX totals read from modulo 1.
			sommaSX(modulo);

		}

		controlloSX_certificazioni();

	}

	@Override
	public int liquidaTRecBAssistenza()
	{
		int rc = super.liquidaTRecBAssistenza();

		// The same B84 checks as in verificaTipoDichiarazione; both branches give 6304 whatever
		// the value of controlli.
		if ((BI(75) == 3 || BI(75) == 4) && BS(84).trim().length() == 0) { // B84 è BLANK
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
		}

		if (BI(75) != 3 && BI(75) != 4 && BS(84).trim().length() != 0) { // B84 non è BLANK
			if (controlli)
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", "XXB84", BS(84), "");
			else
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6306", "XXB84", "", "");
		}


		return rc;

	}

	private int liquidaSSAssistenza()
	{
		int rc = 0;

		// A new table is created so summaries from an earlier run are not carried over; all moduli
		// are aggregated before the SS moduli are checked against them.
		riassuntivi = new TabellaRiassuntivi11();

		for (int i = 1; i <= dich.maxModuli(); i++) {
			aggiorna_riassuntivi(Util.formNum(8, i));
		}

		for (int i = 1; i <= dich.maxModuliDaQuadro("SS"); i++) {
			liquidaSS(Util.formNum(8, i));
		}


		return rc;

	}
	@Override
	protected int liquidaSXmodulo1(String modulo)
	{
		int rc = super.liquidaSXmodulo1(modulo);


		// The check is done once, on the first SX modulo, and only in assistance mode.
		if(assistenza && modulo.equals("00000001")) {

			controlloRimborsoAssistenza();

		}

		return rc;
	}


	protected int liquidaTT()
	{
		int rc = 0;
		String prospSt = "";
		String prospSx = "";
		String prospSs = "";
		String prospSv = "";
		String prospSy = "";
		int certDA;
		int certAU;
		String modulo1 = "00000001";

		controlloSX_SVSTAssistenza();

		liquidaSSAssistenza();

		sommaProspettoSX();

		if(dich.esisteQuadro("SX"))
			controlloRimborsoAssistenza();

		certDA = dich.maxModuliDaQuadro("DA");
		certAU = dich.maxModuliDaQuadro("AU");

		// At least one DA or AU certification or an SX quadro must be present.
		if ((certDA == 0) && (certAU == 0) && !dich.esisteQuadro("SX"))
		{
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6374", "TT", "", "");
		}

		if (L("TT00100100000001") == 0 && L("TT00100200000001") == 0 && !dich.esisteQuadro("SX"))
		{
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6374", "TT", "", "");

		}

		if (dich.esisteQuadro("SX"))
			prospSx = "1";
		else
			prospSx = "0";
		if (dich.esisteQuadro("SY"))
			prospSy = "1";
		else
			prospSy= "0";
		if (dich.esisteQuadro("ST"))
			prospSt = "1";
		else
			prospSt = "0";
		if (dich.esisteQuadro("SV"))
			prospSv = "1";
		else
			prospSv = "0";
		if (dich.esisteQuadro("SS"))
			prospSs = "1";
		else
			prospSs = "0";

		// Every field of record B written below is first reset to zero, so values from an earlier
		// run cannot remain when a condition below is false.
		recordB.impostaValore(Util.formNum(8, 0), 76);
		recordB.impostaValore(Util.formNum(8, 0), 77);
		recordB.impostaValore("0", 78);
		recordB.impostaValore("0", 79);
		recordB.impostaValore("0", 80);
		recordB.impostaValore("0", 81);
		recordB.impostaValore("0", 82);
		recordB.impostaValore("0", 54);
		recordB.impostaValore("0", 57);
		recordB.impostaValore("0", 59);
		recordB.impostaValore(Util.formNum(17, 0), 85);
		recordB.impostaValore(Util.formNum(6, 0), 86);
		recordB.impostaValore("0", 87);
		recordB.impostaValore("0", 88);
		recordB.impostaValore("0", 89);
		recordB.impostaValore("0", 90);
		recordB.impostaValore("0", 91);
		recordB.impostaValore(Util.formNum(8, 0), 92);
		recordB.impostaValore(Util.formNum(8, 0), 93);

		recordB.impostaValore(Util.formNum(8, certDA), 76); // certificazioni quadro DA
		recordB.impostaValore(Util.formNum(8, certAU), 77); // certificazioni quadro AU
		recordB.impostaValore(prospSs, 78); // iProspettoRiepilogativoSS
		recordB.impostaValore(prospSt, 79); // iProspettoRiepilogativoST
		recordB.impostaValore(prospSv, 80); // iProspettoRiepilogativoSV
		recordB.impostaValore(prospSx, 81); // iProspettoRiepilogativoSX
		recordB.impostaValore(prospSy, 82); // iProspettoRiepilogativoSY

		// Field 57 and field 59 become "1" only when field 55 and field 58, in that order, are not
		// blank.
		recordB.impostaValore("1", 54);
		if (BS(55).trim().length() > 0)
			recordB.impostaValore("1", 57);
		if (BS(58).trim().length() > 0)
			recordB.impostaValore("1", 59);

		verificaSTRedazioneDichiarazione("ST");

		verificaSXRedazioneDichiarazione(modulo1);

		// Runs after record B is refilled, so the consistency checks see the counts and prospect
		// flags just set; its return code is not added to rc.
		verificaTipoDichiarazione();

		return rc;
	}

	/**
	 * Writes the certification counts to quadro TT and stores 1.0 or 0.0 for each prospect quadro
	 * according to whether it is present.
	 */
	public void impostaNumeroCertificazioni(String maxCertDip, String maxCertAut) {

		dich.scriviValoreCampo("TT00100100000001", maxCertDip);
		dich.scriviValoreCampo("TT00100200000001", maxCertAut);

		if (dich.esisteQuadro("ST")) {
			dich.scriviValoreCampo("TT00200100000001", 1.0);
		}
		else {
			dich.scriviValoreCampo("TT00200100000001", 0.0);
		}
		if (dich.esisteQuadro("SV")) {
			dich.scriviValoreCampo("TT00200200000001", 1.0);
		}
		else {
			dich.scriviValoreCampo("TT00200200000001", 0.0);
		}
		if (dich.esisteQuadro("SX")) {
			dich.scriviValoreCampo("TT00200300000001", 1.0);
		}
		else {
			dich.scriviValoreCampo("TT00200300000001", 0.0);
		}

		if (dich.esisteQuadro("SY")) {
			dich.scriviValoreCampo("TT00200500000001", 1.0);
		}
		else {
			dich.scriviValoreCampo("TT00200500000001", 0.0);
		}

		if (dich.esisteQuadro("SS")) {
			dich.scriviValoreCampo("TT00200400000001", 1.0);
		}
		else {
			dich.scriviValoreCampo("TT00200400000001", 0.0);
		}

	}



}
