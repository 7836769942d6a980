package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;

/**
 * Classe che implementa i controlli, le liquidazioni e le correzioni automatiche
 * per il modello 730.
 */
public class Modello73013 extends ModelloLiquidazione implements Assistenza {

	/**
	 * Document content handed to LavoroStraordinario for the row +7 substitute tax.
	 */
	ContenutoDocumento doc;

	/**
	 * Liquida e inserisce i totali del quadro PL <br>
	 * <br>
	 * Parametri passati:<br>
	 * Numero di colonna<br>
	 * Valori di default passati automaticamente:<br>
	 * PL076indcol<br>
	 * PL075indcol<br>
	 * PL077indcol<br>
	 * <br>
	 * Altri automatismi: <br>
	 * <br>
	 * L'agto di controllo/verifica 1018 e' stato inglobato all'interno di questa
	 * liquidazione. <br>
	 */
	private int liquidaPL_Imposte(int indcol) {
		int rc = 0;
		// colonna selects the column that the totals PL075 to PL081 are read from.
		String colonna = Util.formNum(3, indcol);
		float comodo = 0;
		int numMaxMod = 0;
		float TotaleRimborso = 0;
		String codice;

		float F13_2008 = 0;
		float F13_2009 = 0;

		int primaRiga = 0;
		int rigaRimborso = 0;
		String quadroC = "";
		String quadroF = "";
		// la prima colonna usa le righe da 91 e i quadri CD/FD, la seconda le righe da 111 e i quadri CC/FC
		if (indcol == 1) {
			primaRiga = 91;
			quadroC = "CD";
			quadroF = "FD";
		} else {
			primaRiga = 111;
			quadroC = "CC";
			quadroF = "FC";
		}
		
		float daNonRimborsare = 0;
		float aCredito = 0;
		float daNonVersare = 0;
		float daTrattenere = 0;

		int contatore = 0;
		
		// At most one of columns 001, 002, 005 and 006 of a row may be nonzero; otherwise 2219 is
		// raised on the row. The count reads the fields before this method writes them.
		if (F("PL" +Util.formNum(3, primaRiga)+ "001" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga)+ "002" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga)+ "005" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga)+ "006" + "00000001") != 0)
			contatore++;

			
		if (contatore > 1)
			rc = d
					.DIA(rc, 16, codFiscDichiarante, "2219", "PL" + Util.formNum(3,primaRiga), "","");
		
		// Row primaRiga is IRPEF. Columns 1, 2, 5 and 6 are each computed by a separate
		// liquidaIRPEF call.
		codice = "PL" +Util.formNum(3, primaRiga)+ "001" + "00000001";
		comodo = Modello73013.this.liquidaIRPEF(1, indcol);
		inserisciCampo(codice, comodo);
		// The field is read back after insertion. A 1018 at codGravConferma is raised only when
		// the stored value differs from the computed one.
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		// Columns 001 and 005 take amounts up to 12 (2217 above that). Columns 002 and 006 take
		// zero or at least 13 (2218 for 1..12). The same rule applies to every row below.
		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga)+ "002" + "00000001";
		comodo = Modello73013.this.liquidaIRPEF(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");

		// codice still names column 002. Outside assistance mode it must equal column 003 plus
		// column 004; otherwise 1018 is raised with severity 16. The same check follows rows +1,
		// +2 and +8.
		comodo = F("PL" +Util.formNum(3, primaRiga)+ "003" + "00000001")
				+ F("PL" +Util.formNum(3, primaRiga)+ "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice),
					comodo);
		}

		codice = "PL" +Util.formNum(3, primaRiga)+ "005" + "00000001";
		comodo = Modello73013.this.liquidaIRPEF(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);
		}

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga)+ "006" + "00000001";
		comodo = Modello73013.this.liquidaIRPEF(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {

			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		}

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice),
					"");


		// Row +1 (regional addition) gets the same one-column check. Rows +2 and +8 follow the
		// same pattern.
		contatore = 0;
		
		if (F("PL" +Util.formNum(3, primaRiga + 1)+ "001" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 1)+ "002" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 1)+ "005" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 1)+ "006" + "00000001") != 0)
			contatore++;

			
		if (contatore > 1)
			rc = d
					.DIA(rc, 16, codFiscDichiarante, "2219", "PL" + Util.formNum(3,primaRiga + 1), "","");

		daNonRimborsare = 0;
		aCredito = 0;
		daNonVersare = 0;
		daTrattenere = 0;
		
		codice = "PL" +Util.formNum(3, primaRiga + 1)+ "001" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleRegionaleIRPEF(1, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 1)+ "002" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleRegionaleIRPEF(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");

		comodo = F("PL" + Util.formNum(3, primaRiga + 1) + "003" + "00000001") + F("PL" + Util.formNum(3, primaRiga + 1) + "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice), comodo);

		codice = "PL" +Util.formNum(3, primaRiga + 1)+ "005" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleRegionaleIRPEF(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 1)+ "006" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleRegionaleIRPEF(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");


		contatore = 0;
		
		if (F("PL" +Util.formNum(3, primaRiga + 2)+ "001" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 2)+ "002" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 2)+ "005" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 2)+ "006" + "00000001") != 0)
			contatore++;

			
		if (contatore > 1)
			rc = d
					.DIA(rc, 16, codFiscDichiarante, "2219", "PL" + Util.formNum(3,primaRiga + 2), "","");

		
		daNonRimborsare = 0;
		aCredito = 0;
		daNonVersare = 0;
		daTrattenere = 0;
		
		comodo = F("PL075" + colonna + "00000001")
				- F("PL076" + colonna + "00000001")
				- F("PL077" + colonna + "00000001");
		// Places the net PL075 - PL076 - PL077 in one column of row +2: -12..-1 in 001, below -12
		// in 002, 0..12 in 005, above 12 in 006. The value is written as a positive amount.
		// Example: 100 - 60 - 50 = -10 puts 10 in 001. A net of zero writes 0 in 005.
		if (comodo < 0 && comodo >= -12) {
			daNonRimborsare = Math.abs(comodo);
			inserisciCampo("PL" +Util.formNum(3, primaRiga + 2)+ "001" + "00000001", daNonRimborsare);			
		}
		if (comodo < -12) {
			aCredito = Math.abs(comodo);
			inserisciCampo("PL" +Util.formNum(3, primaRiga + 2)+ "002" + "00000001", aCredito);			
		}
		if (comodo >= 0 && comodo <= 12) {
			daNonVersare = comodo;
			inserisciCampo("PL" +Util.formNum(3, primaRiga + 2)+ "005" + "00000001", daNonVersare);			
		}
		if (comodo > 12) {
			daTrattenere = comodo;
			inserisciCampo("PL" +Util.formNum(3, primaRiga + 2)+ "006" + "00000001", daTrattenere);			
		}
		
		// These four writes cover the same columns of row +2 as the block above and run after it.
		codice = "PL" +Util.formNum(3, primaRiga + 2)+ "001" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleComunaleIRPEF(1, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 2)+ "002" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleComunaleIRPEF(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");

		comodo = F("PL" + Util.formNum(3, primaRiga + 2) + "003" + "00000001") + F("PL" +Util.formNum(3, primaRiga + 2)+ "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice), comodo);

		codice = "PL" +Util.formNum(3, primaRiga + 2)+ "005" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleComunaleIRPEF(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 2)+ "006" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleComunaleIRPEF(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");

		// Advances are liquidated only for the first column and only when BI(13) is zero. This
		// happens before rows +5 and onward are filled.
		if (indcol == 1 && BI(13) == 0) {
			rc = Util.aggRc(rc, liquidaPL_Acconti());
		}

		// Row +5 is separate taxation. Only columns 005 and 006 are computed for it.
		codice = "PL" +Util.formNum(3, primaRiga + 5)+ "005" + "00000001";
		comodo = Modello73013.this.liquidaPLTassSeparata(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 5)+ "006" + "00000001";
		comodo = Modello73013.this.liquidaPLTassSeparata(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)

			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 6)+ "006" + "00000001";
		comodo = Modello73013.this.liquidaAccontoAddComunaleIRPEF(indcol);
		inserisciCampo(codice, comodo);
		// A mismatch on the municipal advance is only a warning, and it is raised only when BI(13)
		// is zero.
		if (F(codice) != comodo && BI(13) == 0)
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1018", codice,
					F(codice), comodo);
		
		// The substitute tax computed from quadroC goes into row +7. trattenere, column 006, is
		// passed before nonVersare, column 005.
		LavoroStraordinario ls = new LavoroStraordinario(d, doc, quadroC, 5, BI("Casella mod. 730 integrativo")>0);
		String nonVersare = "PL" +Util.formNum(3, primaRiga + 7)+ "005" + "00000001"; 
		String trattenere = "PL" +Util.formNum(3, primaRiga + 7)+ "006" + "00000001";
		ls.liquidaImpostaSostitutiva(trattenere,nonVersare);
		
		contatore = 0;
		
		if (F("PL" +Util.formNum(3, primaRiga + 8)+ "001" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 8)+ "002" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 8)+ "005" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 8)+ "006" + "00000001") != 0)
			contatore++;

			
		if (contatore > 1)
			rc = d
					.DIA(rc, 16, codFiscDichiarante, "2219", "PL" + Util.formNum(3,primaRiga + 8), "","");

		codice = "PL" +Util.formNum(3, primaRiga + 8)+ "001" + "00000001";
		comodo = Modello73013.this.liquidaCedolareSecca(1, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 8)+ "002" + "00000001";
		comodo = Modello73013.this.liquidaCedolareSecca(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");

		comodo = F("PL" + Util.formNum(3, primaRiga + 8) + "003" + "00000001") + F("PL" +Util.formNum(3, primaRiga + 8)+ "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice),
					comodo);

		codice = "PL" +Util.formNum(3, primaRiga + 8)+ "005" + "00000001";
		comodo = Modello73013.this.liquidaCedolareSecca(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 8)+ "006" + "00000001";
		comodo = Modello73013.this.liquidaCedolareSecca(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");
		
		// Cedolare secca advance, computed only when BI(13) is zero. Below 52 of tax nothing is
		// due. Otherwise the advance is 95% of PL081 for this column, set to 0 when quadroF row
		// 006 column 005 is 1, and capped at quadroF row 006 column 006 when that value is at
		// least 51. Example: tax 1000 gives 950, split into 380 and 570.
		if (BI(13) == 0) {

			float PrimaRata;
			float SecondaRata;
			float AccontoOrdinario;
			float ImpostaCedolare = F("PL081"+colonna+"00000001");

			PrimaRata = 0;
			SecondaRata = 0;
			if (ImpostaCedolare >= 52) {
				AccontoOrdinario = ImpostaCedolare * 0.95f;
				if ( F(quadroF+"006005"+"00000001") == 1) AccontoOrdinario = 0;
				if (F(quadroF+"006006"+"00000001") >= 51)
					AccontoOrdinario = Math.min(AccontoOrdinario, F(quadroF+"006006"+"00000001"));

				// Under 257.52 the whole advance goes into the second installment. Example: tax
				// 200 gives 190, so the first installment stays 0.
				if (AccontoOrdinario < 257.52) {
					SecondaRata = AccontoOrdinario;
				}
				else {
					PrimaRata = Math.round(AccontoOrdinario * 0.40f);
					SecondaRata = Math.round(AccontoOrdinario * 0.60f);
				}
			}
			PrimaRata = Math.round(PrimaRata);
			SecondaRata = Math.round(SecondaRata);

			codice = "PL" +Util.formNum(3, primaRiga + 9)+ "006" + "00000001";
			inserisciCampo(codice, PrimaRata);
			// A difference of up to 1 is accepted because each part of the 40/60 split is rounded
			// on its own.
			if (Math.abs(F(codice) - PrimaRata) > 1.0)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), PrimaRata);
			
			codice = "PL" +Util.formNum(3, primaRiga + 10)+ "006" + "00000001";
			inserisciCampo(codice, SecondaRata);
			if (Math.abs(F(codice) - SecondaRata) > 1.0)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), SecondaRata);
		}				
		
		return rc;
	}

	
	/**
	 * PL078 minus PL079. Any result up to 12, negatives included, becomes 0. Example: 20 - 5 keeps
	 * 15, while 10 - 3 gives 0.
	 */
	private long liquidaAccontoAddComunaleIRPEF(int indcol) {
		String colonna = Util.formNum(3,indcol);
		long comodo = 0;
		comodo = L("PL078" + colonna + "00000001")
				- L("PL079" + colonna + "00000001");
		if (comodo <= 12)
			comodo = 0;
		return comodo;
	}
	
	
	/**
	 * PL075 minus PL076 minus PL077, read as long values, passed to tipoImporto with the column
	 * selector col (1, 2, 5 or 6 in the calls above).
	 */
	private long liquidaAddizionaleComunaleIRPEF(int col, int indcol) {
		String colonna = Util.formNum(3,indcol);
		long comodo = 0;

		long importo = L("PL075" + colonna + "00000001")
		- L("PL076" + colonna + "00000001")
		- L("PL077" + colonna + "00000001");
		comodo = tipoImporto(col, importo);

		return comodo;
	}
	
	
}
