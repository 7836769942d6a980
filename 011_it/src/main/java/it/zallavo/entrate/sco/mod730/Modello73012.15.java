package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

public class Modello73012 extends ModelloLiquidazione implements Assistenza {

	ContenutoDocumento doc;

	/**
	 * Settles the PL rows for one column: IRPEF, regional and municipal surcharges, separate
	 * taxation, municipal surcharge advance, substitute tax and the cedolare secca rows with their
	 * advance instalments. Each diagnostic goes through d.DIA and is folded into rc, which is
	 * returned.
	 */
	private int liquidaPL_Imposte(int indcol) {

		int rc = 0;
		float comodo = 0;
		float F13_2008 = 0;
		float F13_2009 = 0;

		// Three-digit column code, e.g. indcol 1 gives "001". It selects the field when reading
		// rows PL075-PL077 and PL081.
		String col = Util.formNum(3, indcol);

		int primaRiga = 0;
		int rigaRimborso = 0;

		String quadroC = "";
		String quadroF = "";
		String facNome = "PL";

		int numMaxMod = 0;
		float TotaleRimborso = 0;



		// Column 1 uses the block starting at row 91 with quadri CD/FD. Any other value uses row
		// 111 with CC/FC.
		if (indcol == 1) {
			primaRiga = 91;
			quadroC = "CD";
			quadroF = "FD";
		}
		else {
			primaRiga = 111;
			quadroC = "CC";
			quadroF = "FC";
		}

		float daNonRimborsare = 0;
		float aCredito = 0;
		float daNonVersare = 0;
		float daTrattenere = 0;

		int contatore = 0;

		// Nel rigo puo' essere valorizzato al piu' uno dei campi 1, 2, 5, 6
		if (F(facNome + Util.formNum(3, primaRiga) + "001" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga) + "002" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga) + "005" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga) + "006" + "00000001") != 0) {
			contatore++;
		}
		if (contatore > 1) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2219",
					facNome + Util.formNum(3, primaRiga), "", "");
		}

		// Field codes are "PL" + 3-digit row + 3-digit field + "00000001", e.g. row 91, field 1
		// gives "PL091001" followed by "00000001".
		String codice = facNome + Util.formNum(3, primaRiga) + "001" + "00000001";
		comodo = liquidaIRPEF(1, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		// Fields 1 and 5 may hold at most 12 (error 2217). Fields 2 and 6 must be either zero or
		// at least 13 (error 2218).
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga) + "002" + "00000001";
		comodo = liquidaIRPEF(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
		}
		// Outside assistance mode, field 2 must equal the sum of fields 3 and 4.
		comodo = F(facNome + Util.formNum(3, primaRiga) + "003" + "00000001")
				+ F(facNome + Util.formNum(3, primaRiga) + "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		codice = facNome + Util.formNum(3, primaRiga) + "005" + "00000001";
		comodo = liquidaIRPEF(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga) + "006" + "00000001";
		comodo = liquidaIRPEF(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
			}


		contatore = 0;
		// Nel rigo puo' essere valorizzato al piu' uno dei campi 1, 2, 5, 6
		if (F(facNome + Util.formNum(3, primaRiga+1 ) + "001" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga+1 ) + "002" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga+1 ) + "005" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga+1 ) + "006" + "00000001") != 0) {
			contatore++;
		}
		if (contatore > 1) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2219",
					facNome + Util.formNum(3, primaRiga+1 ), "", "");
		}

		daNonRimborsare = 0;
		aCredito = 0;
		daNonVersare = 0;
		daTrattenere = 0;
		codice = facNome + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
		comodo = liquidaAddizionaleRegionaleIRPEF(1, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga + 1) + "002" + "00000001";
		comodo = liquidaAddizionaleRegionaleIRPEF(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
		}
		comodo = F(facNome + Util.formNum(3, primaRiga + 1) + "003" + "00000001")
				+ F(facNome + Util.formNum(3, primaRiga + 1) + "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}

		codice = facNome + Util.formNum(3, primaRiga + 1) + "005" + "00000001";
		comodo = liquidaAddizionaleRegionaleIRPEF(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga + 1) + "006" + "00000001";
		comodo = liquidaAddizionaleRegionaleIRPEF(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
			}


		contatore = 0;
		// Nel rigo puo' essere valorizzato al piu' uno dei campi 1, 2, 5, 6
		if (F(facNome + Util.formNum(3, primaRiga + 2) + "001" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga + 2) + "002" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga + 2) + "005" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga + 2) + "006" + "00000001") != 0) {
			contatore++;
		}
		if (contatore > 1) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2219",
					facNome + Util.formNum(3, primaRiga + 2), "", "");
		}

		daNonRimborsare = 0;
		aCredito = 0;
		daNonVersare = 0;
		daTrattenere = 0;
		// Routes PL075 - PL076 - PL077 of this column into one field of row primaRiga+2 by sign
		// and size. Example: -20 goes to field 2 as 20, -5 to field 1 as 5, 7 to field 5, 30 to
		// field 6.
		comodo = F("PL075" + col + "00000001") - F("PL076" + col + "00000001")
				- F("PL077" + col + "00000001");

		if (comodo < 0.00f && comodo >= -12f) {
			daNonRimborsare = Math.abs(comodo);
			inserisciCampo(facNome + Util.formNum(3, primaRiga + 2) + "001" + "00000001",
					daNonRimborsare);
		}
		if (comodo < -12f) {

			aCredito = Math.abs(comodo);
			inserisciCampo(facNome + Util.formNum(3, primaRiga + 2) + "002" + "00000001", aCredito);
		}
		if (comodo >= 0.00f && comodo <= 12f) {

			daNonVersare = comodo;
			inserisciCampo(facNome + Util.formNum(3, primaRiga + 2) + "005" + "00000001", daNonVersare);
		}
		if (comodo > 12f) {

			daTrattenere = comodo;
			inserisciCampo(facNome + Util.formNum(3, primaRiga + 2) + "006" + "00000001", daTrattenere);
		}
		codice = facNome + Util.formNum(3, primaRiga + 2) + "001" + "00000001";
		comodo = liquidaAddizionaleComunaleIRPEF(1, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga + 2) + "002" + "00000001";
		comodo = liquidaAddizionaleComunaleIRPEF(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
		}
		comodo = F(facNome + Util.formNum(3, primaRiga + 2) + "003" + "00000001")
				+ F(facNome + Util.formNum(3, primaRiga + 2) + "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}

		codice = facNome + Util.formNum(3, primaRiga + 2) + "005" + "00000001";
		comodo = liquidaAddizionaleComunaleIRPEF(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga + 2) + "006" + "00000001";
		comodo = liquidaAddizionaleComunaleIRPEF(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
			}

		// Advances are settled only for column 1, and only when BI(13) is zero.
		if (indcol == 1 && BI(13) == 0) {
			rc = Util.aggRc(rc, liquidaPL_Acconti());
		}

		// Tassazione separata reddito arretrati
		codice = facNome + Util.formNum(3, primaRiga + 5) + "005" + "00000001";
		comodo = liquidaPLTassSeparata(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}
		codice = facNome + Util.formNum(3, primaRiga + 5) + "006" + "00000001";
		comodo = liquidaPLTassSeparata(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga + 6) + "006" + "00000001";
		comodo = liquidaAccontoAddComunaleIRPEF(indcol);
		inserisciCampo(codice, comodo);
		// A mismatch on the municipal surcharge advance is reported only when BI(13) is zero.
		if (F(codice) != comodo && BI(13) == 0) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}

		// The substitute tax is settled through LavoroStraordinario, which gets quadroC, 5 and the
		// integrative-730 flag. The results go to fields 6 and 5 of row primaRiga+7.
		LavoroStraordinario ls = new LavoroStraordinario(d, doc, quadroC, 5, BI("Casella mod. 730 integrativo") > 0);
		String nonVersare = facNome + Util.formNum(3, primaRiga + 7) + "005" + "00000001";
		String trattenere = facNome + Util.formNum(3, primaRiga + 7) + "006" + "00000001";
		ls.liquidaImpostaSostitutiva(trattenere, nonVersare);

		contatore = 0;
		// Nel rigo puo' essere valorizzato al piu' uno dei campi 1, 2, 5, 6
		if (F(facNome + Util.formNum(3, primaRiga + 8) + "001" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga + 8) + "002" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga + 8) + "005" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga + 8) + "006" + "00000001") != 0) {
			contatore++;
		}
		if (contatore > 1) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2219",
					facNome + Util.formNum(3, primaRiga + 8), "", "");
		}
		codice = facNome + Util.formNum(3, primaRiga + 8) + "001" + "00000001";
		comodo = liquidaCedolareSecca(1, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga + 8) + "002" + "00000001";
		comodo = liquidaCedolareSecca(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
		}
		comodo = F(facNome + Util.formNum(3, primaRiga + 8) + "003" + "00000001")
				+ F(facNome + Util.formNum(3, primaRiga + 8) + "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		codice = facNome + Util.formNum(3, primaRiga + 8) + "005" + "00000001";
		comodo = liquidaCedolareSecca(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga + 8) + "006" + "00000001";
		comodo = liquidaCedolareSecca(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
		}


		// The cedolare secca tax is read from row PL081 at this column's field.
		float ImpostaCedolare = F(facNome + "081" + col + "00000001");
		float AccontoOrdinario = 0;
		float AccontoDifferimento = 0;
		float PrimaRata = 0;
		float SecondaRata = 0;
		// Advances apply only when the tax exceeds 52: 95% ordinary, 92% with deferral. The FD/FC
		// field 5 of row 006 equal to 1 zeroes both. Field 6 of that row, when at least 51, caps
		// both.
		if (ImpostaCedolare > 52) {
			AccontoOrdinario = ImpostaCedolare * 0.95f;
			if (F(quadroF + "006" + "005" + "00000001") == 1) {
				AccontoOrdinario = 0;
			}
			if (F(quadroF + "006" + "006" + "00000001") >= 51) {
				AccontoOrdinario = Math.min(AccontoOrdinario, F(quadroF + "006" + "006" + "00000001"));
			}

			AccontoDifferimento = ImpostaCedolare * 0.92f;
			if (F(quadroF + "006" + "005" + "00000001") == 1) {
				AccontoDifferimento = 0;
			}
			if (F(quadroF + "006" + "006" + "00000001") >= 51) {
				AccontoDifferimento = Math.min(AccontoDifferimento, F(quadroF + "006" + "006" + "00000001"));
			}


			// A deferred advance under 258 is charged entirely as the second instalment.
			if (AccontoDifferimento < 258) {
				SecondaRata = AccontoDifferimento;
			}
			else {
				// prima rata arrotondata all'euro
				PrimaRata = (float) Math.round(0.4f * AccontoOrdinario);
				SecondaRata = AccontoDifferimento - PrimaRata;
				// 1.0869565 is about 1/0.92, so the two instalments add up to the declared
				// advance. Example: 500 gives about 206.52 and 293.48, totalling 500. Unlike the
				// branch above, these values are not rounded.
				if (F(quadroF + "006" + "006" + "00000001") >= 51 && F(quadroF + "006" + "006" + "00000001") < (ImpostaCedolare * 0.92f)) {
					// se l'acconto indicato e' inferiore a quello per differimento, le rate si calcolano su di esso
					PrimaRata = (0.38f * F(quadroF + "006" + "006" + "00000001"))
							* (1.0869565f);
					SecondaRata = (0.54f * F(quadroF + "006" + "006" + "00000001"))
							* (1.0869565f);
				}
			}

		}
		codice = facNome + Util.formNum(3, primaRiga + 9) + "006" + "00000001";
		inserisciCampo(codice, PrimaRata);
		// A difference of up to 1 is tolerated because the first instalment may be rounded to the
		// euro.
		if (Math.abs(F(codice) - PrimaRata) > 1.00f) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), PrimaRata);
		}

		codice = facNome + Util.formNum(3, primaRiga + 10) + "006" + "00000001";
		inserisciCampo(codice, SecondaRata);
		if (Math.abs(F(codice) - SecondaRata) > 1.00f) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), SecondaRata);
		}

		return rc;
	}

}
