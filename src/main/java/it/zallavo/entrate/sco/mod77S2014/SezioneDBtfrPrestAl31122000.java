/*
 * Runs presence and value checks on one row of the DB section (the part that uses the
 * CodicePrestazioni31_12_2000 field codes) for one module, and reports every rule that fails. Each
 * check reads fields through dich.esisteCampo or through lookups keyed by "DB" + row + field code
 * + module, then calls d.DIA with a severity, an error code and the key of the field to point at.
 * The rc value is passed into every d.DIA call and replaced by its result. The constructor fixes
 * the date flag, and liquidaComponente then reads it for every row it is asked about.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceAltroTfr;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroDipendenteDA;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodicePrestazioni31_12_2000;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class SezioneDBtfrPrestAl31122000 extends Quadri77S{

	/**
	 * Set once by the constructor; when true, any value in erogato_anni_precedenti is reported
	 * with 6140 (see the check near the end of liquidaComponente).
	 */
	private boolean isDataNoMin2013=false;

	/**
	 * All arguments except the last go unchanged to Quadri77S; only the date flag is kept here.
	 */
	protected SezioneDBtfrPrestAl31122000(String codFiscDichiarante, int codGravDatiIncoerenti,Dichiarazione dich,RecordParser recordA, RecordParser recordB,int codGravConferma, Trace d, boolean assistenza, boolean controlli,int codErrore, String cfDip, int numMaxRighi,boolean isDataNoMin2013) {
		super(codFiscDichiarante,  codGravDatiIncoerenti, dich, recordA,  recordB, codGravConferma,  d,  assistenza,  controlli,codErrore, cfDip,numMaxRighi);
		this.isDataNoMin2013 = isDataNoMin2013;
	}

	/**
	 * Each if block below is an independent rule, so several errors can be raised for the same row
	 * in one call. Two severities are used: codGravConferma for 6537, 6538 and 6545, and
	 * codGravDatiIncoerenti for the others. The method returns rc after the last call.
	 */
	protected int liquidaComponente(String modulo , String riga)
	{
		   String quadro = "DB";
		   // Overwrites the inherited cfDip with the employee code from DA001 of the same module,
		   // so every error raised for this row carries that module's employee.
		   cfDip = S("DA001" + CodiceLavoroDipendenteDA.cfDipendente.value()+ modulo );
		   int rc=0;
		   
		   	  // naturaIscritto and casella must not both be filled in; with both present, 6537
		   	  // points at naturaIscritto.
		   	  if( dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.naturaIscritto.value(),modulo) &&
		   	      dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.casella.value(),modulo) ) 
		   	  {    
		   		  rc = d.DIA(rc,codGravConferma, codFiscDichiarante, "6537", quadro+riga+CodicePrestazioni31_12_2000.naturaIscritto.value()+modulo,"","","",cfDip );
		   	  }
		   	  
		   	  // A naturaIscritto value of 1 requires the aliquota3 field, whose code comes from
		   	  // the CodiceAltroTfr set rather than CodicePrestazioni31_12_2000.
		   	  if(I(quadro+riga+CodicePrestazioni31_12_2000.naturaIscritto.value()+modulo)==1 &&
		   			!dich.esisteCampo(quadro, riga, CodiceAltroTfr.aliquota3.value(),modulo)) 
		   	  {    
		   		  rc = d.DIA(rc,codGravConferma, codFiscDichiarante, "6538", quadro+riga+CodiceAltroTfr.aliquota3.value()+modulo,"","","",cfDip );
		   	  }
		   	   
		   	  // A row with naturaIscritto needs at least one of the two amount fields.
		   	  if(dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.naturaIscritto.value(),modulo) && 
		   			  !dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.ammontare_erogato2013.value(),modulo) && 
		   			  !dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.erogato_anni_precedenti.value(),modulo) 
		   			   )
		   	  {    
		   		  rc = d.DIA(rc,codGravConferma, codFiscDichiarante, "6526", quadro+riga+CodicePrestazioni31_12_2000.naturaIscritto.value()+modulo,"","","",cfDip);
		   	  }
		  	  
		   	  // Example: both periodoCont_anni and periodoCont_mesi empty and
		   	  // ammontare_erogato2013 filled in gives 6348 on periodoCont_anni; filling in either
		   	  // period field, or leaving both amounts empty, skips it.
		   	  if(!dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.periodoCont_anni.value(),modulo) &&
		   		!dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.periodoCont_mesi.value(),modulo) &&
		   		 (dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.ammontare_erogato2013.value(),modulo) ||
		   		  dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.erogato_anni_precedenti.value(),modulo)))
		   	  {
		   		   rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6348", quadro+riga+CodicePrestazioni31_12_2000.periodoCont_anni.value()+modulo,"","","",cfDip );
		   	  }
		   	  
		   	  // Neither amount filled in raises 6381 whatever else the row contains, and passes
		   	  // the ammontare_erogato2013 value along.
		   	  if(!dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.ammontare_erogato2013.value(),modulo) && 
		   			  !dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.erogato_anni_precedenti.value(),modulo) )
		   	  {    
		   		  rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6381",quadro+riga+CodicePrestazioni31_12_2000.ammontare_erogato2013.value()+modulo, S(quadro+riga+CodicePrestazioni31_12_2000.ammontare_erogato2013.value()+modulo),"","",cfDip);
		   	  }

		   	  if(dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.ammontare_erogato2013.value(),modulo) && 
		   			!dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.naturaIscritto.value(),modulo) && 
		   			  !dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.casella.value(),modulo) )
		   	  {    
		   		  rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6527", quadro+riga+CodicePrestazioni31_12_2000.ammontare_erogato2013.value()+modulo,"","","",cfDip);
		   	  }
		   		  
		   	  // This check and the next require titolo and ammontare_erogato2013 to be filled in
		   	  // together: titolo alone gives 6144, the amount alone gives 6146.
		   	  if(dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.titolo.value(),modulo) && 
		   			  !dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.ammontare_erogato2013.value(),modulo) )
		   	  {    
		   		  rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6144",quadro+riga+CodicePrestazioni31_12_2000.titolo.value()+modulo, S(quadro+riga+CodicePrestazioni31_12_2000.titolo.value()+modulo),"","",cfDip);
		   	  }

		   	  if(!dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.titolo.value(),modulo) && 
		   			 dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.ammontare_erogato2013.value(),modulo) )
		   	  {    
		   		  rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6146",quadro+riga+CodicePrestazioni31_12_2000.titolo.value()+modulo, S(quadro+riga+CodicePrestazioni31_12_2000.titolo.value()+modulo),"","",cfDip);
		   	  }
		   	  
		   	  if(dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.erogato_anni_precedenti.value(),modulo) && isDataNoMin2013)
		   	  { 
		   		  rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6140",quadro+riga+CodicePrestazioni31_12_2000.erogato_anni_precedenti.value()+modulo, S(quadro+riga+CodicePrestazioni31_12_2000.erogato_anni_precedenti.value()+modulo),"","",cfDip);
		   	  }
		   	  
		   	  if(dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.erogato_anni_precedenti.value(),modulo) && 
		   			  !dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.naturaIscritto.value(),modulo) && 
		   			  !dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.casella.value(),modulo) )
		   	  {    
		   		  rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6528", quadro+riga+CodicePrestazioni31_12_2000.ammontare_erogato2013.value()+modulo,"","","",cfDip);
		   	  }
		   	  
		   	  // Example: an anno_ultima_erogazione of 2013 passes the >2012 test and raises 6141,
		   	  // while 2012 does not.
		   	  if(L(quadro+riga+CodicePrestazioni31_12_2000.anno_ultima_erogazione.value()+modulo  )>2012 )
		   	  {    
		   		 rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro+riga+CodicePrestazioni31_12_2000.anno_ultima_erogazione.value()+modulo,S(quadro+riga+CodicePrestazioni31_12_2000.anno_ultima_erogazione.value()+modulo),"","",cfDip);
		   	  }
		   	  
		   	  if(dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.anno_ultima_erogazione.value(),modulo) && 
		   		 !dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.erogato_anni_precedenti.value(),modulo) ) 
		   	  {    
		   		 rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6142", quadro+riga+CodicePrestazioni31_12_2000.anno_ultima_erogazione.value()+modulo,S(quadro+riga+CodicePrestazioni31_12_2000.anno_ultima_erogazione.value()+modulo),"","",cfDip);
		   	  }
		   	  
		   	  // 6357 needs all three conditions: no cf_sostituto, no casella, and at least one
		   	  // amount present.
		   	  if(!dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.cf_sostituto.value(),modulo) && 
		   		!dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.casella.value(),modulo) &&
		   	     (dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.ammontare_erogato2013.value(),modulo) ||
		   		  dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.erogato_anni_precedenti.value(),modulo) )
		   		)
		   	  {    
		   		 rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6357", quadro+riga+CodicePrestazioni31_12_2000.cf_sostituto.value()+modulo,S(quadro+riga+CodicePrestazioni31_12_2000.cf_sostituto.value()+modulo),"","",cfDip );
		   	  }
		   	  
		   	  if(dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.casella.value(),modulo) && 
		   		!dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.naturaIscritto.value(),modulo) &&
		   	    !dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.casella.value(),modulo)  
		   		)
		   	  {    
		   		 rc = d.DIA(rc,codGravConferma, codFiscDichiarante, "6545", quadro+riga+CodicePrestazioni31_12_2000.ammontare_erogato2013.value()+modulo,"","","",cfDip );
		   	  }
		   	  
		   	  // tfr_fondo is allowed only when naturaIscritto is 1 and titolo is "D". Example:
		   	  // naturaIscritto 1 with titolo "D" passes, while naturaIscritto 2, or titolo "A",
		   	  // raises 6382.
		   	  if(dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.tfr_fondo.value(),modulo) &&
		   	   (I(quadro+riga+CodicePrestazioni31_12_2000.naturaIscritto.value()+modulo)!=1 || 
		   	         !S(quadro+riga+CodicePrestazioni31_12_2000.titolo.value()+modulo ).equals("D"))
		   		)
		   	  {    
		   		 rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6382", quadro+riga+CodicePrestazioni31_12_2000.tfr_fondo.value()+modulo,S(quadro+riga+CodicePrestazioni31_12_2000.tfr_fondo.value()+modulo),"","",cfDip );
		   	  }

		return rc;
	}

}
