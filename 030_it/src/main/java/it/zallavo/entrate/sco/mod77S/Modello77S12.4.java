package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S12;
import it.zallavo.entrate.sco.mod770.Modello77012;

/**
 * Validation of section AU for one module of the return, layered on Modello77012; each check
 * appends a diagnostic to rc through d.DIA instead of stopping, so one module can report many
 * errors at once.
 */
public class Modello77S12 extends Modello77012
{

  long prot_telem = BL(85);
  long prog_dic_telem = BL(86);

  //controlli su AU ----------------------------------------------------------------------
  private int liquidaAU(String modulo)
  {
    int rc = 0;
    String quadro = "AU";
    String riga = "";
    String quadroRiga = "";
    String campoCorrente = "AU001001" + modulo;
    String cf = S(campoCorrente);
    // A code of "0" is treated as no payee code, so an empty string is passed to every diagnostic
    // and to the payee comparison below.
    String cfPerc = cf.equals("0") ? "" : cf;
    String valCausale = "";
    long valoreAnno = 0L;
    String valoreCampoCorrente = "";
    boolean esisteRigo1 = false;
    boolean sommeErogate = false;
    boolean trovato18 = false;
    Dichiarazione77S12 dichS = (Dichiarazione77S12)dich;
    int modCorrente = Integer.parseInt(modulo);
    int numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro, modulo);

