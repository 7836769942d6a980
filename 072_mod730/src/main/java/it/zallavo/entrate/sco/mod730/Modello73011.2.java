package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;

public class Modello73011 extends ModelloLiquidazione implements Assistenza
{
  /** codice gravità per i controlli sulle caselle del record B */
  private int codGrav12 = 12;


  /**
   * Controllo del quadro relativo al recordB.
   * @return errore
   */
  private int controllaTRecB ()
  {
    /** codice di rientro */
    int rc = 0;

    // A declarant code equal to the substitute's code is reported with codGravConferma rather than
    // as a hard error.
    if(BS("Codice fiscale del soggetto dichiarante").trim().equals(BS("Codice fiscale del sostituto").trim()))
    {
      rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2121", "XXB02", "", "");
    }

    // The spouse comparison is made only when a spouse code is present. Without this guard, an
    // empty spouse code and an empty substitute code would match.
    if(BS("Codice Fiscale Coniuge").trim().length() > 0)
    {
      if(BS("Codice Fiscale Coniuge").trim().equals(BS("Codice fiscale del sostituto").trim()))
      {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2121", "XXB83", "", "");
      }
    }

    /** boolean che indica se il codice fiscale del dichiarante è assente */
    boolean isCfAssente = false;
    /** stringa contenente i 10 caratteri di un CF che indicano se questo manca */
    String CF10 = "";
    // Only codes of at least 10 characters are tested for the marker prefix. A shorter code leaves
    // CF10 empty, counts as present and then goes through the checksum test in Util.controlloCF.
    if(codFiscDichiarante.length() > 9)
    {
      CF10 = codFiscDichiarante.substring(0, 10);
    }
    /**
     * Se in questa stringa ci sono i seguenti 10 caratteri, significa che il CF
     * è assente e pertanto generato
     */
    String CFAssente10 = "PROG REC N";
    // A code beginning with "PROG REC N" marks a generated record with no real tax code. It gets
    // error 1014 instead of the format check, so exactly one of the two blocks below runs.
    if(CF10.equals(CFAssente10))
    {
      isCfAssente = true;
    }

    if(!isCfAssente)
    {
      /* controllo sul codice fiscale */
      if(!Util.controlloCF(codFiscDichiarante))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1055", "XXB02", codFiscDichiarante, "");
      }
    }

