/*
 * Adapts the inherited income-determination checks to this model. It redirects the inherited
 * plusvalenze and sopravvenienze codes to RS rows 126–129 and the maritime-income code to
 * RJ015001, and turns on partecipazione_societa_capitali. It empties the forfettario check,
 * replaces the RF interest and exempt-income checks, and runs the per-module RF liquidation
 * through SezioneRF_RedditoImpresaSC. The overridden checks take a module suffix that is appended
 * to each RF field code.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICO2016.DeterminazioneReddito_ImpresaOrdinaria;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DeterminazioneReddito_ImpresaOrdinaria_SC extends DeterminazioneReddito_ImpresaOrdinaria{
	
	/**
	 * The field assignments run after the base constructor, so they replace whatever codes the
	 * base class set.
	 */
	public DeterminazioneReddito_ImpresaOrdinaria_SC(Trace d, ContenutoDocumento doc) {
		super(d, doc);
		
		plusvalenze_complessive_col1 = "RS126001";
		plusvalenze_complessive_col2 = "RS126002";
		
		quota_plusvalenze_col1 = "RS127001";
		quota_plusvalenze_col2 = "RS127002";
		
		sopravvenienze_complessive = "RS128001";
		quota_sopravvenienze = "RS129001";
		
		reddito_imprese_marittime = "RJ015001";
		
		partecipazione_societa_capitali = true;
	}
	
	public DeterminazioneReddito_ImpresaOrdinaria_SC(Trace d, ContenutoDocumento doc,
			String plusvalenze_complessive_col1,
			String plusvalenze_complessive_col2,
			String quota_plusvalenze_col1,
			String quota_plusvalenze_col2,
			String sopravvenienze_complessive,
			String quota_sopravvenienze,
			String reddito_imprese_marittime,
			boolean partecipazione_societa_capitali) {
		// The codes assigned here are the same fixed RS and RJ codes as in the two-argument
		// constructor.
		super(d, doc);
		this.plusvalenze_complessive_col1 = "RS126001";
		this.plusvalenze_complessive_col2 = "RS126002";
		
		this.quota_plusvalenze_col1 = "RS127001";
		this.quota_plusvalenze_col2 = "RS127002";
		
		this.sopravvenienze_complessive = "RS128001";
		this.quota_sopravvenienze = "RS129001";
		
		this.reddito_imprese_marittime = "RJ015001";
		
		this.partecipazione_societa_capitali = true;
	}
	
	/**
	 * Left empty, so the base class's forfettario check has no effect for this model.
	 */
	protected void controlloRegimeForfetario() {
	}
	
	protected void controlloInteressiIndeducibili(String mod) {
		String codice = "RF015001" + mod;
		// The expected value comes from the RF121003 minus RF118002 difference for the same
		// module. For example 1000 - 400 gives 600, and RF015001 = 500 then raises 5023 at
		// CONFERMA level with 600 as the computed value.
		long calcolato = getValoreSePositivo(L("RF121003" + mod)-L("RF118002" + mod));
		if (L(codice)<calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5023", codice, S(codice), calcolato);
	}
	
	protected void controlloRedditoEsente(String mod) {
		// The checked column comes from the inherited codice_colonna_reddito_esente, while the
		// running total below always starts from column 001.
		String codice = "RF050" + codice_colonna_reddito_esente + mod;
		// Only module 1 is checked. A suffix such as "00000001" parses to 1, and a non-numeric
		// suffix makes Integer.parseInt throw.
		if(Integer.parseInt(mod)==1) {
			long reddito_esente = L("RF050001" + mod);
			// Adds rows 70–72 column 006 of every RS module, from 1 to maxModuliDaQuadro("RS").
			// With no RS modules, the total stays at RF050001. For example, 100 plus one module
			// holding 20, 30 and 0 gives 150.
			for (int m=1; m<=doc.dich.maxModuliDaQuadro("RS"); m++)
				reddito_esente += L("RS070006" + Util.formNum(8, m)) + L("RS071006" + Util.formNum(8, m))
							+  L("RS072006" + Util.formNum(8, m));
			// A checked column below the summed total raises 5084 at the rcAppoBloccante level.
			if (L(codice)<reddito_esente)
				DIA(rcAppoBloccante, "5084", codice, S(codice), reddito_esente);
		}	
	}
	
	protected void liquidaDeterminazioneRedditoImpresa(String modulo) {
		// A new section is built and liquidated immediately for each module the base class passes
		// in.
		SezioneRF_RedditoImpresaSC sez = new SezioneRF_RedditoImpresaSC(d, doc, quadro, modulo);
		sez.liquida();
	}
}
