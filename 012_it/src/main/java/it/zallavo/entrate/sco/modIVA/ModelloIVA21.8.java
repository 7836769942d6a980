package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.sco.common.v3.OrderedHashtable;
import it.zallavo.entrate.sco.common.v3.Util;
import it.zallavo.entrate.sco.liquidatori.v3.ModelloLiquidazione;

import java.util.Enumeration;
import java.util.Vector;

public class ModelloIVA21 extends ModelloLiquidazione implements Assistenza {
	public static String mod1 = "00000001";
	

	private int liquidaCongruenzaModuloVA( int rcAssistenza, String modulo) {
		// In the assistance system (currentSystem 0) the caller's severity is used, otherwise the
		// fixed incoherent-data severity; the same choice recurs in the other checks.
		int rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti;
		int rc = 0, i;
		// Module numbers are compared and concatenated as 8-digit zero-padded strings, so padding
		// must happen before any field code is built.
		modulo = Util.formNum( 8, modulo);
		String codice = "VA001001" + modulo, valore = "";
		boolean esistePIVA = dich.esisteCampo( codice);
		boolean continuaAttiv = dich.esisteCampo("VA001002" + modulo);
		boolean isPrimoModulo = modulo.equals( mod1);
		boolean isBase = isBase();
		if (isBase) {
			rc = verificaRigoInBase( rc, rcDgn, "VA", "001", modulo);
		} else {
			if (esistePIVA) {
			  // A VAT number on module 1 is always reported.
			  if (isPrimoModulo) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3299", codice, "", "");
			  else {
				String partitaIva = getPartitaIVA();
			    String vA001001 = S(codice);
			    // A later module may not repeat the declarant's own VAT number, except for the one
			    // literal value compared here.
			    if (vA001001.equals(partitaIva) && !vA001001.equals("13756881002")) 
				  rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3203", codice, partitaIva, "");
			  }
			} else if (continuaAttiv) {
			  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3252", "VA001002" + modulo, "", "");
			}
			
			codice = "VA001003" + modulo;
			// VA001003 conflicts with both a VAT number and the continuation flag; VA001004 is
			// checked only when VA001003 is absent.
			if (dich.esisteCampo( codice)) {
			  if (esistePIVA)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3269", codice, "", "");
			  if (continuaAttiv)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3270", codice, "", "");
			} else {
			  codice = "VA001004" + modulo;
			  if (dich.esisteCampo( codice))
			    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3296", codice, "", "");
			}
		}
		codice = "VA002001" + modulo;
		valore = S(codice);
		if (dich.esisteCampo(codice)) {
			// A valid activity code gets its description stored in field VA0020A1; an unknown code
			// is reported with severity 16.
			if (!Util.esisteCodAtt(valore)) {
			  rc = d.DIA(rc, 16, codFiscDichiarante, "1102", codice, valore, "");
			} else {
			  inserisciCampo( "VA0020A1" + modulo, Util.restituisciDescrizioneCodAtt(valore));
			}
		}

		// nonSoloVD lists the frames that, besides VD, make a later module need an activity code;
		// nonSoloVO does the same for module 1 and also counts VA itself.
		boolean nonSoloVD = false, nonSoloVO = false;
		if ( dich.esisteQuadroModulo("VC"+modulo) || dich.esisteQuadroModulo("VE"+modulo) ||
			 dich.esisteQuadroModulo("VF"+modulo) || dich.esisteQuadroModulo("VH"+modulo) ||
			 dich.esisteQuadroModulo("VJ"+modulo) || dich.esisteQuadroModulo("VK"+modulo) ||
			 dich.esisteQuadroModulo("VL"+modulo) || dich.esisteQuadroModulo("VO"+modulo) ) 
			nonSoloVD = true;
		if ( esisteQuadroVAModulo( modulo) || dich.esisteQuadroModulo("VB"+modulo) || dich.esisteQuadroModulo("VC"+modulo) ||
			 dich.esisteQuadroModulo("VD"+modulo) || dich.esisteQuadroModulo("VE"+modulo) || dich.esisteQuadroModulo("VF"+modulo) ||
			 dich.esisteQuadroModulo("VG"+modulo) || dich.esisteQuadroModulo("VH"+modulo) || dich.esisteQuadroModulo("VJ"+modulo) ||
			 dich.esisteQuadroModulo("VP"+modulo) || dich.esisteQuadroModulo("VQ"+modulo) ||
			 dich.esisteQuadroModulo("VK"+modulo) || dich.esisteQuadroModulo("VL"+modulo)) 
			nonSoloVO = true;
	    // codice still holds "VA002001" + modulo here; the activity code is required on module 1
	    // when any frame other than VO is present, and on later modules when any frame other than
	    // VD is present.
	    if (!dich.esisteCampo(codice))
	    	if (isPrimoModulo) {
			  if (nonSoloVO)  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3180", codice, "", "");
			} else 
              if (nonSoloVD) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3180", codice, "", "");
		if (isBase) {
		  rc = verificaRigoInBase( rc, rcDgn, "VA", "003", modulo);		
		  rc = verificaRigoInBase( rc, rcDgn, "VA", "004", modulo);		
		} else {
		  codice = "VA003001" + modulo;
		  int codiceCarica = getCodicecarica();
		  if (dich.esisteCampo( codice)) {
		    if (codiceCarica != 3 && codiceCarica != 4)
			  rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3322", codice, "", "");
			// The previous module number is rebuilt zero-padded to 8 digits, e.g. module
			// "00000003" checks "VA003001" + "00000002"; reached only when VA003001 exists, and
			// isPrimoModulo excludes module 1, so i is never 0.
			i = Integer.parseInt( modulo) - 1;
			  if (!isPrimoModulo && !dich.esisteCampo("VA003001" + Util.formNum( 8, i)))
				rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3324", codice, "", "");				
		  }
		}
		codice = "VA005";
		rc = controlloImponibileImposta( codice, modulo, 1, 2, rc);
		rc = controlloImponibileImposta( codice, modulo, 3, 4, rc);
		
	    if (isBase) {
	      rc = verificaRigoInBase( rc, rcDgn, "VA", "012", modulo);		
	    } else {
          codice = "VA012";
		  String codice1 = codice + "001" + modulo;
		  String codice2 = codice + "002" + modulo;
		  // Exactly one of the two VA012 fields filled: a missing second field is only a warning,
		  // a missing first one needs confirmation.
		  if (dich.contaValorizzati( new String[] { codice1, codice2 } ) == 1) {
				if (dich.esisteCampo( codice1))
				  rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, codFiscDichiarante, "3204", codice2, "", "");				
				else
			      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3205", codice1, "", "");				
		  }
          // The year in VA012001 must not be after the reference year of the return.
          if (L(codice1) > d.getInf().getAnnoRiferimento())
			  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3208", codice1, "", "");				
	    }
		
