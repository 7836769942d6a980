/*
 * Checks required fields of a quadro row block for one module, with a layout that depends on
 * sezione and on the model name. The constructor computes the column prefixes once.
 * liquidaComponente appends the module and reports code 1016 at BLOCCANTE_NO_BP for each missing
 * required field, but only when sezPresente is true.
 */
package it.zallavo.entrate.sco.modRedditi2020.RV;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinarieDatiSocieta extends Sezione {

	protected String codice_fiscale;
	protected String utilizzo;
	protected String denominazione;
	protected String codiceAttivita;
	protected String anno;
	protected String quotaPatrimonioNetto;

	protected int sezione;
	protected long moduloCorrente;

	boolean sezPresente;

	public OpStraordinarieDatiSocieta(Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga, int sezione) {
		// Defaults sezPresente to false, which leaves liquidaComponente with nothing to report.
		this(d, doc, quadro, numMod, primaRiga, sezione, false);
	}


	public OpStraordinarieDatiSocieta(Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga, int sezione, boolean sezPresente) {
		super(d, doc, quadro, numMod, primaRiga, sezione);
		this.moduloCorrente = numMod;
		// In section 1, column 1 holds utilizzo and pushes codice_fiscale and denominazione to
		// columns 2 and 3. In every other section codice_fiscale starts at column 1 and utilizzo
		// stays null.
		if (sezione == 1) {
			utilizzo = quadro + Util.formNum(3, primaRiga) + "001";
			codice_fiscale = quadro + Util.formNum(3, primaRiga) + "002";
			denominazione = quadro + Util.formNum(3, primaRiga) + "003";
		} else {
			codice_fiscale = quadro + Util.formNum(3, primaRiga) + "001";
			denominazione = quadro + Util.formNum(3, primaRiga) + "002";
		}


		// Per alcuni modelli e sezioni i dati dell'attività si trovano nella riga successiva alla prima
		int r = 2;
		// && binds tighter than ||, so the offset becomes 1 for RSP models with sezione above 1
		// and for RSC models with sezione 2. For example, RSC with sezione 3 keeps offset 2.
		if (d.getInf().getNomeModello().startsWith("RSP") && sezione > 1 || d.getInf().getNomeModello().startsWith("RSC") && sezione == 2)
			r = 1;

		codiceAttivita = quadro + Util.formNum(3, primaRiga + r) + "001";
		anno = quadro + Util.formNum(3, primaRiga + r) + "003";
		quotaPatrimonioNetto = quadro + Util.formNum(3, primaRiga + r + 1) + "001";
		this.sezPresente = sezPresente;
		this.sezione = sezione;
	}

	@Override
	protected void liquidaComponente() {

		String modulo = Util.formNum(8, moduloCorrente);
		String codice;

		codice = codice_fiscale + modulo;
		if (sezPresente) {
			// utilizzo is used only for sezione 1, the one case where the constructor sets it.
			if (sezione == 1) {
				codice = utilizzo + modulo;
				if (!doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			}

			// denominazione is required only for sezione 2.
			if (sezione == 2) {
				codice = denominazione + modulo;
				if (!doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");	
			}

			// The activity code and the year are required in every section once sezPresente is
			// true.
			codice = codiceAttivita + modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

			codice = anno + modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
		}
	}

}
