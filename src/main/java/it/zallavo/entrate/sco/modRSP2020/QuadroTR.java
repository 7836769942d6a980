/*
 * Checks quadro TR against the business income quadri. Column 1 of row 1 is matched against
 * amounts in RF or RG that carry a given code, plus RJ. Per module, rows 2 to 4 must carry column
 * 3, and their columns 1 and 2 are added to row 1's two columns. Row 5 then receives each total,
 * capped by an income figure from RG, RH and either RF or RJ, and floored at zero.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTR extends Quadro {
	public QuadroTR(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(d, doc, quadro, quadroDaLiquidare);
	}

	public QuadroTR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "TR", quadroDaLiquidare);
	}

	@Override
	protected void preliquidaComponente() {
		inserisciCampo("TR00500100000001",0.0);
		inserisciCampo("TR00500200000001",0.0);
	}

	@Override
	protected void liquidaComponente() {

		// 001
		String codiceTr001001 = "TR00100100000001";
		// The check runs only when row 1 column 1 is positive; RF takes precedence over RG, and
		// RJ009 is added only in the RF branch.
		long sommaPlusUnitaria = L(codiceTr001001);
		if (sommaPlusUnitaria > 0) {
			long calcolato = 0;
			if (doc.esisteQuadro("RF")) {
				calcolato += L("RJ00900100000001");
				// Columns come in pairs, an odd code column followed by its amount: 18 pairs in
				// RF031 and 16 in RG010; only amounts whose code is 39 in RF or 11 in RG count.
				for (int col = 1; col < 36; col += 2) {
					if (I("RF031" + Util.formNum(3, col) + "00000001") == 39)
						calcolato += L("RF031" + Util.formNum(3, col + 1) + "00000001");
				}
			} else if (doc.esisteQuadro("RG")) {
				for (int col = 1; col < 32; col += 2) {
					if (I("RG010" + Util.formNum(3, col) + "00000001") == 11)
						calcolato += L("RG010" + Util.formNum(3, col + 1) + "00000001");
				}
			}
			if (sommaPlusUnitaria != calcolato)
				DIA(16, "1018", codiceTr001001, S(codiceTr001001), calcolato);
		}
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		long sommaPlusSosp = L("TR00100200000001");
		for (int modulo = 1; modulo <= maxModuli; modulo++) {
			String moduloS = Util.formNum(8, modulo);
			for (int riga = 2; riga < 5; riga++) {
				String rigaS = Util.formNum(3, riga);
				if (doc.dich.esisteQuadroRigaModello(quadro, rigaS, moduloS))
				{
					String cf = quadro + rigaS + "003" + moduloS;
					if (!doc.esisteCampo(cf))
						DIA(16, "1016", cf, "");
				}
				// Added whether or not the row exists in that module.
				sommaPlusUnitaria += L(quadro + rigaS + "001" + moduloS);
				sommaPlusSosp += L(quadro + rigaS + "002" + moduloS);
			}
		}

		long altraSomma = L("RG03400100000001") + L("RH01100200000001");
		if (doc.esisteQuadro("RF"))
			altraSomma += L("RF06600100000001");
		else
			altraSomma += L("RJ01500200000001");
		
		// Example: a sum of 1000 with altraSomma 600 gives 600; with altraSomma -200 the minimum
		// is -200 and the floor gives 0.
		long sommaMinUnit = Math.max(0, Math.min(altraSomma, sommaPlusUnitaria));
		long sommaMinSosp = Math.max(0, Math.min(altraSomma, sommaPlusSosp));

		String codiceTr005001 = "TR00500100000001";
		String codiceTr005002 = "TR00500200000001";

		inserisciCampo(codiceTr005001, sommaMinUnit);
		controllaUguaglianza(codiceTr005001,sommaMinUnit,  16);
		inserisciCampo(codiceTr005002, sommaMinSosp);
		controllaUguaglianza(codiceTr005002, sommaMinSosp, 16);

		if (sommaMinUnit != L(codiceTr005001))
			DIA(16,"1018",codiceTr005001,S(codiceTr005001),sommaMinUnit);
		if (sommaMinSosp != L(codiceTr005002))
			DIA(16,"1018",codiceTr005002,S(codiceTr005002),sommaMinSosp);
	}
}
