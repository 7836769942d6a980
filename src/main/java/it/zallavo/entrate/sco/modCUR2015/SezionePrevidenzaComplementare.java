/*
 * Validates row 001 of each present module rule by rule, calling DIA for each rule that fails.
 * Meanwhile it totals columns 142 and 143 over all present modules. After the loop, those totals
 * are compared with columns 152 and 153 of module 00000001 only, so the loop must finish first.
 * Codes passed with codError are shifted by codMessErr, so the same rule yields a different code
 * depending on the severity given to the constructor.
 */
package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezionePrevidenzaComplementare extends Sezione {
    private String   valueCfPerc = null;
    private int      codError    = 0;
    
    public SezionePrevidenzaComplementare(Trace trace, ContenutoDocumento doc, String percipiente, int codGravError) {
	super (trace, doc, "DB");
	this.valueCfPerc = percipiente;
	this.codError    = codGravError;
    }

    protected void liquidaComponente() {

	String riga, modulo;
	riga = "001";
	int       indmod;
	double    sommaDedotti=0, sommaNonDedotti=0;
	int       codMessErr;
	// codMessErr is 0 when codError equals CONFERMA and 100 otherwise. For example, the column 147
	// rule passes 5042 in the first case and 5142 in the second.
	if (codError == d.getInf().CONFERMA)
	    codMessErr     = 0;
	else
	    codMessErr     = 100;

	for (indmod = 1; (indmod <= ((doc.dich).maxModuliDaQuadro(quadro))); indmod++) {
	    modulo = Util.formNum(8, indmod);
	    if ((doc.dich).esisteModulo(modulo)) {
		// Any of columns 142 to 153 filled without column 141 gives 5039.
		if ((doc.dich).esisteAlmenoUnCampo(quadro, 
		    riga, new String[] {"142", "143", "144", "145", "146", "147", "148", "149", "150", "151", "152", "153"}, modulo) &&
		    !(doc.dich).esisteCampo(quadro, riga, "141", modulo))

		    DIA(d.getInf().BLOCCANTE_NO_BP, "5039", quadro + riga + "141" + modulo, "", "", "", valueCfPerc);

		// Column 141 filled with none of 142 to 145 is passed only at WARNING_CONTROLLI.
		if ((doc.dich).esisteCampo(quadro, riga, "141", modulo) &&
		    !(doc.dich).esisteCampo(quadro, riga, "142", modulo) &&
		    !(doc.dich).esisteCampo(quadro, riga, "143", modulo) &&
		    !(doc.dich).esisteCampo(quadro, riga, "144", modulo) &&
		    !(doc.dich).esisteCampo(quadro, riga, "145", modulo))

		    DIA(d.getInf().WARNING_CONTROLLI, "5040", quadro + riga + "141" + modulo, "", "", "", valueCfPerc);

		// Column 147 is accepted only when column 141 holds exactly "3".
		if (!S(quadro + riga + "141" + modulo).equals("3")) {
		    if ((doc.dich).esisteCampo(quadro, riga, "147", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5041", quadro + riga + "147" + modulo, "", "", "", valueCfPerc);
		    }
		}
		if (D(quadro + riga + "147" + modulo) > 2584) {
		    DIA(codError, String.valueOf(5042 + codMessErr), quadro + riga + "147" + modulo, "", "", "", valueCfPerc);
		}

		if (L(quadro + riga + "150" + modulo) > 19) {
		    DIA(codError, String.valueOf(5043 + codMessErr), quadro + riga + "150" + modulo, "", "", "", valueCfPerc);
		}

		// These are summed for every present module, including modules that failed a check above.
		sommaDedotti   += D(quadro + riga + "142" + modulo);
		sommaNonDedotti += D(quadro + riga + "143" + modulo);
	    }
	}

	// A tolerance of one unit applies. With sommaDedotti at 1000, a column 152 value of 1001
	// passes and 1001.5 does not.
	if (D(quadro + riga + "152" + "00000001") > (sommaDedotti+1)) {
	    DIA(d.getInf().BLOCCANTE_NO_BP, "5044", quadro + riga + "152" + "00000001", "", "", "", valueCfPerc);	
	}

	if (D(quadro + riga + "153" + "00000001") > (sommaNonDedotti+1)) {
	    DIA(d.getInf().BLOCCANTE_NO_BP, "5045", quadro + riga + "153" + "00000001", "", "", "", valueCfPerc);	
	}
    }
}
