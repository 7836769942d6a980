/*
 * Validates one credit code's usage section of quadro RU and recomputes its carry-forward
 * residual. liquidaComponente sets the order. It checks the received amount, then each usage
 * column of the row three below primaRiga against caps built from column 1 of rows 401–403. Next
 * it checks the transferred amount (skipped for UPF) and last recomputes and stores the residual.
 * Caps read fixed rows of module 00000001 through somma and getValore. Violations go through DIA
 * with a confirmation or a blocking severity.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUAltreImposte extends SezioneRUConCodiceCredito
{
	/**
	 * Field initializers run after the super constructor, so the inherited primaRiga already holds
	 * the constructor argument; with primaRiga 401 these rows are 404, 407, 402 and 406.
	 */
	private int rigaAiFini                   = primaRiga + 3;
	private int rigaResiduiDaRiportare       = primaRiga + 6;
	private int rigaRicevuti                 = primaRiga + 1;
	private int rigaTrasferiti               = primaRiga + 5;

	public SezioneRUAltreImposte(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga ,String tipoMod, String codiceCredito)
	{
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod, codiceCredito);
	}

	/**
	 * The received, used and transferred amounts are checked before the residual is computed from
	 * the same rows.
	 */
	protected void liquidaComponente()
	{
		String codiceCampo = getCodice(rigaRicevuti, 1);
		this.controllaCIRicevuto(L(codiceCampo), codiceCampo, "1018");
		this.controllaCreditiUtilizzatiAiFini();
		if (!isModelloUPF())
		{
			this.liquidaCITrasferito();
		}
		this.liquidaResiduiDaRiportare();
	}

	/**
	 * Sums the received credits through liquidaRUCreditiRicevuti and raises blocking diagnostic
	 * 4793 when column 1 of the first row is below that sum.
	 */
	private void controllaResiduiPrecedenteDich ()
	{
		long importo_ricevuto = 0;
		String codice = getCodice(primaRiga, 1);

		// ENC adds this section's code to a fixed list of other codes, other models in this branch
		// use only this code, and UPF and USP add it to a different list.
		if (!isModelloUPF() && !isModelloUSP())
		{
			if(isModelloENC()){
				importo_ricevuto = liquidaRUCreditiRicevuti(CODICE_CREDITO) + liquidaRUCreditiRicevuti("05") + 
						liquidaRUCreditiRicevuti("06") + liquidaRUCreditiRicevuti("VS") + liquidaRUCreditiRicevuti("20") + 
						liquidaRUCreditiRicevuti("41") + liquidaRUCreditiRicevuti("42") + liquidaRUCreditiRicevuti("43") + 
						liquidaRUCreditiRicevuti("44") + liquidaRUCreditiRicevuti("45") + liquidaRUCreditiRicevuti("54") + 
						liquidaRUCreditiRicevuti("57") + liquidaRUCreditiRicevuti("58") + liquidaRUCreditiRicevuti("59") + 
						liquidaRUCreditiRicevuti("60") + liquidaRUCreditiRicevuti("69") + liquidaRUCreditiRicevuti("70") + 
						liquidaRUCreditiRicevuti("71") + liquidaRUCreditiRicevuti("72") + liquidaRUCreditiRicevuti("73") + 
						liquidaRUCreditiRicevuti("76") + liquidaRUCreditiRicevuti("80");
			}
			else{
				importo_ricevuto = liquidaRUCreditiRicevuti(CODICE_CREDITO);
			}
		}
		else
		{
			importo_ricevuto =	liquidaRUCreditiRicevuti(CODICE_CREDITO) + liquidaRUCreditiRicevuti("06") + liquidaRUCreditiRicevuti("07") + liquidaRUCreditiRicevuti("10")+ 
					liquidaRUCreditiRicevuti("11") + liquidaRUCreditiRicevuti("12") + liquidaRUCreditiRicevuti("13") + liquidaRUCreditiRicevuti("36") +
					liquidaRUCreditiRicevuti("76") + liquidaRUCreditiRicevuti("80");        

		}

		if (L(codice) < importo_ricevuto)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "4793", codice, S(codice), importo_ricevuto);
		}

	}

	/**
	 * Each usage column of rigaAiFini is compared with a cap derived from totale, the sum of
	 * column 1 of rows 401–403; a value above its cap raises diagnostic 4822.
	 */
	private void controllaCreditiUtilizzatiAiFini()
	{
		int diagnosticoIva;
		boolean esisteIva = esisteIVA();
		int campi[] = new int[] { 401, 402, 403 };
		long totale = somma(campi, 1, quadro, "00000001");
		String codice = getCodice(rigaAiFini, 1);		
		// Column 1 is checked only when filled and always at confirmation severity.
		if (L(codice) != 0 && L(codice) > totale)
		{
			DIA(d.getInf().CONFERMA ,"4822", codice, S(codice), totale);
		}
		codice = getCodice(rigaAiFini, 2);
		diagnosticoIva = d.getInf().CONFERMA;
		// Column 2 becomes blocking only when IVA exists.
		if(esisteIva)
		{
			diagnosticoIva = d.getInf().BLOCCANTE_NO_BP;
		}
		if (L(codice) > totale)
		{
			DIA(diagnosticoIva, "4822", codice, S(codice), totale);
		}
		// diagnosticoIva keeps the severity set here, so columns 3 to 6 all report as blocking
		// when IVA exists and as confirmation otherwise; column 3's cap also adds row 522 column 2
		// only in the IVA case.
		if(esisteIva)
		{
			diagnosticoIva = d.getInf().BLOCCANTE_NO_BP;
			totale = somma(campi, 1, quadro, "00000001") + getValore(522, 2);
		}
		else
		{
			diagnosticoIva = d.getInf().CONFERMA;
			totale = somma(campi, 1, quadro, "00000001");
		}
		codice = getCodice(rigaAiFini, 3);
		if (L(codice) > totale)
		{
			DIA(diagnosticoIva, "4822", codice, S(codice), totale);
		}
		totale = somma(campi, 1, quadro, "00000001");
		codice = getCodice(rigaAiFini, 4);
		if (L(codice) != 0 && L(codice) > totale)
		{
			DIA(diagnosticoIva, "4822", codice, S(codice), totale);
		}
		// Column 5's cap adds row 522 column 1.
		totale = somma(campi, 1, quadro, "00000001")+ getValore(522, 1);
		codice = getCodice(rigaAiFini, 5);
		if (L(codice) != 0 && L(codice) > totale)
		{
			DIA(diagnosticoIva, "4822", codice, S(codice), totale);
		}
		valoreDeveEssereInferioreRispettoAlControllo(L(codice), totale, codice);

		// Column 6 is capped by the smaller value: a sum of 1000 with row 522 column 3 at 400
		// gives a cap of 400, so 500 in column 6 raises 4822.
		totale = Math.min(somma(campi, 1, quadro, "00000001"),getValore(522, 3));
		codice = getCodice(rigaAiFini, 6);
		if (L(codice) != 0 && L(codice) > totale)
		{
			DIA(diagnosticoIva, "4822", codice, S(codice), totale);
		}
		valoreDeveEssereInferioreRispettoAlControllo(L(codice), totale, codice);

		// Field codes are "RU", the three-digit row, the three-digit column and the module, e.g.
		// row 404 column 3 gives "RU404003" + "00000001".
		this.controllaTotaleCreditiCompensazioneIVA("RU" + Util.formNum(3,rigaAiFini) + "003" + "00000001");
		this.controllaTotaleCreditiCompensazioneRedditi("RU" + Util.formNum(3,rigaAiFini) + "005" + "00000001");
		this.controllaTotaleCreditiCompensazioneSostitutiva("RU" + Util.formNum(3,rigaAiFini) + "006" + "00000001");

	}

	/**
	 * The transferred amount may not exceed the positive part of rows 401, 402, 403 and 405 minus
	 * row 404 columns 1, 2, 3, 6 and 7. It must also equal the transfers recorded for
	 * CODICE_CREDITO.
	 */
	private void liquidaCITrasferito()
	{
		String codice = getCodice(rigaTrasferiti, 1);
		long controllo, importo_trasferito;
		long valore_campo = L(codice);

		controllo = getValoreSePositivo(somma( new int[] {401,402,403,405}, 1, quadro, "00000001") - getValore(404, 1) - getValore(404, 2) - getValore(404, 3) - getValore(404, 6)- getValore(404, 7));
		valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, codice);

		importo_trasferito = liquidaRUCreditiTrasferiti(CODICE_CREDITO);
		valoreUgualeRispettoAlControllo(valore_campo, importo_trasferito, codice, codiceErroreTrasferiti);
	}

	/**
	 * Worked example: 1000 + 200 in rows 401 and 405, minus 300 used and 1000 transferred, is
	 * negative, so 0 is stored and the declared field must match it.
	 */
	private void liquidaResiduiDaRiportare()
	{
		String codice = getCodice(rigaResiduiDaRiportare, 1);
		long trasferiti = getValore(406, 1);
		long calcolato = Math.max(0, somma( new int[] {401,402,403,405}, 1, quadro, "00000001") - getValore(404, 1) - getValore(404, 2) - getValore(404, 3) - getValore(404, 4) - getValore(404, 5) - getValore(404, 6) - getValore(404, 7) - trasferiti);
		this.inserisciCampo(codice, calcolato);
		this.controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
	

	/**
	 * Runs only when column 1 of the first received row is zero, outside assistance mode, and only
	 * when B11 equals 1; column 3 of the usage row is then capped by column 2 of the compensation
	 * total.
	 */
	private void controllaTotaleCreditiCompensazioneIVA(String codice)
	{
		boolean esisteIva;
		String codicePrimaRigaRicevuti = getCodice(primaRigaRicevutiRU, 1);
		String codiceTotaleCompensazione = getCodice(rigaTotaleCreditiCompensazione, 2);
		if(L(codicePrimaRigaRicevuti) == 0 && !d.getInf().ASSISTENZA)
		{
			esisteIva = false;
			if (I("B11") == 1)
			{
				esisteIva = true;
			}
			if (esisteIva && L(codice) > L(codiceTotaleCompensazione))
			{
				this.DIA(d.getInf().BLOCCANTE_NO_BP, "4813", codice, S(codice), L(codiceTotaleCompensazione));
			}
		}
	}

	/**
	 * Same guard without the B11 condition: column 5 is capped by column 1 of the compensation
	 * total (4812).
	 */
	private void controllaTotaleCreditiCompensazioneRedditi(String codice)
	{
		String codicePrimaRigaRicevuti = getCodice(primaRigaRicevutiRU, 1);
		String codiceTotaleCompensazione = getCodice(rigaTotaleCreditiCompensazione, 1);
		if(L(codicePrimaRigaRicevuti) == 0 && !d.getInf().ASSISTENZA)
		{
			if (L(codice) > L(codiceTotaleCompensazione))
			{
				this.DIA(d.getInf().BLOCCANTE_NO_BP, "4812", codice, S(codice), L(codiceTotaleCompensazione));
			}
		}
	}

	/**
	 * Column 6 is capped by column 3 of the compensation total (4814).
	 */
	private void controllaTotaleCreditiCompensazioneSostitutiva(String codice)
	{
		String codicePrimaRigaRicevuti = getCodice(primaRigaRicevutiRU, 1);
		String codiceTotaleCompensazione = getCodice(rigaTotaleCreditiCompensazione,3);
		if(L(codicePrimaRigaRicevuti) == 0 && !d.getInf().ASSISTENZA)
		{
			if (L(codice) > L(codiceTotaleCompensazione))
			{
				this.DIA(d.getInf().BLOCCANTE_NO_BP, "4814", codice, S(codice), L(codiceTotaleCompensazione));
			}
		}
	}
}
