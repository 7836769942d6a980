/*
 * Adapts DeterminazioneReddito_ImpresaOrdinaria for the ENC model. The constructor points the
 * plusvalenze and sopravvenienze codes at RS rows 17–20. The overrides replace the
 * indeducible-interest check, disable the forfettario check and redefine the sum of decreasing
 * adjustments. They also hand each module's liquidation to SezioneRF_RedditoImpresaENC.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.DeterminazioneReddito_ImpresaOrdinaria;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DeterminazioneReddito_ImpresaOrdinaria_ENC extends DeterminazioneReddito_ImpresaOrdinaria{

	public DeterminazioneReddito_ImpresaOrdinaria_ENC(Trace d, ContenutoDocumento doc, boolean usaWarning, boolean impresaSociale, String codice_colonna_reddito_esente) {
		super(d, doc, impresaSociale, codice_colonna_reddito_esente);
		plusvalenze_complessive_col1 = "RS017001";
		plusvalenze_complessive_col2 = "RS017002";
		quota_plusvalenze_col1 = "RS018001";
		quota_plusvalenze_col2 = "RS018002";
		sopravvenienze_complessive = "RS019001";
		quota_sopravvenienze ="RS020001";
		// usaWarning is not passed to super, so it is stored after the superclass constructor has
		// run.
		this.usaWarning = usaWarning;
	}

	@Override
	protected void controlloInteressiIndeducibili(String mod) {
		String codice = "RF015001" + mod;
		// With RF121001 = 1000 and RF118002 = 300, calcolato is 700. A declared RF015001 of 500
		// then raises diagnostic 1827 carrying 500 and 700.
		long calcolato = getValoreSePositivo(L("RF121001" + mod) - L("RF118002" + mod));
		if (L(codice)<calcolato){
			DIA(((InfRedditi)d.getInf()).CONFERMA,"1827", codice,S(codice),calcolato);
		}
	}

	@Override
	protected void controlloRegimeForfetario() {
	}

	@Override
	protected long calcolaVariazioniInDiminuzione(String mod) {
		// Each code is an RF row plus a column, and mod is appended as the module suffix. The
		// column differs by row, for example 002 for row 34, 007 for row 50 and 055 for row 55.
		long res = L("RF034002" + mod)+ L("RF035001" + mod)  +
				L("RF036001" + mod) +
				L("RF039001" + mod) +
				L("RF040001" + mod)+
				L("RF043003" + mod) +
				L("RF044001" + mod)+
				L("RF045001" + mod) +
				L("RF046002" + mod) +
				L("RF047002" + mod) +
				L("RF048001" + mod) + 
				L("RF050007" + mod) +
				L("RF055055" + mod);
		return res;
	}

	@Override
	protected void liquidaDeterminazioneRedditoImpresa(String modulo) {
		// A fresh section is built and liquidated at once for every module passed in.
		SezioneRF_RedditoImpresaENC sez = new SezioneRF_RedditoImpresaENC(d, doc, quadro, modulo);
		sez.liquida();
	}
}
