/*
 * Checks columns 011, 012, 016 plus 017, and 019 of row 001 in module 00000001 against
 * sommaRedditi. sommaRedditi is the total of columns 001, 003, 004 and 005 over every present
 * module. Each of these columns gets two tests. Exceeding ten times the total is passed at
 * BLOCCANTE_NO_BP with an 80xx code, and exceeding the total plus one is passed at codError with a
 * 50xx code shifted by codMessErr. Both tests are gated by columns 191 and 101, while the four
 * column-to-column comparisons at the end always run.
 */
package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneRitenute extends Sezione {

	private String valueCfPerc = null;
	private int    codError    = 0;

	public SezioneRitenute(Trace trace, ContenutoDocumento doc, String percipiente, int codGravError) {
		super(trace, doc, "DB");
		this.valueCfPerc = percipiente;
		this.codError = codGravError;
	}

	protected void liquidaComponente() {

		String riga = "001";

		int codMessErr;

		// codMessErr is 0 or 100. For example, when codError is not CONFERMA, the column 011
		// tolerance check passes 5114 instead of 5014.
		if (codError == d.getInf().CONFERMA)
			codMessErr = 0;
		else
			codMessErr = 100;

		int indmod;
		String modulo;
		boolean isMaggioreRitenuta;
		boolean isImpostaLorda;
		double sommaRedditi = 0, somma;

		// Both flags read module 00000001 only, using literal "DB" keys. Column 191 must hold
		// exactly "1" for isMaggioreRitenuta to be true.
		isMaggioreRitenuta = S("DB" + "001" + "191" + "00000001").equals("1");
		isImpostaLorda = D("DB" + "001" + "101" + "00000001") > 0;

		// somma dei redditi (righi 001, 003, 004, 005) di tutti i moduli presenti
		for (indmod = 1; (indmod <= ((doc.dich).maxModuliDaQuadro(quadro))); indmod++) {
			modulo = Util.formNum(8, indmod);
			if ((doc.dich).esisteModulo(modulo)) {
				// Uses the literals "DB" and "001" rather than quadro and riga, so the total
				// always comes from those keys.
				somma = D("DB" + "001" + "001" + modulo) + D("DB" + "001" + "003" + modulo)
						+ D("DB" + "001" + "004" + modulo) + D("DB" + "001" + "005" + modulo);
				sommaRedditi += somma;
			}
		}

		// Controlli eseguiti solo se non e' scelta la maggiore ritenuta e l'imposta lorda e' presente
		if (!isMaggioreRitenuta && isImpostaLorda) {

			// For example, sommaRedditi of 2000 puts the first threshold at 20000 and the second
			// at 2001. A column 011 value of 25000 fails both checks and passes 8014 and 5014 (or
			// 5114), while 2500 fails only the second. Both calls also pass the column's own S
			// value as the fourth argument.
			if (D(quadro + riga + "011" + "00000001") > (sommaRedditi * 10) + 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "8014", quadro + riga + "011" + "00000001",
						S(quadro + riga + "011" + "00000001"), "", "", valueCfPerc);

			if (D(quadro + riga + "011" + "00000001") > sommaRedditi + 1)
				DIA(codError, String.valueOf(5014 + codMessErr), quadro + riga + "011" + "00000001",
						S(quadro + riga + "011" + "00000001"), "", "", valueCfPerc);

			if (D(quadro + riga + "012" + "00000001") > (sommaRedditi * 10) + 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "8015", quadro + riga + "012" + "00000001",
						S(quadro + riga + "012" + "00000001"), "", "", valueCfPerc);

			if (D(quadro + riga + "012" + "00000001") > sommaRedditi + 1)
				DIA(codError, String.valueOf(5015 + codMessErr), quadro + riga + "012" + "00000001",
						S(quadro + riga + "012" + "00000001"), "", "", valueCfPerc);

			// Column 016, read via D, and column 017, read via L, are added before comparing. Both
			// calls are keyed on column 016 even when 017 makes up most of the sum.
			if (D(quadro + riga + "016" + "00000001") + L(quadro + riga + "017" + "00000001") > (sommaRedditi * 10) + 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "8017", quadro + riga + "016" + "00000001",
						S(quadro + riga + "016" + "00000001"), "", "", valueCfPerc);

			if (D(quadro + riga + "016" + "00000001") + L(quadro + riga + "017" + "00000001") > sommaRedditi + 1)
				DIA(codError, String.valueOf(5017 + codMessErr), quadro + riga + "016" + "00000001",
						S(quadro + riga + "016" + "00000001"), "", "", valueCfPerc);

			if (D(quadro + riga + "019" + "00000001") > (sommaRedditi * 10) + 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "8016", quadro + riga + "019" + "00000001",
						S(quadro + riga + "019" + "00000001"), "", "", valueCfPerc);

			if (D(quadro + riga + "019" + "00000001") > sommaRedditi + 1)
				DIA(codError, String.valueOf(5016 + codMessErr), quadro + riga + "019" + "00000001",
						S(quadro + riga + "019" + "00000001"), "", "", valueCfPerc);
		}

		// Columns 020, 021, 023 and 024 are each compared with their paired column (011, 012, 016,
		// 017) using a one-unit tolerance. These comparisons are passed only at WARNING_CONTROLLI,
		// whatever the two flags above hold.
		if (D(quadro + riga + "020" + "00000001") > D(quadro + riga + "011" + "00000001") + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "5018", quadro + riga + "020" + "00000001", "", "", "", valueCfPerc);

		if (D(quadro + riga + "021" + "00000001") > D(quadro + riga + "012" + "00000001") + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "5019", quadro + riga + "021" + "00000001", "", "", "", valueCfPerc);

		if (D(quadro + riga + "023" + "00000001") > D(quadro + riga + "016" + "00000001") + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "5020", quadro + riga + "023" + "00000001", "", "", "", valueCfPerc);

		if (D(quadro + riga + "024" + "00000001") > D(quadro + riga + "017" + "00000001") + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "5021", quadro + riga + "024" + "00000001", "", "", "", valueCfPerc);

		return;
	}
}
