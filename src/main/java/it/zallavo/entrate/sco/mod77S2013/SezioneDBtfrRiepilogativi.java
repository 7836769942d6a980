/*
 * Checks one row of quadro DB within one module for internal consistency. Each failed check adds a
 * report through d.DIA, and the accumulated rc is returned. The report is tagged with the field
 * key and with cfDip, which is refreshed from DA001001 of the module before any check runs.
 * isTitoloGHL, fixed at construction, gates the checks on columns 491 and 495. Later checks depend
 * on row annotations BE/BF and on whether columns 509 and 510 are present.
 */
package it.zallavo.entrate.sco.mod77S2013;

import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.RecordParser;

public class SezioneDBtfrRiepilogativi extends Quadri77S
{
	/**
	 * Set once in the constructor. When true, any value present in column 491 or 495 raises 6042.
	 */
	private boolean isTitoloGHL = false;

	protected SezioneDBtfrRiepilogativi(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore, String cfDip, int numMaxRighi, boolean isTitoloGHL) 
	{
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore, cfDip, numMaxRighi);
		this.isTitoloGHL = isTitoloGHL;
	}
	
	protected int liquidaComponente(String modulo, String riga)
	{
		String quadro = "DB";
		int rc = 0;
		
		// cfDip is overwritten here, so every report from this row carries the module's DA001001
		// value rather than any earlier one.
		cfDip = S("DA001001" + modulo);
		if (dich.esisteCampo(quadro,riga,"491", modulo) && isTitoloGHL)
		{		
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,"6042", quadro + riga + "491" + modulo, S(quadro + riga + "491" + modulo),"","",cfDip);	
		}
		
		// Unless column 471 equals 1, columns A93 and A94 may not both be present (6390).
		if(L(quadro + riga + "471" + modulo) != 1)
		{
			if(dich.esisteCampo(quadro+riga+"A93"+modulo) && dich.esisteCampo(quadro+riga+"A94"+modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,"6390", quadro + riga + "A93" + modulo, "","","",cfDip);
		}
		// B93 and B94 each require their A counterpart (6391).
		if(dich.esisteCampo(quadro+riga+"B93"+modulo)&&!dich.esisteCampo(quadro+riga+"A93"+modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,"6391", quadro + riga + "B93" + modulo, S(quadro + riga + "B93" + modulo),"","",cfDip);
			
		if(dich.esisteCampo(quadro+riga+"B94"+modulo)&&!dich.esisteCampo(quadro+riga+"A94"+modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,"6391", quadro + riga + "B94" + modulo, S(quadro + riga + "B94" + modulo),"","",cfDip);
		
		if (dich.esisteCampo(quadro,riga,"495", modulo) && isTitoloGHL)
		{
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,"6042", quadro + riga + "495" + modulo, S(quadro + riga + "495" + modulo),"","",cfDip);
		}
		
		if(dich.esisteCampo(quadro + riga + "496" + modulo))
		{
			double comodoA = 0D;
			// Upper bound for 496: sixteen columns summed minus 495 and 504, floored at zero, plus
			// a 0.8 tolerance. For example, a sum of 1000 with 495=100 and 504=0 gives 900.8, so
			// 496=901 raises 6369.
			comodoA = Math.max(0D, D(quadro + riga + "424" + modulo) + D(quadro + riga + "428" + modulo) + D(quadro + riga + "430" + modulo)
				+ D(quadro + riga + "432" + modulo) + D(quadro + riga + "440" + modulo) + D(quadro + riga + "444" + modulo)
				+ D(quadro + riga + "449" + modulo) + D(quadro + riga + "451" + modulo) + D(quadro + riga + "459" + modulo)
				+ D(quadro + riga + "463" + modulo) + D(quadro + riga + "466" + modulo) + D(quadro + riga + "468" + modulo)
				+ D(quadro + riga + "473" + modulo) + D(quadro + riga + "475" + modulo) + D(quadro + riga + "481" + modulo)
				+ D(quadro + riga + "483" + modulo) - D(quadro + riga + "495" + modulo) - D(quadro + riga + "504" + modulo));
			if(D(quadro + riga + "496" + modulo) > Util.arrotondaDecimali(comodoA + 0.8, 2))
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6369", quadro + riga + "496" + modulo, S(quadro + riga + "496" + modulo), Util.arrotondaDecimali(comodoA + 0.8, 2), "", cfDip);
		}
		
		// With 478 absent and 471 not 1, 497 must equal 496 times the A93 (or A94) percentage
		// within 1. For example, 2000×25/100=500, so 497=501.5 raises 1018. A93 takes precedence,
		// and A94 is used only when A93 is absent.
		if (!dich.esisteCampo(quadro,riga,"478",modulo) && I(quadro + riga + "471" + modulo)!=1)
		{
		  double appo=D(quadro + riga + "496" + modulo);
		  double oper1 = Util.arrotondaDecimali( ( appo * D(quadro + riga + "A93" + modulo))/100D, 2);
		  double oper2 = Util.arrotondaDecimali( ( appo * D(quadro + riga + "A94" + modulo))/100D, 2);
		  if(dich.esisteCampo(quadro + riga + "A93" + modulo))
		  {
			  if(Math.abs(D(quadro + riga + "497" + modulo)-oper1) > 1D)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018", quadro + riga + "497" + modulo, S(quadro + riga + "497" + modulo), oper1, "", cfDip);
		  }
		  else if(dich.esisteCampo(quadro + riga + "A94" + modulo))
		  {
			  if(Math.abs(D(quadro + riga + "497" + modulo)-oper2) > 1D)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018", quadro + riga + "497" + modulo, S(quadro + riga + "497" + modulo), oper2, "", cfDip);
		  }
		}
		
		// 498 is reported (6085) when neither 459 nor 463 exists, or when 460 is "A".
		if((!dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"459","463"},modulo)||S(quadro+riga+"460"+modulo).equals("A")) && dich.esisteCampo(quadro+riga+"498"+modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6085", quadro + riga + "498" + modulo, S(quadro + riga + "498" + modulo),"","",cfDip);
		
		// Exact double comparison, so any difference between 499 and 403, however small, raises
		// 6482.
		if (!(D(quadro + riga + "499" + modulo) == D(quadro + riga + "403" + modulo)))
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6482",quadro + riga + "499" + modulo,D(quadro + riga + "499" + modulo),D(quadro + riga + "403" + modulo),"",cfDip);
		
		if(D(quadro+riga+"501"+modulo) > D (quadro+riga+"500"+modulo) )
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6091",quadro + riga + "501" + modulo,S(quadro + riga + "501" + modulo),"","",cfDip);
		
		// riga must be a numeric string, or parseInt throws NumberFormatException. The annotation
		// lookup covers just this row (r to r).
		int r=Integer.parseInt(riga);
		boolean isBEoBF = isAnnotazionePresente("BE", r, r, modulo) || isAnnotazionePresente("BF", r, r, modulo);
		// These two checks apply only when both 509 and 510 are absent. 500 needs 402 or a BE/BF
		// annotation (6483), and 502 needs 401 (6088).
		if(
			!dich.esisteCampo(quadro + riga + "509" + modulo) && !dich.esisteCampo(quadro + riga + "510" + modulo)
		)
		{
			if(!dich.esisteCampo(quadro + riga + "402" + modulo) && !isBEoBF
				&& dich.esisteCampo(quadro+riga+"500"+modulo))
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6483",quadro + riga + "500" + modulo,S(quadro + riga + "500" + modulo),"","",cfDip);
			
			if(!dich.esisteCampo(quadro + riga + "401" + modulo)
				&& dich.esisteCampo(quadro+riga+"502"+modulo))
		{
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6088",quadro + riga + "502" + modulo,S(quadro + riga + "502" + modulo),"","",cfDip);
		}
		}
		
		if(D(quadro+riga+"503"+modulo) > D(quadro+riga+"502"+modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6092",quadro + riga + "503" + modulo,S(quadro + riga + "503" + modulo),"","",cfDip);
		if(dich.esisteCampo(quadro+riga+"505"+modulo)&&!isBEoBF)
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6099",quadro + riga + "505" + modulo,S(quadro + riga + "505" + modulo),"","",cfDip);
		
		
		// 505 may not exceed 500+502−497 (floored at 0) by more than 1. For example,
		// 300+200−450=50, so 505=51.5 raises 6084. When 497 exceeds the sum, any 505 above 1 is
		// reported.
		double diff = Math.max(0,D(quadro+riga+"500"+modulo) + D(quadro+riga+"502"+modulo) - D(quadro+riga+"497"+modulo));
		double campo505 = D(quadro+riga+"505"+modulo);
		
		if(campo505>(diff+1))
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6084",quadro+riga+"505" + modulo, campo505,diff,"",cfDip);
		
		return rc;
	}
}
