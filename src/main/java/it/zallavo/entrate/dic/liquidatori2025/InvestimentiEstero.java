/*
 * Checks each module and rows 1 to 5 of the foreign investments quadro. DatiInvestimentiEstero
 * supplies the module count and tells which rows exist. For each existing row the code checks
 * required columns, then cross-rules driven by the asset code in column 3: days against months,
 * column 16 against columns 9 to 15, column 13 limits, and columns 18 to 21. Errors are blocking
 * or CONFERMA.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.calcolo2025.DatiInvestimentiEstero;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.controllo2025.ControlloQuadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class InvestimentiEstero extends ControlloQuadro {

	public InvestimentiEstero(Trace trace, ContenutoDocumento doc, String quadro) {
		super(trace, doc, quadro, new DatiInvestimentiEstero(doc, quadro));
	}

	@Override
	protected void liquidaComponente() {
		// Modules are numbered from 1 to maxMod, and rows that do not exist are skipped.
		int maxMod = datiContabili.getMaxModulo(quadro);
		for (int i = 1; i <= maxMod; i++) {		
			for (int r = 1; r <= 5; r++) {	
				if (!datiContabili.esisteQuadroRigaModulo(quadro, r, i)) {
					continue;
				}

				controlloPresenzaCampo(r, 1, i, d.getInf().BLOCCANTE_NO_BP);
				controlloPresenzaCampo(r, 3, i, d.getInf().BLOCCANTE_NO_BP);
				
				int codiceBene = I(r, 3, i);

				// Column 4 is required for every asset code except 21.
				if (codiceBene != 21) {
					controlloPresenzaCampo(r, 4, i, d.getInf().BLOCCANTE_NO_BP);
				}

				for (int c = 5; c <= 7; c++) {
					controlloPresenzaCampo(r, c, i, d.getInf().BLOCCANTE_NO_BP);
				}

				// presenzaCampi is true if column 15 or any of columns 9 to 13 is set, and the
				// loop stops at the first one found. Together with column 16 this gives 1966.
				boolean presenzaCampi = esisteCampo(r, 15, i);								
				for (int c = 9; c <= 13 && !presenzaCampi; c++) {
					if (esisteCampo(r, c, i)) {
						presenzaCampi = true;
					}
				}

				boolean monitoraggio = esisteCampo(r, 16, i);
				if (monitoraggio && presenzaCampi) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1966", creaCodiceQuadro(r, 16, i), "", "");
				}

				int giorni = I(r, 10, i);
				int mesi = I(r, 11, i);
				String codice = creaCodiceQuadro(r, 10, i);
				// Days (column 10) and months (column 11) cannot both be set. Days are accepted
				// without confirmation only for asset codes 1 to 14, 20 and 21.
				if (giorni != 0) {
					if (mesi != 0) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1965", codice, "", "");
					}

					boolean isIvafe = (codiceBene >= 1 && codiceBene <= 14) || codiceBene == 20 || codiceBene == 21; 
					if (!isIvafe) {
						DIA(d.getInf().CONFERMA, "1968", codice, "", "");
					}
				}

				// isIvie holds for asset code 15 or 19 when column 1 is not 3. Months need isIvie,
				// and isIvie without months needs column 16, otherwise 1960.
				boolean isIvie = (codiceBene == 15 || codiceBene == 19) && I(r, 1, i) != 3;
				codice = creaCodiceQuadro(r, 11, i);
				if (mesi != 0) {
					if (!isIvie) {
						DIA(d.getInf().CONFERMA, "1969", codice, "", "");
					}
				} else if (isIvie && !monitoraggio) {
					DIA(d.getInf().CONFERMA, "1960", codice, "", "");
				}

				codice = creaCodiceQuadro(r, 13, i);
				// Column 13 belongs only to asset code 19 and is capped at 200. A value of 250,
				// for example, gives 1027 with limit 200.
				if (esisteCampo(r, 13, i)) {
					if (codiceBene != 19) {
						DIA(d.getInf().CONFERMA, "1955", codice, "", "");
					}

					if (L(r, 13, i) > 200) {
						DIA(d.getInf().CONFERMA, "1027", codice, S(r, 13, i), 200L);
					}
				}

				// A nonzero column 20 requires both columns 18 and 19.
				if (L(r, 20, i) != 0) {
					if (!esisteCampo(r, 18, i) || !esisteCampo(r, 19, i)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1967", creaCodiceQuadro(r, 20, i), "", "");
					}
				}

				codice = creaCodiceQuadro(r, 21, i);
				// For asset codes 2 to 14 and 20, column 21 is required when the state in column 4
				// is in the list. For any other code, including 1 and 21, column 21 must be empty
				// (1889).
				if (codiceBene == 20 || (codiceBene >= 2 && codiceBene <= 14)) {
					if (isFiscalitaPrivilegiata(S(r, 4, i))) {
						if (I(codice) == 0) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
						}
					}
				} else {
					if (esisteCampo(r, 21, i)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1889", codice, S(codice), "");
					}
				}
			}
		}
	}

	/**
	 * A linear exact match on three-digit strings, so a state code padded differently, such as "4"
	 * instead of "004", does not match.
	 */
	private boolean isFiscalitaPrivilegiata(String codiceStatoEstero) {
		String[] codiciPrivilegiati = {
			"004","209","197","294","296","295","212","160",
			"169","118","198","207","125","019","192","238",
			"239","240","241","242","243","244","024","027",		
			"102","113","156","201","103","203","211","237",
			"217","249","202","095","044","090","059","106",
			"127","128","208","109","205","163","051","225",
			"091","189","147","195","199","196","022","162",
			"210","193","080","121","131"};
		for (int i = 0; i < codiciPrivilegiati.length; i++) {
			if (codiceStatoEstero.equals(codiciPrivilegiati[i])) {
				return true;
			}
		}
		return false;
	}

}
