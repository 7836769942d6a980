/*
 * Checks the withholding part of section DB of the CUR document. It first adds fields 001 to 005
 * of every existing module into one income total. When field 475 of the first module is not "1"
 * and field 361 is above zero, it flags withholding fields that exceed that total. It then checks
 * for required DA fields and compares pairs of first-module fields, each with a tolerance of one
 * unit. Each finding goes through DIA with a message code, the field key and valueCfPerc.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquida la sezione DB ritenute del documento CUR
 */
public class SezioneDBritenute extends Sezione {

	/**
	 * Taxpayer value given at construction and passed as the last argument of every DIA call.
	 */
	private String valueCfPerc = null;

	/**
	 * Severity passed to DIA for the checks whose gravity follows the receipt. When it equals
	 * CONFERMA the base message codes are used; otherwise 100 is added to them, for example 5014
	 * becomes 5114.
	 */
	private int codError = 0; 

	public SezioneDBritenute(Trace trace, ContenutoDocumento doc, String percipiente,int codGravError) {
		super(trace, doc, "DB");
		valueCfPerc = percipiente;

		codError = codGravError;
	}

	protected void liquidaComponente() {
		final String riga = "001";
		// True only when currentSystem is 0; it gates the DA presence check further down.
		final boolean assistenza = d.getInf().currentSystem == 0;

		//Se la ricevuta è in Conferma si genereranno Bloccanti al posto di Warning
		int codMessErr = codError == d.getInf().CONFERMA ? 0 : 100;

		double sommaRedditi = 0, somma = 0;

		// Both flags read the first module only, and together they decide whether the income-ratio
		// checks run.
		final boolean isMaggioreRitenuta = S("DB" + riga + "475" + "00000001").equals("1");
		final boolean isImpostaLorda = D("DB" + riga + "361" + "00000001") > 0; 

		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
		{
			String modulo = Util.formNum(8, indmod);

			// Module indices with no module behind them are skipped, so gaps in numbering add
			// nothing to the total.
			if (doc.dich.esisteModulo(modulo))
			{
				somma = D("DB" + riga + "001" + modulo) + D("DB" + riga + "002" + modulo) + D("DB" + riga + "003" + modulo)
						+ D("DB" + riga + "004" + modulo)	+ D("DB" + riga + "005" + modulo);
				
				sommaRedditi += somma;
			}
		}

		if (!(isMaggioreRitenuta) && isImpostaLorda) {
			// Each field has two tiers: far above the total (ten times here) gives a blocking
			// 8014, and merely above it by more than one gives 5014 or 5114 at codError. With
			// sommaRedditi 1000, a value of 12000 raises both, 1500 raises only the second and
			// 1000.5 raises neither.
			if (D(quadro + riga + "021" + "00000001") > sommaRedditi * 10)
				DIA(d.getInf().BLOCCANTE_NO_BP, "8014", quadro + riga + "021" + "00000001", "", "", "", valueCfPerc);

			if (D(quadro + riga + "021" + "00000001") > sommaRedditi + 1)
				DIA(codError, (5014 + codMessErr) + "", quadro + riga + "021" + "00000001", "", "", "", valueCfPerc);
			
			if (D(quadro + riga + "022" + "00000001") > sommaRedditi * 5)
				DIA(d.getInf().BLOCCANTE_NO_BP, "8015", quadro + riga + "022" + "00000001", S(quadro + riga + "022" + "00000001"), "", "", valueCfPerc);
			
			if (D(quadro + riga + "022" + "00000001") > sommaRedditi + 1)
				DIA(codError,(5015 + codMessErr) + "", quadro + riga + "022" + "00000001", S(quadro + riga + "022" + "00000001"), "", "", valueCfPerc);
			
			// Here 026 and 027 are bounded together. For example, 500 plus 150 against a total of
			// 200 gives 650, which is above 600, so 8017 and 5017 or 5117 are raised.
			if (D(quadro + riga + "026" + "00000001") + L(quadro + riga + "027" + "00000001") > sommaRedditi * 3)
				DIA(d.getInf().BLOCCANTE_NO_BP, "8017", quadro + riga + "026" + "00000001", "", "", "", valueCfPerc);
			
			if (D(quadro + riga + "026" + "00000001") + L(quadro + riga + "027" + "00000001") > sommaRedditi + 1)
				DIA(codError, (5017 + codMessErr) + "", quadro + riga + "026" + "00000001", "", "", "", valueCfPerc);
			
			if (D(quadro + riga + "029" + "00000001") > sommaRedditi * 3)
				DIA(d.getInf().BLOCCANTE_NO_BP, "8016", quadro + riga + "029" + "00000001", S(quadro + riga + "029" + "00000001"), "", "", valueCfPerc);
			
			if (D(quadro + riga + "029" + "00000001") > sommaRedditi + 1)
				DIA(codError, (5016 + codMessErr) + "", quadro + riga + "029" + "00000001", S(quadro + riga + "029" + "00000001"), "", "", valueCfPerc);
		}

		boolean esisteDB = doc.dich.esisteQuadro("DB");
		boolean noZ = !S("DA" + "002" + "008" + "00000001").equals("Z");
		// Se esiste il quadro DB, il campo DA002008 non vale Z e il campo 021 è valorizzato -> devono essere valorizzati anche i campi DA002020 e DA002021
		if (assistenza && noZ && esisteDB && doc.dich.esisteCampo("DB", "001", "021", "00000001")) {
			// A missing DA002020 or DA002021 is enough to raise 5006.
			if (!doc.dich.esisteCampo("DA" + "002" + "020" + "00000001") || !doc.dich.esisteCampo("DA" + "002" + "021" + "00000001"))
				DIA(d.getInf().WARNING_CONTROLLI, "5006", "DB" + riga + "021" + "00000001", "", "", "", valueCfPerc);
		}

		// From here on, the checks ignore the 475 and 361 flags. Only this one uses codError; the
		// rest are warnings.
		if (D(quadro + riga + "028" + "00000001") > D(quadro + riga + "027" + "00000001") + 1)
			DIA(codError, (6084 + codMessErr) + "", quadro + riga + "028" + "00000001", S(quadro + riga + "028" + "00000001"), "", "", valueCfPerc);

		if (D(quadro + riga + "030" + "00000001") > D(quadro + riga + "021" + "00000001") + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "5018", quadro + riga + "030" + "00000001", "", "", "", valueCfPerc);
		
		if (D(quadro + riga + "031" + "00000001") > D(quadro + riga + "022" + "00000001") + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "5019", quadro + riga + "031" + "00000001", "", "", "", valueCfPerc);

		// The bound is the sum of two fields: 023 = 400 and 024 = 100 allow 032 up to 501.
		somma = D(quadro + riga + "023" + "00000001") + D(quadro + riga + "024" + "00000001");
		if (D(quadro + riga + "032" + "00000001") > somma + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "6085", quadro + riga + "032" + "00000001", "", "", "", valueCfPerc);

		if (D(quadro + riga + "033" + "00000001") > D(quadro + riga + "026" + "00000001") + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "5020", quadro + riga + "033" + "00000001", "", "", "", valueCfPerc);
		
		if (D(quadro + riga + "034" + "00000001") > D(quadro + riga + "027" + "00000001") + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "5021", quadro + riga + "034" + "00000001", "", "", "", valueCfPerc);

		somma = D(quadro + riga + "025" + "00000001") + D(quadro + riga + "028" + "00000001");
		if (D(quadro + riga + "035" + "00000001") > somma + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "6086", quadro + riga + "035" + "00000001", "", "", "", valueCfPerc);
		
		if (D(quadro + riga + "036" + "00000001") > D(quadro + riga + "026" + "00000001") + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "6087", quadro + riga + "036" + "00000001", "", "", "", valueCfPerc);

	}

}
