/*
 * Computes and checks the RN section of a return: each RN field is derived from fields of other
 * sections (RA to RU, CE, EC, RK, RQ), passed to inserisciCampo, and compared with the declared
 * value, with any difference sent to DIA under a code such as 1017 or 1018. liquidaComponente is
 * the driver and walks RN rows in ascending order, because later rows read RN fields that earlier
 * steps have just passed to inserisciCampo. It calls liquidaCreditiEsteri, QuadroRM and
 * liquidaCreditiImpresa at the points where the RN rows they read are ready. When the ASSISTENZA
 * flag is set, liquidaRNAzzera first zeroes the computed RN fields and liquidaCoerenzaQuadri runs
 * cross-section checks. Field B17 switches many rows between full recomputation and an upper-bound
 * check, and soggettoOperativo, fixed at construction, gates the RS057-based floors and a few
 * rows.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2013.SezioneOperativita;

/**
 * Field codes are built as section letters, a three-digit row, a three-digit column and an
 * eight-digit module, so "RN" + "013" + "005" + mod1 addresses row 13, column 5 of module 1.
 */
public class QuadroRN extends Quadro {

  /**
   * Set by the constructor. When false, RN11 and RN12 are raised to at least RS057001 if RF or RG
   * exists, RN21 is forced to zero, and liquidaCoerenzaQuadri applies the RF050002 and RG030002
   * caps.
   */
  private boolean soggettoOperativo = false;

