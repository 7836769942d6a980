/*
 * Checks and completes quadro RS of a declaration. For each module, column 4 of rows 2, 3 and 4 is
 * computed as column 1 minus columns 2 and 3, floored at zero. Rows 21, 22 and 41 must carry their
 * required columns when the row is present. The quadro is then handed to a fixed sequence of
 * section and row objects, each built on the same Trace and document. The rc level from the
 * constructor goes to several of them, and isSoggettoOperativo feeds SezioneZoneFrancheUrbane_SP.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RS.AiutiDiStato;
import it.zallavo.entrate.sco.modRedditi2020.RS.DatiBilancio;
import it.zallavo.entrate.sco.modRedditi2020.RS.ProspettoCrediti;
import it.zallavo.entrate.sco.modRedditi2020.RS.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modRedditi2020.RS.RigaConservazioneDocumenti;
import it.zallavo.entrate.sco.modRedditi2020.RS.RigaElementiConoscitivi;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2020.SezioneOperativita;
import it.zallavo.entrate.sco.modRedditi2020.ValoriFiscaliSocietaAgricole;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRS extends Quadro {

	/**
	 * Control level received from the caller and forwarded to RigaDeduzioneACESP,
	 * SezioneInvestimentiStartUp, SezioneComunicazioniPaese, SezioneGrandfathering and
	 * RigaCampioneItalia; QuadroRX passes BLOCCANTE_NO_BP here.
	 */
	int rc;

	@Override
	protected void liquidaComponente() {
		String modulo = "";
		long RS002004calc = 0;
		long RS003004calc = 0;
		long RS004004calc = 0;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			// A field code joins the quadro, a three-digit row, a three-digit column and an
			// eight-digit module, so row 2 column 4 of module 1 is RS00200400000001.
			modulo = Util.formNum(8, indmod);
			// Example: columns of 1000, 300 and 200 give 500, while 1000, 300 and 900 give -200,
			// floored to 0. The value is stored and then compared with what the field holds,
			// raising 1018 with the declared and computed values when they differ.
			RS002004calc =
					Math.max(0, 
							L("RS" + "00200" + "1" + modulo) 
							- L("RS" + "00200" + "2" + modulo) 
							- L("RS" + "00200" + "3" + modulo));
			inserisciCampo("RS" + "00200" + "4" + modulo, RS002004calc);
			if(L("RS" + "00200" + "4" + modulo) != RS002004calc)
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RS" + "00200" + 4 + modulo, S("RS" + "00200" + 4 + modulo), RS002004calc);

			RS003004calc =
					Math.max(0, 
							L("RS" + "00300" + "1" + modulo) 
							- L("RS" + "00300" + "2" + modulo) 
							- L("RS" + "00300" + "3" + modulo));
			inserisciCampo("RS" + "00300" + "4" + modulo, RS003004calc);
			if(L("RS" + "00300" + "4" + modulo) != RS003004calc)
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RS" + "00300" + 4 + modulo, S("RS" + "00300" + 4 + modulo), RS003004calc);

			
			RS004004calc =
					Math.max(0, 
							L("RS" + "00400" + "1" + modulo) 
							- L("RS" + "00400" + "2" + modulo) 
							- L("RS" + "00400" + "3" + modulo));
			inserisciCampo("RS" + "00400" + "4" + modulo, RS004004calc);
			if(L("RS" + "00400" + "4" + modulo) != RS004004calc)
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RS" + "00400" + "4" + modulo, S("RS" + "00400" + "4" + modulo), RS004004calc);
			
			// Righe RS21 e RS22: colonne 1 e 2 obbligatorie se il rigo è presente
			for (int rr = 21; rr <= 22; rr++) {
				String riga = Util.formNum(3, rr);
				// Only modules where row 21 or 22 exists are checked; a missing column 1 or 2
				// raises 5142 on that field.
				if (doc.dich.esisteQuadroRigaModello("RS" + riga + modulo)) {
						if (!doc.esisteCampo("RS" + riga + "001" + modulo))
							DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5142", "RS" + riga + "001" + modulo, "", "");
						if (!doc.esisteCampo("RS" + riga + "002" + modulo))
							DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5142", "RS" + riga + "002" + modulo, "", "");
					}
			}
		}
		
		Sezione sez;
		// Sezione 1
		sez = new ProspettoPlusvalenzeSopravvenienze(d, doc, quadro, getNumMaxMod(), 7);
		sez.liquida();

		/*
		 * Controllo modulo di presentazione A. O.
		 */
		if (((InfRedditi) d.getInf()).ASSISTENZA
				&& (doc.dich.esisteQuadroRiga("RS", "007") || doc.dich.esisteQuadroRiga("RS", "008")
						|| doc.dich.esisteQuadroRiga("RS", "009") || doc.dich.esisteQuadroRiga("RS", "010"))) {
			// When ASSISTENZA is set and any of rows 7 to 10 exists, column 1 of row 1 in module 1
			// must be present, else 1016.
			if (!doc.esisteCampo("RS00100100000001"))
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", "RS001001" + "00000001",
						"");
		}

		// Sezione II
		boolean obbligo_operativita = (doc.esisteQuadro("RF") || doc.esisteQuadro("RG") || doc.esisteQuadro("RJ"))
				&& (L("B65") != 23 || L("B66") == 8);
		boolean isImpresaSociale=(I("B72")!=0);
		// Operativity is mandatory when RF, RG or RJ exists and B65 differs from 23 or B66 equals
		// 8; isImpresaSociale is true for any non-zero B72.
		sez = new SezioneOperativita(isImpresaSociale,d, doc, quadro, 11, obbligo_operativita, false, true);
		sez.liquida();

		// Sezione III
		sez = new SezioneAmmortamentoTerreni(d, doc, 24);
		sez.liquida();

		// Sezione IV
		sez = new ValoriFiscaliSocietaAgricole(d, doc, quadro, getNumMaxMod(), 27, 37);
		sez.liquida();

		// Sezione V
		Riga r = new RigaConservazioneDocumenti(d, doc, quadro, 40, "B28", false);
		r.liquida();

		// Riga RS41
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			String riga = Util.formNum(3, 41);
			// Row 41 column 1 is required in each module where row 41 exists.
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
				if (!doc.dich.esisteCampo(quadro + riga + "001" + modello))
					DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modello,
							"");
			}
		}

		
		// Deduzione ACE
		r = new RigaDeduzioneACESP(d, doc, getQuadro(), 45, getNumMaxMod(), false, rc);
		r.liquida();
		// Elementi conoscitivi
		r = new RigaElementiConoscitivi(d, doc, getQuadro(), 46, 11);
		r.liquida();

		// Canone RAI
		sez = new SezioneCanoneRAI(d, doc, getNumMaxMod(), 47, 47, "B69", true);
		sez.liquida();
		
		// Prospetto crediti
		sez = new ProspettoCrediti(d, doc, getQuadro(), 48);
		sez.liquida();

		// Dati di bilancio
		sez = new DatiBilancio(d, doc, getQuadro(), 97);
		sez.liquida();

		// Minusvalenze e differenze negative di fusione, scissione
		sez = new SezioneMinusvalenzeEDifferenzeNegative(d, doc, getQuadro(), 118);
		sez.liquida();

		// Investimenti in start-up
		sez = new SezioneInvestimentiStartUp(d, doc, quadro, getNumMaxMod(), 121, 124, rc);
		sez.liquida();

		sez = new SezioneZoneFrancheUrbane_SP(d, doc, quadro, getNumMaxMod(), 130, 134, isSoggettoOperativo());
		sez.liquida();
		// Comunicazioni paese
		sez = new SezioneComunicazioniPaese(d, doc, quadro, 135, rc);
		sez.liquida();
		// Grandfathering
		sez = new SezioneGrandfathering(d, doc, quadro,137, rc);
		sez.liquida();
		//AIUTI DI STATO
		sez = new AiutiDiStato(d, doc,401,16);
		sez.liquida();
		//Campione italia
		for (int indmod = 1; indmod<= doc.dich.maxModuliDaQuadro(quadro); indmod++)
		{
			Riga rigaCampione= new RigaCampioneItalia(d, doc, indmod, rc);
			rigaCampione.liquida();
		}
	}

	/**
	 * Verifica se il soggetto è da considerare operativo; in assenza dei quadri
	 * RF, RG e RJ il soggetto è sempre considerato operativo.
	 * 
	 * @return true se il soggetto è operativo
	 */
	public boolean isSoggettoOperativo() {
		// Only module 1 fields are read: row 11 columns 0 to 5 and 8, and row 18 columns 2 and 3.
		int esclusione = I("RS01100100000001");
		int disapplicazione = I("RS01100200000001");
		boolean interpelloReddito = I("RS01100400000001") != 0 && I("RS01100500000001") != 0;

		boolean condizioneDisappl = disapplicazione == 2 || disapplicazione == 3
				|| (disapplicazione >= 7 && disapplicazione <= 9) || disapplicazione == 99;

		// Operative if column 1 is non-zero, if columns 4 and 5 are both non-zero, or if column 5
		// is non-zero with a disapplication code of 2, 3, 7 to 9 or 99. When column 3 is not 1, it
		// is also operative if column 0 is non-zero, that code set matches, column 4 is non-zero
		// or column 8 equals 1, or if row 18 column 3 is at least column 2 while column 4 is zero.
		boolean isOperativo = esclusione != 0 || interpelloReddito
				|| (I("RS01100500000001") != 0 && condizioneDisappl) || (I("RS01100300000001") != 1
						&& ((I("RS01100000000001") != 0 || condizioneDisappl || I("RS01100400000001") != 0
								|| I("RS01100800000001") == 1)
								|| (L("RS01800300000001") >= L("RS01800200000001") && I("RS01100400000001") == 0)));

		// An operative result is returned as is; a non-operative one is kept only when RF, RG or
		// RJ exists.
		if (isOperativo == true || doc.dich.esisteQuadro("RF") || doc.dich.esisteQuadro("RG")
				|| doc.dich.esisteQuadro("RJ"))
			return isOperativo;
		return true;
	}

	@Override
	protected void preliquidaComponente() {
		// Sets to 0.0, in every module, the computed column 4 of rows 2 to 4 and the listed
		// columns of rows 18, 19 and 20.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) 
		{
			String modulo = Util.formNum(8, indmod);
			inserisciCampo("RS" + "00200" + 4 + modulo, 0.0);
			inserisciCampo("RS" + "00300" + 4 + modulo, 0.0);
			inserisciCampo("RS" + "00400" + 4 + modulo, 0.0);
			inserisciCampo("RS" + "01800" + 2 + modulo, 0.0);
			inserisciCampo("RS" + "01800" + 5 + modulo, 0.0);
			inserisciCampo("RS" + "01900" + 1 + modulo, 0.0);
			inserisciCampo("RS" + "01900" + 4 + modulo, 0.0);
			inserisciCampo("RS" + "02000" + 1 + modulo, 0.0);
		}
	}

	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rc) {
		super(d, doc, "RS", quadroDaLiquidare);
		this.rc = rc;
	}
	
}
