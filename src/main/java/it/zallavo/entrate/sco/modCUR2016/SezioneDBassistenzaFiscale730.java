package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Checks the DB 730 tax assistance fields of row 001 for one module. It can run on either of two
 * column series, chosen by primaCol.
 */
public class SezioneDBassistenzaFiscale730 extends Sezione {
	private String valueCfPerc = null;
	private int codError = 0;
	private int primaColonna = 0;

	public SezioneDBassistenzaFiscale730(Trace d, ContenutoDocumento doc, String percipiente, int codGravError, int primaCol) {
		super(d, doc, "DB");
		this.valueCfPerc = percipiente;
		this.codError = codGravError;
		this.primaColonna = primaCol;
	}

	/**
	 * Each block runs independently, so a single field can produce several messages.
	 */
	protected void liquidaComponente() {
		String riga = "001";
		int col = 0;
		int i=0;
		// When the configured severity is not CONFERMA, message codes for the mandatory-field
		// checks are shifted by 100. For example, 6100 becomes 6200, or 6201 in the second series.
		int codMessErr = codError==d.getInf().CONFERMA?0:100;

		// la seconda serie di campi parte dalla colonna 261 e usa i codici DIA successivi
		if (primaColonna==61) col=0;
		// Only 61 and 261 are handled. For any other primaColonna, col stays 0 and i stays 0, so
		// the checks run on the first series with its codes. In the second series every field is
		// offset by 200 (e.g. *061 becomes *261) and every code by 1 (6088 becomes 6089).
		if (primaColonna==261) {col=200;i=1;}
//		 1. se i campi *061 e *062 sono entrambi valorizzati DIA_6088,6089
//		 2. se i campi *061 e *064 sono entrambi valorizzati DIA_6088,6089


		if (  ( doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+61), "00000001")) &&  // territorio della base
				(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+62), "00000001") ||   // territorio dei rimborsi
				 doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+64), "00000001")) )     // extraterritorio rimborsi
			DIA(d.getInf().BLOCCANTE_NO_BP, (6088+i)+"", quadro + riga + Util.formNum(3,col+61) + "00000001", "", "", "", valueCfPerc);

		if (  ( doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+62), "00000001")) &&   // territorio dei rimborsi
				(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+61), "00000001") ||   // territorio della base
						 doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+63), "00000001")) )     // extraterritorio della base
			DIA(d.getInf().BLOCCANTE_NO_BP, (6090+i)+"", quadro + riga + Util.formNum(3,col+62) + "00000001", "", "", "", valueCfPerc);

		if (  ( doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+63), "00000001")) &&   // extraterritorio della base
				 (doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+64), "00000001"))) // extraterritorio dei rimborsi
			DIA(d.getInf().BLOCCANTE_NO_BP, (6092+i)+"", quadro + riga + Util.formNum(3,col+63) + "00000001", "", "", "", valueCfPerc);



		// The same exclusion pattern repeats for the *07x, *08x and *09x groups, with codes
		// advancing by 2.
		if (  ( doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+71), "00000001")) &&  // territorio della base
				( doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+72), "00000001") ||   // territorio dei rimborsi
					doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+74), "00000001")) )     // extraterritorio rimborsi
			DIA(d.getInf().BLOCCANTE_NO_BP, (6094+i)+"", quadro + riga + Util.formNum(3,col+71) + "00000001", "", "", "", valueCfPerc);

		if (  ( doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+72), "00000001")) &&   // territorio dei rimborsi
					(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+71), "00000001") ||   // territorio della base
						doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+73), "00000001")) )     // extraterritorio della base
			DIA(d.getInf().BLOCCANTE_NO_BP, (6096+i)+"", quadro + riga + Util.formNum(3,col+72) + "00000001", "", "", "", valueCfPerc);

		if (  ( doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+73), "00000001")) &&   // extraterritorio della base
				 (doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+74), "00000001"))) // extraterritorio dei rimborsi
			DIA(d.getInf().BLOCCANTE_NO_BP, (6098+i)+"", quadro + riga + Util.formNum(3,col+73) + "00000001", "", "", "", valueCfPerc);

		//4 Obblig di indicare lo stato
		if ( doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{Util.formNum(3,col+71),Util.formNum(3,col+72),Util.formNum(3,col+73),Util.formNum(3,col+74)}, "00000001") &&
			!doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+75), "00000001"))
			DIA(codError, (6100+i+codMessErr)+"", quadro + riga + Util.formNum(3,col+75) + "00000001", "", "", "", valueCfPerc);

		if ( ( doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+81), "00000001")) &&  // territorio della base
				( doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+82), "00000001") ||   // territorio dei rimborsi
					doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+84), "00000001")) )     // extraterritorio rimborsi
			DIA(d.getInf().BLOCCANTE_NO_BP, (6102+i)+"", quadro + riga + Util.formNum(3,col+81) + "00000001", "", "", "", valueCfPerc);

		if (  ( doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+82), "00000001")) &&   // territorio dei rimborsi
					(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+81), "00000001") ||   // territorio della base
							doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+83), "00000001")) )     // extraterritorio della base
			DIA(d.getInf().BLOCCANTE_NO_BP, (6104+i)+"", quadro + riga + Util.formNum(3,col+82) + "00000001", "", "", "", valueCfPerc);

		if (  ( doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+83), "00000001")) &&   // extraterritorio della base
				 (doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+84), "00000001"))) // extraterritorio dei rimborsi
			DIA(d.getInf().BLOCCANTE_NO_BP, (6106+i)+"", quadro + riga + Util.formNum(3,col+83) + "00000001", "", "", "", valueCfPerc);

		//4 Obblig di indicare lo stato
		if ( doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{Util.formNum(3,col+81),Util.formNum(3,col+82),Util.formNum(3,col+83),Util.formNum(3,col+84)}, "00000001") &&
			!doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+85), "00000001"))
			DIA(codError, (6108+i+codMessErr)+"", quadro + riga + Util.formNum(3,col+85) + "00000001", "", "", "", valueCfPerc);


		// controllo del codice catastale indicato in *085
		if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+85), "00000001")) {
			// The code is trimmed before the length check, so padded values are accepted.
			String codCat = S(quadro+riga+Util.formNum(3,col+85)+"00000001").trim();
			// A wrong length and an unknown cadastral code both give 5007, but code 5007 is not
			// offset by i or codMessErr.
			if (codCat.length()!=4) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5007",quadro+riga+Util.formNum(3,col+85)+"00000001",codCat,"","",valueCfPerc);
			} else {
				if ( !ComuniProvincia.esisteCodCat(codCat)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "5007",quadro+riga+Util.formNum(3,col+85)+"00000001",codCat,"","",valueCfPerc);
				}
			}
		}


		if (  ( doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+91), "00000001")) &&  // territorio della base
				( doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+92), "00000001") ||   // territorio dei rimborsi
					doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+94), "00000001")) )     // extraterritorio rimborsi
			DIA(d.getInf().BLOCCANTE_NO_BP, (6110+i)+"", quadro + riga + Util.formNum(3,col+91) + "00000001", "", "", "", valueCfPerc);

		if (  ( doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+92), "00000001")) &&   // territorio dei rimborsi
					(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+91), "00000001") ||   // territorio della base
							doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+93), "00000001")) )     // extraterritorio della base
			DIA(d.getInf().BLOCCANTE_NO_BP, (6112+i)+"", quadro + riga + Util.formNum(3,col+92) + "00000001", "", "", "", valueCfPerc);

		if (  ( doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+93), "00000001")) &&   // extraterritorio della base
				 (doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+94), "00000001"))) // extraterritorio dei rimborsi
			DIA(d.getInf().BLOCCANTE_NO_BP, (6114+i)+"", quadro + riga + Util.formNum(3,col+93) + "00000001", "", "", "", valueCfPerc);

		//6 se *124 è valorizzato allora è obbligatorio indicare il codice catastale del comune o dello stato DIA_6116 per *125
		if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+124), "00000001") && !doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+125), "00000001"))
			DIA(codError, (6116+i+codMessErr)+"", quadro + riga + Util.formNum(3,col+125) + "00000001", "", "", "", valueCfPerc);

		// This is the same cadastral code validation, applied to *125.
		if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+125), "00000001")) {
			String codCat = S(quadro+riga+Util.formNum(3,col+125)+"00000001").trim();
			if (codCat.length()!=4) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5007",quadro+riga+Util.formNum(3,col+125)+"00000001",codCat,"","",valueCfPerc);
			} else {
				if ( !ComuniProvincia.esisteCodCat(codCat)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "5007",quadro+riga+Util.formNum(3,col+125)+"00000001",codCat,"","",valueCfPerc);
				}


			}
		}

		//15 DIA 6118 (warning) nel caso *131 > *121 + *122: determinazione della base
		//16 DIA 6120 (warning) nel caso *132 > *124: rimborso per territorio
		//17 DIA 6122 (warning) nel caso *133 > *126 + *127: rimborso per extraterritorio
		double somma = D(quadro+riga+Util.formNum(3,col+121)+"00000001")+D(quadro+riga+Util.formNum(3,col+122)+"00000001");
		// The +1 tolerance allows the amount to exceed the sum by up to one unit before the
		// warning fires. For example, with *121=100 and *122=50, a value of 151 in *131 passes and
		// 151.5 warns.
		if ((D(quadro+riga+Util.formNum(3,col+131)+"00000001")) > somma+1) DIA(d.getInf().WARNING_CONTROLLI, (6118+i)+"", quadro + riga + Util.formNum(3,col+131) + "00000001", "", "", "", valueCfPerc);

		// Rule 16 compares against *124 alone.
		somma = D(quadro+riga+Util.formNum(3,col+124)+"00000001");
		if ((D(quadro+riga+Util.formNum(3,col+132)+"00000001")) > somma+1) DIA(d.getInf().WARNING_CONTROLLI, (6120+i)+"", quadro + riga + Util.formNum(3,col+132) + "00000001", "", "", "", valueCfPerc);

		somma = D(quadro+riga+Util.formNum(3,col+126)+"00000001")+D(quadro+riga+Util.formNum(3,col+127)+"00000001");
		if ((D(quadro+riga+Util.formNum(3,col+133)+"00000001")) > somma+1) DIA(d.getInf().WARNING_CONTROLLI, (6122+i)+"", quadro + riga + Util.formNum(3,col+133) + "00000001", "", "", "", valueCfPerc);

	  }
}
