/*
 * Validates and computes the RM frame for each module of the declaration, then totals one figure
 * across all modules. For each module it checks rows 001–006, the year pair in row 007 and rows
 * 009–014. It then computes the tax of rows 015–016 and the substitute tax of rows 019–020. Field
 * keys are built as frame code, three-digit row, three-digit column and module number, so
 * "RM"+"015"+"003"+"00000002" gives RM01500300000002. The row 015–016 taxes are summed over every
 * module into RM01700300000001, which is stored on module 1 only.
 */
package it.zallavo.entrate.sco.modRSP2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRM extends Quadro {

	public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RM", quadroDaLiquidare);
	}

	@Override
	protected void liquidaComponente() {
		// These accumulators are reused on every iteration; only RM017003calc carries across
		// modules, and the others are overwritten row by row.
		double RMimposcalc = 0.0;
		double RM017003calc = 0.0;
		double impSostDovuta = 0.0;
		double impostaDaVersare = 0.0;

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			// This eight-digit module suffix goes into every field key built for this module.
			String modulo = Util.formNum(8, indmod);
			for (int indRiga = 1; indRiga <= 6; indRiga++) {
				String riga = Util.formNum(3, indRiga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					if (!doc.esisteCampo(quadro+riga+"001"+modulo))
						DIA(d.getInf().CONFERMA, "1016", quadro+riga+"001"+modulo,"","");
					
					// Column 002 is required only when column 001 holds one of the codes C, D, E
					// or F; any other code accepts a zero column 002.
					if (L(quadro+riga+"002"+modulo)==0 && (S(quadro+riga+"001"+modulo).equals("C") || S(quadro+riga+"001"+modulo).equals("D") || S(quadro+riga+"001"+modulo).equals("E")|| S(quadro+riga+"001"+modulo).equals("F"))) { 
						DIA(d.getInf().CONFERMA, "5128", quadro+riga+"002"+modulo,"",""); 
					}
					
					if (L(quadro+riga+"003"+modulo) == 0)
						DIA(d.getInf().CONFERMA, "1016", quadro+riga+"003"+modulo,"","");
				}
				// This comparison sits outside the presence check, so it runs for every row
				// 001–006 of each module whether or not the row exists: column 004 may not exceed
				// column 003.
				if (L(quadro+riga+"004"+modulo) > L(quadro+riga+"003"+modulo))
					DIA(d.getInf().CONFERMA, "3796", quadro+riga+"004"+modulo,"","");
			}
			
			// The two columns of row 007 must be both filled or both zero, and each direction
			// flags the empty column with 5129.
			if (L("RM007001"+modulo) == 0 && L("RM007002"+modulo) != 0)
				DIA(d.getInf().CONFERMA, "5129", "RM007001"+modulo,"","");
			if (L("RM007001"+modulo) != 0 && L("RM007002"+modulo) == 0)
				DIA(d.getInf().CONFERMA, "5129", "RM007002"+modulo,"","");

			if (doc.esisteCampo("RM007001"+modulo)) {
				// The year must fall between 1974 and the year before the reference year, so a
				// reference year of 2021 allows 1974–2020.
				if (L("RM007001"+modulo) > (d.getInf().getAnnoRiferimento()-1) | L("RM007001"+modulo) < 1974)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1012","RM007001"+modulo,"","");
			}

			for (int indRiga = 9; indRiga < 11; indRiga++) {
				String riga = Util.formNum(3, indRiga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					if (!doc.esisteCampo(quadro+riga+"001"+modulo))
						DIA(d.getInf().CONFERMA, "1016", quadro+riga+"001"+modulo,"","");
					if (L(quadro+riga+"003"+modulo) == 0)
						DIA(d.getInf().CONFERMA, "1016", quadro+riga+"003"+modulo,"","");
					if (D(quadro+riga+"004"+modulo) == 0.0)
						DIA(d.getInf().CONFERMA, "1016", quadro+riga+"004"+modulo,"","");
				}
			}
			
			// For rows 010–014, code 1016 applies when 002 or 003 is filled but neither 004 nor
			// 001 is, and 5251 applies when 001 is filled while 002 and 003 are both absent. Row
			// 010 is also checked by the previous loop.
			for (int indRiga = 10; indRiga < 15; indRiga++) {
				String riga = Util.formNum(3, indRiga);

				if ((doc.dich.esisteCampo(quadro+riga+"002"+modulo) | doc.dich.esisteCampo(quadro+riga+"003"+modulo)) & !doc.dich.esisteCampo(quadro+riga+"004"+modulo) & !doc.dich.esisteCampo(quadro+riga+"001"+modulo))
					DIA(d.getInf().CONFERMA, "1016", quadro+riga+"001"+modulo,"","");
				else if (!doc.dich.esisteCampo(quadro+riga+"002"+modulo) & !doc.dich.esisteCampo(quadro+riga+"003"+modulo) & doc.dich.esisteCampo(quadro+riga+"001"+modulo))
					DIA(d.getInf().CONFERMA,"5251",quadro+riga+"001"+modulo,"","");
			}

			for (int indRiga = 15; indRiga < 17; indRiga++) {
				String riga = Util.formNum(3, indRiga);
				// Column 003 is set to zero before the presence check, so absent rows still feed a
				// defined value into the module total below.
				inserisciCampo(quadro+riga+"003"+modulo, 0.0);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					if (L(quadro+riga+"001"+modulo) == 0)
						DIA(d.getInf().CONFERMA, "1016", quadro+riga+"001"+modulo,"","");
					if (D(quadro+riga+"002"+modulo) == 0.0)
						DIA(d.getInf().CONFERMA, "1016", quadro+riga+"002"+modulo,"","");
	
					// The tax is column 001 times the rate in column 002, divided by 100 and
					// rounded, so 5000 at 12.5 gives 625. A stored column 003 that differs by more
					// than 1 raises 1018.
					RMimposcalc = Math.round((L(quadro+riga+"001"+modulo) * D(quadro+riga+"002"+modulo)) / 100);
					inserisciCampo(quadro+riga+"003"+modulo, RMimposcalc);
					if (Math.abs(L(quadro+riga+"003"+modulo)-RMimposcalc) > 1)
						DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", quadro+riga+"003"+modulo,S(quadro+riga+"003"+modulo), RMimposcalc);
				}
			}
			RM017003calc += (L(quadro+"015003"+modulo) + L(quadro+"016003"+modulo));
			
			for (int indRiga = 19; indRiga <= 20; indRiga++) {
				String riga = Util.formNum(3, indRiga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					if (!doc.esisteCampo(quadro+riga+"001"+modulo))
						DIA(d.getInf().CONFERMA, "1016", quadro+riga+"001"+modulo,"","");
					// The substitute tax is 11% of column 001, rounded, so 1234 gives 135.74 and
					// then 136.
					impSostDovuta = Math.round(L("RM"+riga+"001"+modulo) * 0.11);
					inserisciCampo("RM"+riga+"002"+modulo, impSostDovuta);
					controllaMoltiplicazione("RM"+riga+"002"+modulo, impSostDovuta, d.getInf().CONFERMA);
	
					// The amount to pay is column 002 minus column 003. A negative result is
					// flagged with 5207 on column 003, and column 004 is then left unwritten.
					impostaDaVersare = L("RM"+riga+"002"+modulo) - L("RM"+riga+"003"+modulo);
					if (impostaDaVersare < 0)
						DIA(d.getInf().CONFERMA, "5207", quadro+riga+"003"+modulo,"","");
					else {
						inserisciCampo(quadro+riga+"004"+modulo,impostaDaVersare);
						controllaUguaglianza(quadro+riga+"004"+modulo,impostaDaVersare,d.getInf().CONFERMA);
					}
				}
			}
		}
		// The total across all modules goes to module 1, and any mismatch is reported with both
		// the stored and the computed value.
		inserisciCampo(quadro+"017003"+"00000001", RM017003calc);
		if (L(quadro+"017003"+"00000001") != RM017003calc)
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", quadro+"017003"+"00000001",S(quadro+"017003"+"00000001"), RM017003calc);
	}

}
