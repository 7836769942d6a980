package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

/**
 * Quadro TR per società di persone.
 */
public class QuadroTR extends Quadro {
	public QuadroTR(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(d, doc, quadro, quadroDaLiquidare);
	}

	public QuadroTR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "TR", quadroDaLiquidare);
	}

	/**
	 * Clears both TR005 columns so the values computed in liquidaComponente replace anything
	 * entered.
	 */
	protected void preliquidaComponente() {
		inserisciCampo("TR00500100000001", 0.0);
		inserisciCampo("TR00500200000001", 0.0);
	}
	
	protected void liquidaComponente() {
		String TR001001_cod = "TR00100100000001";
		String RJ009001_cod = "RJ00900100000001";
		String RG010005_cod = "RG01000500000001";
		long TR001001 = L(TR001001_cod);
		
		// casella 1
		if (TR001001 > 0) {
			// con quadro RF: importi del rigo RF031 associati al codice 39 più RJ009001, altrimenti RG010005
			if (doc.esisteQuadro("RF")) {
				long importo = 0;
				
				// The loop stops at column 35 because col + 1 is read as the amount, so the last
				// pair is columns 35 and 36.
				for (int col = 1; col < 36; col++) {
					// codice 39: si somma l'importo della colonna successiva
					if (I("RF031" + Util.formNum(3, col) + "00000001") == 39)
						importo = importo + L("RF031" + Util.formNum(3, (col + 1)) + "00000001");
				}
				
				long RJ009001 = L(RJ009001_cod);
				// With RF the expected TR001001 is the sum of amounts paired with code 39 plus
				// RJ009001; e.g. two such amounts of 100 and 50 plus 20 give 170.
				TR001001 = importo + RJ009001;
				
				// dia1018: L'importo compilato nella casella TR001001 non corrisponde a quello calcolato
				if (TR001001 != L(TR001001_cod))
					DIA(16, "1018", TR001001_cod, S(TR001001_cod), TR001001);
			} else if (doc.esisteQuadro("RG")) {
				long RG010005 = L(RG010005_cod);
				
				// With RG and no RF, RG010005 must equal TR001001 exactly; with neither quadro
				// there is no check.
				if (RG010005 != L(TR001001_cod))
					DIA(16, "1018", TR001001_cod, S(TR001001_cod), RG010005);
			}
		}
		
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		// Starts from the checked or recomputed TR001001, so under RF the calculated value is used
		// rather than the entered one.
		long sommaPlusUnitaria = TR001001;
		
		// Colonna 2
		long sommaPlusSosp = L("TR00100200000001");
		
		// Multimodulo
		for (int modulo = 1; modulo <= maxModuli; modulo++) {
			String moduloS = Util.formNum(8, modulo);
			
			// Rows 2 to 4 of every module, added to column 1 and column 2 of row 1.
			for (int riga = 2; riga < 5; riga++) {
				String rigaS = Util.formNum(3, riga);
				
				// dia1016: se il rigo è presente, la colonna 3 è obbligatoria (righi da 2 a 4)
				if (doc.esisteSezione(quadro, riga, riga)) {
					String cf = quadro + rigaS + "003" + moduloS;
					
					if (!doc.esisteCampo(cf))
						DIA(16, "1016", cf, "");
				}

				// Colonna 1
				sommaPlusUnitaria += L(quadro + rigaS + "001" + moduloS);
				
				// Colonna 2
				sommaPlusSosp += L(quadro + rigaS + "002" + moduloS);
			}
		}
		
		// RG034001 + RH012003
		long altraSomma = L("RG03400100000001") + L("RH01200300000001");
		
		// con quadro RF si aggiunge RF066001, altrimenti RJ015002
		if (doc.esisteQuadro("RF"))
			altraSomma = altraSomma + L("RF06600100000001");
		else
			altraSomma = altraSomma + L("RJ01500200000001");
		
		// Each TR005 value is the smaller of altraSomma and its sum, floored at zero: altraSomma
		// 300 with sums 500 and -20 gives 300 and 0.
		long sommaMinUnit = Math.max(0, Math.min(altraSomma, sommaPlusUnitaria));
		long sommaMinSosp = Math.max(0, Math.min(altraSomma, sommaPlusSosp));
		
		String TR005001_cod = "TR00500100000001";
		String TR005002_cod = "TR00500200000001";
		
		inserisciCampo(TR005001_cod, sommaMinUnit);
		inserisciCampo(TR005002_cod, sommaMinSosp);

		// dia1018: L'importo compilato nella casella TR005001 non corrisponde a quello calcolato
		if (sommaMinUnit != L(TR005001_cod))
			DIA(16, "1018", TR005001_cod, S(TR005001_cod), sommaMinUnit);
		
		// dia1018: L'importo compilato nella casella TR005002 non corrisponde a quello calcolato
		if (sommaMinSosp != L(TR005002_cod))
			DIA(16, "1018", TR005002_cod, S(TR005002_cod), sommaMinSosp);
	}
}