		codice = "VA016";
		rc= controllaCodiciImportiSospesi( modulo, rc, codice);

		return rc;
	}

	private int controllaCodiciImportiSospesi( String modulo, int rc, String codice) {
		String codice1 = null;
		Vector<Integer>  vetCodiciModulo = new Vector<Integer>();
		Integer valoreCodice1 = null;
		String codice2 = null;
		int i;
		// Codes and amounts come in pairs: odd column i is the code, column i+1 its amount, so
		// columns 001/002 through 017/018 give nine pairs.
		for (i = 1; i < 18; i += 2) {
			codice1 = codice + Util.formNum( 3, i) + modulo;											
			valoreCodice1 =I(codice1);
			codice2=(codice + Util.formNum(3,(i+1))+ modulo);
			
			// A code without an amount, or an amount without a code, is reported on the empty side
			// of the pair.
			if ( valoreCodice1 == 0 && L(codice2) > 0) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", codice1, S(codice1), "");				
			}
			if ( valoreCodice1 > 0 && L(codice2) == 0) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", codice2, S(codice2), "");				
			}
			// Empty codes are skipped so that several blank pairs are not taken as duplicates.
			if (valoreCodice1 == 0)
				continue;
			// On the first repeated code in the module the check stops, so later pairs are not
			// examined.
			if (vetCodiciModulo.contains( valoreCodice1)) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "5590", codice1, S(codice1), "");
				return rc;
			} else vetCodiciModulo.add( I(codice1));
		}
		return rc;
	}

	private int liquidaCongruenzaVO( int rcAssistenza) {
		int rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : 4;
		int rc = 0;
		String quadro = "VO";
		if (isNumModuliSuperioreASoggetti( quadro))
		  rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3216", quadro, "", "");
		return rc;
	}

	private int liquidaCongruenzaVC( int rcAssistenza) {
		boolean isAssistenza = d.getInf().currentSystem == 0;
		int rc = 0;
		String quadro = "VC";
		if (isBase())  rc = verificaQuadroInBase( rc, isAssistenza ? rcAssistenza : codGravDatiIncoerenti, quadro);								
		if (isNumModuliSuperioreASoggetti( quadro))
		  rc = d.DIA(rc, isAssistenza ? rcAssistenza : 4, codFiscDichiarante, "3217", quadro, "", "");
		return rc;
	}

	private int liquidaCongruenzaVG( int rcAssistenza) {
		boolean isAssistenza = d.getInf().currentSystem == 0;
		int rc = 0, mm,rr, maxMod;
		String quadro = "VG", nMod = "", nRiga = "";
		boolean presenteVG8 = false, presenteCol3o4 = false;
		maxMod = dich.maxModuliDaQuadro( "VG");
		if (isBase())  rc = verificaQuadroInBase( rc, isAssistenza ? rcAssistenza : 
											 codGravDatiIncoerenti, quadro);								
		for (mm = 1; mm <= maxMod; mm++) {
			nMod = Util.formNum( 8, mm);
			for (rr = 2; rr < 5; rr ++) {
				nRiga = Util.formNum( 3, rr);
				if (dich.esisteCampo( "VG" + nRiga + "003"  + nMod)||
					dich.esisteCampo( "VG" + nRiga + "004"  + nMod))
					presenteCol3o4 = true; 					
			}
		   // The flags accumulate across all VG modules, so any module with VG8 or columns 3/4 of
		   // rows 2-4 counts for the whole return.
		   if (dich.esisteCampo( "VG008001"  + nMod))
			  presenteVG8 = true; 					
		}
		// With VS and VG both present, VG must carry VG8 or columns 3/4; with VS but no VG frame
		// those values cannot exist, so the else branch reports only when VS is present and VG
		// data was found anyway.
		if (dich.esisteQuadro("VS") && dich.esisteQuadro( "VG")) {
			if (!presenteVG8 && !presenteCol3o4)
			  rc = d.DIA(rc, isAssistenza ? rcAssistenza : 4, 
				 	 codFiscDichiarante, "3421", quadro, "", "");
		 } else {
		   if (dich.esisteQuadro("VS") && (presenteVG8 || presenteCol3o4)) {
			  rc = d.DIA(rc, isAssistenza ? rcAssistenza : 4, 
				 	 codFiscDichiarante, "3422", quadro, "", "");
		   }
		 }
		 
		return rc;
	}

	private int liquidaCongruenzaVM( int rcAssistenza) {
		boolean isAssistenza = d.getInf().currentSystem == 0;
		int rc = 0;
		String quadro = "VM";
		if (isNumModuliSuperioreASoggetti( quadro))
			rc = d.DIA(rc, isAssistenza ? rcAssistenza : 4, codFiscDichiarante, "3219", quadro, "", "");
		if (isBase())  rc = verificaQuadroInBase( rc, isAssistenza ? rcAssistenza : 
											 codGravDatiIncoerenti, quadro);								
		return rc;
	}

	private int liquidaCongruenzaVH( int rcAssistenza) {
		boolean isAssistenza = d.getInf().currentSystem == 0;
		int rc = 0;
		String quadro = "VH";
		if (isNumModuliSuperioreASoggetti( quadro))
			rc = d.DIA(rc, isAssistenza ? rcAssistenza : 4, codFiscDichiarante, "3219", quadro, "", "");
		int ultimoMeseControllo;
		String codiceAcconto, codiceMetodo;
		boolean presenzaAcconto = false, presenzaMetodo = false;
		String currMod;
		for (int i = 1; i < dich.maxModuliDaQuadro("VH") + 1; i++) {
		 currMod = Util.formNum( 8, i);
		 // The last month comes from VK of the same module number; 12 or 13 means no advance
		 // method may be given, otherwise advance and method must both be present or both absent,
		 // and the advance may not be negative.
		 ultimoMeseControllo =I("VK001002" + currMod);	
		 codiceAcconto = "VH017001" + currMod;
		 codiceMetodo = "VH017002" + currMod;
		 presenzaAcconto = L(codiceAcconto) != 0;
		 presenzaMetodo = L(codiceMetodo) != 0;
		 if (ultimoMeseControllo == 12 || ultimoMeseControllo == 13) {
			if (presenzaMetodo)
			  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3373", codiceMetodo, "", "");
		 } else {
			if (presenzaMetodo && !presenzaAcconto)
			  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3182", codiceMetodo, "", "");
			if (presenzaAcconto && !presenzaMetodo)
			  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3183", codiceAcconto, "", "");
			if (L(codiceAcconto) < 0)
			  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3372", codiceAcconto, "", "");
		 }	
		 if (isBase()) rc = verificaCampoInBase( rc, isAssistenza ? rcAssistenza : 
				  codGravDatiIncoerenti, quadro + "016004"+ currMod);								
		}
		return rc;
	}

	private int liquidaCongruenzaVK( int rcAssistenza) {
		boolean isAssistenza = d.getInf().currentSystem == 0;
		int rc = 0;
		String quadro = "VK";
		if (isBase())  rc = verificaQuadroInBase( rc, isAssistenza ? rcAssistenza : 
											 codGravDatiIncoerenti, quadro);								
		if (isNumModuliSuperioreASoggetti( quadro))
		  rc = d.DIA(rc, isAssistenza ? rcAssistenza : 4, codFiscDichiarante, "3218", quadro, "", "");
		return rc;
	}

	private int liquidaCongruenzaModuloVE( int rcAssistenza, String modulo) {
		int rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : codGravConferma;
		int rc = 0, r;
		String codice;
		if (isBase()) {
		  for (r = 1; r<=11; r++) {
		    String numRiga = Util.formNum( 3, r);
			rc = verificaRigoInBase( rc, rcDgn, "VE", numRiga,   modulo);
		  }
		  rc = verificaRigoInBase( rc, rcDgn, "VE", Util.formNum( 3, 30),   modulo);
		  rc = verificaRigoInBase( rc, rcDgn, "VE", Util.formNum( 3, 34),   modulo);
		}
		// This value is overwritten at once and never read.
		codice = "VE031001" + modulo;
		// The severity switches here from confirmation, used for the base-row checks, to
		// incoherent data for the VE33 check.
		rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti;
		codice = "VE033001" + modulo;
		if (dich.esisteCampo(codice)) {
			// VE33 requires at least one of VF30 column 3, VF60 column 1 or VF60 column 2 in the
			// same module.
			if (!dich.esisteCampo("VF030003" + modulo) && !dich.esisteCampo("VF060001" + modulo) && !dich.esisteCampo("VF060002" + modulo))
			  rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3326", codice, "", "");
		}
		return rc;
	}

	private int liquidaCongruenzaModuloVJ( int rcAssistenza, String modulo) {
		int rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti;
		int rc = 0, r;
		String quadro = "VJ";
		if (isBase()) {			
			for (r = 1; r<=5; r++) {
			  String numRiga = Util.formNum( 3, r);
			  // Row 003 is left out of the base checks; rows 1-5 and 9-11 are checked.
			  if (!numRiga.equals("003"))
			    rc = verificaRigoInBase( rc, rcDgn, quadro, numRiga,   modulo);
			}
			for (r= 9; r <= 11; r++){
			  rc = verificaRigoInBase( rc, rcDgn, quadro, Util.formNum( 3, r),   modulo);
			}
		}			
		return rc;
	}

	private int liquidaCongruenzaVD( int rcAssistenza) {
		int rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti;
		int rc = 0, mm;
		if (isBase())  rc = verificaQuadroInBase( rc, rcDgn, "VD");								
		if (dich.esisteQuadro("VD") && dich.esisteQuadro("VK"))
		  rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3300", "VD      ", "", "");
		// The first-module VD001 must equal the sum of VL037001 across all VL modules, e.g. 100
		// and 250 require 350.
		String codice = "VD001001" + mod1;
	 	int maxMod = dich.maxModuliDaQuadro( "VL");
		long valoreRiporto = 0;
	 	for (mm = 1; mm <= maxMod; mm++) {
		 valoreRiporto += L("VL037001" + Util.formNum( 8, mm));
	  }
	 	long valoreDich = L(codice);
	 	if (valoreDich != valoreRiporto) {
	 		rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3369", codice, valoreDich,
	 				valoreRiporto);								
	 	}
		return rc;
	}
	
	private int liquidaCongruenzaVN( int rcAssistenza) {
		int rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti;
		int rc = 0, rr, mm, maxMod;
		String quadro = "VN", nMod = "", nRiga = "";
		boolean esisteModulo = false,	esisteProspetto = false;			
			
		maxMod = dich.maxModuliDaQuadro( quadro);
		if (dich.esisteQuadro("VS"))
			esisteProspetto = true;
		OrderedHashtable<String, Long> moduli_da_liquidare = determinaModuliVLSezII_III();
		int numeroModuli = moduli_da_liquidare.size();
		
 		if (isBase()) rc = verificaQuadroInBase( rc, codGravDatiIncoerenti, quadro);
		Enumeration<String> liquidati = null;
		for (mm = 1; mm <= maxMod; mm++) {
			nMod = Util.formNum( 8, mm);
				for (rr = 1; rr < 5; rr ++) {
					nRiga = Util.formNum( 3, rr);
					if (dich.esisteQuadroRigaModello(quadro+nRiga+ nMod)) {
						if (dich.esisteCampo(quadro+nRiga+"005"+nMod)) {
							// With a single module to settle, a filled column 5 is reported; with
							// several, its value, zero-padded to 8 digits, must match one of the
							// module keys.
							if (numeroModuli==1)						
								rc =d.DIA(rc, rcDgn, codFiscDichiarante, "3399", quadro+nRiga+"002"+nMod, "", "");
							else { 
								boolean moduloTrovato = false;
								String moduloL ="";
								liquidati = moduli_da_liquidare.keys();
								while (liquidati.hasMoreElements()) {
									moduloL = liquidati.nextElement();
									if (moduloL.equals( Util.formStr( 8, S(quadro+nRiga+"005"+nMod), '0', 'L'))) {
										moduloTrovato = true;
										break;
									}
								}
								if (!moduloTrovato) { 
									rc =d.DIA(rc, rcDgn, codFiscDichiarante, "3401", quadro+nRiga+"005"+nMod, "", "");
								}
							}
						} else {
							// With several modules to settle, a row that has neither column 2 nor
							// column 5 is reported.
							if (!dich.esisteCampo(quadro+nRiga+"002"+nMod) && numeroModuli>1)
								rc =d.DIA(rc, rcDgn, codFiscDichiarante, "3408", quadro+nRiga+"005"+nMod, "", "");
						}
					}
				}
		}
		return rc;
	}



	private int liquidaCongruenzaProspettoIva26PR( int rcAssistenza, String quadroProspetto) {
		int rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti;
		int rc = 0;	
		// VW028001 must equal calcolaVW30() plus VW028002 of module 1.
		long VWcalc = calcolaVW30();
		VWcalc += L("VW028002" + mod1);
		if (VWcalc != L("VW028001" + mod1))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", "VW028001" + mod1, L("VW028001" + mod1), VWcalc);						
		if (isBase())  rc = verificaQuadroInBase( rc, rcDgn, quadroProspetto);
		// The prospect frame is reported when the VAT number in VK001001 of module 1 differs from
		// the declarant's.
		if (dich.esisteQuadro(quadroProspetto))
			 if (!S("VK001001" + mod1).equals(getPartitaIVA()))	
			   rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3271", quadroProspetto, "", "");								
		return rc;
	}

}
