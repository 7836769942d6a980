/*
 * Checks and settles one module of the ST section of a 770 or 77S return. liquidaComponente runs
 * the formal checks, then hands each present row to RigaVersamentiSostituti by section: rows
 * 002–013, rows 014–025 and, for 770 only, rows 027–037. For 77S it also calls
 * verificaSTCodiciTributoSempl on the tax code in column 011 of each present row 002–013.
 * Diagnostics go through d.DIA, whose return value replaces rc, and Util.aggRc folds in sub-check
 * results. The Globali entry prevModST links successive calls: each 77S call reads the previous
 * module number and then stores its own.
 */
package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori2025.RigaVersamentiSostituti;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class QuadroST extends Quadri770 {
	private String tipo_modello;

	public QuadroST(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich,
			RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza,
			boolean controlli, int codErrore, String tipo_modello) {

		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli,
				codErrore);

		this.tipo_modello = tipo_modello;

	}

	public int liquidaComponente(String modulo, Globali varGlob) {

		int rc = 0;
		String quadro = "ST";
		String riga = "";
		int modCorrente;

		modCorrente = Integer.parseInt(modulo);

		//Controlli formali
		
		if (controlli==true) {
			
			if (tipo_modello.equals("77S")) {

				// Modules must come in consecutive ascending order: module 3 passes only when the
				// previous 77S call stored prevModST = 2 at the end of this method; a gap or a
				// repeat gives 6349.
				if ((modCorrente - 1) != varGlob.ricavaImporto("prevModST")) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6349", "ST      " + modulo, modulo, "");
				}
				
				// The cast needs dich to be a Dichiarazione77S15 whenever tipo_modello is "77S",
				// or it throws ClassCastException.
				char tipoOp = ((Dichiarazione77S15) dich).operazione;

				// If BL(85) or BL(86) is nonzero, a blank operazione gives 6100; the next test
				// gives 6040 for a non-blank operazione when either is zero.
				if ((BL(85) != 0 || BL(86) != 0)) {
					if (tipoOp == ' ') {
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6100", "ST " + modulo, "", "");
					}
				}
				
				if ((BL(85) == 0 || BL(86) == 0)) {
					if (tipoOp != ' ') {
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6040", "ST " + modulo, "", "");
					}
				}
				
			}
		
		}
		
		rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));

		// Campo 002 del rigo 001 presente senza il campo 001
		if (dich.esisteCampo(quadro + "001" + "002" + modulo) && !dich.esisteCampo(quadro + "001" + "001" + modulo)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", quadro + "001" + "002" + modulo, "", "");
		}

		for (int indriga = 2; indriga <= 13; indriga++) {

			riga = Util.formNum(3, indriga);

			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

				// A fresh ContenutoDocumento over recordB is built for each row; the number passed
				// after modCorrente is the section, 1 here, 2 and 3 in the later loops.
				ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
				Riga r = new RigaVersamentiSostituti(d, doc, "ST", indriga, modCorrente, 1, tipo_modello);
				r.liquida();
				
				if (tipo_modello.equals("77S")) {
					String codTrib = S(quadro + riga + "011" + modulo);
					rc = Util.aggRc(rc, verificaSTCodiciTributoSempl(quadro, riga, modulo, codTrib));
				}
				
			}

		}

		// Sezione II

		for (int indriga = 14; indriga <= 25; indriga++) {

			riga = Util.formNum(3, indriga);

			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

				ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
				Riga r = new RigaVersamentiSostituti(d, doc, "ST", indriga, modCorrente, 2, tipo_modello);
				r.liquida();

			}

		}

		// Sezione III

		if (tipo_modello.equals("770")) {

			// Column 002 of row 026 is the identifier: without it, any of columns 001, 003, 004 or
			// 005 gives 6106 at codGravConferma severity; with it, columns 004 and 005 become
			// mandatory.
			boolean codId = dich.esisteCampo(quadro, "026", "002", modulo);

			// Campi del rigo 026 compilati senza il codice identificativo
			if (codId == false && dich.esisteAlmenoUnCampo(quadro, "026",
					new String[] { "001", "003", "004", "005" }, modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6106",
						quadro + "026" + "002" + modulo, "", "", "", "");
			}

			if (codId == true) {
				rc = Util.aggRc(rc, campoObbligatorio(quadro, "026", "004", modulo, "", codGravDatiIncoerenti));
			}

			if (codId == true) {
				rc = Util.aggRc(rc, campoObbligatorio(quadro, "026", "005", modulo, "", codGravDatiIncoerenti));
			}

			for (int indriga = 27; indriga <= 37; indriga++) {

				riga = Util.formNum(3, indriga);

				if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

					ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
					Riga r = new RigaVersamentiSostituti(d, doc, "ST", indriga, modCorrente, 3, "770");
					r.liquida();

				}

			}

		}

		// Aggiorno flag Prospetti
		if (tipo_modello.equals("77S")) {
			// Marks the section as seen; prevModST feeds the sequence check of the next module's
			// call.
			varGlob.scriviImporto("prospST", 1.0);
			varGlob.scriviImporto("prevModST", modCorrente);
		}

		if (tipo_modello.equals("770")) {
			varGlob.scriviImporto("quadroST", 1.0);
		}

		rc = Util.aggRc(rc, d.restituisciRC());

		return rc;

	}

	/**
	 * Checks the tax code in column 011 of one ST row against the note in column 010 and against
	 * BI(75); all checks run only when column 011 is present and column 012 is absent, otherwise 0
	 * is returned.
	 */
	public int verificaSTCodiciTributoSempl(String quadro, String riga, String modulo,
			String codTrib) {

		int rc = 0;
		String campo_nota = "ST" + riga + "010" + modulo;
		String campo_codice_tributo = "ST" + riga + "011" + modulo;
		String campo_tesoreria = "ST" + riga + "012" + modulo;
		codTrib = this.S("ST" + riga + "011" + modulo);

		if (dich.esisteCampo(campo_codice_tributo) == true && dich.esisteCampo(campo_tesoreria) == false) {
			
			
			boolean isNotaC;

			// With note "C" the code must be 1040, else 6110; without it, code 1040 is rejected
			// with 6114 when BI(75) is 3.
			isNotaC = this.verificaUguaglianza(this.S(campo_nota), "C", true);
			
			if (isNotaC == true) {
				
				if (!this.S(campo_codice_tributo).equals("1040")) {
				
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6110", campo_codice_tributo,
							this.S(campo_codice_tributo), "", "", "");
				}
			}

			if (isNotaC == false) {
				
				if (this.S(campo_codice_tributo).equals("1040")) {
					
					if (this.BI(75) == 3) {
					
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6114", campo_codice_tributo,
							this.S(campo_codice_tributo), "", "", "");
					
					}
							
				}

			}
			
			String[] codiciTributoDip={"1001","1002","1004","1012","1013","1018","1033","1039","1049","1053",
					"1054","1055","1056","1057","1059","1250","1301","1302","1304","1305","1307","1312","1601",
					"1602","1604","1606","1612","1613","1614","1616","1618","1619","1630","1655","1668","1668","1680",
					"1685","1686","1687","1688","1689","1690","1691","1692","1693","1694","1712","1713","1845","1846",
					"1901","1902","1904","1905","1907","1908","1912","1913","1914","1916","1920","1921","1962","1963",
					"4201","4330","4331","4630","4631","4730","4731","4930","4931","4932","4933","1803","1040",
					"100E","102E","107E","110E","111E","112E","114E","115E","116E","117E","118E","119E","120E","121E",
					"122E","123E","129E","130E","131E","132E","133E","134E","135E","136E","141E","142E","143E","144E",
					"145E","146E","147E","148E","192E","5004","5005","5006","5007","5008","5019","5024"
                    
			};
			
			String[] codiciTributoAut={"1019","1020","1038","1039","1040","1049","1051","5004","5005","5006",
					"5007","5008","5024","107E","104E","112E"

			};
			
			
			// BI(75) picks the list the code must be found in: 1 accepts either array (6260), 3
			// only codiciTributoDip (6261), 4 only codiciTributoAut (6262); other values skip
			// these checks. For example 1040 is in both arrays, so it never triggers these three,
			// though with BI(75) = 3 and no note C it still gets 6114 above.
			if (this.BI(75) == 1 && !controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoDip) && !controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoAut)){
				
				// For a quadro other than "ST" the error is reported as 6299 on "TT" instead of on
				// the field.
				if (quadro.equals("ST")) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6260", campo_codice_tributo, 
							       this.S(campo_codice_tributo), "", "", "");
				} else {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "TT", "","");
				}	
			}
			
			if (this.BI(75) == 3 && !controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoDip)){
				
				if (quadro.equals("ST")) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6261", campo_codice_tributo, 
							       this.S(campo_codice_tributo), "", "", "");
				} else {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "TT", "","");
				}	
			}	
			
			if (this.BI(75) == 4 && !controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoAut)){
				
				if (quadro.equals("ST")) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6262", campo_codice_tributo, 
							       this.S(campo_codice_tributo), "", "", "");
				} else {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "TT", "","");
				}	
			}	


		}

		return rc;
	}

}