    if(isCfAssente)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1014", "XXB02", "", "");
    }

    /* Casella dichiarante */
    if(BI("Casella dichiarante") != 1)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1012", "XXB09", BS("Casella dichiarante"), "1");
    }

    if(BS("Cognome Dic").trim().length() == 0)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXB18", "", "");
    }

    if(BS("Nome Dic").trim().length() == 0)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXB19", "", "");
    }

    /* Sesso Dic */
    if(BS("Sesso Dic").trim().length() == 0)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXB20", "", "");
    }

    /* Data di nascita Dic */
    if(BI("Data di nascita Dic") == 0)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXB21", "", "");
    }

    /* Comune o stato estero di nascita Dic */
    if(BS("Comune o stato estero di nascita Dic").trim().length() == 0)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXB22", "", "");
    }

    /* controllo su residenza/trovato */
    rc = Util.aggRc(rc, controllaTRecB_Residenza(1));

    /*
     * attenzione!!!!al momento del controllo sulla domicilio fiscale l'indirizzo
     * di residenza deve essere già stato valorizzato
    */
    rc = Util.aggRc(rc, controllaTRecB_DomicilioFiscale(1));

    /******************************************/
    /*         CONTROLLO SULLE CASELLE        */
    /******************************************/

    rc = Util.aggRc(rc, controllaTRecB_Caselle());

    /*
    * Dati coniuge dichiarante solo se la casella coniuge è valorizzata
    * a 1 oppure è stata barrata la casella di dichiarazione congiunta
    */
    if(BI("Casella coniuge dichiarante") == 1 || BI("Casella dichiarazione congiunta") == 1)
    {

      /* Codice Fiscale Coniuge */
      if(Util.isNonValorizzato(BS("Codice Fiscale Coniuge")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2967", "XXB83", "", "");
      }

      /* Cognome Con */
      if(BS("Cognome Con").trim().length() == 0)
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2967", "XXB84", "", "");
      }

      /* Nome Con */
      if(BS("Nome Con").trim().length() == 0)
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2967", "XXB85", "", "");
      }

      /* Sesso Con */
      if(BS("Sesso Con").trim().length() == 0)
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2967", "XXB86", "", "");
      }

      /* Data di nascita Con */
      if(BI("Data di nascita Con") == 0)
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2967", "XXB87", "", "");
      }

      /* Comune o stato estero di nascita Con */
      if(BS("Comune o stato estero di nascita Con").trim().length() == 0)
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2967", "XXB88", "", "");
      }

      /*
       * Si fanno le due chiamate al controllo sulla residenza/trovato e
       * sul domicilio fiscale del coniuge solo se la casella coniuge è valorizzata
       * oppure è stata barrata la casella di dichiarazione congiunta
      */
      /* controllo su residenza/trovato */
      rc = Util.aggRc(rc, controllaTRecB_Residenza(2));

      /*
      * Attenzione!!!!!Al momento del controllo sulla domicilio fiscale
      * l'indirizzo di residenza deve essere già stato valorizzato
      */
      rc = Util.aggRc(rc, controllaTRecB_DomicilioFiscale(2));
    }
    else
    {
      if(Util.esisteAlmenoUnCampo(recordB, 83, 122))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2841", "XXB10", "", "");
      }
    }

    /******************************************/
    /*             Dati sostituto             */
    /******************************************/
    rc = Util.aggRc(rc, controllaTRecB_Sostituto());

    /*
    * Se è presente il quadro TD è obbligatoria la
    * valorizzazione della casella Rappresentante o tutore, e viceversa
    */
    boolean hoCasellaTutore = BI("Casella rappresentante o tutore") == 1;

    if(hoCasellaTutore && !dich.esisteQuadro("TD"))
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2949", "XXB", "", "");
    }

    if(!hoCasellaTutore && dich.esisteQuadro("TD"))
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2840", "XXB", "", "");
    }

    /*
    * Se Stato civile del soggetto dichiarante = (7, 8) è obbligatoria
    * la valorizzazione della casella Rappresentante o tutore, e viceversa
    */
    if((BI("Stato civile del soggetto dichiarante") == 7 || BI("Stato civile del soggetto dichiarante") == 8) && !hoCasellaTutore)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2934", "XXB", "", "");
    }

    if(BI("Stato civile del soggetto dichiarante") != 7 && BI("Stato civile del soggetto dichiarante") != 8 && hoCasellaTutore)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2924", "XXB", "", "");
    }

    // Quadro TD is checked only when it exists; the agreement checks above already cover the case
    // where it is absent.
    if(dich.esisteQuadro("TD"))
    {
      rc = Util.aggRc(rc, controllaTD());
    }

    /******************************************/
    /*                 Scelte                 */
    /******************************************/
    rc = Util.aggRc(rc, controllaTRecB_Scelte());

    /******************************************/
    /*            ASSISTENZA FISCALE          */
    /******************************************/
    /**
     * Il controllo sull'assistenza fiscale viene eseguito solo se
     * Costanti.ASSISTENZA non è attivo
     */
    if(!Costanti.ASSISTENZA)
    {
      rc = Util.aggRc(rc, controllaTRecB_AssistenzaFiscale());
    }

    /**
     * In questi campi non sono ammessi valori "EE"
     */
    int codiceCampo[] = { 29, 33, 36, 95, 99 };

    for(int i = 0; i < codiceCampo.length; i++)
    {
      if(BS(codiceCampo[i]).trim().equals("EE"))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1012", restituisciCodiceCampo(codiceCampo[i]), BS(codiceCampo[i]), "");
      }
    }

    return rc;

  } //======================> Fine controllaTRecB <=======================
  //--------------------------------------------------------------


  /**
   * Controllo sulla sezione per l'assistenza fiscale.
   *
   * @return codice di ritorno
   */
  private int controllaTRecB_AssistenzaFiscale ()
  {
    /** codice di rientro */
    int rc = 0;

    /** campi obbligatori */
    if(BI("Data di consegna riportata nel mod. 730-2") == 0)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX61", "", "");
    }

    if(BI("Soggetto che ha prestato l'assistenza fiscale") == 0)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX62", "", "");
    }

    /** la data di consegna del 730-2 deve essere compresa fra il 31.1 e il 25.10 dell'anno ANNO */
    /** le date sono formattate come DDMMAAAA */
    if(!Util.isData1compresatraData2eData3(BS("Data di consegna riportata nel mod. 730-2"), "310120" + ANNO , "251020" + ANNO))
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1012", "XXX61", BS("Data di consegna riportata nel mod. 730-2"), "");
    }

    /** se AI(4) vale 1 il soggetto che ha prestato l'assistenza fiscale deve essere il sostituto (1) */
    if(AI(4) == 1)
    {
      if(BI("Soggetto che ha prestato l'assistenza fiscale") != 1)
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2016", "XXX62", BS("Soggetto che ha prestato l'assistenza fiscale"), "");
      }
    }

    /** Esiste almeno un campo per riconoscere il codice del soggetto che ha prestato l'assistenza fiscale */
    boolean sezioneSostituto     = !Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3"));
    // Field ranges of record B that belong to each provider section: CAF 164 to 169, professional
    // 170 to 176, association 177 to 185. Any filled field in a section requires the matching
    // provider code (2, 3 or 4). A filled substitute code requires code 1.
    boolean sezioneCaf           = Util.esisteAlmenoUnCampo(recordB, 164, 169);
    boolean sezioneProfessionista= Util.esisteAlmenoUnCampo(recordB, 170, 176);
    boolean sezioneAssociazione  = Util.esisteAlmenoUnCampo(recordB, 177, 185);

    if(sezioneSostituto && BI("Soggetto che ha prestato l'assistenza fiscale") != 1)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2116", "XXX62","","");
    }

    if(sezioneCaf && BI("Soggetto che ha prestato l'assistenza fiscale") != 2 )
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2113", "XXX62","","");
    }

    if(sezioneProfessionista && BI("Soggetto che ha prestato l'assistenza fiscale") != 3 )
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2114", "XXX62","","");
    }

    if(sezioneAssociazione && BI("Soggetto che ha prestato l'assistenza fiscale") != 4 )
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2115", "XXX62","","");
    }

    /** controlli specifici in funzione del soggetto che ha prestato l'assistenza fiscale */
    if( BI("Soggetto che ha prestato l'assistenza fiscale") == 1)
    {
      if(Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX63", "", "");
      }
      else
      {
        /** I due CF devono essere coincidenti */
        if( ! BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3").equals(BS("Codice fiscale del sostituto")))
        {
          rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2017", "XXX63", "", "");
        }
      }
    }
    else
    if( BI("Soggetto che ha prestato l'assistenza fiscale") == 2)
    {
      /** CAF Se viene indicato il CAF, tutti i dati del CAF sono obbligatori */
      if(Util.isNonValorizzato(BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX64", "", "");
      }
      /** I due CF devo essere coincidenti */
      if( !BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3").equals((AS(5).trim())))
      {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2019", "XXX64", "", "");
      }
      if(Util.isNonValorizzato(BS("Codice fiscale del responsabile dell'assistenza fiscale")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX67", "", "");
      }
    }
    else
    if( BI("Soggetto che ha prestato l'assistenza fiscale") == 3)
    {
      /** Professionista: se viene indicato il professionista, tutti i dati del professionista sono obbligatori */
      if(Util.isNonValorizzato(BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX70", "", "");
      }
      if(Util.isNonValorizzato(BS("Cognome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX71", "", "");
      }
      if(Util.isNonValorizzato(BS("Nome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX72", "", "");
      }
      if(Util.isNonValorizzato(BS("Sesso-  professionista abilitato che ha prestato l'assistenza fiscale")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX73", "", "");
      }

      if(Util.isNonValorizzato(BS("Data di nascita - professionista abilitato che ha prestato l'assistenza fiscale")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX74", "", "");
      }

      if(Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionista abilitato che ha prestato l'assistenza fiscale")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX75", "", "");
      }
      /** I due CF devono essere coincidenti */
      if( !BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3").equals(AS(5).trim()))
      {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2019", "XXX70", "", "");
      }
    }
    else
    if( BI("Soggetto che ha prestato l'assistenza fiscale") == 4)
    {
      /** I campi sono tutti obbligatori se esiste l'associazione  */
      if(Util.isNonValorizzato(BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX77", "", "");
      }
      if(Util.isNonValorizzato(BS("Denominazione dell'Associazione professionale che ha prestato l'assistenza fiscale")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX78", "", "");
      }
      if(Util.isNonValorizzato(BS("Codice fiscale del professionista che ha sottoscritto il mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX79", "", "");
      }
      if(Util.isNonValorizzato(BS("Cognome del professionista  che ha sottoscritto il  mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX80", "", "");
      }
      if(Util.isNonValorizzato(BS("Nome del professionista che ha sottoscritto il  mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX81", "", "");
      }
      if(Util.isNonValorizzato(BS("Sesso-  professionista che ha sottoscritto il  mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX82", "", "");
      }
      if(Util.isNonValorizzato(BS("Data di nascita - professionista che ha sottoscritto il  mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX83", "", "");
      }
      if(Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionista"+
                                  "che ha sottoscritto il  mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX84", "", "");
      }
      /** I due CF devo essere coincidenti */
      if( !BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale").equals(AS(5).trim()))
      {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2019", "XXX77", "", "");
      }
    }

    return rc;
  } //===================> Fine controllaTRecB_AssistenzaFiscale <=================


  /**
   * Controllo sulle caselle del record B
   *
   * @return codice di ritorno
   */
  private int controllaTRecB_Caselle ()
  {
    /** codice di rientro */
    int rc = 0;

    /** il coniuge esiste? */
    boolean esisteConiuge = false;
    // With Costanti.ASSISTENZA the spouse is taken from field 10 of record B being exactly "1".
    // Otherwise a spouse exists if any one of the listed spouse quadri is present in the
    // declaration.
    if(Costanti.ASSISTENZA)
    {
      esisteConiuge = recordB.prendiValore(10).equals("1");
    }
    else
    {
      esisteConiuge = dich.esisteQuadro("AC") ||
                      dich.esisteQuadro("BC") ||
                      dich.esisteQuadro("CC") ||
                      dich.esisteQuadro("DC") ||
                      dich.esisteQuadro("EC") ||
                      dich.esisteQuadro("FC") ||
                      dich.esisteQuadro("GC") ||
                      dich.esisteQuadro("IC") ||
                      dich.esisteQuadro("PC") ||
                      dich.esisteQuadro("RC");
    }

    /******************************************/
    /*         CONTROLLO SULLE CASELLE        */
    /******************************************/
    /*
    * Si valorizzano d'ufficio la firma del dichiarante e, se esiste il coniuge,
    * le caselle e la firma del coniuge
    */
    inserisciRecB("1", "Firma del dichiarante");
    // The spouse boxes and signature are set to "1" before the checks below read them. Moving
    // these writes after the checks would make every spouse check see the unset values.
    if(esisteConiuge)
    {
      inserisciRecB("1", "Casella coniuge dichiarante");
      inserisciRecB("1", "Casella dichiarazione congiunta");
      inserisciRecB("1", "Firma del coniuge dichiarante");
    }

    if(BI("Firma del dichiarante") == 0)
    {
      rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2942", "XXX31", "", "");
    }

    if(BI("Casella coniuge dichiarante") == 1)
    {
      if(BI("Casella dichiarazione congiunta") == 0)
      {
        // Each gravity-12 error also stores the code under a key in varGlob ("RecBDic", "RecBCon"
        // or "RecBTutore"). A later step can read it from there, so keep the key names stable.
        varGlob.scriviImporto("RecBDic", codGrav12);
        rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2922", "XXB", "", "");
      }

      // Reached only when the spouse box reads 1 but no spouse was detected above, for instance
      // when the box came from the input rather than from the writes above.
      if(!esisteConiuge)
      {
        varGlob.scriviImporto("RecBCon", codGrav12);
        rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2923", "XXB", "", "");
      }

      if(BI("Casella rappresentante o tutore") == 1)
      {
        varGlob.scriviImporto("RecBCon", codGrav12);
        rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2921", "XXB", "", "");
      }

      if(BI("Firma del coniuge dichiarante") == 0)
      {
        rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2942", "XXX32", "", "");
      }
    }
    else
    if(esisteConiuge)
    {
      rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2939", "XXB", "", "");
    }

    // Tutor and spouse are exclusive: a tutor box of 1 together with a detected spouse gives a
    // gravity-12 error, also stored under "RecBTutore".
    if(BI("Casella rappresentante o tutore") == 1)
    {
      if(esisteConiuge)
      {
        varGlob.scriviImporto("RecBTutore", codGrav12);
        rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2931", "XXB", "", "");
      }

      if(BI("Firma del rappresentante o tutore") == 0)
      {
        rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2942", "XXX33", "", "");
      }
    }

    // The spouse's request to be informed directly is accepted only when joint filing is ticked;
    // otherwise it is a warning, not an error.
    if(BI("Casella del coniuge dichiarante relativa alla richiesta di essere informato"+
          " direttamente dal soggetto che presta l'assistenza fiscale di "+
         "eventuali comunicazioni dell'Agenzia delle Entrate") == 1)
    {
      if(BI("Casella dichiarazione congiunta") != 1)
      {
        rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2707", "XXX35", "", "");
      }
    }

    return rc;
  } //============================> Fine controllaTRecB_Caselle <=======================

}
