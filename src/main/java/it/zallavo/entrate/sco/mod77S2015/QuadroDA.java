/*
 * Validates the employee section DA of one modulo, together with the DB, DC and DD sections it
 * depends on. Each finding is reported through d.DIA, which takes and returns the running code,
 * and Util.aggRc merges the results of the helper checks. liquidaComponente first stores the
 * employee tax code and the highest DA row in the inherited fields. It then reads the DB rows to
 * sum employment income and count boxes set to cause 8, and finally applies the exclusion,
 * municipality and office rules. Global state links successive calls: "prevModDip" is read by the
 * sequence check and written at the end, and "numCertLavoroDipendente" grows by one on each call.
 */
package it.zallavo.entrate.sco.mod77S2015;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceAltriDatiFiscali;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceConguagli;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceDatiFiscali;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroDipendenteDA;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class QuadroDA extends Quadri77S {

	public QuadroDA(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA,
			RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore, String cfDip, int numMaxRighi) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza,
				controlli, codErrore, cfDip, numMaxRighi);
	}

	
	
	/**
	 * Returns the merged return code for this modulo. As side effects it overwrites the cfDip,
	 * numMaxRighi and codErrore fields, so getCfDip reflects the last modulo checked.
	 */
	@Override
	public int liquidaComponente(String modulo,Globali varGlob) {
		boolean esisteRedditoDip;
		double sommaRedditiLavDip;
		// protocollo e progressivo della dichiarazione telematica
		long prot_telem = BL(85);
		long prog_dic_telem = BL(86);
		
		int rc=0;
		// Integer.parseInt throws NumberFormatException if modulo is not numeric. Modulo "03"
		// gives 3, which check 6347 compares with the stored previous modulo.
		int modCorrente=Integer.parseInt(modulo);
		String colonna="";
		String quadro="DA";
		cfDip=S("DA"+"001"+CodiceLavoroDipendenteDA.cfDipendente.value()+modulo);
		sommaRedditiLavDip=0;
		esisteRedditoDip=false;
		
		Dichiarazione77S15 dichS=(Dichiarazione77S15)dich;
		// Holds the highest DA row of this modulo; it later bounds the AA annotation scan.
		numMaxRighi=dichS.maxRigaDaQuadroModulo(quadro,modulo);
		if(controlli){
			// Applies only when AI(7) is at most 1 and both telematic values are zero. For
			// example, a stored previous modulo of 1 with modulo "3" gives 2 != 1, so 6347 is
			// raised.
			if(AI(7)<=1 && prot_telem==0 && prog_dic_telem==0 && (modCorrente-1)!=varGlob.ricavaImporto("prevModDip")){
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,"6347", "DX      "+modulo, modulo, "","",cfDip);
			}/*FINE CONTROLLO 6347*/

			char tipoOp=dichS.operazione;
			// 6100 needs at least one telematic value to be nonzero with a blank operation. 6040
			// fires when either value is zero and the operation is not blank. Because the two
			// tests split on tipoOp, both can never fire together.
			if((prot_telem!=0 || prog_dic_telem!=0) && tipoOp==' '){
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,"6100", "DX      "+modulo, "", "","",cfDip);
			}
			if((prot_telem==0 || prog_dic_telem==0) && tipoOp!=' '){
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,"6040", "DX      "+modulo, "", "","",cfDip);
			}
			
			String cfParteFissa=dichS.percipiente;
			// Category "Z1" combined with that exact declarant code skips the comparison with the
			// fixed part. Otherwise an empty percipiente raises 6149, and a different one raises
			// 6346.
			if(!(S(quadro+"001"+CodiceLavoroDipendenteDA.categorieParticolari.value()+modulo).equals("Z1") && codFiscDichiarante.equals("80078750587")) ) {
				if(!cfParteFissa.equals("")){
					if(!cfParteFissa.equals(cfDip)){
						rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,"6346", "DX      "+modulo, cfParteFissa, "","",cfDip);
					}				
				}else{
					rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6149", "DX      "+modulo, "", "","",cfDip);
				}/*FINE IF USO PARTE FISSA*/
			}/*FINE IF SE ANNOTAZIONE=Z1 E DICH INC SKIP */
		}/*FINE IF CONTROLLI*/	
		
		
		/***********CONTROLLO CF DIPENDENTE************/	
		rc=Util.aggRc(rc,confrontaCF(quadro, modulo, cfDip, "000000"));
		// Sets the inherited codErrore field, not the local one declared below. It chooses the
		// severity of the mandatory-CF check, which is lowered to 4 only for the Z1 exception.
		if(S(quadro+"001"+CodiceLavoroDipendenteDA.categorieParticolari.value()+modulo).equals("Z1") && codFiscDichiarante.equals("80078750587"))
			codErrore=4;
		else
			codErrore=codGravDatiIncoerenti;
		
		if(controlli){
			rc=Util.aggRc(rc, campoObbligatorio("DA", "001", CodiceLavoroDipendenteDA.cfDipendente.value(), modulo, cfDip,codErrore));
		}else{
			if(!dich.esisteCampo("DA", "001", CodiceLavoroDipendenteDA.cfDipendente.value(), modulo))
				rc=d.DIA(rc, codErrore, codFiscDichiarante, "6505", "DA001"+CodiceLavoroDipendenteDA.cfDipendente.value()+modulo, "", "","",cfDip);
		}
		// Category "Z1" is accepted only for that one declarant; for any other it raises 1012.
		if(S(quadro+"001"+CodiceLavoroDipendenteDA.categorieParticolari.value()+modulo).equals("Z1") && !codFiscDichiarante.equals("80078750587"))				
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1012", "DA001"+CodiceLavoroDipendenteDA.categorieParticolari.value()+modulo, "", "","",cfDip);
		
		// Reduces to: skip unless cfDip is all digits and the category is exactly "Z". For
		// example, an all-digit cfDip with category "Z1" still enters the block.
		if(!Util.isNumericoAssoluto(cfDip) || (Util.isNumericoAssoluto(cfDip) && !S("DA001"+CodiceLavoroDipendenteDA.categorieParticolari.value()+modulo).equals("Z")) ) {		
		
	
			// Makes columns 002 to 006 of DA row 001 mandatory.
			for(int col=2;col<=6;col++){
				colonna=Util.formNum(3, col);
				rc=Util.aggRc(rc,campoObbligatorio("DA", "001", colonna, modulo, cfDip,codGravDatiIncoerenti));
			}/*FINE FOR SU CAMPI DA DA002 a DA006*/
			
			String riga="001";
			String campo=quadro+riga+CodiceLavoroDipendenteDA.provinciaNascita.value()+modulo;
			String campo1=quadro+riga+CodiceLavoroDipendenteDA.dataNascitaDipendente.value()+modulo;
			// This local codErrore shadows the field for the rest of the block. It uses the
			// incoherent-data severity under assistenza and the confirmation severity otherwise.
			int codErrore = 0;
			if(assistenza)
				codErrore = codGravDatiIncoerenti;
			else
				codErrore = codGravConferma;
			// The date of birth is split as DDMMYYYY: characters 0-2 are the day, 2-4 the month,
			// 4-8 the year. A positive value with fewer than eight digits is left-padded with zeros.
			if(!S(campo).trim().equals("EE") && !S(campo).trim().equals("0") && L(campo1)>0){
				// For example, 1021980 becomes "01021980", so CF receives year "1980", month 2 and
				// day 1. Return code 5 flags the surname (6119), 6 the name (6120) and 7 the birth
				// date (6121).
				String dataNascita=Util.formNum(8, S(campo1).trim());
				/***Controllo sintassi e contenuto CF***/
				CF c=new CF(S(quadro+riga+CodiceLavoroDipendenteDA.cfDipendente.value()+modulo), S(quadro+riga+CodiceLavoroDipendenteDA.cognomeDipendente.value()+modulo), S(quadro+riga+CodiceLavoroDipendenteDA.nomeDipendente.value()+modulo), dataNascita.substring(4, 8), Integer.parseInt(dataNascita.substring(2, 4)), Integer.parseInt(dataNascita.substring(0, 2)), S(quadro+riga+CodiceLavoroDipendenteDA.sessoDipendente.value()+modulo));
				if(c.getCfCodiceRitorno()==5)
					rc=d.DIA(rc, codErrore, codFiscDichiarante, "6119", quadro+riga+CodiceLavoroDipendenteDA.cognomeDipendente.value()+modulo, S(quadro+riga+CodiceLavoroDipendenteDA.cognomeDipendente.value()+modulo), "","",cfDip);	
				if(c.getCfCodiceRitorno()==6)
					rc=d.DIA(rc, codErrore, codFiscDichiarante, "6120", quadro+riga+CodiceLavoroDipendenteDA.nomeDipendente.value()+modulo, S(quadro+riga+CodiceLavoroDipendenteDA.nomeDipendente.value()+modulo), "","",cfDip);		
				if(c.getCfCodiceRitorno()==7)
					rc=d.DIA(rc, codErrore, codFiscDichiarante, "6121", quadro+riga+CodiceLavoroDipendenteDA.dataNascitaDipendente.value()+modulo, S(quadro+riga+CodiceLavoroDipendenteDA.dataNascitaDipendente.value()+modulo), "", "",cfDip);
			}
			/***Fine Controllo CF con data di nascita > 0 e provincia di nascita diversa da EE***/	
		}
		/****************************Casi di esclusione precompilata **********************************/
		boolean esisteDB=dich.esisteQuadroModulo("DB",modulo);
		boolean esisteDD=dich.esisteQuadroModulo("DD",modulo);
		boolean esisteDC=dich.esisteQuadroModulo("DC",modulo);
		
		// Columns 020 to 022 of DA row 001 become mandatory at confirmation severity. This needs a
		// category other than "Z", the DB001 IRPEF withholding field, and either a DB or a DD
		// section.
		boolean condizione3 = !S("DA001"+CodiceLavoroDipendenteDA.categorieParticolari.value()+modulo).equals("Z") && dich.esisteCampo("DB001"+CodiceDatiFiscali.ritenute_irpef_fiscali.value()+modulo) && (esisteDB || esisteDD);
		if(condizione3){
			for(int col=20;col<=22;col++){
				colonna=Util.formNum(3, col);
				rc=Util.aggRc(rc, campoObbligatorio("DA", "001", colonna, modulo, cfDip,codGravConferma));
			}		
		}
			
	/****************************Fine Casi di esclusione precompilata **********************************/
		
	if(dich.esisteCampo(quadro+"001"+CodiceLavoroDipendenteDA.codComune1_1_2014.value()+modulo)){
		// A trimmed code that is not four characters long raises 6318; one with four characters
		// that is missing from ComuniProvincia raises 6191.
		String codCat=S(quadro+"001"+CodiceLavoroDipendenteDA.codComune1_1_2014.value()+modulo).trim();
		if(codCat.length()!=4)
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6318", quadro+"001"+CodiceLavoroDipendenteDA.codComune1_1_2014.value()+modulo, codCat,"","",cfDip);	
		else if(!ComuniProvincia.esisteCodCat(codCat)){
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6191", quadro+"001"+CodiceLavoroDipendenteDA.codComune1_1_2014.value(), codCat, "", "",cfDip);
		}
	}
	int casellaCausa8=0;
	// Rows missing within 1 to the DB maximum are skipped. The loop adds each present row's
	// employment income to the total and counts rows whose first cause box is "8".
	for(int indrigaDB=1;indrigaDB<=dich.maxRigaDaQuadroModulo("DB",modulo);indrigaDB++){
		String rigaDB=Util.formNum(3, indrigaDB);
		if(dich.esisteQuadroRigaModello("DB",rigaDB,modulo)){
			sommaRedditiLavDip=sommaRedditiLavDip+D("DB"+rigaDB+CodiceDatiFiscali.redditi_lavoroDipendente.value()+modulo);
			if(S("DB"+rigaDB+CodiceConguagli.casella_causa1.value()+modulo).equals("8"))
				casellaCausa8++;
			if(assistenza) {
				boolean noZoZ1 = !S(quadro + "001" + CodiceLavoroDipendenteDA.categorieParticolari.value() + modulo).equals("Z")
						&& !S(quadro + "001" + CodiceLavoroDipendenteDA.categorieParticolari.value() + modulo).equals("Z1");

				// This row needs employment income, DB001 needs the work deduction, and the
				// exclusion field must be absent. The category must also be absent, or neither "Z"
				// nor "Z1". When all of this holds and the fixed-term/permanent box is missing,
				// 6555 is raised.
				boolean condizioneDI = dich.esisteCampo("DB", rigaDB, CodiceDatiFiscali.redditi_lavoroDipendente.value(), modulo)
						&& dich.esisteCampo("DB", "001", CodiceAltriDatiFiscali.detrazioni_lavoro.value(), modulo)
						&& (!dich.esisteCampo(quadro, "001", CodiceLavoroDipendenteDA.casi_esclusione_precompilata.value(), modulo)
						&& (!dich.esisteCampo(quadro, "001", CodiceLavoroDipendenteDA.categorieParticolari.value(), modulo) || noZoZ1));

				//controllo determinato/indeterminato
				if (condizioneDI && !dich.esisteCampo("DB", rigaDB, CodiceDatiFiscali.casella_DeterminatoIndeterminata.value(), modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6555", "DB" + rigaDB + CodiceDatiFiscali.casella_DeterminatoIndeterminata.value(), "", "", "", cfDip);
			}
		}
	}/*FINE FOR SU RIGHE DB*/
	// Only a strictly positive total counts, so a sum of zero or below leaves esisteRedditoDip
	// false.
	if(sommaRedditiLavDip>0)
		esisteRedditoDip=true;
	

	boolean condizione1;
	// Exclusion case 1 is valid only without pension income in DB001, and only with positive
	// employment income or other income present; otherwise 6553 is raised.
	condizione1 = !dich.esisteCampo("DB", "001", CodiceDatiFiscali.redditi_pensione.value(), modulo) &&( esisteRedditoDip ||  dich.esisteCampo("DB", "001", CodiceDatiFiscali.altri_redditi.value(), modulo));
		
	if(!condizione1 && I(quadro+"001"+CodiceLavoroDipendenteDA.casi_esclusione_precompilata.value()+modulo)==1)
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6553", quadro+"001"+CodiceLavoroDipendenteDA.casi_esclusione_precompilata.value()+modulo, "", "","",cfDip);
	
	boolean esisteCausa8=(casellaCausa8>0)?true:false;
	// Exclusion case 2 needs DC without DB, or DC with DB plus at least one cause-8 row. For
	// example, DC and DB present with no cause-8 row makes both conditions false, so 6554 is
	// raised.
	boolean condizione2 = esisteDC && !esisteDB;
	boolean condizione2b = esisteDC && esisteDB && esisteCausa8;//quadro DC presente insieme a un quadro DB con almeno una casella causa a 8
	if(I(quadro+"001"+CodiceLavoroDipendenteDA.casi_esclusione_precompilata.value()+modulo)==2 && (!condizione2 && !condizione2b))
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6554", quadro+"001"+CodiceLavoroDipendenteDA.casi_esclusione_precompilata.value()+modulo, "", "","",cfDip);
	
	/**CONTROLLO SULL'ANNOTAZIONE AA PRESENTE************/
	if(!dich.esisteCampo(quadro+"001"+CodiceLavoroDipendenteDA.eventiEccezionali.value()+modulo) && isAnnotazionePresente("AA", 1, numMaxRighi, modulo))
		rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6183", quadro+"001"+CodiceLavoroDipendenteDA.eventiEccezionali.value()+modulo,S(CodiceLavoroDipendenteDA.eventiEccezionali.value()+modulo) , "","",cfDip);
	// A 2015 municipality makes its province mandatory; a province without a municipality raises
	// 6348.
	if(dich.esisteCampo(quadro+"001"+CodiceLavoroDipendenteDA.comune1_1_2015.value()+modulo)){
		rc=Util.aggRc(rc,campoObbligatorio("DA", "001", CodiceLavoroDipendenteDA.provincia1_1_2015.value(), modulo, cfDip,codGravConferma));
	}else if(dich.esisteCampo(quadro+"001"+CodiceLavoroDipendenteDA.provincia1_1_2015.value()+modulo)){
		rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+"001"+CodiceLavoroDipendenteDA.comune1_1_2015.value()+modulo, "", "","",cfDip);
	}
	
	if(dich.esisteCampo(quadro+"001"+CodiceLavoroDipendenteDA.comune1_1_2015.value()+modulo)){
			// The municipality code becomes mandatory and then gets the same length and table
			// checks as the 2014 code.
			rc=Util.aggRc(rc,campoObbligatorio("DA", "001", CodiceLavoroDipendenteDA.codComune1_1_2015.value(), modulo, cfDip,codGravConferma));
				String codCat=S(quadro+"001"+CodiceLavoroDipendenteDA.codComune1_1_2015.value()+modulo).trim();
				if(codCat.length()!=4)
					rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6318", quadro+"001"+CodiceLavoroDipendenteDA.codComune1_1_2015.value()+modulo, codCat,"","",cfDip);	
				else if(!ComuniProvincia.esisteCodCat(codCat)){
						rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6191", quadro+"001"+CodiceLavoroDipendenteDA.codComune1_1_2015.value()+modulo, codCat, "", "",cfDip);
				}
		
	}
	
	String codSede=S(quadro+"001"+CodiceLavoroDipendenteDA.codSede.value()+modulo).trim();
	// A present office code must be all digits (1011) and exactly three characters long (1012).
	// For example, "12" passes the digit test but raises 1012.
	if(dich.esisteCampo("DA", "001", CodiceLavoroDipendenteDA.codSede.value(), modulo)) {
		if(!Util.isNumericoAssoluto(codSede)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1011", "DA001"+CodiceLavoroDipendenteDA.codSede.value()+modulo, codSede, "","",cfDip);
		}else if(codSede.length()!=3) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1012", "DA001"+CodiceLavoroDipendenteDA.codSede.value()+modulo, codSede, "","",cfDip);
		}
	}
	
	// Writing prevModDip last means the next call's sequence check compares against this modulo.
	varGlob.addizionaImporto("numCertLavoroDipendente", 1.0);
	varGlob.scriviImporto("prevModDip", modCorrente);
		return rc;
	}

}
