/*
 * Checks accounting-error sections laid out as repeated blocks of rows in each module. Subclasses
 * decide whether the section may be filled in and supply the supply code. For each module, a
 * filled section that is not allowed gets diagnostic 1804. Each present block then has its rows
 * checked one by one: the year comes from the date in column 2 of the block's first row, and an
 * anonymous RigaErroriContabili does the row check.
 */
package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.RigaErroriContabili;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public abstract class SezioneErroriContabili extends Sezione
{

	private int numeroRighePerBlocco;

	private int numeroDiBlocchi;

	protected abstract boolean isCompilabile();

	protected abstract String getCodiceFornitura();

	private String codiceCampoDataFinePeriodoFrontespizio;

	public SezioneErroriContabili(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, int numeroRighePerBlocco,
			int numeroDiBlocchi, String codiceCampoDataFinePeriodoFrontespizio)
	{
		super(d, doc, quadro, primaRiga, ultimaRiga);
		this.numeroRighePerBlocco = numeroRighePerBlocco;
		this.numeroDiBlocchi = numeroDiBlocchi;
		this.codiceCampoDataFinePeriodoFrontespizio = codiceCampoDataFinePeriodoFrontespizio;
	}

	/**
	 * The field code joins the quadro, the formatted row, the formatted column and the module.
	 */
	public String getCodiceCampo(int riga, int colonna, String modulo)
	{
		return quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + modulo;
	}

	@Override
	protected void liquidaComponente()
	{
		super.liquidaComponente();
		boolean compilabile = isCompilabile();
		// Asks isCompilabile once and reuses the answer for every module.
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro(quadro); m++)
		{
			String modulo = Util.formNum(8, m);
			if (!compilabile && doc.esisteSezione(quadro, primaRiga, ultimaRiga, m))
			{
				String focus = getCodiceCampo(primaRiga, 1, modulo);
				DIA(16, "1804", focus, "");
			}

			// Example: primaRiga 5, three rows per block and two blocks give rows 5–7 and then
			// 8–10.
			int inizio = primaRiga;
			int fine = primaRiga + numeroRighePerBlocco - 1;
			for (int b = 1; b <= numeroDiBlocchi; b++)
			{
				if (doc.esisteSezione(quadro, inizio, fine, m))
					for (int i = inizio; i <= fine; i++)
					{
						// This local shadows the primaRiga field and marks the first row of the
						// current block.
						boolean primaRiga = i == inizio;
						controllaRiga(i, modulo, primaRiga, b);
					}
				inizio += numeroRighePerBlocco;
				fine += numeroRighePerBlocco;
			}
		}
	}

	/**
	 * Example: with blocks starting at 5 and 8, riga 9 gives 8. A row past every block gets the
	 * row just after the last block.
	 */
	private int getRigaData(int riga, int blocco)
	{
		int data1 = primaRiga;
		for (int i = 1; i <= numeroDiBlocchi; i++)
		{
			int data2 = data1 + numeroRighePerBlocco;
			if (riga >= data1 && riga < data2)
				return data1;
			data1 = data2;
		}
		return data1;
	}

	protected void controllaRiga(int riga, String modulo, boolean primaRiga, int numBlocco)
	{
		String codiceFornitura = getCodiceFornitura();
		String dataFineImposta = S(getCodiceCampo(getRigaData(riga, numBlocco), 2, modulo));
		String annoDiRiferimento = getAnno(dataFineImposta);
		// The override makes isQuadroEscluso always return false for these rows.
		RigaErroriContabili errori = new RigaErroriContabili(d, doc, quadro, riga, Integer.parseInt(modulo), annoDiRiferimento, codiceFornitura,
				primaRiga, numBlocco, numeroRighePerBlocco, codiceCampoDataFinePeriodoFrontespizio)
		{
			protected boolean isQuadroEscluso(String quadro)
			{
				return false;
			}
		};
		errori.liquida();
	}

	/**
	 * Returns null for null or "0". Otherwise it takes characters 6–7 and adds one only when the
	 * value starts with "3112". For example, "31122013" gives 14 and "30062013" gives 13.
	 */
	private String getAnno(String dataFinePeriodoI)
	{
		if (dataFinePeriodoI == null || dataFinePeriodoI.equalsIgnoreCase("0"))
			return null;
		int anno = Integer.parseInt(dataFinePeriodoI.substring(6, 8)) + 1;
		if (!dataFinePeriodoI.startsWith("3112"))
			anno--;
		return Util.formNum(2, anno);
	}

}
