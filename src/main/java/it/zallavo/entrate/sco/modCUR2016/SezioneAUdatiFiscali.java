/*
 * Validates row 001 of the AU section for one recipient and fills in its computed column 008.
 * liquidaComponente runs its checks in a fixed order: presence rules driven by the causale in
 * module 1, then per-module rules while it sums column 007, then amount comparisons, most of which
 * allow a tolerance of 1. When currentSystem is 0, column 008 is written as 004 minus 005 minus
 * the 007 total. When currentSystem is 1, the stored 008 is only cross-checked against that
 * difference. codError sets the severity of most reports, while several codes use fixed levels.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneAUdatiFiscali extends Sezione
{
	/**
	 * Recipient code appended to every DIA call of this section.
	 */
	private String valueCfPerc = null;
	/**
	 * Severity passed to DIA for the codError-driven checks; comparing it with CONFERMA also
	 * selects the code offset.
	 */
	private int codError = 0;

	public SezioneAUdatiFiscali(Trace d, ContenutoDocumento doc, String percipiente, int codGravError)
	{
		super(d, doc, "AU");
		valueCfPerc = percipiente;
		codError = codGravError;
	}

	protected void liquidaComponente()
	{
		// Column 008 is written as 0 before any check; when currentSystem is 0 it is overwritten
		// further down.
		inserisciCampo("AU00100800000001", "0");
		String riga = "001";
		boolean assistenza = d.getInf().currentSystem == 0;
		String[] colsAUfiscali = { "003", "004", "005", "006", "007", "008", "009", "010", "011", "012", "013", "014", "015", "016", "017", "018", "019", "020", "021" };

		// message codes are shifted by 100 when the severity is not CONFERMA
		int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;

		// Causale of module 1; it is compared untrimmed here and in the module loop, but trimmed
		// at the later N and X/Y checks.
		boolean isN = S("AU00100100000001").equals("N");

		// Warning 5006 is raised only in system 0 with causale N and at least one of the two DA
		// fields missing.
		if(assistenza && isN && (!doc.dich.esisteCampo("DA00202000000001") || !doc.dich.esisteCampo("DA00202100000001")))
			DIA(d.getInf().WARNING_CONTROLLI,"5006", "AU00100100000001", "", "", "", valueCfPerc);

		// A causale other than X or Y needs column 004 or 021; with a non-CONFERMA codError the
		// code reported is 5163 rather than 5063.
		if(doc.dich.esisteCampo(quadro, riga, "001", "00000001") && !S(quadro+riga+"001"+"00000001").equals("X") && !S(quadro+riga+"001"+"00000001").equals("Y") && !doc.dich.esisteCampo(quadro, riga, "021", "00000001") && !doc.dich.esisteCampo(quadro, riga, "004", "00000001"))
			DIA(codError, (5063+codMessErr)+"", quadro+riga+"004"+"00000001", "", "", "", valueCfPerc);

		// Running total of column 007 over every existing module, used by the 004 check and the
		// 008 computation after the loop.
		double sommaCol7 = 0;
		// Modules run from 1 to the highest index, and absent ones are skipped, so gaps are
		// allowed.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
		{
			String modulo = Util.formNum(8, indmod);
			if (!doc.dich.esisteModulo(modulo))
				continue;

			// A year in column 002 above 2015 is always blocking, whatever codError is.
			if(doc.dich.esisteCampo(quadro, riga, "002", modulo) && L(quadro+riga+"002"+modulo) > 2015)
				DIA(d.getInf().BLOCCANTE_NO_BP, "5061", quadro+riga+"002"+modulo, "", "", "", valueCfPerc);

			// The causale is read from module 1 for every module.
			boolean isCausaleGHI = S(quadro+riga+"001"+"00000001").equals("G") || S(quadro+riga+"001"+"00000001").equals("H") || S(quadro+riga+"001"+"00000001").equals("I");
			// With causale G, H or I, or with column 003 filled, any filled column from 003 to 021
			// makes 002 mandatory in that module.
			if((isCausaleGHI || doc.dich.esisteCampo(quadro, riga, "003", modulo)) && doc.dich.esisteAlmenoUnCampo(quadro, riga, colsAUfiscali, modulo))
			{
				if(!doc.dich.esisteCampo(quadro, riga, "002", modulo))
					DIA(codError, (6057+codMessErr)+"", quadro+riga+"002"+modulo, "", "", "", valueCfPerc);
			}

			if(doc.dich.esisteCampo(quadro, riga, "007", modulo) && !doc.dich.esisteCampo(quadro, riga, "006", modulo))
				DIA(codError, (5065+codMessErr)+"", quadro+riga+"006"+modulo, "", "", "", valueCfPerc);

			sommaCol7 += D(quadro+riga+"007"+modulo);

			// Column 019 may not exceed 018, with no tolerance.
			if(D(quadro+riga+"019"+modulo) > D(quadro+riga+"018"+modulo))
				DIA(codError, (6058+codMessErr)+"", quadro+riga+"019"+modulo, "", "", "", valueCfPerc);
		}

		// With 005=300 and a 007 total of 701.5, somma is 1001.5; against 004=1000 that is above
		// 1001 and reports 5064, while a somma of 1001 would pass.
		double somma = D(quadro + riga + "005" + "00000001") + sommaCol7;
		if (somma > D(quadro + riga + "004" + "00000001") + 1)
			DIA(codError, (5064+codMessErr)+"", quadro + riga + "004" + "00000001", "", "", "", valueCfPerc);

		// Taxable amount: for example 004=1000, 005=300 and a 007 total of 200 give 500.
		somma = D(quadro + riga + "004" + "00000001") - D(quadro + riga + "005" + "00000001") - sommaCol7;
		if (d.getInf().currentSystem == 0) {
			if (somma > 0)
				inserisciCampoConVirgola(quadro + riga + "008" + "00000001", somma);
			else {
				somma = 0;
				inserisciCampoConVirgola(quadro + riga + "008" + "00000001", 0);				
			}
		}
		// In system 1, 008 is read as stored and compared with the unclamped difference, since the
		// reset to 0 above happens only in system 0.
		if (d.getInf().currentSystem == 1) {
			if( (new UtilityCUR(d, doc)).isDiffMaggioreDi2(D(quadro+riga+"008"+"00000001"), somma))
				DIA(d.getInf().BLOCCANTE_NO_BP, "5066", quadro+riga+"008"+"00000001", "", "", "", valueCfPerc);
		}
		// 009 plus 010 may exceed 008 by at most 1.
		somma = D(quadro+riga+"009"+"00000001") + D(quadro+riga+"010"+"00000001");
		if(somma > D(quadro+riga+"008"+"00000001") +1)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5067", quadro+riga+"009"+"00000001", "", "", "", valueCfPerc);


		somma = D(quadro+riga+"009"+"00000001") + D(quadro+riga+"010"+"00000001");
		if(D(quadro+riga+"011"+"00000001") > somma+1)
			DIA(d.getInf().WARNING_CONTROLLI, "5068", quadro+riga+"011"+"00000001", "", "", "", valueCfPerc);

		// Columns 012, 013, 015 and 016 are reported whenever the trimmed causale is not N.
		if(!S(quadro+riga+"001"+"00000001").trim().equals("N"))
		{
		  if(doc.dich.esisteCampo(quadro, riga, "012", "00000001"))
			DIA(codError, (5069+codMessErr)+"", quadro+riga+"012"+"00000001", "", "", "", valueCfPerc);
		  if(doc.dich.esisteCampo(quadro, riga, "013", "00000001"))
			DIA(codError, (5070+codMessErr)+"", quadro+riga+"013"+"00000001", "", "", "", valueCfPerc);
		  if(doc.dich.esisteCampo(quadro, riga, "015", "00000001"))
		    DIA(codError, (5072+codMessErr)+"", quadro+riga+"015"+"00000001", "", "", "", valueCfPerc);
		  if(doc.dich.esisteCampo(quadro, riga, "016", "00000001"))
		  	DIA(codError, (5073+codMessErr)+"", quadro+riga+"016"+"00000001", "", "", "", valueCfPerc);
		}

		// 014 here and 017 below are warnings when they exceed the sum of their two preceding
		// columns plus 1.
		somma = D(quadro+riga+"012"+"00000001") + D(quadro+riga+"013"+"00000001");
		if(D(quadro+riga+"014"+"00000001") > somma+1)
			DIA(d.getInf().WARNING_CONTROLLI, "5071", quadro+riga+"014"+"00000001", "", "", "", valueCfPerc);

		somma = D(quadro+riga+"015"+"00000001") + D(quadro+riga+"016"+"00000001");
		if(D(quadro+riga+"017"+"00000001") > somma+1)
			DIA(d.getInf().WARNING_CONTROLLI, "5074", quadro+riga+"017"+"00000001", "", "", "", valueCfPerc);

		// Column 021 is allowed only with causale X or Y.
		boolean isCausaleXY = S(quadro+riga+"001"+"00000001").trim().equals("X") || S(quadro+riga+"001"+"00000001").trim().equals("Y"); 
		if(!isCausaleXY && doc.dich.esisteCampo(quadro, riga, "021", "00000001"))
			DIA(codError, (6159+codMessErr)+"", quadro+riga+"021"+"00000001", "", "", "", valueCfPerc);
	}

}