  /**
   * Runs QuadroCE and then derives RN024001. It must run after RN019001 and RN021001 are computed
   * in liquidaComponente, since it reads them as impostaLorda and impostaNetta; the RN024001 it
   * produces is summed into RN027001 afterwards.
   */
  private void liquidaCreditiEsteri() {
    double comodo = 0d;
    String nMod = "";
    String codice = "";
    // Controlli RN45 e RN51
    long complessivo = L("RN01300200000001") + L("RN01300300000001") + L("RN01300400000001") + L("RN01300500000001") + L("RN01400100000001");
    long impostaLorda = L("RN01900100000001");
    long impostaNetta = L("RN02100100000001");
    // A negative RN021001 is passed to QuadroCE as zero; e.g. -300 becomes 0.
    if (impostaNetta < 0) {
      impostaNetta = 0l;
    }
    Quadro q = new QuadroCE(d, doc, "CE", "UNI13_SezioneRedditiEsteri_CE", complessivo, impostaLorda, impostaNetta, ((InfUnico) d.getInf()).aliquote, "UNI13_SezioneRedditiEsteri_CE_comma6", true);
    q.liquida();
    // Controlli RN56 e RN58
    numMaxMod = (doc.dich.maxModuliDaQuadro("RS"));
    // Adds RS rows 58 to 60, columns 11 and 12, for every RS module. numMaxMod here is the
    // inherited field, since this class declares no such field.
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      nMod = Util.formNum(8, indmod); 
      for (int i = 58; i <= 60; i++) {
    	String nRiga = Util.formNum(3, i);
        comodo += L("RS" + nRiga + "011" + nMod) + L("RS" + nRiga + "012" + nMod);
      }
    }
    // RN024001 is the target. comodo keeps growing through the loops below, so every term must be
    // added before the comparison at the end.
    codice = "RN02400100000001";
    // CE026001 is read after QuadroCE has run.
    comodo += L("CE02600100000001"); // casella 4 sezione rediti esteri
    int numMaxModRL = doc.dich.maxModuliDaQuadro("RL");
    // i runs from 1 to numMaxModRL inclusive; with no RL modules nothing is added.
    for (int i = 1; i < numMaxModRL + 1; i++) {
      comodo += L("RL004004" + Util.formNum(8, i));
    }
    // RF57, RF58, RF60, RF63 e RG38, RG39, RG41, RG44
    comodo = comodo + L("RF05200200000001") + L("RG03300200000001");
    // RH20
    numMaxMod = doc.dich.maxModuliDaQuadro("RH");
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      nMod = Util.formNum(8, indmod);    
      comodo += L("RH019001" + nMod);
    }
    // righ 58,59,60 col 8 e 9 dei quadri RS
    numMaxMod = (doc.dich.maxModuliDaQuadro("RS"));
    // Second pass over RS rows 58 to 60, this time columns 8 and 9, so four columns of each of the
    // three rows end up in the total.
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
	    nMod = Util.formNum(8, indmod);    
   	    for (int indriga = 58; indriga <= 60; indriga++)
          comodo = comodo + L("RS" + Util.formNum(3, indriga) + "008" + nMod) + L("RS" + Util.formNum(3, indriga) + "009" + nMod);
    }
  
    // With B17 "3" only a declared value above the computed one is reported. With "1" or "0" the
    // computed value goes through inserisciCampo and any difference is reported. Any other B17
    // value leaves RN024001 unchecked.
    if (S("B17").equals("3")) {
      if (L(codice) > comodo) {
        DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
      }
    } else if (S("B17").equals("1") || S("B17").equals("0")) {
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
      }
    }
  }

  /**
   * Computes RN rows in form order, reading each new row from source sections or from RN rows
   * computed before it. Rows whose value is only bounded (RN013004, RN020001, RN032001, RN036001,
   * RN037001) are never inserted and are only compared.
   */
  @Override
  protected void liquidaComponente() {

    double comodo = 0d;
    String mod1 = "00000001";
    String codice = "";
    String quadro = "RN";
    Boolean trust = false;

    // The zeroing and the cross-section checks run before any RN row is computed, so every row
    // below is derived after them.
    if (((InfUnico) d.getInf()).ASSISTENZA) {
      liquidaRNAzzera();
      liquidaCoerenzaQuadri();
    }
    // trust is true only for B17 "3". In rows that use it, trust means the row is only checked
    // against an upper bound; otherwise the computed value is inserted and must match exactly.
    if (S("B17").equals("3")) {
      trust = true;
    }
    // RN01 e 02
    codice = "RN" + "001" + "001" + mod1;
    // RN001001 is RA052 columns 9 plus 10 of module 1.
    comodo = L("RA052009" + mod1)
             + L("RA052010" + mod1);
    if (!trust) {
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        // On the full path a mismatch is reported with BLOCCANTE_NO_BP; on the trust path an
        // excess is reported with CONFERMA.
        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
      }
    } else if (L(codice) > comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
    }

    // RN04
    codice = "RN" + "002" + "001" + mod1;
    comodo = L("RB035009" + mod1);
    if (!trust) {
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
      }
    } else if (L(codice) > comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
    }

    // RN05
    codice = "RN" + "003" + "001" + mod1;
    comodo = L("RC010001" + mod1);
    if (!trust) {
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
      }
    } else if (L(codice) > comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
    }
    // RN06
    codice = "RN" + "004" + "001" + mod1;
    comodo = L("RD016001" + mod1);
    if (!trust) {
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
      }
    } else if (L(codice) > comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
    }
    // RN07/10
    codice = "RN" + "005" + "001" + mod1;
    comodo = L("RE023001" + mod1);
    if (!trust) {
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        // Unlike the neighbouring rows, a mismatch here is reported with CONFERMA on both paths.
        DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
      }
    } else if (L(codice) > comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
    }
    // RN11
    codice = "RN" + "006" + "001" + mod1;
    comodo = L("RF051001" + mod1);
    // For a subject that is not operational and has an RF section, the value is raised to
    // RS05700100000001 when that is larger; e.g. RF051001 = 4000 and RS057001 = 6000 give 6000.
    if (!soggettoOperativo && doc.esisteQuadro("RF")) {  
    	comodo=Math.max(comodo, L("RS05700100000001"));
    } 
    // B17 is tested value by value here: "3" only caps; "1" and "0" insert, with "1" reporting a
    // mismatch under CONFERMA and "0" under BLOCCANTE_NO_BP. Any other value leaves the row
    // untouched.
    if (S("B17").equals("3")) {
      if (L(codice) > comodo) {
        DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
      }
    }
    if (S("B17").equals("1")) {
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
      }
    }
    if (S("B17").equals("0")) {
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
      }
    }
    // RN12
    codice = "RN" + "007" + "001" + mod1;
    comodo = L("RG032001" + mod1);
    // Same floor as RN11, applied when RG exists; here both "1" and "0" report mismatches with
    // CONFERMA.
    if (!soggettoOperativo && doc.esisteQuadro("RG")) {  
    	comodo=Math.max(comodo, L("RS05700100000001"));
    }  
    if (S("B17").equals("3")) {
      if (L(codice) > comodo) {
        DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
      }
    }
    if (S("B17").equals("1")) {
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
      }
    }
    if (S("B17").equals("0")) {
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
      }
    }
    // RN13
    codice = "RN" + "008" + "001" + mod1;
    comodo = L("RH016001" + mod1);
    if (!trust) {
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
      }
    } else if (L(codice) > comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
    }
    // RN16
    codice = "RN" + "009" + "001" + mod1;
    int numMaxModRL = doc.dich.maxModuliDaQuadro("RL");
    comodo = 0d;
    // Sums RL004 column 2 over all RL modules, then adds RL003002 of module 1 only.
    for (int i = 1; i < numMaxModRL + 1; i++)
      comodo += L("RL004002" + Util.formNum(8, i));
    comodo += L("RL003002" + mod1);
    if (!trust) {
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
      }
    } else if (L(codice) > comodo) {
      // The trust path uses code 1027 instead of 1017 here, as it does in RN18, RN19 and RN25.
      DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
    }
    // RN18
    codice = "RN" + "010" + "001" + mod1;
    comodo = L("RL021001" + mod1);
    if (!trust) {
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
      }
    } else if (L(codice) > comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
    }
    // RN19
    codice = "RN" + "011" + "001" + mod1;
    long redditoRT = 0;
    // maxModuliDaQuadro is called again on each iteration. RT036001 is summed over all RT modules,
    // while RT043001 is taken from module 1 only.
    for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RT"); indmod++) {
      redditoRT += L("RT036001" + Util.formNum(8, indmod));
    }
    comodo = redditoRT + L("RT043001" + mod1);
    if (!trust) {
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
      }
    } else if (L(codice) > comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
    }

    // RN20
    codice = "RN" + "013" + "001" + mod1;
    // RH007001 plus the largest of RS057001, RF044001 and RG025001; e.g. 100 + max(500, 300, 800)
    // = 900. It is inserted whatever B17 holds.
    comodo = L("RH007001" + mod1) + Math.max(Math.max(L("RS057001" + mod1), L("RF044001" + mod1)), L("RG025001" + mod1));
    inserisciCampo(codice, comodo);
    if (L(codice) != comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
    }
    // RN21
    codice = "RN" + "013" + "002" + mod1;
    // Operational subjects get RG027001 + RH014001; all others get zero. The value is inserted
    // whatever B17 holds.
    if (soggettoOperativo) {
      comodo = L("RG027001" + mod1) + L("RH014001" + mod1);
    } else {
      comodo = 0d;
    }
    inserisciCampo(codice, comodo);
    if (L(codice) != comodo) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
    }
    // RN23
    codice = "RN" + "013" + "004" + mod1;
    // RN rows 3, 4, 6 and 7 plus RH014002, floored at zero and then capped by RS084004. RN013004
    // is never inserted; only a declared value above this cap is reported.
    comodo = L("RN" + "003" + "001" + mod1)
             + L("RN" + "004" + "001" + mod1)
             + L("RN" + "006" + "001" + mod1)
             + L("RN" + "007" + "001" + mod1)
             + L("RH014002" + mod1);
    if (comodo < 0)
      comodo = 0.0d;
    comodo = Math.min(L("RS084004" + mod1), comodo); // <---- minimo tra RN23 e RS84col 4 totale
    if (L(codice) > comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
    }
    // RN24
    codice = "RN" + "013" + "005" + mod1;
    // RN rows 1 to 12 column 1, less RN013002. These are the values inserted above, or the
    // declared ones on the B17 "3" path.
    comodo = L("RN" + "001" + "001" + mod1)
             + L("RN" + "002" + "001" + mod1)
             + L("RN" + "003" + "001" + mod1)
             + L("RN" + "004" + "001" + mod1)
             + L("RN" + "005" + "001" + mod1)
             + L("RN" + "006" + "001" + mod1)
             + L("RN" + "007" + "001" + mod1)
             + L("RN" + "008" + "001" + mod1)
             + L("RN" + "009" + "001" + mod1)
             + L("RN" + "010" + "001" + mod1)
             + L("RN" + "011" + "001" + mod1)
             + L("RN" + "012" + "001" + mod1)
             - L("RN" + "013" + "002" + mod1);
    // If RN013001 is zero, RN013003 and RN013004 are subtracted directly. Otherwise the sum is
    // first raised to at least RN013001; e.g. sum 10000, RN013001 = 12000, RN013003 = 500,
    // RN013004 = 1000 give 12000 - 1500 = 10500.
    if (L("RN" + "013" + "001" + mod1) == 0) {
      comodo = comodo
               - L("RN" + "013" + "003" + mod1)
               - L("RN" + "013" + "004" + mod1);
    } else {
      comodo = Math.max(comodo, L("RN" + "013" + "001" + mod1))
               - L("RN" + "013" + "003" + mod1)
               - L("RN" + "013" + "004" + mod1);
    }
    inserisciCampo(codice, comodo);
    if (L(codice) != comodo) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
    }
    // RN25
    codice = "RN" + "015" + "001" + mod1;
    // The smaller of RN013005 + RN014001 and RS032001, floored at zero; e.g. 8000 + 2000 against
    // 6000 gives 6000.
    comodo = Math.min(L("RN" + "013" + "005" + mod1) + L("RN" + "014" + "001" + mod1), L("RS032001" + mod1));
    if (comodo < 0)
      comodo = 0.0d;
    if (!trust) {
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
      }
    } else if (L(codice) > comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
    }
    // RN26
    codice = "RN" + "016" + "001" + mod1;
    long calcolato = 0l;
    // What RN015001 leaves of RN013005 + RN014001, never negative; continuing the example, 10000 -
    // 6000 = 4000.
    comodo = Math.max(0, L("RN" + "013" + "005" + mod1) + L("RN" + "014" + "001" + mod1) - L("RN" + "015" + "001" + mod1));
    inserisciCampo(codice, comodo);
    if (L(codice) != comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo);
    }

    // When RN016001 is zero or less, the RN017 and RN018 fields are passed to inserisciCampo as
    // zero, and for rows 17 and 18 an existing column 1 field is reported with 5318. Otherwise the
    // two rows are derived from each other.
    if (L(codice) <= 0) {
      inserisciCampo("RN" + "017" + "001" + mod1, 0d);
      inserisciCampo("RN" + "017" + "003" + mod1, 0d);
      inserisciCampo("RN" + "018" + "001" + mod1, 0d);
      inserisciCampo("RN" + "018" + "002" + mod1, 0d);

      for (int r = 17; r <= 18; r++) {
        String riga = Util.formNum(3, r);
        if (doc.dich.esisteCampo("RN" + riga + "001" + mod1)) {
          DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5318", "RN" + riga + "001" + mod1, S("RN" + riga + "001" + mod1), "");
        }
      }
    } else {
      // RN27RN28
      codice = "RN" + "017" + "001" + mod1;
      // Uses the RN018001 value read before RN018001 itself is recomputed below; e.g. RN016001 =
      // 4000 and RN018001 = 1500 give 2500.
      calcolato = L("RN" + "016" + "001" + mod1) - L("RN" + "018" + "001" + mod1);
      if (calcolato < 0) {
        calcolato = 0;
      }
      inserisciCampo(codice, calcolato);
      if (D(codice) != calcolato) {
        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
      }
      // RN29RN30
      codice = "RN" + "018" + "001" + mod1;
      // RN016001 less the new RN017001, so with consistent inputs the two rows split RN016001
      // exactly: 4000 - 2500 = 1500.
      calcolato = L("RN" + "016" + "001" + mod1) - L("RN" + "017" + "001" + mod1);
      if (calcolato < 0) {
        calcolato = 0;
      }
      inserisciCampo(codice, calcolato);
      if (D(codice) != calcolato) {
        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
      }
      // mostro il conflitto tra RN27 e RN29 se ci sono
      String diagnCampo = codice;
      String diagnDich = S(codice);
      codice = "RN" + "016" + "001" + mod1;
      // Checks that RN017001 + RN018001 adds back to RN016001. By default 5319 names RN018001 with
      // its declared text and the sum as the computed value. Under ASSISTENZA it names RN017001,
      // with the sum as the declared text and RN016001 as the computed value.
      calcolato = L("RN" + "017" + "001" + mod1) + L("RN" + "018" + "001" + mod1);
      double diagnCalc = calcolato; 
      if (((InfUnico) d.getInf()).ASSISTENZA) {
        diagnCampo = "RN" + "017" + "001" + mod1;
        diagnDich = Util.format(calcolato);
        diagnCalc = D(codice);
      } 
      
      if (D(codice) != calcolato) {
        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5319", diagnCampo, diagnDich, diagnCalc);
      }
    }
    // RN33
    codice = "RN" + "017" + "002" + mod1;
    // 27.5% of RN017001, rounded; 10000 gives 2750. A difference of up to 1 from the declared
    // value is tolerated.
    comodo = Math.round(D("RN" + "017" + "001" + mod1) * 0.275d);
    inserisciCampo(codice, comodo);
    if (Math.abs(D(codice) - comodo) > 1) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
    }
    // RN36
    if (L("RN" + "018" + "001" + mod1) == 0 && D("RN" + "018" + "002" + mod1) != 0) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1016", "RN" + "018" + "001" + mod1, "", "");
    }
    if (D("RN" + "018" + "002" + mod1) == 0 && L("RN" + "018" + "001" + mod1) != 0) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1016", "RN" + "018" + "002" + mod1, "", "");
    }
    // RN37
    codice = "RN" + "018" + "003" + mod1;
    // RN018002 applied as a percentage of RN018001; 1500 at 4 gives round(1500 * 0.04) = 60, with
    // the same tolerance of 1.
    comodo = Math.round(D("RN" + "018" + "001" + mod1) * (D("RN" + "018" + "002" + mod1) / 100d));
    inserisciCampo(codice, comodo);
    if (Math.abs(D(codice) - comodo) > 1) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, S(codice), comodo);
    }
    // RN38
    codice = "RN" + "019" + "001" + mod1;
    // RN017002 + RN018003; e.g. 2750 + 60 = 2810.
    comodo = L("RN" + "017" + "002" + mod1) + L("RN" + "018" + "003" + mod1);
    inserisciCampo(codice, comodo);
    if (L(codice) != comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo);
    }
    double totImposta = L("RN" + "019" + "001" + mod1);
    // RN39
    codice = "RN" + "020" + "001" + mod1;
    // Only a cap: 30% of RN019001, rounded, so 2810 gives 843. RN020001 is not inserted.
    comodo = Math.round(totImposta * 0.3d);
    if (L(codice) > comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
    }
    // RN40
    codice = "RN" + "020" + "002" + mod1;
    comodo = L("RS066006" + mod1);
    inserisciCampo(codice, comodo);
    if (L(codice) != comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo);
    }
    // RN41
    codice = "RN" + "020" + "003" + mod1;
    // The smaller of RN019001 and RN020001 + RN020002 + 19% of RS043001 rounded; e.g. min(2810,
    // 843 + 0 + round(1000 * 0.19)) = min(2810, 1033) = 1033.
    comodo = Math.min(L("RN" + "019" + "001" + mod1), L("RN" + "020" + "001" + mod1) + L("RN" + "020" + "002" + mod1) + Math.round(L("RS043001" + mod1) * 0.19d));
    inserisciCampo(codice, comodo);
    if (L(codice) != comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo);
    }
    // RN42
    codice = "RN" + "021" + "001" + mod1;
    // RN019001 less RN020003, floored at zero; 2810 - 1033 = 1777. Both liquidaCreditiEsteri and
    // RN025001 read this value.
    comodo = L("RN" + "019" + "001" + mod1) - L("RN" + "020" + "003" + mod1);
    if (comodo < 0) {
      comodo = 0;
    }
    inserisciCampo(codice, comodo);
    if (L(codice) != comodo) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
    }
    // RN43
    if (L("RN" + "023" + "001" + mod1) > L("RN" + "014" + "001" + mod1)) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "5315", "RN" + "023" + "001" + mod1, S("RN" + "023" + "001" + mod1), "");
    }
    // chiamare liquidazione quadro CE
    liquidaCreditiEsteri();
    // chiamare liquidazione quadro RM
    Quadro quadroRM = new QuadroRM(d, doc, "RM");
    quadroRM.liquida();
    // RN45
    codice = "RN" + "025" + "001" + mod1;
    comodo = 0.0;
    numMaxMod = doc.dich.maxModuliDaQuadro("RS");
    String riga = "067";
    int nRiga = 0;
    // Sums RS067 column 6 over all RS modules and counts how many modules hold an RS067 row. nRiga
    // sets the bound checked below.
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      String numMod = Util.formNum(8, indmod);
      comodo += L("RS" + riga + "006" + numMod);
      if (doc.dich.esisteQuadroRigaModello("RS" + riga + numMod)) {
        nRiga++;
      }
    }
    // The RS total is capped at RN021001 before insertion; e.g. 2500 against 1777 gives 1777.
    comodo = Math.min(comodo, L("RN" + "021" + "001" + mod1));
    inserisciCampo(codice, comodo);
    long dichiarato = L(codice);
    if (dichiarato != comodo) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
    }
    // dichiarato is read right after inserisciCampo and is also compared with RN025002.
    if (dichiarato > L("RN" + "025" + "002" + mod1)) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), L("RN" + "025" + "002" + mod1));
    }
    comodo = 16000 + nRiga;
    // The declared value may not exceed 16000 plus the number of RS067 rows.
    if (dichiarato > comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
    }
    // RN46
    codice = "RN" + "026" + "002" + mod1;
    if (L(codice) < L("RN" + "026" + "001" + mod1)) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1401", codice, S(codice), L("RN" + "026" + "001" + mod1));
    }
    // RN47
    codice = "RN" + "026" + "002" + mod1;
    // Lower bound for RN026002: RL004005 over all RL modules plus the listed module-1 fields,
    // RN026001 among them. It is checked only when B17 is "0" or "1".
    comodo = 0d;
    for (int i = 1; i < numMaxModRL + 1; i++)
      comodo += L("RL004005" + Util.formNum(8, i));
    // RE24, RH17, RL21, RT48, RF71, RG42, RS13
    comodo += L("RE024001" + mod1)
              + L("RH017001" + mod1)
              + L("RL003003" + mod1)
              + L("RL022001" + mod1)
              + L("RN026001" + mod1)
              + L("RT048001" + mod1)
              + L("RF052003" + mod1)
              + L("RG033003" + mod1)
              + L("RS013002" + mod1);
    if ((S("B17").equals("0") || S("B17").equals("1")) && L("RN026002" + mod1) < comodo) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5266", codice, S(codice), comodo);
    }
    // RN48
    codice = "RN" + "027" + "001" + mod1;
    // Sum of RN023001, RN024001, RN025002 and RN026002.
    comodo = L("RN" + "023" + "001" + mod1)
             + L("RN" + "024" + "001" + mod1)
             + L("RN" + "025" + "002" + mod1)
             + L("RN" + "026" + "002" + mod1);
    inserisciCampo(codice, comodo);
    if (L(codice) != comodo) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
    }
    // RN49
    codice = "RN" + "028" + "001" + mod1;
    // RN021001 + RN022001 - RN027001, with no floor. liquidaCreditiImpresa, called next, branches
    // on the sign of this value.
    comodo = L("RN" + "021" + "001" + mod1) + L("RN" + "022" + "001" + mod1) - L("RN" + "027" + "001" + mod1);
    inserisciCampo(codice, comodo);
    if (L(codice) != comodo) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
    }
    // chiamare liquidaCreditiImprese
    liquidaCreditiImpresa(); 
    // RN55
    codice = "RN" + "032" + "001" + mod1;
    // Only a cap: RN030001 less RN031001, never negative. RN032001 is not inserted.
    comodo = Math.max(0, L("RN" + "030" + "001" + mod1) - L("RN" + "031" + "001" + mod1));
    if (L(codice) > comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
    }
    // RN56
    codice = "RN" + "033" + "004" + mod1;
    comodo = 0;
    // From here numMaxMod is a local that shadows the inherited field. RS061004 counts only in
    // modules whose RS061002 equals 1.
    int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      String mioModello = Util.formNum(8, indmod);
      if (L("RS061002" + mioModello) == 1) {
    	comodo += L("RS061004" + mioModello);  
      }	  
    }
    inserisciCampo(codice, comodo);
    if (L(codice) != comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "5274", codice, S(codice), comodo);
    }
    // RN57
    codice = "RN" + "033" + "005" + mod1;
    // RN033 columns 1 to 3 less RN033004, floored at zero.
    comodo = Math.max(0, L("RN" + "033" + "001" + mod1) + L("RN" + "033" + "002" + mod1) + L("RN" + "033" + "003" + mod1) - L("RN" + "033" + "004" + mod1));
    inserisciCampo(codice, comodo);
    if (L(codice) != comodo) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
    }
    // RN59
    double debito = 0d;
    double credito = 0d;
    double eccedenze = 0d;
    // A positive balance is first absorbed by RN034001 up to its size, and the rest becomes debito
    // in RN034002. A zero or negative balance becomes credito in RN035001; e.g. 500 with RN034001
    // = 200 gives debito 300, and -120 gives credito 120 with debito 0.
    comodo = L("RN" + "028" + "001" + mod1)
             - L("RN" + "029" + "001" + mod1)
             - L("RN" + "030" + "001" + mod1)
             + L("RN" + "031" + "001" + mod1)
             + L("RN" + "032" + "001" + mod1)
             - L("RN" + "033" + "005" + mod1);
    if (comodo > 0) {
      eccedenze = Math.min(comodo, L("RN" + "034" + "001" + mod1));
      debito = comodo - eccedenze;
      credito = 0d;
    } else {
      credito = Math.abs(comodo);
      debito = 0d;
    }
    codice = "RN" + "034" + "002" + mod1;
    inserisciCampo(codice, debito);
    if (L(codice) != debito) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), debito);
    }
    codice = "RN" + "035" + "001" + mod1;
    inserisciCampo(codice, credito);
    if (L(codice) != credito) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), credito);
    }

    //RN63
    String dgnAppo = "5286";
    if (((InfUnico) d.getInf()).ASSISTENZA)
      dgnAppo = "5287";
    // RN036001 must equal the smaller of RN035001 and RK001001. It is never inserted, and the
    // report code is 5287 instead of 5286 under ASSISTENZA.
    comodo = Math.min(L("RN" + "035" + "001" + mod1), L("RK001001" + mod1));
    if (L("RN" + "036" + "001" + mod1) != comodo) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, dgnAppo, "RN" + "036" + "001" + mod1, S("RN" + "036" + "001" + mod1), comodo);
    }

    //RN65
    codice = "RN" + "037" + "001" + mod1;
    // The smaller of RQ007001 and RN035001 - RN036001; it must match exactly, is never inserted,
    // and is reported with 5290 instead of 5289 under ASSISTENZA.
    comodo = Math.min(L("RQ007001" + mod1), L("RN" + "035" + "001" + mod1) - L("RN" + "036" + "001" + mod1));
    dgnAppo = "5289";
    if (((InfUnico) d.getInf()).ASSISTENZA)
      dgnAppo = "5290";
    if (L(codice) != comodo) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, dgnAppo, codice, S(codice), comodo);
    }

    //RN66
    comodo = Math.max(0, L("RN" + "035" + "001" + mod1) - L("RN" + "036" + "001" + mod1) - L("RN" + "037" + "001" + mod1));
    // What RN036001 and RN037001 leave of RN035001, floored at zero; e.g. 1000 - 300 - 200 = 500.
    // quadro holds "RN", so this is the same field read on the next line.
    inserisciCampo(quadro + "038" + "001" + mod1, comodo);
    if (L("RN" + "038" + "001" + mod1) != comodo) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RN" + "038" + "001" + mod1, S("RN" + "038" + "001" + mod1), comodo);
    }

    //RN68
    codice = "RN" + "039" + "004" + mod1;
    // RN039001 + RN039002 - RN039003, floored at zero.
    comodo = L("RN" + "039" + "001" + mod1) + L("RN" + "039" + "002" + mod1) - L("RN" + "039" + "003" + mod1);
    if (comodo < 0) {
      comodo = 0;
    }
    inserisciCampo(codice, comodo);
    if (L(codice) != comodo) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo);
    }
  }

  /**
   * Sums credit columns of RU rows 7, 48, 49 and 404 over all RU modules, subtracts
   * RQ06420700000001, floors the result at zero and passes it to inserisciCampo as RN029001. It
   * then checks this value against RN028001. Reports name only the first eight characters of the
   * code, i.e. "RN029001" without the module.
   */
  protected void liquidaCreditiImpresa() {
    double credito = 0;
    String diagnostico5267 = "5267";
    String diagnostico5268 = "5268";
    // Codes 5267 and 5268 become 5269 and 5270 when ASSISTENZA is off.
    if (!((InfUnico) d.getInf()).ASSISTENZA) {
      diagnostico5267 = "5269";
      diagnostico5268 = "5270";
    }
    // RN53
    int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      String mioModello = Util.formNum(8, indmod);    
      credito = credito
                + D("RU007004" + mioModello) + D("RU007005" + mioModello)
                + D("RU048001" + mioModello) + D("RU048002" + mioModello) + D("RU048003" + mioModello) + D("RU048004" + mioModello) + D("RU048005" + mioModello) + D("RU048006" + mioModello) 
                + D("RU049001" + mioModello) + D("RU049002" + mioModello) + D("RU049003" + mioModello) + D("RU049004" + mioModello) + D("RU049005" + mioModello) + D("RU049006" + mioModello) 
                + D("RU404004" + mioModello) + D("RU404005" + mioModello);
    }
    String codice = "RN" + "029" + "001" + "00000001";
    String IRES = "028" + "001" + "00000001";
    credito -= D("RQ06420700000001");
    if (credito < 0.0) {
      credito = 0.0;
    }
    inserisciCampo(codice, credito);

    // With RN028001 zero or positive, RN029001 may not exceed it; e.g. 1200 against 1000 is
    // reported with 1000 as the limit. With RN028001 negative, any positive credit is reported,
    // both as declared (5268 or 5270) and as computed (5271).
    if (D("RN" + IRES) >= 0 && D(codice) > D("RN" + IRES)) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagnostico5267, codice.substring(0, 8), S(codice), L("RN" + IRES));
    }
    if (D("RN" + IRES) < 0 && D(codice) > 0) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagnostico5268, codice.substring(0, 8), S(codice), 0L);
    }
    if (D("RN" + IRES) < 0 && credito > 0) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5271", codice.substring(0, 8), Util.format(credito), 0L);
    }
    // 5272 flags a declared RN029001 that differs from the computed credit.
    if (D(codice) != credito) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5272", codice.substring(0, 8), S(codice), credito);
    }
  }

  /**
   * Passes zero to inserisciCampo for computed RN fields. Rows 1 to 11 and RN024001 are included
   * only when B17 is not "3", matching the rows that the "3" path only caps; the rest are always
   * included. Fields that liquidaComponente only bounds, such as RN013004, RN020001 or RN036001,
   * are not in the list.
   */
  public void liquidaRNAzzera() {
    boolean trust = false;
    if (S("B17").equals("3")) {
      trust = true;
    }
    if (!trust) {
      inserisciCampo("RN" + "001" + "001" + "00000001", 0d);
      inserisciCampo("RN" + "002" + "001" + "00000001", 0d);
      inserisciCampo("RN" + "003" + "001" + "00000001", 0d);
      inserisciCampo("RN" + "004" + "001" + "00000001", 0d);
      inserisciCampo("RN" + "005" + "001" + "00000001", 0d);
      inserisciCampo("RN" + "006" + "001" + "00000001", 0d);
      inserisciCampo("RN" + "007" + "001" + "00000001", 0d);
      inserisciCampo("RN" + "008" + "001" + "00000001", 0d);
      inserisciCampo("RN" + "009" + "001" + "00000001", 0d);
      inserisciCampo("RN" + "010" + "001" + "00000001", 0d);
      inserisciCampo("RN" + "011" + "001" + "00000001", 0d);
      inserisciCampo("RN" + "024" + "001" + "00000001", 0d);
    }
    inserisciCampo("RN" + "013" + "001" + "00000001", 0d);
    inserisciCampo("RN" + "013" + "002" + "00000001", 0d);
    inserisciCampo("RN" + "013" + "005" + "00000001", 0d);
    inserisciCampo("RN" + "015" + "001" + "00000001", 0d);
    inserisciCampo("RN" + "016" + "001" + "00000001", 0d);
    inserisciCampo("RN" + "017" + "002" + "00000001", 0d);
    inserisciCampo("RN" + "018" + "003" + "00000001", 0d);
    inserisciCampo("RN" + "019" + "001" + "00000001", 0d);
    inserisciCampo("RN" + "020" + "002" + "00000001", 0d);
    inserisciCampo("RN" + "020" + "003" + "00000001", 0d);
    inserisciCampo("RN" + "021" + "001" + "00000001", 0d);
    inserisciCampo("RN" + "025" + "001" + "00000001", 0d);
    inserisciCampo("RN" + "027" + "001" + "00000001", 0d);
    inserisciCampo("RN" + "028" + "001" + "00000001", 0d);
    inserisciCampo("RN" + "029" + "001" + "00000001", 0d);
    inserisciCampo("RN" + "033" + "004" + "00000001", 0d);
    inserisciCampo("RN" + "033" + "005" + "00000001", 0d);
    inserisciCampo("RN" + "034" + "002" + "00000001", 0d);
    inserisciCampo("RN" + "035" + "001" + "00000001", 0d);
    inserisciCampo("RN" + "038" + "001" + "00000001", 0d);
    inserisciCampo("RN" + "039" + "004" + "00000001", 0d);
  }

  /**
   * Cross-checks other sections against each other: RS totals against RF and RG, the operativity
   * section, caps on RF050002 and RG030002, RF014 against EC, RK021001 against RQ006001, RU totals
   * against RQ005001, and RB checks, ending with the RS loss section. liquidaComponente calls it
   * only under ASSISTENZA, before any RN row is computed.
   */
  public void liquidaCoerenzaQuadri() {
    String mod1 = "00000001";
    String quadro = "RN";
    String nMod = "";
    String nRiga = "";
    long comodo = 0l;
    double mioRF0502 = 0.0;    
    double mioRF0601 = 0.0;    
    double mioRF2702 = 0.0;    
    double mioRF2801 = 0.0;
    long mioRG0602 = 0;
    long mioRG0701 = 0;
    int numMaxModRS = doc.dich.maxModuliDaQuadro("RS");
    int numMaxModRU = doc.dich.maxModuliDaQuadro("RU");
    int numMaxModRB = doc.dich.maxModuliDaQuadro("RB");
    // Each RS module counts toward RG or RF according to the text in RS001001; a module with any
    // other tag adds to neither. For RF, rows 18 and 17 add both columns 1 and 2.
    for (int indmod = 1; indmod <= numMaxModRS; indmod++) {
    	nMod = Util.formNum(8, indmod);    
        if (S("RS001001" + nMod).equals("RG")) {
          mioRG0602 += L("RS018001" + nMod);
          mioRG0701 += L("RS020001" + nMod);
        }
        if (S("RS001001" + nMod).equals("RF")) {
          mioRF0502 = mioRF0502+L("RS018001" + nMod)+L("RS018002" + nMod); // valuto per presenza
          mioRF0601 += L("RS020001" + nMod);
          mioRF2702 =mioRF2702 +L("RS017001" + nMod)+L("RS017002" + nMod); // valuto per presenza
          mioRF2801 += L("RS019001" + nMod); 
        } 
    }
    // RG006002, RG007001, RF005002 and RF006001 are reported only when below the RS sums, while
    // RF027002 and RF028001 must match them exactly.
    if (L("RG00600200000001") < mioRG0602) {
     DIA(((InfUnico) d.getInf()).CONFERMA, "5262", "RG00600200000001", S("RG00600200000001"), mioRG0602); 
    }
    if (L("RG00700100000001") < mioRG0701) {
    	DIA(((InfUnico) d.getInf()).CONFERMA, "5262", "RG00700100000001", S("RG00700100000001"), mioRG0701);
    }
    if (L("RF00500200000001") < mioRF0502) {
    	DIA(((InfUnico) d.getInf()).CONFERMA, "5263", "RF00500200000001", S("RF00500200000001"), mioRF0502);
    }
    if (L("RF00600100000001") < mioRF0601) {
    	DIA(((InfUnico) d.getInf()).CONFERMA, "5263", "RF00600100000001", S("RF00600100000001"), mioRF0601);
    }
    if (L("RF02700200000001") != mioRF2702) {
    	DIA(((InfUnico) d.getInf()).CONFERMA, "5263", "RF02700200000001", S("RF02700200000001"), mioRF2702);
    }
    if (L("RF02800100000001") != mioRF2801) {
    	DIA(((InfUnico) d.getInf()).CONFERMA, "5263", "RF02800100000001", S("RF02800100000001"), mioRF2801);
    }
    // Controlli RN54
    boolean obbligo_operativita = false;
    // Operativity becomes mandatory only when RF or RG exists and B65 is between 30 and 43
    // inclusive; e.g. 35 qualifies, 44 does not.
    if (doc.esisteQuadro("RF") || doc.esisteQuadro("RG")) {
	  if (I("B65") > 29 && I("B65") < 44) {
        obbligo_operativita = true;
	  }
    }
    Sezione sez = new SezioneOperativita(d, doc, "RS", 48, obbligo_operativita, false);
    sez.liquida();
	 //RG28
	 if (!soggettoOperativo && doc.dich.esisteQuadro("RF")) {
        // For a non-operational subject with RF, RF050002 may not exceed RF049001 less the larger
        // of RS057001 and RF044001, floored at zero; e.g. 5000 - max(3000, 2000) = 2000.
        comodo = L("RF04900100000001")-Math.max(L("RS05700100000001"),L("RF04400100000001"));
	    if (comodo < 0) {
		  comodo = 0l;
	    }
        if (L("RF05000200000001") > comodo) {
          DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RF05000200000001", S("RF05000200000001"), comodo);
        }
	 }
	 //RG33
	 if (!soggettoOperativo && doc.dich.esisteQuadro("RG")) {
        // Same cap for RG using RG029001 and RG024001, but the excess is reported with CONFERMA
        // rather than BLOCCANTE_NO_BP.
        comodo = L("RG02900100000001") - Math.max(L("RS05700100000001"),L("RG02400100000001"));
	    if (comodo < 0) {
		  comodo = 0l;
	    }
        if (L("RG03000200000001") > comodo)
          DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RG03000200000001", S("RG03000200000001"), comodo);
	 }
	 //RG11
	 	 if (L("RF01400100000001") != L("EC00700200000001")) {
	 	     // RF014 columns 1 to 4 must equal column 2 of EC rows 7, 12, 18 and 19. These checks
	 	     // pass the literal 16 to DIA instead of an InfUnico constant.
	 	     DIA(16, "5264", "RF01400100000001", S("RF01400100000001"), L("EC00700200000001"));
	 	 }
     // RG12
	 	 if (L("RF01400200000001") != L("EC01200200000001")) {
	 	     DIA(16, "5264", "RF01400200000001", S("RF01400200000001"), L("EC01200200000001"));
	 	 }
     // RG13
	 	 if (L("RF01400300000001") != L("EC01800200000001")) {
	 	     DIA(16, "5264", "RF01400300000001", S("RF01400300000001"), L("EC01800200000001"));
	 	 }
     // RG14
	 	 if (L("RF01400400000001") != L("EC01900200000001")) {
	 	     DIA(16, "5264", "RF01400400000001", S("RF01400400000001"), L("EC01900200000001"));
	 	 }
	 //ISA
     String codice = "RK" + "021" + "001" + mod1;
     // RK021001 must equal RQ006001 of module 1.
     long calcolato=L("RQ006001" + mod1);
     if (L(codice) != calcolato) {
       DIA(16, "5321", codice, S(codice), calcolato);
     }
	 //IVA
     double SommaSezioniRU = 0;
     // somma di tutti i moduli RU
     for (int indmod = 1; indmod <= numMaxModRU; indmod++) {
    	nMod = Util.formNum(8, indmod);    
       	// RQ005001 must equal the RU total: RU057 columns 1 to 5 plus RU064006 and RU111006,
       	// summed over all RU modules.
       	SommaSezioniRU = SommaSezioniRU
       			 +L("RU057001" + nMod)+L("RU057002" + nMod)+L("RU057003" + nMod)+L("RU057004" + nMod)
       			 +L("RU057005" + nMod)+L("RU064006" + nMod)+L("RU111006" + nMod);
       }
    if (L("RQ005001" + mod1) != SommaSezioniRU) {
      DIA(((InfUnico) d.getInf()).CONFERMA, "5251", "RQ005001" + mod1, S("RQ005001" + mod1), SommaSezioniRU);
       }
     RicercaCanoniConvenzionali RicercaCanoniConv=new RicercaCanoniConvenzionali(d, doc,"RB", numMaxModRB,1,34,36,50,
     	       ((InfUnico) d.getInf()).CONFERMA);

    RicercaCanoniConv.liquida();
     boolean soggettiLetteraC = false;
     // soggettiLetteraC holds for B65 from 7 to 21, and for 51 or 55. B65 is read here with L,
     // while the operativity test above uses I.
     if ((L("B65") >= 7 && L("B65") <= 21) || L("B65") == 51 || L("B65") == 55)
       soggettiLetteraC = true;
     for (int indmod = 1; indmod <= numMaxModRB; indmod++) {
    	 nMod = Util.formNum(8, indmod);    
         // For every other subject, any non-zero column 6 in RB rows 1 to 34 of any module is
         // reported with 5277.
         for (int indriga = 1; indriga <= 34; indriga++) {
           nRiga = Util.formNum(3, indriga);
           if (D("RB" + nRiga + "006" + nMod) != 0d && !soggettiLetteraC)
             DIA(((InfUnico) d.getInf()).CONFERMA, "5277", "RB" + nRiga + "006" + nMod, "");
       }
     }
     // Controlli RS6 e RS13
     SezioneControlloPerditeRS6RS13 sezRS6RS13 = new SezioneControlloPerditeRS6RS13(d, doc, "RS", soggettoOperativo);
     // The RS loss checks receive the same soggettoOperativo flag that gates the RN rows.
     sezRS6RS13.liquida();
  }

  /**
   * Always passes "RN" to Quadro together with quadroDaLiquidare. It stores soggettoOperativo,
   * replacing the field's false default for the lifetime of the object.
   */
  public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,boolean soggettoOperativo) {
    super(d, doc, "RN", quadroDaLiquidare);
    this.soggettoOperativo=soggettoOperativo;
  }

}
