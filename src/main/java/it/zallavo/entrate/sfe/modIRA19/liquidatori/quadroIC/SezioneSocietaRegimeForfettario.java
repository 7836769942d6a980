/*
 * Checks rows 59–61 of IC and writes their sum into row 62.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.CostantiIRAP;

public class SezioneSocietaRegimeForfettario extends Sezione implements CostantiIRAP
{
	public SezioneSocietaRegimeForfettario(Trace d, ContenutoDocumento doc, String quadro)
	{
		super(d, doc, quadro);
	}

	@Override
	protected void liquidaComponente()
	{
		// When doc reports a section on rows 15–36 or 37–42, each nonzero value in column 1 of
		// rows 59, 60 and 61 is flagged at CONFERMA with 4605.
		if (doc.esisteSezione(quadro, 15, 36) || doc.esisteSezione(quadro, 37, 42))
		{	
			for(int i = 59; i < 62; i++) {
				String codicecampo = quadro + Util.formNum(3, i) + "001" + "00000001";
				if(L(codicecampo) != 0l) {
					DIA(d.getInf().CONFERMA, "4605", codicecampo, S(codicecampo));
				}
			}
		}
		controllaValoreDellaProduzione();
	}

	private void controllaValoreDellaProduzione()
	{
		long produzioneForfetario = getTotaleProduzione();
		String codice = "IC06200100"+"00000001";
		// Stores the sum of rows 59–61 in row 62 column 1 and passes the comparison to
		// controllaUguaglianza with 16.
		inserisciCampo(codice, produzioneForfetario);
		controllaUguaglianza(codice, produzioneForfetario, 16);
	}
	
	public long getTotaleProduzione() {
		return L("IC05900100" + "00000001")
				+ L("IC06000100" + "00000001")
				+ L("IC06100100" + "00000001");
	}
}
