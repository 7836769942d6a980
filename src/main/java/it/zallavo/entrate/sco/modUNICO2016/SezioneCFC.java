/*
 * Validates the RS rows module by module, emitting diagnostics through DIA and writing one
 * computed column. For each row present in a module, liquidaComponente checks the required columns
 * 002 and 003 and the exclusion between type 1 or 2 in column 001 and column 005. When crediti is
 * set it also bounds columns 008 and 009 and computes column 010 as the remaining balance.
 * preliquidaComponente removes column 010 of every row in range.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCFC extends Sezione {

	/**
	 * When false, only the presence and exclusion checks run, and columns 006 to 010 are neither
	 * bounded nor computed; the five-argument constructor sets it to true.
	 */
	private boolean crediti;

	@Override
	protected void liquidaComponente() {
		double calcolato = 0;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (!doc.dich.esisteQuadroRigaModello(quadro+riga+modulo))
					continue;

				if (!doc.dich.esisteCampo(quadro+riga+"002"+modulo)
						|| S(quadro+riga+"002"+modulo).equals("00000000000"))
					DIA(d.getInf().CONFERMA, "1016", quadro+riga+"002"+modulo, "");

				if (!doc.dich.esisteCampo(quadro+riga+"003"+modulo))
					DIA(d.getInf().CONFERMA, "1016", quadro+riga+"003"+modulo, "");
				
				// Rows of type 1 or 2 in column 001 must leave column 005 empty, and the blocking
				// diagnostic points at column 005 rather than at the type.
				if ((L(quadro+riga+"001"+modulo) == 1 || L(quadro+riga+"001"+modulo) == 2)
						&& doc.dich.esisteCampo(quadro+riga+"005"+modulo))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4345", quadro+riga+"005"+modulo, "");
					
				if (crediti) {
					if ((L(quadro+riga+"001"+modulo) == 3 || L(quadro+riga+"001"+modulo) == 4)
							&& (doc.dich.esisteCampo(quadro + riga + "006" + modulo)
									|| doc.dich.esisteCampo(quadro + riga + "007" + modulo)
									|| doc.dich.esisteCampo(quadro + riga + "008" + modulo)
									|| doc.dich.esisteCampo(quadro + riga + "009" + modulo) 
									|| doc.dich.esisteCampo(quadro + riga + "010" + modulo))) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "5001", quadro + riga + "001" + modulo, "");
					}

					String codice = quadro + riga + "008" + modulo;
					// Column 008 may not exceed column 006; for example, 006 = 100 allows 008 up
					// to 100.
					calcolato = D(quadro + riga + "006" + modulo);
					if (D(codice) > calcolato) {
						DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);
					}

					codice = quadro + riga + "009" + modulo;
					// Column 009 is bounded by 006 + 007 - 008, and that value stays in calcolato
					// for the next step; for example, 100 + 50 - 30 = 120.
					calcolato = D(quadro + riga + "006" + modulo) + D(quadro + riga + "007" + modulo)
							- D(quadro + riga + "008" + modulo);
					if (D(codice) > calcolato) {
						DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);
					}

					codice = quadro + riga + "010" + modulo;
					// Column 010 is the residue 006 + 007 - 008 - 009 and depends on calcolato
					// from the step above. With 009 = 20 the example gives 100, which is written
					// into the field and then compared with the value read back.
					calcolato -= D(quadro + riga + "009" + modulo);
					inserisciCampo(codice, calcolato);
					if (D(codice) != calcolato) {
						DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
					}
				}
			}
		}
	}

	public SezioneCFC(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga) {
		this(d, doc, numMaxMod, primaRiga, ultimaRiga, true);
	}

	public SezioneCFC(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga, boolean crediti) {
		super(d, doc, "RS", numMaxMod, primaRiga, ultimaRiga);
		this.crediti = crediti;
	}

	@Override
	protected void preliquidaComponente() {
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			int riga = indriga;
			// The key carries no module suffix, unlike every key built in liquidaComponente.
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, riga) + "010");
		}
	}
	
}