    if (controlli)
    {

      // alla prima trasmissione i moduli devono essere progressivi
      if (AI(7) <= 1 && prot_telem == 0 && prog_dic_telem == 0)
      {
        // On a first transmission module N is accepted only if the previous AU module processed
        // was N-1; for example, modules 1, 2, 4 report 6345 on module 4.
        if (!(modCorrente - 1 == varGlob.ricavaImporto("prevModAU")))
        {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                     "6345", "AU      " + modulo, modulo, "", "", cfPerc);
        }
      }
      // se indicato numero protocollo telematico l'operazione non deve essere ' '
      char tipoOp = dichS.operazione;
      // Together with the next check, protocol data and operation type must be both set or both
      // absent; a half-filled protocol (one value zero) with a blank operation matches neither
      // condition.
      if ( (prot_telem != 0 || prog_dic_telem != 0) && (tipoOp == ' '))
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6100", "AU      " + modulo, "", "", "", cfPerc);
      }

      // se indicata operazione non ' ', il numero protocollo telematico deve essere diverso da zero
      if ( (prot_telem == 0 || prog_dic_telem == 0) && (tipoOp != ' '))
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6040", "AU      " + modulo, "", "", "", cfPerc);

      }
      // se il percipiente è valorizzato, deve coincidere con il codice fiscale del modulo
      String cfParteFissa = dichS.percipiente;
      // An empty payee in the fixed part means no constraint; a non-empty one must equal this
      // module's code exactly.
      if (!dichS.percipiente.equals("") && !dichS.percipiente.equals(cfPerc))
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6343", "AU      " + modulo, cfParteFissa, "", "", cfPerc);
      }
    }

    // controllo essenziale da non saltare
    rc = Util.aggRc(rc, confrontaCF(quadro, modulo, cfPerc, "000000"));

    // percipiente estero se compilato il campo 017 del rigo 001
    boolean isEstero = dich.esisteCampo(quadro, "001", "017", modulo);
    campoCorrente = "AU001001" + modulo;

    rc = Util.aggRc(rc, liquidaAnaPerc(quadro, "001", modulo, cfPerc));
    if (!isEstero && !dich.esisteCampo("AU", "001", "008", modulo))
    {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                 "6024", "AU001008" + modulo, "", "", "", cfPerc);
    }

    if (dich.esisteCampo("AU", "001", "016", modulo) && !dich.esisteCampo("AU", "001", "015", modulo))
    {
      // WARNING - riga 01 - 016
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                 "6252", "AU001016" + modulo, S("AU001016" + modulo), "", "", cfPerc);
    }
    if (dich.esisteAlmenoUnCampo(quadro, "001", new String[]
                                 {"014", "015", "016"}, modulo) &&
        !dich.esisteCampo("AU", "001", "017", modulo))
    {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                 "6267", "AU001017" + modulo, "", "", "", cfPerc);
    }

    // Every row up to the highest one present is scanned, including empty ones; an empty row reads
    // as zero everywhere, so only the presence-based checks can fire on it.
    for (int indriga = 1; indriga <= numMaxRighi; indriga++)
    {
      riga = Util.formNum(3, indriga);
      quadroRiga = quadro + riga;
      if (dich.esisteAlmenoUnCampo(
          quadro, riga,
          new String[]
          {"018", "019", "020", "021", "022", "023", "024", "025",
          "026", "027", "028", "029", "030", "031", "032", "033",
          "034", "035", "036", "037", "038"},
          modulo))
      {
        // sommeErogate is never reset, so once any row has amounts it stays true for all later
        // rows.
        sommeErogate = true;
      }
      // Row 1 counts only if amounts were found by the time it is scanned, which can only be in
      // row 1 itself, since it comes first.
      if (indriga == 1 && sommeErogate)
      {
        // scelto rigo1
        esisteRigo1 = true;
      }
      valCausale = S(quadroRiga + "018" + modulo);
      if (valCausale.equals("N"))
      {
        trovato18 = true;
      }

      // AUri019: anno non successivo al 2011
      campoCorrente = quadroRiga + "019" + modulo;
      valoreAnno = L(campoCorrente);

      // The year limit is fixed in code; a missing year reads as 0 and passes here, and is handled
      // by the next check.
      if (valoreAnno > 2011)
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6023", campoCorrente, valoreAnno, "", "", cfPerc);
      }

      // anno imposta incoerente con erogato e competenze se assenti
      if (valoreAnno == 0 &&
          (valCausale.equals("G") || valCausale.equals("H") ||
           valCausale.equals("I") ||
           dich.esisteCampo(quadro, riga, "020", modulo)))
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                   "6341", campoCorrente, "", "", "", cfPerc);
      }

      // rimborsi: causale X o Y con campo 036 compilato
      boolean rimborsi = (valCausale.equals("X") || valCausale.equals("Y")) &&
          (dich.esisteCampo(quadroRiga + "036" + modulo));

      // A missing 021 is tolerated only for refund rows, that is cause X or Y with 036 filled.
      if (!dich.esisteCampo(quadroRiga + "021" + modulo) && !rimborsi)
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                   "6348", quadroRiga + "021" + modulo, "", "", "", cfPerc);
      }

      campoCorrente = quadroRiga + "021" + modulo;
      long valoreAU21 = L(campoCorrente);

      long valoreAU22 = L(quadroRiga + "022" + modulo);
      long valoreAU23 = L(quadroRiga + "023" + modulo);

      // la somma AU22 + AU23 non deve superare AU21 di più di uno
      long somma = valoreAU22 + valoreAU23;
      // One unit of rounding tolerance: 021=100 accepts 022+023 up to 101 and reports at 102.
      if (somma > valoreAU21 + 1)
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                   "6078", quadroRiga + "021" + modulo,
                   S(quadroRiga + "021" + modulo), "", "", cfPerc);
      }

      // ENTE - 024
      campoCorrente = quadroRiga + "024" + modulo;
      valoreCampoCorrente = S(campoCorrente);

      String AU021 = quadroRiga + "021";
      String AU022 = quadroRiga + "022";
      String AU023 = quadroRiga + "023";

      String sommatoriaCampi = AU021 + "-" + AU022 + "-" + AU023;
      // A null result means the 024 value is within the bounds derived from 021, 022 and 023;
      // otherwise the message shows one bound when both are equal, or the whole range.
      long[] limiti = tronca(modulo,
                             valoreCampoCorrente, sommatoriaCampi, dich);

      if (limiti != null)
      {
        if (limiti[0] == limiti[1])
        {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                     "6056", campoCorrente, valoreCampoCorrente, limiti[0], "",
                     cfPerc);
        }
        else
        {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                     "6056", campoCorrente, valoreCampoCorrente, limiti[0],
                     limiti[1],
                     cfPerc);
        }
      }

      long valoreAU24 = L(quadroRiga + "024" + modulo);
      long valoreAU25 = L(quadroRiga + "025" + modulo);
      long valoreAU26 = L(quadroRiga + "026" + modulo);
      long valoreAU27 = L(quadroRiga + "027" + modulo);

      // AU025 + AU026 non deve superare AU024
      if (valoreAU25 + valoreAU26 > valoreAU24)
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6253", quadroRiga + "025" + modulo,
                   valoreAU25 + valoreAU26,
                   valoreAU24, "", cfPerc);
      }

      if (dich.esisteCampo(quadro, riga, "027", modulo))
      {
        long somma27 = valoreAU25 + valoreAU26;

        if (valoreAU27 > somma27 + 1)
        {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                     "6077", quadroRiga + "027" + modulo,
                     S(quadroRiga + "027" + modulo), "", "", cfPerc);
        }
      }

      campoCorrente = quadroRiga + "028" + modulo;

      // AU028 e AU029 ammessi solo con AU018 valorizzato con 'N'
      if (dich.esisteCampo(quadro, riga, "028", modulo) && !valCausale.equals("N"))
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                   "6342", campoCorrente, S(campoCorrente), "", "", cfPerc);
      }

      campoCorrente = quadroRiga + "029" + modulo;
      if (dich.esisteCampo(quadro, riga, "029", modulo) && !valCausale.equals("N"))
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                   "6342", campoCorrente, S(campoCorrente), "", "", cfPerc);
      }

      // ENTE - 032 non superiore a 031
      long valoreAU31 = L(quadroRiga + "031" + modulo);
      long valoreAU32 = L(quadroRiga + "032" + modulo);
      if (valoreAU32 > valoreAU31)
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6253", quadroRiga + "032" + modulo,
                   S(quadroRiga + "032" + modulo), "", "", cfPerc);
      }

      long valoreAU28 = L(quadroRiga + "028" + modulo);
      long valoreAU29 = L(quadroRiga + "029" + modulo);
      long valoreAU30 = L(quadroRiga + "030" + modulo);
      // COMPETENZE - 030
      // AU030 non deve superare AU028 + AU029 di più di uno

      long somma30 = valoreAU28 + valoreAU29;
      if (valoreAU30 > somma30 + 1)
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6075", quadroRiga + "030" + modulo,
                   S(quadroRiga + "030" + modulo), "", "", cfPerc);
      }

      //AU033 e AU034 consentiti solo quando
      //(AU018= “M “oppure”V”oppure”C”).
      if (!valCausale.equals("M") && !valCausale.equals("V") &&
          !valCausale.equals("C"))
      {
        if (dich.esisteCampo(quadro, riga, "033", modulo))
        {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                     "6254", quadroRiga + "033" + modulo,
                     S(quadroRiga + "033" + modulo), "", "", cfPerc);
        }
        if (dich.esisteCampo(quadro, riga, "034", modulo))
        {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                     "6254", quadroRiga + "034" + modulo,
                     S(quadroRiga + "034" + modulo), "", "", cfPerc);
        }
      }

      // se AU018=M e AU024 - AU035 > 5000
      // AU033 e AU034 devono essere compilati
      boolean esisteContributo = false;
      long valoreAU35 = L(quadroRiga + "035" + modulo);
      // Clamped at zero so a 035 larger than 024 never makes the difference negative; for example
      // 024=8000 and 035=2000 give 6000, above 5000, so 033 and 034 are required for cause M.
      long diff = Math.max(valoreAU24 - valoreAU35, 0);
      if (valCausale.equals("M") && diff > 5000)
      {
        esisteContributo = true;
      }
      if (esisteContributo && !dich.esisteCampo(quadro, riga, "033", modulo))
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                   "6205", quadroRiga + "033" + modulo, "", "", "", cfPerc);
      }
      if (esisteContributo && !dich.esisteCampo(quadro, riga, "034", modulo))
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                   "6205", quadroRiga + "034" + modulo, "", "", "", cfPerc);
      }

      //Se AU018 diverso da X o Y il campo AU036 non dovrà essere consentito.
      if (!valCausale.equals("X") && !valCausale.equals("Y") &&
          dich.esisteCampo(quadro, riga, "036", modulo))
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6204", quadroRiga + "036" + modulo,
                   S(quadroRiga + "036" + modulo), "", "", cfPerc);
      }

      // Only these two values of the field read by BI(111) allow 037 and 038.
      boolean curatore = BI(111) == 3 || BI(111) == 4;
      if (dich.esisteCampo(quadro, riga, "037", modulo) && !curatore)

      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6243", quadroRiga + "037" + modulo,
                   S(quadroRiga + "037" + modulo), "", "", cfPerc);
      }
      if (dich.esisteCampo(quadro, riga, "038", modulo) && !curatore)
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6243", quadroRiga + "038" + modulo,
                   S(quadroRiga + "038" + modulo), "", "", cfPerc);
      }

      //AU037+AU038 non deve superare AU024 di più di uno
      if (dich.esisteCampo(quadroRiga + "037" + modulo) ||
          dich.esisteCampo(quadroRiga + "038" + modulo))
      {
        long valoreAU37 = L(quadroRiga + "037" + modulo);
        long valoreAU38 = L(quadroRiga + "038" + modulo);
        // Written as 024+1 < 037+038, which is the same one-unit tolerance used by the other sum
        // checks.
        if (valoreAU24 + 1 < valoreAU37 + valoreAU38)
        {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                     "6286", quadroRiga + "037" + modulo,
                     S(quadroRiga + "037" + modulo), "", "", cfPerc);
        }
      }

      // importi 041-047 confrontati con 024-030 dei righi con causale uguale ad AU039
      String t[] = new String[]
          {"024", "025", "026", "027", "028", "029", "030"};
      String s[] = new String[]
          {"041", "042", "043", "044", "045", "046", "047"};

      // Every row whose cause 018 equals this row's 039 is compared field by field, s[i] against
      // t[i]; a match with several rows checks each of them, and this row itself is checked too if
      // its 018 equals its own 039.
      if (dich.esisteCampo(quadro, riga, "039", modulo))
      {
        // Counted but not read afterwards.
        int contatoreCaus18 = 0;
        for (int indrigaAU = 1; indrigaAU <= numMaxRighi; indrigaAU++)
        {
          String rigaAU = Util.formNum(3, indrigaAU);
          if (S( (quadroRiga + "039" + modulo)).equals(S("AU" + rigaAU + "018" + modulo)))
          {
            contatoreCaus18++;
            for (int i = 0; i <= 6; i++)
            {
              // The diagnostic names the matched row's field from 024 to 030, not this row's field
              // from 041 to 047.
              if (L(quadroRiga + s[i] + modulo) > L("AU" + rigaAU + t[i] + modulo))
              {
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                           "6536", "AU" + rigaAU + t[i] + modulo, "", "", "", cfPerc);
              }
            }
          }
        }
      }

      if (dich.esisteAlmenoUnCampo(quadro, riga, new String[]
                                   {"039", "040", "041", "042", "043", "044", "045", "046", "047"}, modulo))
      {
        // AU040 obbligatorio se compilato uno dei campi da 039 a 047
        if (!dich.esisteCampo(quadro, riga, "040", modulo))
        {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                     "6518", quadroRiga + "040" + modulo,
                     S(quadroRiga + "040" + modulo), "", "", cfPerc);
        }

      }

      // AU044 non deve superare AU042 + AU043 di più di uno
      if (dich.esisteCampo(quadro, riga, "044", modulo))
      {
        long valoreAU42 = L(quadroRiga + "042" + modulo);
        long valoreAU43 = L(quadroRiga + "043" + modulo);
        long valoreAU44 = L(quadroRiga + "044" + modulo);
        long somma44 = valoreAU42 + valoreAU43;
        if (valoreAU44 > somma44 + 1)
        {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                     "6519", quadroRiga + "044" + modulo,
                     S(quadroRiga + "044" + modulo), "", "", cfPerc);
        }
      }

      if (dich.esisteCampo(quadro, riga, "047", modulo))
      {
        long valoreAU45 = L(quadroRiga + "045" + modulo);
        long valoreAU46 = L(quadroRiga + "046" + modulo);
        long valoreAU47 = L(quadroRiga + "047" + modulo);
        long somma47 = valoreAU45 + valoreAU46;
        if (valoreAU47 > somma47 + 1)
        {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                     "6520", quadroRiga + "047" + modulo,
                     S(quadroRiga + "047" + modulo), "", "", cfPerc);
        }
      }

    } // for riga

    // fuori dal ciclo righe AU -------------------------------------------------------
    if (!esisteRigo1 && sommeErogate)
    {
      // Reported with a fixed severity of 16 instead of one of the named severity codes.
      rc = d.DIA(rc, 16, codFiscDichiarante,
                 "6065", "AU      " + modulo, "", "", "", cfPerc);
    }

    // se compilato in qualche rigo il campo 018 col valore "N", il rigo 001 deve avere
    // compilato il campo 010
    if (trovato18 && !dich.esisteCampo(quadro, "001", "010", modulo))
    {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                 "6007", "AU001010" + modulo, "", "", "", cfPerc);
    }

    // e viceversa
    if (!trovato18 && dich.esisteCampo(quadro, "001", "010", modulo))
    {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                 "6006", "AU001010" + modulo, "", "", "", cfPerc);
    }

    // conta i moduli AU e memorizza l'ultimo modulo elaborato
    varGlob.addizionaImporto("numCertLavoroAutonomo", 1.0);
    // Must stay the last step: the progressive-numbering check at the top of the next call
    // compares its module number with this stored value, so moving it earlier makes every module
    // look out of sequence.
    varGlob.scriviImporto("prevModAU", modCorrente);
    return rc;
  }
}
