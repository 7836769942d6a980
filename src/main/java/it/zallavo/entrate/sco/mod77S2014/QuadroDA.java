/*
 * Validates the DA frame of one module of an employee certification and reports each failed check
 * through d.DIA, merging the results into one return code. It first stores the employee fiscal
 * code and the module's highest row in the inherited cfDip and numMaxRighi fields, since later
 * checks and isAnnotazionePresente read them. Between calls it uses the global "prevModDip" to
 * hold the last module number seen, so modules are expected in ascending order.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceDatiFiscali;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroDipendenteDA;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class QuadroDA extends Quadri77S {

	public QuadroDA(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, 
			boolean assistenza, boolean controlli, int codErrore, String cfDip, int numMaxRighi) {		
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore, cfDip, numMaxRighi);		
	}	
   
	/**
	 * Returns the merged code from every check. Checks that depend on the controlli flag are
	 * skipped when it is false, while the rest always run.
	 */
	public int liquidaComponente(String modulo, Globali varGlob) {

		long prot_telem = BL(85);
		long prog_dic_telem = BL(86);
				
		int rc = 0;
		// A modulo value that is not numeric throws NumberFormatException here, before any check
		// runs.
		int modCorrente = Integer.parseInt(modulo);
		String colonna = "";
						
		String quadro = "DA";
		
		String riga = "001";		
		cfDip = S(quadro + riga + CodiceLavoroDipendenteDA.cfDipendente.value() + modulo);
					
		Dichiarazione77S15 dichS = (Dichiarazione77S15) dich;		
		// Recomputed for each module, so the annotation scan near the end only covers this
		// module's rows.
		numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro, modulo);
		
		if (controlli) {

			// Fires 6347 when AI(7) is at most 1, both telematic values are zero and this module
			// does not directly follow the previous one. For example, modulo "003" with prevModDip
			// at 1 reports, because 3-1 is 2 and not 1.
			if ( (AI(7) <= 1) && (prot_telem==0 && prog_dic_telem==0) &&
				 (modCorrente-1 != varGlob.ricavaImporto("prevModDip")) ){
				String dichiarante = codFiscDichiarante;
				rc = d.DIA(rc, codGravDatiIncoerenti, dichiarante, "6347", "DX      " + modulo, modulo, "", "", cfDip);
			}
			
			char tipoOp = dichS.operazione;
			if ( (prot_telem!=0 || prog_dic_telem!=0) && tipoOp==' ') {
				String dichiarante = codFiscDichiarante;
				rc = d.DIA(rc, codGravDatiIncoerenti, dichiarante, "6100", "DX      " + modulo, "", "", "", cfDip);				
			}
			// This uses OR, so a non-blank operation type reports 6040 even when only one of the
			// two telematic values is zero.
			if ( (prot_telem==0 || prog_dic_telem==0) && tipoOp!=' ' ) {
				String dichiarante = codFiscDichiarante;
				rc = d.DIA(rc, codGravDatiIncoerenti, dichiarante, "6040", "DX      " + modulo, "", "", "", cfDip);			
			}			
			String cfParteFissa = dichS.percipiente;		
			// When categorieParticolari is "Z1" and the declarant's fiscal code equals this fixed
			// value, the comparison with the fixed-part percipiente is skipped entirely.
			if (S(quadro + "001" + CodiceLavoroDipendenteDA.categorieParticolari.value() + modulo).equals("Z1") && codFiscDichiarante.equals("80078750587")) {
			}
			else {				
		    		if (cfParteFissa.equals("")) {
		    			String dichiarante = codFiscDichiarante;
		    			rc = d.DIA(rc, codGravDatiIncoerenti, dichiarante, "6149", "DX      " + modulo, "", "", "", cfDip);				
		    		} else if (!cfParteFissa.equals(cfDip)) {
		    			String dichiarante = codFiscDichiarante;
		    			rc = d.DIA(rc, codGravDatiIncoerenti, dichiarante, "6346", "DX      " + modulo, cfParteFissa, "", "", cfDip);		    		
		    		}
	    	         }
		}
		
		rc = Util.aggRc(rc, confrontaCF(quadro, modulo, cfDip, "000000"));
		
		// In that same Z1 case the missing-CF error drops to severity 4. Otherwise it uses the
		// incoherent-data severity.
		if (S(quadro + "001" + CodiceLavoroDipendenteDA.categorieParticolari.value() + modulo).equals("Z1") && codFiscDichiarante.equals("80078750587"))	
			codErrore = 4;
		else
			codErrore = codGravDatiIncoerenti;
			
			// This runs after the if/else whatever branch was taken. With controlli it applies the
			// full mandatory-field check, and without it 6505 is reported only when the field is
			// absent.
			if (controlli)
				rc = Util.aggRc(rc, campoObbligatorio("DA","001",CodiceLavoroDipendenteDA.cfDipendente.value(), modulo, cfDip, codErrore));
			else if ( !dich.esisteCampo("DA","001",CodiceLavoroDipendenteDA.cfDipendente.value(), modulo)) {
				rc = d.DIA(rc, codErrore, codFiscDichiarante, "6505", "DA001" + CodiceLavoroDipendenteDA.cfDipendente.value() + modulo, "", "", "", cfDip);
			}
		
		// For any other declarant, Z1 is rejected as 1012.
		if (S(quadro + "001" + CodiceLavoroDipendenteDA.categorieParticolari.value() + modulo).equals("Z1") && !codFiscDichiarante.equals("80078750587")) {
			String dichiarante = codFiscDichiarante;			
			rc = d.DIA(rc, codGravDatiIncoerenti, dichiarante, "1012", "DA001" + CodiceLavoroDipendenteDA.categorieParticolari.value() + modulo, "", "", "", cfDip );				
	    	}
					
			
		// The condition reduces to: cfDip is not all digits, or the category is not "Z". In either
		// case columns 002 to 006 are mandatory and the birth data is checked against the fiscal
		// code.
		if ( (!Util.isNumericoAssoluto(cfDip)) || (Util.isNumericoAssoluto(cfDip)&& !S("DA001" + CodiceLavoroDipendenteDA.categorieParticolari.value() + modulo).equals("Z")) ) {
		
			for (int col=2;col<=6;++col) {
				colonna = Util.formNum(3,col);
				rc = Util.aggRc(rc, campoObbligatorio("DA","001",colonna,modulo, cfDip, codGravDatiIncoerenti));					
			}
					        	
	  		riga = "001";	  		
	  		String campo = quadro + riga + CodiceLavoroDipendenteDA.provinciaNascita.value() + modulo;
	  		String campo1 = quadro + riga + CodiceLavoroDipendenteDA.dataNascitaDipendente.value() + modulo;
		        		
    			// This local shadows the codErrore field, so the severity chosen above is not used
    			// here. Assistance mode picks the incoherent-data severity and otherwise the
    			// confirmation one.
    			int codErrore = 0;
    			if (assistenza) 
    				codErrore = codGravDatiIncoerenti;
    			else
    				codErrore = codGravConferma;
    			
	    		// Skipped when the birth province is "EE" or "0", or when the birth date is not
	    		// positive.
	    		if (!S(campo).trim().equals("EE") && !S(campo).trim().equals("0") && L(campo1)>0) {
	    			// Birth date is taken as DDMMYYYY: chars 4..8 the year, 2..4 the month, 0..2
	    			// the day, e.g. "15031980" gives 1980, 3, 15; a shorter value is left-padded
	    			// with zeros.
	    			String dataNascita = Util.formNum(8, S(campo1).trim());
	    			CF c = new CF(S(quadro+riga+CodiceLavoroDipendenteDA.cfDipendente.value() + modulo), S(quadro+riga+CodiceLavoroDipendenteDA.cognomeDipendente.value() + modulo),
	    				S(quadro+riga+CodiceLavoroDipendenteDA.nomeDipendente.value() + modulo), dataNascita.substring(4,8),
	    				Integer.parseInt(dataNascita.substring(2,4)),Integer.parseInt(dataNascita.substring(0,2)),
	    				S(quadro+riga+CodiceLavoroDipendenteDA.sessoDipendente.value() + modulo));
	    			// The CF return codes 5, 6 and 7 map to surname (6119), name (6120) and birth
	    			// date (6121) errors. Each is reported against its own field.
	    			if (c.getCfCodiceRitorno() == 5) {    				
	    				rc = d.DIA(rc, codErrore, codFiscDichiarante, "6119", quadro+riga+CodiceLavoroDipendenteDA.cognomeDipendente.value() + modulo,
	    					S(quadro+riga+CodiceLavoroDipendenteDA.cognomeDipendente.value() + modulo), "", "", cfDip);
	    			}
	    			if (c.getCfCodiceRitorno() == 6) {    				
	    				rc = d.DIA(rc, codErrore, codFiscDichiarante, "6120", quadro+riga+CodiceLavoroDipendenteDA.nomeDipendente.value() + modulo,
	    				S(quadro+riga+CodiceLavoroDipendenteDA.nomeDipendente.value() + modulo), "", "", cfDip);
	    			}
	    			if (c.getCfCodiceRitorno() == 7) {    				
	    				rc = d.DIA(rc, codErrore, codFiscDichiarante, "6121", quadro+riga+CodiceLavoroDipendenteDA.dataNascitaDipendente.value() + modulo,
	    				S(quadro+riga+CodiceLavoroDipendenteDA.dataNascitaDipendente.value() + modulo), "", "", cfDip);
	    			}
	    		}
		}
	    		
	    	 	boolean esisteDB = dich.esisteQuadroModulo("DB", modulo);
				boolean esisteDD = dich.esisteQuadroModulo("DD", modulo);
	    	// Columns 012 to 014 and the first municipality code are checked only when the
	    	// category is not "Z", the DB tax-withholding field exists and a DB or DD frame exists
	    	// for the module.
	    	if (!S("DA001" + CodiceLavoroDipendenteDA.categorieParticolari.value() + modulo).equals("Z")) {
	    	if ( dich.esisteCampo("DB001" + CodiceDatiFiscali.ritenute_irpef_fiscali.value() + modulo) && (esisteDB || esisteDD)) {
	    	
	    		for (int col=12;col<=14;col++){
	    			colonna = Util.formNum(3,col);
	    			rc = Util.aggRc(rc, campoObbligatorio("DA","001",colonna,modulo, cfDip, codGravConferma));
	    		}
	    		
	    		if (dich.esisteCampo("DA001" + CodiceLavoroDipendenteDA.codComune1_1_2013.value() + modulo)) {
	    			String codCat = S("DA001" + CodiceLavoroDipendenteDA.codComune1_1_2013.value() + modulo).trim();
	    			// A code of any length other than 4 reports 6318. A 4-character code that is
	    			// unknown to ComuniProvincia reports 6191 at the lower severity.
	    			if (codCat.length() != 4) {
	    				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6318", "DA001" + CodiceLavoroDipendenteDA.codComune1_1_2013.value() + modulo, codCat, "", "", cfDip);
	    			}
	    			else if (!ComuniProvincia.esisteCodCat(codCat)) {
	    				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6191", "DA001" + CodiceLavoroDipendenteDA.codComune1_1_2013.value() + modulo, codCat, "", "", cfDip);				
	    			}
	    		}
	    	}
	    	}
				
	    	// A municipality requires its province. A province given without a municipality
	    	// reports 6348 against the municipality field.
	    	if (dich.esisteCampo("DA001" + CodiceLavoroDipendenteDA.comune31_12_2013.value() + modulo))	        		
	    		rc = Util.aggRc(rc, campoObbligatorio("DA","001",CodiceLavoroDipendenteDA.provincia31_12_2013.value(), modulo, cfDip, codGravConferma));
	    	else if (dich.esisteCampo("DA001" + CodiceLavoroDipendenteDA.provincia31_12_2013.value() + modulo)) {	        		
	    		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", "DA001" + CodiceLavoroDipendenteDA.comune31_12_2013.value() + modulo, "", "", "", cfDip);
	    	}
	    	
			// Relies on numMaxRighi set at the start: 6183 fires when eventiEccezionali is absent
			// but some DB row from 1 to numMaxRighi holds "AA".
			if (!dich.esisteCampo("DA001" + CodiceLavoroDipendenteDA.eventiEccezionali.value() + modulo) && isAnnotazionePresente("AA", 1, numMaxRighi, modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6183", "DA001" + CodiceLavoroDipendenteDA.eventiEccezionali.value() + modulo,
					S(CodiceLavoroDipendenteDA.eventiEccezionali.value() + modulo), "", "", cfDip);
			}
	    	
	    	if (dich.esisteCampo("DA001" + CodiceLavoroDipendenteDA.comune1_1_2014.value() + modulo))	        		
	    		rc = Util.aggRc(rc, campoObbligatorio("DA","001",CodiceLavoroDipendenteDA.provincia1_1_2014.value(), modulo, cfDip, codGravConferma));
	    	else if (dich.esisteCampo("DA001" + CodiceLavoroDipendenteDA.provincia1_1_2014.value() + modulo)) {	        		
	    		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", "DA001" + CodiceLavoroDipendenteDA.comune1_1_2014.value() + modulo, "", "", "", cfDip);
	    	}
	    	
	    	// When this municipality is present, its code is mandatory and gets the same length
	    	// and lookup checks as the first municipality code.
	    	if (dich.esisteCampo("DA001" + CodiceLavoroDipendenteDA.comune1_1_2014.value() + modulo)) {
	    		rc = Util.aggRc(rc, campoObbligatorio("DA","001",CodiceLavoroDipendenteDA.codComune1_1_2014.value(), modulo, cfDip, codGravConferma));
	    		
	    		String codCat = S("DA001" + CodiceLavoroDipendenteDA.codComune1_1_2014.value() + modulo).trim();
    			if (codCat.length() != 4) {
    				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6318", "DA001" + CodiceLavoroDipendenteDA.codComune1_1_2014.value() + modulo, codCat, "", "", cfDip);
    			}
    			else if (!ComuniProvincia.esisteCodCat(codCat)) {
    				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6191", "DA001" + CodiceLavoroDipendenteDA.codComune1_1_2014.value() + modulo, codCat, "", "", cfDip);				
    			}
	    	}
	    	
	    	// riga is still "001" here. A non-numeric seat code reports 1011 and takes precedence,
	    	// and a numeric one that is not exactly 3 characters reports 1012.
	    	String codSede = S("DA001" + CodiceLavoroDipendenteDA.codSede.value() + modulo).trim();
	    	if (dich.esisteCampo("DA",riga,CodiceLavoroDipendenteDA.codSede.value(), modulo) ) {
	    		if (!Util.isNumericoAssoluto(codSede)) {
	    			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1011", "DA001" + CodiceLavoroDipendenteDA.codSede.value() + modulo, codSede, "", "", cfDip);
	    		}
	    		else if (codSede.length() != 3) {
	    			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1012", "DA001" + CodiceLavoroDipendenteDA.codSede.value() + modulo, codSede, "", "", cfDip);
	    		}
	    	}
		
		varGlob.addizionaImporto("numCertLavoroDipendente",1.0);
		
		// Stores this module's number so the sequence check on the next call can compare against
		// it.
		varGlob.scriviImporto("prevModDip", modCorrente);

		return rc;
	}
	
}
