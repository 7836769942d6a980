/*
 * Runs the checks for section "DA" of a declaration document and reports each problem through DIA,
 * giving a severity, a message code, the field key involved and the identifier value valueCfPerc.
 * liquidaComponente is the entry point and works through the fields in a fixed order: it reads the
 * identifier and, depending on currentSystem, checks it, copies header fields B* into row 001 with
 * inserisciSostituto, and runs the annulment and substitution checks when B10 or B11 is "1". It
 * then validates rows 001, 003 and 002, cross-checks row 002 against sections DB, DC, DF and DN,
 * and hands the municipality codes to FusioneComuni. Field keys join section, row, column and an
 * eight-digit module, for example "DA" + "002" + "009" + "00000001". State shared with the
 * inherited Quadro members (d, doc, quadro) is read throughout.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v5.CF;
import it.zallavo.entrate.dic.common.v5.CodiceFiscaleLegacy;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.sco.modCUR.ModelloCUR20;
import it.zallavo.entrate.dic.liquidatori2026.FusioneComuni;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Built for section "DA" through the constructor, so the inherited quadro used in the key
 * concatenations below is expected to hold that section code.
 */
public class QuadroDA extends Quadro implements ConstantCUR20 {

    @Override
    protected void liquidaComponente() {
        String cfDichiarante = S("B2").trim();
        // The two flags split the run by currentSystem: 0 sets assistenza and 1 sets controllo.
        // Any other value leaves both false, which skips the blocks guarded by either flag.
        boolean assistenza = d.getInf().currentSystem == 0;
        boolean controllo = d.getInf().currentSystem == 1;

        String cfSostitutoDA;
        String codCamCfPerc;
        String valueCfPerc;
        String riga;

        cfSostitutoDA = "DA00100100000001";
        codCamCfPerc = "DA00200100000001";
        // The identifier comes from DA999001 when currentSystem is 1 and from DA002001 otherwise.
        // It is trimmed before it is passed to every DIA call as the last argument.
        if (d.getInf().currentSystem == 1) {
            valueCfPerc = doc.dich.prendiValoreCampo("DA99900100000001");
        } else {
            valueCfPerc = doc.dich.prendiValoreCampo("DA00200100000001");
        }
        valueCfPerc = valueCfPerc.trim();
        // Only in controllo mode, the identifier from DA999001 is compared with DA002001 and code
        // 8035 is raised if they differ.
        if (controllo) {
            if (!valueCfPerc.equals(S("DA00200100000001"))) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "8035", "", "", "", "", valueCfPerc);
            }
        }
        
        if (controllo) {
            liquidaEsistenzaCTDB(valueCfPerc);
        }
        // Runs before the row 001 checks below, which read the same DA001 fields that this call
        // writes.
        inserisciSostituto();

        // Annulment and substitution checks run when either header flag is "1";
        // liquidaAnnullamentoSostituzione then tells the two cases apart.
        if(S("B10").equals("1") || S("B11").equals("1")) {
        	liquidaAnnullamentoSostituzione(valueCfPerc);
        }
        


        riga = "001";

        // The row 001 presence and format checks run only when currentSystem is 1.
        if (d.getInf().currentSystem == 1) {

            // One message at most comes from this chain: an empty code gives 1016, a code that
            // fails the legacy check gives 1013, and a valid code that differs from trimmed B2
            // gives 5012.
            if (S(cfSostitutoDA).trim().length() == 0) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", cfSostitutoDA, "", "", "", valueCfPerc);
            } else {
                if (!Util.controlloCFlegacy(S(cfSostitutoDA).trim())) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1013", cfSostitutoDA, "", "", "", valueCfPerc);
                } else {
                    if (!S(cfSostitutoDA).trim().equals(cfDichiarante)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "5012", cfSostitutoDA, "", "", "", valueCfPerc);
                    }
                }
                if (S("DA" + riga + "002" + "00000001").trim().length() == 0) {
                    DIA(d.getInf().WARNING_CONTROLLI, "1016", "DA" + riga + "002" + "00000001", "", "", "", valueCfPerc);
                }
                // The first name is checked only for a personal fiscal code, and the name match
                // runs only when that code is exactly 16 characters long. Any nonzero result from
                // verificaCongruenzaCFCognNome gives warning 5001.
                if (CodiceFiscaleLegacy.isCodiceFiscalePF(S(cfSostitutoDA).trim())) {
                    if (S("DA" + riga + "003" + "00000001").trim().length() == 0) {
                        DIA(d.getInf().WARNING_CONTROLLI, "1016", "DA" + riga + "003" + "00000001", "", "", "", valueCfPerc);
                    } else {
                        if (S(cfSostitutoDA).trim().length() == 16) {
                            int errore;
                            errore = ModelloCUR20.verificaCongruenzaCFCognNome(S(cfSostitutoDA).trim(),
                                    S("DA" + riga + "002" + "00000001").trim(),
                                    S("DA" + riga + "003" + "00000001").trim());
                            if (errore != 0) {
                                DIA(d.getInf().WARNING_CONTROLLI, "5001", cfSostitutoDA, "", "", "", valueCfPerc);
                            }
                        }
                    }
                }
            }
            if (!doc.dich.esisteCampo(quadro, riga, "004", "00000001")) {
                DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "004" + "00000001", "", "", "", valueCfPerc);
            }
            if (!doc.dich.esisteCampo(quadro, riga, "005", "00000001")) {
                DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "005" + "00000001", "", "", "", valueCfPerc);
            }
            if (doc.dich.esisteCampo(quadro, riga, "008", "00000001")) {
                if (!Util.isNumericoAssoluto(S(quadro + riga + "008" + "00000001").trim())) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1011", quadro + riga + "008" + "00000001", "", "", "", valueCfPerc);
                }
            }
            if (doc.dich.esisteCampo(quadro, riga, "009", "00000001")) {
                if (!S(quadro + riga + "009" + "00000001").trim().matches("\\s*|[a-zA-Z0-9._%\\-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}")) {
                    DIA(d.getInf().WARNING_CONTROLLI, "1019", quadro + riga + "009" + "00000001", "", "", "", valueCfPerc);
                }
            }
        }

        // Field 011 must be three characters and all digits. The two tests report separately, so
        // "1a" produces 1012 twice while "12a" produces it once.
        if (doc.esisteCampo("DA" + riga + "011" + "00000001")) {
            if (S("DA" + riga + "011" + "00000001").trim().length() != 3) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "DA" + riga + "011" + "00000001", "", "", "", valueCfPerc);
            }
            if (!Util.isNumericoAssoluto(S("DA" + riga + "011" + "00000001").trim())) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "DA" + riga + "011" + "00000001", "", "", "", valueCfPerc);
            }
        }

        riga = "003";
        if (!doc.dich.esisteCampo(quadro, riga, "002", "00000001")) {
            DIA(d.getInf().WARNING_CONTROLLI, "5011", quadro + riga + "002" + "00000001", "", "", "", valueCfPerc);
        }
        if (!doc.dich.esisteCampo(quadro, riga, "001", "00000001")) {
            DIA(d.getInf().WARNING_CONTROLLI, "5010", quadro + riga + "001" + "00000001", "", "", "", valueCfPerc);
        }

        // In assistenza mode, DA003001 is compared with the ddMMyyyy literal "01012019" and a
        // warning 7043 is raised if it is not on or after that date.
        if (assistenza) {
            if (!Util.isData1MaggioreUgualeData2(S("DA00300100000001"), "01012019")) {
                DIA(d.getInf().WARNING_CONTROLLI, "7043", quadro + "003001" + "00000001", "", "", "", valueCfPerc);
            }
        }

        // riga stays "002" for the rest of the method, so every later quadro + riga key refers to
        // row 002.
        riga = "002";
        if (!doc.dich.esisteCampo(quadro, riga, "001", "00000001")) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + "00000001", "", "", "", valueCfPerc);
        } else {
            if (!doc.dich.esisteCampo(quadro, riga, "002", "00000001")) {
                DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "002" + "00000001", "", "", "", valueCfPerc);
            }
            // The extra personal-data fields 003 to 007 are expected only when DA002001 holds a
            // personal fiscal code.
            if (CodiceFiscaleLegacy.isCodiceFiscalePF(S(quadro + riga + "001" + "00000001").trim())) {
                if (!doc.dich.esisteCampo(quadro, riga, "003", "00000001")) {
                    DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "003" + "00000001", "", "", "", valueCfPerc);
                }
                if (!doc.dich.esisteCampo(quadro, riga, "004", "00000001")) {
                    DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "004" + "00000001", "", "", "", valueCfPerc);
                }
                if (!doc.dich.esisteCampo(quadro, riga, "005", "00000001")) {
                    DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "005" + "00000001", "", "", "", valueCfPerc);
                }
                if (!doc.dich.esisteCampo(quadro, riga, "006", "00000001")) {
                    DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "006" + "00000001", "", "", "", valueCfPerc);
                }
                if (!doc.dich.esisteCampo(quadro, riga, "007", "00000001")) {
                    DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "007" + "00000001", "", "", "", valueCfPerc);
                }
                // The birth date in DA002005 is read as ddMMyyyy by position. The check runs only
                // when the code is 16 characters and the field exists. A shorter or non-digit
                // value skips the check.
                if (S(codCamCfPerc).trim().length() == 16 && doc.dich.esisteCampo("DA00200500000001")
                        && S("DA00200500000001").length() >= 8
                        && Util.isNumericoAssoluto(S("DA00200500000001").substring(0, 8))) {
                    int giorno = 0, mese = 0;
                    String anno = "", sesso = "";
                    int errore;
                    // Positional parse: "15031980" gives giorno 15, mese 3 and anno "1980". The
                    // sex comes unchanged from DA002004.
                    giorno = Integer.parseInt(S("DA00200500000001").substring(0, 2));
                    mese = Integer.parseInt(S("DA00200500000001").substring(2, 4));
                    anno = S("DA00200500000001").substring(4, 8);
                    sesso = S("DA00200400000001");
                    CF codfisc = new CF(S(codCamCfPerc).trim(), S("DA00200200000001").trim(),
                            S("DA00200300000001").trim(), anno, mese, giorno, sesso);
                    // CF validates the code against the surname, name, birth date and sex passed
                    // to it; any nonzero return code becomes warning 5001 on DA002001.
                    errore = codfisc.getCfCodiceRitorno();
                    if (errore != 0) {
                        DIA(d.getInf().WARNING_CONTROLLI, "5001", "DA00200100000001", "", "", "", valueCfPerc);
                    }
                }
            }
        }

        int codErrore;
        boolean esisteReddito;
        boolean esisteDB488cod5 = false;
        
        // The same condition becomes blocking when currentSystem is 1 and a warning otherwise.
        // This severity is used for 7041 and 7042.
        codErrore = (d.getInf().currentSystem == 1) ? d.getInf().BLOCCANTE_NO_BP : d.getInf().WARNING_CONTROLLI;
        
        if (doc.dich.esisteQuadro("DB")) {      
        	// Scans DB modules 1 to maxModuliDaQuadro, with keys built by Util.formNum(8, indmod)
        	// to match the eight-character module suffix. The flag is set if any existing module
        	// has both DB001488 and DB001484 and DB001484 equals 5.
        	for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("DB"); indmod++) {
                String modulo = Util.formNum(8, indmod);
                if (doc.dich.esisteModulo(modulo)) {
                	if (doc.dich.esisteCampo("DB", "001", "488", modulo) && doc.dich.esisteCampo("DB", "001", "484", modulo)) {
                		if(I("DB001484"+modulo) == 5) {
                    		esisteDB488cod5 = true;
                    	}
                    }	
                }        
            }
        }
        // Any of the listed DB row 001 fields, or a qualifying module found above, makes DA002009
        // expected; without it warning 5314 is raised.
        if ((doc.dich.esisteCampo("DB", "001", "030", "00000001")
                || doc.dich.esisteCampo("DB", "001", "031", "00000001")
                || doc.dich.esisteCampo("DB", "001", "033", "00000001")
                || doc.dich.esisteCampo("DB", "001", "034", "00000001")
                || doc.dich.esisteCampo("DB", "001", "500", "00000001")
                || doc.dich.esisteCampo("DB", "001", "501", "00000001") 
                || doc.dich.esisteCampo("DB", "001", "577", "00000001")
                || doc.dich.esisteCampo("DB", "001", "597", "00000001")
                || esisteDB488cod5)
                && !doc.dich.esisteCampo(quadro, riga, "009", "00000001")) {
            DIA(d.getInf().WARNING_CONTROLLI, "5314", "DA00200900000001", "", "", "", valueCfPerc);
        }
        // This is separate from the previous test, so a missing DA002009 can yield both 5314 and
        // 6022 when annotation "AA" is present.
        if(!doc.dich.esisteCampo(quadro, riga, "009", "00000001")) {
            UtilityCUR u = new UtilityCUR(d, doc);
            if(u.isAnnotazionePresente("AA")) {
            	DIA(d.getInf().WARNING_CONTROLLI, "6022", "DA00200900000001", "", "", "", valueCfPerc);
            }
        }

        

        esisteReddito = false;
        if (doc.dich.esisteCampo("DB", "001", "001", "00000001")
                || doc.dich.esisteCampo("DB", "001", "002", "00000001")) {
            esisteReddito = true;
        }
        // condizione1 holds when DB001003 is absent and at least one of DB001001, DB001002 or
        // DB001004 exists. When it does not hold, a DA002010 value of 1 is rejected with 7041.
        boolean condizione1 = !doc.dich.esisteCampo("DB", "001", "003", "00000001") &&
        						(esisteReddito || doc.dich.esisteCampo("DB", "001", "004", "00000001"))
        						;
        if (!condizione1){
        	if(I("DA00201000000001") == 1) {
        		DIA(codErrore, "7041", "DA00201000000001", "", "", "", valueCfPerc);
        	}
        }
        
        // condizione2 holds when at least one of DC, DF or DN is present and DB is absent. When it
        // does not hold, a DA002010 value of 2 is rejected with 7042.
        boolean condizione2 = (
                (doc.dich.esisteQuadro("DC")
                || doc.dich.esisteQuadro("DF"))
                || doc.dich.esisteQuadro("DN")) &&
                		 !doc.dich.esisteQuadro("DB")
                ;
        if(!condizione2) {
        	if(I("DA00201000000001") == 2) {
        		DIA(codErrore, "7042", "DA00201000000001", "", "", "",valueCfPerc);
        	}
        }

        boolean esisteDB = doc.dich.esisteQuadro("DB");
        // noZ compares DA002008 without trimming, so "Z " counts as not "Z".
        boolean noZ = !S("DA00200800000001").equals("Z");
        boolean isN = S("AU00100100000001").equals("N");
        
        // In currentSystem 0, the listed two-letter values in field 021 are blocked with 5024; the
        // same list is applied to field 025 further down.
        if (d.getInf().currentSystem == 0) {
        	if(doc.dich.esisteCampo(quadro, riga, "021", "00000001")) {
        		if (S(quadro + riga + "021" + "00000001").trim().equals("CI") ||
        			S(quadro + riga + "021" + "00000001").trim().equals("OG")||
        			S(quadro + riga + "021" + "00000001").trim().equals("OT")||
        			S(quadro + riga + "021" + "00000001").trim().equals("VS")) {
        			DIA(d.getInf().BLOCCANTE_NO_BP, "5024", "DA00202100000001", "", "", "", valueCfPerc);
        		}
        	}
        }
        
        // Address fields are required when DB exists with DB001021 and DA002008 is not "Z", or
        // whenever AU001001 is "N". A missing 020 or 021 gives 5006, and a missing 022 gives 5005,
        // reported on field 020 as a warning in assistenza mode and on field 022 as blocking
        // otherwise.
        if ((noZ && esisteDB && doc.dich.esisteCampo("DB", "001", "021", "00000001")) || isN) {
            if (!doc.dich.esisteCampo(quadro, riga, "020", "00000001")
                    || !doc.dich.esisteCampo(quadro, riga, "021", "00000001")) {
                DIA(d.getInf().WARNING_CONTROLLI, "5006", "DA00202000000001", "", "", "", valueCfPerc);
            }
            if (!doc.dich.esisteCampo(quadro, riga, "022", "00000001")) {
            	if (assistenza) {
                	DIA(d.getInf().WARNING_CONTROLLI, "5005", "DA00202000000001", "", "", "", valueCfPerc);
            	}else {
                	DIA(d.getInf().BLOCCANTE_NO_BP, "5005", "DA00202200000001", "", "", "", valueCfPerc);
            	}
            }
        }
        // Field 022 must be four characters and known to ComuniProvincia for the date value
        // 20190101. Both failures use 5007 and pass codCat as an extra argument.
        if (doc.dich.esisteCampo(quadro, riga, "022", "00000001")) {
        	String codCat =  S(quadro+riga+"022"+"00000001").trim();
        	if (codCat.length() != 4) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro+riga+"022"+"00000001", codCat, "", "", valueCfPerc);
        	}else {
        		if(!ComuniProvincia.esisteCodCatResidenza(codCat, 20190101)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro+riga+"022"+"00000001", codCat, "", "", valueCfPerc);
        		}
        	}
        }

        // Measures the first FusioneComuni pass and prints the elapsed milliseconds to standard
        // output.
        long start = System.currentTimeMillis();
        // The first pass works on target field 023 with the code from 022 and flag false. The
        // second pass below uses 027, 026 and flag true.
        FusioneComuni fc = new FusioneComuni(d, doc, "DA00202300000001", S("DA00202200000001"), false,valueCfPerc);
        fc.liquida();
        System.out.println("TEMPO FUSIONE COMUNE:" + (System.currentTimeMillis() - start));
        
        if (d.getInf().currentSystem == 0) {
        	if(doc.dich.esisteCampo(quadro, riga, "025", "00000001")) {
        		if (S(quadro + riga + "025" + "00000001").trim().equals("CI") ||
        			S(quadro + riga + "025" + "00000001").trim().equals("OG")||
        			S(quadro + riga + "025" + "00000001").trim().equals("OT")||
        			S(quadro + riga + "025" + "00000001").trim().equals("VS")) {
        			DIA(d.getInf().BLOCCANTE_NO_BP, "5024", "DA00202500000001", "", "", "", valueCfPerc);
        		}
        	}        		
        }
        
        // If field 024 is present, field 026 must be present too, otherwise 1016 is raised as
        // blocking.
        if (doc.dich.esisteCampo(quadro, riga, "024", "00000001")) {
            if (!doc.dich.esisteCampo(quadro, riga, "026", "00000001")) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "DA00202600000001", "", "", "", valueCfPerc);
            }
        }
        // Same length and existence test as for field 022, but checked against the date value
        // 20200101.
        if (doc.dich.esisteCampo(quadro, riga, "026", "00000001")) {
        	String codCat =  S(quadro+riga+"026"+"00000001").trim();
        	if (codCat.length() != 4) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro+riga+"026"+"00000001", codCat, "", "", valueCfPerc);
        	}else { 
        		if(!ComuniProvincia.esisteCodCatResidenza(codCat, 20200101)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro+riga+"026"+"00000001", codCat, "", "", valueCfPerc);
        		}
        	}
        }
        
        fc = new FusioneComuni(d, doc, "DA00202700000001", S("DA00202600000001"), true,valueCfPerc);
        fc.liquida();
        
        // If any of columns 040 to 043 is filled, column 044 is expected, otherwise warning 5009
        // is raised.
        if (doc.dich.esisteAlmenoUnCampo(quadro, riga,
                new String[] { "040", "041", "042", "043" }, "00000001")) {
            if (!doc.dich.esisteCampo(quadro, riga, "044", "00000001")) {
                DIA(d.getInf().WARNING_CONTROLLI, "5009", quadro + riga + "044" + "00000001", "", "", "", valueCfPerc);
            }
        }
        
    }


    /**
     * Runs only when neither B10 nor B11 exists and B25 is not "1". If section DB is present, B2
     * must be found in the BaseTelem sostituti table, otherwise 8021 is raised.
     */
    private void liquidaEsistenzaCTDB(String valueCfPerc) {
        if (!doc.esisteCampo("B10") && !doc.esisteCampo("B11") 
        		&& !S("B25").equals("1")) {
            if (doc.dich.esisteQuadro("DB")) {
                if (!BaseTelem.getInstance().getTabellaSostituti()
                        .esisteCodice(S("B2").trim())) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "8021", "", "", "", "", valueCfPerc);
                }
            } 
        }
    }

	/**
	 * Each required DA999 field has its own pair of codes. The assistenza variant names the field,
	 * while the other variant passes an empty field key.
	 */
	private void liquidaAnnullamentoSostituzione(String valueCfPerc) {
		boolean assistenza = d.getInf().currentSystem == 0;
		if(!doc.dich.esisteCampo("DA99900300000001")) {
            if(assistenza) {
            	DIA(d.getInf().BLOCCANTE_NO_BP, "7013", "DA99900300000001", "", "", "", valueCfPerc);
            }else {
            	DIA(d.getInf().BLOCCANTE_NO_BP, "7014", "", "", "", "", valueCfPerc);
            }
		}else if(!controllaProtocollo(S("DA99900300000001"))){
        	DIA(d.getInf().BLOCCANTE_NO_BP, "7023", "", "", "", "", valueCfPerc);	
		};
        
		
        if(!doc.dich.esisteCampo("DA99900400000001")) {
            if(assistenza) {
            	DIA(d.getInf().BLOCCANTE_NO_BP, "7015", "DA99900400000001", "", "", "", valueCfPerc);
            }else {
            	DIA(d.getInf().BLOCCANTE_NO_BP, "7016", "", "", "", "", valueCfPerc);	
            }
        }
        if (!doc.dich.esisteCampo("DA99900500000001")) {
            if(assistenza) {
            	DIA(d.getInf().BLOCCANTE_NO_BP, "7017", "DA99900500000001", "", "", "", valueCfPerc);
            }else {
            	DIA(d.getInf().BLOCCANTE_NO_BP, "7018", "", "", "", "", valueCfPerc);	
            }
		}else {
			// The required DA999005 value depends on the flags: B10 "1" with B11 "0" needs "A",
			// and B10 "0" with B11 "1" needs "S". With both flags "1", neither rule fires.
			if (S("B10").equals("1") && S("B11").equals("0") && !S("DA99900500000001").equals("A")) {
	            if(assistenza) {
	            	DIA(d.getInf().BLOCCANTE_NO_BP, "7019", "DA99900500000001", "", "", "", valueCfPerc);
	            }else {
	            	DIA(d.getInf().BLOCCANTE_NO_BP, "7020", "", "", "", "", valueCfPerc);	
	            }
			}
			if (S("B10").equals("0") && S("B11").equals("1") && !S("DA99900500000001").equals("S")) {
	            if(assistenza) {
	            	DIA(d.getInf().BLOCCANTE_NO_BP, "7021", "DA99900500000001", "", "", "", valueCfPerc);
	            }else {
	            	DIA(d.getInf().BLOCCANTE_NO_BP, "7022", "", "", "", "", valueCfPerc);	
	            }
			}
		}

        // Type "A" conflicts with any of the listed sections being present: this is a warning in
        // assistenza mode and blocking otherwise.
        if(S("DA99900500000001").equals("A")) {
        	if( doc.dich.esisteQuadro("DB") || doc.dich.esisteQuadro("DC")
                    || doc.dich.esisteQuadro("DF") || doc.dich.esisteQuadro("DN")
                    || doc.dich.esisteQuadro("AU") || doc.dich.esisteQuadro("LB")) {
                if (assistenza) {
                	DIA(d.getInf().WARNING_CONTROLLI, "7024", "", "", "", "", valueCfPerc);	
                } else{
            		DIA(d.getInf().BLOCCANTE_NO_BP, "7025", "", "", "", "", valueCfPerc);
           	 	}
        	}
        }
        
        // In currentSystem 1, type "S" needs at least one of the same sections, otherwise 8028 is
        // raised.
        if(d.getInf().currentSystem == 1) {
        	if(S("DA99900500000001").equals("S") 
        			&& !doc.dich.esisteQuadro("DB") 
            		&& !doc.dich.esisteQuadro("DC")
                    && !doc.dich.esisteQuadro("DF") 
                    && !doc.dich.esisteQuadro("DN")
                    && !doc.dich.esisteQuadro("AU") 
                    && !doc.dich.esisteQuadro("LB")
                    ) {
        	        DIA(d.getInf().BLOCCANTE_NO_BP, "8028", "", "", "", "", valueCfPerc);
        	}
        }
        
	}

    /**
     * Copies header values B* into row 001 and into DA003002. Field 002 takes B12 when that field
     * exists and falls back to B14.
     */
    public void inserisciSostituto() {
    	inserisciCampo("DA00100100000001", S("B2"));
    	if(doc.esisteCampo("B12")) {
    		inserisciCampo("DA00100200000001",S("B12"));
    	}else {
    		inserisciCampo("DA00100200000001",S("B14"));
    	}
    	inserisciCampo("DA00100300000001",S("B13"));
    	inserisciCampo("DA00100400000001",S("B32"));
        inserisciCampo("DA00100500000001",S("B33"));
        inserisciCampo("DA00100600000001",S("B34"));
        inserisciCampo("DA00100700000001",S("B35"));
        inserisciCampo("DA00100800000001",S("B16"));
        inserisciCampo("DA00100900000001",S("B15"));
        inserisciCampo("DA00101000000001",S("B36"));
        
        inserisciCampo("DA00300200000001",S("B26"));
    }

	
    // protocollo di 17 caratteri: AAMMGG hhmmss + progressivo di 5 cifre
    private boolean controllaProtocollo(String protocollo) {
        // Builds date and time parts from fixed positions and clears protOK on each failed test; a
        // false result makes the caller raise 7023.
        boolean protOK;
        String dataInizio = "01012020";
        String datafine = Util.getDataCorrente();
        String data_invio = "";
        String ora_invio =  "";
        String min_invio =  "";
        String sec_invio =  "";
        String num_invio =   "";
        protOK = true;
        // Length is tested on the trimmed value. The all-zero string is rejected before any
        // parsing.
        if(protocollo.trim().length() != 17 || protocollo.equals("00000000000000000")) {
        	protOK = false;
        }else {
        	// Rebuilt as ddMMyyyy with the century fixed at "20": "21031514302200007" gives data
        	// "15032021", ora "14", min "30", sec "22" and num "00007".
        	data_invio = protocollo.substring(4,6) + protocollo.substring(2,4) + "20" + protocollo.substring(0,2);
        	ora_invio = protocollo.substring(6,8);
        	min_invio = protocollo.substring(8,10);
        	sec_invio = protocollo.substring(10,12);
        	num_invio = protocollo.substring(12,17);
        
        	if(!Util.isNumericoAssoluto(data_invio) || data_invio.equals("00000000") || !Util.controlloData(data_invio)) {
        		protOK = false;
        	}
        	// Hours up to 47 are accepted; minutes and seconds are capped at 59.
        	if(!Util.isNumericoAssoluto(ora_invio) || Util.valoreDouble(ora_invio) > 47) {
        		protOK = false;
        	}
        	if(!Util.isNumericoAssoluto(min_invio) || Util.valoreDouble(min_invio) > 59) {
        		protOK = false;
        	}
        	if(!Util.isNumericoAssoluto(sec_invio) || Util.valoreDouble(sec_invio) > 59) {
        		protOK = false;
        	}
        	// The five-digit progressive number must be numeric and greater than zero.
        	if(!Util.isNumericoAssoluto(num_invio) || Util.valoreDouble(num_invio) == 0) {
        		protOK = false;
        	}

        	// The date range test runs only if every earlier test passed. It checks the send date
        	// against the span from "01012020" to the current date returned by
        	// Util.getDataCorrente.
        	if(protOK && !Util.isData1compresatraData2eData3(data_invio, dataInizio,datafine)) {
        		protOK = false;
        	}
        	
        }
		return protOK;
	}
    /**
     * Passes "DA" as the section code to Quadro together with the section named by the caller.
     */
    public QuadroDA(Trace trace, ContenutoDocumento contenuto, String quadroDaLiquidare) {
        super(trace, contenuto, "DA",quadroDaLiquidare);
    }

}
