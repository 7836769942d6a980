package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2014.ImpostaLorda;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiAttivitaSportive;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroC;
import it.zallavo.entrate.sfe.mod7302014.SezioneAddizionaliRegionaleComunale;

/*
 * Liquidazione del modello 730: calcola i campi dei prospetti PL e PR
 * (cedolare secca, contributo sul reddito oltre soglia, acconti, addizionali
 * regionali e comunali, dati IRPEF), li scrive e segnala le differenze
 * rispetto ai valori dichiarati.
 */
public class Modello73014 extends ModelloLiquidazione implements Assistenza
{
	// Documento passato alle sezioni di liquidazione
	ContenutoDocumento doc;

	DatiAttivitaSportive datiAttivitaSportive;
	DatiQuadroC datiQuadroC;
	DatiProspettoLiquidazione datiProspetto;

	/**
	 * Controlla che determinati campi del prospetto di liquidazione coincidano con i corrispondenti campi del modello dichiarativo.
	 * In modello730 devono coincidere.
	 * @param rigo (int)
	 * @param colonna (int)
	 * @return Il codice d'errore (int) dei controlli. Codici validi: 0 (va tutto bene), 1016.
	 * 1016 = ControllaNonRideterminato(rigo, colonna): PLXXXYYY00000001 <> PRXXXYYY00000001 il valore dichiarato deve coincidere con quello liquidato.
	 */
	private int controllaNonRideterminato(int rigo, int colonna)
	{
		int rc = 0;
		// The key is the three-character rigo, then the three-character colonna, then the fixed
		// suffix. Both the PL and PR fields use it.
		String codice = new StringBuilder(Util.formNum(3, rigo)).append(Util.formNum(3, colonna)).append("00000001").toString();
		long calcolato = L("PL" + codice);
		// The PL value is written to the PR field before the PR field is read back. Code 1016 is
		// raised only if the value read back differs.
		inserisciCampo("PR" + codice, calcolato);
		long dichiarato = L("PR" + codice);
		if (dichiarato != calcolato)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1016", "PR" + codice, dichiarato, calcolato);
		}
		return rc;
	}

	/**
	 * Liquida i campi PL_Cedolare.
	 * @param i (int) indica il soggetto percipente della prestazione: 1 = dichiarante, 2 = coniuge
	 * @return Il più grave tra il codice d'errore dei controlli e quello restituito da d.restituisciRC().
	 */
	private int liquidaPL_Cedolare(int i)
	{
		int rc = 0;
		String colonna = Util.formNum(3, i);
		String quadroF = (i == 1) ? "FD" : "FC";
		float comodo = 0, ImponibileOrdinario = 0, ImponibileAgevolato = 0;
		// Lettura dei campi necessari
		if (i == 1)
		{
			ImponibileOrdinario = F("PL006A0100000001");
			ImponibileAgevolato = F("PL006B0100000001");
		}
		else
		{
			ImponibileOrdinario = F("PL006A0200000001");
			ImponibileAgevolato = F("PL006B0200000001");
		}
		// Liquida imposta lorda cedolare secca e controlla che sia uguale
		String codice = "PL081" + colonna + "00000001";
		// Each rate is rounded on its own before summing. For example, 1000 at 21% plus 2000 at
		// 15% gives 210 + 300 = 510. A difference of up to 1 from the declared value is accepted.
		comodo = Math.round(ImponibileOrdinario * 0.21) + Math.round(ImponibileAgevolato * 0.15);
		inserisciCampo(codice, comodo);
		if (Math.abs(F(codice) - comodo) > 1)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		// Liquida PL082 come differenza tra le colonne 5 e 6 del rigo 3 del quadro F e controlla che sia uguale
		codice = "PL082" + colonna + "00000001";
		comodo =
				(F(quadroF + "003005" + "00000001") - F(quadroF + "003006" + "00000001"));
		inserisciCampo(codice, comodo);
		// Unlike PL081, this check has no tolerance, so any difference is reported.
		if (F(codice) != comodo)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		// Liquida PL083 come somma delle colonne 5 e 6 del rigo 1 del quadro F e controlla che sia uguale
		codice = "PL083" + colonna + "00000001";
		comodo = F(quadroF + "001005" + "00000001") + F(quadroF + "001006" + "00000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		return Math.max(rc, d.restituisciRC());
	}

	/**
	 * Liquida i campi PL_CONTRIBUTO
	 * @param i (int) indica il soggetto percipente della prestazione: 1 = dichiarante, 2 = coniuge
	 * @return Il più grave tra il codice d'errore dei controlli e quello restituito da d.restituisciRC().
	 */
	private int liquidaPL_Contributo(int i)
	{
		int rc = 0;
		String PLcontributo = "";
		String colonna = Util.formNum(3, i);
		String quadroC = (i == 1) ? "CD" : "CC";
		float comodo = 0, RedditoComplessivoLordo = 0, BaseImponibileContributo = 0, ContributoDovuto = 0, ContributoDebito = 0;
		// Lettura dei campi necessari

		if (i == 1)
		{
			PLcontributo = "PL102";
		}
		else
		{
			PLcontributo = "PL122";
		}

		float contributoTtrattenuto = F(quadroC + "014001" + "00000001");
		// SE (PL11) + (contributoTtrattenuto) > soglia
		RedditoComplessivoLordo =
				F("PL011" + colonna + "00000001") + contributoTtrattenuto;
		// The comparison is strict, so exactly 300000 leaves base, dovuto and debito at 0. For
		// example, PL011 309900 plus 100 withheld gives a base of 10000, dovuto 300 and debito
		// 200.
		if (RedditoComplessivoLordo > 300000F)
		{
			BaseImponibileContributo = RedditoComplessivoLordo - 300000F;
			ContributoDovuto = Math.round((BaseImponibileContributo * 0.03F));
			ContributoDebito = ContributoDovuto - contributoTtrattenuto;
			// When more was withheld than is due, the debito is floored at 0 instead of becoming a
			// credit.
			if (ContributoDebito < 0)
				ContributoDebito = 0;
		}
		String codice = "PL084" + colonna + "00000001";
		comodo = BaseImponibileContributo;
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo);
		}

		codice = "PL085" + colonna + "00000001";
		comodo = ContributoDovuto;
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo);
		}

		codice = "PL086" + colonna + "00000001";
		comodo = contributoTtrattenuto;
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo);
		}

		float NonVersare = 0, daTrattenere = 0;
		// A debito up to 12 goes to rigo 006 (non versare) and anything above goes to rigo 007 (da
		// trattenere). So 12 gives 12/0 and 13 gives 0/13.
		if (ContributoDebito <= 12)
		{
			NonVersare = ContributoDebito;
			daTrattenere = 0;
			if (NonVersare < 0)
				NonVersare = 0;
		}
		else
		{
			NonVersare = 0;
			daTrattenere = ContributoDebito;
		}
		codice = PLcontributo + "006" + "00000001";
		inserisciCampo(codice, NonVersare);
		if (F(codice) != NonVersare)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), NonVersare);
		}

		codice = PLcontributo + "007" + "00000001";
		inserisciCampo(codice, daTrattenere);
		if (F(codice) != daTrattenere)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), daTrattenere);
		}
		return Math.max(rc, d.restituisciRC());
	}

	/**
	 * Liquida gli acconti dovuti e li scrive nel suo prospetto
	 * @return Il codice d'errore dei controlli.
	 */
	private int liquidaPL_Acconti()
	{
		int rc = 0;
		String codice = "PL09400700000001";		// Prima rata acconto Dichiarante
		long comodo[] = liquidaAcconto(0, 1);
		inserisciCampo(codice, comodo[0]);
		// comodo[1] is 0 or 1. It is 0 when no acconto was due, so then any declared amount is
		// reported.
		if (Math.abs(F(codice) - comodo[0]) > comodo[1])
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
		}

		codice = "PL09500700000001";			//Seconda rata acconto Dichiarante
		comodo = liquidaAcconto(1, 1);
		inserisciCampo(codice, comodo[0]);
		if (Math.abs(F(codice) - comodo[0]) > comodo[1])
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
		}

		codice = "PL11400700000001";			//Prima rata acconto Coniuge
		comodo = liquidaAcconto(0, 2);
		inserisciCampo(codice, comodo[0]);
		if (Math.abs(F(codice) - comodo[0]) > comodo[1])
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
		}

		codice = "PL11500700000001";			//Seconda rata acconto Coniuge
		comodo = liquidaAcconto(1, 2);
		inserisciCampo(codice, comodo[0]);
		if (Math.abs(F(codice) - comodo[0]) > comodo[1])
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
		}
		// Unlike the other liquidation methods, the result is not merged with d.restituisciRC().
		return rc;
	}

	/**
	 * Ritorna l'importo degli acconti dovuti per ogni acconto
	 * @param rata (Integer): 0=prima rata, 1=seconda rata
	 * @param tipo (Integer): 1=dichiarante, 2=coniuge
	 * @return Ritorna long[] {importo, tolleranza}
	 */
	private long[] liquidaAcconto(int rata, int tipo)
	{

		float accontoTotDic = 0, accontoTotCon = 0, accontoTot = 0;
		long[][] out = {
				{ 0, 0 },
				{ 0, 0 }
		};
		// ACCONTO DA VERSARE
		// acconto dovuto < 52.00        --> nessun acconto
		// acconto dovuto < 257.52       --> tutto in unica rata (seconda)
		// acconto dovuto >= 257.52      --> prima: 40%, seconda: 60%
		final int MIN_ACCONTO_DOVUTO = 52;
		final float SOGLIA_RATE_ACCONTO = 257.52F;
		final double PERC_RATA_ACCONTO_1 = 0.4;
		final double PERC_RATA_ACCONTO_2 = 1 - PERC_RATA_ACCONTO_1;
		int tolleranzaDic = 1, tolleranzaCon = 1;
		long rataPiuTolleranza[] = new long[2];	//Output
		float diffDichiarante = F("PL05700100000001");
		float diffConiuge = F("PL05700200000001");

		// Leggi le righe differenza se sono impostate le righe di rideterminazione
		if (F("PR01100100000001") > 0 || F("PR01600100000001") > 0 || F("PR04800100000001") > 0 || F("PR05200100000001") > 0 ||
			F("PR05300100000001") > 0 || F("PR05400100000001") > 0 || F("PR05500100000001") > 0 || F("PR05600100000001") > 0 ||
			F("PR05700100000001") > 0)
		{
			// Once any of the listed PR rows for column 001 is positive, PR057 replaces PL057 as
			// the dichiarante's difference, even when PR057 itself is zero.
			diffDichiarante = F("PR05700100000001");
		}
		if (F("PR01100200000001") > 0 || F("PR01600200000001") > 0 || F("PR04800200000001") > 0 || F("PR05200200000001") > 0 ||
			F("PR05300200000001") > 0 || F("PR05400200000001") > 0 || F("PR05500200000001") > 0 || F("PR05600200000001") > 0 ||
			F("PR05700200000001") > 0)
		{
			diffConiuge = F("PR05700200000001");
		}

		/**
		 * derivazione importo da versare.
		 * 1 - Se sia il dichiarante sia il coniuge hanno una differenza positiva, gli acconti di ciascuno sono calcolati separatamente.
		 */
		if (diffDichiarante > 0 && diffConiuge > 0)
		{
			// Below 52 the acconto is not due at all. Each soggetto's limit is applied to their
			// own difference only.
			accontoTotDic = (diffDichiarante >= MIN_ACCONTO_DOVUTO) ? diffDichiarante : 0;
			accontoTotCon = (diffConiuge >= MIN_ACCONTO_DOVUTO) ? diffConiuge : 0;

			// Se il rigo 006 colonna 1 del quadro F vale 1 l'acconto non è dovuto
			if (F("FD00600100000001") == 1)
				accontoTotDic = 0;
			if (F("FC00600100000001") == 1)
				accontoTotCon = 0;
			// Se il rigo 006 colonna 2 del quadro F è almeno 51, l'acconto non lo supera
			if (F("FD00600200000001") >= 51)
				accontoTotDic = Math.min(accontoTotDic, F("FD00600200000001"));
			if (F("FC00600200000001") >= 51)
				accontoTotCon = Math.min(accontoTotCon, F("FC00600200000001"));

			// Below 257.52 everything goes into the second rata. For example, 1000 splits 400/600,
			// 200 gives 0/200, and 40 was already zeroed as under 52.
			if (accontoTotDic < SOGLIA_RATE_ACCONTO)
			{
				out[0][0] = 0;
				out[1][0] = Math.round(accontoTotDic);
			}
			else
			{
				out[0][0] = Math.round(PERC_RATA_ACCONTO_1 * accontoTotDic);
				out[1][0] = Math.round(PERC_RATA_ACCONTO_2 * accontoTotDic);
			}
			if (accontoTotCon < SOGLIA_RATE_ACCONTO)
			{
				out[0][1] = 0;
				out[1][1] = Math.round(accontoTotCon);
			}
			else
			{
				out[0][1] = Math.round(PERC_RATA_ACCONTO_1 * accontoTotCon);
				out[1][1] = Math.round(PERC_RATA_ACCONTO_2 * accontoTotCon);
			}
		}
		/**
		 * 2 - Se solo uno tra dichiarante e coniuge ha una differenza positiva, la base è calcolata solo con la sua differenza.
		 */
		if ((diffDichiarante > 0 && diffConiuge <= 0) || (diffDichiarante <= 0 && diffConiuge > 0))
		{
			// Only one difference is positive here, but the other may be negative. For example,
			// 300 and -100 give a base of 200, not 300.
			float totRigoDifferenza = diffDichiarante + diffConiuge;	//alla fine solo una sommatoria è valida e sarà quella del contribuente
			accontoTot = (totRigoDifferenza >= MIN_ACCONTO_DOVUTO) ? totRigoDifferenza : 0;
			if (diffDichiarante > 0)
			{
				// Se il rigo 006 colonna 1 del quadro F vale 1 l'acconto non è dovuto
				if (F("FD00600100000001") == 1)
					accontoTot = 0;
				// Se il rigo 006 colonna 2 del quadro F è almeno 51, l'acconto non lo supera
				if (F("FD00600200000001") >= 51)
					accontoTot = Math.min(accontoTot, F("FD00600200000001"));
				if (accontoTot < SOGLIA_RATE_ACCONTO)
				{
					out[0][0] = 0;
					out[1][0] = Math.round(accontoTot);
				}
				else
				{
					out[0][0] = Math.round(PERC_RATA_ACCONTO_1 * accontoTot);
					out[1][0] = Math.round(PERC_RATA_ACCONTO_2 * accontoTot);
				}
			}
			if (diffConiuge > 0)
			{
				// Se il rigo 006 colonna 1 del quadro F vale 1 l'acconto non è dovuto
				if (F("FC00600100000001") == 1)
					accontoTot = 0;
				// Se il rigo 006 colonna 2 del quadro F è almeno 51, l'acconto non lo supera
				if (F("FC00600200000001") >= 51)
					accontoTot = Math.min(accontoTot, F("FC00600200000001"));
				if (accontoTot < SOGLIA_RATE_ACCONTO)
				{
					out[0][1] = 0;
					out[1][1] = Math.round(accontoTot);
				}
				else
				{
					out[0][1] = Math.round(PERC_RATA_ACCONTO_1 * accontoTot);
					out[1][1] = Math.round(PERC_RATA_ACCONTO_2 * accontoTot);
				}
			}
		}

		/**
		 * tolleranza sulla base da sommare all'acconto appena calcolato
		 */
		if (accontoTotDic == 0 && accontoTot == 0)
		{
			tolleranzaDic = 0;
		}
		if (accontoTotCon == 0 && accontoTot == 0)
		{
			tolleranzaCon = 0;
		}

		/**
		 * Ritorna il risultato.
		 */
		rataPiuTolleranza[0] = out[rata][tipo - 1];
		rataPiuTolleranza[1] = ((tipo == 1) ? tolleranzaDic : tolleranzaCon);
		return rataPiuTolleranza;
	}

	/**
	 * Liquida i campi relativi alle addizionali regionali e comunali
	 * @param i (int) indica il soggetto percipente della prestazione: 1 = dichiarante, 2 = coniuge
	 * @return Il codice d'errore restituito da d.restituisciRC().
	 */
	private int liquidaPL_CalcoloAddizionali(int i)
	{
		// The prefix is always "PL", so the additional taxes are liquidated only on the final
		// prospetto.
		SezioneAddizionaliRegionaleComunale sarc = new SezioneAddizionaliRegionaleComunale(d, doc, "PL", 71, i);
		sarc.liquida();
		return d.restituisciRC();
	}


	/**
	 * Liquida i campi PL_CalcoloIRPEF_AltriDati
	 * @param i (int): indica il percipente della prestazione: 1 = dichiarante, 2 = coniuge
	 * @param isSaldo (boolean): true = prospetto di liquidazione finale, false = prospetto intermedio
	 * @return Il più grave tra il codice d'errore dei controlli e quello restituito da d.restituisciRC().
	 */
	private int liquidaPL_CalcoloIRPEF_AltriDati_1(int i, boolean isSaldo)
	{
		int rc = 0;
		String colonna = Util.formNum(3, i);
		String prospetto = isSaldo ? "PL" : "PR";
		float comodo = 0;
		long comodoLong = 0;
		String quadroC = (i == 1) ? "CD" : "CC";
		String quadroE =  (i == 1) ? "ED" : "EC";
		String quadroD = (i == 1) ? "DD" : "DC";
		/**
		* RIGO 011: reddito complessivo
		*/
		String codice = prospetto + "011" + colonna;
		comodoLong = datiProspetto.calcRedditoComplessivo(colonna, isSaldo, datiQuadroC.calcTotaleRedditiLsu(quadroC));
		if (isSaldo)
		{
			// In the final prospetto both columns of rigo 011 are written whatever i is. The check
			// below still only compares the column for i.
			inserisciCampo(prospetto + "011001" + "00000001", datiProspetto.calcRedditoComplessivo("001", isSaldo, datiQuadroC.calcTotaleRedditiLsu("CD")));
			inserisciCampo(prospetto + "011002" + "00000001", datiProspetto.calcRedditoComplessivo("002", isSaldo, datiQuadroC.calcTotaleRedditiLsu("CC")));
		}
		else
		{
			inserisciCampo(prospetto + "011" + colonna + "00000001", comodoLong);
		}

		// Rigo 011 is compared with full long precision. Rigo 137 below builds its error entry
		// from the float read.
		if (L(codice + "00000001") != comodoLong)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, L(codice + "00000001"), comodoLong);
		}

		// Liquida il reddito di riferimento nel rigo 137
		codice = prospetto + "137" + colonna;
		comodoLong = datiProspetto.calcRedditoRiferimento(colonna, isSaldo);
		inserisciCampo(codice + "00000001", comodoLong);
		if (L(codice + "00000001") != comodoLong)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodoLong);
		}
		//	Liquida il contributo nei righi PL084-PL086 e in PL102 / PL122
		if (isSaldo)
		{
			// This must follow the rigo 011 insert, because liquidaPL_Contributo reads PL011 for
			// this column.
			rc = Util.aggRc(rc, liquidaPL_Contributo(i));
		}
		// Liquida il rigo 013
		double tolleranza = 1.00;
		codice = prospetto + "013" + colonna;
		comodo = liquidaPL13(colonna, isSaldo);
		inserisciCampo(codice + "00000001", comodo);

		if (!isSaldo)
		{
			// se il rigo 031 colonna 3 del quadro E è valorizzato, la tolleranza cresce con la differenza tra PL137 e PR137
			double appo = 0;
			if (F(quadroE + "031003" + "00000001") > 0)
			{
				appo = Math.abs(F("PL137" + colonna + "00000001") - F("PR137" + colonna + "00000001"));
				// The extra tolerance is 12% of the PL137/PR137 gap plus 3. For example, a gap of
				// 100 allows 1 + 12 + 3 = 16.
				appo = ((appo * 0.12) + 3);
				if (appo < 0)
					appo = 0;
				tolleranza = tolleranza + appo;
			}

			// se il rigo 027 colonna 2 del quadro E è valorizzato e PR137 è sotto 2840, la tolleranza include la differenza tra PR137 e PL137
			double appo_1 = 0;
			// This applies only when PR137 is below 2840. The whole PR137/PL137 gap is then added
			// to the tolerance.
			if (F(quadroE + "027002" + "00000001") > 0 && F("PR137" + colonna + "00000001") < 2840)
			{
				appo_1 = Math.abs(F("PR137" + colonna + "00000001") - F("PL137" + colonna + "00000001"));
				if (appo_1 < 0)
					appo_1 = 0;
				tolleranza = tolleranza + appo_1;
			}
		}
		if (Math.abs(F(codice + "00000001") - comodo) > tolleranza)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
		}
		// Liquida il REDDITO IMPONIBILE AI FINI IRPEF in PLXXX14XXX
		codice = prospetto + "014" + colonna + "00000001";
		// This reads rigo 013 back from the document, so it relies on the insert above having run
		// first. A negative result is clamped to 0.
		comodo = F(prospetto + "011" + colonna + "00000001") - F(prospetto + "012" + colonna + "00000001") - F(prospetto + "013" + colonna + "00000001");   //nei casi in cui l'importo esce negativo si mette 0
		if (comodo < 0)
			comodo = 0;
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
		{
			// This check reports code 2118 with gravity 16, not codGravConferma like the other
			// checks.
			rc = d.DIA(rc, 16, super.codFiscDichiarante, "2118", codice, F(codice), comodo);
		}
		// Controlla i compensi per attività sportive assoggettati a ritenuta in PL015
		if (isSaldo)
		{
			codice = "PL015" + colonna;
			comodo = datiAttivitaSportive.calcCompensiAssoggettatiRitenuta(quadroD);
			// In the final prospetto PL015 is only compared, never written. In the intermediate
			// one, controllaNonRideterminato checks rigo 15 instead.
			if (F(codice + "00000001") != comodo)
			{
				rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
			}
		}
		else
		{
			rc = Util.aggRc(rc, controllaNonRideterminato(15, i));
		}
		// =========================== CALCOLO IRPEF ================================================== //
		// Prepara e invoca il calcolo dell'imposta lorda
		float reddFabbricati = F(prospetto + "003" + colonna + "00000001") + F(prospetto + "012" + colonna + "00000001");
		float reddCedolare = F(prospetto + "006" + colonna + "00000001");
		float reddSportivi = F(prospetto + "015" + colonna + "00000001");
		// This is built after rigo 014 and 015 are settled, because it takes their current values.
		// Fabbricati income is the sum of rigo 003 and rigo 012.
		ImpostaLorda il =
				new ImpostaLorda(
						d, doc, prospetto, 16, i,
						F(prospetto + "001" + colonna + "00000001") + F(prospetto + "002" + colonna + "00000001"),
						reddFabbricati,
						reddCedolare,
						F(prospetto + "011" + colonna + "00000001"),
						F(prospetto + "012" + colonna + "00000001"),
						F(prospetto + "014" + colonna + "00000001"),
						reddSportivi,
						datiQuadroC.calcTotaleRedditiPensioni(quadroC),
						I(quadroC + "005002" + "00000001"));
		il.liquida();
		return Math.max(rc, d.restituisciRC());
	}
}
