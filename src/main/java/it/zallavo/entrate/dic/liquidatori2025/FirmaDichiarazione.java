/*
 * Checks the signature section of record B, made of five groups of four fields that start at
 * progrPrimoSoggetto: a subject code, a tax code, a signature and a second signature field. Each
 * group is checked for consistency and raises blocking diagnostics through DIA. When any field in
 * listaCampiFirmaPerAtt is present, a cross-check between the fields at iva and redditiIva runs
 * first. The loop also records which subject codes 1 to 4 appear, and the rules on their
 * combination run after it.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.CodiceFiscaleLegacy;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class FirmaDichiarazione extends Sezione {
	int progrPrimoSoggetto;
	int redditiIva = 0;
	int iva = 0;
	int[] listaCampiFirmaPerAtt;
	
	public FirmaDichiarazione(Trace trace, ContenutoDocumento doc, String quadro, int progrPrimoSoggetto, int redditiIva, int iva, int[] listaCampiFirmaPerAtt) {
		super(trace, doc, quadro);
		this.progrPrimoSoggetto = progrPrimoSoggetto;
		this.redditiIva = redditiIva;
		this.iva = iva;
		this.listaCampiFirmaPerAtt = listaCampiFirmaPerAtt;
	}
	
	/**
	 * This constructor leaves redditiIva and iva at 0, so the check on the iva and redditiIva
	 * fields in liquidaComponente is always skipped.
	 */
	public FirmaDichiarazione(Trace trace, ContenutoDocumento doc, String quadro, int progrPrimoSoggetto,int[] listaCampiFirmaPerAtt) {
		super(trace, doc, quadro);
		this.progrPrimoSoggetto = progrPrimoSoggetto;
		this.listaCampiFirmaPerAtt = listaCampiFirmaPerAtt;
	}
	
	@Override
	protected void liquidaComponente() {
		String codiceSoggetto = "";
		String codiceCF = "";
		String codiceFirma = "";
		String codiceFirmaPerAtt = "";
		int valCodiceSoggetto;
		String valCodiceCF;
		int valCodiceFirma;
		int valCodiceFirmaPerAtt;
		boolean soggetto1 = false;
		boolean soggetto2 = false;
		boolean soggetto3 = false;
		boolean soggetto4 = false;
		
		// The iva check runs only if at least one field listed in listaCampiFirmaPerAtt is filled,
		// and both offsets must be nonzero.
		if (Util.esisteAlmenoUnCampo(doc.recB, listaCampiFirmaPerAtt)) {
			if((redditiIva != 0 && iva != 0) && (L("B" + iva) == 1L && L("B" + redditiIva) == 0L)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("B" + redditiIva),"");	
			}
		}
		
		// There are five groups: i takes the values p, p+4, p+8, p+12 and p+16. For example, with
		// p=10 the groups are B10..B13, B14..B17, up to B26..B29.
		for (int i = progrPrimoSoggetto; i < progrPrimoSoggetto + 20; i += 4) {
			codiceSoggetto = "B" + i;
			codiceCF = "B" + String.valueOf(i + 1);
			codiceFirma = "B" + String.valueOf(i + 2);
			valCodiceFirma = I(codiceFirma);
			codiceFirmaPerAtt = "B" + String.valueOf(i + 3);
			valCodiceFirmaPerAtt = I(codiceFirmaPerAtt);
			valCodiceSoggetto = I(codiceSoggetto);
			valCodiceCF = S(codiceCF);

			
			// These flags stay set once any group uses subject code 1, 2, 3 or 4, and the
			// combination rules after the loop read them.
			if (!soggetto1 && valCodiceSoggetto == 1) {
				soggetto1 = true;
  			}

  			if (!soggetto2 && valCodiceSoggetto == 2) {
  				soggetto2 = true;
  			}

  			if (!soggetto3 && valCodiceSoggetto == 3) {
  				soggetto3 = true;
  			}

  			if (!soggetto4 && valCodiceSoggetto == 4) {
  				soggetto4 = true;
  			}
  			
			// A tax code with no subject code, or a subject code (or second signature) with no tax
			// code, both produce 1016, on different fields.
			if (valCodiceSoggetto == 0 && valCodiceCF.trim().length() != 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceSoggetto),"");
			}
			
			if ((valCodiceSoggetto != 0 || valCodiceFirmaPerAtt != 0) && valCodiceCF.trim().length() == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceCF),"");
			}
			
			// Subject code 3 needs a code accepted by isPIVA_O_CodiceFiscalePG. Every other
			// nonzero subject code needs a non-empty code accepted by isCFPFlegacy (1020).
			if (valCodiceSoggetto==3 && !CodiceFiscaleLegacy.isPIVA_O_CodiceFiscalePG(valCodiceCF)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1478",restituisciCodiceCampo(codiceCF), valCodiceCF);
			}
			
			if (valCodiceSoggetto != 0 && valCodiceSoggetto != 3 && (valCodiceCF.trim().length() == 0 || !Util.isCFPFlegacy(valCodiceCF))) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1020",restituisciCodiceCampo(codiceCF),"");
			}
			
			// For a nonzero subject other than 3 with neither signature field set, 1016 is raised
			// twice, once on each signature field.
			if ((valCodiceFirma == 0) && valCodiceSoggetto != 0 && valCodiceSoggetto != 3 && (valCodiceFirmaPerAtt == 0)) {
		  		DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceFirma),"");
			}
			
			// Subject code 3 must leave both signature fields empty, or 1012 is raised on each one
			// that is filled.
			if ((valCodiceFirma != 0) && valCodiceSoggetto == 3) {
		  		DIA(d.getInf().BLOCCANTE_NO_BP,"1012",restituisciCodiceCampo(codiceFirma),"");
			}
				
			if ((valCodiceFirmaPerAtt == 0) && valCodiceSoggetto != 0 && valCodiceSoggetto != 3 && (valCodiceFirma == 0)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceFirmaPerAtt),"");
			}
			
			if ((valCodiceFirmaPerAtt != 0) && valCodiceSoggetto == 3) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1012",restituisciCodiceCampo(codiceFirmaPerAtt),"");
			}
	
		}
		
		// All three combination errors are attached to the first subject field. Code 4 cannot be
		// mixed with 1, 2 or 3, and codes 2 and 3 must appear together.
		if (soggetto4 && (soggetto1 || soggetto2 || soggetto3)) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1477",restituisciCodiceCampo("B" + progrPrimoSoggetto),"");
		}

		if (soggetto2 && !soggetto3) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1476",restituisciCodiceCampo("B" + progrPrimoSoggetto),"");
		}

		if (soggetto3 && !soggetto2) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1484",restituisciCodiceCampo("B" + progrPrimoSoggetto),"");
		}
	}
}
