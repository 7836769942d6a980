/*
 * Validates row 001 of the section against fields in row 002 of DA. The per-module loop checks
 * column 002, and it records in esisteRedditoLavoro whether any present module fills column 001.
 * The checks after the loop read only module 00000001, and several depend on that flag, so they
 * must run after it. Codes passed with codError are raised by 100 unless codError equals CONFERMA.
 */
package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneRedditi extends Sezione {
    private String   valueCfPerc = null;
    private int      codError    = 0;
    
    public SezioneRedditi (Trace trace, ContenutoDocumento doc, String percipiente, int codGravError) {
	super (trace, doc, "DB");
	this.valueCfPerc = percipiente;
	this.codError    = codGravError;
    }

    protected void liquidaComponente() {
	
	int indmod;
	long sommaGG;
	String riga, modulo;
	riga = "001";
	int       codMessErr;
	
	boolean esisteRedditoLavoro = false;

	if (codError == d.getInf().CONFERMA)
	    codMessErr     = 0;
	else
	    codMessErr     = 100;

	for (indmod = 1; (indmod <= ((doc.dich).maxModuliDaQuadro(quadro))); indmod++) {
	    modulo = Util.formNum(8, indmod);
	    if ((doc.dich).esisteModulo(modulo)) {
		// The DA part reduces to two conditions: DA 002 010 is empty, and DA 002 008 is not both
		// filled and equal to "Z". Only then is a missing column 002 reported, at BLOCCANTE_NO_BP
		// (7043) when column 107 of module 00000001 is filled, otherwise at codError (7044 or
		// 7144).
		if ((doc.dich).esisteCampo(quadro, riga, "001", modulo) &&
		    !(doc.dich).esisteCampo("DA", "002", "010", "00000001") &&
		    (((doc.dich).esisteCampo("DA", "002", "008", "00000001") &&
			!S("DA"+"002"+"008"+"00000001").equals("Z")) || !(doc.dich).esisteCampo("DA", "002", "008", "00000001"))) {
		    if (!(doc.dich).esisteCampo(quadro, riga, "002", modulo)) {
			if ((doc.dich).esisteCampo(quadro, riga, "107", "00000001"))
			    DIA(d.getInf().BLOCCANTE_NO_BP, "7043", quadro + riga + "002" + modulo, "", "", "", valueCfPerc);
			else
			    DIA(codError, String.valueOf(7044 + codMessErr), quadro + riga + "002" + modulo, "", "", "", valueCfPerc);
		    }
		}

		// This is set outside the DA condition above, so any present module with column 001
		// counts.
		if ((doc.dich).esisteCampo(quadro, riga, "001", modulo))
		    esisteRedditoLavoro = true;
		
	    }
	}

	// Columns 006 and 007 of the first module are added as whole numbers. For example, 200 and 170
	// give 370, which is above 365, so 5013 is passed keyed on column 006.
	sommaGG = L(quadro + riga + "006" + "00000001") + L(quadro + riga + "007" + "00000001");
	    if (sommaGG > 365) {
		DIA(d.getInf().BLOCCANTE_NO_BP, "5013", quadro + riga + "006" + "00000001", "", "", "", valueCfPerc);
	    }

	// This needs column 107, plus either column 001 in any module or column 003 in the first one.
	// When that holds, at least one of 006 and 007 must be filled, otherwise 7045 is passed.
	if (((esisteRedditoLavoro) || ((doc.dich).esisteCampo(quadro, riga, "003", "00000001"))) && 
		    (doc.dich).esisteCampo(quadro, riga, "107", "00000001")) {
		if (!(doc.dich).esisteCampo(quadro, riga, "006", "00000001") && 
			!(doc.dich).esisteCampo(quadro, riga, "007", "00000001"))
		    DIA(codError,  String.valueOf(7045 + codMessErr), quadro + riga + "006" + "00000001", "", "", "", valueCfPerc);
	    }
	
	// Skipped when DA 002 008 is exactly "Z3". Otherwise, column 006 filled without any column 001
	// gives 7046.
	if (!(S("DA"+"002"+"008"+"00000001").equals("Z3"))) {
	    if ((doc.dich).esisteCampo(quadro, riga, "006", "00000001") && 
		    	!esisteRedditoLavoro) {
		DIA(codError,  String.valueOf(7046 + codMessErr), quadro + riga + "006" + "00000001", "", "", "", valueCfPerc);
	    }
	}
	
	if ((doc.dich).esisteCampo(quadro, riga, "007", "00000001")) {
	     if (!(doc.dich).esisteCampo(quadro, riga, "003", "00000001"))
	    	DIA(codError,  String.valueOf(7047 + codMessErr), quadro + riga + "007" + "00000001", "", "", "", valueCfPerc);
	}
	
	// This compares with "Z" exactly, so a DA value of "Z3" does not skip it. Here column 008
	// missing while some module has column 001 gives 7048.
	if (!(S("DA"+"002"+"008"+"00000001").equals("Z"))) {
		 if (!(doc.dich).esisteCampo(quadro, riga, "008", "00000001")) {
			    if (esisteRedditoLavoro)
		    	DIA(codError,  String.valueOf(7048 + codMessErr), quadro + riga + "008" + "00000001", "", "", "", valueCfPerc);
		 }
	}
	
	// Runs only when both 008 and 009 are filled. The keys use the literal "DB" prefix rather than
	// quadro, and 7049 is passed when Util.isData1MaggioreUgualeData2 returns false for 009
	// against 008.
	if ((doc.dich).esisteCampo(quadro, riga, "008", "00000001") && (doc.dich).esisteCampo(quadro, riga, "009", "00000001")) {
	    if (!Util.isData1MaggioreUgualeData2(S("DB"+"001"+"009" + "00000001"), 
		    S("DB"+"001"+"008" + "00000001")))
		DIA(d.getInf().BLOCCANTE_NO_BP, "7049", quadro + riga + "009" + "00000001", "", "", "", valueCfPerc);
	}
	
    }
}
