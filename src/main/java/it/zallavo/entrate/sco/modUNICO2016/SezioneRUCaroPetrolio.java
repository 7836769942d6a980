/*
 * Validates the section in rows 21 to 28 of quadro RU for one credit code. liquidaComponente
 * checks the received amount in row 22 column 2 and the transferred amounts in row 26 (skipped for
 * UPF). It then checks the refund in row 27 and last recomputes the residual in row 28 column 2.
 * Column 1 and column 2 are balanced separately, each as fixed rows added minus fixed rows
 * subtracted.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUCaroPetrolio extends SezioneRUConCodiceCredito
{

	public SezioneRUCaroPetrolio(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,  int primaRiga, int ultimaRiga, String tipoMod, String codiceCredito)
	{
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod, codiceCredito);

	}

	protected void liquidaComponente()
	{
		String codiceCampo = getCodice(22, 2);
		long valore_campo = L(codiceCampo);
		this.controllaCIRicevuto(valore_campo, codiceCampo, "4883");
		if (!isModelloUPF())
		{
			this.liquidaCITrasferito();
		}
		this.liquidaCIRimborso();
		this.liquidaCIResiduo();
	}

	/**
	 * Example: rows 22, 23 and 25 at 500, 100 and 0 minus rows 24 and 26 at 200 and 50 gives 350;
	 * a negative result is stored as 0.
	 */
	private void liquidaCIResiduo()
	{
		String codice;
		int colonna = 2;
		long calcolato = somma(new int[] {22, 23, 25}, colonna, quadro, "00000001") - somma(new int[] {24, 26}, colonna, quadro, "00000001");
		codice = getCodice(28,colonna);
		calcolato = Math.max(0, calcolato);
		this.inserisciCampo(codice, calcolato);
		this.controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		long valore_campo = L(codice);
		this.valoreUgualeRispettoAlControllo(valore_campo, calcolato, codice);
	}

	/**
	 * The refund cap subtracts the transferred row 26 while the transfer cap subtracts the refund
	 * row 27, so raising either one lowers the room for the other.
	 */
	private void liquidaCIRimborso()
	{
		String codice;
		long valore_campo;
		long controllo;
		int colonna = 1;
		controllo = somma(new int[] {21, 25}, colonna, quadro, "00000001") - somma(new int[] {24, 26}, colonna, quadro, "00000001");
		codice = getCodice(27, colonna);
		valore_campo = L(codice);
		this.valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, codice);

	}

	private void liquidaCITrasferito()
	{
		long importo_trasferito;
		final String ANNO_CREDITO = "2015";
		long totale;
		long valore_campo;
		long controllo;
		String col1 = getCodice(26, 1);
		String col2 = getCodice(26, 2);

		// Only USC checks column 1 of row 26, since only that model balances column 1 with rows 21
		// and 25.
		if (isModelloUSC())
		{
			int colonna = 1;
			controllo = somma(new int[] {21, 25}, colonna, quadro, "00000001") - somma(new int[] {24, 27}, colonna, quadro, "00000001");
			valore_campo = L(col1);
			this.valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, col1, "1831", new String[] {"RU021001 + RU025001 - RU024001 - RU027001"});
		}
		int colonna = 2;
		controllo = somma(new int[]  {22, 23, 25}, colonna, quadro, "00000001") -
				getValore(24, 2);
		valore_campo = L(col2);
		this.valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, col2, "1831", new String[] {"RU022002 + RU023002  + RU025002 - RU024002"});

		// For USC and ENC both columns together must equal the 2015 transfers recorded for this
		// code, with the diagnostic focused on the field chosen by getCampoFocusValorizzato.
		if (isModelloUSC() || isModelloENC())
		{
			totale =  L(col1) + L(col2);

			String focus = getCampoFocusValorizzato(col1, col2);
			importo_trasferito = liquidaRUCreditiTrasferiti(CODICE_CREDITO, "2015");

			this.valoreUgualeRispettoAlControllo(totale, importo_trasferito, focus, codiceErroreTrasferiti);
		}
	}
}
