/*
 * Validates module-1 amounts of row 001 against the income reported across all modules and against
 * each other. It first sums columns 001–005 of every existing module into sommaRedditi. Unless
 * DB001472 equals "1" or DB001361 is not positive, columns 021, 022, 026 plus 027, and 029 are
 * each tested twice. The first test is a blocking limit at two or three times that sum, and the
 * second a codError limit at the sum plus 1. An assistance-only warning follows, then pairwise
 * checks where a later column may exceed its bound by at most 1.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBritenute extends Sezione {
	private String valueCfPerc = null;
	private int codError = 0;

	public SezioneDBritenute (Trace d, ContenutoDocumento doc, String percipiente, int codGravError){
		super(d, doc, "DB");
		valueCfPerc = percipiente;
		codError = codGravError;
	}
	
	protected void liquidaComponente(){
		String riga = "001";
		String modulo = "00000001";
		
		// currentSystem 0 enables the assistance-only check further down.
		boolean assistenza = d.getInf().currentSystem==0;
	
		// Same offset rule as elsewhere: codes such as 5014 become 5114 when codError differs from
		// CONFERMA.
		int codMessErr = (codError==d.getInf().CONFERMA) ? 0 : 100;
	
		// This flag and the next gate every check against sommaRedditi, and both read module 1
		// only.
		boolean isMaggioreRitenuta = S("DB00147200000001").equals("1");
		boolean isImpostaLorda = D("DB00136100000001") > 0;
		double sommaRedditi = 0d;
		double somma = 0d;
	
		
		for (int indmod = 1; indmod<=doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			modulo = Util.formNum(8,indmod);
			if (doc.dich.esisteModulo(modulo)){
				// somma is scratch space: here it holds one module's columns 001–005 before being
				// added to the running total.
				somma = D("DB001001"+modulo)+D("DB001002"+modulo)+D("DB001003"+modulo)+D("DB001004"+modulo)+D("DB001005"+modulo);
				sommaRedditi += somma;
			}
		}
		if (!isMaggioreRitenuta && isImpostaLorda){
			// Example: with sommaRedditi 1000, a value of 1500 passes the 3x limit of 3000 but
			// exceeds 1001, so only the codError message is raised; 3500 raises both.
			if (D(quadro+riga+"021"+"00000001") > sommaRedditi*3d)
				DIA(d.getInf().BLOCCANTE_NO_BP, "8014", quadro+riga+"021"+"00000001", "", "", "", valueCfPerc);
			if (D(quadro+riga+"021"+"00000001") > sommaRedditi+1d)
				DIA(codError, ""+(5014+codMessErr), quadro+riga+"021"+"00000001", "", "", "", valueCfPerc);
			if (D(quadro+riga+"022"+"00000001") > sommaRedditi*2d)
				DIA(d.getInf().BLOCCANTE_NO_BP, "8015", quadro+riga+"022"+"00000001", S(quadro+riga+"022"+"00000001"), "", "", valueCfPerc);
			if (D(quadro+riga+"022"+"00000001") > sommaRedditi+1d)
				DIA(codError, ""+(5015+codMessErr), quadro+riga+"022"+"00000001", S(quadro+riga+"022"+"00000001"), "", "", valueCfPerc);
			// 027 is read with L and added to the double from 026; their sum faces the same two
			// limits.
			if ((D(quadro+riga+"026"+"00000001") + L(quadro+riga+"027"+"00000001")) > sommaRedditi*2d)
				DIA(d.getInf().BLOCCANTE_NO_BP, "8017", quadro+riga+"026"+"00000001", "", "", "", valueCfPerc);
			if ((D(quadro+riga+"026"+"00000001") + L(quadro+riga+"027"+"00000001")) > sommaRedditi+1d)
				DIA(codError, ""+(5017+codMessErr), quadro+riga+"026"+"00000001", "", "", "", valueCfPerc);
			if (D(quadro+riga+"029"+"00000001") > sommaRedditi*2d)
				DIA(d.getInf().BLOCCANTE_NO_BP, "8016", quadro+riga+"029"+"00000001", S(quadro+riga+"029"+"00000001"), "", "", valueCfPerc);
			if (D(quadro+riga+"029"+"00000001") > sommaRedditi+1d)
				DIA(codError, ""+(5016+codMessErr), quadro+riga+"029"+"00000001", S(quadro+riga+"029"+"00000001"), "", "", valueCfPerc);
	
		}
		boolean esisteDB = doc.dich.esisteQuadro("DB");
		boolean noZ = !S("DA00200800000001").equals("Z");
		// Runs only in assistance mode, when DA002008 is not "Z", the DB quadro exists and
		// DB001021 of module 1 is filled; it warns if DA002020 or DA002021 is absent.
		if (assistenza && noZ && esisteDB && doc.dich.esisteCampo("DB","001","021","00000001")){
			if (!doc.dich.esisteCampo("DA00202000000001") || !doc.dich.esisteCampo("DA00202100000001"))
				DIA(d.getInf().WARNING_CONTROLLI, "5006", "DB00102100000001", "", "", "", valueCfPerc);
		}
	
		// The remaining checks run whatever the gating flags say, each allowing an excess of up to
		// 1; only this first one uses codError, the rest are warnings.
		if (D(quadro+riga+"028"+"00000001") > D(quadro+riga+"027"+"00000001")+1)
			DIA(codError, ""+(6084+codMessErr), quadro+riga+"028"+"00000001", S(quadro+riga+"028"+"00000001"), "", "", valueCfPerc);
		if (D(quadro+riga+"030"+"00000001") > D(quadro+riga+"021"+"00000001")+1)
			DIA(d.getInf().WARNING_CONTROLLI, "5018", quadro+riga+"030"+"00000001", "", "", "", valueCfPerc);
		if (D(quadro+riga+"031"+"00000001") > D(quadro+riga+"022"+"00000001")+1)
			DIA(d.getInf().WARNING_CONTROLLI, "5019", quadro+riga+"031"+"00000001", "", "", "", valueCfPerc);
		// somma now holds 023 plus 024 as the bound for 032.
		somma = D(quadro+riga+"023"+"00000001")+D(quadro+riga+"024"+"00000001");
		if (D(quadro+riga+"032"+"00000001") > somma+1)
			DIA(d.getInf().WARNING_CONTROLLI, "6085", quadro+riga+"032"+"00000001", "", "", "", valueCfPerc);
		if (D(quadro+riga+"033"+"00000001") > D(quadro+riga+"026"+"00000001")+1)
			DIA(d.getInf().WARNING_CONTROLLI, "5020", quadro+riga+"033"+"00000001", "", "", "", valueCfPerc);
		if (D(quadro+riga+"034"+"00000001") > D(quadro+riga+"027"+"00000001")+1)
			DIA(d.getInf().WARNING_CONTROLLI, "5021", quadro+riga+"034"+"00000001", "", "", "", valueCfPerc);
		// somma is overwritten with 025 plus 028 as the bound for 035.
		somma = D(quadro+riga+"025"+"00000001")+D(quadro+riga+"028"+"00000001");
		if (D(quadro+riga+"035"+"00000001") > somma+1)
			DIA(d.getInf().WARNING_CONTROLLI, "6086", quadro+riga+"035"+"00000001", "", "", "", valueCfPerc);
		if (D(quadro+riga+"036"+"00000001") > D(quadro+riga+"026"+"00000001")+1)
			DIA(d.getInf().WARNING_CONTROLLI, "6087", quadro+riga+"036"+"00000001", "", "", "", valueCfPerc);
	}
	
}
