/*
 * Checks that every RO row entered in the declaration carries its required columns. The scan
 * covers each RO module counted by maxModuliDaQuadro and rows 1 to 9. DIA raises message 1016 at
 * level CONFERMA for a present row missing column 02A or 02B, or missing both 007 and 008. Nothing
 * is computed or inserted.
 */
package it.zallavo.entrate.sco.modRedditiNC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RO: Redditi soggetti a tassazione con imposte sostitutive
 *
 */
public class QuadroROGenerale extends LiquidazioneGenerale {


	/**
	 * <p>Costruttore della classe</p>
	 *
	 * @param d                   Trace
	 * @param doc                 ContenutoDocumento
	 * @param quadroDaLiquidare   String
	 */
	public QuadroROGenerale(final Trace d, final ContenutoDocumento doc,
			final String quadroDaLiquidare) {
		super(d, doc, "RO", quadroDaLiquidare);		
	}


	/* Liquidazione componente */

	/**
	 * <p>Esegue la liquidaComponente</p>
	 *
	 */
	@Override
	protected void liquidaComponente() {
		// The module count is read straight from the declaration rather than from getNumMaxMod.
		final int numMaxMod = doc.dich .maxModuliDaQuadro("RO");
		String nRiga,nMod;

		for (int mm = 1; mm <= numMaxMod; mm++) {
			nMod = Util.formNum(8, mm);
			for (int rr = 1; rr <= 9; rr++) {
				nRiga = Util.formNum(3, rr);
				// Rows that are absent are skipped, so only rows actually entered are checked for
				// their columns.
				if (doc.dich.esisteQuadroRigaModello( "RO" + nRiga + nMod)) {
					if (!doc.dich.esisteCampo("RO" + nRiga
							+ "02A" + nMod)) {
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016",

								"RO" + nRiga + "02A" + nMod,
								"", "");
					}
					if (!doc.dich.esisteCampo("RO" + nRiga
							+ "02B" + nMod)) {
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016",

								"RO" + nRiga + "02B" + nMod,
								"", "");
					}
					// Either column 007 or column 008 is enough; when both are missing, the
					// message is attached to 007.
					if(!doc.dich.esisteCampo("RO" + nRiga + "007" + nMod ) &&
							!doc.dich.esisteCampo("RO" + nRiga + "008" + nMod)) {

						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016",

								"RO" + nRiga + "007" + nMod,
								"", "");
					}


				}
			}
		}
	}

}
