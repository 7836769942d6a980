package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.sco.common.v3.Util;
import it.zallavo.entrate.sco.liquidatori.v3.ModelloLiquidazione;

public class ModelloIVA21 extends ModelloLiquidazione implements Assistenza {
  boolean assistenza = false;
  public static String mod1 = "00000001";
  /**
   * This fills the VH rows 13 to 16 of module nMod from the VP credit or debit amounts and returns
   * the last diagnostic code.
   */
  private int precompilaVHdaVP(String nMod) {
    int rr, rc = 0;
    for (rr = 13; rr <= 16; rr++) {
      String nRiga = Util.formNum(3, rr);
      if (L("VH" + nRiga + "001" + nMod) > 0 && L("VH" + nRiga + "002" + nMod) > 0) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3197", "VH" + nRiga + "001" + nMod, "", "");
      }
      if (L("VH" + nRiga + "004" + nMod) > 0 && (L("VH" + nRiga + "001" + nMod) > 0 || L("VH" + nRiga + "002" + nMod) > 0 || L("VH" + nRiga + "003" + nMod) > 0)) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3410", "VH" + nRiga + "004" + nMod, "", "");
      }
      // The month checks run only when V1000001 of module 1 mentions VH. Rows 13 to 15 map to
      // months 10 to 12, and row 16 maps to the quarterly total.
      if (S("V1000001"+ mod1).contains("VH") && rr >= 13 && rr <= 16) {

        if (rr == 13) {
        	// rc is overwritten by each call, so only the last call's result is returned.
        	rc = controllaCreditoODebitoMese(rr, 10, 1,Integer.parseInt(nMod));
        	rc = controllaCreditoODebitoMese(rr, 10, 2,Integer.parseInt(nMod));
        }

        if (rr == 14) {
        	rc = controllaCreditoODebitoMese(rr, 11, 1,Integer.parseInt(nMod));
        	rc = controllaCreditoODebitoMese(rr, 11, 2,Integer.parseInt(nMod));
        }
        if (rr == 15) {
        	rc = controllaCreditoODebitoMese(rr, 12, 1,Integer.parseInt(nMod));
        	rc = controllaCreditoODebitoMese(rr, 12, 2,Integer.parseInt(nMod));
        }
        if (rr == 16) {
        	rc = controllaCreditoODebitoQuadrtoTrimestre(rr, 1,Integer.parseInt(nMod));
        	rc = controllaCreditoODebitoQuadrtoTrimestre(rr, 2,Integer.parseInt(nMod));
        }
      }  
    }
    return rc;
  }
  
  private int precompilaVVdaVP() {
	    int rr, rc = 0;
	    for (rr = 13; rr <= 16; rr++) {
	      String nRiga = Util.formNum(3, rr);
	      if (L("VV" + nRiga + "00100000001") > 0 && L("VV" + nRiga + "00200000001") > 0) {
	        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3197", "VV" + nRiga + "00100000001", "", "");
	      }
	      // Like precompilaVHdaVP, but on VV and always for module 1, gated by V1000002.
	      if (S("V1000002" + mod1).contains("VV") && rr >= 13 && rr <= 16) {

	        if (rr == 13) {
	        	rc = controllaCreditoODebitoMeseVV(rr, 10, 1,1);
	        	rc = controllaCreditoODebitoMeseVV(rr, 10, 2,1);
	        }

	        if (rr == 14) {
	        	rc = controllaCreditoODebitoMeseVV(rr, 11, 1,1);
	        	rc = controllaCreditoODebitoMeseVV(rr, 11, 2,1);
	        }
	        if (rr == 15) {
	        	rc = controllaCreditoODebitoMeseVV(rr, 12, 1,1);
	        	rc = controllaCreditoODebitoMeseVV(rr, 12, 2,1);
	        }
	        if (rr == 16) {
	        	rc = controllaCreditoODebitoQuadrtoTrimestreVV(rr, 1,1);
	        	rc = controllaCreditoODebitoQuadrtoTrimestreVV(rr, 2,1);
	        }
	      }  
	    }
	    return rc;
	  }

  private int liquidaVH(String nMod) {
    // currentSystem 0 enables the extra 3430 check below.
    boolean isAssistenza = d.getInf().currentSystem == 0;
    boolean esisteRiga = false;
    int rr, rc = 0;
    for (rr = 1; rr <= 16; rr++) {
      String nRiga = Util.formNum(3, rr);
      if (dich.esisteQuadroRigaModello("VH", nRiga, nMod)) {
        esisteRiga = true;
      } 
      if (L("VH" + nRiga + "001" + nMod) > 0 && L("VH" + nRiga + "002" + nMod) > 0) {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3197", "VH" + nRiga + "001" + nMod, "", "");
      }
      if (L("VH" + nRiga + "004" + nMod) > 0 && (L("VH" + nRiga + "001" + nMod) > 0
    		  || L("VH" + nRiga + "002" + nMod) > 0 || L("VH" + nRiga + "003" + nMod) > 0)) {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3410", "VH" + nRiga + "004" + nMod, "", "");
      }
    }
    // Code 1012 is raised when VH017001 is filled while VK001002 is above 11.
    if (L("VH017001" + nMod) > 0 && L("VK001002" + nMod) > 11) {
      rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1012",  "VH017001" + nMod, "", "");
    }
    // VH017001 and VH017002 must be filled together. Each missing side raises its own code against
    // the empty field.
    if (L("VH017002" + nMod) > 0 &&  L("VH017001" + nMod) == 0) {
      rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3182",  "VH017001" + nMod, "", "");
    }
	if (L("VH017002" + nMod) == 0 &&  L("VH017001" + nMod) > 0) {
      rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3183",  "VH017002" + nMod, "", "");
    }
	if (dich.esisteQuadroRigaModello("VH", "017", nMod)) {
		esisteRiga = true;
	}
	if (isAssistenza) {
		if (esisteRiga) {
			// In assistenza mode, VH000001 must not be present when any VH row from 1 to 16, or
			// row 17, exists.
			if (dich.esisteCampo("VH000001" + nMod)) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3430",  "VH000001" + nMod, "", "");
			}
		}
	}
	return rc;
  }

  private int controllaCreditoODebitoMese(int riga, int mese, int colonnaCampo, int modulo) {
	  int rc = 0;
	  boolean quadroMeseOTrimestrePresente = false, esisteMeseControllato = false;
	  String codCampo = "VH" + Util.formNum(3, riga) + Util.formNum(3, colonnaCampo) + Util.formNum(8, modulo);
	  String mod = null, codCreditoODebito = null;
	  double creditoODebito = 0.0;
	  if (dich.esisteQuadro("VP")) {
		  // First pass: record whether any VP module belongs to this VH module, ignoring modules
		  // where VP001004 is set.
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  if ((dich.esisteCampo("VP001001" + mod) || dich.esisteCampo("VP001002" + mod)) && !dich.esisteCampo("VP001004" + mod)) {
				  if (modulo == 1 && !dich.esisteCampo("VP001005" + mod)) {
					  quadroMeseOTrimestrePresente = true;
				  } else if (modulo > 1 && S("VP001005" + mod).equalsIgnoreCase(S("VA001001" + Util.formNum(8, modulo)))) {
					  quadroMeseOTrimestrePresente = true;
				  }
			  }
		  }
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  // Column 1 of VH is filled from VP014002 and column 2 from VP014001, so the columns
			  // swap relative to the VP field order.
			  if(colonnaCampo == 1) {
				  codCreditoODebito = "VP014002" + mod;
			  }else {
				  codCreditoODebito = "VP014001" + mod;
			  }
			  // Each VP value is rounded before the comparison, so a VP amount of 1234.4 gives
			  // 1234 in the VH field.
			  creditoODebito = D(codCreditoODebito);
			  creditoODebito = Math.round(creditoODebito);
			  // Module 1 takes only VP modules with neither VP001004 nor VP001005 set. A later
			  // module takes only VP modules whose VP001005 matches its own VA001001, compared
			  // ignoring case.
			  if (modulo == 1 && I("VP001001" + mod) == mese && !dich.esisteCampo("VP001004" + mod) && !dich.esisteCampo("VP001005" + mod)) {
				  // CAMPO VH PER TUTTI I MODULI
				  inserisciCampo(codCampo, creditoODebito);
				  if (L(codCampo) != creditoODebito) {
					  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1020", codCampo, S(codCampo), String.valueOf(creditoODebito));
				  }
				  esisteMeseControllato = true;
			  } else if (modulo > 1 && I("VP001001" + mod) == mese && dich.esisteCampo("VP001005" + mod) && S("VP001005" + mod).equalsIgnoreCase(S("VA001001" + Util.formNum(8, modulo)))) {
				  inserisciCampo(codCampo, creditoODebito);
				  if (L(codCampo) != creditoODebito) {
					  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1020", codCampo, S(codCampo), String.valueOf(creditoODebito));
				  }
				  esisteMeseControllato = true;
			  }
		  }
		  // Zero is written only when some VP module of this group exists but none is for the
		  // checked month. With no matching VP at all, the field is left untouched.
		  if (quadroMeseOTrimestrePresente && !esisteMeseControllato) {
			  inserisciCampo(codCampo, 0.0);
			  if (L(codCampo) != 0) {
				  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", codCampo, S(codCampo), "");
			  }
		  }
	  }
	  return rc;
  }
  
  private int controllaCreditoODebitoQuadrtoTrimestre(int riga, int colonnaCampo, int modulo) {
	  int rc = 0;
	  boolean quadroMeseOTrimestrePresente = false, piuModuliETrimestre = false, primoModuloETrimestre = false,esisteMese12Trimestre4=false;

	  String codCampo = "VH" + Util.formNum(3, riga) + Util.formNum(3, colonnaCampo) + Util.formNum(8, modulo);
	  String mod = null, codCreditoODebito = null;
	  double creditoODebito = 0.0, calcolato = 0.0;
	  if (dich.esisteQuadro("VP")) {
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  if ((dich.esisteCampo("VP001001" + mod) || dich.esisteCampo("VP001002" + mod)) && !dich.esisteCampo("VP001004" + mod)) {
				  if (modulo == 1 && !dich.esisteCampo("VP001005" + mod)) {
					  quadroMeseOTrimestrePresente = true;
				  } else if (modulo > 1 && S("VP001005" + mod).equalsIgnoreCase(S("VA001001" + Util.formNum(8, modulo)))) {
					  quadroMeseOTrimestrePresente = true;
				  }
			  }
			  if (I("VP001002" + mod) == 4 && I("VP001001" + mod) == 12 && !dich.esisteCampo("VP001004" + mod)) {
				  if (modulo == 1 && !dich.esisteCampo("VP001005" + mod)) {
					  esisteMese12Trimestre4 = true;
				  } else if (modulo > 1 && S("VP001005" + mod).equalsIgnoreCase(S("VA001001" + Util.formNum(8, modulo)))) {
					  esisteMese12Trimestre4 = true;
				  }
			  }
		  }
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  if(colonnaCampo == 1) {
				  codCreditoODebito = "VP014002" + mod;
			  }else {
				  codCreditoODebito = "VP014001" + mod;
			  }
			  creditoODebito = D(codCreditoODebito);
			  // Every VP module of the group with VP001002 of 4 or more is summed, and rounding
			  // happens only once after the loop. For example, 10.4 + 10.4 gives 21, not 20.
			  if (modulo == 1 && I("VP001002" + mod) >= 4 && !dich.esisteCampo("VP001004" + mod) && !dich.esisteCampo("VP001005" + mod)) {
				  // CAMPO VH PER TUTTI I MODULI
				  calcolato += creditoODebito;
				  primoModuloETrimestre = true;
			  } else if (modulo > 1 && I("VP001002" + mod) >= 4 && S("VP001005" + mod).equalsIgnoreCase(S("VA001001" + Util.formNum(8, modulo)))) {
				  calcolato += creditoODebito;
				  piuModuliETrimestre = true;
			  }
		  }
		  calcolato = Math.round(calcolato); 
		  // A VP module for month 12 with VP001002 of 4 forces the quarterly field to zero, even
		  // when quarterly amounts were summed.
		  if ((quadroMeseOTrimestrePresente && !primoModuloETrimestre && !piuModuliETrimestre) || esisteMese12Trimestre4) {
			  inserisciCampo(codCampo, 0.0);
			  if (L(codCampo) != 0) {
				  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", codCampo, S(codCampo), "");
			  }
		  } else if (primoModuloETrimestre || piuModuliETrimestre) {
			  inserisciCampo(codCampo, calcolato);
			  if (L(codCampo) != calcolato) {
				  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1020", codCampo, S(codCampo), String.valueOf(calcolato));
			  }
		  }
	  }

	  return rc;
  }
  
  private int controllaCreditoODebitoMeseVV(int riga, int mese, int colonnaCampo, int modulo) {
	  int rc = 0;
	  boolean esisteMeseControllato = false, esisteAlmenoUnQuadroConCasellaGruppo = false;
	  String codCampo = "VV" + Util.formNum(3, riga) + Util.formNum(3, colonnaCampo) + Util.formNum(8, modulo);
	  String mod = null, codCreditoODebito = null;
	  double creditoODebito = 0.0;
	  if (dich.esisteQuadro("VP")) {
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  // The VV checks look at VP modules with VP001004 set, the reverse of the VH checks,
			  // which skip them.
			  if (modulo == 1 && dich.esisteCampo("VP001004" + mod)) {
				  esisteAlmenoUnQuadroConCasellaGruppo = true;
			  } 
		  }
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  if(colonnaCampo == 1) {
				  codCreditoODebito = "VP014002" + mod;
			  }else {
				  codCreditoODebito = "VP014001" + mod;
			  }
			  creditoODebito = D(codCreditoODebito);
			  creditoODebito = Math.round(creditoODebito);
			  if (modulo == 1 && I("VP001001" + mod) == mese && dich.esisteCampo("VP001004" + mod) ) {
				  inserisciCampo(codCampo, creditoODebito);
				  if (L(codCampo) != creditoODebito) {
					  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1020", codCampo, S(codCampo), String.valueOf(creditoODebito));
				  }
				  esisteMeseControllato = true;
			  } 
		  }
		  if (esisteAlmenoUnQuadroConCasellaGruppo && !esisteMeseControllato) {
			  inserisciCampo(codCampo, 0.0);
			  if (L(codCampo) != 0) {
				  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", codCampo, S(codCampo), "");
			  }
		  }
	  }
	  return rc;
  }
  
  private int controllaCreditoODebitoQuadrtoTrimestreVV(int riga, int colonnaCampo, int modulo) {
	  int rc = 0;
	  boolean  esisteAlmenoUnQuadroConCasellaGruppo = false, primoModuloETrimestre = false,esisteMese12Trimestre4=false;
	  String codCampo = "VV" + Util.formNum(3, riga) + Util.formNum(3, colonnaCampo) + Util.formNum(8, modulo);
	  String mod = null, codCreditoODebito = null;
	  double creditoODebito = 0.0, calcolato = 0.0;
	  if (dich.esisteQuadro("VP")) {
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  if (modulo == 1 && dich.esisteCampo("VP001004" + mod)) {
				  esisteAlmenoUnQuadroConCasellaGruppo = true;
			  } 
			  // Unlike the VH version, this test does not depend on modulo. Any VP module for
			  // month 12 with VP001002 of 4 and VP001004 set counts.
			  if (I("VP001002" + mod) == 4 && I("VP001001" + mod) == 12 ) {
				  if (dich.esisteCampo("VP001004" + mod)) {
					  esisteMese12Trimestre4 = true;
				  } 
			  }
		  }
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  if(colonnaCampo == 1) {
				  codCreditoODebito = "VP014002" + mod;
			  }else {
				  codCreditoODebito = "VP014001" + mod;
			  }
			  creditoODebito = D(codCreditoODebito);
			  // Only VP modules with VP001004 set and no VP001001 month count toward the quarterly
			  // sum.
			  if (modulo == 1 && I("VP001002" + mod) >= 4 && dich.esisteCampo("VP001004" + mod) && !dich.esisteCampo("VP001001" + mod)) {
				  calcolato += creditoODebito;
				  primoModuloETrimestre = true;
			  } 
		  }
		  calcolato = Math.round(calcolato); 
		  // The sum is written only when at least one VP module has VP001004 set. That flag is set
		  // only for modulo 1.
		  if ((!primoModuloETrimestre && esisteAlmenoUnQuadroConCasellaGruppo) || esisteMese12Trimestre4) {
			  inserisciCampo(codCampo, 0.0);
			  if (L(codCampo) != 0) {
				  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", codCampo, S(codCampo), "");
			  }
		  } else if (primoModuloETrimestre && esisteAlmenoUnQuadroConCasellaGruppo) {
			  inserisciCampo(codCampo, calcolato);
			  if (L(codCampo) != calcolato) {
				  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1020", codCampo, S(codCampo), String.valueOf(calcolato));
			  }
		  }
	  }

	  return rc;
  }
  
  private int liquidaVJ(String mod) {
    int rc = 0;
    String nMod = Util.formNum(8, mod);
    long calc = 0;
	String codice = "VJ019002" + nMod;
	// Previously calculated VJ fields are cleared only in assistenza mode, before the sum is
	// rebuilt.
	if (assistenza) azzeraCalcolatiVJ(mod);
    // Rows 1 to 18 are summed from column 2 into VJ019002. Each row also gets an
    // imponibile/imposta check on columns 1 and 2.
    for (int rr = 1; rr < 19; rr++) {
      String nRiga = Util.formNum(3, rr);	  
	  calc += L("VJ" + nRiga + "002" + nMod);
      rc = controlloImponibileImposta("VJ" + nRiga, nMod, 1, 2, rc); 
    }
	// The total is written before the comparison, and code 1018 reports the stored value against
	// the sum.
	inserisciCampo(codice, calc);
	if (L(codice) != calc) 
	  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, L(codice), calc);
    return rc;
  }  
}
