/*
 * Checks one section of a return for required fields, module by module, and reports each problem
 * by calling DIA with a diagnostic code and the field code. Each field code is the section, then a
 * three-digit row, then a three-digit column, then the module number formatted by Util.formNum.
 * Rows 002 and 003 are checked when present, and code 1833 is raised when both appear in one
 * module. Rows 4 to ultimaRiga are checked as supplier rows. The constructor stores ultimaRiga,
 * and everything else comes from Quadro.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class AmministratoriCond extends Quadro {

	/**
	 * Last supplier row to check, inclusive; any value below 4 skips the supplier loop.
	 */
	int ultimaRiga;

	public AmministratoriCond(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare, int ultimaRiga) {
		super(d, doc, quadro, quadroDaLiquidare);
		this.ultimaRiga = ultimaRiga;
	}

	@Override
	protected void liquidaComponente() {

		// Nothing is checked when the section is absent from the return.
		if (doc.dich.esisteQuadro(quadro)) {

			for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
				String modulo = Util.formNum(8, indmod);

				String codice = quadro + "001001" + modulo;
				String cf = S(codice);
				if (!doc.dich.esisteCampo(codice) || Util.isNonValorizzato(cf)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}

				if (!Util.controlloCN(cf))
					DIA(4, "1345", codice, "");

				boolean esistonoDatiCatastali = doc.dich.esisteQuadroRigaModello(quadro, "002", modulo);
				boolean esisteDomandaAccatastamento = doc.dich.esisteQuadroRigaModello(quadro, "003", modulo);

				if (esistonoDatiCatastali) {
					String quadroRiga = quadro + "002";

					codice = quadroRiga + "001" + modulo;
					// The length test comes before substring(0, 4), so a value shorter than four
					// characters gets 1097 instead of throwing.
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					else if (S(codice).length() < 4)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1097", codice, S(codice));
					else if (!(ComuniProvincia.esisteCodCat(S(codice).substring(0, 4)))) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1097", codice, S(codice));
					}

					codice = quadroRiga + "002" + modulo;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

					codice = quadroRiga + "005" + modulo;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

					// Column A06 is reported with severity 4, unlike the other required columns of
					// this row.
					codice = quadroRiga + "A06" + modulo;
					if (!doc.esisteCampo(codice))
						DIA(4, "1016", codice, "");

					// When rows 002 and 003 are both present, each row gets one 1833 report, with
					// three spaces in place of the column.
					if (esisteDomandaAccatastamento)
						DIA(4, "1833", quadroRiga + "   " + modulo, "");
				}

				if (esisteDomandaAccatastamento) {
					String quadroRiga = quadro + "003";

					// Columns 001 to 003 of row 003 are all required.
					for (int i = 1; i <= 3; i++) {
						codice = quadroRiga + Util.formNum(3, i) + modulo;
						if (!doc.dich.esisteCampo(codice))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					}
					if (esistonoDatiCatastali)
						DIA(4, "1833", quadroRiga + "   " + modulo, "");
				}

				for (int indriga = 4; indriga <= ultimaRiga; indriga++) {

					String riga = Util.formNum(3, indriga);

					// check righe fornitori
					if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
						String quadroRiga = quadro + riga;

						String codProvincia = quadro + riga + "007" + modulo;
						String provNasc = S(codProvincia);

						codice = quadroRiga + "001" + modulo; // CF
						String cfFornitore = S(codice);
						// A missing supplier CF is reported only when the province in column 007
						// is filled and is not "EE"; an empty province skips the check.
						if (!doc.dich.esisteCampo(codice)
								|| Util.isNonValorizzato(cfFornitore)) {
							if (!Util.isNonValorizzato(provNasc)) {
								if (!provNasc.equals("EE")) {
									DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
								}
							}
						}

						codice = quadroRiga + "002" + modulo;
						if (!doc.dich.esisteCampo(codice))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

						codice = quadroRiga + "008" + modulo;
						if (!doc.dich.esisteCampo(codice))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

					}
				}
			}
		}
	}

}
