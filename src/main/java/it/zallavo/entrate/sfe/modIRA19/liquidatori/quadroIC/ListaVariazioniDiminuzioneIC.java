/*
 * Checks the paired "other variation" columns of IC row 57 and totals them into column 25, then
 * totals the decreasing variations into the list's last row. liquidaComponente runs the two steps
 * in that order because the second sum reads column 25, which the first one writes.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.ListaVariazioni;

public class ListaVariazioniDiminuzioneIC extends ListaVariazioni
{
	public ListaVariazioniDiminuzioneIC(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo)
	{
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, true, true);
	}

	/**
	 * Also fixes the module to 00000001 and passes the limit flag and maggioriRicavi through.
	 */
	public ListaVariazioniDiminuzioneIC(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo, boolean verificaLimiteAltreVar, long maggioriRicavi)
	{
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, true, true);
	}

	@Override
	public void liquidaComponente()
	{
		controlloAltreVariazioni();
		controllaTotaleVariazioniInDimunuzione();
	}

	private void controllaTotaleVariazioniInDimunuzione()
	{
		// Sums rows 53, 54 and 55 column 1, row 56 column 3 and row 57 column 25. The result goes
		// to column 1 of ultimaRiga, for example "IC05800100000001" when ultimaRiga is 58. A
		// read-back mismatch is reported as blocking.
		long calcolato = L("IC05300100000001")
				+ L("IC05400100000001")
				+ L("IC05500100000001")
				+ L("IC05600300000001")
				+ L("IC05702500000001");

		String codice = "IC" + Util.formNum(3, ultimaRiga) + "001" + "00000001";
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
	}

	private void controlloAltreVariazioni()
	{
		int i;
		// Steps i over 1, 3, …, 23, pairing each odd column of row 57 with the next even one in
		// the current module. A column filled without its partner raises 4758 on the odd side or
		// 4759 on the even side.
		for (i = 1; i < 25; i += 2)
		{
			if (doc.esisteCampo("IC057" + Util.formNum(3, i) + modulo) &&
					!doc.esisteCampo("IC057" + Util.formNum(3, i + 1) + modulo))
				DIA(d.getInf().CONFERMA, "4758", "IC057" + Util.formNum(3, i) + modulo,
						S("IC057" + Util.formNum(3, i) + modulo),
						"");
			if (!doc.esisteCampo("IC057" + Util.formNum(3, i) + modulo) &&
					doc.esisteCampo("IC057" + Util.formNum(3, i + 1) + modulo))
				DIA(d.getInf().CONFERMA, "4759", "IC057" + Util.formNum(3, i + 1) + modulo,
						S("IC057" + Util.formNum(3, i + 1) + modulo),
						"");

		}
		
		String codiceAltreVar = "IC05702500000001";

		// Adds the even columns 2 to 24 of module 00000001. For example, 300 and 200 in columns 2
		// and 4, with the rest zero, give 500.
		long calcolato =
				L("IC05700200000001") +
				L("IC05700400000001") +
				L("IC05700600000001") +
				L("IC05700800000001") +
				L("IC05701000000001") +
				L("IC05701200000001") +
				L("IC05701400000001") +
				L("IC05701600000001") +
				L("IC05701800000001") + 
				L("IC05702000000001") +
				L("IC05702200000001") +
				L("IC05702400000001");

		inserisciCampo(codiceAltreVar, calcolato);
		long altreVariazioni = L(codiceAltreVar);
		
		if(altreVariazioni != calcolato) {
			DIA(d.getInf().CONFERMA, "4717", codiceAltreVar, S(codiceAltreVar), calcolato);
		}
	}

	private void controllaVariazioniIAS()
	{
		String colonna1 = "IC05600100000001";
		String colonna2 = "IC05600200000001";

		long valoreC2 = L(colonna2);
		long valoreC1 = L(colonna1);

		if(valoreC2 < valoreC1)
		{
			DIA(d.getInf().CONFERMA, "4733", colonna2, S(colonna2), valoreC1);
		}
	}
}
