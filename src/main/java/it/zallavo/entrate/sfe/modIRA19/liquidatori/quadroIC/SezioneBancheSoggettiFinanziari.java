/*
 * Computes and checks the bank and financial-entity totals of IC and sums their production.
 * preliquidaComponente zeroes the three computed fields on rows 17, 20 and 26. liquidaComponente
 * then fills the interest margin and net commissions before the intermediation margin, which reads
 * both. The getTotale methods only read fields.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.CostantiIRAP;

public class SezioneBancheSoggettiFinanziari extends Sezione implements CostantiIRAP
{
	public SezioneBancheSoggettiFinanziari(Trace d, ContenutoDocumento doc, String quadro)
	{
		super(d, doc, quadro);
	}

	@Override
	protected void liquidaComponente()
	{
		controllaMargineDiInteresse();
		controllaCommissioniNette();
		controllaMargineDiIntermediazione();
	}

	public String getCodiceCampoMargineDiIntermediazione()
	{
		return "IC02600100" + "00000001";
	}

	public String getCodiceCampoCommissioniNette()
	{
		return "IC02000100" + "00000001";
	}

	public String getCodiceCampoMargineDiInteresse()
	{
		return "IC01700100" + "00000001";
	}

	private void controllaMargineDiInteresse()
	{
		String codice = getCodiceCampoMargineDiInteresse();
		// Row 15 minus row 16, for example 100 − 40 = 60. A stored value that differs after the
		// write is reported as blocking with 1018.
		long calcolato = L("IC01500100" + "00000001") - L("IC01600100" + "00000001");
		inserisciCampo(codice, calcolato);
		long margineInteresse = L(codice);
		if (margineInteresse != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
	}

	private void controllaMargineDiIntermediazione()
	{
		String codice = getCodiceCampoMargineDiIntermediazione();
		long margineIntermediazioneCalcolato = getTotaleMargineDiIntermediazione();
		inserisciCampo(codice, margineIntermediazioneCalcolato);
		if (L(codice) != margineIntermediazioneCalcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), margineIntermediazioneCalcolato);
	}

	private void controllaCommissioniNette()
	{
		String codice = getCodiceCampoCommissioniNette();
		// Row 18 minus row 19, checked the same way as the interest margin.
		long calcolato = L("IC01800100" + "00000001") - L("IC01900100" + "00000001");
		inserisciCampo(codice, calcolato);
		long commissioniNette = L(codice);
		if (commissioniNette != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
	}

	private long getTotaleMargineDiIntermediazione()
	{
		// Adds rows 17 and 20 plus rows 21 to 25 column 1; the loop stops before row 26, the row
		// it fills. For example, 60 + 20 + 5 = 85.
		long margineIntermediazioneCalcolato = L(getCodiceCampoMargineDiInteresse()) + L(getCodiceCampoCommissioniNette());
		for (int i = 21; i < 26; i++)
			margineIntermediazioneCalcolato +=
			L(quadro + Util.formNum(3, i) + Util.formNum(3, 1) + "00000001");
		return margineIntermediazioneCalcolato;
	}

	public long getTotaleProduzioneBancheAltriSoggettiFinanziari()
	{
		// Adds rows 17, 20 and 21–25 plus row 30 column 2, then subtracts rows 27–29; row 26 is
		// not part of this total.
		return L("IC01700100" + "00000001")
				+ L("IC02000100" + "00000001")
				+ L("IC02100100" + "00000001")
				+ L("IC02200100" + "00000001")
				+ L("IC02300100" + "00000001")
				+ L("IC02400100" + "00000001")
				+ L("IC02500100" + "00000001")
				+ L("IC03000200" + "00000001") -
				(L("IC02700100" + "00000001")
						+ L("IC02800100" + "00000001")
						+ L("IC02900100" + "00000001"));
	}

	public long getTotaleProduzioneBancaItalia()
	{
		long produzioneBancaItalia = 0l;
		// Adds rows 31 to 36 inclusive, column 1.
		for (int i = 31; i <= 36; i++)
		{
			produzioneBancaItalia += L(quadro + Util.formNum(3, i) + Util.formNum(3, 1) + "00000001");
		}
		return produzioneBancaItalia;
	}
	
	public long getTotaleProduzione() {
		return getTotaleProduzioneBancheAltriSoggettiFinanziari() + getTotaleProduzioneBancaItalia();
	}

	@Override
	protected void preliquidaComponente() {
		inserisciCampo("IC01700100"+"00000001", "0");
		inserisciCampo("IC02000100"+"00000001", "0");
		inserisciCampo("IC02600100"+"00000001", "0");
	}
}
