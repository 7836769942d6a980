/*
 * Runs presence and value checks on one row of the DB section (the part that uses the
 * CodicePrestazioni1_1_2001al31_12_2006 field codes) for one module. Each failing rule is reported
 * through d.DIA, with codGravDatiIncoerenti as the severity for every rule here. The rc value is
 * passed into each d.DIA call and replaced by its result. These rules repeat several from
 * SezioneDBtfrPrestAl31122000 with the same error codes, except that the missing-amount rule
 * reports 6442.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroDipendenteDA;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodicePrestazioni1_1_2001al31_12_2006;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class SezioneDBtfrPrestDal112001al31122006 extends Quadri77S{

	/**
	 * Set by the constructor; when true, any value in erogato_anni_precedenti raises 6140.
	 */
	private boolean isDataNoMin2013=false;

	protected SezioneDBtfrPrestDal112001al31122006(String codFiscDichiarante, int codGravDatiIncoerenti,Dichiarazione dich,RecordParser recordA, RecordParser recordB,int codGravConferma, Trace d, boolean assistenza, boolean controlli,int codErrore, String cfDip, int numMaxRighi,boolean isDataNoMin2013,boolean isPrestazioni31_12_2000) {
		super(codFiscDichiarante,  codGravDatiIncoerenti, dich, recordA,  recordB, codGravConferma,  d,  assistenza,  controlli,codErrore, cfDip,numMaxRighi);
		this.isDataNoMin2013 = isDataNoMin2013;
	}

	protected int liquidaComponente(String modulo , String riga)
	{
		   String quadro = "DB";
		   int rc=0;
		   // Takes the employee code from DA001 of the same module, so the errors for this row
		   // carry that module's employee.
		   cfDip = S("DA001" + CodiceLavoroDipendenteDA.cfDipendente.value() + modulo); 
		   
		   // Example: ammontare_erogato2013 filled in while periodoCont_anni and periodoCont_mesi
		   // are both empty gives 6348 on periodoCont_anni.
		   if((dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.ammontare_erogato2013.value(),modulo) || 
		       dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.erogato_anni_precedenti.value(),modulo) 
		       ) && !dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.periodoCont_anni.value(),modulo) &&
		    !dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.periodoCont_mesi.value(),modulo) )
		   {    
		        rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6348", quadro+riga+CodicePrestazioni1_1_2001al31_12_2006.periodoCont_anni.value()+modulo,"","","",cfDip);
		   }
		   
		   // A row with neither amount field raises 6442 and nothing stops the later checks from
		   // running.
		   if(!dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.ammontare_erogato2013.value(),modulo) && 
		      !dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.erogato_anni_precedenti.value(),modulo) )
		   {
			    rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6442", quadro+riga+CodicePrestazioni1_1_2001al31_12_2006.ammontare_erogato2013.value()+modulo,"","","",cfDip);
		   }
		   
		   // This check and the next require titolo and ammontare_erogato2013 to appear together:
		   // titolo alone gives 6144, the amount alone gives 6146.
		   if(dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.titolo.value(),modulo) && 
		      !dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.ammontare_erogato2013.value(),modulo) )
		   {    
			    rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6144",quadro+riga+CodicePrestazioni1_1_2001al31_12_2006.titolo.value()+modulo, S(quadro+riga+CodicePrestazioni1_1_2001al31_12_2006.titolo.value()+modulo),"","",cfDip );
		   }

		   if(!dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.titolo.value(),modulo) && 
		      dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.ammontare_erogato2013.value(),modulo) )
		   {    
			    rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6146",quadro+riga+CodicePrestazioni1_1_2001al31_12_2006.titolo.value()+modulo, S(quadro+riga+CodicePrestazioni1_1_2001al31_12_2006.titolo.value()+modulo),"","",cfDip );
		   }
		   
		   if(dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.erogato_anni_precedenti.value(),modulo) && isDataNoMin2013)
		   {    
			    rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6140",quadro+riga+CodicePrestazioni1_1_2001al31_12_2006.erogato_anni_precedenti.value()+modulo, S(quadro+riga+CodicePrestazioni1_1_2001al31_12_2006.erogato_anni_precedenti.value()+modulo),"","",cfDip);
		   }
		   
		   // Example: an anno_ultima_erogazione of 2013 exceeds 2012 and raises 6141, while 2012
		   // or earlier passes.
		   if(L(quadro+riga+CodicePrestazioni1_1_2001al31_12_2006.anno_ultima_erogazione.value()+modulo  )>2012 )
		   {    
			   rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro+riga+CodicePrestazioni1_1_2001al31_12_2006.anno_ultima_erogazione.value()+modulo,S(quadro+riga+CodicePrestazioni1_1_2001al31_12_2006.anno_ultima_erogazione.value()+modulo),"","",cfDip );
		   }
		   
		   // A year of last payment needs erogato_anni_precedenti as well, otherwise 6142 is
		   // raised.
		   if(dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.anno_ultima_erogazione.value(),modulo) && 
		      !dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.erogato_anni_precedenti.value(),modulo) )
		   {    
			   rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6142", quadro+riga+CodicePrestazioni1_1_2001al31_12_2006.anno_ultima_erogazione.value()+modulo,S(quadro+riga+CodicePrestazioni1_1_2001al31_12_2006.anno_ultima_erogazione.value()+modulo),"","",cfDip );
		   }

		   return rc;
	}

}
